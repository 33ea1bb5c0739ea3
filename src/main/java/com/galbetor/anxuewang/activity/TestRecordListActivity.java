/*
 * Shows the user's study records as a paged, pull-to-refresh list fetched from the server, with an
 * edit toggle that shows or hides a tab bar. onCreate binds the views and then runs initView,
 * initEvent and initDatas in that order, so the adapter exists before the first page is requested.
 * getCompanyClass sends the current page with a size of 20. On success it replaces the records for
 * page 1 or appends them for later pages, marks the first record of each date group, sets the
 * empty and end-of-list views and refreshes the adapter. Header pulls reset page to 1 and footer
 * pulls raise it; page is the state that the request and its callbacks share.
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
import com.galbetor.anxuewang.adapter.StudyRecordListView_Adapter;
import com.galbetor.anxuewang.bean.TestRecordBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.Mylistview;
import com.galbetor.anxuewang.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TestRecordListActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    LinearLayout ll_back;
    TextView tv_title;
    TextView tv_clear;
    PullToRefreshView pull_to_refresh;
    Mylistview my_listview;
    LinearLayout ll_tab;
    /**
     * Shown only when the loaded list is empty.
     */
    View view_nodata;
    /**
     * Shown below a non-empty list once the last page has arrived, and hidden while more pages
     * remain.
     */
    TextView tv_nodata;
    CApplication cApplication;
    /**
     * Posts the delayed refresh-complete calls that stop the pull indicators.
     */
    Handler handler = new Handler();
    StudyRecordListView_Adapter studyRecordListView_adapter;
    /**
     * True while edit mode is on; tv_clear's click flips it together with the label and ll_tab
     * visibility.
     */
    boolean isDelete = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_testrecordlist;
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
     * One-based page number sent as "current"; the success and error callbacks read it when the
     * response comes back.
     */
    int page = 1;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    List<TestRecordBean.RecordsBean> recordsBeans = new ArrayList<>();

    @Override
    public void initView() {
        tv_title.setText("学习记录");
        studyRecordListView_adapter = new StudyRecordListView_Adapter(this, recordsBeans);
        my_listview.setAdapter(studyRecordListView_adapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes recordsBeans directly and opens KeCActivity with that
                // record's classId.
                startActivity(new Intent(TestRecordListActivity.this, KeCActivity.class).putExtra("classId", recordsBeans.get(i).getClassId()));
            }
        });

    }


    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);
        tv_clear.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        getCompanyClass();
    }


    /**
     * 分页加载学习记录
     */
    public void getCompanyClass() {
        HashMap<String, String> map = new HashMap<>();
        // Captures the page this request was sent for, so the error callback can tell whether
        // another pull has changed page since.
        final int requestedPage = page;
        map.put("current", page + "");
        map.put("size", "20");
        OkHttp.get(Config.progressrecord).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String s) {
                TestRecordBean testRecordBean = new Gson().fromJson(s, TestRecordBean.class);
                if (testRecordBean != null && testRecordBean.getRecords() != null) {
                    // Reads page at response time; a header refresh that reset page to 1 makes
                    // this response clear the old records first.
                    if (page == 1) {
                        recordsBeans.clear();
                    }
                    recordsBeans.addAll(testRecordBean.getRecords());
                    // Walks the whole list and sets visi on the first record of each run of equal
                    // getStudyDateType values; for types [A, A, B] items 0 and 2 are marked.
                    // Scanning the full list means appended records that continue the last date
                    // group are not marked again.
                    String title = "";
                    for (int i = 0; i < recordsBeans.size(); i++) {
                        if (recordsBeans.get(i).getStudyDateType().equals(title)) {
                        } else {
                            title = recordsBeans.get(i).getStudyDateType();
                            recordsBeans.get(i).setVisi(true);
                        }
                    }

                    // An empty list shows the whole no-data view and hides the end-of-list text.
                    if (recordsBeans.size() <= 0) {
                        view_nodata.setVisibility(View.VISIBLE);
                        tv_nodata.setVisibility(View.GONE);
                    } else {
                        view_nodata.setVisibility(View.GONE);


                    }


                    // A page shorter than the 20 requested means there is nothing more to load, so
                    // footer loading is turned off. For example, 45 records arrive as 20, 20 and
                    // 5, and the third response disables footer loading and shows tv_nodata.
                    if (testRecordBean.getRecords().size() < 20) {
                        pull_to_refresh.setEnablePullTorefresh(false);
                        if (recordsBeans.size() > 0) {
                            tv_nodata.setVisibility(View.VISIBLE);
                        }
                    } else {
                        pull_to_refresh.setEnablePullTorefresh(true);
                        tv_nodata.setVisibility(View.GONE);

                    }
                    studyRecordListView_adapter.notifyDataSetChanged();


                }
            }

            @Override
            public void error(String s) {
                // Steps page back only if no other pull has changed it and it is above 1. A failed
                // fetch of page 3 returns page to 2, so the next footer pull asks for page 3
                // again.
                if (page == requestedPage && page > 1) {
                    page = page - 1;
                }
                showTextToast(s);
            }
        });
    }


    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The page is raised before the request, and a refused request lowers it again, so that
        // page is retried on the next pull.
        page = page + 1;
        // The request runs asynchronously, so the log line and the delay below do not wait for the
        // response.
        getCompanyClass();
        Log.e("加载完成", "加载完成");
        // The footer indicator is stopped after a fixed 2000 ms, whether or not the response has
        // arrived by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onFooterRefreshComplete();
            }
        }, 2000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Resetting to page 1 makes the success callback clear the list before adding the fresh
        // records.
        page = 1;
        getCompanyClass();
        Log.e("刷新完成", "刷新完成");
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                pull_to_refresh.onHeaderRefreshComplete();
            }
        }, 2000);
    }

    /**
     * Click handler shared by ll_back and tv_clear; it dispatches on the view id.
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View view) {
            switch (view.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_clear:
                    // Edit mode switches the label, the isDelete flag and the ll_tab visibility
                    // together, so the three always agree.
                    if (isDelete) {
                        tv_clear.setText("编辑");
                        isDelete = false;
                        ll_tab.setVisibility(View.GONE);
                    } else {
                        tv_clear.setText("刪除");
                        isDelete = true;
                        ll_tab.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };
}
