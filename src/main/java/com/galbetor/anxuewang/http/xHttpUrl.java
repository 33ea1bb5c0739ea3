/*
 * Sends HTTP POST and GET requests through the xUtils library and passes any non-null response
 * body to a caller-supplied callback. Each request method adds a JSON Accept header and an
 * Authorization header before sending. On failure, the error is classified by searching the
 * exception's text for status codes. Token or 401 failures open LoginInvalidActivity while the
 * user is logged in, and in the POST methods a 405 shows a toast. createSign builds the signature
 * that only the first POST method sends.
 */
package com.galbetor.anxuewang.http;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.activity.LoginInvalidActivity;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.MD5Util;
import com.galbetor.anxuewang.utils.Sha1Util;
import com.galbetor.anxuewang.utils.Sha256;
import com.galbetor.anxuewang.utils.ToastUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class xHttpUrl {
    /**
     * Receives only successful, non-null response bodies; errors never reach it.
     */
    public  interface FromNetDataBack {
        public void onNetSuccess(String response);
    }

    /**
     * Adds onFinish, which the second POST method calls from xUtils onFinished, after success,
     * error or cancellation alike.
     */
    public  interface FromNetDataBack1 {
        public void onNetSuccess(String response);

        public void onFinish();
    }


    /**
     * The signature header is added only when signParams is non-null. The Authorization header is
     * added only when the application has a stored value.
     */
    public static void xUtilsPostRequest(RequestParams params, SortedMap<Object, Object> signParams, final FromNetDataBack callback) {
        params.addHeader("Accept", "application/json");
        if (null!=signParams){
            // The signature is SHA-1 over the createSign result with "&app_key=" and Config.key
            // appended.
            params.addHeader("sigin",Sha1Util.encryptToSHA(createSign(signParams)+"&app_key="+Config.key));//数字签名
        }
        if (CApplication.sInstance.getAuthorization()!=null){
            params.addHeader("Authorization",CApplication.sInstance.getAuthorization());
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                if (result != null) {
                    callback.onNetSuccess(result);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (ex.getMessage() != null) {
                    // Because && binds tighter than ||, this matches text containing both "500"
                    // and "Token", or any text containing "401".
                    if (ex != null && ex.toString().contains("500") && ex.toString().contains("Token") || ex.toString().contains("401")) {
                        // authorization errors show no message here
                    } else if (ex.toString().contains("405")) {
                        ToastUtil.show("" + ex.getMessage());
                    }
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public static void  xUtilsPostRequest1(final RequestParams params, SortedMap<Object, Object> signParams, final FromNetDataBack1 callback)
    {
        params.addHeader("Accept", "application/json");
        // This method sends Config.key as Authorization, unlike xUtilsPostRequest, which sends the
        // application's stored value.
        params.addHeader("Authorization",Config.key);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                if (result != null) {
                    callback.onNetSuccess(result);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (ex.getMessage()!=null) {
                    if ((ex != null && ex.toString().contains("500") && ex.toString().contains("Token"))||ex.toString().contains("401")){
                        // The invalid-login screen opens only for a logged-in user, so
                        // unauthenticated calls fail quietly.
                        if (CApplication.sInstance.isLogin()){
                            Intent  intent = new Intent(CApplication.sInstance, LoginInvalidActivity.class);
                            // NEW_TASK is required because the activity is started from the
                            // application context rather than from an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            CApplication.sInstance.startActivity(intent);
                        }
                    }else if (ex.toString().contains("405")) {
                        ToastUtil.show("" + ex.getMessage());
                    }
                }
            }
            @Override
            public void onCancelled(CancelledException cex) {
            }
            @Override
            public void onFinished() {
                // The caller gets this call even on errors, so it can clear loading state here.
                callback.onFinish();
            }
        });
    }

    public static void xUtilsGetRequest(final RequestParams params, SortedMap<Object, Object> signParams, final FromNetDataBack callback) {
        params.addHeader("Accept", "application/json");
        params.addHeader("Authorization",Config.key);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                if (result != null) {
                    callback.onNetSuccess(result);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (ex.getMessage()!=null) {
                    // The same status-text checks as the POST methods, but no toast is shown for
                    // any code here.
                    if ((ex != null && ex.toString().contains("500") && ex.toString().contains("Token"))||ex.toString().contains("401")){
                        if (CApplication.sInstance.isLogin()){
                            Intent  intent = new Intent(CApplication.sInstance, LoginInvalidActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            CApplication.sInstance.startActivity(intent);
                        }
                    }else if (ex.toString().contains("428")) {
                    }
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private static String getCurrentVersion() {
        PackageInfo versionInfo = null;
        try {
            // Flag 0 requests no extra package details. A lookup failure is caught below, and the
            // method returns an empty string.
            versionInfo = CApplication.sInstance.getPackageManager().getPackageInfo(CApplication.sInstance.getPackageName(), 0);
            Log.e("", "当前版本名和版本号"+versionInfo.versionName+"--"+versionInfo.versionCode);
            // For example, version name 1.2 and code 5 produce "1.2-5".
            return versionInfo.versionName+"-"+versionInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("", "获取当前版本号出错");
            return "";
        }
    }

    /**
     * Entries come in the map's key order. With natural String order, uppercase keys such as NONCE
     * sort before lowercase ones.
     */
    public static String createSign(SortedMap<Object, Object> parameters) {
        StringBuffer sb = new StringBuffer();
        StringBuffer preStr = new StringBuffer();
        Set es = parameters.entrySet();
        Iterator it = es.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Keys must be Strings, or this cast throws ClassCastException.
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            // Null and empty-string values are skipped. For example, {NONCE=x, TIMESTAMP=5, id=7,
            // name=""} yields "NONCE=x&TIMESTAMP=5&id=7&".
            if (null != v && !"".equals(v)) {
                sb.append(k + "=" + v + "&");
                preStr.append(k + "=" + v + "&");
            }
        }
        // A missing TIMESTAMP throws NullPointerException here, while a missing NONCE becomes the
        // text "null". With NONCE=x and TIMESTAMP=5, the lowercase MD5 of "x5" is appended.
        preStr.append("SECRET_KEY=" + MD5Util.stringToMD5(parameters.get("NONCE") + parameters.get("TIMESTAMP").toString()).toLowerCase());
        String orXml = preStr.toString();
        // The result is the uppercase SHA-256 of the whole string.
        return Sha256.getSHA256(orXml).toUpperCase();

    }
}
