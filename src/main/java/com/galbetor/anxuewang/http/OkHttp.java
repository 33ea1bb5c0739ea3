/*
 * Builds, sends and handles HTTP requests through OkHttp with a chained API: a static post, get,
 * del, put or downFile call creates a fresh instance and client and stores the method and URL in
 * static fields. Instance methods then add parameters, an Authorization header, lists or files,
 * and a build variant assembles the body and enqueues the call. Replies arrive on an OkHttp worker
 * thread and are turned into Messages with numeric codes, which a Handler passes to the
 * HttpCallBack. Signed maps gain TIMESTAMP, NONCE, SIGN_TYPE and a SHA-256 SIGN over the sorted
 * keys. Because the instance, client, method, URL and request are static, a second factory call
 * before build replaces the first request's setup.
 */
package com.galbetor.anxuewang.http;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.activity.LoadingActivity;
import com.galbetor.anxuewang.activity.LoginInvalidActivity;
import com.galbetor.anxuewang.utils.MD5Util;
import com.galbetor.anxuewang.utils.MemoryStatus;
import com.galbetor.anxuewang.utils.Sha256;
import com.galbetor.anxuewang.utils.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.FileNameMap;
import java.net.Proxy;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Both handlers are anonymous subclasses built with the no-argument constructor, so they bind to
 * the Looper of the thread that constructs the instance; the static factories must therefore run
 * on a thread with a Looper, normally the main thread, for callbacks to arrive there.
 */
@SuppressLint("HandlerLeak")
public class OkHttp {

    /**
     * Rebuilt by every factory and by down, so each request runs with the timeouts of the factory
     * that created it.
     */
    private static OkHttpClient okHttpClient;
    /**
     * Holds the instance most recently made by instance() or post(), which is what the static
     * factories return for chaining.
     */
    private static OkHttp okHttp;
    /**
     * add(key, value) stores strings, while add1 to add4 can also store lists and other objects.
     * The form-body paths cast every value to String, so they need string-only maps; the JSON path
     * serializes whatever objects are present.
     */
    private Map<String, Object> params = new HashMap<>();
    private Map<String, File> files = new HashMap<>();
    /**
     * Starts at a value that matches none of the build constants, so a direct build() call takes
     * the default branch and sends a form body.
     */
    private int BUILD_TYPE = 300;
    private final int JSON_TYPE = 301;
    private final int FILE_TYPE = 302;
    private final int PARM_TYPE = 303;
    private static Request request;
    /**
     * Starts at a value that matches none of the method constants, so build only creates a request
     * after a factory has set it.
     */
    private static int METHOD = 1000;
    private static final int POST = 1001;
    private static final int GET = 1002;
    private static final int DEL = 1003;
    private static final int PUT = 1004;
    /**
     * Static, and overwritten in the PARM_TYPE branch of build with the query string appended.
     */
    private static String requestUrl;
    private MediaType JSONType = MediaType.parse("application/json; charset=utf-8");
    private RequestBody requestBody;
    private HttpCallBack httpCallBack;
    /**
     * One-shot flag: when a caller sets it, the next factory call opens LoadingActivity and clears
     * it. The END message and network failures later remove the loading screens.
     */
    public static boolean isShow;
    /**
     * When non-null, build adds it as the Authorization header together with an API-VERSION header
     * for every method.
     */
    private String Authorization;
    /**
     * Set by add1(List) and read by add1(Map) and add3, which attach it after the signature is
     * computed, so its contents are never part of SIGN.
     */
    List<Map> submitlist;
    List<String> submitlist1;


    /**
     * okHttp初始化
     */
    public static void instance(){
        // Replaces the shared instance, so params, files, callback and the build type all start
        // empty for the next request.
        okHttp = new OkHttp();
    }

