/*
 * Collects free-text feedback and posts it as JSON to Config.saveOpinion with the application's
 * authorization. A tap on submit reads the content field, rejects empty input with a toast,
 * disables the button and calls submit. Both callbacks turn the button back on, and on success the
 * screen shows a confirmation and closes.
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
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;

import java.util.HashMap;

public class FdbackActivity extends BaseActivity {


    LinearLayout ll_back;
    TextView tv_title;
    TextView tv_submit;
    TextView et_content;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fdback;
    }

    CApplication cApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only submit uses cApplication, to add the authorization to the request.
        cApplication = (CApplication) getApplication();
        // Must run before initView, which writes the title into a bound view.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        tv_title.setText("意见反馈");
    }


    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_submit:
                    String s = et_content.getText().toString();
                    // Text made only of spaces counts as non-empty and is sent as-is.
                    if (s != null && s.length() > 0) {
                        // Disabling the button before the request stops a second submission while
                        // one is in flight.
                        tv_submit.setClickable(false);
                        submit(s);
                    } else {
                        showTextToast("请输入反馈意见。");
                    }
                    break;

            }
        }
    };

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {

    }


    public void submit(String s) {
        HashMap<String, String> stringStringMap = new HashMap<>();
        // The text goes out as the single JSON field "opinionContent".
        stringStringMap.put("opinionContent", s);//反馈内容
        OkHttp.post(Config.saveOpinion).add(stringStringMap).add(cApplication.getAuthorization()).buildByJson(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                showTextToast("反馈成功");
                finish();
                // Runs after finish(), so the button is re-enabled on a screen that is already
                // closing.
                tv_submit.setClickable(true);
            }

            @Override
            public void error(String error) {
                // The callback's error text is shown unchanged, and the re-enabled button lets the
                // user try again.
                showTextToast(error);
                tv_submit.setClickable(true);
            }
        });
    }
}
