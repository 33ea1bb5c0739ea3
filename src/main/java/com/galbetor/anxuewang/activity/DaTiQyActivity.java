/*
 * Runs a timed exam screen: it downloads the exam's questions, shows one DaTiFragmentnew page per
 * question in a ViewPager with a grid jump list, counts down the allowed time, and posts the
 * chosen option ids when the user submits or time runs out. Data flows from getCompanyClass into
 * list, nums and listViews, and then the pager, grid and timer are refreshed. Page changes update
 * the counter. When face checks are on, crossing a checkpoint in testnum pauses the timer and asks
 * for face recognition, and a passing result in onActivityResult restarts it. subMit opens the
 * record detail screen with the returned id and closes this one.
 */
package com.galbetor.anxuewang.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.DatiGridViewNew_Adapter;
import com.galbetor.anxuewang.adapter.MyPagerAdapter;
import com.galbetor.anxuewang.bean.QiYeTestNewBean;
import com.galbetor.anxuewang.bean.QiyeDatiNumBean;
import com.galbetor.anxuewang.dialog.DialogUitl;
import com.galbetor.anxuewang.fragment.DaTiFragmentnew;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.CountDownTimerUtil;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.utils.Util;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DaTiQyActivity extends BaseActivity {

    /**
     * Pager adapter over listViews; it must be notified after getCompanyClass appends the
     * fragments.
     */
    MyPagerAdapter adapter;

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.vpager_four)
    ViewPager vpager_four;
    /**
     * Holds one DaTiFragmentnew per question, in question order, so pager index i matches list
     * index i.
     */
    private List<Fragment> listViews = new ArrayList<Fragment>();
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_num1)
    TextView tv_num1;

    Dialog dialog;

    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title)
    TextView tv_title;

    CApplication cApplication;

    DatiGridViewNew_Adapter datiGridView_adapter;
    Dialog dialogloading;

    String examId, startTime;
    String type;
    /**
     * page holds the index last passed to setCurrentItem; position is the pager index most
     * recently selected.
     */
    int count = 10, position = 0, page = 1;

    /**
     * Questions that drive the fragments, the unanswered check and the submitted payload. nums
     * receives the same bean objects for the grid adapter, so answer flags set through one are
     * seen through the other.
     */
    List<QiYeTestNewBean.QuesBean> list = new ArrayList<>();
    /**
     * Face-check checkpoints; each holds a question count in tishu and a check flag so that it
     * fires only once.
     */
    List<QiyeDatiNumBean> testnum = new ArrayList<>();
    List<QiYeTestNewBean.QuesBean> nums = new ArrayList<>();

    /**
     * Tracks whether the jump grid is showing; tv_num1 toggles it, and every page change resets it
     * to false.
     */
    boolean isVis = false;
    /**
     * timeMinutes comes from the launching intent, with -1 meaning no time limit; useTimeSeconds
     * is recomputed on each tick; an openCheckFace above 0 turns face checkpoints on.
     */
    int timeMinutes = 0,useTimeSeconds = 0, openCheckFace = 0;
    String faceUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        // Fields marked with @BindView stay null until this bind, so initView, initEvent and
        // initDatas, which all touch them, must run after it.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }


    /**
     * Advances the pager one step past the page stored by setCurrentItem; for example,
     * setCurrentItem(2) shows pager item 3 about 200 ms later.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                vpager_four.setCurrentItem(page + 1);
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dati;
    }

    @Override
    public void initView() {

        dialogloading = DialogUitl.loadingDialog(this, "正在交卷...");
        // Local start time, kept only if the server response carries no start date.
        startTime = Util.getDateTimeToString1();
        Intent intent = getIntent();
        if (intent != null) {
            examId = intent.getStringExtra("examId");
            type = intent.getStringExtra("type");
            // A missing extra yields 0, which starts a zero-length countdown rather than the
            // unlimited mode keyed on -1.
            timeMinutes = intent.getIntExtra("time",0);
            openCheckFace = intent.getIntExtra("openCheckFace",0);
            String title = intent.getStringExtra("title");
            if (title != null && title.length() > 0) {
                tv_title.setText(title);
            }
        }

        adapter = new MyPagerAdapter(getSupportFragmentManager(), listViews);
        vpager_four.setAdapter(adapter);
        vpager_four.setCurrentItem(0);


        datiGridView_adapter = new DatiGridViewNew_Adapter(this, nums);
        gridview.setAdapter(datiGridView_adapter);
        // Grid cells match pager pages one to one, so a tap jumps straight to that question.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                vpager_four.setCurrentItem(position);
            }
        });

    }

    /**
     * Applies the size to every fragment; each entry must be a DaTiFragmentnew or the cast throws.
     */
    public void setTextSize(int size) {
        for (int i = 0; i < listViews.size(); i++) {
            ((DaTiFragmentnew) listViews.get(i)).setTextSize(size);
        }
    }

    /**
     * Called with the index of the question just handled. It schedules the move to the next page,
     * and once the index reaches the last question it checks that every question is answered
     * before offering submission.
     */
    public void setCurrentItem(int page) {
        this.page = page;
        mHandler.sendEmptyMessageDelayed(1, 200);
        // With 5 questions this runs for page 4 or higher. If questions 2 and 4 lack an answer,
        // the toast lists "2,4" using 1-based numbers and submission is not offered.
        if (page >= (list.size() - 1)) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isCheck()) {
                    stringBuffer.append(i + 1);
                    stringBuffer.append(",");
                }
            }
            if (stringBuffer.length() > 0) {
                // Drops the trailing comma left by the loop.
                String ids = stringBuffer.substring(0, stringBuffer.length() - 1);
                showTextToast("第【" + ids + "】未选择");
            } else {
                DialogUitl.showSimpleDialog(this, "提交答案", "确认提交吗？", true, new DialogUitl.SimpleCallback() {
                    @Override
                    public void onConfirmClick(Dialog dialog, String content) {
                        // subType 2 marks a submission the user confirmed, as opposed to 3 when
                        // the countdown ends.
                        subMit("2", list);
                    }
                });
            }

        }
    }


    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        // The page listener drives the question counter and the face checkpoints.
        vpager_four.addOnPageChangeListener(pageChangeListener);
        tv_submit.setOnClickListener(listener);
        tv_num1.setOnClickListener(listener);

    }

    @Override
    public void initDatas() {

        getCompanyClass();

    }

    /**
     * Fetches the exam by examId with the user's authorization, then fills the question lists,
     * builds the fragments, places face checkpoints and starts the countdown. If the request
     * fails, the screen closes and shows the message.
     */
    public void getCompanyClass() {

        Map<String, String> map = new HashMap<String, String>();
        OkHttp.get(Config.examtest + "/" + examId)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {

                        QiYeTestNewBean result1 = new Gson().fromJson(result, QiYeTestNewBean.class);
                        // A null body or a null question list leaves the screen empty, with no
                        // timer started.
                        if (result1 != null && result1.getQues() != null) {
                            list.clear();
                            testnum.clear();
                            list.addAll(result1.getQues());
                            // The counter starts at question 1 because initView set the pager to
                            // item 0.
                            tv_num1.setText("" + 1 + "/" + list.size());

                            nums.clear();
                            nums.addAll(result1.getQues());
                            // listViews is only appended to here, one fragment per question, each
                            // given its index and the shared list.
                            for (int i = 0; i < list.size(); i++) {
                                listViews.add(new DaTiFragmentnew(i, list,"3"));
                            }
                            // Checkpoints are placed only for exams of at least 20 minutes;
                            // shorter or unlimited exams get none.
                            if(openCheckFace > 0){
                                if(timeMinutes >= 20 && timeMinutes < 60){
                                    //一次人脸
                                    int index1 = list.size() / 2;
                                    // One checkpoint halfway through: with 20 questions it sits at
                                    // 10, so reaching question 11 triggers the check.
                                    QiyeDatiNumBean bean = new QiyeDatiNumBean();
                                    bean.setTishu(index1);
                                    testnum.add(bean);
                                }else if(timeMinutes >= 60){
                                    //两次人脸
                                    int index1 = list.size() / 4;
                                    // Two checkpoints: with 40 questions, index1 is 10, index2 is
                                    // 30 and index11 is 15, so checks fire on reaching questions
                                    // 16 and 31.
                                    int index2 = list.size() - index1;
                                    int index11 = index2 / 2;
                                    QiyeDatiNumBean bean = new QiyeDatiNumBean();
                                    bean.setTishu(index11);
                                    testnum.add(bean);

                                    QiyeDatiNumBean bean1 = new QiyeDatiNumBean();
                                    bean1.setTishu(index2);
                                    testnum.add(bean1);
                                }
                            }
                            if(timeMinutes!=-1) {
                                // Replaces the 60-second placeholder given to the timer's
                                // constructor; for example, 45 minutes becomes 2,700,000 ms.
                                timer.setMillisInFuture(timeMinutes * 60 * 1000);
                                timer.start();
                            }else{
                                tv_time.setText("不限时");
                            }
                            // A start date from the server overrides the local one taken in
                            // initView and is sent back on submit.
                            if(result1.getStartDate()!=null) {
                                startTime = result1.getStartDate();
                            }
                            // Both adapters must be told, since nums and listViews were changed in
                            // place.
                            datiGridView_adapter.notifyDataSetChanged();
                            adapter.notifyDataSetChanged();
                        }


                    }

                    @Override
                    public void error(String msg) {
                        finish();
                        showTextToast(msg);
                    }
                });


    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Back is consumed, so the exam closes only after the user confirms losing the attempt.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogUitl.showSimpleDialog(this, "提示", "您的考试尚未提交，继续退出将导致本次考试记录丢失，是否继续退出？", true, new DialogUitl.SimpleCallback() {
                @Override
                public void onConfirmClick(Dialog dialog, String content) {
                    finish();
                }
            });
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that onFinish cannot submit after the screen is gone.
        timer.cancel();
    }

    /**
     * The constructor values are placeholders; getCompanyClass sets the real length before
     * starting the timer.
     */
    CountDownTimerUtil timer = new CountDownTimerUtil(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

            // Elapsed seconds: a 30-minute exam with 1,500,000 ms left gives 1800 - 1500 = 300.
            useTimeSeconds = timeMinutes * 60 - (int)(millisUntilFinished / 1000);
            String time = Util.secToTime((int) (millisUntilFinished / 1000));
            tv_time.setText(time);

        }

        @Override
        public void onFinish() {
            // Time has run out, so this submits whatever is answered, with subType 3 and without
            // the unanswered check.
            subMit("3", list);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 13 with result "true" means the face check passed, so the countdown paused
        // in onPageSelected resumes and the prompt closes. Any other outcome leaves the countdown
        // paused.
        if(resultCode == 13){
            if(data!=null){
                String isTrue = data.getStringExtra("result");
                if(isTrue.equals("true")){
                    timer.restart();
                    if(dialog!=null){
                        dialog.dismiss();
                    }

                }
            }

        }
    }


    /**
     * Posts the answers and, on success, opens the record detail screen with the returned id. The
     * type parameter is the subType sent to the server; the detail screen receives the activity's
     * own type field instead.
     */
    public void subMit(String type, List<QiYeTestNewBean.QuesBean> list) {
        dialogloading.show();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("examId", examId);
        // Sent as a string one greater than the last computed elapsed seconds; with no time limit
        // useTimeSeconds is never updated, so 1 is sent.
        map.put("useTimeSeconds", (useTimeSeconds + 1) + "");
        map.put("subType", type);
        map.put("startTime", startTime);

        // Builds one entry per question: its id, the ids of checked options as userAnswer, and
        // every option id in display order as originOptions. A question with options a, b and c,
        // with only b checked, sends userAnswer [b] and originOptions [a, b, c].
        List<Map> maps = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> map1 = new HashMap<String, Object>();
            map1.put("id", list.get(i).getId() + "");
            List<String> list1 = new ArrayList<>();
            for (int j = 0; j < list.get(i).getOptions().size(); j++) {
                if (list.get(i).getOptions().get(j).isCheck()) {
                    list1.add(list.get(i).getOptions().get(j).getId());
                }
            }
            List<String> list2 = new ArrayList<>();
            for (int j = 0; j < list.get(i).getOptions().size(); j++) {
                list2.add(list.get(i).getOptions().get(j).getId());
            }
            map1.put("userAnswer", list1);
            map1.put("originOptions", list2);
            maps.add(map1);
        }


        OkHttp.post(Config.examtest)
                .add1(maps)
                .add3(map).add(cApplication.getAuthorization()).buildByJson(new HttpCallBack<String>() {
            @Override
            public void success(String result) {
                // The loading dialog closes before parsing, so a body without an id leaves the
                // user on this screen with no message.
                dialogloading.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String id = jsonObject.getString("id");
                    startActivity(new Intent(DaTiQyActivity.this, DatiRecordDetailNewActivity.class)
                            .putExtra("id", id)
                            .putExtra("type", DaTiQyActivity.this.type)
                    );
                    // finish() removes the exam screen, so going back from the detail screen does
                    // not return to it.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
                dialogloading.dismiss();
            }
        });

    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        // Runs for every page change, including grid jumps and the delayed advance from mHandler.
        @Override
        public void onPageSelected(int arg0) {
            System.out.println("================" + arg0);
            datiGridView_adapter.notifyDataSetChanged();
            position = arg0;
            // Pager index 0 shows as 1/N.
            tv_num1.setText(position + 1 + "/" + list.size());
            isVis = false;
            gridview.setVisibility(View.GONE);
            if(openCheckFace > 0){
                for(int i = 0 ;i < testnum.size();i++){
                    // A checkpoint fires once the current 1-based question number exceeds its
                    // tishu; with a checkpoint at 15, selecting pager index 15 (question 16)
                    // triggers it. The check flag makes each checkpoint fire only once, and a jump
                    // past several unchecked checkpoints opens a prompt for each.
                    if(testnum.get(i).getTishu() < position + 1){
                        //考了这个时机
                        if(!testnum.get(i).isCheck()){
                            testnum.get(i).setCheck(true);
                        }else{
                            continue;
                        }
                        //比对人脸
                        timer.stop();
                        // The countdown is paused before the prompt appears; only a passing face
                        // result in onActivityResult restarts it.
                        dialog = DialogUitl.showDialog(DaTiQyActivity.this, "同意", "当前课程或者考试需要您进行人脸对比，请点击“同意”进行比对。", "1", new DialogUitl.SimpleCallback() {
                            @Override
                            public void onConfirmClick(Dialog dialog, String content) {

                                // The confirm label launches the Flutter face recognition page;
                                // any other answer offers to abandon the exam.
                                if (content.equals("确认")) {
                                    //跳转到人脸识别
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("url", Config.url);
                                    map.put("token",cApplication.getAuthorization());
                                    map.put("optionType",2);
                                    map.put("faceUpdateTime","0");
                                    // A literal "null" text is replaced with an empty URL before
                                    // being passed on.
                                    if(faceUrl!=null && faceUrl.equals("null")){
                                        faceUrl = "";
                                    }
                                    map.put("faceUrl",faceUrl);
                                    Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBstActivity.class)
                                            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                                            .destroyEngineWithActivity(false)
                                            .url("face_recognition_page")
                                            .urlParams(map)
                                            .build(DaTiQyActivity.this);
                                    // The result arrives in onActivityResult, which acts on the
                                    // result code, not on this request code.
                                    startActivityForResult(intent, 12);

                                } else {
                                    DialogUitl.showSimpleDialog(DaTiQyActivity.this, "提示", "您的考试尚未提交，继续退出将导致本次考试记录丢失，是否继续退出？", true, new DialogUitl.SimpleCallback() {
                                        @Override
                                        public void onConfirmClick(Dialog dialog, String content) {
                                            finish();
                                        }
                                    });
                                }
                            }
                        });

                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };



    /**
     * Handles clicks on back, submit and the question counter.
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {

                case R.id.ll_back:
                    DialogUitl.showSimpleDialog(DaTiQyActivity.this, "提示", "您的考试尚未提交，继续退出将导致本次考试记录丢失，是否继续退出？", true, new DialogUitl.SimpleCallback() {
                        @Override
                        public void onConfirmClick(Dialog dialog, String content) {
                            finish();
                        }
                    });

                    break;
                // Runs the same unanswered check as setCurrentItem, but it can be reached from any
                // page.
                case R.id.tv_submit:
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < list.size(); i++) {
                        if (!list.get(i).isCheck()) {
                            stringBuffer.append(i + 1);
                            stringBuffer.append(",");
                        }
                    }
                    if (stringBuffer.length() > 0) {
                        String ids = stringBuffer.substring(0, stringBuffer.length() - 1);
                        showTextToast("第【" + ids + "】未选择");
                    } else {
                        DialogUitl.showSimpleDialog(DaTiQyActivity.this, "提交答案", "确认提交吗？", true, new DialogUitl.SimpleCallback() {
                            @Override
                            public void onConfirmClick(Dialog dialog, String content) {
                                subMit("2", list);
                            }
                        });
                    }
                    break;
                case R.id.tv_num1:

                    // The counter also works as a toggle for the jump grid.
                    if (isVis) {
                        isVis = false;
                        gridview.setVisibility(View.GONE);
                    } else {
                        isVis = true;
                        gridview.setVisibility(View.VISIBLE);
                    }

                    break;
            }
        }
    };
}
