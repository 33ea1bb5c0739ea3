/*
 * Shows a loading dialog over a blocking screen that closes itself five seconds later. It
 * registers itself with the application on creation, ignores a first back press, and dismisses the
 * dialog when destroyed so the dialog does not outlive the screen.
 */
package com.galbetor.anxuewang.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.dialog.DialogUitl;

public class LoadingActivity extends BaseActivity implements View.OnClickListener {

    CApplication cApplication;
    Dialog dialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_loading;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        cApplication.addActivityLoading(this);
        dialog = DialogUitl.loadingDialog(this);
        dialog.show();
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        //5 秒后关闭加载页
        handler.sendEmptyMessageDelayed(0,5000);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            finish();
        }
    };

    @Override
    public void initEvent() {

    }

    @Override
    public void initDatas() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog was shown in onCreate, so it is dismissed here along with the activity.
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
