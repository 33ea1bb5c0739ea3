/*
 * Password-change screen whose layout comes from getLayoutResId. onCreate binds the views, then
 * initView sets the title and shows the action label in the main colour. Only the back row reacts
 * to taps, closing the screen, and initDatas loads nothing.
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

public class PasswordActivity extends BaseActivity {
    LinearLayout ll_back;
    TextView tv_title;
    TextView tv_clear;
    CApplication cApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        // Binding needs the layout's views to be present already, since every lookup is required.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        tv_title.setText("修改密码");
        tv_clear.setText("保存");
        tv_clear.setVisibility(View.VISIBLE);
        tv_clear.setTextColor(getResources().getColor(R.color.mainco));
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_password;
    }

    @Override
    public void initDatas() {

    }

    /**
     * Dispatches on the clicked view's id; only ll_back is registered, and it finishes the
     * activity.
     */
    OnClickFastListener listener = new OnClickFastListener() {

        @Override
        public void onFastClick(View v) {
            int id = v.getId();
            if (id == R.id.ll_back) {
                PasswordActivity.this.finish();
            }
        }
    };
}
