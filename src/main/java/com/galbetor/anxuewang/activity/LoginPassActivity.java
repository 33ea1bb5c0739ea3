/*
 * Phone-and-password login screen. A shared fast-click listener on the back and login views checks
 * both fields, then login joins phone, password and the current time into one string, encrypts it
 * with AES and posts it as JSON. On success the reply is parsed into LoginBean, the tokens, name
 * and phone are stored on CApplication, the login flag is set, and any open LoginActivity or
 * LoginHomeActivity is finished along with this screen. ButterKnife.bind must run before
 * initEvent, because initEvent uses the bound views.
 */
package com.galbetor.anxuewang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.LoginBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.AES;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;

import java.util.HashMap;

public class LoginPassActivity extends BaseActivity {
    CApplication cApplication;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.et_phone)
    EditText et_phone;

    /**
     * Both views share this listener and are told apart by id in onFastClick.
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_login:
                    // Input is trimmed, so a field holding only spaces counts as empty and stops
                    // the request with a toast.
                    String phone = et_phone.getText().toString().trim();
                    if(phone.length()<=0){
                        showTextToast("请输入手机号");
                        return;
                    }
                    String password = et_pass.getText().toString().trim();
                    if(password.length()<=0){
                        showTextToast("请输入验证码");
                        return;
                    }
                    login(phone,password);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        // Binding must come before initEvent, which calls setOnClickListener on the bound fields.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_login.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
    }

    public void login(String phone,String password) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Parts are joined with "=#="; for phone "p1", password "pw" and time t the value is
        // "p1=#=pw=#=t".
        String loginValue = phone+"=#="+password+"=#="+System.currentTimeMillis();
        AES aes = new AES();
        // The encrypted value is prefixed with "APPUSER@" and sent under the key app.
        map.put("app", "APPUSER@"+aes.encrypt(loginValue.getBytes()));
        OkHttp.post(Config.loginpass)
                .add(map)
                .add(Config.key)
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String obj) {
                        LoginBean loginBean = new Gson().fromJson(obj, LoginBean.class);
                        // Stored with the "Bearer " prefix so other screens can pass
                        // getAuthorization straight into their requests, as LoginInvalidActivity
                        // and MessageActivity do.
                        cApplication.setAuthorization("Bearer " + loginBean.getAccess_token());
                        cApplication.setRefresh_Token(loginBean.getRefresh_token());
                        // Concatenating with "" turns a null name or phone into the text "null"
                        // instead of passing null.
                        cApplication.setName(""+loginBean.getName());
                        cApplication.setPhone(""+loginBean.getPhone());
                        showTextToast("登录成功");
                        cApplication.setLogin(true);
                        // The static instance fields are checked for null because those screens
                        // may not be open; finishing them keeps back navigation from returning to
                        // the login flow.
                        if(LoginActivity.instance != null){
                            LoginActivity.instance.finish();
                        }
                        if(LoginHomeActivity.homeinstance != null){
                            LoginHomeActivity.homeinstance.finish();
                        }
                        finish();
                    }

                    @Override
                    public void error(String string) {
                        showTextToast(string);
                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_loginpass;
    }

}
