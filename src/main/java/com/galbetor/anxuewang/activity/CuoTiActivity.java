/*
 * Shows a paged list of the user's wrong questions, optionally filtered by the queType and today
 * extras from the launching intent. Pages of 20 come from Config.wrong using the page field, which
 * onResume, refresh, deletion and clearing reset to 1 and load-more raises; page 1 replaces the
 * list and later pages append to it. The adapter reads the same list, so notifyDataSetChanged
 * shows each change. Deleting calls Config.delete with the question id and clearing calls
 * Config.wrongclear with the same filters, each then reloading the first page; item clicks open
 * CuoTiDetailActivity.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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

public class CuoTiActivity extends BaseActivity implements XListView1.IXListViewListener {
    CApplication cApplication;
    LinearLayout ll_back;
    TextView tv_title;
    TextView tv_clear;
    XListView1 xListView;
    View view_nodata;
    /**
     * One-based page number sent as "current"; the failure handler below keeps it from going under
     * 1.
     */
    int page = 1;
    CollectionlistView_Adapter testQYlistViewAdapter;
    /**
     * Shared with the adapter and only cleared and refilled in place, never replaced, so the
     * adapter always shows its current contents.
     */
    List<CollectionBean.RecordsBean> list = new ArrayList<>();
    String queType;
    /**
     * Overwritten in initView by the intent extra, which can be null; every check treats null like
     * "false".
     */
    String today="false";

    @Override
    protected int getLayoutResId() {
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
    }

    @Override
    public void initView() {
        tv_title.setText("我的错题");
        tv_clear.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        queType = intent.getStringExtra("queType");
        today = intent.getStringExtra("today");
        testQYlistViewAdapter = new CollectionlistView_Adapter(CuoTiActivity.this, list);
        testQYlistViewAdapter.setClickListener(new CollectionlistView_Adapter.setClick() {
            @Override
            public void onClick(int position, String tag) {
                // Only the "删除" action is handled; position indexes the list the adapter shows.
                if (tag.equals("删除")) {
                    delete(""+list.get(position).getQuestionId());
                }
            }
        });
        xListView.setAdapter(testQYlistViewAdapter);
        xListView.setXListViewListener(this);
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(false);
    }

    public void delete(String questionId) {
        final Map<String, String> param = new HashMap<>();
        // The id goes into the path, so id 42 requests Config.delete + "/42".
        OkHttp.get(Config.delete + "/" +questionId)
                .add(param)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        // Only a body of exactly "true" counts as deleted; any other body is shown
                        // as a toast and the list is left untouched.
                        if (data != null && data.equals("true")) {
                            showTextToast("删除成功");
                            // Reloading from the first page makes the removed item disappear and
                            // restarts paging.
                            page = 1;
                            initDatas();
                        } else {
                            showTextToast("" + data);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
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
        // Returning from the detail screen reloads only the first page, dropping any further pages
        // loaded earlier.
        page = 1;
        initDatas();
    }

    @Override
    public void initDatas() {
        getCompanyClass();
    }

    public void getCompanyClass() {
        final Map<String, String> param = new HashMap<>();
        // Page 3 sends current=3 and size=20.
        param.put("current", "" + page);
        param.put("size", "" + 20);
        if(queType!=null){
            param.put("queType", queType);
        }
        // The today filter is sent only for "true"; absent or "false" means no filter.
        if(today!=null&&today.equals("true")){
            param.put("today", today);
        }
        OkHttp.get(Config.wrong)
                .add(param)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        CollectionBean bean = new Gson().fromJson(data, CollectionBean.class);
                        if (bean != null) {
                            // Null records leave the list and the load-more state as they were.
                            if (bean.getRecords() != null) {
                                // Clearing happens when the response arrives, not before the
                                // request, so old rows stay visible until new ones replace them.
                                if(page==1){
                                    list.clear();
                                }
                                list.addAll(bean.getRecords());
                                if (list.size() <= 0) {
                                    xListView.setVisibility(View.GONE);
                                    view_nodata.setVisibility(View.VISIBLE);
                                } else {
                                    xListView.setVisibility(View.VISIBLE);
                                    view_nodata.setVisibility(View.GONE);
                                }
                                // A page shorter than 20 is taken as the last and turns load-more
                                // off; with exactly 40 records, page 2 is full, so one more
                                // request returns 0 records and then turns it off.
                                if (bean.getRecords().size() < 20) {
                                    xListView.setPullLoadEnable(false);
                                } else {
                                    xListView.setPullLoadEnable(true);
                                }
                                testQYlistViewAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void error(String msg) {
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page again.
                        if (page > 1) {
                            page -= 1;
                        }
                        showTextToast(msg);
                    }
                });
    }

    public void clear() {
        final Map<String, String> param = new HashMap<>();
        if(queType!=null){
            param.put("queType", queType);
        }
        if(today!=null&&today.equals("true")){
            param.put("today", today);
        }
        OkHttp.get(Config.wrongclear)
                .add(param)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        // The list is reloaded whether or not the body is "true".
                        if("true".equals(data)){
                            showTextToast("清空完成");
                        }
                        page=1;
                        getCompanyClass();
                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
    }

    @Override
    public void onItemClick(int i) {
        // Sends the question id of the clicked record to the detail screen.
        startActivity(new Intent(CuoTiActivity.this, CuoTiDetailActivity.class).putExtra("questionId",list.get(i).getQuestionId()));
    }
    /******************************
     * 下拉刷新控件
     ******************************/
    public void onLoad() {
        // Stops both indicators, since either gesture may have started one.
        xListView.stopLoadMore();
        xListView.stopRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getCompanyClass();
        // The indicator is stopped after a fixed 1.5 seconds, whether or not the response has
        // arrived by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        }, 1500);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request is sent, and a refused request lowers it back.
        page += 1;
        getCompanyClass();
        // Same fixed 1.5-second delay as refresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        }, 1500);
    }
}
