/*
 * Lets the user edit one name. The screen opens with the value passed in the "name" intent extra,
 * and the save button posts the edited text to the update endpoint with the application's
 * authorization attached. On success it shows a toast and closes. On failure it shows the server
 * message and stays open, so the user can try again.
 */
package com.galbetor.anxuewang.activity;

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

public class NameActivity extends BaseActivity {

    CApplication cApplication;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    @BindView(R.id.et_name)
    EditText et_name;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application object supplies the authorization that subMit attaches, so it is fetched
        // here before any click can reach subMit.
        cApplication =  (CApplication) getApplication();
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();

    }

    @Override
    public void initView() {
        tv_title.setText("姓名");
        tv_clear.setText("保存");
        // A missing extra gives null here, which leaves the field empty.
        et_name.setText(getIntent().getStringExtra("name"));
        tv_clear.setVisibility(View.VISIBLE);
        tv_clear.setTextColor(getResources().getColor(R.color.mainco));
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_clear.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {

    }

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()){
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_clear:
                    String name = et_name.getText().toString();
                    // Empty input sends no request and shows no message, so the button simply does
                    // nothing.
                    if(name!=null && name.length()>0){
                        subMit(name);
                    }
                    break;
            }
        }
    };

    /**
     * Sends only the name key through buildByJson; the application's authorization is added to the
     * same request before it is built.
     */
    public void subMit(final String name){
        Map<String, String> params = new HashMap<>();
        params.put("name",name);
        OkHttp
                .post(Config.updateBaseInfo)
                .add(params)
                .add(cApplication.getAuthorization())
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String json) {
                        showTextToast("修改成功");
                        finish();
                    }

                    @Override
                    public void error(String message) {
                        showTextToast(message);
                    }
                });

    }
}
