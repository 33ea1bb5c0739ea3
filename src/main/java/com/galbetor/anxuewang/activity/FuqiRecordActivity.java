/*
 * Shows a paged list of records plus a summary of a balance and today's gain, with three tabs that
 * each ask the server for a different record filter. On start it fetches the first page of records
 * from Config.collectRecord and the summary from Config.myPower, both with the application's
 * authorization. The fields page, isAdd and beanList are shared by the tab clicks, the pull-down
 * and pull-up handlers and the list response callback. Each trigger sets page, and sometimes
 * isAdd, before calling getCompanyClass. The callback then merges or replaces beanList and
 * notifies the adapter.
 */
package com.galbetor.anxuewang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.FuqiRecordlistView_Adapter;
import com.galbetor.anxuewang.bean.RecordBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pull-down (header) reloads page 1 of the current tab; pull-up (footer) asks for the next page.
 */
public class FuqiRecordActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pull_to_refresh;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.my_listview)
    ListView my_listview;
    @BindView(R.id.view_nodata)
    View view_nodata;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money1)
    TextView tv_money1;
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;
    @BindView(R.id.tv_tab3)
    TextView tv_tab3;
    @BindView(R.id.tv_tabline1)
    TextView tv_tabline1;
    @BindView(R.id.tv_tabline2)
    TextView tv_tabline2;
    @BindView(R.id.tv_tabline3)
    TextView tv_tabline3;

    /**
     * Source of the authorization added to both requests.
     */
    CApplication cApplication;
    /**
     * Built over beanList in initView; every change to beanList is followed by
     * notifyDataSetChanged on this adapter.
     */
    FuqiRecordlistView_Adapter tab3ListViewAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fuqirecord;
    }

    /**
     * Used only to end the refresh and load animations after a fixed delay.
     */
    Handler handler = new Handler();
    /**
     * One-based page number sent as "current"; reset to 1 by a tab click or a pull-down, raised by
     * a pull-up, and lowered again by a failed request.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        // Must run before initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        tv_title.setText("福气记录");
        // Alpha 30 out of 255 makes the background of tv_money1 mostly transparent.
        tv_money1.getBackground().setAlpha(30);
        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);
        //添加适配器
        tab3ListViewAdapter = new FuqiRecordlistView_Adapter(this, beanList);
        my_listview.setAdapter(tab3ListViewAdapter);

        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_tab1.setOnClickListener(listener);
        tv_tab2.setOnClickListener(listener);
        tv_tab3.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        getCompanyClass();
        getJifen();
    }

    public void getJifen() {
        HashMap<String, String> map = new HashMap<String, String>();
        // Sends an empty parameter map, so only the authorization distinguishes the request.
        OkHttp.get(Config.myPower).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String s) {
                JSONObject jsonObject = null;
                try {
                    // Both keys are required; if "todayCollect" is missing, tv_money has already
                    // been updated while tv_money1 keeps its old text, because the JSONException
                    // skips the rest.
                    jsonObject = new JSONObject(s);
                    String powerLat = jsonObject.getString("powerLast");
                    tv_money.setText(powerLat);
                    String todayCollect = jsonObject.getString("todayCollect");
                    tv_money1.setText("今日获取  " + todayCollect);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String s) {
                showTextToast(s);
            }
        });
    }

    /**
     * Record filter sent as "isAdd": "0", "1" or "2", set by tab 1, 2 or 3.
     */
    String isAdd = "0";

    public void getCompanyClass() {
        // 我的福气获取列表
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("isAdd", isAdd);
        map.put("current", page + "");
        // The page size of 10 is also the threshold at the size check below that decides whether
        // more pages exist.
        map.put("size", "10");
        OkHttp.get(Config.collectRecord).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String s) {
                RecordBean recordBean = new Gson().fromJson(s, RecordBean.class);
                // An empty first page lands in the last else branch, which clears the list; an
                // empty later page keeps the rows already shown and stops pull-up loading. A null
                // getRecords() would throw here.
                if (recordBean != null && recordBean.getRecords().size() > 0) {
                    if (page == 1) {
                        beanList.clear();
                    }
                    beanList.addAll(recordBean.getRecords());
                    if (beanList.size() > 0) {
                        view_nodata.setVisibility(View.GONE);
                    } else {
                        view_nodata.setVisibility(View.VISIBLE);
                        tv_nodata.setVisibility(View.GONE);
                    }
                    // A short page is taken as the last one. For example, 7 rows turn off pull-up
                    // and show tv_nodata under the list, while exactly 10 rows keep pull-up on and
                    // hide it.
                    if (recordBean.getRecords().size() < 10) {
                        pull_to_refresh.setEnablePullTorefresh(false);
                        if (beanList.size() > 0) {
                            tv_nodata.setVisibility(View.VISIBLE);
                        }
                    } else {
                        pull_to_refresh.setEnablePullTorefresh(true);
                        tv_nodata.setVisibility(View.GONE);
                    }
                    tab3ListViewAdapter.notifyDataSetChanged();
                } else if (page > 1 && beanList.size() > 0) {
                    pull_to_refresh.setEnablePullTorefresh(false);
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    beanList.clear();
                    tab3ListViewAdapter.notifyDataSetChanged();
                    view_nodata.setVisibility(View.VISIBLE);
                    tv_nodata.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(String s) {
                // Undoes the increment made by onFooterRefresh, so the next pull-up asks for the
                // same page again; page never drops below 1.
                if (page > 1) {
                    page--;
                }
                showTextToast(s);
            }
        });
    }

    List<RecordBean.RecordsBean> beanList = new ArrayList<RecordBean.RecordsBean>();
    /**
     * Every tab click sets isAdd, resets page to 1, recolours the three labels and underlines, and
     * refetches. The old rows stay visible until the page-1 response clears them.
     */
    OnClickFastListener listener = new OnClickFastListener() {

        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_tab1:
                    // Tab 1 selects filter "0"; the matching label and underline take
                    // R.color.mainco, and the other two revert.
                    isAdd = "0";
                    page = 1;
                    tv_tab1.setTextColor(getResources().getColor(R.color.mainco));
                    tv_tab2.setTextColor(getResources().getColor(R.color.b333));
                    tv_tab3.setTextColor(getResources().getColor(R.color.b333));
                    tv_tabline1.setBackgroundResource(R.color.mainco);
                    tv_tabline2.setBackgroundResource(R.color.white);
                    tv_tabline3.setBackgroundResource(R.color.white);
                    getCompanyClass();
                    break;
                case R.id.tv_tab2:
                    isAdd = "1";
                    page = 1;
                    tv_tab1.setTextColor(getResources().getColor(R.color.b333));
                    tv_tab2.setTextColor(getResources().getColor(R.color.mainco));
                    tv_tab3.setTextColor(getResources().getColor(R.color.b333));
                    tv_tabline1.setBackgroundResource(R.color.white);
                    tv_tabline2.setBackgroundResource(R.color.mainco);
                    tv_tabline3.setBackgroundResource(R.color.white);
                    getCompanyClass();
                    break;
                case R.id.tv_tab3:
                    isAdd = "2";
                    page = 1;
                    tv_tab1.setTextColor(getResources().getColor(R.color.b333));
                    tv_tab2.setTextColor(getResources().getColor(R.color.b333));
                    tv_tab3.setTextColor(getResources().getColor(R.color.mainco));
                    tv_tabline1.setBackgroundResource(R.color.white);
                    tv_tabline2.setBackgroundResource(R.color.white);
                    tv_tabline3.setBackgroundResource(R.color.mainco);
                    getCompanyClass();
                    break;
            }

        }
    };

    //刷新
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        Log.e("刷新完成", "刷新完成");
        // Restarts from the first page, so the page-1 branch of the callback replaces beanList
        // instead of appending.
        page = 1;
        getCompanyClass();
        // The header is reset after 2000 ms whether or not the response has arrived yet.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 刷新结束，还原状态
                pull_to_refresh.onHeaderRefreshComplete();
            }
        }, 2000);
    }

    //加载
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        Log.e("加载完成", "加载完成");
        // page is incremented before the response; a refused request steps it back.
        page++;
        // Reuses the current isAdd, so the next page comes from the same tab's filter.
        getCompanyClass();
        // As with pull-down, the footer is reset after a fixed 2000 ms, independent of the
        // request.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // 刷新结束，还原状态
                pull_to_refresh.onFooterRefreshComplete();
            }
        }, 2000);

    }

}
