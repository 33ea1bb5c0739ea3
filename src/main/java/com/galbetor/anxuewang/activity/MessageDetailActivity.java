/*
 * Shows a single notice. initView reads the notice id from the launching intent, and getData, run
 * on each onResume, requests readNotice/id and fills the title and content views from the JSON
 * reply. The title view first shows a fixed heading and is overwritten by the notice title once
 * the reply arrives. Request failures show a toast, while a reply missing a key is only logged.
 */
package com.galbetor.anxuewang.activity;

import android.os.Bundle;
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

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetailActivity extends BaseActivity {

    CApplication cApplication;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Set in initView from the "id" extra and read by getData to build the URL; if the extra is
     * absent it is null and the path ends in "/null".
     */
    String id;
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_clear:
                    readAllNotices();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        tv_title.setText("我的消息");
        // Runs in onCreate, so the id is set before onResume calls getData.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    public void getData() {
        HashMap<String, String> map = new HashMap<String, String>();
        // For id "42" the request goes to Config.readNotice + "/42".
        OkHttp.get(Config.readNotice + "/" + id)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String obj) {
                        try {
                            // getString throws JSONException on a missing key; title is set before
                            // content is read, so a reply without content still updates the title
                            // and leaves the content view unchanged.
                            JSONObject jsonObject = new JSONObject(obj);
                            String title = jsonObject.getString("title");
                            tv_title.setText(title);
                            String content = jsonObject.getString("content");
                            tv_content.setText("" + content);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void error(String string) {
                        showTextToast(string);
                    }
                });
    }

    public void readAllNotices() {
        HashMap<String, String> map = new HashMap<String, String>();
        OkHttp.get(Config.readAllNotices)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String obj) {
                        // Same handling as the list screen: toast only on a body of exactly true,
                        // then initDatas reloads this notice.
                        if (obj.equals("true")) {
                            showTextToast("操作成功");
                        }
                        initDatas();
                    }

                    @Override
                    public void error(String string) {
                        showTextToast(string);
                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_msgdetail;
    }
}
