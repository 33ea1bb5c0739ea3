/*
 * Shows the signed-in user's company membership and lets them join by invite code or leave. On
 * create it binds views, wires the back and submit buttons and asks the server for the membership
 * status. The reply decides which panels are visible and whether the submit button reads "退出企业".
 * Submit then either confirms and posts an exit request, or sends the typed invite code and, if
 * the server accepts it, opens QiYelistActivity with the code and the returned value. Every
 * request carries the authorization taken from CApplication.
 */
package com.galbetor.anxuewang.activity;

import android.app.Dialog;
import android.content.Intent;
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
import com.galbetor.anxuewang.bean.CompanyBean;
import com.galbetor.anxuewang.dialog.DialogUitl;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;

import java.util.HashMap;
import java.util.Map;

public class QiYeActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.ll_statu)
    LinearLayout ll_statu;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.tv_qiye)
    TextView tv_qiye;
    @BindView(R.id.tv_bumen)
    TextView tv_bumen;
    @BindView(R.id.ll_statu2)
    LinearLayout ll_statu2;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    /**
     * This is set in onCreate before any request is built, because every request adds its
     * authorization.
     */
    CApplication cApplication;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qiye;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        cApplication.addActivity1(this);
        cApplication.setIsShow();
        // Binding must run before initView and initEvent, which dereference tv_title, ll_back and
        // tv_submit. Those fields stay null until bound.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        tv_title.setText("企业");
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
    }

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_submit:
                    // The button's label is the only state separating the two modes. cpmpanyStatus
                    // sets "退出企业" when the user is a member with needConfirm "0"; with any other
                    // label the button submits the invite code.
                    if (tv_submit.getText().toString().equals("退出企业")) {
                        DialogUitl.showSimpleDialog(QiYeActivity.this, "确认退出吗？", new DialogUitl.SimpleCallback() {
                            @Override
                            public void onConfirmClick(Dialog dialog, String content) {
                                exit();
                            }
                        });
                        // Returning here means a leave press never falls through to the
                        // invite-code check. exit runs only once the dialog's confirm is pressed.
                        return;
                    }
                    String code = et_code.getText().toString();
                    // An empty field shows a toast and sends nothing. Any non-empty text,
                    // including only spaces, is sent exactly as typed.
                    if (code != null && code.length() > 0) {
                        inviteCode(code);
                    } else {
                        showTextToast("请输入企业邀请码");
                    }
                    break;
            }
        }
    };

    @Override
    public void initDatas() {

        cpmpanyStatus();
    }

    /**
     * Requests the current membership status with an empty parameter map. The callback rewrites
     * view visibility, so the views must already be bound when it arrives.
     */
    public void cpmpanyStatus() {
        Map<String, String> map = new HashMap<>();
        OkHttp.get(Config.cpmpanyStatus)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {
                        CompanyBean companyBean = new Gson().fromJson(result, CompanyBean.class);
                        String statu = companyBean.getStatu();

                        // For statu "2" or "3" this shows the company and department, hides the
                        // code entry and submit button, and shows the tishi hint. For example,
                        // statu "3" with needConfirm "0" brings the submit button back labelled
                        // "退出企业" and hides the hint. statu "1" shows only ll_statu, while null or
                        // any other value leaves every view as the layout set it.
                        if (statu != null && statu.equals("2") || statu != null && statu.equals("3")) {
                            String companyName = companyBean.getCompanyName();
                            tv_qiye.setText(companyName);
                            String deptName = companyBean.getDeptName();
                            tv_bumen.setText(deptName);
                            ll_statu2.setVisibility(View.VISIBLE);
                            tv_submit.setVisibility(View.GONE);
                            tv_tishi.setVisibility(View.VISIBLE);
                            ll_code.setVisibility(View.GONE);
                            String needConfirm = companyBean.getNeedConfirm();
                            if (needConfirm != null && needConfirm.equals("0")) {
                                tv_submit.setText("退出企业");
                                tv_submit.setVisibility(View.VISIBLE);
                                tv_tishi.setVisibility(View.GONE);
                            }
                        } else if (statu != null && statu.equals("1")) {
                            ll_statu.setVisibility(View.VISIBLE);
                            tv_submit.setVisibility(View.GONE);
                            tv_tishi.setVisibility(View.GONE);
                            ll_code.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void error(String e) {
                        showTextToast(e);
                    }
                });
    }

    public void inviteCode(String code) {
        Map<String, String> map = new HashMap<>();
        // The invite code is appended to the URL as a path segment rather than sent as a
        // parameter.
        OkHttp.get(Config.isValid + "/" + code)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {
                        // The same result string is passed under both deptId and appalyCompanyId,
                        // next to the code. QiYeApplyActivity reads extras under these three keys.
                        startActivity(new Intent(QiYeActivity.this, QiYelistActivity.class)
                                .putExtra("deptId", result)
                                .putExtra("appalyCompanyId", result)
                                .putExtra("inviteCode", code)
                        );
                    }

                    @Override
                    public void error(String e) {
                        showTextToast(e);
                    }
                });
    }

    public void exit() {
        Map<String, String> map = new HashMap<>();
        OkHttp.post(Config.exit)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {
                        // Only the exact body "true" counts as success, which toasts and closes
                        // the screen. Any other body leaves the screen open with no message.
                        if (result.equals("true")) {
                            showTextToast("退出成功");
                            finish();
                        }

                    }

                    @Override
                    public void error(String e) {
                        showTextToast(e);
                    }
                });
    }
}
