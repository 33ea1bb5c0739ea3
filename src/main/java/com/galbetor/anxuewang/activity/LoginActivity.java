/*
 * Runs the login screen, where a user signs in with a phone number and SMS code or through WeChat
 * authorization. Every click goes through one listener, which checks the agreement checkbox and
 * the inputs before calling sendSms or login. The WeChat code comes back as an "authlogin"
 * broadcast to ReceiveBroadCast, which passes it to wxlogin. Both sign-in paths store the token
 * and user details in CApplication and then call myGovGroups. myGovGroups picks the next screen
 * from the first group returned and closes this one.
 */
package com.galbetor.anxuewang.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.MainActivity;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.JGListBean;
import com.galbetor.anxuewang.bean.LoginBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.utils.Util;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;

public class LoginActivity extends BaseActivity {
    /**
     * Assigned in onCreate, so it points at the most recently created login screen.
     */
    public static LoginActivity instance = null;
    LinearLayout ll_back;
    TextView tv_title;
    TextView tv_pass;
    TextView tv_send;
    TextView tv_login;
    EditText et_pass;
    EditText et_phone;
    TextView tv_xieyi;
    ImageView img_wx;
    TextView tv_check;
    /**
     * Agreement checkbox state: it starts false, tv_check toggles it, and both the SMS login and
     * the WeChat button refuse to proceed while it is false.
     */
    boolean isTrue = false;
    /**
     * Holds the first group's id from myGovGroups, passed on to TopHomeActivity.
     */
    String govGroupId;
    CApplication cApplication;
    ReceiveBroadCast receiveBroadCast;
    /**
     * drawable1 is the unchecked radio image and drawable2 the checked one, swapped onto tv_check.
     */
    Drawable drawable1, drawable2;
    /**
     * 60-second countdown started only after the server confirms the SMS was sent.
     */
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        cApplication = (CApplication) getApplication();
        // Binding must happen before initView and initEvent, since both use the view fields that
        // stay null until ButterKnife assigns them.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        drawable1 = getResources().getDrawable(R.mipmap.radio);
        drawable2 = getResources().getDrawable(R.mipmap.radio_correct);
        cApplication.removeALLActivity1();
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("authlogin");
        // From API 33 a runtime receiver must declare whether it is exported. NOT_EXPORTED limits
        // "authlogin" to broadcasts sent from inside this app; below 33 the signature permission does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiveBroadCast, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiveBroadCast, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }

        tv_pass.setVisibility(View.GONE);

