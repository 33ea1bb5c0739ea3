/*
 * Builds a read-only dashboard for one gov group from four independent requests fired in
 * initDatas: today, trend, companyMonthRank and challengeScoreRank. Each fills its own views when
 * its reply arrives, in any order. The trend reply is kept in trendBeans, so the two toggle
 * buttons redraw the chart through up() without another request, with trendType choosing the
 * series. Figures arrive as strings and are shown as given, with text() and cha() handling missing
 * values and signs.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.MainActivity;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.TophomeListView_Adapter2;
import com.galbetor.anxuewang.adapter.TophomeListView_Adapter3;
import com.galbetor.anxuewang.bean.JianGuanBean;
import com.galbetor.anxuewang.bean.JianGuanBean1;
import com.galbetor.anxuewang.bean.JianGuanBean2;
import com.galbetor.anxuewang.bean.LineChartBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.Mylistview;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * Regulator (gov group) home, opened after login with the "govGroupId" extra: the group's figures
 * of today and this month, a trend chart of the last 7 days, the monthly company ranking and the
 * challenge score ranking. "进入学习" switches to the normal home for good (isJG1 false).
 */
public class TopHomeActivity extends BaseActivity {
    TextView tv_title;
    TextView tv_study;
    TextView tv_date;
    TextView tv_companynum;
    TextView tv_todaypart;
    TextView tv_chapart;
    TextView tv_todaypartrate;
    TextView tv_chapartrate;
    TextView tv_todayrightrate;
    TextView tv_charightrate;
    TextView tv_monthpart;
    TextView tv_monthpartnum;
    TextView tv_monthpartrate;
    TextView tv_monthrightrate;
    TextView tv_trendpart;
    TextView tv_trendright;
    /**
     * Rebuilt as a whole by up() each time the trend data or trendType changes.
     */
    LineChartView chart;
    TextView tv_month;
    Mylistview list_company;
    TextView tv_nodata1;
    Mylistview list_challenge;
    TextView tv_nodata2;

    CApplication cApplication;
    String govGroupId;

    /**
     * The adapters hold these same list objects, so replies clear and refill them in place instead
     * of replacing them.
     */
    List<JianGuanBean1> companyBeans = new ArrayList<>();
    TophomeListView_Adapter2 companyAdapter;
    List<JianGuanBean2> challengeBeans = new ArrayList<>();
    TophomeListView_Adapter3 challengeAdapter;

    /**
     * The trend points as loaded; trendType "1" draws partUserNum, "2" draws rightRate.
     */
    List<LineChartBean> trendBeans = new ArrayList<>();
    /**
     * "1" at start means the first chart drawn shows participant counts.
     */
    String trendType = "1";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tophome;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        govGroupId = getIntent().getStringExtra("govGroupId");
        // An empty govGroupId still lets all four requests go out, with govGroupId="".
        if (govGroupId == null) {
            govGroupId = "";
        }
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_study = findViewById(R.id.tv_study);
        tv_date = findViewById(R.id.tv_date);
        tv_companynum = findViewById(R.id.tv_companynum);
        tv_todaypart = findViewById(R.id.tv_todaypart);
        tv_chapart = findViewById(R.id.tv_chapart);
        tv_todaypartrate = findViewById(R.id.tv_todaypartrate);
        tv_chapartrate = findViewById(R.id.tv_chapartrate);
        tv_todayrightrate = findViewById(R.id.tv_todayrightrate);
        tv_charightrate = findViewById(R.id.tv_charightrate);
        tv_monthpart = findViewById(R.id.tv_monthpart);
        tv_monthpartnum = findViewById(R.id.tv_monthpartnum);
        tv_monthpartrate = findViewById(R.id.tv_monthpartrate);
        tv_monthrightrate = findViewById(R.id.tv_monthrightrate);
        tv_trendpart = findViewById(R.id.tv_trendpart);
        tv_trendright = findViewById(R.id.tv_trendright);
        chart = findViewById(R.id.chart);
        tv_month = findViewById(R.id.tv_month);
        list_company = findViewById(R.id.list_company);
        tv_nodata1 = findViewById(R.id.tv_nodata1);
        list_challenge = findViewById(R.id.list_challenge);
        tv_nodata2 = findViewById(R.id.tv_nodata2);

        Calendar now = Calendar.getInstance();
        // Zero-padded date from the device clock, fixed at creation time.
        tv_date.setText(new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(now.getTime()));
        // Calendar.MONTH is zero-based, hence the + 1; companyMonthRank later overwrites this text
        // with the month named in its rows.
        tv_month.setText(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月");

        companyAdapter = new TophomeListView_Adapter2(this, companyBeans);
        // Type "1": company rows, no department column.
        companyAdapter.setType("1");
        list_company.setAdapter(companyAdapter);
        challengeAdapter = new TophomeListView_Adapter3(this, challengeBeans);
        list_challenge.setAdapter(challengeAdapter);

        // The chart sits in a ScrollView, so it takes no touches of its own.
        chart.setInteractive(false);
    }

