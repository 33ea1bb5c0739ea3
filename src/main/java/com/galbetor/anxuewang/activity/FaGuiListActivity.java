/*
 * Shows a paged list of regulation records fetched from the server. The user can narrow the list
 * by keyword, by industry tab, by a two-level category tree and by a filter drawer with level,
 * status and date options. onCreate binds the views, then initView builds the adapters, the fixed
 * filter options and the tab strip, and then initDatas sends the first requests. The filter
 * choices live in shared fields such as keyWord, searchType, isLikeSearch, industryType, fileType,
 * levelCodes, fileStatu, subTypes and the two date views. Both getCompanySearch and
 * getCompanyClass read these fields to build their parameter maps. Tapping a row opens a detail
 * screen, and on return the row's click count is raised by one.
 */
package com.galbetor.anxuewang.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.FaGuiListView_Adapter;
import com.galbetor.anxuewang.adapter.FaGuiType1ListView_Adapter;
import com.galbetor.anxuewang.adapter.FaGuiTypeListView_Adapter;
import com.galbetor.anxuewang.adapter.Fagui2ListView_Adapter;
import com.galbetor.anxuewang.adapter.FaguiShaiXuanGridView_Adapter;
import com.galbetor.anxuewang.bean.FaGuiListBean;
import com.galbetor.anxuewang.bean.FaGuiSearchBean;
import com.galbetor.anxuewang.bean.FaguTypeBean;
import com.galbetor.anxuewang.bean.FaguiTypeBean;
import com.galbetor.anxuewang.dialog.DialogUitl;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.MyDrawerLayout;
import com.galbetor.anxuewang.view.Mygridview;
import com.galbetor.anxuewang.view.Mylistview;
import com.galbetor.anxuewang.view.PullToRefreshView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 法规列表
 */
public class FaGuiListActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener{


