/*
 * Lists exchangeable goods in pages of 10, filtered by a point range chosen from five tabs. The
 * user can open an exchange screen for an item whose point cost does not exceed the balance passed
 * in the powerLast extra. Every reload goes through getData, which reads the shared page, powerMin
 * and powerMax fields. Tab clicks, onResume and a header pull reset page to 1 first, while a
 * footer pull increments it. The success callback clears recordsBeans only when page is 1, so page
 * must be set before getData is called.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.ShoplistView_Adapter;
import com.galbetor.anxuewang.bean.GoodsBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.Mygridview;
import com.galbetor.anxuewang.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 福气亮点兑换商品
 */
public class ShopListActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    CApplication cApplication;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pull_to_refresh;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.my_gridview)
    Mygridview my_listview;
    @BindView(R.id.view_nodata)
    View view_nodata;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    /**
     * The adapter is built over recordsBeans itself, so getData changes that list in place and
     * calls notifyDataSetChanged instead of replacing it.
     */
    ShoplistView_Adapter tab41listViewAdapter;
    /**
     * Used only to post the delayed refresh-complete callbacks.
     */
    Handler handler = new Handler();
    List<GoodsBean.RecordsBean> recordsBeans = new ArrayList<>();
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;
    @BindView(R.id.tv_tab3)
    TextView tv_tab3;
    @BindView(R.id.tv_tab4)
    TextView tv_tab4;
    @BindView(R.id.tv_tab5)
    TextView tv_tab5;
    /**
     * 1-based page number sent as the current parameter; a failed request moves it back so a retry
     * asks for the same page.
     */
    int page = 1;
    /**
     * Before any tab is picked, powerMax is "0" and powerMin is empty, so the first request sends
     * only powerMax=0.
     */
    String powerMax = "0";//福气值筛选上限
    String powerMin = ""; //福气值筛选下限
    String powerLast;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shoplist;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        ButterKnife.bind(this);
        initView();
        // initDatas is not called here; onResume runs after onCreate and performs the first load.
        initEvent();
    }

    @Override
    public void initView() {
        tv_title.setText("福气兑换");
        // Balance passed by the caller as a string; it stays null if the extra is absent, and then
        // item clicks do nothing.
        powerLast = getIntent().getStringExtra("powerLast");
        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);
        tab41listViewAdapter = new ShoplistView_Adapter(this, recordsBeans);
        tab41listViewAdapter.setClickListener(new ShoplistView_Adapter.setClick() {
            @Override
            public void onClick(int i) {
                if (powerLast == null) {
                    return;
                }
                // Compares cost and balance as integers: with powerNow "150" and powerLast "200"
                // the exchange screen opens, and with powerNow "250" the shortage toast is shown.
                if (Integer.parseInt(recordsBeans.get(i).getPowerNow()) <= Integer.parseInt(powerLast)) {
                    startActivity(new Intent(ShopListActivity.this, DuiHuanActivity.class)
                            .putExtra("img", recordsBeans.get(i).getGoodsImg())
                            .putExtra("id", recordsBeans.get(i).getId())
                            .putExtra("name", recordsBeans.get(i).getGoodsName())
                            .putExtra("now", recordsBeans.get(i).getPowerNow())
                            .putExtra("goodsNum", recordsBeans.get(i).getGoodsNum())
                    );
                } else {
                    showTextToast("福气不足，请先多积攒福气值吧");
                }
            }
        });
        my_listview.setAdapter(tab41listViewAdapter);
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_tab1.setOnClickListener(listener);
        tv_tab2.setOnClickListener(listener);
        tv_tab3.setOnClickListener(listener);
        tv_tab4.setOnClickListener(listener);
        tv_tab5.setOnClickListener(listener);
    }

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View view) {
            switch (view.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                // Each tab sets a powerMin and powerMax pair, and an empty bound is left out of
                // the request. Tab 1 therefore sends only powerMin=0, and tab 5 sends only
                // powerMin=5000.
                case R.id.tv_tab1:
                    setColor(1);
                    powerMin = "0";
                    powerMax = "";
                    getData();
                    break;
                case R.id.tv_tab2:
                    setColor(2);
                    powerMin = "1";
                    powerMax = "100";
                    getData();
                    break;
                case R.id.tv_tab3:
                    setColor(3);
                    powerMin = "101";
                    powerMax = "300";
                    getData();
                    break;
                case R.id.tv_tab4:
                    setColor(4);
                    powerMin = "300";
                    powerMax = "5000";
                    getData();
                    break;
                case R.id.tv_tab5:
                    setColor(5);
                    powerMin = "5000";
                    powerMax = "";
                    getData();
                    break;

            }
        }
    };

    /**
     * Resets page to 1 so the following getData replaces the list instead of appending to it. It
     * greys all five tabs, then highlights tab p; a p outside 1 to 5 leaves every tab grey.
     */
    public void setColor(int p) {
        page = 1;
        tv_tab1.setTextColor(getResources().getColor(R.color.b99999));
        tv_tab1.setBackgroundResource(R.drawable.circle_line_hui_5);
        tv_tab2.setTextColor(getResources().getColor(R.color.b99999));
        tv_tab2.setBackgroundResource(R.drawable.circle_line_hui_5);
        tv_tab3.setTextColor(getResources().getColor(R.color.b99999));
        tv_tab3.setBackgroundResource(R.drawable.circle_line_hui_5);
        tv_tab4.setTextColor(getResources().getColor(R.color.b99999));
        tv_tab4.setBackgroundResource(R.drawable.circle_line_hui_5);
        tv_tab5.setTextColor(getResources().getColor(R.color.b99999));
        tv_tab5.setBackgroundResource(R.drawable.circle_line_hui_5);
        if (p == 1) {
            tv_tab1.setTextColor(getResources().getColor(R.color.mainco));
            tv_tab1.setBackgroundResource(R.drawable.circle_bg_qianmaincolor1_5);
        } else if (p == 2) {
            tv_tab2.setTextColor(getResources().getColor(R.color.mainco));
            tv_tab2.setBackgroundResource(R.drawable.circle_bg_qianmaincolor1_5);
        } else if (p == 3) {
            tv_tab3.setTextColor(getResources().getColor(R.color.mainco));
            tv_tab3.setBackgroundResource(R.drawable.circle_bg_qianmaincolor1_5);
        } else if (p == 4) {
            tv_tab4.setTextColor(getResources().getColor(R.color.mainco));
            tv_tab4.setBackgroundResource(R.drawable.circle_bg_qianmaincolor1_5);
        } else if (p == 5) {
            tv_tab5.setTextColor(getResources().getColor(R.color.mainco));
            tv_tab5.setBackgroundResource(R.drawable.circle_bg_qianmaincolor1_5);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume refreshes the list when the user comes back from
        // another screen, and drops any extra pages loaded before leaving.
        page = 1;
        initDatas();
    }

    @Override
    public void initDatas() {
        getData();
    }

    /**
     * 福气商品列表
     */
    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("current", page + "");
        map.put("size", "10");
        // The bounds are strings; an empty one is omitted, so the server receives only the limits
        // that are set.
        if (powerMax.length() > 0) {
            map.put("powerMax", powerMax);
        }
        if (powerMin.length() > 0) {
            map.put("powerMin", powerMin);
        }
        OkHttp.get(Config.goodsList)
                .add(map)
                .add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                // A null parse result, as Gson gives for an empty body, skips every list and view
                // update.
                GoodsBean goodsBean = new Gson().fromJson(data, GoodsBean.class);
                if (goodsBean != null) {
                    if (page == 1) {
                        recordsBeans.clear();
                    }
                    if (goodsBean.getRecords() != null) {
                        recordsBeans.addAll(goodsBean.getRecords());
                    }
                    // A page with fewer than 10 records, or none, is taken as the last: footer
                    // loading is switched off and tv_nodata is shown if the list holds any items.
                    // A full page of 10 switches footer loading back on.
                    if (goodsBean.getRecords() == null || goodsBean.getRecords().size() < 10) {
                        pull_to_refresh.setEnablePullTorefresh(false);
                        if (recordsBeans.size() > 0) {
                            tv_nodata.setVisibility(View.VISIBLE);
                        }
                    } else {
                        pull_to_refresh.setEnablePullTorefresh(true);
                        tv_nodata.setVisibility(View.GONE);
                    }
                    // An empty list overrides the step above: view_nodata is shown and tv_nodata
                    // hidden. For example, a first page with 0 records shows view_nodata, while a
                    // third page with 4 records keeps the list and shows tv_nodata.
                    if (recordsBeans.size() <= 0) {
                        view_nodata.setVisibility(View.VISIBLE);
                        tv_nodata.setVisibility(View.GONE);
                    } else {
                        view_nodata.setVisibility(View.GONE);
                    }
                    tab41listViewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(String err) {
                // Undoes the increment from onFooterRefresh: a failed request for page 3 sets page
                // back to 2, so the next footer pull asks for 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                showTextToast(err);
            }
        });

    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        Log.e("加载完成", "加载完成");
        //加载更多数据
        page++;
        getData();
        // The footer indicator is closed after a fixed 2000 ms, whether or not the request has
        // returned.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onFooterRefreshComplete();
            }
        }, 2000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        Log.e("刷新完成", "刷新完成");
        // A header pull restarts at page 1 and keeps the current tab filters; its indicator is
        // likewise closed after 2000 ms.
        page = 1;
        getData();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onHeaderRefreshComplete();
            }
        }, 2000);
    }


}
