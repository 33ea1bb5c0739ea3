/*
 * Shows the history of one question for the user. The question id from the launching intent is
 * added to the history endpoint's path and fetched once with authorization from initDatas. The
 * parsed records replace the contents of the list that backs the adapter. onCreate binds the
 * views, then runs initView so the adapter is attached before any data arrives. Pull-to-refresh
 * and load-more are turned off, and their callbacks only stop the list's indicators after a delay.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.JiuCuoHislistView_Adapter;
import com.galbetor.anxuewang.bean.CollectionDetaiBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.XListView1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 纠错：历史版本
 */
public class JiuCuoHisActivity extends BaseActivity implements XListView1.IXListViewListener {


    LinearLayout ll_back;
    TextView tv_title;
    XListView1 xListView;
    CApplication cApplication;
    String questionId;

    @Override
    protected int getLayoutResId() {
        // This screen reuses the collection layout, so that layout must contain the ids that the
        // binder looks up.
        return R.layout.activity_collection;
    }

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

    /**
     * This list is shared with the adapter and is only changed in place, so the adapter sees the
     * new rows once it is notified.
     */
    List<CollectionDetaiBean> lists = new ArrayList<>();

    @Override
    public void initView() {
        tv_title.setText("历史版本");
        Intent intent = getIntent();
        if (intent != null) {
            questionId = intent.getStringExtra("questionId");
        }
        jiuCuoHislistView_adapter = new JiuCuoHislistView_Adapter(this, lists);
        xListView.setAdapter(jiuCuoHislistView_adapter);
        xListView.setXListViewListener(this);
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
    }

    JiuCuoHislistView_Adapter jiuCuoHislistView_adapter;

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        getData();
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

    public void getData() {
        // p stays empty because the question id is sent in the URL path instead.
        HashMap<String, String> p = new HashMap<>();
        HttpCallBack<String> httpCallBack = new HttpCallBack<String>() {

            @Override
            public void error(String msg) {
                showTextToast(msg);
            }

            @Override
            public void success(String result) {
                List<CollectionDetaiBean> list = JSON.parseArray(result, CollectionDetaiBean.class);
                // A null or empty parse result keeps the current rows, which are the initially
                // empty list on first load.
                if (list != null && list.size() > 0) {
                    lists.clear();
                    lists.addAll(list);
                    jiuCuoHislistView_adapter.notifyDataSetChanged();
                }
            }
        };
        OkHttp.get(Config.classquestionhistorylist + "/" + questionId).add(p).add(cApplication.getAuthorization()).buildParm(httpCallBack);
    }

    @Override
    public void onItemClick(int bean) {
        showTextToast("123");
    }

    /**
     * Both indicators are stopped together, whichever one was running.
     */
    public void onLoad() {
        xListView.stopLoadMore();
        xListView.stopRefresh();
    }

    @Override
    public void onRefresh() {

        // A 1500 ms delay is followed by stopping the indicators; no data is fetched again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        }, 1500);
    }

    @Override
    public void onLoadMore() {
        // This behaves like onRefresh: it stops the indicators after a delay and loads no further
        // pages.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        }, 1500);
    }
}
