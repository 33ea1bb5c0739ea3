/*
 * Holds the app's global constants as static fields, all set once when the class is first loaded.
 * CAMERA_IMAGE_PATH joins the public DCIM path with "/anxuewang/camera/" and ends in a slash, so a
 * file name can be appended directly. The service base url and the pdfurl viewer prefix are read
 * from JVM system properties and fall back to the built-in defaults when a property is unset.
 * pdfurl ends in "?file=", so the address of a document is appended to it. The non-final strings,
 * such as APP_ID, imgKey and key, can be reassigned at run time, and any reader then sees the new
 * value. key holds a value in the HTTP Basic authorization form.
 */
package com.galbetor.anxuewang.utils;

import android.os.Environment;

import com.galbetor.anxuewang.CApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 存储全局常量
 */

public class Config {

    /**
     * 外存卡中的公共目录
     */
    public static final String DCMI_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    /**
     * 内存根目录
     */
    public static final String INNER_PATH = CApplication.sInstance.getFilesDir().getAbsolutePath();
    /**
     * 在SD卡中应用专属目录
     */
    private static final String DIR_NAME = "anxuewang";
    /**
     * 相机拍照目录
     */
    public static final String CAMERA_IMAGE_PATH = DCMI_PATH + "/" + DIR_NAME + "/camera/";

    /**
     * app id
     */
    public static String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * 请求地址
     */

    public static String
    url = System.getProperty("anxuewang.url", "https://service.example/"),
            pdfurl = System.getProperty("anxuewang.pdfurl", "https://viewer.service.example/pdf/pdf.js/web/viewer.html?file="),
            imgKey = "YOUR_IMG_KEY";


    /**
     * 请求头token信息
     */
    public static String
            key = "Basic YOUR_CLIENT_CREDENTIALS";

    /**
     * Shared header map, created empty. Being final fixes only the reference, so entries can still
     * be put, replaced or removed, and every user of Config.HEADER sees the same map. HashMap
     * allows a null key and null values, and its iteration order is not the insertion order.
     */
    public static final Map<String, String>

            HEADER = new HashMap<>();


