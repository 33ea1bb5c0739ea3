/*
 * Shows "today in history" articles for one month and day, loaded 20 at a time from
 * knowledgeArticle. The date is kept in the time field as "month-day". It starts from
 * Util.getDateTimeToString3 and is replaced by calendar selections or the month-day picker, each
 * of which resets page to 1 before calling getData. Pull-down sets page to 1 and pull-up advances
 * it. getData's callback then clears or appends recordsBeans, the list the adapter renders, and
 * toggles the empty and end-of-list views.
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
import com.galbetor.anxuewang.adapter.Tab42listView_Adapter;
import com.galbetor.anxuewang.bean.Tab4Bean;
import com.galbetor.anxuewang.calendar.CalendarDay;
import com.galbetor.anxuewang.calendar.MaterialCalendarView;
import com.galbetor.anxuewang.calendar.OnDateSelectedListener;
import com.galbetor.anxuewang.dialog.DialogUitl;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.utils.Util;
import com.galbetor.anxuewang.view.Mylistview;
import com.galbetor.anxuewang.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.threeten.bp.LocalDate;

public class Tab42Activity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {


    LinearLayout ll_back;
    TextView tv_title;
    PullToRefreshView pull_to_refresh;
    Mylistview my_listview;
    Tab42listView_Adapter tab42listViewAdapter;
    TextView tv_time;
    TextView tv_ls;
    TextView tv_day;
    TextView tv_month;


    /**
     * Month-day key sent as eventDateStr, such as "3-7".
     */
    String time;
    View view;
    Handler handler = new Handler();

    /**
     * Backing list shared with the adapter and the item-click handler. Only getData's success
     * callback changes it.
     */
    List<Tab4Bean.RecordsBean> recordsBeans = new ArrayList<>();
    /**
     * 1-based page number sent as current. When it is 1, the next response replaces the list
     * instead of appending to it.
     */
    int page = 1;
    LinearLayout view_nodata;
    TextView tv_nodata;
    MaterialCalendarView calendarView;

    private int currentTileSize = 44;
    private int currentTileWidth = 44;
    private int currentTileHeight = 44;

    CApplication cApplication;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        ButterKnife.bind(this);
        initView();
        initEvent();
        getDa();
    }

    @Override
    public void initView() {
        // Parts 0 and 1 are read as month and day. parseInt drops leading zeros, so "03-07" is
        // shown as 3月7日, and a non-numeric part would throw.
        time = ((Util.getDateTimeToString3()));
        String[] max = time.split("-");
        if (max != null && max.length >= 2) {
            String month = Integer.parseInt(max[0]) + "月";
            String ri = Integer.parseInt(max[1]) + "日";
            tv_ls.setText("历史上" + month + ri + "都发生了什么？");
        }


        tv_title.setText("历史上的今天");

        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);


        tab42listViewAdapter = new Tab42listView_Adapter(this, recordsBeans);
        my_listview.setAdapter(tab42listViewAdapter);
        // position indexes recordsBeans directly, which relies on the adapter showing that same
        // list in order.
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(Tab42Activity.this, WebX5Activity.class)
                        .putExtra("name", "历史上的今天-" + recordsBeans.get(position).getTitle())
                        .putExtra("id", recordsBeans.get(position).getArticleId()));
            }
        });


        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                page = 1;
                time = date.getMonth() + "-" + date.getDay();
                String[] max = time.split("-");
                if (max != null && max.length >= 2) {
                    tv_ls.setText("历史上" + max[0] + "月" + max[1] + "日都发生了什么？");
                }
                getData(time);


            }
        });
        calendarView.isPagingEnabled();
        calendarView.setTileHeightDp(40);

        // Weekday labels start with Monday.
        String[] WEEK_DAY = new String[]{"一", "二", "三", "四", "五", "六", "日"};
        LocalDate localDate = LocalDate.now();
        calendarView.setSelectedDate(localDate);
        calendarView.setSelectionColor(getResources().getColor(R.color.mainco));
        calendarView.setShowOtherDates(7);
        calendarView.setWeekDayLabels(WEEK_DAY);

    }

    @Override
    public void initEvent() {
        tv_time.setOnClickListener(listener);
        ll_back.setOnClickListener(listener);
    }

    /**
     * Performs the first load for the date set in initView, so it must run after initView has set
     * time.
     */
    public void getDa() {
        initDatas();
    }

    @Override
    public void initDatas() {
        getData(time);
    }

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_time:

                    DialogUitl.showDatePickerMonthDay(Tab42Activity.this, new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(final String time) {

                            page = 1;
                            Tab42Activity.this.time = time;

                            String[] max = Tab42Activity.this.time.split("-");
                            if (max != null && max.length >= 2) {
                                tv_day.setText(max[1]);
                                tv_month.setText(max[0] + "月");
                                tv_ls.setText("历史上" + max[0] + "月" + max[1] + "都发生了什么？");
                            }
                            getData(time);
                        }
                    });


                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Requests one page of 20 articles for date. The list is cleared only when the response
     * arrives, so the old rows stay visible until then.
     */
    public void getData(final String date) {
        HashMap<String, String> tarmMap = new HashMap<>();
        tarmMap.put("current", page + "");
        tarmMap.put("size", 20 + "");
        tarmMap.put("type", "today_in_history");
        tarmMap.put("eventDateStr", date);
        OkHttp.get(Config.knowledgeArticle)
                .add(tarmMap)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {

                        Tab4Bean tab4Bean = new Gson().fromJson(result, Tab4Bean.class);

                        // Reads page when the response arrives, not when the request was sent.
                        if (page == 1) {
                            recordsBeans.clear();
                        }

                        if (tab4Bean != null && tab4Bean.getRecords() != null && tab4Bean.getRecords().size() > 0) {
                            recordsBeans.addAll(tab4Bean.getRecords());
                        }


                        if (recordsBeans.size() > 0) {
                            tv_ls.setVisibility(View.VISIBLE);
                            view_nodata.setVisibility(View.GONE);

                            // A page with fewer than 20 records means there are no more pages. For
                            // example, 45 articles arrive as 20, 20 and 5, and the third response
                            // turns off pull-up and shows tv_nodata.
                            if (tab4Bean == null || tab4Bean.getRecords() == null || tab4Bean.getRecords().size() < 20) {
                                pull_to_refresh.setEnablePullTorefresh(false);
                                if (recordsBeans.size() > 0) {
                                    tv_nodata.setVisibility(View.VISIBLE);
                                }
                            } else {
                                pull_to_refresh.setEnablePullTorefresh(true);
                                tv_nodata.setVisibility(View.GONE);
                            }
                        } else {
                            // No records on any page loaded so far: show the empty view instead of
                            // the end-of-list text.
                            view_nodata.setVisibility(View.VISIBLE);
                            tv_nodata.setVisibility(View.GONE);
                        }


                        tab42listViewAdapter.notifyDataSetChanged();


                    }

                    @Override
                    public void error(String e) {
                        // Undoes the increment made in onFooterRefresh, so the next pull-up asks
                        // for the same page again. Page never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        showTextToast(e);
                    }
                });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        Log.e("加载完成", "加载完成");
        // Advances the page before requesting it. The error callback rolls it back.
        page++;
        getData(time);
        // The footer spinner stops after a fixed 2000 ms, whether or not the response has arrived.
        handler.postDelayed(new Runnable() {
            public void run() {
                // 刷新完成
                pull_to_refresh.onFooterRefreshComplete();
            }
        }, 2000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        Log.e("刷新完成", "刷新完成");
        // Resets page so the response replaces the list instead of appending to it.
        page = 1;
        getData(time);

        // As with the footer, the header spinner stops on a fixed 2000 ms timer, not when the data
        // arrives.
        handler.postDelayed(new Runnable() {
            public void run() {
                // 刷新完成
                pull_to_refresh.onHeaderRefreshComplete();
            }
        }, 2000);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_history;
    }
}