    /**
     * Renders recordsBeanList. The list is changed in place, so every change to it needs a
     * following notifyDataSetChanged on this adapter before the rows update.
     */
    FaGuiListView_Adapter homeListView_adapter;
    /**
     * Created with the activity on the main thread. It is used only for delayed UI work: scrolling
     * the tab strip after layout, and closing the pull-to-refresh indicators.
     */
    Handler handler = new Handler();
    /**
     * Rows shown in xListView. A page-1 response clears it and later pages append to it, so its
     * size is the number of rows loaded so far.
     */
    List<FaGuiListBean.RecordsBean> recordsBeanList = new ArrayList<>();
    /**
     * Supplies the authorization value that both request methods add to their calls.
     */
    CApplication cApplication;
    String companyId;
    String name;
    String sonTypeIds;
    /**
     * Shows beanList2, the children of the selected top-level category, in my_listview2.
     */
    FaGuiType1ListView_Adapter faGuiTab1ListView_adapter;
    /**
     * Shows beanList1, the top-level categories, in my_listview1.
     */
    Fagui2ListView_Adapter fagui2ListView_adapter;

    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pull_to_refresh;
    @BindView(R.id.xListView)
    Mylistview xListView;
    @BindView(R.id.tv_shaixuan)
    TextView tv_shaixuan;
    @BindView(R.id.drawer_layout)
    MyDrawerLayout drawer_layout;
    /**
     * The panel that drawer_layout opens and closes. It serves both the filter view rl_s and the
     * category view ll_type, which the click handler shows one at a time.
     */
    @BindView(R.id.scrollView)
    RelativeLayout scrollView;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_reset1)
    TextView tv_reset1;
    @BindView(R.id.tv_submit1)
    TextView tv_submit1;
    @BindView(R.id.view_nodata)
    View view_nodata;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.ll_type)
    RelativeLayout ll_type;
    @BindView(R.id.my_listview1)
    ListView my_listview1;
    @BindView(R.id.my_listview2)
    ListView my_listview2;
    @BindView(R.id.rl_s)
    RelativeLayout rl_s;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_cencel)
    TextView tv_cencel;
    @BindView(R.id.ll_search1)
    LinearLayout ll_search1;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    /**
     * Shows the server's total hit count for the current query, or 0 when the tab code
     * short-circuits the search.
     */
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.et_keyword)
    EditText et_keyword;
    @BindView(R.id.tv_isLikeSearch)
    TextView tv_isLikeSearch;
    @BindView(R.id.tv_isLikeSearch1)
    TextView tv_isLikeSearch1;
    @BindView(R.id.tv_searchType)
    TextView tv_searchType;
    @BindView(R.id.tv_fagui)
    TextView tv_fagui;
    @BindView(R.id.my_gridview)
    Mygridview my_gridview;
    @BindView(R.id.my_gridview1)
    Mygridview my_gridview1;
    @BindView(R.id.my_gridview2)
    Mygridview my_gridview2;
    @BindView(R.id.tv_stime)
    TextView tv_stime;
    @BindView(R.id.tv_etime)
    TextView tv_etime;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * The 1-based page number, sent as current. A footer pull increments it, every new query
     * resets it to 1, and a failed request steps it back.
     */
    int page = 1;
    /**
     * A value of "-1" leaves the isLikeSearch parameter out. Opening the search box sets "0", and
     * the two match-mode labels switch it between "0" and "1".
     */
    String isLikeSearch = "-1";
    /**
     * Always sent. The range dialog sets it to "0" or "1", and the change takes effect on the next
     * query.
     */
    String searchType = "0";

    /**
     * "-1" means the drawer selects no level type. This value is consulted only when the industry
     * tab code is "-1" or industryType is empty.
     */
    String fileType = "-1";
    /**
     * Category ids taken from the tapped category's getChildrenIds. They are sent as subTypes when
     * non-empty, and setColor turns the category button red while any are set.
     */
    List<Integer> subTypes = new ArrayList<>();
    /**
     * Status codes checked in my_gridview1. It never holds "-1" and stays empty while 全部 is the
     * choice.
     */
    List<String> fileStatu = new ArrayList<>();
    /**
     * Level codes checked in my_gridview. They are sent only alongside a drawer fileType other
     * than "-1".
     */
    List<String> levelCodes = new ArrayList<>();
    /**
     * Every level option of both kinds: the six type "0" entries come first, then the five type
     * "1" entries, and each group starts with its own "-1" 全部 entry.
     */
    List<FaGuiSearchBean> list = new ArrayList<>();
    /**
     * The part of list that my_gridview shows, rebuilt by the 法规 dialog. It holds the same bean
     * objects as list, so a check made through one is seen through the other.
     */
    List<FaGuiSearchBean> list1 = new ArrayList<>();
    /**
     * Status options for my_gridview1.
     */
    List<FaGuiSearchBean> list2 = new ArrayList<>();
    /**
     * Time-range presets for my_gridview2. Only one is checked at a time, or none after a custom
     * date is picked.
     */
    List<FaGuiSearchBean> list3 = new ArrayList<>();
    FaguiShaiXuanGridView_Adapter adapter;
    FaguiShaiXuanGridView_Adapter adapter1;
    FaguiShaiXuanGridView_Adapter adapter2;
    /**
     * Codes that run parallel to the tab strip: entry i is the industry code for tab i, including
     * index 0, the 所有 tab.
     */
    String[] faguitype1;
    /**
     * Check-mark icon for the selected match-mode label. Its bounds are set in initView because
     * setCompoundDrawables uses them.
     */
    Drawable drawable;
    Drawable drawable1;

    @BindView(R.id.hs_listview)
    HorizontalScrollView hs_view;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.tv_titletype)
    TextView tv_titletype;

    /**
     * One entry per tab in ll_view. The fixed 所有 entry comes first, followed by the names from
     * R.array.faguitype.
     */
    List<FaguTypeBean> typeBeans = new ArrayList<>();
    FaGuiTypeListView_Adapter typeListView_adapter;
    /**
     * Index of the tab selected at start. It is read from the intent extra "po" and defaults to 0.
     */
    int po = 0;
    /**
     * Horizontal distance that the delayed scroll in initView has already moved hs_view. Both of
     * its adjustments are measured against this value.
     */
    private int offset = 0;
    private int scrollViewWidth = 0;
    /**
     * Holds at most one code, from faguitype1, for the selected tab. An empty list is treated like
     * "-1" when the parameters are built.
     */
    private List<String> industryType = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_faguilist;
    }

    /**
     * The order matters. Views must be bound before initView touches them, and initView must
     * create the adapters and drawables before initDatas sends requests, because setColor and the
     * response handlers use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        tv_title.setText("法律法规");
        Intent intent = getIntent();
        if(intent != null){
            po = intent.getIntExtra("po",0);
        }
        // Idle and active icons for the category and filter buttons. setColor switches between
        // them.
        drawable3 = getResources().getDrawable(R.mipmap.icon_arrow_down);
        drawable4 = getResources().getDrawable(R.mipmap.icon_fl_0328);
        drawable5 = getResources().getDrawable(R.mipmap.icon_screen);
        drawable6 = getResources().getDrawable(R.mipmap.icon_sx_0328);

        // Bounds are set here because the match-mode labels use setCompoundDrawables, which draws
        // a drawable inside its own bounds.
        drawable = ContextCompat.getDrawable(this,R.mipmap.radio_correct);
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
        drawable1 = ContextCompat.getDrawable(this,R.mipmap.radio);
        drawable1.setBounds(0,0,drawable1.getIntrinsicWidth(),drawable1.getIntrinsicHeight());

        fagui2ListView_adapter = new Fagui2ListView_Adapter(this, beanList1);
        my_listview1.setAdapter(fagui2ListView_adapter);
        // Selecting a top-level category clears every check in both levels, checks the tapped row
        // and forgets any child choice. It then shows the row's children in the second list.
        // subTypes takes the row's child ids in either branch, and no request is sent until a
        // drawer button is pressed.
        my_listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < beanList1.size(); i++) {
                    beanList1.get(i).setChecked(false);
                    for (int j = 0; beanList1.get(i).getChildren() != null && j < beanList1.get(i).getChildren().size(); j++) {
                        beanList1.get(i).getChildren().get(j).setChecked(false);
                    }
                }
                beanList1.get(position).setChecked(true);
                type2 = -1;
                type1 = beanList1.get(position).getId();
                beanList2.clear();

                if (beanList1.get(position).getChildren() != null && beanList1.get(position).getChildren().size() > 0) {
                    if (beanList1.get(position).getChildren() != null) {
                        beanList2.addAll(beanList1.get(position).getChildren());
                    }
                    subTypes = beanList1.get(position).getChildrenIds();
                }
                else {
                    subTypes = beanList1.get(position).getChildrenIds();
                }
                faGuiTab1ListView_adapter.notifyDataSetChanged();
                fagui2ListView_adapter.notifyDataSetChanged();
            }
        });
        faGuiTab1ListView_adapter = new FaGuiType1ListView_Adapter(this, beanList2);
        my_listview2.setAdapter(faGuiTab1ListView_adapter);
        my_listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Single choice among the children: only the tapped child stays checked, and its id
            // and child ids replace type2 and subTypes.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                subTypes = beanList2.get(position).getChildrenIds();
                for (int i = 0; i < beanList2.size(); i++) {
                    beanList2.get(i).setChecked(false);
                }
                beanList2.get(position).setChecked(true);
                type2 = beanList2.get(position).getId();
                faGuiTab1ListView_adapter.notifyDataSetChanged();
            }
        });

        homeListView_adapter = new FaGuiListView_Adapter(this, recordsBeanList);
        xListView.setAdapter(homeListView_adapter);
        // Remembers the row and its current click count before opening the detail screen. Request
        // code 11 lets onActivityResult recognise the return and raise the count.
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickpo = position;
                clickNum = recordsBeanList.get(position).getClickNum();
                startActivityForResult(new Intent(FaGuiListActivity.this, FaGuiDetailActivity.class).putExtra("fileId",recordsBeanList.get(position).getFileId()),11);
            }
        });
        // Only the keyboard's search action runs a query: it stores the typed text in keyWord,
        // hides the keyboard and reloads through getCompanyClass. Other actions return false, so
        // their default handling still runs.
        et_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                cApplication.setIsShow();
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    keyWord = et_keyword.getText().toString();
                    hideSoftInputWindow();
                    getCompanyClass();
                    return true;
                }
                return false;
            }
        });

        // Status options for my_gridview1, each of type "1". Only code "-1", shown as 全部, starts
        // checked.
        String[] status = {"-1","0","1","2"};
        String[] statusNames = {"全部","即将实施","现行","作废"};

        for (int i = 0; i < 4; i++) {
            FaGuiSearchBean bean = new FaGuiSearchBean();
            bean.setType("1");
            if(status[i].equals("-1")){
                bean.setChecked(true);
            }
            bean.setCode(status[i]);
            bean.setTitle(statusNames[i]);
            list2.add(bean);
        }

        // Time presets. The my_gridview2 handler matches each code to a span counted back from
        // today, and "-1" clears both dates.
        String[] time = {"-1","1","2","3","4","5"};
        String[] timeNames = {"全部","近一月","近三月","近一年","近两年","近三年"};

        for (int i = 0; i < 6; i++) {
            FaGuiSearchBean bean = new FaGuiSearchBean();
            if(i == 0){
                bean.setChecked(true);
            }
            bean.setType("1");
            bean.setCode(time[i]);
            bean.setTitle(timeNames[i]);
            list3.add(bean);
        }

        // Level options of type "0", followed below by those of type "1". None start checked, and
        // my_gridview shows nothing until a kind is picked in the 法规 dialog.
        String[] faLvArray = {"-1","100100","100200","100300","100400","100500"};
        String[] faLvnames = {"全部","法律","行政法规","部门规章","规范性文件","地方法规文件"};
        for (int j = 0; j < 6; j++) {
            FaGuiSearchBean bean = new FaGuiSearchBean();
            bean.setType("0");
            bean.setCode(faLvArray[j]);
            bean.setTitle(faLvnames[j]);
            list.add(bean);
        }

        String[] biaoZhunArray = {"-1","200100","200200","200300","200400"};
        String[] biaoZhunNames = {"全部","国家标准","行业标准","地方标准","团体标准"};
        for (int j = 0; j < 5; j++) {
            FaGuiSearchBean bean = new FaGuiSearchBean();
            bean.setType("1");
            bean.setCode(biaoZhunArray[j]);
            bean.setTitle(biaoZhunNames[j]);
            list.add(bean);
        }

        adapter = new FaguiShaiXuanGridView_Adapter(this,list1);
        my_gridview.setAdapter(adapter);
        // Position 0 is the 全部 entry of whichever kind list1 holds. Tapping it clears every other
        // check and levelCodes. Any other tap unchecks 全部, toggles the tapped item and collects
        // every checked code. Example: with the type "0" options shown, tapping 法律 and then 行政法规
        // gives levelCodes ["100100","100200"].
        my_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position == 0){
                    levelCodes.clear();
                    for (int i = 0; i < list1.size(); i++) {
                        list1.get(i).setChecked(false);
                    }
                    list1.get(position).setChecked(true);
                }
                else {
                    list1.get(0).setChecked(false);
                    list1.get(position).setChecked(!list1.get(position).isChecked());
                    levelCodes.clear();
                    for (int i = 0; i < list1.size(); i++) {
                        if(list1.get(i).isChecked()){
                            levelCodes.add(list1.get(i).getCode());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        adapter1 = new FaguiShaiXuanGridView_Adapter(this,list2);
        my_gridview1.setAdapter(adapter1);
        // The tapped item is toggled first. Tapping 全部 then leaves only 全部 checked with fileStatu
        // empty. Tapping another option unchecks 全部 and collects every other checked code.
        // Example: tapping 现行 and then 作废 gives ["1","2"], and tapping 现行 again gives ["2"].
        my_gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                list2.get(position).setChecked(!list2.get(position).isChecked());
                fileStatu.clear();
                if(list2.get(position).getCode().equals("-1")){
                    for (int i = 0; i < list2.size(); i++) {
                        list2.get(i).setChecked(false);
                    }
                    list2.get(position).setChecked(true);
                }
                else {
                    list2.get(0).setChecked(false);
                    for (int i = 0; i < list2.size(); i++) {
                        if(list2.get(i).isChecked() && !list2.get(i).getCode().equals("-1")){
                            fileStatu.add(list2.get(i).getCode());
                        }
                    }
                }
                adapter1.notifyDataSetChanged();
            }
        });

        adapter2 = new FaguiShaiXuanGridView_Adapter(this,list3);
        my_gridview2.setAdapter(adapter2);
        // Single choice. A preset other than 全部 sets the end date to today and the start date to
        // today minus its span. Example: 近三月 gives an end of today and a start three months
        // earlier. Calendar.add keeps the day in range, so a month-end day moves to the last day
        // of a shorter month.
        my_gridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < list3.size(); i++) {
                    list3.get(i).setChecked(false);
                }
                list3.get(position).setChecked(true);
                if(list3.get(position).getCode().equals("-1")){
                    tv_stime.setText("");
                    tv_etime.setText("");
                }
                else {
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String dateStr = format.format(calendar.getTime());
                    tv_etime.setText(""+dateStr);
                    if(list3.get(position).getCode().equals("1")){
                        calendar.add(Calendar.MONTH, -1);
                    }
                    else if(list3.get(position).getCode().equals("2")){
                        calendar.add(Calendar.MONTH, -3);
                    }
                    else if(list3.get(position).getCode().equals("3")){
                        calendar.add(Calendar.YEAR, -1);
                    }
                    else if(list3.get(position).getCode().equals("4")){
                        calendar.add(Calendar.YEAR, -2);
                    }
                    else if(list3.get(position).getCode().equals("5")){
                        calendar.add(Calendar.YEAR, -3);
                    }
                    String dateStr2 = format.format(calendar.getTime());
                    tv_stime.setText(""+dateStr2);
                }
                adapter2.notifyDataSetChanged();
            }
        });

        // Tab 0 is 所有, and tab i+1 takes name i of R.array.faguitype. So faguitype1 needs an entry
        // for po and for every tab that can be tapped.
        String[] typeNames = getResources().getStringArray(R.array.faguitype);
        faguitype1 = getResources().getStringArray(R.array.faguitype1);
        typeBeans.clear();
        FaguTypeBean bean = new FaguTypeBean();
        bean.setName("所有");
        typeBeans.add(bean);
        for (int i = 0; i < typeNames.length; i++) {
            bean = new FaguTypeBean();
            bean.setName(typeNames[i]);
            typeBeans.add(bean);
        }
        industryType.clear();
        // An out-of-range po leaves every tab unchecked and industryType empty.
        if (typeBeans.size() > po) {
            typeBeans.get(po).setChecked(true);
            industryType.add(faguitype1[po]);
        }
        // The level-type selector appears only when the tab code is "-1". On other tabs, the tab
        // code itself decides fileType and levelCodes in the requests.
        if(!industryType.contains("-1")){
            tv_titletype.setVisibility(View.GONE);
            tv_fagui.setVisibility(View.GONE);
        }
        else {
            tv_titletype.setVisibility(View.VISIBLE);
            tv_fagui.setVisibility(View.VISIBLE);
        }
        typeListView_adapter = new FaGuiTypeListView_Adapter(this, typeBeans);
        ll_view.removeAllViews();
        for (int i = 0; i < typeBeans.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.adapter_faguitype, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_line = view.findViewById(R.id.tv_line);
            tv_name.setText(typeBeans.get(i).getName());
            // The tag stores the tab index that the click listener reads back, because the loop
            // variable cannot be used inside the listener.
            tv_name.setTag(i);
            if(i == po){
                tv_line.setBackgroundColor(getResources().getColor(R.color.white));
                tv_name.setTextSize(16);
            }
            else {
                tv_line.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_name.setTextSize(14);
            }
            // Sets every tab to the idle look and then highlights the tapped one. It replaces the
            // industry code and clears levelCodes, since drawer level codes are sent only on the
            // "-1" tab.
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) tv_name.getTag();
                    for (int j = 0; j < ll_view.getChildCount(); j++) {
                        LinearLayout ll_bg = ll_view.getChildAt(j).findViewById(R.id.ll_bg);
                        TextView tv_title = ll_bg.findViewById(R.id.tv_name);
                        TextView tv_line = ll_bg.findViewById(R.id.tv_line);
                        tv_line.setBackgroundColor(getResources().getColor(R.color.transparent));
                        tv_title.setTextSize(14);
                    }
                    levelCodes.clear();
                    industryType.clear();
                    industryType.add(faguitype1[pos]);
                    LinearLayout ll_bg = ll_view.getChildAt(pos).findViewById(R.id.ll_bg);
                    TextView tv_title = ll_bg.findViewById(R.id.tv_name);
                    TextView tv_line = ll_bg.findViewById(R.id.tv_line);
                    tv_line.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_title.setTextSize(16);
                    if(!industryType.contains("-1")){
                        tv_titletype.setVisibility(View.GONE);
                        tv_fagui.setVisibility(View.GONE);
                        my_gridview.setVisibility(View.GONE);
                    }
                    else {
                        tv_titletype.setVisibility(View.VISIBLE);
                        tv_fagui.setVisibility(View.VISIBLE);
                        my_gridview.setVisibility(View.VISIBLE);
                    }
                    // Both requests are sent from page 1, and getCompanyClass calls getCompanySearch
                    // again on success, so one tap starts two page-1 result searches.
                    page = 1;
                    getCompanyClass();
                    getCompanySearch();
                }
            });
            ll_view.addView(view);
        }

        // Runs after 300 ms so that hs_view and the tabs have been laid out and report real sizes.
        // It first scrolls right until the tab's right edge is visible, then scrolls left if its
        // left edge lies before offset. Example: with a width of 1000, an offset of 0 and a tab
        // right edge at 1300, it scrolls by 300 and offset becomes 300.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                View childview = ll_view.getChildAt(po);
                scrollViewWidth = hs_view.getWidth();
                if (scrollViewWidth + offset < childview.getRight()) {
                    hs_view.smoothScrollBy(childview.getRight() - (scrollViewWidth + offset), 0);
                    offset += (childview.getRight() - (scrollViewWidth + offset));
                }
                if (offset > childview.getLeft()) {
                    hs_view.smoothScrollBy(childview.getLeft() - offset, 0);
                    offset += (childview.getLeft() - offset);
                }
            }
        }, 300);
    }

    /**
     * Every button goes to the shared listener, and pull gestures call onHeaderRefresh and
     * onFooterRefresh.
     */
    @Override
    public void initEvent() {
        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);
        tv_shaixuan.setOnClickListener(listener);
        tv_reset.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
        tv_reset1.setOnClickListener(listener);
        tv_submit1.setOnClickListener(listener);
        tv_type.setOnClickListener(listener);
        tv_cencel.setOnClickListener(listener);
        ll_search.setOnClickListener(listener);
        tv_isLikeSearch.setOnClickListener(listener);
        tv_isLikeSearch1.setOnClickListener(listener);
        tv_searchType.setOnClickListener(listener);
        tv_fagui.setOnClickListener(listener);
        tv_stime.setOnClickListener(listener);
        tv_etime.setOnClickListener(listener);
        ll_back.setOnClickListener(listener);
    }

    /**
     * Colours the category button red while subTypes is non-empty, and the filter button red while
     * any drawer filter is set. Both request methods call it first, so the buttons always reflect
     * the filters just sent.
     */
    public void setColor(){
        if(subTypes != null && subTypes.size() > 0){
            tv_type.setTextColor(getResources().getColor(R.color.red));
            tv_type.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable4,null);
        }
        else {
            tv_type.setTextColor(getResources().getColor(R.color.b666));
            tv_type.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable3,null);
        }
        String stime = tv_stime.getText().toString();
        String etime = tv_etime.getText().toString();
        // The filter button is idle only when there is no level type, no status and neither date
        // is set.
        if(fileType.equals("-1") && fileStatu.size() <= 0 && stime.length() <= 0 && etime.length() <= 0){
            tv_shaixuan.setTextColor(getResources().getColor(R.color.b666));
            tv_shaixuan.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable5,null);
        }
        else {
            tv_shaixuan.setTextColor(getResources().getColor(R.color.red));
            tv_shaixuan.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable6,null);
        }
    }

    /**
     * Sends the results query and the category-tree query at the start. The tree query runs
     * another page-1 search when it succeeds.
     */
    @Override
    public void initDatas() {
        getCompanySearch();
        getCompanyClass();
    }

    /**
     * 法规搜索列表
     */
    public void getCompanySearch() {
        // Closing the drawer before every query means a drawer button both applies its choice and
        // dismisses the panel.
        setColor();
        drawer_layout.closeDrawer(scrollView);

        // Null and "-1" values are left out, so only active filters are sent. keyWord is absent
        // until a search has been submitted.
        HashMap<String, Object> params = new HashMap<>();
        if(keyWord != null){
            params.put("keyWord", keyWord);
        }
        if(searchType != null){
            params.put("searchType", searchType);
        }
        if(isLikeSearch != null && !isLikeSearch.equals("-1")){
            params.put("isLikeSearch", isLikeSearch);
        }

        // A tab code of three or more characters sets fileType from its first character: "1" gives
        // "0" and anything else gives "1". Six or more characters also sends industryType as
        // levelCodes. The drawer's fileType and levelCodes are used only when no tab code applies.
        if(industryType != null && !industryType.contains("-1") && industryType.size() > 0){
            if(industryType.get(0).length() >= 3){
                if(industryType.get(0).substring(0, 1).equals("1")){
                    params.put("fileType", "0");
                }
                else {
                    params.put("fileType", "1");
                }
            }
            if(industryType.get(0).length() >= 6){
                params.put("levelCodes", industryType);
            }
        }
        else if(!fileType.equals("-1")){
            params.put("fileType", fileType);
            if(levelCodes.size() > 0){
                params.put("levelCodes", levelCodes);
            }
        }

        // A tab code of "0" produces an empty list locally without sending any request. This check
        // comes after the map is built, so the setColor and drawer steps above still run.
        if (industryType.contains("0")){
            recordsBeanList.clear();
            tv_num.setText("0个结果");
            view_nodata.setVisibility(View.VISIBLE);
            tv_nodata.setVisibility(View.GONE);
            homeListView_adapter.notifyDataSetChanged();
            return;
        }

        if(subTypes != null && subTypes.size() > 0){
            params.put("subTypes", subTypes);
        }
        if(fileStatu != null && !fileStatu.equals("-1")){
            params.put("fileStatus", fileStatu);
        }
        // Both dates are yyyy-MM-dd text, and a midnight time is appended to each bound.
        String startTime = tv_stime.getText().toString();
        if(startTime.length() > 0){
            params.put("exeDateStart", startTime+" 00:00:00");
        }
        String endtime = tv_etime.getText().toString();
        if(endtime.length() > 0){
            params.put("exeDateEnd", endtime+" 00:00:00");
        }
        // The page size is fixed at 10. The success handler compares the returned row count with
        // 10 to decide whether more pages exist.
        params.put("needHighLight", "true");
        params.put("current", ""+page);
        params.put("size", "10");
        OkHttp.post(Config.chaptersearch).add1(params).add(cApplication.getAuthorization()).buildByJson(new HttpCallBack<String>() {
            @Override
            public void success(String reponse) {
                // Each use below checks faGuiListBean and its records for null before reading
                // them.
                FaGuiListBean faGuiListBean = new Gson().fromJson(reponse, FaGuiListBean.class);
                // Clearing only for page 1 lets a refresh or a new filter replace the rows, while
                // later pages append to them.
                if (page == 1) {
                    recordsBeanList.clear();
                }
                if (faGuiListBean != null) {
                    tv_num.setText(faGuiListBean.getTotal() + "个结果");
                }
                // A later page that comes back empty has reached the end; page keeps its raised
                // value.
                if (page != 1 && faGuiListBean != null) {
                    if (faGuiListBean.getRecords() != null && faGuiListBean.getRecords().size() == 0) {
                        showTextToast("没有更多数据了");
                    }
                }
                if (faGuiListBean != null && faGuiListBean.getRecords() != null) {
                    recordsBeanList.addAll(faGuiListBean.getRecords());
                }
                if (recordsBeanList.size() <= 0) {
                    view_nodata.setVisibility(View.VISIBLE);
                    tv_nodata.setVisibility(View.GONE);
                } else {
                    view_nodata.setVisibility(View.GONE);
                    // Fewer than 10 rows means this was the last page, so
                    // setEnablePullTorefresh(false) stops further loading and tv_nodata is shown
                    // under the rows. Example: a total of 23 arrives as pages of 10, 10 and 3, and
                    // the third page disables loading.
                    if (faGuiListBean == null || faGuiListBean.getRecords() == null || faGuiListBean.getRecords().size() < 10) {
                        pull_to_refresh.setEnablePullTorefresh(false);
                        if (recordsBeanList.size() > 0) {
                            tv_nodata.setVisibility(View.VISIBLE);
                        }
                    } else {
                        pull_to_refresh.setEnablePullTorefresh(true);
                        tv_nodata.setVisibility(View.GONE);
                    }
                }
                homeListView_adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
                // Stepping page back lets the next footer pull ask for the same page again instead
                // of skipping it.
                if (page > 1) {
                    page--;
                }
                showTextToast(msg);
            }
        });
    }

    /**
     * Row position and click count captured when a row is tapped, used by onActivityResult.
     */
    int clickpo;
    int clickNum = 0;
    /**
     * 标签分类
     */
    List<FaguiTypeBean> beanList1 = new ArrayList<>();
    /**
     * beanList1 holds the top-level categories from the last subTypes response. beanList2 holds
     * the children of the selected category, or of the first category when none is selected.
     */
    List<FaguiTypeBean.ChildrenBean> beanList2 = new ArrayList<>();
    /**
     * Ids of the selected category and child, where -1 means none. Only values above 0 are
     * restored after the tree reloads.
     */
    int type1 = -1;
    int type2 = -1;
    /**
     * Null means no keyword parameter. It is set by the search action and cleared by the cancel
     * button.
     */
    String keyWord;
    /**
     * Builds nearly the same parameters as getCompanySearch. Unlike that method, it has no
     * tab-code "0" shortcut and sends fileStatus only when non-empty.
     */
    public void getCompanyClass() {
        setColor();
        drawer_layout.closeDrawer(scrollView);

        HashMap<String, Object> params = new HashMap<>();
        if(keyWord != null){
            params.put("keyWord", keyWord);
        }
        if(searchType != null){
            params.put("searchType", searchType);
        }
        if(isLikeSearch != null && !isLikeSearch.equals("-1")){
            params.put("isLikeSearch", isLikeSearch);
        }

        if(industryType != null && !industryType.contains("-1") && industryType.size() > 0){
            if(industryType.get(0).length() >= 3){
                if(industryType.get(0).substring(0, 1).equals("1")){
                    params.put("fileType", "0");
                }
                else {
                    params.put("fileType", "1");
                }
            }
            if(industryType.get(0).length() >= 6){
                params.put("levelCodes", industryType);
            }
        }
        else if(!fileType.equals("-1")){
            params.put("fileType", fileType);
            if(levelCodes.size() > 0){
                params.put("levelCodes", levelCodes);
            }
        }

        if(subTypes != null && subTypes.size() > 0){
            params.put("subTypes", subTypes);
        }
        if(fileStatu != null && fileStatu.size() > 0){
            params.put("fileStatus", fileStatu);
        }
        String startTime = tv_stime.getText().toString();
        if(startTime.length() > 0){
            params.put("exeDateStart", startTime+" 00:00:00");
        }
        String endtime = tv_etime.getText().toString();
        if(endtime.length() > 0){
            params.put("exeDateEnd", endtime+" 00:00:00");
        }
        params.put("needHighLight", "true");
        params.put("current", ""+page);
        params.put("size", "10");
        // This fetches the category tree for the current filters. It then resets to page 1 and
        // reloads the results, so most filter changes go through this method.
        OkHttp.post(Config.subTypes).add(cApplication.getAuthorization()).add1(params).buildByJson(new HttpCallBack<String>() {
            @Override
            public void success(String response) {

                // The tree is rebuilt from scratch and the earlier selection restored by id. The
                // category whose id equals type1 is checked and its children fill beanList2, with
                // the child matching type2 checked. Without type1, beanList2 shows the first
                // category's children and nothing is checked.
                List<FaguiTypeBean> fagui1 = JSON.parseArray(response, FaguiTypeBean.class);
                beanList1.clear();
                beanList2.clear();
                if (fagui1 != null && fagui1.size() > 0) {
                    beanList1.addAll(fagui1);
                }
                if (beanList1.size() > 0) {
                    if (type1 > 0) {
                        for (int i = 0; i < beanList1.size(); i++) {
                            if (beanList1.get(i).getId() == type1) {
                                beanList1.get(i).setChecked(true);
                                if (beanList1.get(i).getChildren() != null) {
                                    beanList2.addAll(beanList1.get(i).getChildren());
                                }
                                if (type2 > 0) {
                                    for (int j = 0; j < beanList2.size(); j++) {
                                        if (beanList2.get(j).getId() == type2) {
                                            beanList2.get(j).setChecked(true);
                                        }
                                    }
                                }
                            }

                        }
                    } else {
                        if (beanList1.get(0).getChildren() != null) {
                            beanList2.addAll(beanList1.get(0).getChildren());
                        }
                    }
                }

                // The results are reloaded from page 1 even when the tree comes back empty.
                page = 1;
                getCompanySearch();
                faGuiTab1ListView_adapter.notifyDataSetChanged();
                fagui2ListView_adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
            }
        });
    }

    /**
     * Handles every click registered in initEvent, choosing the branch by view id.
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View view) {
            switch (view.getId()) {
                // Closing the search box clears keyWord, so later requests omit it, and then
                // reloads the tree and the results. isLikeSearch keeps its current value.
                case R.id.tv_cencel://取消关键词搜索
                    hideSoftInputWindow();
                    ll_search.setVisibility(View.VISIBLE);
                    ll_search1.setVisibility(View.GONE);
                    et_keyword.setText("");
                    keyWord = null;
                    getCompanyClass();
                    break;
                // Opening the search box sets isLikeSearch to "0", so queries send it from now on,
                // and brings up the keyboard. The search runs only on the keyboard's search
                // action.
                case R.id.ll_search://点击搜索
                    ll_search.setVisibility(View.GONE);
                    ll_search1.setVisibility(View.VISIBLE);
                    isLikeSearch = "0";
                    showSoftInputFromWindow(et_keyword);
                    break;
                case R.id.tv_isLikeSearch://关键词搜索
                    // Moves the check icon to the keyword label. The new mode applies on the next
                    // query.
                    tv_isLikeSearch.setCompoundDrawables(drawable,null,null,null);
                    tv_isLikeSearch1.setCompoundDrawables(drawable1,null,null,null);
                    isLikeSearch = "0";
                    break;
                case R.id.tv_isLikeSearch1://模糊搜索
                    tv_isLikeSearch.setCompoundDrawables(drawable1,null,null,null);
                    tv_isLikeSearch1.setCompoundDrawables(drawable,null,null,null);
                    isLikeSearch = "1";
                    break;
                case R.id.tv_searchType://范围
                    // Only records the chosen range; it takes effect on the next query.
                    DialogUitl.showStringArrayDialog(FaGuiListActivity.this, new Integer[]{R.string.searchType,R.string.searchType1}, new DialogUitl.StringArrayDialogCallback() {
                                @Override
                                public void onItemClick(String str, int a) {
                                    tv_searchType.setText(str);
                                    if(a == R.string.searchType){
                                        searchType = "0";
                                    }
                                    else {
                                        searchType = "1";
                                    }
                                }
                            });
                    break;
                case R.id.tv_fagui://法规
                    // Clears every level check and levelCodes, then fills list1 with the options
                    // of the chosen kind. 全部 leaves fileType at "-1" and list1 empty. The other
                    // two choices set fileType to "0" or "1" and copy the matching type entries,
                    // each group led by its own 全部.
                    DialogUitl.showStringArrayDialog(FaGuiListActivity.this,new Integer[]{R.string.searchType2,R.string.searchType4,R.string.searchType3}, new DialogUitl.StringArrayDialogCallback() {
                        @Override
                        public void onItemClick(String str, int a) {
                            tv_fagui.setText(str);
                            list1.clear();
                            levelCodes.clear();
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setChecked(false);
                            }
                            if(a == R.string.searchType2){
                                fileType = "-1";
                            }
                            else if(a == R.string.searchType4){
                                fileType = "0";
                                for (int i = 0; i < list.size(); i++) {
                                    if(list.get(i).getType().equals("0")){
                                        list1.add(list.get(i));
                                    }
                                }
                            }
                            else {
                                fileType = "1";
                                for (int i = 0; i < list.size(); i++) {
                                    if(list.get(i).getType().equals("1")){
                                        list1.add(list.get(i));
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                    break;
                case R.id.tv_stime://起始时间
                    // A custom date unchecks every preset, so no preset appears to match a
                    // hand-picked range.
                    DialogUitl.showDatePickerDialog(FaGuiListActivity.this, new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String sData) {
                            tv_stime.setText(sData);
                            for (int i = 0; i < list3.size(); i++) {
                                list3.get(i).setChecked(false);
                            }
                            adapter2.notifyDataSetChanged();
                        }
                    });
                    break;
                case R.id.tv_etime://结束时间
                    DialogUitl.showDatePickerDialog(FaGuiListActivity.this, new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String sData) {
                            tv_etime.setText(sData);
                            for (int i = 0; i < list3.size(); i++) {
                                list3.get(i).setChecked(false);
                            }
                            adapter2.notifyDataSetChanged();
                        }
                    });
                    break;
                case R.id.tv_shaixuan://筛选
                    // Both the filter and category buttons open the same drawer panel and show
                    // only the view each one needs.
                    rl_s.setVisibility(View.VISIBLE);
                    ll_type.setVisibility(View.GONE);
                    drawer_layout.openDrawer(scrollView);
                    break;
                case R.id.tv_type://分类选择
                    rl_s.setVisibility(View.GONE);
                    ll_type.setVisibility(View.VISIBLE);
                    drawer_layout.openDrawer(scrollView);
                    break;
                case R.id.tv_submit://筛选确定
                    // Applies the drawer filters through getCompanyClass, so the category tree is
                    // refetched for them before the results reload.
                    getCompanyClass();
                    break;
                case R.id.tv_reset://重置
                    // Returns the filter drawer to its defaults and reloads. The size checks keep
                    // index 0, 全部, checked only when that list has other options. Keyword, match
                    // mode, range, tab and category choices stay as they are.
                    list1.clear();
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    for (int i = 0; i < list2.size(); i++) {
                        list2.get(i).setChecked(false);
                    }
                    if(list2.size() > 1){
                        list2.get(0).setChecked(true);
                    }

                    for (int i = 0; i < list3.size(); i++) {
                        list3.get(i).setChecked(false);
                    }
                    if(list3.size() > 1){
                        list3.get(0).setChecked(true);
                    }

                    adapter.notifyDataSetChanged();
                    adapter1.notifyDataSetChanged();
                    adapter2.notifyDataSetChanged();

                    fileType = "-1";
                    tv_fagui.setText("全部");
                    levelCodes.clear();

                    fileStatu.clear();
                    tv_stime.setText("");
                    tv_etime.setText("");
                    getCompanyClass();
                    break;
                case R.id.tv_submit1:
                    // Applies the category choice with a page-1 results query only; the tree is
                    // not refetched.
                    page = 1;
                    getCompanySearch();
                    break;
                case R.id.tv_reset1:
                    // This swaps in a new empty subTypes, so the list a bean returned from
                    // getChildrenIds is left intact.
                    subTypes = new ArrayList<>();
                    // Setting type1 and type2 to -1 keeps the next tree reload from checking any
                    // category again.
                    page = 1;
                    type1 = -1;
                    type2 = -1;
                    for (int i = 0; i < beanList1.size(); i++) {
                        beanList1.get(i).setChecked(false);
                        for (int j = 0; beanList1.get(i).getChildren() != null && j < beanList1.get(i).getChildren().size(); j++) {
                            beanList1.get(i).getChildren().get(j).setChecked(false);
                        }
                    }
                    faGuiTab1ListView_adapter.notifyDataSetChanged();
                    fagui2ListView_adapter.notifyDataSetChanged();
                    getCompanySearch();
                    break;
                case R.id.ll_back:
                    finish();
                    break;

            }
        }
    };

    /**
     * 使输入法显示
     */
    public void showSoftInputFromWindow(EditText editText) {
        // The field is made focusable and focused before the keyboard is toggled, so typing goes
        // into it.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 不使输入法显示
     */
    private void hideSoftInputWindow() {
        // Toggling only while the keyboard appears to be up, because toggleSoftInput would
        // otherwise open it.
        InputMethodManager iMM = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isInputMethodShowing()) {
            iMM.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 输入法是否显示
     */
    private boolean isInputMethodShowing() {
        // The keyboard counts as showing when the visible frame ends above the decor bottom by
        // more than the navigation bar height. Example: a decor height of 2000, a visible bottom
        // of 1200 and a bar of 0 give 800, so the result is true.
        int bottom = getWindow().getDecorView().getHeight();

        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        return bottom - r.bottom - getSoftButtonsBarHeight() > 0;
    }

    private int getSoftButtonsBarHeight() {
        // The height of the on-screen buttons is the real display height minus the usable height.
        // Example: 2340 real and 2220 usable give 120, and the result is 0 when the two are equal.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight){
            return realHeight - usableHeight;
        }
        else {
            return 0;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 11 comes from a row tap. The size check skips the update when the list has since
        // shrunk below the remembered position. The adapter is refreshed whatever the request
        // code.
        if(requestCode == 11){
            if(recordsBeanList.size() > clickpo){
                recordsBeanList.get(clickpo).setClickNum(clickNum + 1);
            }
        }
        homeListView_adapter.notifyDataSetChanged();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Asks for the next page. The indicator is closed after a fixed 2 seconds whether or not
        // the response has arrived.
        page++;
        getCompanySearch();
        Log.e("加载完成", "加载完成");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onFooterRefreshComplete();
            }
        }, 2000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Reloads from page 1, which replaces the rows when the response arrives. The indicator
        // closes after a fixed 2 seconds.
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

    /**
     * Loaded in initView and used by setColor. drawable3 and drawable5 are the idle category and
     * filter icons, and drawable4 and drawable6 are their active icons.
     */
    Drawable drawable3;
    Drawable drawable4;
    Drawable drawable5;
    Drawable drawable6;
}
