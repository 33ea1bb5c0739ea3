/*
 * Shows a static points explanation screen that sets its title and closes when the back area is
 * tapped. tv_clear and tv_banben are bound but not used here, and initDatas loads nothing.
 * onCreate binds the views before initView and initEvent, which dereference them.
 */
package com.galbetor.anxuewang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.utils.OnClickFastListener;

/**
 *   积分说明页面
 */
public class JifenShuomingActivity extends BaseActivity {
    LinearLayout ll_back;
    TextView tv_title;
    TextView tv_clear;
    TextView tv_banben;


    CApplication cApplication;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_jifenshuoming;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        tv_title.setText("积分说明");

    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
    }
    /**
     * Only ll_back is registered with this listener, so its single case covers every click it
     * receives.
     */
    OnClickFastListener listener = new OnClickFastListener() {

        @Override
        public void onFastClick(View v) {

            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
            }

        }
    };


}
