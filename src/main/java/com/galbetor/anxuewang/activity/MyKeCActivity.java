/*
 * Shows a paged list of course records that can be narrowed by completion state and by checked
 * class types. Loading goes through getCompanyClass, which reads the shared fields page,
 * hasComplete and classTypes, so every action sets those fields first and then calls it. Results
 * replace beanList when page is 1 and are appended to it otherwise. A second request,
 * getClasslist, fills beanList1 with the filter groups shown in the drawer, and their checked
 * flags become classTypes only when the submit button is pressed. Pull-to-refresh and load-more
 * move page, and the list's loading indicators stop after a fixed delay, not when the response
 * arrives.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.Tab3ListView_Adapter;
import com.galbetor.anxuewang.adapter.TabShaixuanListView_Adapter;
import com.galbetor.anxuewang.bean.ClassListBean;
import com.galbetor.anxuewang.bean.MyKeCBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.MyDrawerLayout;
import com.galbetor.anxuewang.view.XListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyKeCActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * Tracks whether the ll_tab1 options row is showing; tv_tab flips this flag together with the
     * row's visibility.
     */
    boolean isVis = false;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_search)
    ImageView img_search;
    @BindView(R.id.xListView)
    XListView xListView;
    @BindView(R.id.my_listview)
    ListView my_listview;
    @BindView(R.id.tv_shaixuan)
    TextView tv_shaixuan;
    @BindView(R.id.drawer_layout)
    MyDrawerLayout drawer_layout;
    @BindView(R.id.scrollView)
    LinearLayout scrollView;
    @BindView(R.id.tv_tab)
    TextView tv_tab;
    @BindView(R.id.ll_tab1)
    LinearLayout ll_tab1;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_study)
    TextView tv_study;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.view_nodata)
    View view_nodata;
    Tab3ListView_Adapter tab3ListViewAdapter;
    CApplication cApplication;
    /**
     * Comma-joined ids of checked child types. It is null until a filter is submitted or reset,
     * and it is left out of the request when null or empty.
     */
    String classTypes;
    TabShaixuanListView_Adapter tabShaixuanListView_adapter;
    /**
     * Backing list of the main adapter. It is changed in place and then notified, so the adapter
     * keeps reading the same instance.
     */
    List<MyKeCBean.RecordsBean> beanList = new ArrayList<>();
    /**
     * Filter groups for the drawer list; each group's children carry the checked flag that the
     * submit button reads.
     */
    List<ClassListBean.DataBean> beanList1 = new ArrayList<>();


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mykechenglist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        // Views must be bound before initView, which uses them at once. initDatas comes last
        // because both requests touch adapters created in initView.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();

    }

    /**
     * Page number sent as current, starting at 1. Every filter change resets it to 1, so the next
     * response replaces the list.
     */
    int page = 1;
    /**
     * Empty means no completion filter; the tabs set it to "0" or "1".
     */
    String hasComplete="";

    @Override
    public void initView() {
        tv_title.setText("我的课程");
        img_search.setVisibility(View.GONE);
        tab3ListViewAdapter = new Tab3ListView_Adapter(this, beanList);
        xListView.setAdapter(tab3ListViewAdapter);
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        // The activity itself receives onRefresh and onLoadMore from the list.
        xListView.setXListViewListener(this);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is asked of the list rather than taken from beanList by index, so it
                // matches the position the list reports.
                MyKeCBean.RecordsBean bean = (MyKeCBean.RecordsBean) parent.getItemAtPosition(position);
                Intent intent = new Intent(MyKeCActivity.this, KeCActivity.class).putExtra("type", "1").putExtra("classId", bean.getClassId());
                startActivity(intent);
            }
        });
        tabShaixuanListView_adapter = new TabShaixuanListView_Adapter(this, beanList1);
        tabShaixuanListView_adapter.setClickListener(new TabShaixuanListView_Adapter.setClick() {
            @Override
            public void onClick(int i, int s) {
                // Toggles one child's checked flag, where i picks the group and s the child within
                // it. Only the in-memory flag changes; no request is sent until submit.
                if (beanList1.get(i).getChildType().get(s).isChecked()) {
                    beanList1.get(i).getChildType().get(s).setChecked(false);
                } else {
                    beanList1.get(i).getChildType().get(s).setChecked(true);
                }
                tabShaixuanListView_adapter.notifyDataSetChanged();
            }
        });
        my_listview.setAdapter(tabShaixuanListView_adapter);
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        img_search.setOnClickListener(listener);
        tv_shaixuan.setOnClickListener(listener);
        tv_tab.setOnClickListener(listener);
        tv_all.setOnClickListener(listener);
        tv_study.setOnClickListener(listener);
        tv_end.setOnClickListener(listener);
        tv_reset.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);

    }

    @Override
    public void initDatas() {
        // Both requests start together and may finish in either order; each one updates only its
        // own list and adapter.
        getCompanyClass();
        getClasslist();
    }

    /**
     * Requests one page of 20 records for the current page, hasComplete and classTypes values.
     */
    public void getCompanyClass() {
        Map<String, String> params = new HashMap<>();
        // Example: page 3, hasComplete "1" and classTypes "4,7" send hasComplete=1,
        // classTypes=4,7, current=3 and size=20. Empty or null filters are left out entirely.
        if (hasComplete != null && hasComplete.length() > 0) {
            params.put("hasComplete", "" + hasComplete);
        }
        if (classTypes != null && classTypes.length() > 0) {
            params.put("classTypes", classTypes);
        }
        params.put("current", page + "");
        params.put("size", "20");
        OkHttp
                .get(Config.wareprogress)
                .add(params)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String json) {
                        // Closes the filter drawer on every successful load, so a submit or reset
                        // from the drawer ends with the drawer closed.
                        drawer_layout.closeDrawer(scrollView);
                        MyKeCBean myKeCBean = new Gson().fromJson(json, MyKeCBean.class);
                        if (myKeCBean != null && myKeCBean.getRecords() != null) {
                            // Page 1 replaces the list and later pages append to it. The no-data
                            // view is chosen from the whole list, not just this page.
                            if (page == 1) {
                                beanList.clear();
                            }
                            beanList.addAll(myKeCBean.getRecords());
                            if (beanList.size() > 0) {
                                view_nodata.setVisibility(View.GONE);
                                xListView.setVisibility(View.VISIBLE);
                            } else {
                                view_nodata.setVisibility(View.VISIBLE);
                                xListView.setVisibility(View.GONE);
                            }
                            // A short page means the server has no more records: 13 records turn
                            // pull-to-load off, while a full 20 keep it on.
                            if (myKeCBean.getRecords().size() < 20) {
                                xListView.setPullLoadEnable(false);
                            } else {
                                xListView.setPullLoadEnable(true);
                            }
                            tab3ListViewAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void error(String message) {
                        // Undoes the increment from onLoadMore so the failed page is requested
                        // again on the next pull; page never drops below 1 here.
                        if (page > 1) {
                            page = page - 1;
                        }
                        showTextToast(message);
                    }
                });
    }

    public void getClasslist() {
        Map<String, String> params = new HashMap<>();
        OkHttp
                .get(Config.getClasslist)
                .add(cApplication.getAuthorization())
                .add(params)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String json) {
                        // The response is parsed with fastjson as a bare array, unlike the Gson
                        // object used for course records.
                        List<ClassListBean.DataBean> beans = JSON.parseArray(json, ClassListBean.DataBean.class);
                        // An empty or unparsed result keeps the previous groups instead of
                        // clearing them, but the adapter is still notified.
                        if (beans != null && beans.size() > 0) {
                            beanList1.clear();
                            beanList1.addAll(beans);
                        }
                        tabShaixuanListView_adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String message) {
                        showTextToast(message);
                    }
                });
    }

    //从服务器获取数据用完毕刷新后调用该方法
    public void onLoad() {
        // Stops both indicators, since either a refresh or a load-more may have started one.
        xListView.stopLoadMore();
        xListView.stopRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getCompanyClass();
        // The indicators stop 1.5 s later whether or not the request has finished; the response is
        // handled on its own.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        }, 1500);
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page first, so getCompanyClass asks for it; a refused request steps
        // page back.
        page = page + 1;
        getCompanyClass();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        }, 1500);
    }

    /**
     * Routes each click from the views registered in initEvent through this switch by view id.
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.img_search:
                    startActivity(new Intent(MyKeCActivity.this,SearchActivity.class));
                    break;
                case R.id.tv_tab:
                    // Toggles the options row; choosing an option inside it does not hide the row
                    // again.
                    if (isVis) {
                        isVis = false;
                        ll_tab1.setVisibility(View.GONE);
                    } else {
                        isVis = true;
                        ll_tab1.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.tv_shaixuan:
                    drawer_layout.openDrawer(scrollView);
                    break;
                // Each completion tab highlights itself, greys the other two, sets hasComplete
                // (empty, "0" or "1") and reloads from page 1. classTypes is kept, so both filters
                // combine.
                case R.id.tv_all:
                    tv_tab.setText("全部");
                    tv_all.setTextColor(getResources().getColor(R.color.red));
                    tv_study.setTextColor(getResources().getColor(R.color.b333));
                    tv_end.setTextColor(getResources().getColor(R.color.b333));
                    hasComplete="";
                    page = 1;
                    getCompanyClass();
                    break;
                case R.id.tv_study:
                    tv_tab.setText("学习中");
                    tv_all.setTextColor(getResources().getColor(R.color.b333));
                    tv_study.setTextColor(getResources().getColor(R.color.red));
                    tv_end.setTextColor(getResources().getColor(R.color.b333));
                    hasComplete="0";
                    page = 1;
                    getCompanyClass();
                    break;
                case R.id.tv_end:
                    tv_tab.setText("已学完");
                    tv_all.setTextColor(getResources().getColor(R.color.b333));
                    tv_study.setTextColor(getResources().getColor(R.color.b333));
                    tv_end.setTextColor(getResources().getColor(R.color.red));
                    hasComplete="1";
                    page = 1;
                    getCompanyClass();
                    break;
                case R.id.tv_reset:
                    // Clears the type filter, then setCheck syncs every checkbox to it before the
                    // reload.
                    classTypes = "";
                    setCheck();
                    page = 1;
                    getCompanyClass();
                    break;
                case R.id.tv_submit:
                    // Collects checked child ids group by group. For example, ids 4 and 7 build
                    // "4,7,", and the substring drops the trailing comma to give "4,7".
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < beanList1.size(); i++) {
                        for (int j = 0; j < beanList1.get(i).getChildType().size(); j++) {
                            if (beanList1.get(i).getChildType().get(j).isChecked()) {
                                stringBuffer.append(beanList1.get(i).getChildType().get(j).getId() + ",");
                            }
                        }
                    }
                    // When nothing is checked, classTypes becomes empty, which removes the
                    // parameter from the request.
                    if (stringBuffer.length() > 0) {
                        classTypes = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
                    } else {
                        classTypes = "";
                    }
                    page = 1;
                    getCompanyClass();
                    break;
            }
        }
    };

    /**
     * Sets each child's checked flag from whether its id appears among the comma-separated ids in
     * classTypes, then refreshes the drawer list. classTypes must be non-null when this runs.
     */
    public void setCheck() {
        for (int i = 0; i < beanList1.size(); i++) {
            for (int j = 0; j < beanList1.get(i).getChildType().size(); j++) {
                if (Arrays.asList(classTypes.split(",")).contains(beanList1.get(i).getChildType().get(j).getId())) {
                    beanList1.get(i).getChildType().get(j).setChecked(true);
                } else {
                    beanList1.get(i).getChildType().get(j).setChecked(false);
                }
            }
        }
        tabShaixuanListView_adapter.notifyDataSetChanged();
    }
}
