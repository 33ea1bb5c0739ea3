/*
 * Shows either the usage agreement or the privacy agreement as formatted text. initView picks the
 * endpoint and the title from the intent's type extra, and initDatas then fetches that endpoint.
 * The content field of the JSON reply holds HTML, which is rendered into tv_content. The back
 * button closes the screen.
 */
package com.galbetor.anxuewang.activity;

import android.os.Bundle;
import android.text.Html;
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
import com.galbetor.anxuewang.utils.OnClickFastListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 隐私协议 使用协议
 */
public class XieYiActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    String url;
    CApplication cApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_xieyi;
    }

    @Override
    public void initView() {
        // Type "1" selects the usage agreement from Config.server. Any other value selects the
        // privacy agreement from Config.yinsi.
        if(getIntent().getStringExtra("type").equals("1"))
        {
            url=Config.server;
            tv_title.setText("使用协议");
        }else{
            url=Config.yinsi;
            tv_title.setText("隐私协议");
        }


    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        getCompanyClass();
    }

    public void getCompanyClass() {

        // The request needs no query parameters, but the empty map is still added ahead of the
        // authorization values.
        Map<String,String> map = new HashMap<>();


        OkHttp.get(url)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when the reply is not a JSON object
                            // or has no content key. The stack trace is printed, and tv_content
                            // keeps its old text.
                            String content = jsonObject.getString("content");
                            // Html.fromHtml turns the server's markup into styled text, so tags
                            // show up as formatting rather than as raw text.
                            tv_content.setText(Html.fromHtml(content));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void error(String ex) {
                        // A failed request is only reported as a toast, and the content text stays
                        // as it was.
                        showTextToast(ex);
                    }
                });
    }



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
