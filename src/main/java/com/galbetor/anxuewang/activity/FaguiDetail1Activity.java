/*
 * Shows one document's content chapter by chapter, with a side drawer holding its chapter catalog
 * and an in-document keyword search. Startup reads the id, dates, status and title from the
 * launching Intent, builds the header, then fetches the catalog, and the first catalog entry's
 * chapter is loaded into my_listview. Catalog clicks, search hits and the tv_shang/tv_next buttons
 * all set index and zhangjieid, call setClick to update those buttons, and call getCompanyClass1,
 * whose callback replaces allbeans. A child entry or hit inside the chapter already shown only
 * scrolls my_listview to the matching row instead of reloading. The type field tracks whether the
 * drawer is in catalog or search mode.
 */
package com.galbetor.anxuewang.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.FaGuiDetaillistView_Adapter;
import com.galbetor.anxuewang.adapter.FaGuiTabListView_Adapter;
import com.galbetor.anxuewang.adapter.FaGuiTabSearchListView_Adapter;
import com.galbetor.anxuewang.bean.FaGuiDetai1Bean;
import com.galbetor.anxuewang.bean.FaGuiTab;
import com.galbetor.anxuewang.bean.FaGuiTabSearchBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.MyDrawerLayout;
import com.galbetor.anxuewang.view.Mylistview;
import com.galbetor.anxuewang.view.StateSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The view fields are set by the ViewBinder when onCreate calls ButterKnife.bind, so none of them
 * may be touched before that call.
 */
public class FaguiDetail1Activity extends BaseActivity {


