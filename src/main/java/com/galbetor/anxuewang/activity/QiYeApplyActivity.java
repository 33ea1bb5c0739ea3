/*
 * Sends a request to join a company. It reads the department id, company id and invite code from
 * the starting Intent and waits for the user to type an application note. It then posts all four
 * values as JSON with the user's authorization. On a "true" reply it toasts, calls
 * removeALLActivity1 and opens a new QiYeActivity before finishing itself.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.galbetor.anxuewang.utils.OnClickFastListener;

import java.util.HashMap;
import java.util.Map;

public class QiYeApplyActivity extends BaseActivity {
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
    /**
     * These three come only from the Intent extras read in initView. Each stays null if its extra
     * is absent.
     */
    String deptId;
    String appalyCompanyId;//企业id
    String inviteCode;
    CApplication cApplication;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qiyeapply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        cApplication.addActivity1(this);
        cApplication.setIsShow();
        // Views must be bound before initView sets the title and initEvent sets the listeners.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        tv_title.setText("企业");
        // The extras are read under the same three keys QiYeActivity puts when it starts
        // QiYelistActivity.
        Intent intent = getIntent();
        if (intent != null) {
            deptId = intent.getStringExtra("deptId");
            appalyCompanyId = intent.getStringExtra("appalyCompanyId");
            inviteCode = intent.getStringExtra("inviteCode");
        }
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
                    String submit = et_code.getText().toString();
                    // The non-empty branch is empty on purpose and falls through to addCpmpany.
                    // Only an empty note reaches the else, which toasts and returns before any
                    // request.
                    if (submit != null && submit.length() > 0) {

                    } else {
                        showTextToast("请输入申请说明");
                        return;
                    }
                    addCpmpany(submit);
                    break;
            }
        }
    };

    @Override
    public void initDatas() {

    }

    public void addCpmpany(String submit) {
        Map<String, String> map = new HashMap<>();
        map.put("appalyCompanyId", appalyCompanyId);
        // inviteCode is trimmed before sending, while the other values are sent as received.
        map.put("inviteCode", inviteCode.trim());
        map.put("appalyDeptId", deptId);
        map.put("applyDesc", submit);
        OkHttp.post(Config.addCpmpany)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {
                        // Any body other than "true" leaves this screen open without a message.
                        if (result.equals("true")) {
                            showTextToast("申请成功");
                            // This is called before startActivity. The new QiYeActivity registers
                            // itself with addActivity1 only in its own onCreate, which runs later.
                            cApplication.removeALLActivity1();
                            startActivity(new Intent(QiYeApplyActivity.this, QiYeActivity.class));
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
