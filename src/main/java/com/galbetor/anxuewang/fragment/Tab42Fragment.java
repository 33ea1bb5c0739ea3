/*
 * Shows a paged list of "today_in_history" articles for one month-day, with a calendar and a
 * month-day picker dialog for choosing the date, plus pull-to-refresh paging. onCreateView
 * inflates and binds the layout once, then runs initView (initial date text, list and calendar),
 * initEvent (the tv_time click) and getDa (the first load). Every date change resets page to 1,
 * stores a "month-day" string in time, and calls getData. The success callback of getData clears
 * or extends recordsBeans, which the adapter reads directly, and switches the empty view and
 * load-more state. page and time are the state shared by all of these callbacks.
 */
package com.galbetor.anxuewang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseFragment;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.WebX5Activity;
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

public class Tab42Fragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener{

    /**
     * The root view is cached so later onCreateView calls return it instead of inflating and
     * loading again.
     */
    View view;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pull_to_refresh;
    @BindView(R.id.my_listview)
    Mylistview my_listview;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_ls)
    TextView tv_ls;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.view_nodata)
    LinearLayout view_nodata;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    Handler handler = new Handler();
    Tab42listView_Adapter tab42listViewAdapter;
    List<Tab4Bean.RecordsBean> recordsBeans = new ArrayList<>();
    /**
     * This is the 1-based page sent as "current". Footer refresh raises it, while header refresh
     * and every date change reset it to 1.
     */
    int page = 1;
    CApplication cApplication;
    private int currentTileSize;
    private int currentTileWidth;
    private int currentTileHeight;

    /**
     * Holds the month-day string of the current query. initView sets it from
     * Util.getDateTimeToString3, the calendar and the dialog replace it, and both refresh handlers
     * reuse it.
     */
    String time;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is detached from its old container
        // before being returned. Binding and loading are skipped on this path.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_tab42, container, false);
        cApplication= (CApplication) getActivity().getApplication();
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        getDa();
        return view;
    }

    @Override
    public void initView() {
        time = Util.getDateTimeToString3();
        // The first two '-' separated parts are read as month and day. parseInt drops leading
        // zeros, so "03-07" becomes 3月7日.
        String[] split = time.split("-");
        if (split != null && split.length >= 2) {
            String month = Integer.parseInt(split[0]) + "月";
            String day = Integer.parseInt(split[1]) + "日";
            tv_ls.setText("历史上" + month + day + "都发生了什么？");
        }

        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);
        // The adapter shares the recordsBeans list instance, so clear/addAll followed by
        // notifyDataSetChanged updates the list without a new adapter.
        tab42listViewAdapter = new Tab42listView_Adapter(getActivity(), recordsBeans);
        my_listview.setAdapter(tab42listViewAdapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes recordsBeans directly. The article id is passed along with a
                // display name made of a fixed prefix plus the title.
                startActivity(
                        new Intent(getActivity(), WebX5Activity.class)
                        .putExtra("name", "历史上的今天" + "-" + recordsBeans.get(i).getTitle())
                        .putExtra("id", recordsBeans.get(i).getArticleId())
                );
            }
        });

        currentTileSize = 44;
        currentTileWidth = currentTileSize;
        currentTileHeight = currentTileSize;
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // Picking a date restarts paging and builds time from the CalendarDay month and
                // day with no zero padding, then queries that date.
                page = 1;
                time = date.getMonth() + "-" + date.getDay();

                String[] split = time.split("-");
                if (split != null && split.length >= 2)
                    tv_ls.setText("历史上" + split[0] + "月" + split[1] + "日都发生了什么？");
                getData(time);
            }
        });
        calendarView.isPagingEnabled();
        calendarView.setTileHeightDp(40);
        String[] arr = {"一", "二", "三", "四", "五", "六", "日"};
        LocalDate localDate = LocalDate.now();
        // The calendar starts with today selected, which matches the date that time was
        // initialised from.
        calendarView.setSelectedDate(localDate);
        calendarView.setSelectionColor(getResources().getColor(R.color.mainco));
        calendarView.setShowOtherDates(MaterialCalendarView.SHOW_ALL);
        calendarView.setWeekDayLabels(arr);

    }

    @Override
    public void initEvent() {
        tv_time.setOnClickListener(listener);
    }

    /**
     * Delegates to initDatas, which queries for whatever date time holds at that moment.
     */
    public void getDa() {
        initDatas();
    }

    @Override
    public void initDatas() {
        getData(time);
    }

    public void getData(String eventDateStr) {
        // Query parameters are the page as "current", a fixed 20 per page, the article type and
        // the month-day string. The page size of 20 is also the threshold used in success.
        HashMap map = new HashMap<>();
        map.put("current", page + "");
        map.put("size", "20");
        map.put("type", "today_in_history");
        map.put("eventDateStr", eventDateStr);
        OkHttp.get(Config.knowledgeArticle)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                @Override
                public void success(String data) {
                    Gson gson = new Gson();
                    Tab4Bean recordsBeans1 = gson.fromJson(data, Tab4Bean.class);
                    // Page 1 replaces the list and later pages append to it. The clear also runs
                    // when the response parses to null, which leaves the list empty.
                    if (page == 1) {
                        recordsBeans.clear();
                    }
                    if (recordsBeans1 != null && recordsBeans1.getRecords() != null && recordsBeans1.getRecords().size() > 0) {
                        recordsBeans.addAll(recordsBeans1.getRecords());
                    }
                    // The empty view appears only when the whole list is empty. Load-more stays on
                    // only after a full batch: 20 records keeps it enabled, while 7 records (or
                    // none) marks the last page and disables it.
                    if (recordsBeans.size() > 0) {
                        tv_ls.setVisibility(View.VISIBLE);
                        view_nodata.setVisibility(View.GONE);
                        if (recordsBeans1 == null || recordsBeans1.getRecords() == null || recordsBeans1.getRecords().size() < 20) {
                            pull_to_refresh.setEnablePullTorefresh(false);
                        } else {
                            pull_to_refresh.setEnablePullTorefresh(true);
                        }
                    } else {
                        view_nodata.setVisibility(View.VISIBLE);
                    }
                    tab42listViewAdapter.notifyDataSetChanged();

                }

                @Override
                public void error(String error) {
                    // Undoes the increment made by onFooterRefresh, so the next pull-up asks for
                    // the same page again. page never drops below 1.
                    if (page > 1) {
                        page--;
                    }
                    showTextToast(error);
                }
            });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        Log.e("加载完成", "加载完成");
        // The page is raised before the request, and lowered again if the server refuses it.
        page++;
        getData(time);
        // The footer spinner is closed after a fixed 2000 ms, whether or not the request has
        // finished by then.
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
        // Going back to page 1 makes success clear the list before adding the new results.
        page = 1;
        getData(time);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                pull_to_refresh.onHeaderRefreshComplete();
            }
        }, 2000);
    }
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.tv_time:
                    // The dialog returns a "month-day" value. For example, "5-12" sets tv_day to
                    // "12" and tv_month to "5月" before querying that date from page 1.
                    DialogUitl.showDatePickerMonthDay(getActivity(), new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String value) {
                            page = 1;
                            time = value;
                            String[] split = time.split("-");
                            if (split != null && split.length >= 2) {
                                tv_day.setText(split[1]);
                                tv_month.setText(split[0] + "月");
                                tv_ls.setText("历史上" + split[0] + "月" + split[1] + "都发生了什么？");
                            }
                            getData(value);
                        }
                    });
                    break;
            }
        }
    };

}
