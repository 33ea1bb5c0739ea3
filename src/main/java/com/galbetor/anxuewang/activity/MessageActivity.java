/*
 * Notice list screen. The adapter is built once around recordsBeans, and getData refills that same
 * list from the notice endpoint on each onResume, then notifies the adapter. Tapping a row opens
 * MessageDetailActivity with that record's id; the clear view marks all notices read on the server
 * and reloads through initDatas. Every request sends the authorization stored on CApplication.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.MessageListView_Adapter;
import com.galbetor.anxuewang.bean.WenTiBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageActivity extends BaseActivity {
    CApplication cApplication;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.xListView)
    ListView list_view;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place; assigning a
     * new list would leave the adapter showing the old rows.
     */
    List<WenTiBean.RecordsBean> recordsBeans = new ArrayList<>();
    MessageListView_Adapter adapter;
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_clear://全部已读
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
        // initDatas is not called here; the first load comes from onResume, which runs after
        // onCreate.
        initEvent();
    }

    @Override
    public void initView() {
        tv_title.setText("我的消息");
        tv_clear.setText("全部已读");
        tv_clear.setVisibility(View.VISIBLE);
        adapter = new MessageListView_Adapter(MessageActivity.this,recordsBeans);
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's item, cast to the record type; its id
                // goes into the "id" extra that MessageDetailActivity reads.
                WenTiBean.RecordsBean recordsBean = (WenTiBean.RecordsBean) parent.getItemAtPosition(position);
                startActivity(new Intent(MessageActivity.this, MessageDetailActivity.class).putExtra("id",recordsBean.getId()));
            }
        });
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_clear.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here also refreshes the list on return from the detail screen.
        getData();
    }

    public void getData() {
        HashMap<String, String> map = new HashMap<String, String>();
        OkHttp.get(Config.appNotice)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String obj) {
                        // Clearing first means a null or empty array leaves an empty list rather
                        // than stale rows; notifyDataSetChanged runs in both cases.
                        recordsBeans.clear();
                        // fastjson parses the response body as a JSON array of records.
                        List<WenTiBean.RecordsBean> recordsBeanList = JSON.parseArray(obj,WenTiBean.RecordsBean.class);
                        if(recordsBeanList != null && recordsBeanList.size() > 0){
                            recordsBeans.addAll(recordsBeanList);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String string) {
                        showTextToast(string);
                    }
                });
    }

    public void readAllNotices(){
        HashMap<String, String> map = new HashMap<String, String>();
        OkHttp.get(Config.readAllNotices)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String obj) {
                        // The toast appears only when the body is exactly the text true; the list
                        // is reloaded either way.
                        if(obj.equals("true")){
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
        return R.layout.activity_wenti;
    }
}
