/*
 * Shows a paged, filterable list of regulation and standard documents, backed by two POST
 * endpoints. getCompanyClass fetches the category tree for the current filters into two linked
 * lists; on success it resets to page 1 and calls getCompanySearch. getCompanySearch fetches one
 * page of 10 records and either replaces or extends the shown list. Both requests read the same
 * shared filter fields (keyWord, searchType, isLikeSearch, fileType, levelCodes, subTypes,
 * fileStatu and the two date labels), which the grid, list, dialog and click handlers change.
 * Views must be bound before initView, initEvent and initDatas run, because these methods and the
 * request callbacks use the bound views and the adapters.
 */
package com.galbetor.anxuewang.fragment;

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
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseFragment;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.FaGuiDetailActivity;
import com.galbetor.anxuewang.activity.FaGuiListActivity;
import com.galbetor.anxuewang.adapter.FaGuiListView_Adapter;
import com.galbetor.anxuewang.adapter.FaGuiType1ListView_Adapter;
import com.galbetor.anxuewang.adapter.Fagui2ListView_Adapter;
import com.galbetor.anxuewang.adapter.FaguiGridView_Adapter;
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
import java.util.Map;

/**
 * Serves as its own pull-to-refresh listener: a header pull reloads page 1 and a footer pull
 * fetches the next page.
 */
