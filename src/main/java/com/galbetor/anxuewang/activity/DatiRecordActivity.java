/*
 * Shows a paged list of records from the server, 20 per request, and uses the "type" intent extra
 * to choose both the endpoint and the extras sent to the detail screen on tap. onCreate binds the
 * views, initView reads the extra, initEvent wires the back button and both pull gestures, and
 * initDatas requests the first page. The page field and list are shared by the pull handlers and
 * the network callbacks: a header pull resets page to 1 so the next success replaces the list, and
 * a footer pull advances it so the next success appends.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.DatiRecordlistView_Adapter;
import com.galbetor.anxuewang.bean.DatiRecordBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.Mylistview;
import com.galbetor.anxuewang.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatiRecordActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener,PullToRefreshView.OnHeaderRefreshListener {

    LinearLayout ll_back;

    TextView tv_title;

    PullToRefreshView pull_to_refresh;

    Mylistview my_listview;

    View view_nodata;

    TextView tv_nodata;

    DatiRecordlistView_Adapter testRecordlistViewAdapter;
    CApplication cApplication;
    Handler handler = new Handler();
    /**
     * This is the page number sent as "current"; it starts at 1 and a header pull resets it to 1.
     */
    int page = 1;
    /**
     * This list is handed to the adapter and is cleared and filled in place, so the adapter keeps
     * the same instance, and notifyDataSetChanged then redraws it.
     */
    List<DatiRecordBean.RecordsBean> list = new ArrayList<>();
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();

        // Binding must come before initView, which dereferences tv_title and my_listview; they are
        // null until bound.
        ButterKnife.bind(this);

        initView();
        initEvent();
        // initView has to run first because initDatas picks its endpoint from type, which initView
        // reads from the intent.
        initDatas();

    }

    @Override
    public void initView() {
        tv_title.setText("答题记录");
        testRecordlistViewAdapter = new DatiRecordlistView_Adapter(this, list);
        my_listview.setAdapter(testRecordlistViewAdapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only "qiye" mode opens the detail with the id alone; every other mode, including
                // a missing extra, also passes type "day".
                if (type != null && type.equals("qiye")) {
                    startActivity(new Intent(DatiRecordActivity.this, DatiRecordDetailNewActivity.class).putExtra("id", list.get(position).getId()));
                } else {
                    startActivity(new Intent(DatiRecordActivity.this, DatiRecordDetailNewActivity.class).putExtra("id", list.get(position).getId()).putExtra("type", "day"));
                }

            }
        });


        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            if (type != null && type.equals("qiye")) {
                tv_title.setText("考试记录");
            }
        }

    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);
    }

    @Override
    public void initDatas() {
        getCompanyClass();

    }

    public void getCompanyClass() {
        // This captures the page the request asked for, so error can tell whether page has moved
        // since, for example when a header pull resets it to 1 while a page-3 request is in
        // flight.
        final int requestPage = page;
        Map<String, String> params = new HashMap<>();
        params.put("current", page + "");
        params.put("size", "20");
        OkHttp.get(type != null && type.equals("qiye")?Config.recordcompany:Config.v2history)

                .add(params)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {

                    @Override
                    public void success(String response) {
                        DatiRecordBean bean = new Gson().fromJson(response, DatiRecordBean.class);

                        if (bean != null && bean.getRecords() != null) {
                            // Page 1 means a first load or a header refresh, so old rows are
                            // dropped before new ones are added; later pages append.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(bean.getRecords());
                            if (list.size() > 0) {
                                view_nodata.setVisibility(View.GONE);
                            } else {
                                view_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setVisibility(View.GONE);
                            }
                            // A short page marks the end. With 45 records, pages 1 and 2 return 20
                            // each and page 3 returns 5, which turns pulling off and shows
                            // tv_nodata below the non-empty list.
                            if (bean.getRecords().size() < 20) {
                                pull_to_refresh.setEnablePullTorefresh(false);
                                if (list.size() > 0) {
                                    tv_nodata.setVisibility(View.VISIBLE);

                                }
                            } else {
                                pull_to_refresh.setEnablePullTorefresh(true);
                                tv_nodata.setVisibility(View.GONE);

                            }




                            testRecordlistViewAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void error(String error_msg) {
                        // This rolls back only a failed later page that is still current; a failed
                        // page 1 stays 1, and if page has changed since, nothing is rolled back.
                        // For example, a failed page 3 sets page to 2, so the next footer pull
                        // asks for 3 again.
                        if (requestPage > 1 && page == requestPage) {
                            page = requestPage - 1;
                        }
                        showTextToast(error_msg);
                    }
                });
    }


    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Page is advanced before the request, and it is rolled back if the server refuses it.
        page = page + 1;
        getCompanyClass();
        // 上拉加载更多
        Log.e("加载完成", "加载完成");
        // The footer spinner closes after a fixed 2000 ms, whether or not the response has
        // arrived.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 加载完后调用onFooterRefreshComplete()方法进行还原
                pull_to_refresh.onFooterRefreshComplete();
            }
        }, 2000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        page = 1;
        getCompanyClass();
        Log.e("刷新完成", "刷新完成");
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // 刷新完后调用onHeaderRefreshComplete()方法进行还原
                pull_to_refresh.onHeaderRefreshComplete();
            }
        }, 2000);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_datirecordlist;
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