        // Runs 60000 ms and ticks every 1000 ms; for example, a tick with 59000 ms left shows 59,
        // and integer division rounds a tick at 58990 ms down to 58.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                tv_send.setText("倒计时" + (l / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                // tv_send stays unclickable for the whole countdown and is re-enabled only here,
                // so a new code can then be requested.
                tv_send.setClickable(true);
                tv_send.setText("重新发送");
            }
        };

        et_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only changes the button's look: "123" keeps the light background and "1234"
                // switches to the round one, while a click still accepts any non-empty code.
                if (charSequence.toString().length() > 3) {
                    tv_login.setBackground(getResources().getDrawable(R.drawable.round));
                } else {
                    tv_login.setBackground(getResources().getDrawable(R.drawable.circle_bg_qianmaincolor_5));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_pass.setOnClickListener(listener);
        tv_send.setOnClickListener(listener);
        tv_login.setOnClickListener(listener);
        tv_xieyi.setOnClickListener(listener);
        img_wx.setOnClickListener(listener);
        tv_check.setOnClickListener(listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        unregisterReceiver(receiveBroadCast);
    }

    @Override
    public void initDatas() {

    }

    /**
     * One listener dispatches on view id; each validation failure returns early and leaves the
     * clicked view clickable.
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View view) {
            switch (view.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_check:
                    // Each tap flips the flag and shows the matching radio image on the left of
                    // the text.
                    if (isTrue) {
                        isTrue = false;
                        tv_check.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                    } else {
                        isTrue = true;
                        tv_check.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                    }
                    break;
                case R.id.tv_pass:
                    startActivity(new Intent(LoginActivity.this, LoginPassActivity.class));
                    break;
                case R.id.tv_send:
                    String sphone = et_phone.getText().toString().trim();
                    // Emptiness is checked before format, so a blank field gets its own message.
                    if (sphone.length() <= 0) {
                        showTextToast("请输入手机号");
                        return;
                    }
                    if (!isPhone(sphone)) {
                        showTextToast("手机号格式错误");
                        return;
                    }
                    // Disabled before the request so repeated taps can't send twice; sendSms
                    // re-enables it on any failure.
                    tv_send.setClickable(false);
                    sendSms(sphone);
                    break;
                case R.id.tv_login:
                    // Checks run in the order agreement, phone, code; here the phone is only
                    // checked for being non-empty, not for its format.
                    if (!isTrue) {
                        showTextToast("请阅读并勾选用户隐私协议");
                        return;
                    }
                    String phone = et_phone.getText().toString().trim();
                    if (phone.length() <= 0) {
                        showTextToast("请输入手机号");
                        return;
                    }

                    String pass = et_pass.getText().toString().trim();
                    if (pass.length() <= 0) {
                        showTextToast("请输入验证码");
                        return;
                    }
                    // Stays disabled until login's success or error callback re-enables it.
                    tv_login.setClickable(false);
                    login(phone, pass);
                    break;
                case R.id.tv_xieyi:
                    startActivity(new Intent(LoginActivity.this, XieYiActivity.class).putExtra("type", "2"));
                    break;
                case R.id.img_wx:
                    if (!isTrue) {
                        showTextToast("请阅读并勾选用户隐私协议");
                        return;
                    }
                    // Creates the shared WeChat API object on first use; the auth result does not
                    // come back here but through the "authlogin" broadcast.
                    if (CApplication.api == null) {
                        CApplication.api = WXAPIFactory.createWXAPI(LoginActivity.this, Config.APP_ID, false);
                    }
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wx_login_duzun";
                    CApplication.api.sendReq(req);
                    break;

            }

        }
    };

    /**
     * Sends the phone number with an "APPSMS@" prefix as "app", so 13800000000 becomes
     * "APPSMS@13800000000", along with the code. On success it stores the session and continues
     * with myGovGroups.
     */
    public void login(String phone, String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("app", "APPSMS@" + phone);
        params.put("code", code);
        OkHttp.post(Config.logincode).add(params).add(Config.key).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String msg) {
                tv_login.setClickable(true);
                Gson gson = new Gson();
                LoginBean bean = gson.fromJson(msg, LoginBean.class);
                // The stored value already carries the "Bearer " prefix, and myGovGroups sends it
                // unchanged.
                cApplication.setAuthorization("Bearer " + bean.getAccess_token());
                cApplication.setRefresh_Token(bean.getRefresh_token());
                // Concatenating with "" turns a null name or phone into the text "null" rather
                // than null.
                cApplication.setName("" + bean.getName());
                cApplication.setPhone("" + bean.getPhone());
                cApplication.setLogin(true);
                myGovGroups();
            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
                tv_login.setClickable(true);
            }
        });
    }

    public void myGovGroups() {
        HashMap<String, String> params = new HashMap<>();

        // This reads the Authorization set in the login callbacks, so it only works after one of
        // them has stored a token.
        OkHttp.get(Config.myGovGroups).add(params).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String msg) {
                List<JGListBean> list = JSON.parseArray(msg, JGListBean.class);
                // An empty or null list goes to MainActivity; otherwise only the first group's id
                // is used.
                if (list == null || list.size() <= 0) {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                } else {
                    govGroupId = "" + list.get(0).getId();
                    startActivity(new Intent(LoginActivity.this, TopHomeActivity.class).putExtra("govGroupId", govGroupId));
                }
                // The start screen and this screen are both closed, so Back from the next screen
                // does not return to login.
                if (LoginHomeActivity.homeinstance != null) {
                    LoginHomeActivity.homeinstance.finish();
                }
                finish();
            }

            @Override
            public void error(String msg) {
                // Only a "404" error still enters MainActivity, and this screen stays open behind
                // it. Any other error shows its message and leaves the user here with the login
                // already stored.
                if (msg.equals("404")) {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                } else {
                    showTextToast(msg);
                }
            }
        });
    }

    public void sendSms(String phone) {
        HashMap<String, String> params = new HashMap<>();
        // Adds the current date-time string from Util as "randomStr", and the phone number is
        // appended as a path segment.
        params.put("randomStr", Util.getDateTimeToString());
        OkHttp.get(Config.autoRegLoginMsg + "/" + phone).add(params).add(Config.key).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String msg) {
                // Only a body of exactly "true" starts the countdown; any other body re-enables
                // the button silently, with no message.
                if (msg.equals("true")) {
                    tv_send.setClickable(false);
                    timer.start();
                } else {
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

    /**
     * Sends the WeChat code with an "APPMWX@" prefix. A successful reply is handled the same way
     * as in login, and unlike login this path does not change tv_login.
     */
    public void wxlogin(String code) {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("app", "APPMWX@" + code);
        OkHttp.post(Config.social).add(parms).add(Config.key).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String msg) {
                Gson gson = new Gson();
                LoginBean bean = gson.fromJson(msg, LoginBean.class);
                cApplication.setAuthorization("Bearer " + bean.getAccess_token());
                cApplication.setRefresh_Token(bean.getRefresh_token());
                cApplication.setName("" + bean.getName());
                cApplication.setPhone("" + bean.getPhone());
                cApplication.setLogin(true);
                myGovGroups();
            }

            @Override
            public void error(String msg) {
                // Any error opens LoginBindPhoneActivity with the same WeChat code, and this
                // screen stays open behind it.
                startActivity(new Intent(LoginActivity.this, LoginBindPhoneActivity.class).putExtra("wxcode", code));
            }
        });
    }

    public boolean isPhone(String phone) {
        // Accepts exactly 11 digits starting with 1: "13800000000" passes, while "1380000000" (10
        // digits) and "23800000000" fail.
        String regex = "^(1)\\d{10}$";
        return phone.matches(regex);
    }

    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a null intent is skipped; the "code" extra is passed to wxlogin as read.
            if (intent != null) {
                String code = intent.getStringExtra("code");
                wxlogin(code);
            }
        }
    }
}
