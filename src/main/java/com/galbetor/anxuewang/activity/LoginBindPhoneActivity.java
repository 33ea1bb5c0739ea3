/*
 * Second step of a WeChat sign-in: the screen receives a WeChat code from its Intent, lets the
 * user request an SMS code for a phone number, and submits phone, SMS code and WeChat code
 * together. sendSms starts a 60-second countdown on the send button once the server answers
 * "true". login stores the returned tokens and profile in CApplication, then calls myGovGroups,
 * which uses the stored authorization to pick the next screen. A successful group lookup closes
 * both the login home screen and this one.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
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
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.utils.Util;

import java.util.HashMap;
import java.util.List;

public class LoginBindPhoneActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_clear)
    TextView tv_clear;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_send)
    TextView tv_send;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    CApplication cApplication;
    /**
     * WeChat auth code from the "wxcode" extra; stays null if the activity was started without an
     * Intent or without that extra.
     */
    String wxcode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication= (CApplication) getApplication();
        cApplication.addActivity1(this);
        // Binding must come before initView and initEvent, which dereference the bound views.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_loginbindphone;
    }

    @Override
    public void initView() {
        Intent i = getIntent();
        if (i != null){
            wxcode=i.getStringExtra("wxcode");
        }
        // Counts down 60 seconds in 1-second ticks; l is the remaining milliseconds and integer
        // division drops the fraction, so a tick at 59,400 ms shows 59. onFinish makes the send
        // button clickable again after sendSms disabled it.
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
        ll_back.setOnClickListener(listener);
        tv_send.setOnClickListener(listener);
        tv_clear.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {


    }
    CountDownTimer timer;
    /**
     * Dispatches clicks by view id; ids without a case are ignored.
     */
    OnClickFastListener listener=new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()){
                case R.id.tv_submit:
                    // Both fields are only trimmed and checked for emptiness; unlike
                    // LoginHomeActivity, no isPhone format check runs here.
                    String phone=et_phone.getText().toString().trim();
                    if (phone.length()<=0){
                        showTextToast("请输入手机号");
                        return;
                    }
                    String code=et_code.getText().toString().trim();
                    if (code.length()<=0){
                        showTextToast("请输入验证码");
                        return;
                    }
                    login(phone,code);
                    break;
                case R.id.tv_send:
                    // Sending needs only a non-empty phone; the button is not disabled until the
                    // server confirms the SMS.
                    String t=et_phone.getText().toString().trim();
                    if (t.length()<=0){
                        showTextToast("请输入手机号");
                        return;
                    }
                    sendSms(t);
                    break;

                case R.id.ll_back:
                    finish();
                    break;
            }
        }
    };
/**
 * Posts to Config.logincode with app set to "APPSMS@<phone>@<wxcode>", so phone 13800000000 and
 * wxcode abc give "APPSMS@13800000000@abc". A null wxcode is concatenated as the text "null".
 */
public void login(String phone,String code){
    HashMap<String,String> parm=new HashMap<>();
    // Binds the phone number to the pending WeChat login code
    parm.put("app","APPSMS@"+phone+"@"+wxcode);
    parm.put("code",code);
    OkHttp.post(Config.logincode).add(parm).add(Config.key).buildParm(new HttpCallBack<String>() {
        @Override
        public void success(String t) {
            LoginBean loginBean=new Gson().fromJson(t,LoginBean.class);
            // The authorization must be stored before myGovGroups runs, because that request sends
            // cApplication.getAuthorization(). Concatenating with "" turns a null name or phone
            // into the string "null".
            cApplication.setAuthorization("Bearer "+loginBean.getAccess_token());
            cApplication.setRefresh_Token(loginBean.getRefresh_token());
            cApplication.setName(""+loginBean.getName());
            cApplication.setPhone(""+loginBean.getPhone());
            cApplication.setLogin(true);
            myGovGroups();
        }

        @Override
        public void error(String msg) {
            showTextToast(msg);
        }
    });
}
    public void myGovGroups(){
        HashMap<String, String> parm = new HashMap<>();
        // GET on Config.myGovGroups with an empty parameter map, to which the stored Bearer
        // authorization is added.
        OkHttp.get(Config.myGovGroups).add(parm).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {

            @Override
            public void success(String t) {
                List<JGListBean> listBeans = JSON.parseArray(t, JGListBean.class);
                // A non-empty list routes to TopHomeActivity with the first group's id as
                // "govGroupId"; a null or empty list routes to MainActivity. Groups with ids 7 and
                // 9 pass "7".
                if (listBeans != null && listBeans.size() > 0) {
                    String govGroupId = "" + listBeans.get(0).getId();
                    startActivity(new Intent(LoginBindPhoneActivity.this, TopHomeActivity.class).putExtra("govGroupId", govGroupId));
                } else {
                    startActivity(new Intent(LoginBindPhoneActivity.this, MainActivity.class));
                }
                showTextToast("登录成功");
                // homeinstance is set only in LoginHomeActivity.onCreate, so the null check covers
                // the case where that screen was never created.
                if(LoginHomeActivity.homeinstance!=null){
                    LoginHomeActivity.homeinstance.finish();
                }
                cApplication.removeALLActivity_();
                finish();
            }

            @Override
            public void error(String msg) {
                // Only "404" leads on; any other error shows its message and leaves the user on
                // this screen.
                if (msg.equals("404")){
                    // The 404 path opens MainActivity but, unlike success, finishes neither this
                    // screen nor the home screen.
                    startActivity(new Intent(LoginBindPhoneActivity.this, MainActivity.class));
                } else {
                    showTextToast(msg);
                }
            }
        });
    }
    /**
     * GET on Config.autoRegLoginMsg + "/" + phone with a randomStr from
     * Util.getDateTimeToString(). Only a body of exactly "true" disables the button and starts the
     * countdown; any other body leaves the button as it was.
     */
    public void sendSms(String phone){
        HashMap<String,String> parm=new HashMap<>();
        parm.put("randomStr",Util.getDateTimeToString());
        OkHttp.get(Config.autoRegLoginMsg+"/"+phone).add(parm).add(Config.key).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String t) {
                if (t.equals("true")){
                    tv_send.setClickable(false);
                    timer.start();
                }
            }

            @Override
            public void error(String msg) {
                // Errors show the message and leave the button clickable, so the user can retry.
                showTextToast(msg);
            }
        });
    }
}
