/*
 * Shows a points leaderboard: on creation it binds views, sets up the period pickers and click
 * handlers, then fetches the user's company info, today's score and the list of score types, and
 * the score-type reply picks the first type and triggers the first ranking load. The tabs tv_1 to
 * tv_4 set the shared type field: "1" loads the personal ranking through getTop, while "2", "3"
 * and "4" load department, company or key-county rankings through getTop1. Both loaders build
 * their query from the picker state loopTab (year), loopTab1 (by month or by year) and loopTab2
 * (month), put scoreType in the URL path, and refill the shared top100Beans list shown by one
 * adapter. Tapping a row in department or key-county mode opens TopDayQiyeActivity with the same
 * period and score type.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.TopDatiListView_Adapter2;
import com.galbetor.anxuewang.bean.Top100Bean;
import com.galbetor.anxuewang.bean.TopBean;
import com.galbetor.anxuewang.bean.TopDayTypeBean;
import com.galbetor.anxuewang.dialog.DialogUitl;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.loopview.LoopView;
import com.galbetor.anxuewang.loopview.OnItemSelectedListener;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.utils.Util;
import com.galbetor.anxuewang.view.Mylistview;
import com.galbetor.anxuewang.view.PullToRefreshView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分排行榜
 */
public class TopDayActivity extends BaseActivity implements
        PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    LinearLayout ll_back;
    PullToRefreshView pull_to_refresh;
    ListView xListView;
    TextView tv_name;
    RoundedImageView img_head;
    TextView tv_mingci;
    TextView tv_mingci1;
    TextView tv_fenshu;
    TextView tv_qyname;
    TextView tv_one;
    TextView tv_two;
    TextView tv_1;
    TextView tv_2;
    TextView tv_3;
    TextView tv_4;
    LinearLayout ll_ziliao;
    TextView tv_time;
    View view_nodata;
    Mylistview list_view1;
    TextView btn_cancel;
    RelativeLayout ll_bg;
    RelativeLayout ll_bg1;
    LoopView loopView;
    LoopView loopView1;
    LoopView loopView2;
    TextView btn_submit;
    TextView tv_jifen;
    TextView tv_title;
    TextView tv_type;

    /**
     * Main-thread handler used only to close the refresh indicators after a fixed delay.
     */
    Handler handler = new Handler();

    /**
     * Backing list of the adapter; getTop and getTop1 clear and refill it in place, so the adapter
     * and the row-click handler always index the same list.
     */
    List<Top100Bean> top100Beans = new ArrayList<>();
    TopDatiListView_Adapter2 adapter;
    CApplication cApplication;
    /**
     * Ranking kind chosen by the tabs: "1" personal, "2" department, "3" company, "4" key county;
     * any other value is loaded as department by getTop1.
     */
    String type = "1";
    /**
     * Current month as a string without padding, for example "3" in March; it caps the month list
     * when the current year is selected.
     */
    String month;
    String year;//年
    /**
     * Filled in initView with the current year and the one before, each as the number followed by
     * 年.
     */
    List<String> years = new ArrayList<>();
    /**
     * Selected year label such as the year followed by 年; the loaders send the part before 年 as
     * the year parameter.
     */
    String loopTab;
    /**
     * Selected month label such as "3月"; only sent while loopTab1 is "按月", and never set to "全年".
     */
    String loopTab2;
    /**
     * Period mode: "按月" (by month) sends year and month, "按年" (by year) sends only the year.
     */
    String loopTab1 = "按月";
    List<TopDayTypeBean> typebeans = new ArrayList<>();
    /**
     * Score type code placed in every ranking URL path; stays 0 until getTopChild receives a
     * non-empty list.
     */
    int scoreType = 0;
    /**
     * Description of the selected score type, passed on to the drill-down screen.
     */
    String scoreDesc;
    /**
     * Set by userCompanyInfo when the reply has the key, and forwarded only with the department
     * drill-down.
     */
    String companyDeptId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_topday;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which reads the view fields this fills.
        ButterKnife.bind(this);
        // Set before initDatas because every request adds this application's authorization.
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        // Background alpha uses the 0 to 255 scale, so 100 leaves both overlay panels partly
        // see-through.
        ll_bg.getBackground().setAlpha(100);
        ll_bg1.getBackground().setAlpha(100);
        Calendar instance = Calendar.getInstance();
        year = "" + instance.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1; tv_time and loopTab2 start on the current
        // year and month.
        month = "" + (instance.get(Calendar.MONTH) + 1);
        loopTab = year + "年";
        loopTab2 = month + "月";
        tv_time.setText(year + "年" + month + "月");
        tv_title.setText("积分排行榜");
        // Two passes: i = 0 adds the current year, i = 1 the year before.
        for (int i = 0; i < 2; i++) {
            Calendar instance1 = Calendar.getInstance();
            instance1.add(Calendar.YEAR, -i);
            years.add(instance1.get(Calendar.YEAR) + "年");
        }
        adapter = new TopDatiListView_Adapter2(this, top100Beans);
        xListView.setAdapter(adapter);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // arg2 is the row position and indexes top100Beans directly; personal mode ("1") and
            // company mode ("3") ignore taps.
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                if (type != null && type.equals("2")) {//一级部门
                    // A department whose hasChild is "0" has no sub-departments to open, so the
                    // user gets a toast instead; a null hasChild still opens the screen.
                    if(top100Beans.get(arg2).getHasChild()!=null&&top100Beans.get(arg2).getHasChild().equals("0")) {
                        showTextToast("暂无二级部门");
                        return;
                    }
                    // Forwards the full filter (score type, period labels, raw month and year) so
                    // the next screen can rank with the same settings.
                    startActivity(new Intent(TopDayActivity.this, TopDayQiyeActivity.class)
                            .putExtra("scoreType", "" + scoreType)
                            .putExtra("scoreDesc", scoreDesc)
                            .putExtra("type", "2")
                            .putExtra("id",top100Beans.get(arg2).getDeptId())
                            .putExtra("month", month)
                            .putExtra("year", year)
                            .putExtra("lable", top100Beans.get(arg2).getDeptName())
                            .putExtra("loopTab", loopTab)
                            .putExtra("loopTab1", loopTab1)
                            .putExtra("loopTab2", loopTab2)
                            .putExtra("companyDeptId", companyDeptId));
                } else if (type != null && type.equals("4")) {//重点县
                    // Key-county rows are identified by county code and name instead of department
                    // id, and companyDeptId is not sent.
                    startActivity(new Intent(TopDayActivity.this, TopDayQiyeActivity.class)
                            .putExtra("scoreType", "" + scoreType)
                            .putExtra("scoreDesc", scoreDesc)
                            .putExtra("type", "4")
                            .putExtra("id",top100Beans.get(arg2).getKeyCountyCode())
                            .putExtra("month", month)
                            .putExtra("year", year)
                            .putExtra("lable", top100Beans.get(arg2).getKeyCountyName())
                            .putExtra("loopTab", loopTab)
                            .putExtra("loopTab1", loopTab1)
                            .putExtra("loopTab2", loopTab2));
                }
            }
        });
        pull_to_refresh.setOnHeaderRefreshListener(this);
        // The header listener is registered, but pulling is turned off, so onHeaderRefresh fires
        // only if something else enables it.
        pull_to_refresh.setEnablePullTorefresh(false);

        loopView.setNotLoop();
        loopView.setTextSize(16);
        // strings holds the month items of loopView2 and is shared by all three picker listeners;
        // strings1 holds the two mode labels.
        List<String> strings = new ArrayList<>();
        List<String> strings1 = new ArrayList<>();
        // Changing the year rebuilds the month list: current year gives months 1 up to month, an
        // earlier year gives 1 to 12, and by-year mode gives the single item "全年" (whole year).
        // Example: with month "3" and the current year chosen, the list is 1月, 2月, 3月.
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                loopTab = years.get(index);
                strings.clear();
                // loopTab is the year followed by 年, so contains(year) is true only when the
                // current year is selected.
                if (loopTab.contains(year)) {
                    if (loopTab1.equals("按年")) {
                        strings.add("全年");
                    } else {
                        if (month != null && month.length() > 0) {
                            for (int i = 1; i <= Integer.parseInt(month); i++) {
                                strings.add(i + "月");
                            }
                        }
                    }
                } else {
                    if (loopTab1.equals("按年")) {
                        strings.add("全年");
                    } else {
                        for (int i = 1; i < 13; i++) {
                            strings.add(i + "月");
                        }
                    }
                }
                loopView2.setItems(strings);
                // loopTab2 moves to the first month; in whole-year mode it keeps its old value,
                // which the loaders ignore because they send month only in by-month mode.
                if (strings.size() > 0) {
                    if (!strings.get(0).equals("全年")) {
                        loopTab2 = strings.get(0);
                    }
                    loopView2.setCurrentPosition(0);
                }
            }
        });
        loopView.setItems(years);

        loopView1.setNotLoop();
        loopView1.setTextSize(16);
        // Switching between by month and by year rebuilds the month list with the same rules as
        // the year picker, using the newly chosen mode.
        loopView1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Index 0 is "按月" and 1 is "按年", matching the order added below.
                loopTab1 = strings1.get(index);
                strings.clear();
                if (loopTab.contains(year)) {
                    if (loopTab1.equals("按年")) {
                        strings.add("全年");
                    } else {
                        if (month != null && month.length() > 0) {
                            for (int i = 1; i <= Integer.parseInt(month); i++) {
                                strings.add(i + "月");
                            }
                        }
                    }
                } else {
                    if (loopTab1.equals("按年")) {
                        strings.add("全年");
                    } else {
                        for (int i = 1; i < 13; i++) {
                            strings.add(i + "月");
                        }
                    }
                }
                loopView2.setItems(strings);
                if (strings.size() > 0) {
                    if (!strings.get(0).equals("全年")) {
                        loopTab2 = strings.get(0);
                    }
                    loopView2.setCurrentPosition(0);
                }
            }
        });
        strings1.add("按月");
        strings1.add("按年");
        loopView1.setItems(strings1);

        loopView2.setNotLoop();
        loopView2.setTextSize(16);
        // Picking "全年" leaves loopTab2 unchanged, since it is not a month.
        loopView2.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (!strings.get(index).equals("全年")) {
                    loopTab2 = strings.get(index);
                }
            }
        });
        // Initial month list runs from 1月 to the current month, matching the current year that
        // loopView starts with.
        if (month != null && month.length() > 0) {
            for (int i = 1; i <= Integer.parseInt(month); i++) {
                strings.add(i + "月");
                loopView2.setItems(strings);
            }
        }
        // Starts on the last entry, the current month, which agrees with the initial loopTab2.
        loopView2.setCurrentPosition(strings.size() - 1);
    }

    @Override
    public void initEvent() {
        // Every clickable view shares one listener that dispatches on view id.
        ll_back.setOnClickListener(listener);
        tv_name.setOnClickListener(listener);
        tv_one.setOnClickListener(listener);
        tv_two.setOnClickListener(listener);
        tv_1.setOnClickListener(listener);
        tv_2.setOnClickListener(listener);
        tv_3.setOnClickListener(listener);
        tv_4.setOnClickListener(listener);
        tv_time.setOnClickListener(listener);
        btn_cancel.setOnClickListener(listener);
        btn_submit.setOnClickListener(listener);
        ll_bg.setOnClickListener(listener);
        ll_bg1.setOnClickListener(listener);
        tv_jifen.setOnClickListener(listener);
        tv_type.setOnClickListener(listener);
    }

    /**
     * The three requests run independently; the first ranking load waits for getTopChild because
     * the ranking URL needs a score type.
     */
    @Override
    public void initDatas() {
        userCompanyInfo();
        getStudy();
        getTopChild();
    }

    /**
     * Shows today's score over the total, for example "今日积分：5/120"; if either key is missing,
     * getString throws, the exception is printed and the label stays as it was.
     */
    public void getStudy() {
        HashMap<String, String> hashMap = new HashMap<>();

        OkHttp.get(Config.todayScore)
                .add(hashMap)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String todayScore = jsonObject.getString("todayScore");//今日积分
                            String totalScore = jsonObject.getString("totalScore");//总积分
                            if (todayScore != null)
                                tv_jifen.setText("今日积分：" + todayScore + "/" + totalScore);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void error(String result) {
                        showTextToast(result);
                    }
                });
    }

    /**
     * Shows tv_3 only when the reply has a non-empty keyCounty, shows tv_4 only when
     * companyServiceType is "2", and hides each when its key is missing; a parse error leaves both
     * as they were.
     */
    public void userCompanyInfo() {
        HashMap<String, String> hashMap = new HashMap<>();

        OkHttp.get(Config.userCompanyInfo)
                .add(hashMap)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);

                            if (jsonObject.has("keyCounty")) {
                                String keyCounty = jsonObject.getString("keyCounty");//重点县
                                if (keyCounty != null && keyCounty.length() > 0) {
                                    tv_3.setVisibility(View.VISIBLE);
                                } else {
                                    tv_3.setVisibility(View.GONE);
                                }
                            } else {
                                tv_3.setVisibility(View.GONE);
                            }
                            if (jsonObject.has("companyDeptId")) {
                                companyDeptId = jsonObject.getString("companyDeptId");
                            }
                            if (jsonObject.has("companyServiceType")) {
                                String str = jsonObject.getString("companyServiceType");
                                if (str != null && str.equals("2")) {
                                    tv_4.setVisibility(View.VISIBLE);
                                } else {
                                    tv_4.setVisibility(View.GONE);
                                }
                            } else {
                                tv_4.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void error(String result) {
                        showTextToast(result);
                    }
                });
    }

    /**
     * Loads the personal ranking. Example: scoreType 2, loopTab2 "3月", by-month mode gives the
     * path userRank/2/userRank with month "3" and the year taken from loopTab.
     */
    public void getTop() {
        cApplication.setIsShow();
        String url = Config.userRank;
        url = url + "/" + scoreType + "/userRank";
        HashMap<String, String> hashMap = new HashMap<>();
        if (loopTab != null && loopTab.length() > 0)
            hashMap.put("year", loopTab.split("年")[0]);
        // In by-year mode no month is sent, so the server ranks the whole year.
        if (loopTab1 != null && loopTab1.equals("按月")) {
            if (loopTab2 != null && loopTab2.length() > 0)
                hashMap.put("month", loopTab2.split("月")[0]);
        }

        OkHttp.get(url)
                .add(hashMap)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {
                        Gson gson = new Gson();
                        // Parsed with Gson into the user's own name, avatar, rank and points plus
                        // the top-100 list.
                        TopBean bean = gson.fromJson(result, TopBean.class);//获取自己的信息
                        if (bean != null) {
                            if (bean != null && bean.getMyName() != null)
                                tv_name.setText(bean.getMyName());
                            // Glide refuses loads for a destroyed activity, so a reply arriving
                            // after the screen closes skips the avatar.
                            if (bean != null && bean.getMyAvatar() != null && bean.getMyAvatar().length() > 0 && !Util.isDestroy(TopDayActivity.this)) {
                                Glide.with(TopDayActivity.this)
                                        .load(bean.getMyAvatar())
                                        .into(img_head);
                            }
                            tv_qyname.setVisibility(View.GONE);
                            // A rank of 0 or less is shown as "未上榜" (not ranked) with the number
                            // hidden.
                            if (bean.getMyRank() > 0) {
                                tv_mingci.setText(bean.getMyRank() + "");
                                tv_mingci1.setText("我的排名");
                                tv_mingci.setVisibility(View.VISIBLE);
                            } else {
                                tv_mingci.setVisibility(View.GONE);
                                tv_mingci1.setText("未上榜");
                            }
                            if (bean.getMyPoint() > 0) {
                                // Formatted to one decimal place, then ".0" is removed: 12.0
                                // becomes "12分", 12.5 stays "12.5分".
                                float scoreFloat = Float.parseFloat(bean.getMyPoint() + "");
                                String scores = String.format("%.1f", scoreFloat);
                                scores = scores.replace(".0", "");
                                tv_fenshu.setText(scores + "分");
                            } else {
                                tv_fenshu.setText("0分");
                            }
                            // Cleared even when top100 is null, so an empty reply empties the list
                            // instead of leaving the previous rows.
                            top100Beans.clear();
                            if (bean.getTop100() != null) {
                                top100Beans.addAll(bean.getTop100());
                                adapter.setType("1");
                            }
                            adapter.notifyDataSetChanged();
                        }
                        if (top100Beans.size() > 0) {
                            view_nodata.setVisibility(View.GONE);
                        } else {
                            view_nodata.setVisibility(View.VISIBLE);
                        }
                    }

                    // On failure the list is emptied and the empty view shown, so rows from an
                    // earlier type or period do not remain.
                    @Override
                    public void error(String result) {
                        showTextToast(result);
                        top100Beans.clear();
                        adapter.notifyDataSetChanged();
                        view_nodata.setVisibility(View.VISIBLE);
                    }
                });
    }


    /**
     * Loads a group ranking; the endpoint follows type, for example type "3" with scoreType 1
     * gives companyRank/1/companyRank, and any unknown type uses the department endpoint.
     */
    public void getTop1() {
        cApplication.setIsShow();
        String url = "";
        if (type.equals("2")) {
            url = Config.deptRank;
            url = url + "/" + scoreType + "/deptRank";
        } else if (type.equals("3")) {
            url = Config.companyRank;
            url = url + "/" + scoreType + "/companyRank";
        } else if (type.equals("4")) {
            url = Config.keyCountyRank;
            url = url + "/" + scoreType + "/keyCountyRank";
        } else {
            url = Config.deptRank;
            url = url + "/" + scoreType + "/deptRank";
        }
        HashMap<String, String> hashMap = new HashMap<>();
        if (loopTab != null && loopTab.length() > 0)
            hashMap.put("year", loopTab.split("年")[0]);
        if (loopTab1 != null && loopTab1.equals("按月")) {
            if (loopTab2 != null && loopTab2.length() > 0)
                hashMap.put("month", loopTab2.split("月")[0]);
        }

        OkHttp.get(url)
                .add(hashMap)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {
                        // Parsed with fastjson as a plain array; a null or empty result leaves the
                        // list cleared and shows the empty view.
                        List<Top100Bean> top100Beans1 = JSON.parseArray(result, Top100Bean.class);
                        top100Beans.clear();
                        if (top100Beans1 != null && top100Beans1.size() > 0) {
                            top100Beans.addAll(top100Beans1);
                        }
                        // Department and company rows share adapter type "2"; key-county rows use
                        // "4".
                        adapter.setType("2");
                        if (type.equals("4")) {
                            adapter.setType("4");
                        }
                        adapter.notifyDataSetChanged();
                        if (top100Beans.size() > 0) {
                            view_nodata.setVisibility(View.GONE);
                        } else {
                            view_nodata.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void error(String result) {
                        showTextToast(result);
                        top100Beans.clear();
                        adapter.notifyDataSetChanged();
                        view_nodata.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Single click handler for every view registered in initEvent; cases change shared filter
     * state first, then reload.
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_name:
                    startActivityForResult(new Intent(TopDayActivity.this, InforMationActivity.class), 123);
                    break;
                case R.id.tv_one:
                    // The month/year tab sets the period that getTop() sends.
                    loopTab1 = "按月";
                    // Only the mode and label change here; loopTab and loopTab2 keep what the
                    // picker last set. Both tabs reload through getTop whatever type is.
                    tv_time.setText(year + "年" + month + "月");
                    getTop();
                    tv_one.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_bg_white_20));
                    tv_one.setTextColor(getResources().getColor(R.color.red1));
                    tv_two.setBackgroundDrawable(null);
                    tv_two.setTextColor(getResources().getColor(R.color.white));
                    break;
                case R.id.tv_two:
                    loopTab1 = "按年";
                    tv_time.setText(year + "年");
                    getTop();
                    tv_two.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_bg_white_20));
                    tv_two.setTextColor(getResources().getColor(R.color.red1));
                    tv_one.setBackgroundDrawable(null);
                    tv_one.setTextColor(getResources().getColor(R.color.white));
                    break;
                // Tapping the dimmed background closes the ll_bg panel; btn_cancel closes the same
                // panel.
                case R.id.ll_bg:
                    ll_bg.setVisibility(View.GONE);
                    break;
                case R.id.tv_1:
                    type = "1";
                    getTop();
                    // ll_ziliao, the user's own rank block, is visible only in personal mode.
                    ll_ziliao.setVisibility(View.VISIBLE);
                    tv_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_bg_whitejiao1_10));
                    tv_1.setTextColor(getResources().getColor(R.color.red1));
                    tv_2.setBackgroundDrawable(null);
                    tv_2.setTextColor(getResources().getColor(R.color.b333));
                    tv_3.setBackgroundDrawable(null);
                    tv_3.setTextColor(getResources().getColor(R.color.b333));
                    tv_4.setBackgroundDrawable(null);
                    tv_4.setTextColor(getResources().getColor(R.color.b333));
                    break;
                case R.id.tv_2:
                    type = "2";
                    getTop1();
                    ll_ziliao.setVisibility(View.GONE);
                    tv_1.setBackgroundDrawable(null);
                    tv_1.setTextColor(getResources().getColor(R.color.b333));
                    tv_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_bg_whitejiao1_10));
                    tv_2.setTextColor(getResources().getColor(R.color.red1));
                    tv_3.setBackgroundDrawable(null);
                    tv_3.setTextColor(getResources().getColor(R.color.b333));
                    tv_4.setBackgroundDrawable(null);
                    tv_4.setTextColor(getResources().getColor(R.color.b333));
                    break;
                case R.id.tv_3:
                    type = "3";
                    getTop1();
                    ll_ziliao.setVisibility(View.GONE);
                    tv_1.setBackgroundDrawable(null);
                    tv_1.setTextColor(getResources().getColor(R.color.b333));
                    tv_2.setBackgroundDrawable(null);
                    tv_2.setTextColor(getResources().getColor(R.color.b333));
                    tv_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_bg_whitejiao1_10));
                    tv_3.setTextColor(getResources().getColor(R.color.red1));
                    tv_4.setBackgroundDrawable(null);
                    tv_4.setTextColor(getResources().getColor(R.color.b333));
                    break;
                case R.id.tv_4:
                    type = "4";
                    getTop1();
                    ll_ziliao.setVisibility(View.GONE);
                    tv_1.setBackgroundDrawable(null);
                    tv_1.setTextColor(getResources().getColor(R.color.b333));
                    tv_2.setBackgroundDrawable(null);
                    tv_2.setTextColor(getResources().getColor(R.color.b333));
                    tv_3.setBackgroundDrawable(null);
                    tv_3.setTextColor(getResources().getColor(R.color.b333));
                    tv_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_bg_whitejiao1_10));
                    tv_4.setTextColor(getResources().getColor(R.color.red1));
                    break;
                // Opens the period picker overlay; btn_submit or tapping the overlay closes it.
                case R.id.tv_time:
                    ll_bg1.setVisibility(View.VISIBLE);
                    break;
                case R.id.ll_bg1:
                    ll_bg1.setVisibility(View.GONE);
                    break;
                case R.id.btn_cancel:
                    ll_bg.setVisibility(View.GONE);
                    break;
                // Applies the picker: the label becomes loopTab + loopTab2, for example the year
                // with 年 then "3月", or the year with 年 then "全年" in by-year mode, then reloads the
                // ranking for the current type.
                case R.id.btn_submit:
                    if (loopTab1 != null && loopTab1.equals("按月")) {
                        tv_time.setText(loopTab + loopTab2);
                    } else {
                        tv_time.setText(loopTab + "全年");
                    }
                    ll_bg1.setVisibility(View.GONE);
                    if (type.equals("1"))
                        getTop();
                    else
                        getTop1();
                    break;
                case R.id.tv_jifen:
                    startActivity(new Intent(TopDayActivity.this, JifenActivity.class));
                    break;
                case R.id.tv_type:
                    if (typebeans != null && typebeans.size() > 0) {
                        // The dialog lists the loaded score types with the current scoreType
                        // marked; the chosen code and text replace the shared filter before
                        // reloading.
                        DialogUitl.showStringArrayDialog(TopDayActivity.this, typebeans, scoreType, new DialogUitl.StringArrayDialogCallback() {
                            @Override
                            public void onItemClick(String text, int scoreType1) {
                                tv_type.setText(text);
                                scoreType = scoreType1;
                                scoreDesc = text;
                                if (type.equals("1"))
                                    getTop();
                                else
                                    getTop1();
                            }
                        });
                    } else {
                        showTextToast("分类暂时为空");
                    }
                    break;
            }

        }
    };

    /**
     * Loads the score types; a non-empty reply selects the first type, labels tv_type and starts
     * the first ranking load. An empty reply loads no ranking, and tv_type then shows the "分类暂时为空"
     * toast.
     */
    public void getTopChild() {
        HashMap<String, String> hashMap = new HashMap<>();
        OkHttp.get(Config.scoreTypes)
                .add(hashMap)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {
                        List<TopDayTypeBean> top100Beans1 = JSON.parseArray(result, TopDayTypeBean.class);
                        typebeans.clear();
                        if (top100Beans1 != null && top100Beans1.size() > 0) {
                            typebeans.addAll(top100Beans1);
                        }
                        if (typebeans.size() > 0) {
                            scoreType = typebeans.get(0).getCode();
                            scoreDesc = typebeans.get(0).getDesc();
                            tv_type.setText(typebeans.get(0).getDesc());
                            if (type.equals("1"))
                                getTop();
                            else
                                getTop1();
                        }
                    }

                    @Override
                    public void error(String result) {
                        showTextToast(result);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code used when tv_name opens InforMationActivity; the personal
        // ranking reloads on return whatever the result code.
        if (requestCode == 123) {
            getTop();
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        Log.e("加载完成", "加载完成");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 加载完成
                pull_to_refresh.onFooterRefreshComplete();
            }

        }, 2000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        Log.e("刷新完成", "刷新完成");
        // Reruns all three initial requests; the indicator closes after a fixed 2000 ms whether or
        // not they have finished.
        initDatas();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 刷新完成
                pull_to_refresh.onHeaderRefreshComplete();
            }

        }, 2000);
    }
}