    @Override
    public void initEvent() {
        tv_study.setOnClickListener(listener);
        tv_trendpart.setOnClickListener(listener);
        tv_trendright.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        // initDatas runs only from onCreate, so the dashboard loads once per creation and does not
        // refresh on resume.
        cApplication.setIsShow();
        today();
        trend();
        companyMonthRank();
        challengeScoreRank();
    }

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.tv_study:
                    // From now on the launcher opens the normal home instead of this one.
                    cApplication.setISJG1(false);
                    // finish removes this dashboard, so pressing back in MainActivity does not
                    // return here.
                    startActivity(new Intent(TopHomeActivity.this, MainActivity.class));
                    finish();
                    break;
                case R.id.tv_trendpart:
                    setTrendType("1");
                    break;
                case R.id.tv_trendright:
                    setTrendType("2");
                    break;
            }
        }
    };

    /**
     * Stores the choice, restyles both toggles and redraws from stored data without a new request.
     */
    private void setTrendType(String type) {
        trendType = type;
        // Any value other than "1" is treated as the correct-rate series, matching up().
        boolean part = type.equals("1");
        // The selected button gets the main-colour background and white text; the other gets grey
        // with b666.
        tv_trendpart.setBackgroundResource(part ? R.drawable.circle_bg_maincolor_5 : R.drawable.circle_bg_hui_10);
        tv_trendpart.setTextColor(getResources().getColor(part ? R.color.white : R.color.b666));
        tv_trendright.setBackgroundResource(part ? R.drawable.circle_bg_hui_10 : R.drawable.circle_bg_maincolor_5);
        tv_trendright.setTextColor(getResources().getColor(part ? R.color.b666 : R.color.white));
        // Redraws from trendBeans; before the trend reply arrives this draws an empty chart.
        up();
    }

    /**
     * A signed change against yesterday, e.g. "较昨日 +2" or "较昨日 -12.5%"; no change is "持平".
     */
    private String cha(String value, String unit) {
        // null gives an empty label, which hides the change line.
        if (value == null) {
            return "";
        }
        // Only the exact string "0" counts as no change; "0.0" would show as "较昨日 +0.0".
        if (value.equals("0")) {
            return "较昨日 持平";
        }
        // For example, ("3", "") gives "较昨日 +3" and ("-1.5", "%") gives "较昨日 -1.5%"; a leading
        // minus is kept as it is.
        return "较昨日 " + (value.startsWith("-") ? "" : "+") + value + unit;
    }

    private String text(String value) {
        // Missing figures show as "0" instead of "null".
        return value == null ? "0" : value;
    }

    /**
     * 今日数据：参与人数、参与率、正确率（含较昨日变化）及本月汇总
     */
    public void today() {
        HashMap<String, String> params = new HashMap<>();
        params.put("govGroupId", govGroupId);
        OkHttp.get(Config.today).add(params).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String msg) {
                // A null parse result leaves all of today's views unchanged.
                JianGuanBean bean = new Gson().fromJson(msg, JianGuanBean.class);
                if (bean == null) {
                    return;
                }
                if (bean.getGovGroupName() != null) {
                    tv_title.setText(bean.getGovGroupName());
                }
                // For example, companyNum "12" and totalUserNum "300" give "企业 12 家 · 人员 300 人".
                tv_companynum.setText("企业 " + text(bean.getCompanyNum()) + " 家 · 人员 " + text(bean.getTotalUserNum()) + " 人");
                tv_todaypart.setText(text(bean.getTodayPartUserNum()));
                // Rates are plain numbers, and "%" is appended here.
                tv_todaypartrate.setText(text(bean.getTodayPartRate()) + "%");
                tv_todayrightrate.setText(text(bean.getTodayRightRate()) + "%");
                tv_chapart.setText(cha(bean.getChaPartUserNum(), ""));
                tv_chapartrate.setText(cha(bean.getChaPartRate(), "%"));
                tv_charightrate.setText(cha(bean.getChaRightRate(), "%"));
                tv_monthpart.setText("参与人数 " + text(bean.getCurMonthPartUserNum()));
                tv_monthpartnum.setText("参与人次 " + text(bean.getCurMonthPartNum()));
                tv_monthpartrate.setText("参与率 " + text(bean.getCurMonthPartRate()) + "%");
                tv_monthrightrate.setText("正确率 " + text(bean.getCurMonthRightRate()) + "%");
            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
            }
        });
    }

    /**
     * 近7日趋势
     */
    public void trend() {
        HashMap<String, String> params = new HashMap<>();
        params.put("govGroupId", govGroupId);
        params.put("days", "7");
        OkHttp.get(Config.trend).add(params).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String msg) {
                // fastjson parses the reply as an array; a null result leaves trendBeans empty and
                // the chart blank.
                List<LineChartBean> list = JSON.parseArray(msg, LineChartBean.class);
                // Replaced, not merged, so trendBeans holds only the latest 7-day reply.
                trendBeans.clear();
                if (list != null) {
                    trendBeans.addAll(list);
                }
                // Drawn with the current trendType, so a toggle pressed before the reply arrives
                // is kept.
                up();
            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
            }
        });
    }

    /**
     * Rebuilds the chart from trendBeans for the current trendType; x positions are the indices,
     * labelled with the day.
     */
    public void up() {
        List<PointValue> points = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();
        for (int i = 0; i < trendBeans.size(); i++) {
            LineChartBean bean = trendBeans.get(i);
            float y;
            if (trendType.equals("1")) {
                // partUserNum may be null and then plots as 0.
                y = bean.getPartUserNum() == null ? 0 : bean.getPartUserNum();
            } else {
                y = bean.getRightRate();
            }
            // x is the list index, so the days are evenly spaced; for example, 7 beans give x from
            // 0 to 6, each labelled with getDay.
            points.add(new PointValue(i, y));
            axisValues.add(new AxisValue(i).setLabel(bean.getDay() == null ? "" : bean.getDay()));
        }

        int color = getResources().getColor(R.color.mainco);
        // Straight segments with a value label over each circle point, all in mainco.
        Line line = new Line(points).setColor(color).setCubic(false).setHasLabels(true).setStrokeWidth(2)
                .setShape(ValueShape.CIRCLE);
        List<Line> lines = new ArrayList<>();
        lines.add(line);

        LineChartData data = new LineChartData();
        data.setLines(lines);
        // Value labels are drawn as plain text in the line colour at size 10.
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(color);
        data.setValueLabelTextSize(10);

        Axis axisX = new Axis();
        axisX.setValues(axisValues);
        axisX.setTextColor(Color.parseColor("#999999"));
        axisX.setTextSize(11);
        // Grid lines come only from the Y axis; the X axis draws none.
        axisX.setHasLines(false);
        data.setAxisXBottom(axisX);

        Axis axisY = new Axis();
        // The axis title follows trendType, so it always names the plotted series.
        axisY.setName(trendType.equals("1") ? "人数" : "正确率(%)");
        axisY.setTextColor(Color.parseColor("#999999"));
        axisY.setTextSize(11);
        axisY.setHasLines(true);
        data.setAxisYLeft(axisY);

        chart.setLineChartData(data);
        // The viewport is recalculated from the new points so the Y range fits either series,
        // counts or percentages.
        chart.setViewportCalculationEnabled(true);
        chart.resetViewports();
        chart.invalidate();
    }

    /**
     * 企业月度排行（服务端已排序）
     */
    public void companyMonthRank() {
        HashMap<String, String> params = new HashMap<>();
        // No year/month: the server ranks its current month, named by the rows.
        params.put("govGroupId", govGroupId);
        OkHttp.get(Config.companyMonthRank).add(params).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String msg) {
                List<JianGuanBean1> list = JSON.parseArray(msg, JianGuanBean1.class);
                companyBeans.clear();
                if (list != null) {
                    companyBeans.addAll(list);
                }
                // The first row's year and month replace the device-month text set in initView;
                // with no rows or a null year, that text stays.
                if (companyBeans.size() > 0 && companyBeans.get(0).getYear() != null) {
                    tv_month.setText(companyBeans.get(0).getYear() + "年" + companyBeans.get(0).getMonth() + "月");
                }
                // An empty ranking shows tv_nodata1 in place of the list.
                tv_nodata1.setVisibility(companyBeans.size() > 0 ? View.GONE : View.VISIBLE);
                companyAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
            }
        });
    }

    /**
     * 挑战答题排行：本月最高分（服务端已排序）
     */
    public void challengeScoreRank() {
        HashMap<String, String> params = new HashMap<>();
        params.put("govGroupId", govGroupId);
        // Asks for at most 10 rows, kept in the server's order.
        params.put("size", "10");
        OkHttp.get(Config.challengeScoreRank).add(params).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String msg) {
                List<JianGuanBean2> list = JSON.parseArray(msg, JianGuanBean2.class);
                challengeBeans.clear();
                if (list != null) {
                    challengeBeans.addAll(list);
                }
                // Same empty handling as the company list, using tv_nodata2.
                tv_nodata2.setVisibility(challengeBeans.size() > 0 ? View.GONE : View.VISIBLE);
                challengeAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
            }
        });
    }
}
