/*
 * Settings screen that binds its views, shows the current image cache size, and routes taps to
 * logout, cache clearing, back navigation or one of two agreement pages. onCreate binds the views
 * before initView, initEvent and initDatas run, because all three touch bound fields. Logout sends
 * a request through OkHttp.del and wipes the login state kept in CApplication only when that
 * request succeeds.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.GlideCatchUtil;
import com.galbetor.anxuewang.utils.OnClickFastListener;

import java.util.HashMap;

/**
 * 个人设置
 */
public class SettingActivity extends BaseActivity {

    /**
     * Application object cast in onCreate; it holds the login and authorization state that logout
     * reads and clears.
     */
    CApplication cApplication;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_out)
    TextView tv_out;
    @BindView(R.id.tv_huancun)
    TextView tv_huancun;
    @BindView(R.id.ll_sev)
    LinearLayout ll_sev;
    @BindView(R.id.ll_yinsi)
    LinearLayout ll_yinsi;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        // Must run before initView, which writes tv_title, and before initEvent, which attaches
        // the listener to bound views; otherwise those fields are still null.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        tv_title.setText("设置");
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_out.setOnClickListener(listener);
        tv_huancun.setOnClickListener(listener);
        ll_yinsi.setOnClickListener(listener);
        ll_sev.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        tv_huancun.setText(GlideCatchUtil.getInstance().getCacheSize());
    }

    /**
     * One listener is shared by all five clickable views and dispatches on the view id.
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View view) {
            switch (view.getId()) {
                case R.id.tv_out:
                    logout();
                    break;
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_huancun:
                    showTextToast("正在清除");
                    GlideCatchUtil.getInstance().clearCacheDiskSelf();
                    // The 1000 ms delay gives the clear a head start before the handler re-reads
                    // the size; the handler never checks the message's what value of 0.
                    handler.sendEmptyMessageDelayed(0, 1000);
                    break;
                case R.id.ll_yinsi:
                    // Both agreement rows open XieYiActivity and differ only in the type extra:
                    // "2" here, "1" for ll_sev.
                    startActivity(new Intent(SettingActivity.this, XieYiActivity.class)
                            .putExtra("type", "2"));
                    break;
                case R.id.ll_sev:
                    startActivity(new Intent(SettingActivity.this, XieYiActivity.class)
                            .putExtra("type", "1"));
                    break;
            }
        }
    };


    /**
     * 退出登录
     */
    public void logout() {
        // The parameter map stays empty; the request carries only the authorization value from
        // CApplication.
        HashMap<String, String> map = new HashMap<>();
        //拼接参数
        OkHttp.del(Config.logout)
                .add(map)
                .add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                // On success the login flag is cleared and the authorization and stored home data
                // strings are set to empty. The open activities are then removed through
                // removeALLActivity_ and the login screen is started.
                cApplication.setLogin(false);
                cApplication.setAuthorization("");
                cApplication.setData1("");
                cApplication.setHomeNew("");
                cApplication.setHomeNew1("");
                cApplication.setHomeNew2("");
                showTextToast("退出成功");
                cApplication.removeALLActivity_();
                startActivity(new Intent(SettingActivity.this, LoginHomeActivity.class));
            }

            @Override
            public void error(String err) {
                showTextToast(err);
            }
        });

    }


    /**
     * Handles every message the same way: it toasts completion and refreshes the tv_huancun label
     * with the size reported after clearing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showTextToast("操作成功");
            tv_huancun.setText(GlideCatchUtil.getInstance().getCacheSize());
        }
    };


}
