/*
 * Shows a searchable, paged list of courses, with a side drawer of category filters. onCreate
 * binds the views, then initView reads the intent extras and wires the adapters, initEvent routes
 * clicks and pull gestures, and initDatas sends the course query and the category query. The
 * fields keyWord, sonTypeIds, courseSource and page decide what getCompanySearch sends. Each user
 * action (search key, clear, reset, submit, pull down, pull up) edits those fields and then calls
 * getCompanySearch again. Categories arrive in beanList and are split into beanList1 and
 * beanList2, which hold the same objects, so checks made in either drawer list are read back
 * through beanList on submit.
 */
package com.galbetor.anxuewang.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.HomeListView_Adapter;
import com.galbetor.anxuewang.adapter.TabShaixuanNewListView_Adapter;
import com.galbetor.anxuewang.bean.HomeCompany;
import com.galbetor.anxuewang.bean.TypeNewBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.MyDrawerLayout;
import com.galbetor.anxuewang.view.Mylistview;
import com.galbetor.anxuewang.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is both pull listener of pull_to_refresh: pulling down reloads page 1, and pulling
 * up asks for the next page.
 */
public class TabListActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    /**
     * These fields are filled by TabListActivity$$ViewBinder in onCreate. They must keep these
     * names and their package access because the binder assigns them directly.
     */
    LinearLayout ll_back;
    ImageView img_close;
    PullToRefreshView pull_to_refresh;
    Mylistview xListView;
    Mylistview my_listview;
    Mylistview my_listview1;
    TextView tv_shaixuan;
    MyDrawerLayout drawer_layout;
    LinearLayout scrollView;
    TextView tv_reset;
    TextView tv_submit;
    View view_nodata;
    TextView tv_nodata;
    TextView tv_type1;
    TextView tv_type2;
    EditText et_search;
    TextView tv_num;
    CApplication cApplication;
    /**
     * drawable and drawable2 are the two end icons of the tv_type1 and tv_type2 headers. drawable5
     * and drawable6 are tv_shaixuan's end icons for no filter and for an active filter.
     */
    Drawable drawable, drawable2, drawable5, drawable6;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tablist;
    }

    /**
     * Posts the delayed end of the pull-to-refresh animations.
     */
    Handler handler = new Handler();
    HomeListView_Adapter homeListView_adapter;
    /**
     * Backs homeListView_adapter. A page 1 response replaces its contents, and later pages append
     * to it.
     */
    List<HomeCompany.RecordsBean> recordsBeanList = new ArrayList<HomeCompany.RecordsBean>();
    /**
     * keyWord, companyId, sonTypeIds and courseSource become request parameters. sonTypeIds is a
     * comma-joined list of checked category ids, and an empty value means no filter.
     */
    String keyWord, companyId, sonTypeIds, name, type, courseSource;
    /**
     * Holds every category group from the last getCompanyClass response. beanList1 takes the
     * groups with courseSource 0 and beanList2 takes the rest, sharing the same objects.
     */
    List<TypeNewBean> beanList = new ArrayList<>();
    List<TypeNewBean> beanList1 = new ArrayList<>();
    List<TypeNewBean> beanList2 = new ArrayList<>();
    TabShaixuanNewListView_Adapter tabShaixuanListView_adapter;
    TabShaixuanNewListView_Adapter tabShaixuanListView_adapter1;
    /**
     * A 1-based page number, sent as "current". Every new search or filter change resets it to 1.
     */
    int page = 1;
    /**
     * Each flag is true while its drawer list is expanded and is flipped by a tap on tv_type1 or
     * tv_type2.
     */
    boolean type1 = true;
    boolean type2 = true;
    /**
     * Set in onCreate and cleared in onDestroy, so it points to the live activity or is null.
     */
    public static TabListActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        instance = this;

        // Binding must run before initView, because initView reads and configures the bound views.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        drawable2 = getResources().getDrawable(R.mipmap.icon_down_03);
        drawable = getResources().getDrawable(R.mipmap.icon_up_03);
        // keyWord and sonTypeIds from the extras preset the search text and the filter for the
        // first query. companyId is passed through as a request parameter, and name selects
        // courseSource.
        Intent intent = getIntent();
        if (intent != null) {
            name = intent.getStringExtra("name");
            keyWord = intent.getStringExtra("keyWord");
            sonTypeIds = intent.getStringExtra("sonTypeIds");
            companyId = intent.getStringExtra("companyId");
            type = intent.getStringExtra("type");

            // A name of either label fixes courseSource ("0" or "1") and hides the other source's
            // filter section. Any other name leaves courseSource null, so no source parameter is
            // sent.
            if ("系统课程".equals(name)) {
                courseSource = "0";
                tv_type2.setVisibility(View.GONE);
                my_listview1.setVisibility(View.GONE);
                et_search.setHint("搜索系统课程");
            }
            if ("企业课程".equals(name)) {
                courseSource = "1";
                tv_type1.setVisibility(View.GONE);
                my_listview.setVisibility(View.GONE);
                et_search.setHint("搜索企业课程");
            } else {
                et_search.setHint("搜索所有课程");
            }
        }
        drawable5 = getResources().getDrawable(R.mipmap.icon_screen);
        drawable6 = getResources().getDrawable(R.mipmap.icon_sx_0328);
        homeListView_adapter = new HomeListView_Adapter(this, recordsBeanList);
        // Only the enterprise-course listing sets the adapter's type to "1".
        if ("企业课程".equals(name)) {
            homeListView_adapter.setType("1");
        }
        xListView.setAdapter(homeListView_adapter);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes recordsBeanList directly, and the chosen course's id is passed
                // to KeCActivity as classId.
                startActivity(new Intent(TabListActivity.this, KeCActivity.class).putExtra("classId", recordsBeanList.get(position).getId()));
            }
        });
        tabShaixuanListView_adapter = new TabShaixuanNewListView_Adapter(this, beanList1);
        tabShaixuanListView_adapter.setClickListener(new TabShaixuanNewListView_Adapter.setClick() {
            @Override
            public void onClick(int position, int position_ed) {
                if (position_ed >= 0) {
                    if (((TypeNewBean.ChildrenBean) beanList1.get(position).getChildren().get(position_ed)).isChecked()) {
                        ((TypeNewBean.ChildrenBean) beanList1.get(position).getChildren().get(position_ed)).setChecked(false);
                    } else {
                        ((TypeNewBean.ChildrenBean) beanList1.get(position).getChildren().get(position_ed)).setChecked(true);
                    }
                } else {
                    if (beanList1.get(position).isChecked()) {
                        beanList1.get(position).setChecked(false);
                    } else {
                        beanList1.get(position).setChecked(true);
                    }
                }
                // The flag lives on the shared bean, so redrawing this adapter is enough. Nothing
                // is sent until tv_submit is tapped.
                tabShaixuanListView_adapter.notifyDataSetChanged();
            }
        });
        my_listview.setAdapter(tabShaixuanListView_adapter);
        // Uses the same toggle logic for the groups in beanList2, whose courseSource is not 0.
        tabShaixuanListView_adapter1 = new TabShaixuanNewListView_Adapter(this, beanList2);
        tabShaixuanListView_adapter1.setClickListener(new TabShaixuanNewListView_Adapter.setClick() {
            @Override
            public void onClick(int position, int position_ed) {
                if (position_ed >= 0) {
                    if (((TypeNewBean.ChildrenBean) beanList2.get(position).getChildren().get(position_ed)).isChecked()) {
                        ((TypeNewBean.ChildrenBean) beanList2.get(position).getChildren().get(position_ed)).setChecked(false);
                    } else {
                        ((TypeNewBean.ChildrenBean) beanList2.get(position).getChildren().get(position_ed)).setChecked(true);
                    }
                } else {
                    if (beanList2.get(position).isChecked()) {
                        beanList2.get(position).setChecked(false);
                    } else {
                        beanList2.get(position).setChecked(true);
                    }
                }
                tabShaixuanListView_adapter1.notifyDataSetChanged();
            }
        });
        my_listview1.setAdapter(tabShaixuanListView_adapter1);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the box has text. Clearing the text in the
                // img_close handler hides the button again through this callback.
                if (s.toString().length() > 0) {
                    img_close.setVisibility(View.VISIBLE);
                } else {
                    img_close.setVisibility(View.GONE);
                }

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query, and returning true consumes it. Other
                // actions return false and fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A new keyword restarts from page 1 so that the result replaces the list
                    // instead of being appended to it.
                    keyWord = et_search.getText().toString();
                    page = 1;
                    getCompanySearch();
                    hideSoftInputWindow();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initEvent() {
        // All clicks go through one OnClickFastListener, which dispatches by view id in
        // onFastClick.
        ll_back.setOnClickListener(listener);
        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);
        img_close.setOnClickListener(listener);
        tv_shaixuan.setOnClickListener(listener);
        tv_reset.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
        tv_type1.setOnClickListener(listener);
        tv_type2.setOnClickListener(listener);
    }

    //隐藏软键盘
    private void hideSoftInputWindow() {
        //得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
//如果输入法在窗口上已经显示，则隐藏
        if (isInputMethodShowing()) {
            // toggleSoftInput flips the keyboard's current state. It is called only when the
            // keyboard is measured as shown, because calling it otherwise would open the keyboard.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The keyboard counts as shown when the visible frame ends above the window bottom by more
     * than the navigation bar. Example: with a decor height of 2340 and a bar of 126, no keyboard
     * gives r.bottom 2214, and 2340 - 2214 - 126 = 0. A keyboard that brings r.bottom to 1400
     * gives 814, which is above 0.
     */
    private boolean isInputMethodShowing() {
        //虚拟键盘是否弹出的标识
        boolean isKeyBoardShowing = false;
        //获取当前窗口的高度
        int windowHeight = getWindow().getDecorView().getHeight();
        Rect r = new Rect();
        //获取屏幕的可用工作区高度,包括虚拟功能键(有些Android手机左或者右有活动条)的高度
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //若不可视区域高度大于0，则键盘显示
        if (windowHeight - r.bottom - getSoftButtonsBarHeight() > 0) {
            isKeyBoardShowing = true;
        }
        return isKeyBoardShowing;
    }

    /**
     * Measures the navigation bar as the gap between the real display height and the usable
     * height. For example, 2340 real and 2214 usable give 126, and equal heights give 0.
     */
    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
//这个方法获取可能不是真实屏幕的高度
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
//获取当前屏幕的真实高度
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.tv_type1:
                    // Tapping an expanded list collapses it and shows drawable at the header's
                    // end. Tapping a collapsed list expands it and shows drawable2. The tv_type2
                    // case does the same with type2.
                    if (type1) {
                        type1 = false;
                        tv_type1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        my_listview.setVisibility(View.GONE);
                    } else {
                        type1 = true;
                        tv_type1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable2, null);
                        my_listview.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.tv_type2:
                    if (type2) {

                        type2 = false;
                        tv_type2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        my_listview1.setVisibility(View.GONE);
                    } else {
                        type2 = true;
                        tv_type2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable2, null);
                        my_listview1.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.img_close:
                    // Clearing the text also hides img_close through the TextWatcher. The query
                    // then runs from page 1 with an empty keyword.
                    et_search.setText("");
                    keyWord = "";
                    page = 1;
                    getCompanySearch();
                    hideSoftInputWindow();
                    break;
                case R.id.tv_shaixuan:
                    // Opens the filter panel held in scrollView. A successful getCompanySearch
                    // response closes it again.
                    drawer_layout.openDrawer(scrollView);
                    break;
                case R.id.tv_reset:
                    // Walking beanList clears the checks in both drawer lists at once, because
                    // beanList1 and beanList2 hold the same objects. setColor runs after
                    // sonTypeIds is emptied, so tv_shaixuan returns to its neutral look.
                    sonTypeIds = "";
                    setColor();
                    for (int i = 0; i < beanList.size(); i++) {
                        for (int j = 0; j < beanList.get(i).getChildren().size(); j++) {
                            ((TypeNewBean.ChildrenBean) beanList.get(i).getChildren().get(j)).setChecked(false);
                        }
                        beanList.get(i).setChecked(false);
                    }
                    tabShaixuanListView_adapter.notifyDataSetChanged();
                    tabShaixuanListView_adapter1.notifyDataSetChanged();
                    page = 1;
                    getCompanySearch();
                    break;
                case R.id.tv_submit:
                    // Collects the checked group ids and checked child ids across all groups, each
                    // followed by a comma, then drops the trailing comma. Example: group 3 checked
                    // with its child 7 checked gives "3,7,", so sonTypeIds becomes "3,7". If
                    // nothing is checked, the filter is emptied.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < beanList.size(); i++) {
                        if (beanList.get(i).isChecked()) {
                            stringBuffer.append(beanList.get(i).getId() + ",");
                        }
                        for (int j = 0; j < beanList.get(i).getChildren().size(); j++) {
                            if (((TypeNewBean.ChildrenBean) beanList.get(i).getChildren().get(j)).isChecked()) {
                                stringBuffer.append(((TypeNewBean.ChildrenBean) beanList.get(i).getChildren().get(j)).getId() + ",");
                            }
                        }
                    }
                    if (stringBuffer.length() > 0) {
                        sonTypeIds = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
                    } else {
                        sonTypeIds = "";
                    }
                    page = 1;
                    getCompanySearch();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference stops a destroyed activity from being reached through
        // instance.
        if (instance != null) {
            instance = null;
        }
    }

    @Override
    public void initDatas() {
        // Loads the first page of courses and the category groups for the filter drawer.
        getCompanySearch();
        getCompanyClass();
    }

    public void getCompanySearch() {

        // Optional values are sent only when set, and sonTypeIds must also be non-empty. size is
        // fixed at 10, and the success branch compares against that number to detect the last
        // page.
        Map<String, String> map = new HashMap<String, String>();
        if (keyWord != null)
            map.put("keyword", keyWord);
        if (companyId != null)
            map.put("companyId", companyId);
        if (sonTypeIds != null && sonTypeIds.length() > 0)
            map.put("courseTypes", sonTypeIds);
        if (courseSource != null)
            map.put("courseSource", "" + courseSource);
        map.put("needHighLight", "false");
        map.put("current", page + "");
        map.put("size", "10");
        OkHttp.get(Config.getCompanyCourses)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String s) {
                        // Closes the drawer on every successful response, including pages loaded
                        // by pulling up.
                        drawer_layout.closeDrawer(scrollView);
                        HomeCompany homeCompany = new Gson().fromJson(s, HomeCompany.class);
                        // An empty body parses to null, which is shown as zero courses.
                        if (homeCompany != null && homeCompany.getTotal() > 0) {
                            tv_num.setText(homeCompany.getTotal() + "个课程");
                        } else {
                            tv_num.setText("0个课程");
                        }
                        // Page 1 replaces the list, and later pages append to it.
                        if (page == 1) {
                            recordsBeanList.clear();
                        }
                        // An empty page after the first means there are no more results. A toast
                        // says so, and the list keeps its rows.
                        if (page != 1 && homeCompany != null && homeCompany.getRecords() != null && homeCompany.getRecords().size() == 0) {
                            showTextToast("没有更多数据了");
                        }
                        if (homeCompany != null && homeCompany.getRecords() != null)
                            recordsBeanList.addAll(homeCompany.getRecords());
                        // With no rows at all, the empty view is shown. tv_nodata serves only as
                        // the end-of-list marker under a non-empty list.
                        if (recordsBeanList.size() <= 0) {
                            view_nodata.setVisibility(View.VISIBLE);
                            tv_nodata.setVisibility(View.GONE);
                        } else {
                            view_nodata.setVisibility(View.GONE);
                            // A page with fewer than 10 records is treated as the last one:
                            // pulling up is turned off and the end marker is shown. Example: page
                            // 1 with 7 records disables pull-up, while 10 records keep it on, so
                            // the next pull asks for page 2.
                            if (homeCompany == null || homeCompany.getRecords() == null || homeCompany.getRecords().size() < 10) {
                                pull_to_refresh.setEnablePullTorefresh(false);
                                if (recordsBeanList.size() > 0) {
                                    tv_nodata.setVisibility(View.VISIBLE);
                                }
                            } else {
                                pull_to_refresh.setEnablePullTorefresh(true);
                                tv_nodata.setVisibility(View.GONE);

                            }
                        }
                        // setColor updates the filter button to reflect the sonTypeIds that was
                        // just sent.
                        setColor();
                        homeListView_adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String message) {
                        // Example: if loading page 3 fails, page returns to 2, so the next pull-up
                        // asks for page 3 again. Page 1 stays 1.
                        if (page > 1) {
                            page--;
                        }
                        showTextToast(message);
                        tv_num.setText("0个课程");
                    }
                });
    }

    public void getCompanyClass() {

        Map<String, String> map = new HashMap<String, String>();
        OkHttp.get(Config.type)
                .add(cApplication.getAuthorization())
                .add(map)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String s) {
                        // fastjson parses the body as an array of groups. A null or empty result
                        // leaves all three lists empty after the clears below.
                        List<TypeNewBean> list = JSON.parseArray(s, TypeNewBean.class);
                        beanList.clear();
                        beanList1.clear();
                        beanList2.clear();
                        if (list != null && list.size() > 0)
                            beanList.addAll(list);

                        // Groups with courseSource 0 go to beanList1, shown in my_listview, and
                        // every other value goes to beanList2, shown in my_listview1.
                        for (int i = 0; i < beanList.size(); i++) {
                            if (beanList.get(i).getCourseSource() == 0) {
                                beanList1.add(beanList.get(i));
                            } else {
                                beanList2.add(beanList.get(i));
                            }
                        }
                        // A source with no groups hides both its header and its list.
                        if (beanList1.size() <= 0) {
                            tv_type1.setVisibility(View.GONE);
                            my_listview.setVisibility(View.GONE);
                        }
                        if (beanList2.size() <= 0) {
                            tv_type2.setVisibility(View.GONE);
                            my_listview1.setVisibility(View.GONE);
                        }
                        // Reapplies the name-based source choice after the visibility changes
                        // above, so the other source's section stays hidden.
                        if ("系统课程".equals(name)) {
                            courseSource = "0";
                            tv_type2.setVisibility(View.GONE);
                            my_listview1.setVisibility(View.GONE);
                            et_search.setHint("搜索系统课程");
                        }
                        if ("企业课程".equals(name)) {
                            courseSource = "1";
                            tv_type1.setVisibility(View.GONE);
                            my_listview.setVisibility(View.GONE);
                            et_search.setHint("搜索企业课程");
                        } else {
                            et_search.setHint("搜索所有课程");
                        }
                        // Checks the child categories named in sonTypeIds, so a filter passed in
                        // through the intent appears preselected.
                        setCheck();
                        tabShaixuanListView_adapter.notifyDataSetChanged();
                        tabShaixuanListView_adapter1.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String message) {
                        showTextToast(message);
                    }
                });
    }

    /**
     * Shows tv_shaixuan in red with drawable6 while any filter id is set, and otherwise in the
     * neutral color with drawable5.
     */
    public void setColor() {
        if (sonTypeIds != null && sonTypeIds.length() > 0) {
            tv_shaixuan.setTextColor(getResources().getColor(R.color.red));
            tv_shaixuan.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable6, null);
        } else {
            tv_shaixuan.setTextColor(getResources().getColor(R.color.b666));
            tv_shaixuan.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable5, null);
        }
    }

    /**
     * Only child categories are synced: each child is checked if its id is among the comma-split
     * sonTypeIds and unchecked otherwise. Group checks are left as they are, and nothing changes
     * while sonTypeIds is empty.
     */
    public void setCheck() {
        for (int i = 0; i < beanList.size(); i++) {
            for (int j = 0; j < beanList.get(i).getChildren().size(); j++) {
                if (sonTypeIds != null && sonTypeIds.length() > 0) {
                    // For sonTypeIds "3,7" the list is ["3","7"], and only child ids equal to one
                    // of those strings are checked.
                    List<String> ids = Arrays.asList(sonTypeIds.split(","));
                    if (ids.contains(((TypeNewBean.ChildrenBean) beanList.get(i).getChildren().get(j)).getId())) {
                        ((TypeNewBean.ChildrenBean) beanList.get(i).getChildren().get(j)).setChecked(true);
                    } else {
                        ((TypeNewBean.ChildrenBean) beanList.get(i).getChildren().get(j)).setChecked(false);
                    }
                }
            }
        }
        tabShaixuanListView_adapter.notifyDataSetChanged();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The page is advanced before the request, and rolled back if the server refuses it.
        page++;
        getCompanySearch();
        Log.e("加载完成", "加载完成");
        // The footer animation ends after a fixed 2000 ms, whether or not the response has
        // arrived.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onFooterRefreshComplete();
            }
        }, 2000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pulling down restarts from page 1 so the response replaces the list. As with the footer,
        // the spinner stops after 2000 ms.
        page = 1;
        getCompanySearch();
        Log.e("刷新完成", "刷新完成");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onHeaderRefreshComplete();
            }
        }, 2000);
    }
}