public class FaGuiListFragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pull_to_refresh;
    @BindView(R.id.xListView)
    Mylistview xListView;
    @BindView(R.id.tv_shaixuan)
    TextView tv_shaixuan;
    @BindView(R.id.drawer_layout)
    MyDrawerLayout drawer_layout;
    /**
     * The panel passed to openDrawer and closeDrawer. Before opening it, the click handlers switch
     * the visibility of rl_s and ll_type.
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
    /**
     * view_nodata is shown when no records have accumulated. tv_nodata is the end-of-list marker
     * shown after a short last page.
     */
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
    @BindView(R.id.my_gridview4)
    Mygridview my_gridview4;


    FaGuiListView_Adapter homeListView_adapter;
    Handler handler = new Handler();
    /**
     * Backing list of homeListView_adapter. getCompanySearch clears it for page 1 and appends to
     * it for later pages.
     */
    List<FaGuiListBean.RecordsBean> recordsBeanList = new ArrayList<>();
    FaGuiType1ListView_Adapter faGuiTab1ListView_adapter;
    Fagui2ListView_Adapter fagui2ListView_adapter;
    /**
     * Top-level categories from the last getCompanyClass response. beanList2 holds the children of
     * the selected item, or of the first item when nothing is selected.
     */
    List<FaguiTypeBean> beanList1 = new ArrayList<>();
    List<FaguiTypeBean.ChildrenBean> beanList2 = new ArrayList<>();
    /**
     * 1-based page number, sent as current.
     */
    int page = 1;

    /**
     * The value "-1" is a sentinel: it leaves the parameter out of both requests.
     */
    String isLikeSearch = "-1";//是否精确搜索 1精确0模糊
    String keyWord;//关键字
    String searchType = "0";//查询类型 0标题/全文1全文
    /**
     * Besides its own meaning, this value decides whether levelCodes is sent at all.
     */
    String fileType = "-1";//文件类型 0法律/法规 1标准
    String sonTypeIds;//元数据--二级类型菜单
    String companyId;//单位id
    /**
     * The list is replaced by the tapped item's children ids, not copied. The reset button swaps
     * in a new empty list, so the list the bean holds is left intact.
     */
    List<Integer> subTypes = new ArrayList<>();//子文件类型
    /**
     * Codes of the checked list2 entries, never including "-1". An empty list means no status
     * filter.
     */
    List<String> fileStatu = new ArrayList<>();//文件状态

    /**
     * Codes of the checked list1 entries other than item 0.
     */
    List<String> levelCodes = new ArrayList<>();//等级
    /**
     * Holds all eleven level options of both kinds. Only the subset copied into list1 is
     * displayed.
     */
    List<FaGuiSearchBean> list = new ArrayList<>();//法规标准
    /**
     * The grid adapter holds this list by reference, so it is cleared and refilled in place rather
     * than replaced.
     */
    List<FaGuiSearchBean> list1 = new ArrayList<>();//法规标准
    List<FaGuiSearchBean> list2 = new ArrayList<>();//效力状态
    List<FaGuiSearchBean> list3 = new ArrayList<>();//成文日期
    List<FaguTypeBean> typeBeans = new ArrayList<>();
    FaguiShaiXuanGridView_Adapter adapter;
    FaguiShaiXuanGridView_Adapter adapter1;
    FaguiShaiXuanGridView_Adapter adapter2;
    FaguiGridView_Adapter adapter3;

    CApplication cApplication;

    /**
     * ButterKnife.bind must run before initView, which reads the bound views. initDatas comes last
     * because the requests it starts use the adapters and drawables that initView sets up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faguilist, container, false);
        cApplication = (CApplication) getActivity().getApplication();
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        initDatas();
        return view;
    }

    /**
     * The click count and, with po, the row that was tapped. Both are read back in
     * onActivityResult.
     */
    int clickNum = 0;
    String name;
    /**
     * drawable marks the chosen match-mode option and drawable1 the unchosen one.
     */
    Drawable drawable;
    Drawable drawable1;
    Drawable drawable3;
    Drawable drawable4;
    Drawable drawable5;
    Drawable drawable6;

    @Override
    public void initView() {
        // These four are only passed to setCompoundDrawablesWithIntrinsicBounds, which sizes them
        // itself, so they need no setBounds call.
        drawable3 = getResources().getDrawable(R.mipmap.icon_arrow_down);
        drawable4 = getResources().getDrawable(R.mipmap.icon_fl_0328);
        drawable5 = getResources().getDrawable(R.mipmap.icon_screen);
        drawable6 = getResources().getDrawable(R.mipmap.icon_sx_0328);

        // setCompoundDrawables draws a drawable only within its bounds. The two drawables used
        // with that call in the click handler are therefore sized to their intrinsic dimensions
        // here.
        drawable = ContextCompat.getDrawable(getActivity(), R.mipmap.radio_correct);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        drawable1 = ContextCompat.getDrawable(getActivity(), R.mipmap.radio);
        /// 这一步必须要做,否则不会显示.
        drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
        fagui2ListView_adapter = new Fagui2ListView_Adapter(getActivity(), beanList1);
        my_listview1.setAdapter(fagui2ListView_adapter);

        my_listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Unchecks every item in the tree, children included, so that only the tapped
                // top-level item ends up marked.
                for (int i = 0; i < beanList1.size(); i++) {
                    beanList1.get(i).setChecked(false);
                    for (int j = 0; beanList1.get(i).getChildren() != null && j < beanList1.get(i).getChildren().size(); j++) {
                        beanList1.get(i).getChildren().get(j).setChecked(false);
                    }
                }
                beanList1.get(position).setChecked(true);
                // type1 and type2 store ids so that getCompanyClass can re-mark the same items
                // after a reload. Choosing a new parent drops any earlier child choice.
                type2 = -1;
                type1 = beanList1.get(position).getId();
                // beanList2 is held by faGuiTab1ListView_adapter, so it is cleared and refilled in
                // place.
                beanList2.clear();
                // getChildren() is null-checked before its size is read.
                if (beanList1.get(position).getChildren() != null && beanList1.get(position).getChildren().size() > 0) {
                    if (beanList1.get(position).getChildren() != null)
                        beanList2.addAll(beanList1.get(position).getChildren());
                    subTypes = beanList1.get(position).getChildrenIds();

                } else {
                    subTypes = beanList1.get(position).getChildrenIds();
                }
                // Only the two lists are redrawn. No request runs until tv_submit1 or tv_reset1
                // calls getCompanySearch.
                faGuiTab1ListView_adapter.notifyDataSetChanged();
                fagui2ListView_adapter.notifyDataSetChanged();
            }
        });
        faGuiTab1ListView_adapter = new FaGuiType1ListView_Adapter(getActivity(), beanList2);
        my_listview2.setAdapter(faGuiTab1ListView_adapter);

        my_listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

                // A child choice replaces the parent's ids in subTypes with the ids that this
                // child's getChildrenIds returns.
                subTypes = beanList2.get(position).getChildrenIds();
                // Only the siblings in beanList2 are unchecked; the marked parent in beanList1
                // stays marked.
                for (int i = 0; i < beanList2.size(); i++) {
                    beanList2.get(i).setChecked(false);
                }
                beanList2.get(position).setChecked(true);
                type2 = beanList2.get(position).getId();
                faGuiTab1ListView_adapter.notifyDataSetChanged();
            }
        });
        homeListView_adapter = new FaGuiListView_Adapter(getActivity(), recordsBeanList);
        xListView.setAdapter(homeListView_adapter);

        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // po and clickNum are stored so that onActivityResult can update this row after
                // the detail screen closes. Request code 11 identifies that return.
                po = position;
                clickNum = recordsBeanList.get(position).getClickNum();
                startActivityForResult(new Intent(getActivity(), FaGuiDetailActivity.class).putExtra("fileId", recordsBeanList.get(position).getFileId()), 11);
            }
        });
        et_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // setIsShow runs for every editor action, before the action id is checked.
                cApplication.setIsShow();
                // Only the search action starts a query. Returning false for other actions leaves
                // them to the field's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = et_keyword.getText().toString();
                    hideSoftInputWindow();
                    // Reloads the category tree first. Its success sets page to 1 and then runs
                    // the list query with the new keyword.
                    getCompanyClass();

                    return true;
                }
                return false;
            }
        });

        // This local array shadows the fileType field only inside initView. Item 0, code "-1",
        // starts checked and stands for no status filter.
        String[] fileType = new String[]{"-1", "0", "1", "2"};
        String[] fileStatus = new String[]{"全部", "即将实施", "现行", "作废"};
        for (int i = 0; i < 4; i++) {
            FaGuiSearchBean faGuiSearchBean = new FaGuiSearchBean();
            faGuiSearchBean.setType("1");
            if (fileType[i].equals("-1")) {
                faGuiSearchBean.setChecked(true);
            }
            faGuiSearchBean.setCode(fileType[i]);
            faGuiSearchBean.setTitle(fileStatus[i]);
            list2.add(faGuiSearchBean);
        }
        // Codes 1 to 5 are turned into date offsets by the my_gridview2 handler; "-1" means no
        // date range.
        String[] DateType = new String[]{"-1", "1", "2", "3", "4", "5"};
        String[] DateStatus = new String[]{"全部", "近一月", "近三月", "近一年", "近两年", "近三年"};
        for (int i = 0; i < 6; i++) {
            FaGuiSearchBean faGuiSearchBean = new FaGuiSearchBean();
            if (i == 0) {
                faGuiSearchBean.setChecked(true);
            }
            faGuiSearchBean.setType("1");
            faGuiSearchBean.setCode(DateType[i]);
            faGuiSearchBean.setTitle(DateStatus[i]);
            list3.add(faGuiSearchBean);
        }

        // Level options of both kinds go into list, tagged "0" or "1" by setType, and each kind
        // starts with its own "-1" entry. The grid shows list1, not list, so it stays empty until
        // a kind is picked in the tv_fagui dialog.
        String[] faguiBzType = new String[]{"-1", "100100", "100200", "100300", "100400", "100500"};
        String[] faguiBzStatus = new String[]{"全部", "法律", "行政法规", "部门规章", "规范性文件", "地方法规文件"};
        for (int i = 0; i < 6; i++) {
            FaGuiSearchBean faGuiSearchBean = new FaGuiSearchBean();
            faGuiSearchBean.setType("0");
            faGuiSearchBean.setCode(faguiBzType[i]);
            faGuiSearchBean.setTitle(faguiBzStatus[i]);
            list.add(faGuiSearchBean);
        }
        String[] faguiBzLevel = new String[]{"-1", "200100", "200200", "200300", "200400"};
        String[] faguiBzLevelTitle = new String[]{"全部", "国家标准", "行业标准", "地方标准", "团体标准"};
        for (int i = 0; i < 5; i++) {
            FaGuiSearchBean faGuiSearchBean = new FaGuiSearchBean();
            faGuiSearchBean.setType("1");
            faGuiSearchBean.setCode(faguiBzLevel[i]);
            faGuiSearchBean.setTitle(faguiBzLevelTitle[i]);
            list.add(faGuiSearchBean);
        }
        adapter = new FaguiShaiXuanGridView_Adapter(getActivity(), list1);
        my_gridview.setAdapter(adapter);
        my_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Item 0 is always the shown kind's "-1" entry, because list1 is copied from list
                // in order and each kind begins with that entry. Tapping it clears levelCodes and
                // leaves only item 0 checked.
                if (i == 0) {
                    levelCodes.clear();
                    for (int j = 0; j < list1.size(); j++) {
                        list1.get(j).setChecked(false);
                    }
                    list1.get(i).setChecked(true);
                } else {
                    // Any other tap unmarks item 0, toggles the tapped item and rebuilds
                    // levelCodes from the checked items. Example with the first kind shown:
                    // tapping positions 1 and 2 gives ["100100","100200"]; tapping position 1
                    // again leaves ["100200"].
                    list1.get(0).setChecked(false);
                    list1.get(i).setChecked(!list1.get(i).isChecked());
                    levelCodes.clear();
                    for (int j = 0; j < list1.size(); j++) {
                        if (list1.get(j).isChecked()) {
                            levelCodes.add(list1.get(j).getCode());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        adapter1 = new FaguiShaiXuanGridView_Adapter(getActivity(), list2);
        my_gridview1.setAdapter(adapter1);
        my_gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped item is toggled before the branch below. For the "-1" item the branch
                // then checks it again, so tapping it can never turn it off.
                list2.get(i).setChecked(!list2.get(i).isChecked());
                fileStatu.clear();
                if (list2.get(i).getCode().equals("-1")) {
                    for (int j = 0; j < list2.size(); j++) {
                        list2.get(j).setChecked(false);
                    }
                    list2.get(i).setChecked(true);
                } else {
                    // Example: tapping "0" and then "2" unmarks "-1" and gives fileStatu
                    // ["0","2"]. Tapping both again empties fileStatu and leaves no item marked.
                    list2.get(0).setChecked(false);
                    for (int j = 0; j < list2.size(); j++) {
                        if (list2.get(j).isChecked() && !list2.get(j).getCode().equals("-1")) {
                            fileStatu.add(list2.get(j).getCode());
                        }
                    }
                }
                adapter1.notifyDataSetChanged();
            }
        });

        adapter2 = new FaguiShaiXuanGridView_Adapter(getActivity(), list3);
        my_gridview2.setAdapter(adapter2);
        my_gridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Exactly one preset stays marked after a tap.
                for (int j = 0; j < list3.size(); j++) {
                    list3.get(j).setChecked(false);
                }
                list3.get(i).setChecked(true);
                // The "-1" preset clears both labels, so no date is sent in either request.
                if (list3.get(i).getCode().equals("-1")) {
                    tv_stime.setText("");
                    tv_etime.setText("");
                } else {
                    //获取当前时间,得到一个Calendar的对象.
                    Calendar curr = Calendar.getInstance();

                    // The end label shows today. The calendar is then moved back by the preset and
                    // formatted as the start, so code 2 gives the day three months before today.
                    // Month steps clamp to the last valid day of the target month.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String datetime = sdf.format(curr.getTime());
                    tv_etime.setText(datetime + "");
                    if (list3.get(i).getCode().equals("1")) {
                        curr.add(Calendar.MONTH, -1);
                    } else if (list3.get(i).getCode().equals("2")) {
                        curr.add(Calendar.MONTH, -3);
                    } else if (list3.get(i).getCode().equals("3")) {
                        curr.add(Calendar.YEAR, -1);
                    } else if (list3.get(i).getCode().equals("4")) {
                        curr.add(Calendar.YEAR, -2);
                    } else if (list3.get(i).getCode().equals("5")) {
                        curr.add(Calendar.YEAR, -3);
                    }
                    datetime = sdf.format(curr.getTime());
                    tv_stime.setText(datetime + "");

                }
                adapter2.notifyDataSetChanged();

            }
        });

        // Titles and icons are paired by index. The faguitype array must have no more entries than
        // the eight icons, or src[i] throws.
        String[] title = getResources().getStringArray(R.array.faguitype);
        Integer[] src = {R.mipmap.icon_flfg_15, R.mipmap.icon_gjbz_15, R.mipmap.icon_hybz_15, R.mipmap.icon_dfbz_15, R.mipmap.icon_ttbz_15, R.mipmap.icon_zhcx_15, R.mipmap.icon_gjgf_15, R.mipmap.icon_hgfw_15};
        typeBeans.clear();
        for (int i = 0; i < title.length; i++) {
            FaguTypeBean bean = new FaguTypeBean();
            bean.setName(title[i]);
            bean.setSrc(src[i]);
            typeBeans.add(bean);
        }
        adapter3 = new FaguiGridView_Adapter(getActivity(), typeBeans);
        my_gridview4.setAdapter(adapter3);

        my_gridview4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The target screen receives a 1-based index: the first tile sends 1.
                startActivity(new Intent(getActivity(), FaGuiListActivity.class).putExtra("po", i + 1));
            }
        });
    }
    @Override
    public void initEvent() {

        // Every control below shares one listener, which dispatches on the view id.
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

    }

    /**
     * Updates the two header labels to show active filters. tv_type turns red with the alternate
     * icon while any category ids are selected. Both request methods call this before sending, so
     * the labels match what goes out.
     */
    public void setColor() {
        if (subTypes != null && subTypes.size() > 0) {
            tv_type.setTextColor(this.getResources().getColor(R.color.red));
            tv_type.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable4, null);

        } else {
            tv_type.setTextColor(this.getResources().getColor(R.color.b666));
            tv_type.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable3, null);

        }
        String stime = tv_stime.getText().toString();
        String etime = tv_etime.getText().toString();
        // levelCodes is not checked here. It can only be non-empty while fileType is not "-1", and
        // that already marks the label.
        if (fileType.equals("-1") && fileStatu.size() <= 0 && stime.length() <= 0
                && etime.length() <= 0) {
            tv_shaixuan.setTextColor(this.getResources().getColor(R.color.b666));
            tv_shaixuan.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable5, null);

        } else {
            tv_shaixuan.setTextColor(this.getResources().getColor(R.color.red));
            tv_shaixuan.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable6, null);
        }

    }

    /**
     * One handler for all controls registered in initEvent. Each case changes shared filter state,
     * and only some cases start a request.
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {

            switch (v.getId()) {
                case R.id.tv_isLikeSearch:
                    // setCompoundDrawables uses the bounds set in initView. drawable marks the
                    // tapped option and drawable1 the other one.
                    tv_isLikeSearch.setCompoundDrawables(drawable, null, null, null);
                    tv_isLikeSearch1.setCompoundDrawables(drawable1, null, null, null);
                    isLikeSearch = "0";
                    break;
                case R.id.tv_isLikeSearch1:
                    tv_isLikeSearch.setCompoundDrawables(drawable1, null, null, null);
                    tv_isLikeSearch1.setCompoundDrawables(drawable, null, null, null);
                    isLikeSearch = "1";
                    break;
                // Opening the search row sets match mode "0", but neither radio marker is redrawn
                // here.
                case R.id.ll_search:
                    ll_search.setVisibility(View.GONE);
                    ll_search1.setVisibility(View.VISIBLE);
                    isLikeSearch = "0";
                    showSoftInputFromWindow(et_keyword);
                    break;
                // Cancel drops the keyword and reloads. isLikeSearch keeps its last value and is
                // still sent with later requests.
                case R.id.tv_cencel:
                    hideSoftInputWindow();
                    ll_search.setVisibility(View.VISIBLE);
                    ll_search1.setVisibility(View.GONE);
                    et_keyword.setText("");
                    keyWord = null;
                    page = 1;
                    getCompanyClass();
                    break;
                // Both header buttons open the same drawer panel; each only picks which section is
                // visible inside it.
                case R.id.tv_shaixuan:
                    rl_s.setVisibility(View.VISIBLE);
                    ll_type.setVisibility(View.GONE);
                    drawer_layout.openDrawer(scrollView);
                    break;
                case R.id.tv_type:
                    rl_s.setVisibility(View.GONE);
                    ll_type.setVisibility(View.VISIBLE);
                    drawer_layout.openDrawer(scrollView);
                    break;
                // Applying the filter section reloads the category tree, since that request
                // carries the same filters; the list query follows on success.
                case R.id.tv_submit:
                    getCompanyClass();
                    break;
                // Restores every default of the filter section: list1 emptied, all level marks
                // off, item 0 of the status and date presets marked again, fileType back to "-1"
                // and both dates cleared. Match mode, keyword and category choice are kept.
                case R.id.tv_reset:
                    list1.clear();
                    for (int j = 0; j < list.size(); j++) {
                        list.get(j).setChecked(false);
                    }
                    for (int j = 0; j < list2.size(); j++) {
                        list2.get(j).setChecked(false);
                    }
                    // The first entry is marked again only when the list holds more than one
                    // entry; after initView both lists do.
                    if(list2.size()>1){
                        list2.get(0).setChecked(true);
                    }
                    for (int j = 0; j < list3.size(); j++) {
                        list3.get(j).setChecked(false);
                    }
                    if(list3.size()>1){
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
                // Clears the category choice only. The tree is unmarked but not fetched again, and
                // the list query reruns from page 1.
                case R.id.tv_reset1:
                    subTypes = new ArrayList<>();
                    type1 = -1;
                    type2 = -1;
                    page = 1;
                    for (int j = 0; j < beanList1.size(); j++) {
                        beanList1.get(j).setChecked(false);
                        for (int k = 0; beanList1.get(j).getChildren() != null && k < beanList1.get(j).getChildren().size(); k++) {
                            beanList1.get(j).getChildren().get(k).setChecked(false);
                        }
                    }
                    faGuiTab1ListView_adapter.notifyDataSetChanged();
                    fagui2ListView_adapter.notifyDataSetChanged();
                    getCompanySearch();

                    break;
                // Applies the category choice that the list taps have already stored.
                case R.id.tv_submit1:
                    page = 1;
                    getCompanySearch();

                    break;
                case R.id.tv_searchType:
                    // The dialog passes back the chosen resource id. The first option maps to "0"
                    // and any other to "1"; no query runs until a submit.
                    DialogUitl.showStringArrayDialog(getActivity(), new Integer[]{R.string.searchType, R.string.searchType1}, new DialogUitl.StringArrayDialogCallback() {
                        @Override
                        public void onItemClick(String str, int res) {
                            tv_searchType.setText(str);
                            if (res == R.string.searchType) {
                                searchType = "0";

                            } else {
                                searchType = "1";

                            }
                        }
                    });
                    break;
                case R.id.tv_fagui:
                    // Choosing a kind refills list1 with that kind's level entries, all unmarked,
                    // and clears levelCodes. The first option sets fileType "-1" and leaves the
                    // level grid empty.
                    DialogUitl.showStringArrayDialog(getActivity(), new Integer[]{R.string.searchType2, R.string.searchType4, R.string.searchType3}, new DialogUitl.StringArrayDialogCallback() {
                        @Override
                        public void onItemClick(String str, int res) {
                            tv_fagui.setText(str);
                            list1.clear();
                            levelCodes.clear();
                            for (int j = 0; j < list.size(); j++) {
                                list.get(j).setChecked(false);
                            }
                            if (res == R.string.searchType2) {
                                fileType = "-1";
                            } else if (res == R.string.searchType4) {
                                fileType = "0";
                                for (int j = 0; j < list.size(); j++) {
                                    if (list.get(j).getType().equals("0")) {
                                        list1.add(list.get(j));
                                    }
                                }
                            } else {
                                fileType = "1";
                                for (int j = 0; j < list.size(); j++) {
                                    if (list.get(j).getType().equals("1")) {
                                        list1.add(list.get(j));
                                    }
                                }
                            }

                            adapter.notifyDataSetChanged();
                        }
                    });
                    break;
                case R.id.tv_stime:
                    // A date picked by hand unmarks every preset, "-1" included, since the range
                    // no longer matches any of them.
                    DialogUitl.showDatePickerDialog(getActivity(), new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String time) {
                            tv_stime.setText(time);
                            for (int j = 0; j < list3.size(); j++) {
                                list3.get(j).setChecked(false);
                            }
                            adapter2.notifyDataSetChanged();
                        }
                    });

                    break;
                case R.id.tv_etime:
                    DialogUitl.showDatePickerDialog(getActivity(), new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String time) {
                            tv_etime.setText(time);
                            for (int j = 0; j < list3.size(); j++) {
                                list3.get(j).setChecked(false);
                            }
                            adapter2.notifyDataSetChanged();
                        }
                    });
                    break;

            }
        }
    };

    /**
     * Both requests start at once. When the category request succeeds, it runs the list query
     * again from page 1.
     */
    @Override
    public void initDatas() {
        getCompanySearch();
        getCompanyClass();
    }

    /**
     * Builds the request body from the shared filters, posts it with the authorization header and
     * merges one page of records. Unset filters are left out, but fileStatus is added whenever the
     * list is non-null, empty or not.
     */
    public void getCompanySearch() {
        setColor();
        // Closing the drawer here returns the user to the list whenever a filter is applied.
        drawer_layout.closeDrawer(scrollView);
        Map<String, Object> map = new HashMap<>();
        if (keyWord != null)
            map.put("keyWord", keyWord);
        if (searchType != null)
            map.put("searchType", searchType);

        if (isLikeSearch != null && !isLikeSearch.equals("-1")) {
            map.put("isLikeSearch", isLikeSearch);
        }

        // levelCodes goes in whenever fileType is set, even when it is empty.
        if (fileType != null && !fileType.equals("-1")) {
            map.put("fileType", fileType);
            if (levelCodes != null) {
                map.put("levelCodes", levelCodes);
            }
        }
        if (subTypes != null && subTypes.size() > 0) {
            map.put("subTypes", subTypes);
        }
        if (fileStatu != null && !fileStatu.equals("-1")) {
            map.put("fileStatus", fileStatu);
        }
        String stime = tv_stime.getText().toString();
        // Both bounds are sent as the yyyy-MM-dd label plus midnight.
        if (stime.length() > 0)
            map.put("exeDateStart", stime + " 00:00:00");
        String etime = tv_etime.getText().toString();
        if (etime.length() > 0)
            map.put("exeDateEnd", etime + " 00:00:00");

        map.put("needHighLight", "true");//是否需要高亮

        // Paging values are sent as strings. The size of 10 matches the short-page check in the
        // success callback.
        map.put("current", page + "");
        map.put("size", 10 + "");
        OkHttp.post(Config.chaptersearch)
                .add1(map)
                .add(cApplication.getAuthorization())
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String string) {

                        // Gson returns null for an empty body, which is why each use of listBean
                        // below checks it first.
                        FaGuiListBean listBean = new Gson().fromJson(string, FaGuiListBean.class);
                        // Page 1 replaces the shown records; any later page is appended.
                        if (page == 1) recordsBeanList.clear();
                        if (listBean != null) tv_num.setText(listBean.getTotal() + "个结果");
                        // A later page with no records only shows a toast, and the list stays as
                        // it was.
                        if (page != 1 && listBean != null && listBean.getRecords() != null && listBean.getRecords().size() == 0) {
                            showTextToast("没有更多数据了");
                        }
                        if (listBean != null && listBean.getRecords() != null) {
                            recordsBeanList.addAll(listBean.getRecords());
                        }
                        // With nothing accumulated, the empty-state view is shown and the end
                        // marker is hidden.
                        if (recordsBeanList.size() <= 0) {
                            view_nodata.setVisibility(View.VISIBLE);
                            tv_nodata.setVisibility(View.GONE);
                        } else {
                            view_nodata.setVisibility(View.GONE);
                            // A short page, under the size of 10, means the last page. Load-more
                            // is turned off and the end-of-list marker is shown; so is a missing page.
                            if (listBean == null || listBean.getRecords() == null || listBean.getRecords().size() < 10) {
                                pull_to_refresh.setEnablePullTorefresh(false);
                                if (recordsBeanList.size() > 0)
                                    tv_nodata.setVisibility(View.VISIBLE);
                            } else {
                                pull_to_refresh.setEnablePullTorefresh(true);
                                tv_nodata.setVisibility(View.GONE);
                            }

                        }
                        homeListView_adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void error(String msg) {
                        // Undoes the increment from onFooterRefresh so that the next pull asks for
                        // the same page again. A failed page 3 leaves page at 2, and the next pull
                        // requests 3.
                        if (page > 1) {
                            page--;
                        }
                        showTextToast(msg);
                    }
                });
    }

    /**
     * Ids of the chosen top-level and child categories. -1 means none, and only values above 0 are
     * restored after a reload.
     */
    int type1 = -1;
    int type2 = -1;

    /**
     * Posts the same filters to the category endpoint and rebuilds both category lists. Unlike the
     * list query, it sends levelCodes and fileStatus only when they are non-empty. It sends the
     * current page value, but its success always restarts the list at page 1.
     */
    public void getCompanyClass() {
        drawer_layout.closeDrawer(scrollView);
        setColor();
        Map<String, Object> map1 = new HashMap<>();
        if (keyWord != null)
            map1.put("keyWord", keyWord);
        if (searchType != null)
            map1.put("searchType", searchType);

        if (isLikeSearch != null && !isLikeSearch.equals("-1")) {
            map1.put("isLikeSearch", isLikeSearch);
        }

        if (fileType != null && !fileType.equals("-1")) {
            map1.put("fileType", fileType);
            if (levelCodes != null && levelCodes.size() > 0) {
                map1.put("levelCodes", levelCodes);
            }
        }
        if (subTypes != null && subTypes.size() > 0) {
            map1.put("subTypes", subTypes);
        }
        if (fileStatu != null && fileStatu.size() > 0) {
            map1.put("fileStatus", fileStatu);
        }
        String stime = tv_stime.getText().toString();
        if (stime.length() > 0)
            map1.put("exeDateStart", stime + " 00:00:00");
        String etime = tv_etime.getText().toString();
        if (etime.length() > 0)
            map1.put("exeDateEnd", etime + " 00:00:00");

        map1.put("needHighLight", "true");//是否需要高亮

        map1.put("current", page + "");
        map1.put("size", 10 + "");
        OkHttp.post(Config.subTypes)
                .add(cApplication.getAuthorization())
                .add1(map1)
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String string) {

                        // A null or empty parse result leaves both category lists empty.
                        List<FaguiTypeBean> beans = JSON.parseArray(string, FaguiTypeBean.class);
                        beanList1.clear();
                        beanList2.clear();
                        if (beans != null && beans.size() > 0) {
                            beanList1.addAll(beans);

                        }
                        if (beanList1.size() > 0) {
                            // With a stored top-level id, the matching item is marked again and
                            // its children are shown, with the stored child marked too. If no id
                            // matches, beanList2 stays empty.
                            if (type1 > 0) {
                                for (int i = 0; i < beanList1.size(); i++) {
                                    if (beanList1.get(i).getId() == type1) {
                                        beanList1.get(i).setChecked(true);
                                        if (beanList1.get(i).getChildren() != null)
                                            beanList2.addAll(beanList1.get(i).getChildren());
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
                                // With no stored choice, the first category's children are shown,
                                // but nothing is marked and subTypes is not changed.
                                if (beanList1.get(0).getChildren() != null) {
                                    beanList2.addAll(beanList1.get(0).getChildren());
                                }
                            }
                        }
                        // The list query runs after every category reload, so an empty tree
                        // does not keep the old results.
                        page = 1;
                        getCompanySearch();
                        faGuiTab1ListView_adapter.notifyDataSetChanged();
                        fagui2ListView_adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void error(String msg) {
                        // On failure both category lists keep their contents and no list query
                        // runs.
                        showTextToast(msg);
                    }
                });
    }


    // 显示软键盘
    public void showSoftInputFromWindow(EditText editText) {
        // Focuses the field, then toggles the keyboard. toggleSoftInput flips the current state,
        // so this opens the keyboard only if it is closed at that moment.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏小键盘
     */
    private void hideSoftInputWindow() {
        // Because a toggle would open a closed keyboard, this toggles only when
        // isInputMethodShowing reports the keyboard open.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isInputMethodShowing()) {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 判断小键盘是否已经弹出来
     */
    private boolean isInputMethodShowing() {
        // Treats any gap between the bottom of the window and the visible frame, beyond the
        // navigation bar, as the keyboard. Example: window height 2000, frame bottom 1200 and bar
        // 0 give 800, so it returns true. Window height 2000, frame bottom 1900 and bar 100 give
        // 0, so it returns false.
        int displayHeight = getActivity().getWindow().getDecorView().getHeight();
        Rect frame = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int heightDifference = displayHeight - frame.bottom - getSoftButtonsBarHeight();
        return heightDifference > 0;
    }


    /**
     * 底部虚拟按键栏的高度
     */
    private int getSoftButtonsBarHeight() {
        // The navigation bar height is taken as real height minus usable height. Example: 2340
        // real and 2200 usable give 140; when the two are equal the result is 0.
        DisplayMetrics metrics = new DisplayMetrics();
        //这个方法获取可能不是真实屏幕的高度
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        //获取当前屏幕的真实高度
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    int po;

    /**
     * Any result with request code 11 raises the stored row's count by one locally, whatever
     * resultCode is. The size check skips the update when the list now has po or fewer rows.
     * Example: a row read with clickNum 5 shows 6.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从详情页返回后本地累加点击数
        if (requestCode == 11) {
            if (recordsBeanList.size() > po) recordsBeanList.get(po).setClickNum(clickNum + 1);
        }

        // The adapter is redrawn for every request code, not only 11.
        homeListView_adapter.notifyDataSetChanged();
    }

    /**
     * Advances the page and fetches it. The footer spinner is stopped after a fixed 2000 ms, not
     * when the response arrives.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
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

    /**
     * Restarts at page 1, so the success callback replaces the list. Like the footer, the spinner
     * stops after 2000 ms whatever the response.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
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
}
