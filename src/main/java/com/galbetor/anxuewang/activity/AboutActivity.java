/*
 * Shows the app title and installed version and sends each row to its screen. All views are bound
 * in onCreate before the init methods run, and one click listener dispatches on the view id.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.utils.OnClickFastListener;

/**
 * About the app: logo, name and installed version, with rows to check for an update and to read
 * the service agreement (XieYiActivity type "1") or the privacy policy (type "2").
 */
public class AboutActivity extends BaseActivity {
    LinearLayout ll_back;
    TextView tv_title;
    TextView tv_version;
    LinearLayout ll_update;
    LinearLayout ll_sev;
    LinearLayout ll_yinsi;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up here rather than in initView, so they already exist when initView
        // sets the title.
        ll_back = findViewById(R.id.ll_back);
        tv_title = findViewById(R.id.tv_title);
        tv_version = findViewById(R.id.tv_version);
        ll_update = findViewById(R.id.ll_update);
        ll_sev = findViewById(R.id.ll_sev);
        ll_yinsi = findViewById(R.id.ll_yinsi);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        tv_title.setText("关于我们");
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        ll_update.setOnClickListener(listener);
        ll_sev.setOnClickListener(listener);
        ll_yinsi.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        try {
            // Reads this app's own package info with flags 0. For example, a versionName of 2.1.0
            // is shown as "当前版本：V2.1.0".
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // A missing versionName leaves the layout's default text in place.
            if (info.versionName != null) {
                tv_version.setText("当前版本：V" + info.versionName);
            }
        } catch (Exception e) {
            // A lookup failure is only logged, and the version text stays as laid out.
            e.printStackTrace();
        }
    }

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            // Ids not listed here fall through and do nothing.
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.ll_update:
                    // UpdateAppActivity asks the server itself; it closes at once when the app is
                    // up to date, otherwise it offers the download.
                    startActivity(new Intent(AboutActivity.this, UpdateAppActivity.class));
                    break;
                case R.id.ll_sev:
                    // The type extra is put as a String, so XieYiActivity has to read it as a
                    // String.
                    startActivity(new Intent(AboutActivity.this, XieYiActivity.class).putExtra("type", "1"));
                    break;
                case R.id.ll_yinsi:
                    startActivity(new Intent(AboutActivity.this, XieYiActivity.class).putExtra("type", "2"));
                    break;
            }
        }
    };
}
