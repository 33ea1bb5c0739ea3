/*
 * Pages through the collection endpoint into list and its adapter, with page as the shared cursor.
 * onResume, delete, clear and onRefresh reset page to 1 and reload, onLoadMore advances it, and a
 * failed fetch steps it back. The first page replaces list and later pages are appended.
 * putFilters sends the same queType/today filters with both the list request and the clear
 * request. A fixed 1.5 s timer closes the loading indicators, not the reply.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.CollectionlistView_Adapter;
import com.galbetor.anxuewang.bean.CollectionBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.XListView1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the user's collected questions page by page, 20 per page, optionally filtered by the
 * queType or today extras; swiping a row offers "删除" (uncollect), a tap opens the question.
 * The collection twin of CuoTiActivity, sharing its layout and adapter.
 */
public class CollectionActivity extends BaseActivity implements XListView1.IXListViewListener {
    CApplication cApplication;
    LinearLayout ll_back;
    TextView tv_title;
    TextView tv_clear;
    XListView1 xListView;
    View view_nodata;
    /**
     * One-based page index, sent as "current". It is the only paging state, so every request uses
     * whatever value it holds when the request is built.
     */
    int page = 1;
    CollectionlistView_Adapter adapter;
    /**
     * Shared with the adapter, which renders it directly, so after changing it call
     * notifyDataSetChanged.
     */
    List<CollectionBean.RecordsBean> list = new ArrayList<>();
    String queType;
    String today;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        ll_back = findViewById(R.id.ll_back);
        tv_title = findViewById(R.id.tv_title);
        tv_clear = findViewById(R.id.tv_clear);
        xListView = findViewById(R.id.xListView);
        view_nodata = findViewById(R.id.view_nodata);
        initView();
        // initDatas is not called here because onResume always follows onCreate and loads page 1.
        initEvent();
    }

    @Override
    public void initView() {
        tv_title.setText("我的收藏");
        tv_clear.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // Both extras may be absent; a null filter is simply not sent.
        queType = intent.getStringExtra("queType");
        today = intent.getStringExtra("today");
        adapter = new CollectionlistView_Adapter(CollectionActivity.this, list);
        adapter.setClickListener(new CollectionlistView_Adapter.setClick() {
            @Override
            public void onClick(int position, String tag) {
                if ("删除".equals(tag)) {
                    // position is used as a direct index into list, so the adapter rows must be in
                    // list order.
                    delete("" + list.get(position).getQuestionId());
                }
            }
        });
        xListView.setAdapter(adapter);
        xListView.setXListViewListener(this);
        // Load-more starts on and pull-to-refresh stays off; getCollection turns load-more off
        // once a short page arrives.
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(false);
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_clear.setOnClickListener(listener);
    }

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_clear:
                    clear();
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1, so a question uncollected in the detail screen disappears here.
        page = 1;
        initDatas();
    }

    @Override
    public void initDatas() {
        getCollection();
    }

    /**
     * Puts the list filters into params: queType when given, today only when it is "true".
     */
    private void putFilters(Map<String, String> param) {
        if (queType != null) {
            param.put("queType", queType);
        }
        // today is sent only as the literal "true"; any other value, such as "false", is dropped
        // rather than passed on.
        if (today != null && today.equals("true")) {
            param.put("today", today);
        }
    }

    public void getCollection() {
        final Map<String, String> param = new HashMap<>();
        // For example, page 3 asks for current=3 and size=20, which is items 41 to 60.
        param.put("current", "" + page);
        param.put("size", "" + 20);
        putFilters(param);
        OkHttp.get(Config.collection)
                .add(param)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        CollectionBean bean = new Gson().fromJson(data, CollectionBean.class);
                        // A null body or null records leaves the list and the no-data view
                        // untouched.
                        if (bean != null && bean.getRecords() != null) {
                            // Page 1 replaces the rows, so reloading after delete or clear does
                            // not duplicate them.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(bean.getRecords());
                            // This checks the whole accumulated list, not the new page, so an
                            // empty later page keeps the existing rows visible.
                            if (list.size() <= 0) {
                                xListView.setVisibility(View.GONE);
                                view_nodata.setVisibility(View.VISIBLE);
                            } else {
                                xListView.setVisibility(View.VISIBLE);
                                view_nodata.setVisibility(View.GONE);
                            }
                            // A page shorter than 20 is the last one.
                            xListView.setPullLoadEnable(bean.getRecords().size() >= 20);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(String msg) {
                        // Undoes onLoadMore's increment so the next load-more asks for the same
                        // page again; page 1 is never lowered.
                        if (page > 1) {
                            page -= 1;
                        }
                        showTextToast(msg);
                    }
                });
    }

    /**
     * Uncollects one question; the question id goes into the URL path.
     */
    public void delete(String questionId) {
        final Map<String, String> param = new HashMap<>();
        OkHttp.get(Config.collectiondelete + "/" + questionId)
                .add(param)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        CollectionlistView_Adapter.ItemDeleteReset();
                        showTextToast("已取消收藏");
                        // Reloading from page 1 drops any further pages loaded before; scrolling
                        // down fetches them again.
                        page = 1;
                        getCollection();
                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
    }

    /**
     * Clears the collection, sending the same filters as the list, then reloads it.
     */
    public void clear() {
        final Map<String, String> param = new HashMap<>();
        putFilters(param);
        OkHttp.get(Config.clear)
                .add(param)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        // The toast appears only when the body is exactly "true", but the list
                        // reloads on any successful reply.
                        if ("true".equals(data)) {
                            showTextToast("清空完成");
                        }
                        page = 1;
                        getCollection();
                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
    }

    @Override
    public void onItemClick(int i) {
        // i is used directly as an index into list.
        startActivity(new Intent(CollectionActivity.this, CollectionDetailActivity.class)
                .putExtra("questionId", list.get(i).getQuestionId()));
    }

    /******************************
     * 下拉刷新控件
     ******************************/
    public void onLoad() {
        // Stops both indicators, since either gesture may have started the load.
        xListView.stopLoadMore();
        xListView.stopRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getCollection();
        // The indicator stops after 1500 ms whether or not the reply has arrived.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        }, 1500);
    }

    @Override
    public void onLoadMore() {
        // page moves forward before the request; error() moves it back if the request fails.
        page += 1;
        getCollection();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        }, 1500);
    }
}