    /**
     * Every address below is joined to the current value of url once, when this class is first
     * loaded. Assigning a new value to url afterwards leaves all of these strings pointing at the
     * old host. To move them, each one must be rebuilt, or url must be set before the class loads.
     * Loading this class also runs the static fields above, which read CApplication.sInstance and
     * external storage. The application instance therefore has to exist before any of these fields
     * is first touched. server and yinsi are absolute addresses: they follow the anxuewang.static property, not url. Some fields
     * hold the same string: userRank, deptRank, keyCountyRank and companyRank are all
     * "api/share/chartRank", and wareprogress and progress are both
     * "api/share/user/course/progress". Changing one of these does not change the others. Paths
     * ending without a slash, such as getquestiondetail or wrongdetail, appear to be bases that
     * callers extend with their own suffix or parameters.
     */
    public static String
            /**
             * 验证码登陆
             */
    logincode = url + "api/auth/app/token/sms",
            /**
             * 密码登录
             */
    loginpass = url + "api/auth/app/token/user",
            versionCheck = url + "api/admin/appversion/latest/1/1",
            /**
             * 第三方登录
             */
    social = url + "api/auth/app/token/social",
            bind = url + "api/admin/appsocial/bind",
            unbind = url + "api/admin/appsocial/unbind",
            token = url + "api/auth/oauth/token",
            /**
             * 获取注册短信
             */
    autoRegLoginMsg = url + "api/admin/mobile/autoRegLoginMsg",
            /**
             * 获取其他短信
             */
    regMsg = url + "api/admin/mobile/regMsg",
            updateMobile = url + "api/admin/appuser/changeMobile",
            /**
             * 首页宣传
             */
    getHomeBanner = url + "api/share/appbanner/list",
            getCompanyCourses = url + "api/share/course/v2/search",
            getRecommendCourses = url + "api/share/course/v2/system",
    getClasslist = url + "api/share/classtype/list",
            getUserClass = url + "api/share/user/class/page",
            getcourseDetail = url + "api/share/course/courseDetail",
            getresources = url + "api/share/userCourse/resources",
            updateProgress = url + "api/share/userCourse/updateProgress",
            addHope = url + "api/share/userCourse/addHope",
            add = url + "api/share/userCourse/add",
            weekSginInfo = url + "api/share/usersign/weekSginInfo",
            list = url + "api/share/userpointstask/list",
            sign = url + "api/share/usersign/sign",
            question = url + "api/share/user/company/exam/question",
            testlist = url + "api/share/businessexam/list",
            result = url + "api/share/businessexam/userRecord",
            companyUserScore = url + "api/share/chartRank/companyUserScore",
            challengeScore = url + "api/share/chartRank/challengeScore",
            collection = url + "api/share/question/collection/page",
            updateImgProgress = url + "api/share/userCourse/updateImgProgress",
            getquestiondetail = url + "api/share/question",
            clear = url + "api/share/question/collection/clear",
            wrongclear = url + "api/share/question/wrong/clear",
            collectiondelete = url + "api/share/question/collection/delete",
            collect = url + "api/share/question/collection/collect",
            wrong = url + "api/share/question/wrong/page",
            wrongdetail = url + "api/share/question/wrong",
            delete = url + "api/share/question/wrong/delete",
            classrecord = url + "api/share/user/class/record",
            history = url + "api/share/user/exam/daily/history",
            paper = url + "api/share/user/exam/daily/paper",
            testpaper = url + "api/share/user/exam/test/paper",
            submit = url + "api/share/user/exam/daily/submit",
            courseExamsubmit = url + "api/share/userCourse/courseExam/submit",
            subjectlist = url + "api/share/user/subject/list",
            info = url + "api/share/user/exam/daily/info",
            record = url + "api/share/user/exam/daily/record",
            isAnswer = url + "api/share/user/exam/daily/isAnswer",
            companyisAnswer = url + "api/share/user/company/exam/isAnswer",
            challengeExam = url + "api/share/challengeExam/start",
            pullNewQuestion = url + "api/share/challengeExam/pullNewQuestion",
            challengeExamend = url + "api/share/challengeExam/end",
            search = url + "api/share/course/search",
            classpopularsearch = url + "api/share/classpopularsearch/page",
            userDetail = url + "api/admin/appuser/userDetail",
            knowledgeArticle = url + "api/share/knowledgeArticle/page",
            pageFAQ = url + "api/share/knowledgeArticle/pageFAQ",
            like = url + "api/share/user/subject/like",
            readNumNotices = url + "api/admin/sysnotice/readNumNotices",
            appNotice = url + "api/admin/sysnotice/appNotice",
            readAllNotices = url + "api/admin/sysnotice/readAllNotices",
            saveOpinion = url + "api/share/classinfo/saveOpinion",
            exam = url + "api/share/businessexam/detail",
            sectionExam = url + "api/share/userCourse/sectionExam",
            sectionExamsubmit = url + "api/share/userCourse/sectionExam/submit",
            isValid = url + "api/admin/companyinfo/app/invite/isValid",
            dept = url + "api/admin/companyinfo/app/dept",
            addCpmpany = url + "api/admin/appusercompanyappaly/addCpmpany",
            cpmpanyStatus = url + "api/admin/appusercompanyappaly/cpmpanyStatus",
            exit = url + "api/admin/companyinfo/exit",
            classquestionfeedbackSubmit = url + "api/share/classquestionfeedback/submit",
            classquestionhistorylist = url + "api/share/classquestionhistory/list",
            dailyquestion = url + "api/share/user/exam/daily/question",
            courseExam = url + "api/share/userCourse/courseExam",
            examsubmit = url + "api/share/businessexam/submit",
            resultdetail = url + "api/share/businessexam/userExamDetail",
            updateBaseInfo = url + "api/admin/appuser/updateBaseInfo",
            uploadPublicFile = url + "api/file/ossfile/uploadPublicFile",
            growthList = url + "api/share/appuserpoints/growthList",
            study = url + "api/share/appuserpoints/study",
            readNotice = url + "api/admin/sysnotice/readNotice",
            completeByType = url + "api/share/userpointstask/completeByType",
            server = System.getProperty("anxuewang.static", "https://static.service.example/") + "server.json"
            , yinsi = System.getProperty("anxuewang.static", "https://static.service.example/") + "private.json",
            powerList = url + "api/share/felicity/powerList",
            goodsList = url + "api/share/felicity/goodsList",
            goodExchangeList = url + "api/share/felicity/goodExchangeList",
            powerCollect = url + "api/share/felicity/powerCollect",
            items = url + "api/share/appuserpoints/items",
            jifeninfo = url + "api/share/appuserpoints/info",
            myPower = url + "api/share/felicity/myPower",
            collectRecord = url + "api/share/felicity/collectRecord",
            defaultAddress = url + "api/share/address/defaultAddress",
            orderDetail = url + "api/share/felicity/orderDetail",
            addressAdd = url + "api/share/address/add",
            addressupdate = url + "api/share/address/update",
            del = url + "api/share/address/del",
            safe_5m = url + "api/admin/dict/type/safe_5m",
            addresslist = url + "api/share/address/list",
            appuseraddress = url + "api/share/address/detail",
            curRipedPower = url + "api/share/userpointstask/home",
            myGovGroups = url + "api/share/govgroup/myGovGroups",
            trend = url + "api/share/govdaydata/trend",
            goodExchange = url + "api/share/felicity/goodExchange",
            queBanks = url + "api/share/user/exam/queBanks",
            userCompanyInfo = url + "api/admin/appuser/userCompanyInfo",
            today = url + "api/share/govdaydata/today",
            userRank = url + "api/share/chartRank",
            companyMonthRank = url + "api/share/govdaydata/companyMonthRank",
            challengeScoreRank = url + "api/share/govdaydata/challengeScoreRank",
            deptRank = url + "api/share/chartRank",
            logout = url + "api/auth/token/logout",
            keyCountyRank = url + "api/share/chartRank",
            companyRank = url + "api/share/chartRank",
            hasDeptRank = url + "api/share/chartRank/hasDeptRank",
            keycountylist = url + "api/admin/keycounty/list",
            scoreTypes = url + "api/share/chartRank/scoreTypes",
            todayScore = url + "api/share/appuserpoints/todayScore",
            detail = url + "api/share/appbanner/detail",
            challengeList = url + "api/share/userpointstask/challengeList",
            chapterResource = url + "api/lan/file/chapterResource",
            chaptersearch = url + "api/lan/file/search",
            catalog = url + "api/lan/file/catalog",
            selfSearch = url + "api/lan/file/selfSearch",
            subTypes = url + "api/lan/file/subTypes",
            baseInfo = url + "api/lan/file/baseInfo",
            coursev2 = url + "api/share/course/v2",
            coursev2tree = url + "api/share/course/catalog/tree",
            ware = url + "api/share/course/ware",
            wareprogress = url + "api/share/user/course/progress",
            waresetprogress = url + "api/share/user/course/ware/progress",
            evaluate = url + "api/share/course/evaluate",
            dimension = url + "api/share/course/evaluate/dimension",
            discuss = url + "api/share/course/discuss",
            doubt = url + "api/share/course/doubt",
            doubtlike = url + "api/share/course/doubt/like",
            progress = url + "api/share/user/course/progress",
            discusslike = url + "api/share/course/discuss/like",
            progressrecord = url + "api/share/user/course/progress/record",
            type = url + "api/share/course/type",
            statistics = url + "api/share/study/hour/statistics",
            examstatistics = url + "api/share/exam/statistics",
            examlist = url + "api/share/exam/company/list",
            week = url + "api/share/course/v2/recommend/week",
            companymonth = url + "api/share/exam/company/month",
            quecollect = url + "api/share/question/collection",
            questionwrong = url + "api/share/question/wrong",
            weekhistory = url + "api/share/course/v2/recommend/week/history",
            examtest = url + "api/share/que/exam",
            report = url + "api/share/user/exam/record/report",
            analyze = url + "api/share/user/exam/record/analyze",
            v2postBanks = url + "api/share/user/exam/v2/postBanks",
            v2isAnswer = url + "api/share/user/exam/v2/daily/isAnswer",
            v2paper = url + "api/share/user/exam/v2/daily/paper",
            v2testpaper = url + "api/share/user/exam/v2/test/paper",
            v2submit = url + "api/share/user/exam/v2/daily/submit",
            v2queBanks = url + "api/share/user/exam/v2/queBanks",
            v2history = url + "api/share/user/exam/v2/daily/history",

            recordcompany = url + "api/share/user/exam/record/company",
            facecheck = url + "api/admin/user/face/check",
            examcheck = url + "api/share/exam/check",
            model = url + "api/admin/user/face/info/model",
            status = url + "api/share/user/course/progress/status"

    ;

}