    LinearLayout ll_back;
    TextView tv_title;
    ListView my_listview;
    /**
     * Rows of the chapter on screen. The list is never reassigned: getCompanyClass1 clears and
     * refills it, then notifies adapter.
     */
    List<FaGuiDetai1Bean> allbeans = new ArrayList<>();
    FaGuiDetaillistView_Adapter adapter;
    CApplication cApplication;
    MyDrawerLayout drawer_layout;
    TextView tv_cencel;
    EditText et_keyword;
    String sectionId;
    ScrollView scrollView;
    LinearLayout ll_tab;
    Mylistview my_listview1;
    LinearLayout ll_add;
    ImageView img_search;
    FaGuiTabListView_Adapter keCTabListView_adapter;
    /**
     * Catalog groups from getCompanyClass. index and zhangjieid point into this list, and each
     * group's children carry their own check state.
     */
    List<FaGuiTab> beanstabs = new ArrayList<>();
    String stime, etime;
    TextView tv_time;
    String fileStatu;
    TextView tv_name;
    int color;
    TextView tv_shang;
    TextView tv_next;
    /**
     * Position of the current group in beanstabs. It stays -1 until a non-empty catalog arrives;
     * with an empty catalog it remains -1 and setClick hides both step buttons.
     */
    int index = -1;
    /**
     * Chapter group shown in my_listview. Click handlers compare against it to choose between
     * scrolling within the loaded rows and loading another chapter.
     */
    String zhangjieid;
    ImageView img_top;
    Mylistview my_listview2;
    /**
     * Hits of the latest search. getCompanyClass2 and tv_cencel refill or empty this list in
     * place.
     */
    List<FaGuiTabSearchBean.RecordsBean> searchlist = new ArrayList<>();
    FaGuiTabSearchListView_Adapter searchListView_adapter;
    String type = "1";//1目录，2搜索
    private boolean scrollFlag = false;
    private int lastVisibleItemPosition = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_faguidetail1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, which reads the bound views. initDatas runs
        // last because its callbacks notify adapters that initView creates.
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
        Intent intent = getIntent();
        if (intent != null) {
            // sectionId comes from the "fileId" extra and is part of every request URL below.
            sectionId = intent.getStringExtra("fileId");
            stime = intent.getStringExtra("stime");

            tv_title.setText("详情");
            etime = intent.getStringExtra("etime");
            // Only the text before the first space of each time is shown, so a value "X Y"
            // displays as "X".
            tv_time.setText("发布：" + stime.split(" ")[0] +" ｜ "+"实施：" + etime.split(" ")[0]);
            fileStatu = intent.getStringExtra("fileStatu");
            Drawable drawable = null;
            String english = "";
            // If fileStatu matches none of the three cases, color stays blue, drawable stays null
            // and the label stays empty.
            color = Color.BLUE;
            if (fileStatu.equals("0")) {
                drawable = getResources().getDrawable(R.drawable.circle_line_maincolor_5);
                color = Color.parseColor("#01D7AB");
                english = "即将实施";
            } else if (fileStatu.equals("1")) {
                drawable = getResources().getDrawable(R.drawable.circle_line_lan_5);
                color = Color.parseColor("#487BFD");
                english = "现行";
            } else if (fileStatu.equals("2")) {
                drawable = getResources().getDrawable(R.drawable.circle_line_red_5);
                color = Color.parseColor("#FF0208");
                english = "作废";
            }
            // The title is the "tv_title" extra plus a space plus the status label, so the label
            // always sits at the end.
            String title = intent.getStringExtra("tv_title")+" "+ english;
            SpannableString builder = new SpannableString(title);
            StateSpan stateSpan = new StateSpan(FaguiDetail1Activity.this, english, drawable, color);
            // indexOf finds the first occurrence of the label. For title "ABC" and label "XY" the
            // text is "ABC XY" and the span covers characters 4 to 6. With an empty label, indexOf
            // returns 0 and the span is empty.
            builder.setSpan(stateSpan, title.indexOf(english), title.indexOf(english) + english.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_name.setText(builder);
        }
        img_search.setVisibility(View.VISIBLE);
        img_search.setImageResource(R.mipmap.course_icon_list);
        // Each adapter is built over its list before any request starts, because every success
        // callback calls notifyDataSetChanged on it.
        adapter = new FaGuiDetaillistView_Adapter(this, allbeans);
        my_listview.setAdapter(adapter);
        keCTabListView_adapter = new FaGuiTabListView_Adapter(this, beanstabs);
        keCTabListView_adapter.setClickListener(new FaGuiTabListView_Adapter.setClick() {
            @Override
            public void onClick(int index) {
                showTextToast("11");
            }

            @Override
            public void onClickChild(int index, int parentposition) {
                // a defaults to 0, so if no row in allbeans has getSort equal to parentposition,
                // the list jumps to its first row.
                int a = 0;
                // All group and child checks are cleared first, so exactly the clicked child
                // entries end up marked.
                for (int i = 0; i < beanstabs.size(); i++) {
                    beanstabs.get(i).setCheck(false);
                    for (int i1 = 0; i1 < beanstabs.get(i).getChildren().size(); i1++) {
                        beanstabs.get(i).getChildren().get(i1).setCheck(false);
                    }
                }
                for (int i = 0; i < beanstabs.get(index).getChildren().size(); i++) {
                    if (beanstabs.get(index).getChildren().get(i).getFirstResourceIndex() == parentposition) {
                        beanstabs.get(index).getChildren().get(i).setCheck(true);
                    }
                }
                // Same chapter as the one loaded: only scroll to the first row whose sort equals
                // parentposition, then close the drawer.
                if (beanstabs.get(index).getChapterGroup().equals(zhangjieid)) {

                    for (int i = 0; i < allbeans.size(); i++) {
                        if (allbeans.get(i).getSort() == parentposition) {
                            a = i;
                            break;
                        }
                    }
                    // When parentposition is not below the loaded row count, the selection uses
                    // the group index instead of a.
                    if (parentposition < allbeans.size()) {
                        my_listview.setSelection(a);
                    } else {
                        my_listview.setSelection(index);
                    }
                    drawer_layout.closeDrawer(scrollView);
                } else {
                    // Another chapter: zhangjieid and index are updated before setClick, so the
                    // step buttons match the new group before its rows arrive.
                    zhangjieid = beanstabs.get(index).getChapterGroup();
                    FaguiDetail1Activity.this.index = index;
                    setClick();
                    getCompanyClass1(beanstabs.get(index).getChapterGroup());
                }
                keCTabListView_adapter.notifyDataSetChanged();
            }
        });
        my_listview1.setAdapter(keCTabListView_adapter);
        my_listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on a group row clears every check, makes that group current, loads its
                // chapter and closes the drawer.
                for (int i = 0; i < beanstabs.size(); i++) {
                    beanstabs.get(i).setCheck(false);
                    for (int i1 = 0; i1 < beanstabs.get(i).getChildren().size(); i1++) {
                        beanstabs.get(i).getChildren().get(i1).setCheck(false);
                    }

                }
                FaguiDetail1Activity.this.index = position;
                setClick();
                // index was just set to position, so this marks the tapped group.
                beanstabs.get(index).setCheck(true);
                getCompanyClass1(beanstabs.get(position).getChapterGroup());
                zhangjieid = beanstabs.get(position).getChapterGroup();
                drawer_layout.closeDrawer(scrollView);
                keCTabListView_adapter.notifyDataSetChanged();
            }
        });
        searchListView_adapter = new FaGuiTabSearchListView_Adapter(this, searchlist);
        my_listview2.setAdapter(searchListView_adapter);
        my_listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A hit in the chapter already on screen only scrolls. parentposition is matched
                // against each row's sort, as in onClickChild.
                if (searchlist.get(position).getChapterGroup().equals(zhangjieid)) {
                    int parentposition = searchlist.get(position).getFirstResourceIndex();
                    int a = 0;
                    for (int i = 0; i < allbeans.size(); i++) {
                        if (allbeans.get(i).getSort() == parentposition) {
                            a = i;
                            break;
                        }
                    }
                    if (parentposition < allbeans.size()) {
                        my_listview.setSelection(a);
                    } else {
                        my_listview.setSelection(position);
                    }
                } else {
                    zhangjieid = searchlist.get(position).getChapterGroup();
                    // This looks up the hit's chapter in the catalog and stores its position as the
                    // chapter index. Previous and next then step from that value.
                    for (int i = 0; i < beanstabs.size(); i++) {
                        if (zhangjieid.equals(beanstabs.get(i).getChapterGroup())) {
                            FaguiDetail1Activity.this.index = i;
                            break;
                        }
                    }
                    // If no catalog group has the hit's chapter group, index keeps its previous
                    // value and the step buttons follow that value.
                    setClick();
                    getCompanyClass1(searchlist.get(position).getChapterGroup());
                }
                // The drawer closes in both branches. On a reload, getCompanyClass1's success
                // callback closes it again.
                drawer_layout.closeDrawer(scrollView);


            }
        });
        et_keyword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus in the keyword field swaps the catalog list for the search results list,
                // and losing focus swaps them back.
                if (hasFocus) {
                    my_listview1.setVisibility(View.GONE);
                    my_listview2.setVisibility(View.VISIBLE);
                } else {
                    my_listview1.setVisibility(View.VISIBLE);
                    my_listview2.setVisibility(View.GONE);
                }
            }
        });
        et_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Returning true consumes it, and any other
                // action returns false and keeps its default handling. Setting type to "2" makes
                // img_search reopen with focus in the field and makes tv_cencel reset the mode.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getCompanyClass2(et_keyword.getText().toString());
                    type = "2";
                    return true;
                }
                return false;


            }
        });
        drawer_layout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                hideSoftInputWindow();        //关闭抽屉的时候判断软键盘是否弹出，如果弹出则隐藏
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        my_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The back-to-top button shows once more than five rows are scrolled off:
                // firstVisibleItem 6 shows it, 5 hides it.
                if (firstVisibleItem > 5) {
                    img_top.setVisibility(View.VISIBLE);
                } else {
                    img_top.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void initEvent() {
        // Every clickable view shares one listener, which switches on the view id.
        ll_back.setOnClickListener(listener);
        ll_tab.setOnClickListener(listener);
        ll_add.setOnClickListener(listener);
        tv_cencel.setOnClickListener(listener);
        img_search.setOnClickListener(listener);
        tv_shang.setOnClickListener(listener);
        tv_next.setOnClickListener(listener);
        img_top.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        // Only the catalog is fetched here. Chapter rows follow from the catalog callback, and
        // onActivityResult calls this again to reload.
        getCompanyClass();
    }

    public void getCompanyClass() {
        HashMap<String, String> stringstringHashMap = new HashMap<>();
        OkHttp.get(Config.catalog + "/" + sectionId).
                add(stringstringHashMap).add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String object) {
                        // A null or empty parse result leaves beanstabs empty after the clear, so
                        // old groups never survive a reload.
                        List<FaGuiTab> beans = JSON.parseArray(object, FaGuiTab.class);
                        beanstabs.clear();
                        if (beans != null && beans.size() > 0) {
                            beanstabs.addAll(beans);
                        }
                        if (beanstabs.size() > 0) {
                            beanstabs.get(0).setCheck(true);
                            // Selecting entry 0 also sets index to 0 and zhangjieid, so setClick
                            // below sees index 0: with three groups, tv_shang is hidden and
                            // tv_next is shown.
                            getCompanyClass1(beanstabs.get(0).getChapterGroup());
                            index = 0;
                            zhangjieid = beanstabs.get(0).getChapterGroup();

                        }

                        // setClick runs even when the catalog is empty. With index -1 and size 0,
                        // it reaches its third branch and hides both buttons.
                        setClick();
                        keCTabListView_adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
    }

    public void getCompanyClass2(String key) {
        HashMap<String, String> stringstringHashMap = new HashMap<>();
        // The request sends fixed values current=1 and size=1000 with the typed keyword and
        // needHighLight=true.
        stringstringHashMap.put("current", "1");
        stringstringHashMap.put("size", "1000");
        stringstringHashMap.put("keyWord", key);
        stringstringHashMap.put("needHighLight", "true");
        OkHttp.get(Config.selfSearch + "/" + sectionId).add(stringstringHashMap).add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String object) {
                        Gson gson = new Gson();
                        // A null body or null records leaves searchlist empty, so the previous
                        // hits are cleared either way.
                        FaGuiTabSearchBean searchBean = gson.fromJson(object, FaGuiTabSearchBean.class);
                        searchlist.clear();
                        if (searchBean != null && searchBean.getRecords() != null) {
                            searchlist.addAll(searchBean.getRecords());
                        }
                        searchListView_adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
    }


    public void getCompanyClass1(String chapterGroup) {
        HashMap<String, String> stringstringHashMap = new HashMap<>();
        OkHttp.get(Config.chapterResource + "/" + sectionId + "/" + chapterGroup).
                add(stringstringHashMap).add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String object) {
                        // The drawer is closed only once the chapter rows have arrived. Errors
                        // just show a toast and keep the drawer and old rows.
                        drawer_layout.closeDrawer(scrollView);
                        List<FaGuiDetai1Bean> beans = JSON.parseArray(object, FaGuiDetai1Bean.class);
                        // An empty or unparsable-to-null response leaves allbeans empty and the
                        // list blank.
                        allbeans.clear();
                        if (beans != null && beans.size() > 0) {
                            allbeans.addAll(beans);
                        }
                        adapter.notifyDataSetChanged();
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
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_cencel:
                    // In catalog mode, cancel closes the drawer. In search mode, it only returns
                    // to catalog mode and the drawer stays open. Both paths then clear the hits,
                    // the text and the keyboard.
                    if (type.equals("1"))
                        drawer_layout.closeDrawer(scrollView);
                    else
                        type = "1";
                    searchlist.clear();
                    searchListView_adapter.notifyDataSetChanged();
                    et_keyword.setText("");
                    // Clearing focus fires the focus listener, which shows the catalog list again
                    // if the field had focus.
                    et_keyword.clearFocus();
                    hideSoftInputWindow();
                    break;
                case R.id.img_search:
                    drawer_layout.openDrawer(scrollView);
                    // In search mode, the field regains focus so the focus listener shows the
                    // results list rather than the catalog.
                    if (type.equals("2")) {
                        et_keyword.setFocusable(true);
                        et_keyword.setFocusableInTouchMode(true);
                        et_keyword.requestFocus();
                    }
                    break;
                case R.id.tv_shang:
                    // index is stepped first, so setClick and the checks below use the new group.
                    // Only the group checks are reset here; child checks keep their state.
                    index--;
                    setClick();
                    for (int i = 0; i < beanstabs.size(); i++) {
                        beanstabs.get(i).setCheck(false);
                    }
                    beanstabs.get(index).setCheck(true);
                    zhangjieid = beanstabs.get(index).getChapterGroup();
                    getCompanyClass1(beanstabs.get(index).getChapterGroup());
                    keCTabListView_adapter.notifyDataSetChanged();
                    break;
                case R.id.tv_next:
                    index++;
                    setClick();
                    for (int i = 0; i < beanstabs.size(); i++) {
                        beanstabs.get(i).setCheck(false);
                    }
                    beanstabs.get(index).setCheck(true);
                    zhangjieid = beanstabs.get(index).getChapterGroup();
                    getCompanyClass1(beanstabs.get(index).getChapterGroup());
                    keCTabListView_adapter.notifyDataSetChanged();
                    break;
                case R.id.img_top:
                    // Jumps back to the first row. The scroll listener then hides img_top.
                    my_listview.setSelection(0);
                    break;
            }
        }

    };

    /**
     * Shows or hides the step buttons from index and the catalog size. With three groups: index 0
     * shows only tv_next, index 2 shows only tv_shang, and index 1 shows both. With one group and
     * index 0, both are hidden.
     */
    public void setClick() {
        if (index <= 0 && beanstabs.size() > 1) {
            tv_shang.setVisibility(View.GONE);
            tv_next.setVisibility(View.VISIBLE);
        } else if (beanstabs.size() - 1 == index && index > 0) {
            tv_shang.setVisibility(View.VISIBLE);
            tv_next.setVisibility(View.GONE);
        } else if (index <= 0 && beanstabs.size() <= 1) {
            tv_shang.setVisibility(View.GONE);
            tv_next.setVisibility(View.GONE);
        } else {
            tv_shang.setVisibility(View.VISIBLE);
            tv_next.setVisibility(View.VISIBLE);
        }
    }

    private void hideSoftInputWindow() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput would open a hidden keyboard, so it is called only when the keyboard is
        // judged to be showing.
        if (isInputMethodShowing()) {
            manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);  //关闭软键盘
        }
    }

    private boolean isInputMethodShowing() {
        int height = getWindow().getDecorView().getHeight();
        final Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Example: decor height 2340, visible bottom 1400, bar height 126 gives 814 > 0, so the
        // keyboard counts as showing. Without a keyboard the bottom reaches 2214 and the result is
        // 0.
        return height - rect.bottom - getSoftButtonsBarHeight() > 0;
    }

    /**
     * 底部虚拟按键栏的高度
     */
    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // getMetrics reports the height without system decorations, while getRealMetrics reports
        // the full display, so the difference is the bar height, for example 2340 - 2214 = 126.
        int usableHeight = metrics.heightPixels;
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        }
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 123 reloads the catalog, which resets the view to the first chapter.
        if (requestCode == 123) {
            initDatas();
        }
    }

    /**
     * Posts to Config.updateProgress with the given id appended and the authorization header. A
     * successful body is ignored, and errors show a toast.
     */
    public void updateProgress(String zejieid) {
        HashMap<String, String> stringstringHashMap = new HashMap<>();
        OkHttp.post(Config.updateProgress + "/" + zejieid).add(stringstringHashMap)
                .add(cApplication.getAuthorization())
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String object) {


                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
    }

}
