/*
 * Entry login screen offering WeChat sign-in and a path to phone sign-in, both gated by a
 * privacy-agreement checkbox. initView shows the agreement dialog, registers a receiver for
 * "authlogin" broadcasts and prepares a 60-second SMS countdown. Tapping the WeChat button sends a
 * WeChat auth request. An "authlogin" broadcast hands its code to wxlogin, which either stores the
 * session and calls myGovGroups to choose TopHomeActivity or MainActivity, or, on any error, opens
 * LoginBindPhoneActivity with the code. The static homeinstance lets that bind screen close this
 * one once it logs in.
 */
package com.galbetor.anxuewang.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.MainActivity;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.JGListBean;
import com.galbetor.anxuewang.bean.LoginBean;
import com.galbetor.anxuewang.dialog.DialogUitl;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.utils.Util;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;

public class LoginHomeActivity extends BaseActivity {
    @BindView(R.id.tv_pass)
    TextView tv_pass;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_send)
    TextView tv_send;
    /**
     * The WeChat button field is bound to R.id.tv_login, and the click switch matches it under
     * that id.
     */
    @BindView(R.id.tv_login)
    LinearLayout img_wx;
    CApplication cApplication;
    @BindView(R.id.tv_check)
    TextView tv_check;

    /**
     * Set to the newest instance in onCreate and never cleared here; LoginBindPhoneActivity reads
     * it to finish this screen.
     */
    public static LoginHomeActivity homeinstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeinstance=LoginHomeActivity.this;
        cApplication= (CApplication) getApplication();
        // bind must run before initView and initEvent, which use the bound fields directly.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    CountDownTimer timer;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_loginhome;
    }
    Drawable drawable1,drawable2;
    @Override
    public void initView() {
        // drawable1 is shown on tv_check while isTrue is false, and drawable2 while it is true.
        drawable1=getResources().getDrawable(R.mipmap.radio);
        drawable2=getResources().getDrawable(R.mipmap.radio_correct);
        // The agreement dialog is requested on every creation; a confirm content of "true" only
        // dismisses it, and any other content finishes the activity.
        DialogUitl.showDialogXieyi(this, new DialogUitl.SimpleCallback() {
            @Override
            public void onConfirmClick(Dialog dialog, String content) {
                if (content.equals("true")){
                    dialog.dismiss();
                }else {
                    finish();
                }
            }
        });
        cApplication.removeALLActivity1();
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("authlogin");
        // RECEIVER_NOT_EXPORTED stops other apps from delivering "authlogin" to this receiver on
        // API 33 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiveBroadCast, intentfilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Below 33 only senders holding the app's signature permission reach it.
            registerReceiver(receiveBroadCast, intentfilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        tv_pass.setVisibility(View.GONE);
        // Same 60-second, 1-second-tick countdown as the bind screen: l/1000 truncates, so 30,999
        // ms shows 30. onFinish makes tv_send clickable again.
        timer=new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long l) {
                tv_send.setText("倒计时"+l/1000+"秒");
            }

            @Override
            public void onFinish() {
                tv_send.setClickable(true);
                tv_send.setText("重新发送");
            }
        };
    }

    @Override
    public void initEvent() {
        tv_pass.setOnClickListener(listener);
        tv_send.setOnClickListener(listener);
        tv_phone.setOnClickListener(listener);
        tv_xieyi.setOnClickListener(listener);
        img_wx.setOnClickListener(listener);
        tv_check.setOnClickListener(listener);
    }
/**
 * Holds the first group's id from the last successful myGovGroups call; starts empty.
 */
String govGroupId="";
    /**
     * State of the agreement checkbox; starts unchecked and gates both the WeChat and the phone
     * login buttons.
     */
    boolean isTrue=false;
    OnClickFastListener listener=new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()){
                case R.id.tv_check:
                    if (isTrue){
                        isTrue=false;
                        tv_check.setCompoundDrawablesWithIntrinsicBounds(drawable1,null,null,null);
                    }else {
                        isTrue=true;
                        tv_check.setCompoundDrawablesWithIntrinsicBounds(drawable2,null,null,null);
                    }
                    break;
                // The WeChat API object is created on the first tap and kept in the static
                // CApplication.api for reuse. The request asks for the snsapi_userinfo scope with
                // a fixed state value, and nothing in this class compares that state on return.
                case R.id.tv_login:
                    if (isTrue){
                        if (CApplication.api == null) {
                            CApplication.api = WXAPIFactory.createWXAPI(LoginHomeActivity.this, Config.APP_ID, false);
                        }
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wx_login_app";
                        CApplication.api.sendReq(req);
                    }else {
                        showTextToast("请阅读并勾选用户隐私协议");
                    }
                    break;
                case R.id.tv_xieyi:
                    startActivity(new Intent(LoginHomeActivity.this,XieYiActivity.class).putExtra("type","2"));
                    break;
                case R.id.tv_pass:
                    startActivity(new Intent(LoginHomeActivity.this,LoginPassActivity.class));
                    break;
                case R.id.tv_phone:
                    if (isTrue){
                        startActivity(new Intent(LoginHomeActivity.this,LoginActivity.class));
                    }else {
                        showTextToast("请阅读并勾选用户隐私协议");
                    }

                    break;
                // Validation runs in order: empty phone first, then the isPhone format. Only a
                // phone passing both disables the button before the request, and sendSms makes it
                // clickable again unless the server answers "true".
                case R.id.tv_send:
                    String phone=et_phone.getText().toString().trim();
                    if (phone.length()<=0){
                        showTextToast("请输入手机号");
                        return;
                    }
                    if (!isPhone(phone)){
                        showTextToast("手机号格式错误");
                        return;
                    }
                    tv_send.setClickable(false);
                    sendSms(phone);
                    break;
            }
        }
    };
