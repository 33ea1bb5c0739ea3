/*
 * Shows a ranking menu with three translucent entries and a back button, all handled by one click
 * listener. Two entries open ranking screens directly. The daily-answer entry first asks the
 * server for the company status through cpmpanyStatus and opens TopDayActivity only when that
 * status is "2". onCreate binds the views before initView and initEvent touch them.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.CompanyBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;

import java.util.HashMap;

public class TopActivity extends BaseActivity {
    LinearLayout ll_back;
    LinearLayout ll_qiye;
    LinearLayout ll_dati;
    LinearLayout ll_daydati;
    CApplication cApplication;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_top;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        cApplication = (CApplication) getApplication();
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        // An alpha of 50 out of 255 makes the three entry backgrounds mostly transparent.
        ll_qiye.getBackground().setAlpha(50);
        ll_dati.getBackground().setAlpha(50);
        ll_daydati.getBackground().setAlpha(50);
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        ll_qiye.setOnClickListener(listener);
        ll_dati.setOnClickListener(listener);
        ll_daydati.setOnClickListener(listener);
    }

    /**
     * Nothing is loaded up front; the only request happens when ll_daydati is tapped.
     */
    @Override
    public void initDatas() {
    }

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View view) {
            switch (view.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.ll_qiye:
                    startActivity(new Intent(TopActivity.this, TopQiyeActivity.class));
                    break;
                case R.id.ll_dati:
                    startActivity(new Intent(TopActivity.this, TopDaTiActivity.class));
                    break;
                case R.id.ll_daydati:
                    cpmpanyStatus();
                    break;
            }
        }
    };


    /**
     * 查询企业状态，状态为2时进入每日答题排行
     */
    public void cpmpanyStatus() {
        // The map stays empty, so the request carries only the authorization added next.
        HashMap<String, String> map = new HashMap<>();
        OkHttp.get(Config.cpmpanyStatus).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String s) {
                CompanyBean companyBean = new Gson().fromJson(s, CompanyBean.class);
                String status = companyBean.getStatu();
                String message = companyBean.getMessage();
                // Only status "2" opens TopDayActivity; "3", any other value and null all fall
                // through to a toast with the server's message.
                if (status != null &&(status.equals("2"))) {
                    startActivity(new Intent(TopActivity.this,TopDayActivity.class));
                }else if (status != null &&(status.equals("3"))) {
                    showTextToast(message);
                }else {
                    showTextToast(message);
                }
            }

            @Override
            public void error(String s) {
                showTextToast(s);
            }
        });
    }
}