    /**
     * 返回Post请求
     * @param url
     * @return
     */
    public static OkHttp post(String url){
        // Application context is used to start the activity, which is why FLAG_ACTIVITY_NEW_TASK
        // is set; without it startActivity from a non-activity context fails.
        if(isShow){
            Intent intent = new Intent();
            intent.setClass(CApplication.sInstance(), LoadingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CApplication.sInstance()
                    .startActivity(intent);
            isShow=false;
        }
        okHttp = new OkHttp();
        // POST and GET clients use 30-second connect, read and write timeouts, retry on connection
        // failure, and a direct connection that ignores any system proxy.
        okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true) // 错误重连
                .proxy(Proxy.NO_PROXY)//代理
                .connectTimeout(30,TimeUnit.SECONDS)
                .readTimeout(30,TimeUnit.SECONDS)
                .writeTimeout(30,TimeUnit.SECONDS)
                .build();
        METHOD = POST;
        requestUrl = url;
        return okHttp;
    }

    /**
     * 返回Get请求
     * @param url
     * @return
     */
    public static OkHttp get(String url){
        instance();
        if(isShow){
            isShow=false;
            Intent intent = new Intent();
            intent.setClass(CApplication.sInstance(), LoadingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CApplication.sInstance()
                    .startActivity(intent);
        }
        // Same client settings as post(); the loading check runs after instance() here, which has
        // no effect on the result because isShow is static.
        okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true) // 错误重连
                .proxy(Proxy.NO_PROXY)//代理
                .connectTimeout(30,TimeUnit.SECONDS)
                .readTimeout(30,TimeUnit.SECONDS)
                .writeTimeout(30,TimeUnit.SECONDS)
                .build();
        METHOD = GET;
        requestUrl = url;
        return okHttp;
    }

    /**
     * 返回delete
     * @param url
     * @return
     */