/**
 * Phone-only SMS login: app is "APPSMS@<phone>" without a WeChat code, for example
 * "APPSMS@13800000000". On success it stores the session as wxlogin does, but goes straight to
 * MainActivity without a group lookup.
 */
public void login(String phone,String code){
    HashMap<String,String> parm=new HashMap<>();
    parm.put("app","APPSMS@"+phone);
    parm.put("code",code);
    OkHttp.post(Config.logincode).add(parm).add(Config.key).buildParm(new HttpCallBack<String>() {
        @Override
        public void success(String t) {
            LoginBean loginBean=new Gson().fromJson(t,LoginBean.class);
            cApplication.setAuthorization("Bearer "+loginBean.getAccess_token());
            cApplication.setRefresh_Token(loginBean.getRefresh_token());
            cApplication.setName(""+loginBean.getName());
            cApplication.setPhone(""+loginBean.getPhone());
            cApplication.setLogin(true);
            showTextToast("登录成功");
            startActivity(new Intent(LoginHomeActivity.this,MainActivity.class));
            finish();
        }

        @Override
        public void error(String msg) {
            showTextToast(msg);
        }
    });
}
    public void sendSms(String phone){
        HashMap<String,String> parm=new HashMap<>();
        parm.put("randomStr", Util.getDateTimeToString());
        OkHttp.get(Config.autoRegLoginMsg+"/"+phone).add(parm).add(Config.key).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String t) {
                // A body of exactly "true" keeps the button disabled while the countdown runs. Any
                // other body, or an error, makes it clickable again at once.
                if (t.equals("true")){
                    tv_send.setClickable(false);
                    timer.start();
                }else {
                    tv_send.setClickable(true);
                }
            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
                tv_send.setClickable(true);
            }
        });
    }
    // Receives the WeChat auth code and logs in with it
    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "code" extra passes null to wxlogin, which sends it as "APPMWX@null".
            if (intent != null) {
                String code = intent.getStringExtra("code");
                wxlogin(code);
            }
        }
    }
ReceiveBroadCast receiveBroadCast;

    /**
     * Posts app "APPMWX@<code>" to Config.social, so code abc gives "APPMWX@abc".
     */
    public void wxlogin(String code) {
        HashMap<String, String> parm = new HashMap<>();
        parm.put("app", "APPMWX@" + code);
        OkHttp.post(Config.social).add(parm).add(Config.key).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String t) {
                LoginBean loginBean = new Gson().fromJson(t, LoginBean.class);
                // The Bearer value must be saved before myGovGroups, whose GET attaches
                // cApplication.getAuthorization(). Concatenating with "" turns a null name or
                // phone into "null".
                cApplication.setAuthorization("Bearer " + loginBean.getAccess_token());
                cApplication.setRefresh_Token(loginBean.getRefresh_token());
                cApplication.setName("" + loginBean.getName());
                cApplication.setPhone("" + loginBean.getPhone());
                cApplication.setLogin(true);
                myGovGroups();
            }

            @Override
            public void error(String msg) {
                // No account linked yet: ask the user to bind a phone number
                startActivity(new Intent(LoginHomeActivity.this, LoginBindPhoneActivity.class).putExtra("wxcode", code));
            }
        });
    }

    public void myGovGroups() {
        HashMap<String, String> parm = new HashMap<>();
        OkHttp.get(Config.myGovGroups).add(parm).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {

            @Override
            public void success(String t) {
                // Unlike the bind screen's version, success here finishes only this screen and
                // also records the chosen id in govGroupId; a null or empty list goes to
                // MainActivity.
                List<JGListBean> listBeans = JSON.parseArray(t, JGListBean.class);
                if (listBeans != null && listBeans.size() > 0) {
                    govGroupId = "" + listBeans.get(0).getId();
                    startActivity(new Intent(LoginHomeActivity.this, TopHomeActivity.class).putExtra("govGroupId", govGroupId));
                } else {
                    startActivity(new Intent(LoginHomeActivity.this, MainActivity.class));
                }
                showTextToast("登录成功");
                finish();
            }

            @Override
            public void error(String msg) {
                // Only a message equal to "404" opens MainActivity, and this screen stays open
                // underneath; other errors show their message.
                if (msg.equals("404")) {
                    startActivity(new Intent(LoginHomeActivity.this, MainActivity.class));
                } else {
                    showTextToast(msg);
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(receiveBroadCast);
    }

    @Override
    public void initDatas() {
    }
    /**
     * Matches exactly 11 digits beginning with 1: "13800000000" passes, while "1380000000" (10
     * digits) and "23800000000" fail.
     */
    public boolean isPhone(String tel) {
        return tel.matches("^(1)\\d{10}$");
    }
}
