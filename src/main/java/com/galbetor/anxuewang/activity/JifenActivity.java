/*
 * Shows a points screen: a paged list of point records plus summary figures (growth points, usable
 * points, company rank and overall rank), with pull-down to reload and pull-up to load the next
 * page. onCreate binds the views, then initView connects the adapter to beanList and registers the
 * refresh listeners, initEvent attaches the click listener, and initDatas sends both requests. The
 * record request and the two refresh callbacks share the page counter and beanList: page 1
 * replaces the list, later pages append, and a failed page steps the counter back. Both requests
 * go through OkHttp with the application's authorization, and their callbacks write straight into
 * the views.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.JifenRecordlistView_Adapter;
import com.galbetor.anxuewang.bean.JifenRecordBean;
import com.galbetor.anxuewang.dialog.DialogUitl;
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
 *   积分明细页面
 */
public class JifenActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener {

    PullToRefreshView pull_to_refresh;
    LinearLayout ll_back;
    TextView tv_title;
    ListView my_listview;
    TextView tv_more;
    View view_nodata;
    TextView tv_nodata;

    TextView tv_jifen;
    TextView tv_jifen1;

    TextView tv_top;
    TextView tv_top1;

    ImageView img_jifen;

    CApplication cApplication;

    /**
     * Runs the delayed tasks that close the refresh header and footer.
     */
    Handler handler = new Handler();
    /**
     * 1-based page number sent with the records request; header refresh resets it to 1 and footer
     * refresh increments it.
     */
    int page = 1;
    /**
     * Backing list shared with the adapter; it is changed in place and then notifyDataSetChanged
     * is called, so the adapter keeps the same list object.
     */
    List<JifenRecordBean.RecordsBean> beanList = new ArrayList<>();
    JifenRecordlistView_Adapter tab3ListViewAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_jifen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        // Binding must come before initView and initEvent, which dereference the bound fields.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        tv_title.setText("积分明细");
        // Drawable alpha runs from 0 to 255, so 30 leaves this background faint.
        tv_jifen1.getBackground()
                .setAlpha(30);

        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);

        tab3ListViewAdapter  = new JifenRecordlistView_Adapter(this, beanList);
        my_listview.setAdapter(tab3ListViewAdapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }
        });

    }

    @Override
    public void initEvent() {
        tv_more.setOnClickListener(listener);
        ll_back.setOnClickListener(listener);
        img_jifen.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {

        // The two requests are sent back to back without waiting on each other; their replies may
        // arrive in either order, and each updates only its own views.
        getCompanyClass();
        getInfo();
    }

    // okhttp 获取积分记录
    public void getCompanyClass()

    {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("current", page + "");
        // The fixed size of 20 is also the threshold success uses to decide whether more pages
        // remain.
        map.put("size", "20");

        OkHttp.get(Config.items).add(map).add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void error(String result) {
                        // Stepping back lets the next footer pull ask for the same page again;
                        // page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        showTextToast(result);
                    }

                    @Override
                    public void success(String result) {
                        // A null parse result or a reply without a records list falls to the else
                        // branch below, where only a page above 1 is stepped back.
                        JifenRecordBean responseBean = new Gson().fromJson(result, JifenRecordBean.class);

                        if (responseBean != null && responseBean.getRecords() != null) {
                            // Page 1 replaces the list so a header refresh does not duplicate
                            // records; every later page appends.
                            if (page == 1) {
                                beanList.clear();
                            }
                            beanList.addAll(responseBean.getRecords());
                            // With no records at all, view_nodata is shown and tv_nodata hidden.
                            if (beanList.size() > 0) {
                                view_nodata.setVisibility(View.GONE);
                            } else {
                                view_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setVisibility(View.GONE);
                            }

                            // A page shorter than 20 is taken as the last: pulling is switched off
                            // and, if records exist, tv_nodata is shown. Example: 45 records
                            // arrive as 20, 20, 5, and the third reply switches pulling off. If
                            // the total is exactly 40, the second full page leaves pulling on; the
                            // next pull gets 0 records and switches it off.
                            if (responseBean.getRecords().size() < 20) {
                                pull_to_refresh.setEnablePullTorefresh(false);
                                if (beanList.size() > 0) {
                                    tv_nodata.setVisibility(View.VISIBLE);
                                }
                            } else {
                                pull_to_refresh.setEnablePullTorefresh(true);
                                tv_nodata.setVisibility(View.GONE);
                            }

                            tab3ListViewAdapter.notifyDataSetChanged();
                        } else if (page > 1) {
                            page--;
                        }

                    }
                });
    }


    // okhttp 获取积分信息
    public void getInfo()

    {
        HashMap<String,String> map = new HashMap<String,String>();
        // The summary request sends the same page and size parameters as the record request.
        map.put("current",page+"");
        map.put("size","20");

        OkHttp.get(Config.jifeninfo).
                add(map).
                add(cApplication.getAuthorization()).
                buildParm(new HttpCallBack<String>() {
                    @Override
                    public void error(String result) {
                        showTextToast(result);
                    }

                    @Override
                    public void success(String result) {
                        try {
                            // getString throws JSONException for a missing key, so views set
                            // before that key keep their new text and the rest keep their old
                            // text.
                            JSONObject json = new JSONObject(result);
                            String top = json.getString("companyRank");
                            // The values -1 and -2 are compared as strings and replaced by fixed
                            // messages; any other value is shown as received.
                            if (top.equals("-1")) {
                                tv_top.setText("暂未排名");
                            } else if (top.equals("-2")) {
                                tv_top.setText("未加入企业");
                            } else {
                                tv_top.setText(top);
                            }
                            String jifen = json.getString("pointsGrow");
                            tv_jifen.setText(jifen);

                            String top1 = json.getString("rank");
                            // The overall rank handles only -1, so a -2 here is displayed
                            // literally.
                            if (top1.equals("-1")) {
                                tv_top1.setText("暂未排名");
                            } else {
                                tv_top1.setText(top1);
                            }

                            String jifen1 = json.getString("pointsValid");
                            // Usable points are shown with a label prefix, unlike the growth
                            // points above.
                            tv_jifen1.setText("可用积分：" + jifen1);
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Dispatches by view id among the three views registered in initEvent; only onFastClick is
     * overridden.
     */
    OnClickFastListener listener = new OnClickFastListener() {

        @Override
        public void onFastClick(View v) {

            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_more:
                    // Opens MyKeCActivity without extras and leaves this screen on the back stack.
                    startActivity(new Intent(JifenActivity.this, MyKeCActivity.class));
                    break;
                case R.id.img_jifen:
                    // Shows a help dialog explaining the four figures on this screen.
                    DialogUitl.showDialog(JifenActivity.this, "帮助", "1、成长积分：您在使用系统过程中通过完成积分任务等方式获取的积分总和，是一个可以体现您学习成果的重要参数哟～\n" +
                            "2、可用积分：您可以使用积分参与一些系统抽奖、积分兑换等活动，而这些活动是需要消耗积分的。成长积分减去消耗的积分就是您的可用积分啦～\n" +
                            "3、全网排名：您成长积分在全国所有用户中中的名次\n" +
                            "4、企业排名：成长积分在您所在企业的名次");
                    break;
            }

        }
    };

    // 上拉加载的时候触发
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        Log.e("加载完成","加载完成");
        // The page moves on before the request. A refused request, or a reply without a records
        // list, steps it back in getCompanyClass, so the next footer pull asks for that page again.
        ++page;
        getCompanyClass();
        // 停下刷新
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onFooterRefreshComplete();
            }
        }, 2000);
    }


    /**
     * 下拉刷新的时候触发
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        Log.e("刷新完成","刷新完成");
        // Resetting to 1 makes the reply replace beanList instead of appending to it.
        page = 1;
        // Only the record list is reloaded; the summary figures from getInfo are not requested
        // again.
        getCompanyClass();
        //延迟2秒,隐藏header
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onHeaderRefreshComplete();
            }
        }, 2000);
    }

}