    public static OkHttp del(String url){
        instance();
        if(isShow){
            isShow=false;
            Intent intent = new Intent();
            intent.setClass(CApplication.sInstance(), LoadingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CApplication.sInstance()
                    .startActivity(intent);
        }
        // DELETE and PUT clients use a 10-second connect and 20-second read timeout and leave the
        // write timeout, retry and proxy at OkHttp defaults.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10,TimeUnit.SECONDS)
                .readTimeout(20,TimeUnit.SECONDS)
                .build();
        METHOD = DEL;
        requestUrl = url;
        return okHttp;
    }

    /**
     * 返回put
     * @param url
     * @return
     */

    public static OkHttp put(String url){
        instance();
        if(isShow){
            isShow=false;
            Intent intent = new Intent();
            intent.setClass(CApplication.sInstance(), LoadingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CApplication.sInstance()
                    .startActivity(intent);
        }
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        METHOD = PUT;
        requestUrl = url;
        return okHttp;
    }

    /**
     * 添加请求参数
     * @param key
     * @param value
     * @return
     */
    public OkHttp add(String key,Object value){
        // The value is stored as String.valueOf(value), so add("page", 2) stores "2" and a null
        // value becomes the text "null".
        params.put(key,String.valueOf(value));
        return this;
    }
    /**
     * 添请求头，权限
     * @param add
     * @return
     */
    public OkHttp add(String add){
        // This single-argument overload sets the Authorization header instead of adding a
        // parameter.
        this.Authorization=add;
        return this;
    }

    /**
     * Must be called before add2(Map) or add4, which read this list when they run.
     */
    public OkHttp add2(List<String> submitlist1){
        this.submitlist1=submitlist1;
        return this;
    }

    public OkHttp add1(List<Map> submitlist){
        this.submitlist=submitlist;
        return this;
    }

    /**
     * 批量添加请求参数
     * @param map
     * @return
     */
    public OkHttp add(Map<String,String> map){
        // Clears earlier params and writes the signing fields into the caller's map as well as
        // into params. For {a="1"} the sent fields become a, TIMESTAMP, NONCE, SIGN_TYPE and SIGN.
        params.clear();
        // The TreeMap orders keys in ascending string order, which gives createSign a fixed order
        // regardless of the caller's map type.
        SortedMap<Object,Object > signMap = new TreeMap<>();
        map.put("TIMESTAMP", Util.getDateTimeToString());
        map.put("NONCE", getRandomString(11));
        map.put("SIGN_TYPE", "SHA256");
        signMap.putAll(map);
        // SIGN is put into the caller's map only after signMap was copied, so the signature never
        // covers itself.
        map.put("SIGN", createSign(signMap));
        params.putAll(map);
        return this;
    }

    /**
     * 批量添加请求参数
     * @param map
     * @return
     */
    public OkHttp add1(Map<String,Object> map ){
        // Unlike add(Map) and add2(Map), this does not clear params, so it merges with fields
        // added earlier in the chain.
        SortedMap<Object,Object > signMap = new TreeMap<>();
        map.put("TIMESTAMP", Util.getDateTimeToString());
        map.put("NONCE", getRandomString(11));
        map.put("SIGN_TYPE", "SHA256");
        signMap.putAll(map);
        map.put("SIGN", createSign(signMap));
        // The list from add1(List) is attached only after SIGN is computed, so it travels with the
        // request but is not signed.
        map.put("options", submitlist);
        map.put("ques", submitlist);
        params.putAll(map);
        return this;
    }

    /**
     * 批量添加请求参数
     * @param map
     * @return
     */
    public OkHttp add2(Map<String,Object> map ){
        // Clears params like add(Map), then signs and attaches the list from add2(List) under
        // likes, unsigned.
        params.clear();
        SortedMap<Object,Object > signMap = new TreeMap<>();
        map.put("TIMESTAMP", Util.getDateTimeToString());
        map.put("NONCE", getRandomString(11));
        map.put("SIGN_TYPE", "SHA256");
        signMap.putAll(map);
        map.put("SIGN", createSign(signMap));
        map.put("likes", submitlist1);
        params.putAll(map);
        return this;
    }

    /**
     * 批量添加请求参数
     * @param map
     * @return
     */
    public OkHttp add3(Map<String,Object> map ){
        // Keeps earlier params and attaches the list from add1(List) under ques after signing.
        SortedMap<Object,Object > signMap = new TreeMap<>();
        map.put("TIMESTAMP", Util.getDateTimeToString());
        map.put("NONCE", getRandomString(11));
        map.put("SIGN_TYPE", "SHA256");
        signMap.putAll(map);
        map.put("SIGN", createSign(signMap));
        map.put("ques", submitlist);
        params.putAll(map);
        return this;
    }

    /**
     * 批量添加请求参数
     * @param map
     * @return
     */
    public OkHttp add4(Map<String,Object> map ){
        // Keeps earlier params and attaches the list from add2(List) under bankIds after signing.
        SortedMap<Object,Object > signMap = new TreeMap<>();
        map.put("TIMESTAMP", Util.getDateTimeToString());
        map.put("NONCE", getRandomString(11));
        map.put("SIGN_TYPE", "SHA256");
        signMap.putAll(map);
        map.put("SIGN", createSign(signMap));
        map.put("bankIds", submitlist1);
        params.putAll(map);
        return this;
    }


    /**
     * 添加需要上传的文件
     * @param key
     * @param file
     * @return
     */
    public OkHttp add(String key,File file){
        // A later call with the same key replaces the earlier file, since files is a map.
        files.put(key,file);
        return this;
    }

    /**
     * 构建json请求体
     * @param httpCallBack
     */
    public <T> void buildByJson(final HttpCallBack<T> httpCallBack){
        // Gson serializes params as one JSON object, so lists added by add1 to add4 become JSON
        // arrays inside it.
        this.BUILD_TYPE = JSON_TYPE;
        build(httpCallBack);
    }

    /**
     * 构建？参数
     * @param httpCallBack
     * @param <T>
     */
    public <T> void buildParm(final HttpCallBack<T> httpCallBack){
        // Parameters go into the URL query string rather than the body; see the PARM_TYPE branch
        // of build.
        this.BUILD_TYPE = PARM_TYPE;
        build(httpCallBack);
    }


    /**
     * 构建请求体--混合请求体表单
     * @param httpCallBack
     */
    public <T> void buidByFile(final HttpCallBack<T> httpCallBack){
        // Only prepares the multipart body and sets FILE_TYPE; build must be called afterwards to
        // send it, and its FILE_TYPE branch leaves this body unchanged.
        if(params == null){
            params = new HashMap<>();
        }
        FormBody.Builder builder = new FormBody.Builder();
        // Every value is cast to String, so params must hold only strings here.
        for(String key:params.keySet()){
            String value = (String) params.get(key);
            builder.add(key,value);
        }
        FormBody formBody = builder.build();
        //创建请求构造器 --- 混合表单
        MultipartBody.Builder multiPart = new MultipartBody.Builder();
        // The whole URL-encoded form is added as a single part without its own headers, and each
        // file follows as a separate form-data part.
        multiPart.setType(MultipartBody.FORM).addPart(formBody);
        if(files != null){
            //构造文件请求体
            for(String fileKey : files.keySet()){
                File file = files.get(fileKey);
                String fileName = file.getName();
                //推断文件类型
                RequestBody rbody = RequestBody.create(MediaType.parse(guessMimeType(fileName)),file);
                //添加到混合表单请求构造器
                multiPart.addPart(Headers.of(
                        "Content-Disposition",
                        "form-data; name=\"" + fileKey + "\"; filename=\"" + fileName +"\""), rbody);
            }
        }
        this.requestBody = multiPart.build();
        this.BUILD_TYPE = FILE_TYPE;
    }

    /***
     * 根据文件名判断文件类型
     */
    private String guessMimeType(String filename){
        // The JDK's file-name map resolves types by extension and returns null when it has no
        // entry, which the next check replaces.
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(filename);
        if(contentTypeFor == null){
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    /**
     * 构建请求
     */
    public <T> void build(final HttpCallBack<T> httpCallBack){
        // The callback must be stored before START is sent, because the handler calls
        // httpCallBack.start() when it processes that message.
        this.httpCallBack = httpCallBack;
        handler.sendEmptyMessage(START);
        switch (BUILD_TYPE){
            case JSON_TYPE:
                //创建一个JSON 请求体
                requestBody = RequestBody.create(JSONType,new Gson().toJson(params));
                break;
            case FILE_TYPE:
                break;
            case PARM_TYPE:
                // An empty map leaves the URL unchanged. Otherwise each pair is appended as given,
                // with no URL encoding, and the trailing '&' is removed, so "/list" with {page=2}
                // becomes "/list?page=2". Pair order follows HashMap iteration.
                if (!params.isEmpty()) {
                    StringBuffer postUrl = new StringBuffer(requestUrl);
                    postUrl.append('?');
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        postUrl.append(entry.getKey());
                        postUrl.append('=');
                        postUrl.append(entry.getValue());
                        postUrl.append('&');
                    }
                    postUrl.deleteCharAt(postUrl.length() - 1);
                    requestUrl = postUrl.toString();
                }
                break;
            default:
                // The default form body is used when no build variant set the type; values are
                // cast to String here as well.
                FormBody.Builder builder = new FormBody.Builder();
                for (String key : params.keySet()) {
                    String value = (String) params.get(key);
                    builder.add(key, value);
                }
                requestBody = builder.build();
                break;
        }
        /**
         * 根据初始化请求方法构建对应请求
         */
        if(METHOD == GET) {
            // GET sends no body, so any body built above is ignored.
            if (Authorization != null) {
                request = new Request.Builder().url(requestUrl).header("Authorization", Authorization).header("API-VERSION", "5").build();
            } else {
                request = new Request.Builder().url(requestUrl).build();
            }
        }else if(METHOD == POST){
            // In the PARM_TYPE path no body is built, so requestBody stays null and the else
            // branch posts an empty form, because OkHttp requires a non-null body for POST.
            if (requestBody != null) {
                if (Authorization != null) {
                    request = new Request.Builder()
                            .url(requestUrl).header("Authorization", Authorization).header("API-VERSION", "5").post(requestBody).build();
                } else {
                    request = new Request.Builder()
                            .url(requestUrl).post(requestBody).build();
                }
            } else {
                RequestBody body=new FormBody.Builder()
                        .build();
                if (Authorization != null) {
                    request = new Request.Builder()
                            .url(requestUrl).header("Authorization", Authorization).header("API-VERSION", "5").post(body).build();
                } else {
                    request = new Request.Builder()
                            .url(requestUrl).post(body).build();
                }
            }
        }else if(METHOD == DEL){
            // DELETE is sent without a body; parameters reach the server only through the query
            // string.
            if (Authorization != null) {
                request = new Request.Builder().url(requestUrl).header("Authorization", Authorization).header("API-VERSION", "5").delete().build();
            }else {
                request = new Request.Builder().url(requestUrl).delete().build();
            }
        }else if(METHOD == PUT){
            // PUT sends whatever body the build type produced above.
            if (Authorization != null) {
                request = new Request.Builder().url(requestUrl).header("Authorization", Authorization).header("API-VERSION", "5").put(requestBody).build();
            } else {
                request = new Request.Builder().url(requestUrl).put(requestBody).build();
            }
        }

        // The request is read from the static field, so it must have been set by one of the
        // branches above.
        final Call call = okHttpClient.newCall(request);
        Log.i("md", "请求： "+request);
        // Callbacks run on an OkHttp worker thread; results reach the UI only through Messages
        // sent to handler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures remove the loading screens here and send ERROR, which only logs
                // and calls end(), never error().
                CApplication.sInstance.removeALLActivityLoading();
                Message message = new Message();
                message.obj = e.getMessage();
                message.what = ERROR;
                handler.sendMessage(message);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                        // An HTTP 401 status becomes HTTPERROR, which reports a re-login error and
                        // may open LoginInvalidActivity.
                        if(response.code()==401){
                            Message message = new Message();
                            message.what = HTTPERROR;
                            handler.sendMessage(message);
                        }
                        else if(response.code()==404){
                            Message message = new Message();
                            message.obj="123";
                            message.what = HTTP404;
                            handler.sendMessage(message);
                        }
                        else if(response.code()==403 || response.code()==403 || response.code()==417 || response.code()==423 || response.code()==426 || response.code()==429 || response.code()==479 || response.code()==503){
                            Message message = new Message();
                            message.obj = "";
                            // 通知主线程
                            message.what = ERROR;
                            handler.sendMessage(message);
                    }
                    else if (response.code() == 200) {
                            String str = response.body()
                                    .string();
                            JSONObject jsonObject = new JSONObject(str);
                            String msg="";
                            // 判断是否有这种字段
                            if (jsonObject.has("msg")) {
                                msg = jsonObject.getString("msg");
                            }
                            String code="";
                            // 判断是否有这种字段
                            if (jsonObject.has("code")) {
                                code = jsonObject.getString("code");

                                    // Code "0" with a data field sends the data field's text as
                                    // the success value; code "0" without data sends no result
                                    // message, so the caller sees only end().
                                    if ("0".equals(code)) {
                                        // 处理得到的json
                                        // 判断是否有这种字段
                                        if (jsonObject.has("data")) {
                                            String data = jsonObject.getString("data");
                                            // 必须关闭
                                            response.close();
                                            Message message = new Message();
                                            message.obj = data;
                                            // 通知主线程
                                            message.what = SUCCESS;
                                            handler.sendMessage(message);
                                        }
                                    } else if ("401".equals(code)) {
                                        Message message = new Message();
                                        message.obj = msg;
                                    // 通知主线程
                                    message.what = HTTPEMSG;
                                    handler.sendMessage(message);
                                } else {
                                    Message message = new Message();
                                    message.obj = msg;
                                    // 通知主线程
                                    message.what = HTTPEMSG;
                                    handler.sendMessage(message);
                                }
                            }
                            // A body with neither msg nor code is passed through whole as the
                            // success value; a body with msg but no code sends no result message.
                            if(!jsonObject.has("msg") && !jsonObject.has("code")) {
                                // 必须关闭
                                response.close();
                                Message message = new Message();
                                message.obj = str;
                                // 通知主线程
                                message.what = SUCCESS;
                                handler.sendMessage(message);
                            }
                        }else {
                            // Any other status, such as 500, is parsed for a msg field and
                            // reported as HTTPEMSG; when msg is absent, error receives an empty
                            // string.
                            String str = response.body()
                                    .string();
                            JSONObject jsonObject = new JSONObject(str);
                            String msg="";
                            if (jsonObject.has("msg")) {
                                msg = jsonObject.getString("msg");
                            }
                            Message message = new Message();
                            message.obj = msg;
                            // 通知主线程
                            message.what = HTTPEMSG;
                            handler.sendMessage(message);
                        }
                } catch (Exception e) {
                    // Exceptions such as a body that is not valid JSON end up here, and the caller
                    // gets no success or error for them.
                    e.printStackTrace();
                    handler.sendEmptyMessage(END);
                } catch (Throwable e) {
                    e.printStackTrace();
                }finally {
                    // END is always sent last; because one Looper handles messages in order, end()
                    // runs after success or error has been delivered.
                    handler.sendEmptyMessage(END);
                }
            }
        });
    }

    /**
     * 签名构造
     *
     * @param params
     * @return
     */

    public static String createSign(SortedMap<Object, Object> params) {

        // SIGN_TYPE is forced into the map, so it is always signed. Every key and every value that
        // is not skipped must be a String, or the casts below throw ClassCastException.
        params.put("SIGN_TYPE", "SHA256");
        StringBuffer sbparam=new StringBuffer();
        StringBuffer sb = new StringBuffer();
        Set es = params.entrySet();// 所有参与传参的参数按照accsii排序（升序）
        Iterator it = es.iterator();
        while (it.hasNext()) {
            @SuppressWarnings("rawtypes")
            Map.Entry entry = (Map.Entry) it.next();
            String k = (String) entry.getKey();
            // These four keys never take part in the signature, whatever their values.
            if(!"subTypes".equals(k) && !"levelCodes".equals(k) && !"fileStatus".equals(k) && !"dimensions".equals(k)){
                String v = (String) entry.getValue();
                // Null and empty values are skipped and the rest are trimmed, so {a=" 1 ", b="2",
                // c=""} contributes "a=1&b=2&" in sorted order, still ending with '&'.
                if (null != v && !"".equals(v)) {
                    sb.append(k + "=" + v.trim() + "&");
                    sbparam.append(k + "=" + v.trim() + "&");
                }
            }
        }
        Log.i("mdddd1", "请求： "+params.get("NONCE")+params.get("TIMESTAMP"));
        // The secret is the MD5 of NONCE followed by TIMESTAMP; both must be present, since
        // toString on a missing TIMESTAMP throws NullPointerException.
        String key= MD5Util.stringToMD5(params.get("NONCE")+params.get("TIMESTAMP").toString());
        Log.i("mdddd2", "请求： "+key);
        Log.i("mdddd3", "请求： "+sbparam.toString()+ "SECRET_KEY=" + key);
        // The signed text is the sorted pairs followed by SECRET_KEY=<md5>, and the SHA-256 result
        // is uppercased before it is returned.
        String sign = Sha256.getSHA256(sbparam.toString() + "SECRET_KEY=" + key).toUpperCase();
        Log.i("mdddd4", "请求： "+sign);
        return sign;
    }

    //获取指定位数的随机字符串(包含小写字母、大写字母,0<length)
    public static String getRandomString( int length) {
        //随机字符串的随机字符库
        String KeyString = "zxcvbnmlkjhgfdsaqwertyuiopQWERTYUIOPASDFGHJKLZXCVBNM";
        // Each character is drawn uniformly by SecureRandom from the 52 letters above; a length of
        // 0 returns an empty string.
        StringBuffer sb = new StringBuffer();
        int len = KeyString.length();
        Random random = new SecureRandom();
        for (int i = 0; i < length; i++) {
            sb.append(KeyString.charAt(random.nextInt(len)));
        }
        return sb.toString();
    }

    /**
     * 请求返回处理
     */
    private final int START = 10001;
    private final int SUCCESS = 10002;
    private final int ERROR = 10003;
    private final int HTTPEMSG=10008;
    private final int HTTPERROR=10005;
    private final int HTTP404=1000404;
    private final int END = 10004;
    /**
     * Every case calls httpCallBack, so it must be set, which build does before sending START.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case START:
                    httpCallBack.start();
                    break;
                case SUCCESS:
                    // The success value is always a String: either the data field's text or the
                    // whole response body.
                    httpCallBack.success(msg.obj);
                    break;
                case ERROR:
                    // ERROR only logs its text and ends; callers that need an error message must
                    // rely on the HTTPEMSG path.
                    if (msg.obj != null){
                        Log.d("https11", msg.obj.toString());
                    }
                    httpCallBack.end();
                    break;
                case HTTPEMSG:
                    // error() is called only when a message object exists, and end() follows in
                    // both cases.
                    if (msg.obj != null){
                        Log.d("https12", msg.obj.toString());
                        httpCallBack.error(msg.obj.toString());
                    }
                    httpCallBack.end();
                    break;
                case HTTPERROR:
                    httpCallBack.error("请重新登录");
                    // The isLogin flag is cleared before LoginInvalidActivity opens, so several
                    // 401 replies open the screen only once until login is set again.
                    if (CApplication.sInstance.isLogin()) {
                        CApplication.sInstance.setLogin(false);
                        Intent intent = new Intent();
                        intent.setClass(CApplication.sInstance(), LoginInvalidActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        CApplication.sInstance()
                                .startActivity(intent);
                    }
                    httpCallBack.end();
                    break;
                case HTTP404:
                    // No end() call here, because the END message from the response's finally
                    // block follows and ends the request.
                    httpCallBack.error("404");
                    break;
                case END:
                    // end() is called before the loading screens are removed.
                    httpCallBack.end();
                    CApplication.sInstance.removeALLActivityLoading();
                    break;
            }
        }
    };


    /**
     * 开始文件加载
     */
    private final int FILE_START = 100001;
    /**
     * 文件加载成功
     */
    private final int FILE_SUCCESS = 100002;
    /**
     * 文件加载错误
     */
    private final int FILE_ERROR = 100003;
    /**
     * 文件加载结束
     */
    private final int FILE_END = 100004;

    /**
     * 文件加载 进度结果回调
     */
    private HttpFileCallBack httpFileCallBack;

    /**
     * 文件请求地址
     */
    private static String downUrl;
    /**
     * 文件存放目录
     */
    private static String filrDir;
    /**
     * 下载文件
     */
    private File updateFile;

    /**
     * Only the URL and directory are stored, both statically; the request starts when down() is
     * called on the returned instance.
     */
    public static OkHttp downFile(String downUrl,String filrDir){
        instance();
        OkHttp.downUrl = downUrl;
        OkHttp.filrDir = filrDir;
        return okHttp;
    }

    /**
     * 进度条下载开始
     * @param httpFileCallBack
     */
    public void down(final HttpFileCallBack httpFileCallBack){
        // Download uses a client with OkHttp's default settings, unlike the request factories.
        this.httpFileCallBack = httpFileCallBack;
        Request request = new Request.Builder().url(downUrl).build();
        okHttpClient = new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message message = new Message();
                message.obj = e.getMessage();
                message.what = FILE_ERROR;
                fileHandler.sendMessage(message);
            }
            @Override
            public void onResponse(Call call, Response response) {
                if(response.code() == 200){
                    byte[] buffer = new byte[4096];
                    int len = 0;
                    FileOutputStream fos = null;
                    InputStream in = null;
                    try {
                        //文件总大小
                        totalSize = response.body().contentLength();
                        downloadSize = 0;
                        //内存不足
                        if(!memoryAvailable(totalSize)){
                            Message message = new Message();
                            message.obj = "内存不足";
                            message.what = FILE_ERROR;
                            fileHandler.sendMessage(message);
                            return;
                        }
                        in = response.body().byteStream();
                        //需要在创建文件
                        fos = new FileOutputStream(updateFile,true);
                        while ((len = in.read(buffer)) != -1){
                            //累计加载长度
                            downloadSize += len;
                            //写入本地文件
                            fos.write(buffer,0,len);
                            //按5%的步长记录文件加载进度
                            if(count == 0 || (int) (downloadSize * 100l / totalSize) >= count){
                                count += 5;
                                Message message = new Message();
                                message.obj = (int) count;
                                message.what = FILE_PROGRESS;
                                fileHandler.sendMessage(message);
                            }
                        }
                        fos.flush();
                        // Success requires that no more bytes arrived than the stated total.
                        if(totalSize >= downloadSize){
                            fileHandler.sendEmptyMessage(FILE_SUCCESS);
                        }else{
                            Message message = new Message();
                            message.obj = "下载失败";
                            message.what = FILE_ERROR;
                            fileHandler.sendMessage(message);
                        }
                    }catch (IOException e){
                        e.printStackTrace();
                        Message message = new Message();
                        message.obj = "下载失败";
                        message.what = FILE_ERROR;
                        fileHandler.sendMessage(message);
                    }finally {
                        try{
                            // Both streams are closed in finally even when the write fails; a
                            // failure while closing is only printed.
                            if (in != null){
                                in.close();
                            }
                            if(fos != null) {
                                fos.close();
                            }
                        }catch (IOException e){
                            e.printStackTrace();
                        }
                    }
                }else{
                    Message message = new Message();
                    message.obj = "下载失败";
                    message.what = FILE_ERROR;
                    fileHandler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Progress state for one download; each downFile call makes a new instance, so these start at
     * zero.
     */
    private float count = 0;
    private long downloadSize = 0;
    private long totalSize = 0;

    /**
     * 下载进度
     */
    private static final int FILE_PROGRESS = 100005;
    /**
     * Carries download results to httpFileCallBack on the thread that created the instance;
     * FILE_PROGRESS carries the boxed Integer progress value.
     */
    Handler fileHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case FILE_START:
                    httpFileCallBack.start();
                    break;
                case FILE_SUCCESS:
                    httpFileCallBack.success(updateFile);
                    break;
                case FILE_ERROR:
                    if(msg.obj != null){
                        httpFileCallBack.error(msg.obj.toString());
                        Log.d("https11", msg.obj.toString());
                    }
                    httpFileCallBack.end();
                    break;
                case FILE_PROGRESS:
                    httpFileCallBack.progress((Integer) msg.obj);
                    break;
                case FILE_END:
                    httpFileCallBack.end();
                    break;
            }
        }
    };

    /**
     * 根据url获取下载文件名称。
     * @param url
     * @return
     */
    private String getFileName(String url){
        // Keeps the text after the last '/', so "a/b/c.apk" gives "c.apk"; a name without '/' is
        // returned unchanged.
        int i = url.lastIndexOf("/");
        if(i >= 0){
            url = url.substring(i+1,url.length());
        }
        return url;
    }

    /**
     * Requires strictly more free space than the size plus 1 MB and prefers external storage. For
     * a 5 MB file the need is 6291456 bytes; external storage with exactly that much counts as too
     * little, and internal storage is checked next.
     */
    private boolean memoryAvailable(long fileSize){
        //所需空间为实际大小 + 1M
        fileSize += 1024 * 1024;
        if(MemoryStatus.externalMemoryAvailable()){
            long availableExternalMemorySize = MemoryStatus.getAvailableExternalMemorySize();
            //外存不足
            if(availableExternalMemorySize <= fileSize){
                //内存足够
                if(MemoryStatus.getAvailableInternalMemorySize() > fileSize){
                    createFile(false);
                    return true;
                }
                //内存不足
                return false;
            }
            createFile(true);
            return true;
        }else{
            if(MemoryStatus.getAvailableInternalMemorySize() > fileSize){
                createFile(false);
                return true;
            }
            //内存不足
            return false;
        }
    }

    private void createFile(boolean isExternal){
    }
}
