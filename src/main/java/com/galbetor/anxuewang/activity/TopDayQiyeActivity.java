/*
 * Shows a ranking list for one score type, filtered by a second-level department or area and by a
 * month or a whole year. onCreate binds the views, then calls initView, initEvent and initDatas in
 * that order. initView reads the Intent extras and builds the three time pickers, initEvent
 * attaches the shared click listener, and initDatas loads the department list plus, when the
 * extras carry a time selection, the ranking. Scrolling the pickers changes only the pending
 * loopTab fields; submitting copies them into the sloopTab fields, which later department choices
 * reuse. getTop1 and getBumen fill the two lists from network callbacks.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.TopDatiListView_Adapter1;
import com.galbetor.anxuewang.adapter.TopDatiListView_Adapter2;
import com.galbetor.anxuewang.bean.BuMenBean;
import com.galbetor.anxuewang.bean.Top100Bean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.loopview.LoopView;
import com.galbetor.anxuewang.loopview.OnItemSelectedListener;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.Mylistview;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class TopDayQiyeActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.list_view)
    ListView xListView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.img_head)
    RoundedImageView img_head;
    @BindView(R.id.tv_mingci)
    TextView tv_mingci;
    @BindView(R.id.tv_mingci1)
    TextView tv_mingci1;
    @BindView(R.id.tv_fenshu)
    TextView tv_fenshu;
    @BindView(R.id.img_edit)
    ImageView img_edit;
    @BindView(R.id.tv_qyname)
    TextView tv_qyname;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.ll_ziliao)
    LinearLayout ll_ziliao;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.view_nodata)
    View view_nodata;
    @BindView(R.id.list_view1)
    Mylistview list_view1;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    @BindView(R.id.ll_bg)
    RelativeLayout ll_bg;
    @BindView(R.id.ll_bg1)
    RelativeLayout ll_bg1;
    @BindView(R.id.loopView)
    LoopView loopView;
    @BindView(R.id.loopView1)
    LoopView loopView1;
    @BindView(R.id.loopView2)
    LoopView loopView2;
    @BindView(R.id.btn_submit)
    TextView btn_submit;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Ranking rows shown by xListView; getTop1 clears and refills this same list rather than
     * replacing it.
     */
    List<Top100Bean> top100Beans = new ArrayList<>();
    TopDatiListView_Adapter2 adapter;
    /**
     * Overwritten from the Intent in initView. "4" selects the companyRank request keyed by
     * keyCounty, and any other value selects deptRank. "2" also makes the department list use dept
     * ids and names instead of area codes and area names.
     */
    String type = "1";
    String scoreType;
    String scoreDesc;
    String id;//二级部门id或区域编码
    String lable;//二级部门名称
    String companyDeptId;
    /**
     * Year labels for loopView, indexed the same way the picker reports positions.
     */
    List<String> years = new ArrayList<>();
    String year;
    String month;
    TopDatiListView_Adapter1 adapter1;
    List<BuMenBean> top100Beans1 = new ArrayList<>();
    /**
     * Pending picker state: loopTab is the year label, loopTab1 is 按月 or 按年, and loopTab2 is a
     * month label. Only btn_submit applies them.
     */
    String loopTab;
    String loopTab1 = "按月";
    String loopTab2;
    /**
     * Committed selection, copied from the pending fields on submit or read from the Intent.
     * Department choices reload with these values, so a picker change that was never submitted has
     * no effect there.
     */
    String sloopTab;
    String sloopTab1 = "按月";
    String sloopTab2;
    CApplication cApplication;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_topdayqiye;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        // Drawable alpha runs from 0 to 255, so 100 leaves both overlay backgrounds about 39%
        // opaque.
        ll_bg.getBackground().setAlpha(100);
        ll_bg1.getBackground().setAlpha(100);
        type = getIntent().getStringExtra("type");
        scoreType = getIntent().getStringExtra("scoreType");
        scoreDesc = getIntent().getStringExtra("scoreDesc");
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR) + "";
        // Calendar.MONTH is 0-based, so the +1 gives the 1-based month used in every label and
        // loop below.
        month = calendar.get(Calendar.MONTH) + 1 + "";
        // The pending tabs start at the current year and month, so the pickers and the label agree
        // before any scroll.
        loopTab = year + "年";
        loopTab2 = month + "月";
        tv_title.setText(scoreDesc);
        tv_time.setText(year + "年" + month + "月");
        id = getIntent().getStringExtra("id");
        lable = getIntent().getStringExtra("lable");
        companyDeptId = getIntent().getStringExtra("companyDeptId");
        tv_2.setText(lable);
        // 今年和去年
        for (int y = 0; y < 2; y++) {
            Calendar ca = Calendar.getInstance();//获取当前日期
            ca.add(Calendar.YEAR, -y);
            int ye = ca.get(Calendar.YEAR);
            String yea = ye + "年";
            years.add(yea);
        }
        adapter = new TopDatiListView_Adapter2(this, top100Beans);
        xListView.setAdapter(adapter);
        adapter1 = new TopDatiListView_Adapter1(this, top100Beans1);
        list_view1.setAdapter(adapter1);
        // Choosing a row hides the overlay, stores its deptId (type 2) or areaCode (otherwise) as
        // id, and reloads with the committed time, not the pickers' pending time. If no time was
        // ever committed, sloopTab and sloopTab2 are null, so getTop1 sends neither year nor
        // month.
        list_view1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                ll_bg.setVisibility(View.GONE);
                if (type.equals("2")) {
                    id = top100Beans1.get(position).getDeptId();
                    tv_2.setText(top100Beans1.get(position).getName());
                } else {
                    id = top100Beans1.get(position).getAreaCode();
                    tv_2.setText(top100Beans1.get(position).getAreaName());
                }
                getTop1(sloopTab, sloopTab1, sloopTab2);
            }
        });
        loopView.setNotLoop();
        loopView.setTextSize(16);
        // list2 holds the month picker's entries and is shared by all three picker listeners;
        // list1 holds the two mode options. Both are captured by the listeners, so they are
        // cleared and filled in place.
        List<String> list2 = new ArrayList<>();
        List<String> list1 = new ArrayList<>();
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Rebuilds the month entries for the chosen year. With 按年 the only entry is 全年.
                // With 按月, the current year offers months up to the current one (month 5 gives
                // 1月..5月), and the other year offers 1月..12月. The month picker then resets to its
                // first entry, and loopTab2 follows it unless that entry is 全年, in which case it
                // keeps its previous month.
                loopTab = years.get(index);
                list2.clear();
                int mon = 0;
                if (loopTab.contains(year)) {
                    if (loopTab1.equals("按年")) {
                        list2.add("全年");
                    } else if (month != null && month.length() > 0) {
                        mon = Integer.parseInt(month);
                        for (int m = 1; m <= mon; m++) {
                            list2.add(m + "月");
                        }
                    }
                } else {
                    if (loopTab1.equals("按年")) {
                        list2.add("全年");
                    } else {
                        for (int m = 1; m < 13; m++) {
                            list2.add(m + "月");
                        }
                    }
                }

                loopView2.setItems(list2);
                if (list2.size() > 0) {
                    if (!list2.get(0).equals("全年")) {
                        loopTab2 = list2.get(0);
                    }
                    loopView2.setCurrentPosition(0);
                }
            }
        });
        loopView.setItems(years);

        loopView1.setNotLoop();
        loopView1.setTextSize(16);

        loopView1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Same rebuild as the year listener, driven by the mode: 按年 collapses the month
                // picker to 全年, and 按月 restores the month list for the pending year.
                loopTab1 = list1.get(index);
                list2.clear();
                int mon = 1;
                if (loopTab.contains(year)) {
                    if (loopTab1.equals("按年")) {
                        list2.add("全年");
                    } else if (month != null && month.length() > 0) {
                        mon = Integer.parseInt(month);
                        for (int m = 1; m <= mon; m++) {
                            list2.add(m + "月");
                        }
                    }
                } else {
                    if (loopTab1.equals("按年")) {
                        list2.add("全年");
                    } else {
                        for (int m = 1; m < 13; m++) {
                            list2.add(m + "月");
                        }
                    }
                }


                loopView2.setItems(list2);
                if (list2.size() > 0) {
                    if (!list2.get(0).equals("全年")) {
                        loopTab2 = list2.get(0);
                    }

                    loopView2.setCurrentPosition(0);
                }
            }
        });
        // Index 0 is 按月 and index 1 is 按年, which matches the default loopTab1; the mode listener
        // reads list1 by this index.
        list1.add("按月");
        list1.add("按年");
        loopView1.setItems(list1);

        loopView2.setNotLoop();
        loopView2.setTextSize(16);
        loopView2.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Only real months update loopTab2; the 全年 entry leaves the last chosen month in
                // place, and getTop1 ignores loopTab2 unless the mode is 按月.
                if (!list2.get(index).equals("全年")) {
                    loopTab2 = list2.get(index);
                }
            }
        });

        // Seeds the month picker with 1月 up to the current month before any scroll; after the
        // loop, list2 holds every month of the year so far.
        int mon = 0;
        if (month != null && month.length() > 0) {
            mon = Integer.parseInt(month);
            for (int m = 1; m <= mon; m++) {
                list2.add(m + "月");
                loopView2.setItems(list2);

            }
        }
        // Selects the last entry, the current month, which matches the loopTab2 set earlier.
        loopView2.setCurrentPosition(list2.size() - 1);
    }

    @Override
    public void initEvent() {
        // Every clickable view shares one listener that dispatches on the view id.
        ll_back.setOnClickListener(listener);
        img_edit.setOnClickListener(listener);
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
    }

    @Override
    public void initDatas() {
        // A loopTab extra means the caller passed a committed time selection: it becomes the
        // sloopTab state, sets the time label and loads the ranking at once. Without it, the
        // ranking stays empty until the user submits a time or picks a department.
        if (getIntent().getStringExtra("loopTab")!=null){
            sloopTab=getIntent().getStringExtra("loopTab");
            sloopTab1=getIntent().getStringExtra("loopTab1");
            sloopTab2=getIntent().getStringExtra("loopTab2");

            // In 按月 mode the label changes only when a month is present. In any other mode,
            // including a null one, it reads the year followed by 全年.
            if (sloopTab1!=null && sloopTab1.equals("按月")){
                if (sloopTab2!=null && sloopTab2.length()>0){
                    tv_time.setText(sloopTab+sloopTab2);
                }
            }else {
                tv_time.setText(sloopTab+"全年");
            }
            getTop1(sloopTab,sloopTab1,sloopTab2);
        }
        // The department list loads in both cases, so the tv_2 overlay has entries to choose from.
        getBumen();
    }

    /**
     * Builds the ranking request from the given time tabs and the current id, under the scoreType
     * path. The year is the text before 年 and is sent only when that tab is non-empty. The month
     * is the text before 月 (3月 sends 3) and is sent only in 按月 mode with a non-empty month tab.
     * The parameters go out together with the authorization values.
     */
    public void getTop1(String loopTab, String loopTab1, String loopTab2) {
        cApplication.setIsShow();
        String url = "";
        HashMap<String, String> map = new HashMap<>();
        if (type.equals("4")) {
            url = Config.companyRank + "/" + scoreType+"/companyRank";
            map.put("keyCounty", id);

        } else {
            map.put("parentDeptId", id);
            url = Config.deptRank + "/" + scoreType+"/deptRank";
        }
        if (loopTab != null && loopTab.length() > 0) {
            map.put("year", loopTab.split("年")[0]);
        }
        if (loopTab1 != null && loopTab1.equals("按月") && loopTab2 != null && loopTab2.length() > 0) {
            map.put("month", loopTab2.split("月")[0]);

        }
        OkHttp.get(url)
                .add(map).add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {
                        // A null or empty parse leaves the list empty and shows view_nodata;
                        // otherwise the parsed rows replace the old ones in place before the
                        // adapter is refreshed.
                        List<Top100Bean> top100Beans1 = JSON.parseArray(result, Top100Bean.class);
                        top100Beans.clear();
                        if (top100Beans1 != null && top100Beans1.size() > 0) {
                            top100Beans.addAll(top100Beans1);
                        }
                        adapter.setType("2");
                        adapter.notifyDataSetChanged();
                        if (top100Beans.size() > 0) {
                            view_nodata.setVisibility(View.GONE);
                        } else {
                            view_nodata.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        // On failure the message appears as a toast and the current rows stay as
                        // they were.
                        showTextToast(msg);
                    }
                });
    }

    /**
     * Loads the choices for the department overlay. Type 2 requests the departments under
     * companyDeptId from the dept path; any other type, including null, requests keycountylist.
     * Parsed rows replace top100Beans1 in place. When none arrive, a toast reports that there are
     * no second-level departments, the overlay is hidden, and the adapter is not notified.
     */
    public void getBumen() {
        cApplication.setIsShow();
        HashMap<String, String> map = new HashMap<>();
        String url = Config.keycountylist;
        if (type != null && type.equals("2")) {
            url = Config.dept + "/" + companyDeptId;
        }
        OkHttp.get(url)
                .add(map).add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {
                        List<BuMenBean> list = JSON.parseArray(result, BuMenBean.class);
                        top100Beans1.clear();
                        if (list != null && list.size() > 0) {
                            top100Beans1.addAll(list);
                        }
                        if (top100Beans1.size() <= 0) {
                            showTextToast("暂无二级部门");
                            ll_bg.setVisibility(View.GONE);
                            return;
                        } else {
                            adapter1.setType(type);
                            adapter1.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
    }

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View view) {
            switch (view.getId()) {
                case R.id.ll_back: //返回
                    finish();
                    break;
                case R.id.img_edit: //编辑
                    startActivity(new Intent(TopDayQiyeActivity.this, InforMationActivity.class));
                    break;
                // tv_one and tv_two only change the label and the highlight; they neither touch
                // the pending or committed time nor reload anything.
                case R.id.tv_one: //按月
                    tv_time.setText(year + "年" + month + "月");
                    tv_one.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_bg_white_20));
                    tv_one.setTextColor(getResources().getColor(R.color.red1));
                    tv_two.setBackgroundDrawable(null);
                    tv_two.setTextColor(getResources().getColor(R.color.white));
                    break;
                case R.id.tv_two: //按年
                    tv_time.setText(year + "年");
                    tv_one.setBackgroundDrawable(null);
                    tv_one.setTextColor(getResources().getColor(R.color.white));
                    tv_two.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_bg_white_20));
                    tv_two.setTextColor(getResources().getColor(R.color.red1));
                    break;
                // tv_1, tv_3 and tv_4 each move the highlight to themselves and reset the others
                // to the b333 color. tv_3 and tv_4 also hide ll_ziliao, which tv_1 leaves as it
                // is.
                case R.id.tv_1:
                    tv_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_bg_whitejiao1_10));
                    tv_1.setTextColor(getResources().getColor(R.color.red1));
                    tv_2.setBackgroundDrawable(null);
                    tv_2.setTextColor(getResources().getColor(R.color.b333));
                    tv_3.setBackgroundDrawable(null);
                    tv_3.setTextColor(getResources().getColor(R.color.b333));
                    tv_4.setBackgroundDrawable(null);
                    tv_4.setTextColor(getResources().getColor(R.color.b333));
                    break;
                case R.id.tv_2: //显示部门选择
                    // Only opens the overlay; the choice itself is handled by the list_view1 item
                    // listener.
                    ll_bg.setVisibility(View.VISIBLE);
                    break;
                case R.id.tv_3:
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
                // Cancel and a tap on the overlay background both just hide it and leave id
                // unchanged.
                case R.id.btn_cancel: //隐藏部门选择
                case R.id.ll_bg:
                    ll_bg.setVisibility(View.GONE);
                    break;
                case R.id.btn_submit: //确认切换时间
                    // Applies the pending picker state: sets the label, hides the time overlay,
                    // copies the three pending tabs into the committed fields for later department
                    // reloads, and fetches the ranking. In 按年 mode the label ends with 全年, and no
                    // month is sent even though loopTab2 still holds one.
                    if (loopTab1 != null && loopTab1.equals("按月")) {
                        tv_time.setText(loopTab + loopTab2);
                    } else {
                        tv_time.setText(loopTab + "全年");
                    }
                    ll_bg1.setVisibility(View.GONE);
                    sloopTab=loopTab;
                    sloopTab1=loopTab1;
                    sloopTab2=loopTab2;
                    getTop1(loopTab, loopTab1, loopTab2);
                    break;
                case R.id.tv_time: //选择时间
                    // Opens the time pickers, which keep their last pending values rather than the
                    // committed ones.
                    ll_bg1.setVisibility(View.VISIBLE);

                    break;
                case R.id.ll_bg1: //隐藏时间pop
                    ll_bg1.setVisibility(View.GONE);
                    break;
            }
        }
    };
}
