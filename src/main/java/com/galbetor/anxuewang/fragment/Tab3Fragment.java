/*
 * Shows the user's course progress as a pull-to-refresh list loaded 20 records per page, above a
 * line chart of daily score gains, with shortcut rows that open other screens. onCreateView
 * inflates and binds the layout only once and keeps the root view for later calls. Each onResume
 * calls initDatas, which resets to page 1 and sends both requests. getCompanyClass fills beanList,
 * which is the list the adapter reads. growthList fills the parallel date and score lists, which
 * up() turns into axis labels and points. Footer pulls advance the shared page counter, and a
 * failed course request moves it back.
 */
package com.galbetor.anxuewang.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseFragment;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.CollectionActivity;
import com.galbetor.anxuewang.activity.CuoTiActivity;
import com.galbetor.anxuewang.activity.DatiRecordActivity;
import com.galbetor.anxuewang.activity.KeCActivity;
import com.galbetor.anxuewang.activity.MyKeCActivity;
import com.galbetor.anxuewang.activity.TestRecordListActivity;
import com.galbetor.anxuewang.adapter.Tab3ListView_Adapter;
import com.galbetor.anxuewang.bean.MyKeCBean;
import com.galbetor.anxuewang.bean.QuxianBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.view.LineChartView;

public class Tab3Fragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pull_to_refresh;
    @BindView(R.id.my_listview)
    ListView my_listview;
    @BindView(R.id.tv_more)
    TextView tv_more;

    @BindView(R.id.ll_collection)
    LinearLayout ll_collection;
    @BindView(R.id.ll_cuoti)
    LinearLayout ll_cuoti;
    @BindView(R.id.ll_testrecord)
    LinearLayout ll_testrecord;
    @BindView(R.id.ll_dati)
    LinearLayout ll_dati;
    @BindView(R.id.chart)
    LineChartView chart;
    @BindView(R.id.view_nodata)
    View view_nodata;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    Tab3ListView_Adapter tab3ListViewAdapter;

    /**
     * Root view cached across onCreateView calls, so the layout is inflated and bound only once
     * for this fragment instance.
     */
    View view;

    CApplication cApplication;

    Handler handler = new Handler();
    /**
     * One-based page number, sent as the "current" query value. It is reset to 1 by initDatas and
     * by header pulls.
     */
    int page = 1;

    /**
     * The adapter is given this same list instance, so it is only changed in place with clear and
     * addAll. Assigning a new list here would leave the adapter showing the old one.
     */
    List<MyKeCBean.RecordsBean> beanList = new ArrayList<>();

    /**
     * date and score are parallel lists: entry i of each becomes one chart point. growthList
     * always clears and refills both together, so their sizes match.
     */
    List<String> date = new ArrayList<>();
    List<Float> score = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is requested again, the cached root is detached from its old parent first,
        // because Android refuses to add a view that still has a parent. It is then returned
        // without binding again or running initView again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_tab3, container, false);
        // cApplication supplies the authorization that both requests add, so it has to be set
        // before onResume sends them.
        cApplication = (CApplication) getActivity().getApplication();
        cApplication.setIsShow();
        // Binding must come before initView and initEvent, because both of them use the bound
        // fields.
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    @Override
    public void initView() {
        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);
        tab3ListViewAdapter = new Tab3ListView_Adapter(getActivity(), beanList);
        my_listview.setAdapter(tab3ListViewAdapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into beanList, which is the list the
                // adapter shows, so the tapped row and the record's classId match.
                startActivity(new Intent(getActivity(), KeCActivity.class)
                        .putExtra("classId", beanList.get(position).getClassId())
                        .putExtra("type", "1"));
            }
        });
    }

    @Override
    public void initEvent() {
        // All five rows share one listener, which picks the screen to open from the clicked view's
        // id.
        tv_more.setOnClickListener(listener);
        ll_collection.setOnClickListener(listener);
        ll_cuoti.setOnClickListener(listener);
        ll_testrecord.setOnClickListener(listener);
        ll_dati.setOnClickListener(listener);
    }

    /**
     * This reloads the first page of courses and the whole growth curve. It is called from
     * onResume, so it runs every time the tab becomes visible.
     */
    @Override
    public void initDatas() {
        // Resetting page to 1 first makes the course response replace the list instead of adding
        // to it.
        page = 1;
        getCompanyClass();
        growthList();
    }

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            // An id that is not listed here does nothing.
            switch (v.getId()) {
                case R.id.tv_more:
                    startActivity(new Intent(getActivity(), MyKeCActivity.class));
                    break;
                case R.id.ll_collection:
                    startActivity(new Intent(getActivity(), CollectionActivity.class));
                    break;
                case R.id.ll_cuoti:
                    startActivity(new Intent(getActivity(), CuoTiActivity.class));
                    break;
                case R.id.ll_testrecord:
                    startActivity(new Intent(getActivity(), TestRecordListActivity.class));
                    break;
                case R.id.ll_dati:
                    startActivity(new Intent(getActivity(), DatiRecordActivity.class));
                    break;
            }
        }
    };

    /**
     * The x value is the index and the label is the date text. For example, date = ["d1", "d2"]
     * gives AxisValue(0) labelled "d1" and AxisValue(1) labelled "d2".
     */
    private void getAxisXLables(List<AxisValue> axisValues) {
        axisValues.clear();
        for (int i = 0; i < date.size(); i++) {
            axisValues.add(new AxisValue(i).setLabel(date.get(i)));
        }
    }

    /**
     * The points use the same indexes as the labels, so score = [3.0, 5.0] puts points at (0, 3.0)
     * and (1, 5.0), under the labels at x 0 and 1.
     */
    private void getAxisPoints(List<PointValue> mPointValues) {
        mPointValues.clear();
        for (int i = 0; i < score.size(); i++) {
            mPointValues.add(new PointValue(i, score.get(i)));
        }
    }

    /**
     * Rebuilds the whole chart model from the current date and score lists each time it is called.
     * growthList calls it after a successful response.
     */
    public void up() {
        //在xy轴上的点
        List<PointValue> mPointValues = new ArrayList<PointValue>();
        //x轴坐标
        List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();

        //线
        List<Line> lines = new ArrayList<Line>();
        //表
        LineChartData data = new LineChartData();

        Axis axisX = new Axis();//底部x轴
        Axis axisY = new Axis();//顶部x轴
        //获取x轴的坐标
        getAxisXLables(mAxisXValues);
        //获取坐标点的坐标
        getAxisPoints(mPointValues);

        //设置线
        Line line = new Line(mPointValues).setColor(Color.WHITE).setCubic(true).setHasLabels(true).setStrokeWidth(3)
                .setShape(ValueShape.CIRCLE);
        lines.add(line);
        data.setLines(lines);

        //设置data的各种属性
        data.setValueLabelBackgroundEnabled(true);
        // Automatic background is turned off so that the fixed color set on the next line is used
        // for the value labels.
        data.setValueLabelBackgroundAuto(false);
        data.setValueLabelBackgroundColor(Color.parseColor("#5901D7AB"));

        //设置x轴的各种属性
        axisX.setTextColor(Color.parseColor("#C1F3E7"));
        axisX.setTextSize(12);
        axisX.setValues(mAxisXValues);
        axisX.setHasLines(false);
        axisX.setHasSeparationLine(false);
        axisX.setLineColor(Color.BLACK);
        data.setAxisXBottom(axisX);

        data.setValueLabelTextSize(10);

        //设置顶部x轴的各种属性
        axisY.setTextColor(Color.TRANSPARENT);
        axisY.setValues(mAxisXValues);
        data.setAxisXTop(axisY);

        Axis axisY2 = new Axis();
        axisY2.setName("");
        axisY2.setTextSize(10);
        chart.setMaxZoom(500);
        chart.setZoomEnabled(true);
        chart.setLineChartData(data);
        // Viewport calculation is enabled and the viewports are reset after new data is set, so
        // the visible range is worked out again to fit the new points.
        chart.setViewportCalculationEnabled(true);
        chart.resetViewports();
    }

    @Override
    public void onResume() {
        super.onResume();
        initDatas();
    }

    /**
     * Requests the page set by page, with a size of 20. The size must match the 20 used in the
     * last-page test below.
     */
    public void getCompanyClass() {
        HashMap<String, String> map = new HashMap<>();
        map.put("current", page + "");
        map.put("size", "20");

        OkHttp.get(Config.wareprogress).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String rs) {
                MyKeCBean bean = new Gson().fromJson(rs, MyKeCBean.class);
                if (bean != null) {
                    if (bean.getRecords() != null) {
                        // Page 1 replaces the list, and any later page is added after the records
                        // already shown.
                        if (page == 1) {
                            beanList.clear();
                        }
                        beanList.addAll(bean.getRecords());

                        // An empty list shows the empty-state view and hides tv_nodata.
                        if (beanList.size() > 0) {
                            view_nodata.setVisibility(View.GONE);
                        } else {
                            view_nodata.setVisibility(View.VISIBLE);
                            tv_nodata.setVisibility(View.GONE);
                        }
                        // A page with fewer than 20 records is taken as the last one. For 45
                        // records, pages 1 and 2 return 20 each and page 3 returns 5, and 5 < 20
                        // turns pulling off. If there are exactly 40 records, page 3 returns 0
                        // records and turns pulling off the same way. When it is the last page,
                        // tv_nodata is shown only if some records are listed.
                        if (bean.getRecords().size() < 20) {
                            pull_to_refresh.setEnablePullTorefresh(false);
                            if (beanList.size() > 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                            }
                        } else {
                            pull_to_refresh.setEnablePullTorefresh(true);
                            tv_nodata.setVisibility(View.GONE);
                        }

                        // The adapter is told about the change only after beanList has been
                        // changed in place.
                        tab3ListViewAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void error(String err) {
                // The page number is moved back only above 1, so it never drops below 1. A failure
                // on page 1 leaves the list as it was.
                if (page > 1) {
                    page -= 1;
                }
                showTextToast(err);
            }
        });
    }

    public void growthList() {
        HashMap<String, String> map = new HashMap<>();
        OkHttp.get(Config.growthList).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String rs) {
                // The response body is expected to be a JSON array. Each element gives one label
                // and one score.
                List<QuxianBean> quxianBeans = JSON.parseArray(rs, QuxianBean.class);
                // Both lists are cleared first, so reloading on each resume replaces the curve
                // instead of adding to it.
                date.clear();
                score.clear();
                for (int i = 0; i < quxianBeans.size(); i++) {
                    date.add(quxianBeans.get(i).getDayName());
                    score.add(Float.valueOf(quxianBeans.get(i).getAddScore()));
                }

                // up() builds a new chart model from the refilled lists, and invalidate then
                // redraws the chart.
                up();
                chart.invalidate();
            }

            @Override
            public void error(String err) {
                showTextToast(err);
            }
        });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        Log.e("加载完成", "加载完成");
        // The page number is advanced before the request is sent, and it is rolled back if the
        // server refuses the request.
        page += 1;
        getCompanyClass();
        // The footer spinner is stopped after a fixed 2000 ms, whether or not the request has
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
        // A header pull reloads page 1 of the courses and the whole curve, the same work that
        // initDatas does.
        page = 1;
        getCompanyClass();
        growthList();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onHeaderRefreshComplete();
            }
        }, 2000);
    }
}
