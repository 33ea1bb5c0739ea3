/*
 * Shows the list of frequently asked questions fetched from the server. initView attaches an
 * adapter to the recordsBeans list, then initDatas requests one page of up to 200 entries. On
 * success, Gson parses the response, the entries are copied into that same list, and the adapter
 * is told to refresh. The back button closes the screen.
 */
package com.galbetor.anxuewang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.WenTilistView_Adapter;
import com.galbetor.anxuewang.bean.WenTiBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题
 */
public class WenTiActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.xListView)
    ListView xListView;
    int page = 1;
    /**
     * The adapter holds this list by reference, so it is filled in place and never replaced.
     */
    List<WenTiBean.RecordsBean> recordsBeans = new ArrayList<>();
    WenTilistView_Adapter adapter;
    CApplication cApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        // Views must be bound before initView uses tv_title and xListView.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wenti;
    }

    @Override
    public void initView() {
        tv_title.setText("常见问题");
        adapter = new WenTilistView_Adapter(this, recordsBeans);
        xListView.setAdapter(adapter);

    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        getData();
    }

    /**
     * 获取常见问题列表
     */
    public void getData() {

        Map<String,String> map = new HashMap<>();
        // The request asks for page 1 with size 200. Nothing in this class changes page, so every
        // load clears and refills the whole list.
        map.put("current",""+page);
        map.put("size","200");



        OkHttp.get(Config.pageFAQ)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String response) {
                        WenTiBean wenTiBean = new Gson().fromJson(response, WenTiBean.class);
                        if(page==1)
                        {
                            recordsBeans.clear();
                        }
                        // Gson returns null for an empty body, and records may be missing. In
                        // either case no entries are added, yet the adapter still refreshes.
                        if(wenTiBean!=null&&wenTiBean.getRecords()!=null)
                        {
                            recordsBeans.addAll(wenTiBean.getRecords());
                        }

                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void error(String ex) {
                        // On failure the message is shown as a toast, and the list keeps its
                        // previous contents.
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
