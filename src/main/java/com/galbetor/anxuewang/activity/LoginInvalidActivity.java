/*
 * Shows a session-expired notice, sends a logout request to the server as soon as the screen is
 * created, and on confirm clears the login state kept in the application object before opening
 * LoginHomeActivity. onCreate runs initView, initEvent and initDatas in that order, so the logout
 * call starts before the user can act. The back key is swallowed, so the confirm button is the
 * usual way out.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;

import java.util.HashMap;

public class LoginInvalidActivity extends BaseActivity implements View.OnClickListener{
    CApplication cApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast is needed because the session fields live on CApplication, and it must be set
        // before initDatas, since logout reads the authorization from it.
        cApplication = (CApplication) getApplication();
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void onClick(View v) {
        // Blanks each session field stored on the application, the token included, so later
        // screens see a logged-out user; removeALLActivity_ is then called on the application
        // before the login home screen opens.
        cApplication.setLogin(false);
        cApplication.setPhone("");
        cApplication.setSex("");
        cApplication.setData1("");
        cApplication.setHomeNew("");
        cApplication.setHomeNew1("");
        cApplication.setHomeNew2("");
        cApplication.setAuthorization("");
        cApplication.removeALLActivity_();
        startActivity(new Intent(LoginInvalidActivity.this, LoginHomeActivity.class));
        finish();
    }

    @Override
    public void initView() {
        ((TextView)findViewById(R.id.content)).setText("登录过期，请重新登录");
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initDatas() {
        // Sends the logout while the old token is still stored; onClick blanks it only later.
        logout();
    }

    public void logout() {
        HashMap<String, String> map = new HashMap<String, String>();
        // DELETE request with an empty parameter map and the stored authorization value; success
        // is ignored and only an error is shown as a toast.
        OkHttp.del(Config.logout)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String obj) {
                    }

                    @Override
                    public void error(String string) {
                        showTextToast(string);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event (repeat count zero) is consumed, and returning true stops the
        // default finish; held-key repeats fall through to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_invalid;
    }

}
