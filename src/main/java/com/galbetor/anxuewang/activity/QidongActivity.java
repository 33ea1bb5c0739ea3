/*
 * Shows the launch screen: a bundled GIF plays once, and a delayed message then opens the main
 * screen, the login screen or the guide according to flags kept in the application object.
 * onCreate binds views before initView because the Glide load targets img_bg; initDatas then
 * starts a token refresh for logged-in users that runs alongside the wait. onStop cancels the
 * pending message and onRestart posts it again, so leaving and returning restarts the full 2800 ms
 * wait.
 */
package com.galbetor.anxuewang.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.MainActivity;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.JGListBean;
import com.galbetor.anxuewang.bean.LoginBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QidongActivity extends Activity {
    CApplication cApplication;
    ImageView img_bg;
    String govGroupId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_qidong);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        this.cApplication=(CApplication)getApplication();
        // Must run before initView, which loads the GIF into img_bg; without it img_bg would still
        // be null.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }
    public void initView() {

        Glide.with(this)
                .asGif()
                .load(R.mipmap.ic_qidong)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure itself; the delayed
                        // message is still sent, so navigation does not depend on the GIF loading.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        resource.setLoopCount(1); //设置循环次数，默认是一直无限循环
                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(img_bg);

        handler.sendEmptyMessageDelayed(0,2800); //发送延迟消息

    }
    /**
     * Anonymous Handler on the main looper; the pending message is removed when the screen stops
     * and sent again if the user returns.
     */
    Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Three-way choice: when isFirst() is true, isLogin() picks MainActivity or
            // LoginHomeActivity; when it is false the guide opens. Each branch calls finish() so
            // Back does not return to this screen.
            if (cApplication.isFirst()){
                //是否登录
                if (cApplication.isLogin()){

                    startActivity(new Intent(QidongActivity.this, MainActivity.class));
                    finish();

                }else{
                    startActivity(new Intent(QidongActivity.this, LoginHomeActivity.class));
                    finish();
                }


            }else{
                startActivity(new Intent(QidongActivity.this,GuideActivity.class));
                finish();
            }

        }
    };

    /**
     * Fetches the user's groups with the stored Authorization header and opens a screen once the
     * reply arrives; both the success and error callbacks end in finish().
     */
    public void myGovGroups(){
        Map<String, String> params=new HashMap<>();
        OkHttp.get(Config.myGovGroups).add(params).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String response) {
                List<JGListBean> list= JSON.parseArray(response, JGListBean.class);
                // Only a non-empty list together with isJG1() leads to TopHomeActivity, carrying
                // the first group's id as a string extra, so id 7 becomes "7"; every other case
                // opens MainActivity.
                if (list!=null && list.size()>0){
                    if (cApplication.isJG1()) {
                        govGroupId=""+list.get(0).getId();
                        startActivity(new Intent(QidongActivity.this, TopHomeActivity.class).putExtra("govGroupId",govGroupId));
                    }else{
                        startActivity(new Intent(QidongActivity.this, MainActivity.class));
                    }
                }else{
                    startActivity(new Intent(QidongActivity.this, MainActivity.class));
                } finish();
            }

            @Override
            public void error(String message) {
                startActivity(new Intent(QidongActivity.this, MainActivity.class));
                finish();
            }
        });

    }


    public void initEvent() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Without this, the message could fire while another app is in front and start the next
        // activity from the background.
        handler.removeMessages(0);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        handler.sendEmptyMessageDelayed(0,2800);
    }
    public void setToken(){
        // The data value in the application object acts as a last-refresh stamp: the token is
        // refreshed only when the string from Util.getDateTimeToString2() differs from it. The
        // stamp is saved before the request goes out, so a failed refresh is not retried until
        // that string changes.
        String str=Util.getDateTimeToString2();
        if (!str.equals(cApplication.getData())){
            cApplication.setData(Util.getDateTimeToString2());
            getCompanyClass();
        }

    }
    public void getCompanyClass(){
        Map<String, String> params=new HashMap<>();
        params.put("refresh_token",cApplication.getRefresh_Token());
        params.put("grant_type","refresh_token");
        params.put("scope","server");
        // Refresh-token grant: the stored refresh token, grant_type and scope go as parameters
        // together with Config.key; on success the new access token is saved with a "Bearer "
        // prefix for later Authorization headers.
        OkHttp.post(Config.token).add(params).add(Config.key).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String response) {
                LoginBean loginBean=new Gson().fromJson(response,LoginBean.class);
                cApplication.setAuthorization("Bearer "+loginBean.getAccess_token());
                cApplication.setRefresh_Token(loginBean.getRefresh_token());
                cApplication.setName(""+loginBean.getName());
                cApplication.setPhone(""+loginBean.getPhone());
            }

            @Override
            public void error(String message) {
            }
        });
    }
    public void initDatas() {
        if (cApplication.isLogin()){
            setToken();
        }
    }


}
