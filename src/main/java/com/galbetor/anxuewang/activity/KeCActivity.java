/*
 * Shows one course's detail screen: a ViewPager with two fixed pages and up to three optional
 * ones, a row of tab labels, a bottom bar whose content depends on the selected tab and on study
 * status, and an overlay for replying to a discussion record. onResume calls getCompanyClass,
 * which fetches the course (or a weekly course when type is "-1"). It then rebuilds listViews and
 * textViewList in matching order and sets the bottom bar from studyStatus. onPageSelected copies
 * the selected label's text into typeIndex, which later decides whether a send posts a question or
 * a discussion entry. Joining, liking, discussing, asking and evaluating each post through OkHttp
 * with the app's authorization and, on success, refresh the screen or one fragment.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.FourShowListView_Adapter;
import com.galbetor.anxuewang.adapter.MyPagerAdapter;
import com.galbetor.anxuewang.bean.DetailImgsBean;
import com.galbetor.anxuewang.bean.KeCDetailBean;
import com.galbetor.anxuewang.bean.KeCTaoLunBean;
import com.galbetor.anxuewang.bean.WeiDuBean;
import com.galbetor.anxuewang.dialog.DialogUitl;
import com.galbetor.anxuewang.fragment.KeCDetailFragment;
import com.galbetor.anxuewang.fragment.KeCFiveFragment;
import com.galbetor.anxuewang.fragment.KeCFourFragment;
import com.galbetor.anxuewang.fragment.KeCTabFragment;
import com.galbetor.anxuewang.fragment.KeCThreeFragment;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.ImgLoader;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.utils.Util;
import com.makeramen.roundedimageview.RoundedImageView;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as the pager's own page listener in initEvent. onPageSelected therefore runs both for
 * swipes and for label clicks that call setCurrentItem.
 */
public class KeCActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.vpager_four)
    ViewPager vpager_four;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.tv_five)
    TextView tv_five;
    @BindView(R.id.tv_study)
    TextView tv_study;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_zhangjie)
    TextView tv_zhangjie;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_zhangjietype)
    TextView tv_zhangjietype;
    @BindView(R.id.ll_study)
    LinearLayout ll_study;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.ll_pingjia)
    LinearLayout ll_pingjia;
    @BindView(R.id.ll_send)
    LinearLayout ll_send;
    @BindView(R.id.tv_send)
    TextView tv_send;
    /**
     * Declared as a TextView. Clicking it resets and shows the ll_send1 editor, and tv_send posts
     * its text as a question while the Q&A tab (答疑) is selected.
     */
    @BindView(R.id.et_content)
    TextView et_content;
    @BindView(R.id.ll_send1)
    LinearLayout ll_send1;
    @BindView(R.id.tv_send1)
    TextView tv_send1;
    @BindView(R.id.et_content1)
    EditText et_content1;

    /**
     * Pages of the pager, rebuilt on every course response. Entry i must always pair with entry i
     * of textViewList, because onPageSelected indexes the labels by page position.
     */
    private List<Fragment> listViews;
    KeCTabFragment keCTabFragment;
    KeCDetailFragment keCDetailFragment;
    KeCThreeFragment keCThreeFragment;
    KeCFourFragment keCFourFragment;
    KeCFiveFragment keCFiveFragment;
    /**
     * Built over the same listViews object, so clearing and refilling that list followed by
     * notifyDataSetChanged changes the pages without a new adapter.
     */
    MyPagerAdapter adapter;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    @BindView(R.id.tv_close)
    TextView tv_close;

    String courseType;
    String classId;
    String type;
    CApplication cApplication;
    /**
     * currentSectionIndex and currentSectionProgress are read by getIndex, which compares the
     * progress with exactly 100.
     */
    int currentSectionIndex;
    double currentSectionProgress;
    String finishSeconds;
    String curReadSeconds;
    private String courseExamId;
    private String itemType;

    @BindView(R.id.img_head)
    RoundedImageView img_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_addcontent)
    TextView tv_addcontent;
    @BindView(R.id.tv_click)
    TextView tv_click;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.my_listview)
    ListView my_listview;
    FourShowListView_Adapter fourShowListView_adapter;
    @BindView(R.id.ll_send2)
    LinearLayout ll_send2;
    @BindView(R.id.et_content2)
    EditText et_content2;
    @BindView(R.id.tv_send2)
    TextView tv_send2;
    @BindView(R.id.tv_pingjia)
    TextView tv_pingjia;
    @BindView(R.id.tv_history)
    TextView tv_history;
    @BindView(R.id.img_kc)
    ImageView img_kc;
    @BindView(R.id.tv_name_state)
    TextView tv_name_state;
    String name;
    String hasComplete;
    Drawable drawable;
    List<DetailImgsBean> imgsBeans = new ArrayList<>();
    /**
     * Evaluation dimensions for the rating dialog. The list is cleared and refilled on each fetch
     * so the dialog never shows stale entries.
     */
    List<WeiDuBean> weiDuBeans = new ArrayList<>();
    String possion;
    String sectionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // cApplication supplies the authorization value added to every request made from this
        // screen.
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        initView();
        initEvent();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_kecheng;
    }

    /**
     * Text of the selected tab label. It starts as the intro label (简介), so a send before any page
     * change is not treated as a Q&A question.
     */
    String typeIndex = "简介";
    /**
     * These four flags come from the course response; the three open* flags decide which optional
     * tabs and pages exist.
     */
    boolean haveEvaluate = false;
    boolean openDiscuss = false;
    boolean openDoubt = false;
    boolean openEvaluate = false;
    boolean isUp = true;
    /**
     * "0" shows the add-course bar and any other value shows the study bar. Only "2" lets the
     * evaluate tab offer a new evaluation.
     */
    String studyStatus = "0";
    /**
     * Sent with each discussion post. It is "0" for a new entry from et_content or after
     * hintInput, "1" for a reply from tv_addcontent, and "2" for a reply to a list item.
     */
    String discussType = "0";

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Background alpha 100 out of 255 leaves the overlay translucent.
        rl_bg.getBackground().setAlpha(100);
        // Without an intent, classId and type stay null. A null type selects the normal course
        // URL.
        if (intent != null) {
            classId = intent.getStringExtra("classId");
            type = intent.getStringExtra("type");
        }
        tv_history.getBackground().setAlpha(100);
        // Bounds are set once here because setCompoundDrawables, used in onPageSelected, draws
        // nothing for a drawable without bounds.
        drawable = ContextCompat.getDrawable(this, R.mipmap.line);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The fragments are created once and reused across refreshes. listViews stays empty until
        // the first course response arrives.
        listViews = new ArrayList<>();
        keCTabFragment = new KeCTabFragment();
        keCDetailFragment = new KeCDetailFragment();
        keCThreeFragment = new KeCThreeFragment();
        keCFourFragment = new KeCFourFragment();
        keCFiveFragment = new KeCFiveFragment();
        // Created before any page event, since onPageSelected iterates this list.
        textViewList = new ArrayList<>();
        adapter = new MyPagerAdapter(getSupportFragmentManager(), listViews);
        vpager_four.setAdapter(adapter);

        // The list adapter shares beans1, so every later update mutates beans1 in place and calls
        // notifyDataSetChanged.
        fourShowListView_adapter = new FourShowListView_Adapter(KeCActivity.this, beans1);
        my_listview.setAdapter(fourShowListView_adapter);
        // Tapping a child entry opens a reply to it. The child's id becomes toId, mainId is passed
        // back unchanged, discussType is "2", and the keyboard is raised on et_content2.
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String fromUsername = beans1.get(position).getFromUsername();
                String id2 = beans1.get(position).getId() + "";
                setData1(id2, mainId, fromUsername, "2");
                showSoftInputFromWindow(et_content2);
            }
        });
    }

    public String getClassId() {
        return classId;
    }

    /**
     * Returns "0" until a course response carries a status.
     */
    public String getClassStatus() {
        return studyStatus;
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        vpager_four.addOnPageChangeListener(this);
        tv_one.setOnClickListener(listener);
        tv_two.setOnClickListener(listener);
        tv_three.setOnClickListener(listener);
        tv_four.setOnClickListener(listener);
        tv_five.setOnClickListener(listener);
        tv_study.setOnClickListener(listener);
        ll_pingjia.setOnClickListener(listener);
        tv_send.setOnClickListener(listener);
        et_content.setOnClickListener(listener);
        ll_add.setOnClickListener(listener);
        tv_send1.setOnClickListener(listener);
        rl_bg.setOnClickListener(listener);
        tv_close.setOnClickListener(listener);
        tv_send2.setOnClickListener(listener);
        tv_addcontent.setOnClickListener(listener);
        tv_click.setOnClickListener(listener);
        tv_history.setOnClickListener(listener);
    }

    /**
     * Refetches the course every time the screen resumes, so a change in join status made on
     * another screen shows up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initDatas();
    }

    @Override
    public void initDatas() {
        getCompanyClass();
    }

    /**
     * The overload without arguments loads the course and rebuilds the tabs and bottom bar. The
     * overload that takes a value and a dimension list submits an evaluation instead.
     */
    public void getCompanyClass() {
        HashMap<String, String> map = new HashMap<>();
        String url = Config.coursev2 + "/" + classId;
        // Type "-1" switches to Config.week, ignoring classId, and also reveals the history button
        // and the recommendation badge.
        if (type != null && type.equals("-1")) {
            url = Config.week;
            tv_history.setVisibility(View.VISIBLE);
            img_kc.setVisibility(View.VISIBLE);
        }
        OkHttp.get(url).add(map).add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String s) {
                        if (s != null) {
                            // A literal "null" body means no course exists: a toast ("课程不存在",
                            // course does not exist) is shown and the screen closes.
                            if (s.equals("null")) {
                                showTextToast("课程不存在");
                                finish();
                            } else {
                                KeCDetailBean bean = new Gson().fromJson(s, KeCDetailBean.class);
                                if (bean != null) {
                                    if (bean != null && bean.getCourseName() != null) {
                                        String namme = "";
                                        Drawable drawable;
                                        // courseSource "0" gets a yellow badge labelled 系统. Any
                                        // other value, including null, gets a red badge labelled
                                        // 企业.
                                        if ("0".equals(bean.getCourseSource())) {
                                            drawable = getResources().getDrawable(R.drawable.circle_bg_huang1_5);
                                            namme = "系统";
                                        } else {
                                            drawable = getResources().getDrawable(R.drawable.circle_bg_redcolor_5);
                                            namme = "企业";
                                        }
                                        tv_name.setText(bean.getCourseName());
                                        tv_title.setText("          " + bean.getCourseName());
                                        tv_name_state.setText(namme);
                                        tv_name_state.setBackgroundDrawable(drawable);
                                        name = bean.getCourseName();
                                        // classId is replaced with the id from the response, so
                                        // later requests use the server's id. This matters for the
                                        // weekly course, which is fetched without classId.
                                        classId = bean.getId();
                                    }
                                    // recommendSource "1" picks one icon and any other non-null
                                    // value picks the other; a null value hides the badge.
                                    if (bean.getRecommendSource() != null) {
                                        if (bean.getRecommendSource().equals("1")) {
                                            img_kc.setBackgroundResource(R.mipmap.icon_qitj);
                                        } else {
                                            img_kc.setBackgroundResource(R.mipmap.icon_xttj);
                                        }
                                    } else {
                                        img_kc.setVisibility(View.GONE);
                                    }

                                    haveEvaluate = bean.isHaveEvaluate();
                                    openDiscuss = bean.isOpenDiscuss();
                                    openDoubt = bean.isOpenDoubt();
                                    openEvaluate = bean.isOpenEvaluate();
                                    // Pages and labels are rebuilt from scratch, so repeated
                                    // onResume calls do not duplicate them. The order is intro,
                                    // catalogue, then evaluate, discuss and Q&A when each is open.
                                    // For example, with evaluate off and both others on, the pages
                                    // are [detail, tab, four, five] and the discussion sits at
                                    // index 2.
                                    listViews.clear();
                                    listViews.add(keCDetailFragment);
                                    listViews.add(keCTabFragment);
                                    textViewList.clear();
                                    textViewList.add(tv_one);
                                    textViewList.add(tv_two);

                                    if (openEvaluate) {
                                        listViews.add(keCThreeFragment);
                                        textViewList.add(tv_three);
                                        tv_three.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_three.setVisibility(View.GONE);
                                    }

                                    if (openDiscuss) {
                                        listViews.add(keCFourFragment);
                                        textViewList.add(tv_four);
                                        tv_four.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_four.setVisibility(View.GONE);
                                    }

                                    if (openDoubt) {
                                        listViews.add(keCFiveFragment);
                                        textViewList.add(tv_five);
                                        tv_five.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_five.setVisibility(View.GONE);
                                    }
                                    // Notified only after both lists are complete, so the page
                                    // count matches the label count when onPageSelected runs.
                                    adapter.notifyDataSetChanged();
                                    if (bean != null && bean.getAvTime() != null) {
                                        // avTime must be all digits, for example "1800". Any other
                                        // text makes Integer.parseInt throw a
                                        // NumberFormatException.
                                        String s1 = Util.secToTime(Integer.parseInt(bean.getAvTime()));
                                        tv_zhangjie.setText("时长 " + s1 + "   |   " + "学时 " + bean.getStudyHour() + "   |   " + bean.getInStudy() + "在学");
                                    }
                                    if (bean != null && bean.getUpdateTime() != null) {
                                        tv_time.setText("最后更新：" + bean.getUpdateTime());
                                    }
                                    // Same bottom-bar layout as the intro and catalogue tabs in
                                    // onPageSelected, applied whatever tab is currently selected.
                                    if (bean != null && bean.getStudyStatus() != null) {
                                        studyStatus = bean.getStudyStatus();
                                        if (studyStatus.equals("0")) {
                                            ll_add.setVisibility(View.VISIBLE);
                                            ll_study.setVisibility(View.GONE);
                                            ll_pingjia.setVisibility(View.GONE);
                                            ll_send.setVisibility(View.GONE);
                                            ll_send1.setVisibility(View.GONE);
                                        } else {
                                            ll_add.setVisibility(View.GONE);
                                            ll_study.setVisibility(View.VISIBLE);
                                            ll_pingjia.setVisibility(View.GONE);
                                            ll_send.setVisibility(View.GONE);
                                            ll_send1.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void error(String s) {
                        // Any request failure shows a toast ("暂无数据", no data) and closes the
                        // screen.
                        showTextToast("暂无数据");
                        finish();
                    }
                });
    }

    /**
     * A single listener for every clickable view, dispatching on the view id.
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_add: //加课按钮
                    addKeC();
                    break;
                case R.id.ll_back://返回按钮
                    finish();
                    break;
                case R.id.tv_one: //简介
                    vpager_four.setCurrentItem(0);
                    break;
                case R.id.tv_two: //目录
                    vpager_four.setCurrentItem(1);
                    break;
                case R.id.tv_three: //评价
                    // Index 2 is fixed because the evaluate page, whenever it exists, is always
                    // third in listViews.
                    vpager_four.setCurrentItem(2);
                    keCThreeFragment.initDatas();
                    break;
                case R.id.tv_four: //讨论
                    // The discussion and Q&A positions vary with the optional tabs, so the label
                    // is found by its text. If no label matches, index 0 is used.
                    int four = 0;
                    for (int i = 0; i < textViewList.size(); i++) {

                        if (textViewList.get(i).getText().toString().equals("讨论")) {
                            four = i;
                        }
                    }
                    vpager_four.setCurrentItem(four);
                    keCFourFragment.initDatas();
                    break;
                case R.id.tv_five://答疑
                    int five = 0;
                    for (int i = 0; i < textViewList.size(); i++) {

                        if (textViewList.get(i).getText().toString().equals("答疑")) {
                            five = i;
                        }
                    }
                    vpager_four.setCurrentItem(five);
                    keCFiveFragment.initDatas();
                    break;
                case R.id.tv_study://开始学习
                    // Sends the join request and starts the study screen at once, without waiting
                    // for the response.
                    addKeC();
                    startActivity(new Intent(KeCActivity.this, KeCStudyActivity.class)
                            .putExtra("classId", classId));
                    break;
                case R.id.ll_pingjia://评价
                    // Acts only when the label reads 我要评价. onPageSelected sets that text only for
                    // studyStatus "2" with no evaluation yet.
                    if (tv_pingjia.getText().toString().equals("我要评价")) {
                        getdimension();
                    }

                    break;

                case R.id.tv_send://发送
                    // tv_send posts et_content's text only as a question on the Q&A tab; on other
                    // tabs nothing is sent after the empty check.
                    String der1 = et_content.getText().toString();
                    if (der1.length() <= 0) {
                        showTextToast("请先输入内容");
                        return;
                    }
                    if (typeIndex.equals("答疑")) {
                        setdoubt(der1);
                    }
                    break;

                case R.id.et_content: //评论输入框
                    // Opens the editor for a new top-level entry with empty text and discussType
                    // "0". toId and mainId keep whatever values they already hold.
                    ll_send1.setVisibility(View.VISIBLE);
                    et_content1.setHint("请输入你想说的");
                    et_content1.setText("");
                    discussType = "0";
                    showSoftInputFromWindow(et_content1);
                    break;

                case R.id.tv_send1: //发送1
                    String der = et_content1.getText().toString();
                    if (der.length() <= 0) {
                        showTextToast("请先输入内容");
                        return;
                    }
                    // On the Q&A tab the text becomes a question. Otherwise it is posted as a
                    // discussion entry using the current toId, mainId and discussType.
                    if (typeIndex.equals("答疑")) {
                        setdoubt(der);
                    } else {
                        setDiscuss(der);
                    }
                    break;

                case R.id.rl_bg://背景
                case R.id.tv_close:
                    // isShow is cleared first because hintInput only resets the inputs while the
                    // overlay is marked closed.
                    isShow = false;
                    hintInput();
                    hideSoftInputWindow();
                    rl_bg.setVisibility(View.GONE);
                    break;

                case R.id.tv_send2: //发送2
                    String value = et_content2.getText().toString();
                    if (value.length() <= 0) {
                        showTextToast("请先输入内容");
                        return;
                    }
                    setDiscuss(value);
                    break;

                case R.id.tv_addcontent://评论
                    // Replies to the record shown in the overlay, with no toId and discussType
                    // "1".
                    setData1(null, mainId, showName, "1");
                    showSoftInputFromWindow(et_content2);
                    break;

                case R.id.tv_click://点赞
                    setLike();
                    break;

                case R.id.tv_history:
                    // The Flutter history page gets the base URL and the authorization token as
                    // its route parameters.
                    Map<String, Object> params = new HashMap<>();
                    params.put("url", Config.url);
                    params.put("token", cApplication.getAuthorization());
                    Intent intent = new FlutterBoostActivity
                            .CachedEngineIntentBuilder(FlutterBstActivity.class)
                            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                            .destroyEngineWithActivity(false)
                            .url("historykcPage")
                            .urlParams(params)
                            .build(KeCActivity.this);
                    startActivity(intent);
                    break;
            }
        }

    };

    /**
     * Toggles the like on the record showId. It sends a DELETE when already liked and a POST
     * otherwise. The DELETE path updates only when the body is "true", while any successful POST
     * switches to liked. For example, shoNum 5 shows "+6".
     */
    public void setLike() {
        HashMap map = new HashMap<>();
        if (isLike) {
            OkHttp.del(Config.discusslike + "/" + showId).add(map).add(cApplication.getAuthorization())
                    .buildParm(new HttpCallBack<String>() {
                        @Override
                        public void success(String s) {
                            if (s.equals("true")) {
                                isLike = false;
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_dz);
                                tv_click.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                tv_click.setTextColor(getResources().getColor(R.color.b99999));
                                tv_click.setText("点赞");
                            }
                        }

                        @Override
                        public void error(String s) {
                            showTextToast(s);
                        }
                    });
        } else {
            OkHttp.post(Config.discusslike + "/" + showId).add(map).add(cApplication.getAuthorization())
                    .buildParm(new HttpCallBack<String>() {
                        @Override
                        public void success(String s) {
                            isLike = true;
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_dz1);
                            tv_click.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            tv_click.setTextColor(getResources().getColor(R.color.huang1));
                            int i = shoNum + 1;
                            tv_click.setText("+" + i);
                        }

                        @Override
                        public void error(String s) {
                            showTextToast(s);
                        }
                    });
        }
    }

    /**
     * Labels of the visible tabs, at the same index as their pages in listViews.
     */
    List<TextView> textViewList;
    //tab切换监听
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * True while the reply overlay is open. showInput and hintInput do nothing in that state.
     */
    boolean isShow = false;

    /**
     * Resets every label to 14sp with the base colour and no underline, then gives the selected
     * one 16sp, the main colour and the line drawable. position indexes textViewList directly, so
     * it must be as long as listViews.
     */
    @Override
    public void onPageSelected(int position) {
        for (TextView view : textViewList) {
            view.setTextSize(14);
            view.setTextColor(getResources().getColor(R.color.b333));
            view.setCompoundDrawables(null, null, null, null);
        }
        textViewList.get(position).setTextSize(16);
        textViewList.get(position).setTextColor(getResources().getColor(R.color.mainco));
        textViewList.get(position).setCompoundDrawables(null, null, null, drawable);
        // The bar is chosen by label text, so the case strings below must match the label texts
        // from the layout.
        typeIndex = textViewList.get(position).getText().toString();
        // Every tab change hides the keyboard.
        hideSoftInputWindow();
        switch (typeIndex) {
            case "简介":
            case "目录":
                if (studyStatus.equals("0")) {
                    ll_add.setVisibility(View.VISIBLE);
                    ll_study.setVisibility(View.GONE);
                    ll_pingjia.setVisibility(View.GONE);
                    ll_send.setVisibility(View.GONE);
                    ll_send1.setVisibility(View.GONE);
                } else {
                    ll_add.setVisibility(View.GONE);
                    ll_study.setVisibility(View.VISIBLE);
                    ll_pingjia.setVisibility(View.GONE);
                    ll_send.setVisibility(View.GONE);
                    ll_send1.setVisibility(View.GONE);
                }
                break;
            // Not joined shows the add bar. Joined shows a grey "evaluate after completing"
            // notice, which becomes 我要评价 for status "2" without an evaluation or 已评价 once
            // evaluated. ll_pingjia is visible in every case.
            case "评价":
                if (studyStatus.equals("0")) {
                    ll_add.setVisibility(View.VISIBLE);
                } else {
                    ll_add.setVisibility(View.GONE);
                    tv_pingjia.setText("课程完成后进行评价");
                    tv_pingjia.setBackground(getResources().getDrawable(R.drawable.roundhuid8));
                    if (studyStatus.equals("2")) {
                        if (!haveEvaluate) {
                            tv_pingjia.setText("我要评价");
                            tv_pingjia.setBackground(getResources().getDrawable(R.drawable.round));
                        } else {
                            tv_pingjia.setText("已评价");
                        }
                    }
                }
                ll_study.setVisibility(View.GONE);
                ll_pingjia.setVisibility(View.VISIBLE);
                ll_send.setVisibility(View.GONE);
                ll_send1.setVisibility(View.GONE);
                keCThreeFragment.initDatas();
                break;

            // The discussion tab shows ll_send, whose et_content opens the ll_send1 editor when
            // clicked.
            case "讨论":
                if (studyStatus.equals("0")) {
                    ll_add.setVisibility(View.VISIBLE);
                } else {
                    ll_add.setVisibility(View.GONE);
                }
                ll_study.setVisibility(View.GONE);
                ll_pingjia.setVisibility(View.GONE);
                ll_send.setVisibility(View.VISIBLE);
                ll_send1.setVisibility(View.GONE);
                keCFourFragment.initDatas();
                break;

            // The Q&A tab shows the ll_send1 editor directly, and its send posts a question.
            case "答疑":
                if (studyStatus.equals("0")) {
                    ll_add.setVisibility(View.VISIBLE);
                } else {
                    ll_add.setVisibility(View.GONE);
                }
                ll_study.setVisibility(View.GONE);
                ll_pingjia.setVisibility(View.GONE);
                ll_send.setVisibility(View.GONE);
                ll_send1.setVisibility(View.VISIBLE);
                keCFiveFragment.initDatas();
                break;
        }
    }

    /**
     * Child replies of the record in the overlay. The list adapter holds this same list, so it
     * must be mutated, never reassigned.
     */
    List<KeCTaoLunBean.RecordsBean.ChildrenBean> beans1 = new ArrayList<>();


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Id of the record in the overlay; it forms the like URL in setLike.
     */
    String showId = "";
    boolean isLike = false;

    /**
     * Opens the overlay with the hint "回复：" plus the name, and stores the reply target. The mainId
     * parameter shadows the field, hence this.mainId.
     */
    public void setData1(String toId, String mainId, String name, String type) {
        isShow = true;
        rl_bg.setVisibility(View.VISIBLE);
        et_content2.setHint("回复：" + name);
        this.toId = toId;
        this.mainId = mainId;
        discussType = type;
    }

    String showName = "";
    int shoNum = 0;

    /**
     * Fills the overlay from one record. A null name, content or time leaves the previous text in
     * place. The children fully replace beans1, and null or empty children leave the list empty.
     * When liked, the label shows "+" and the like count.
     */
    public void setData(final KeCTaoLunBean.RecordsBean data) {
        if (data != null) {
            if (data.getFromUsername() != null) {
                tv_name.setText(data.getFromUsername());
                showName = data.getFromUsername();
            }
            shoNum = data.getLikeCount();
            isLike = data.isLike();
            showId = data.getId() + "";
            if (data.getDiscussContent() != null) {
                tv_content.setText(data.getDiscussContent());
            }
            if (data.getCreateTime() != null) {
                tv_num.setText(data.getCreateTime());
            }
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_dz);
            Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_dz1);
            if (data.isLike()) {
                tv_click.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                tv_click.setTextColor(getResources().getColor(R.color.huang1));
                tv_click.setText("+" + data.getLikeCount());
            } else {
                tv_click.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tv_click.setTextColor(getResources().getColor(R.color.b99999));
                tv_click.setText("点赞");
            }

            if (data.getAvatarUrl() != null) {
                ImgLoader.display(this, data.getAvatarUrl(), img_head);
            }
            beans1.clear();
            if (data.getChildren() != null && data.getChildren().size() > 0) {
                beans1.addAll(data.getChildren());
            }
            fourShowListView_adapter.notifyDataSetChanged();
        }
    }

    String mainId;
    String toId;

    /**
     * Ignored while the overlay is open. On the discussion tab it swaps ll_send for the ll_send1
     * editor and clears it. On other tabs it keeps the text but still changes the hint and the
     * reply target.
     */
    public void showInput(String id, String mainId, String name, String type) {
        if (!isShow) {
            if (typeIndex.equals("讨论")) {
                ll_send1.setVisibility(View.VISIBLE);
                ll_send.setVisibility(View.GONE);
                et_content1.setText("");
            }
            et_content1.setHint("回复：" + name);
            toId = id;
            this.mainId = mainId;
            discussType = type;
            showSoftInputFromWindow(et_content1);
        }

    }

    /**
     * Reverses showInput: restores the hints, clears toId and mainId, and sets discussType back to
     * "0". It runs only while the overlay is closed.
     */
    public void hintInput() {
        if (!isShow) {
            if (typeIndex.equals("讨论")) {
                ll_send1.setVisibility(View.GONE);
                ll_send.setVisibility(View.VISIBLE);
                et_content1.setText("");
                et_content2.setText("");
            }
            et_content1.setHint("请输入你想说的");
            et_content2.setHint("请输入你想说的");
            toId = null;
            mainId = null;
            discussType = "0";
        }

    }


    /**
     * toggleSoftInput flips the keyboard's state, so checking isInputMethodShowing first keeps a
     * visible keyboard from being hidden.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //强制显示键盘
        if (!isInputMethodShowing()) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Posts to the progress endpoint for classId. Both ll_add and tv_study call it.
     */
    public void addKeC() {
        HashMap map = new HashMap<>();
        OkHttp.post(Config.progress + "/" + classId).add(map).add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String s) {
                        // A "true" result reloads the course so status and bottom bar update;
                        // errors are shown as a toast.
                        if (s.equals("true")) {
                            getCompanyClass();
                        }
                    }

                    @Override
                    public void error(String s) {
                        showTextToast(s);
                    }
                });
    }

    /**
     * Fetches the evaluation dimensions, parses them with fastjson into weiDuBeans, and shows the
     * rating dialog. The dialog's text and ratings go to the evaluation overload
     * getCompanyClass(value, bean).
     */
    public void getdimension() {
        HashMap map = new HashMap<>();
        OkHttp.get(Config.dimension + "/" + classId).add(map).add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String s) {
                        List<WeiDuBean> WeiDuBeana = JSON.parseArray(s, WeiDuBean.class);
                        weiDuBeans.clear();
                        weiDuBeans.addAll(WeiDuBeana);
                        DialogUitl.showPingjia(mContext, weiDuBeans, new DialogUitl.StringPingJia() {
                            @Override
                            public void onItemClick(String value, List<WeiDuBean> bean) {
                                getCompanyClass(value, bean);
                            }
                        });
                    }

                    @Override
                    public void error(String s) {
                        showTextToast(s);
                    }
                });
    }

    //隐藏软件盘
    private void hideSoftInputWindow() {

        // Toggles only when the keyboard appears visible, for the same reason as in
        // showSoftInputFromWindow.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //强制隐藏键盘
        if (isInputMethodShowing()) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //判断软键盘是否显示
    private boolean isInputMethodShowing() {
        // The window counts as covered by a keyboard when the decor height, minus the visible
        // bottom and the navigation bar height, is positive. For example, 2340 − 1500 − 0 = 840
        // gives true.
        int i = getWindow().getDecorView().getHeight();
        Rect localRect = new Rect();
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
        return (i - localRect.bottom - getSoftButtonsBarHeight()) > 0;
    }

    /**
     * The real display height minus the usable height. For example, 2400 − 2256 gives 144; it is 0
     * when the two are equal.
     */
    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        this.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    //提交评论
    public void setDiscuss(String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put("courseId", classId);
        map.put("discussContent", value);
        if (toId != null) {
            map.put("toId", toId);
        }
        if (mainId != null) {
            map.put("mainId", mainId);
        }

        map.put("discussType", discussType);
        OkHttp.post(Config.discuss).add(map).add(cApplication.getAuthorization())
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String s) {
                        List<KeCTaoLunBean.RecordsBean.ChildrenBean> beans = JSON.parseArray(s, KeCTaoLunBean.RecordsBean.ChildrenBean.class);
                        beans1.clear();
                        beans1.addAll(beans);
                        fourShowListView_adapter.notifyDataSetChanged();
                        hideSoftInputWindow();
                        showTextToast("发送成功");
                        et_content1.setText("");
                        et_content2.setText("");
                        keCFourFragment.initDatas();
                    }

                    @Override
                    public void error(String s) {
                        showTextToast(s);
                    }
                });
    }

    /**
     * Sends only the course id and the question text, then clears both editors and reloads the Q&A
     * fragment.
     */
    public void setdoubt(String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put("courseId", classId);
        map.put("doubtQuestion", value);
        OkHttp.post(Config.doubt).add(map).add(cApplication.getAuthorization())
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String s) {
                        showTextToast("发送成功");
                        et_content1.setText("");
                        et_content2.setText("");
                        keCFiveFragment.initDatas();
                        hideSoftInputWindow();
                    }

                    @Override
                    public void error(String s) {
                        showTextToast(s);
                    }
                });

    }

    /**
     * Submits an evaluation. add1 takes an Object-valued map because dimensions is a list. Success
     * sets haveEvaluate and the 已评价 label, so later ll_pingjia clicks do nothing.
     */
    public void getCompanyClass(String value, List<WeiDuBean> bean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseId", classId);
        map.put("evaluateText", value);
        map.put("dimensions", bean);
        OkHttp.post(Config.evaluate).add1(map).add(cApplication.getAuthorization())
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String s) {
                        showTextToast("评论成功");
                        et_content.setText("");
                        haveEvaluate = true;
                        tv_pingjia.setText("已评价");
                        tv_pingjia.setBackground(getResources().getDrawable(R.drawable.roundhuid8));
                        ll_study.setVisibility(View.GONE);
                        ll_pingjia.setVisibility(View.VISIBLE);
                        ll_send.setVisibility(View.GONE);
                        ll_send1.setVisibility(View.GONE);
                        keCThreeFragment.initDatas();
                        hideSoftInputWindow();
                    }

                    @Override
                    public void error(String s) {
                        showTextToast(s);
                    }
                });
    }


    /**
     * Moves one past a section whose progress equals exactly 100. For example, index 3 at 100
     * gives 4, and index 3 at 99.5 gives 3.
     */
    public int getIndex() {
        int i = currentSectionIndex;
        if (currentSectionProgress == 100) {
            i = i + 1;
        }
        return i;
    }

    public void addHope() {
        HashMap<String, String> map = new HashMap<>();
        OkHttp.post(Config.addHope + "/" + classId).add(map).add(cApplication.getAuthorization())
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String s) {
                        // Only a "true" body shows the notice and reloads the course.
                        if (s != null && s.equals("true")) {
                            DialogUitl.showDialog3(KeCActivity.this, "温馨提示",
                                    "反馈成功，请联系管理员进行购买");
                            getCompanyClass();
                        }
                    }

                    @Override
                    public void error(String s) {
                        showTextToast(s);
                    }
                });
    }

    public void add() {
        HashMap<String, String> map = new HashMap<>();
        OkHttp.post(Config.add + "/" + classId).add(map).add(cApplication.getAuthorization())
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String s) {
                        // A "true" body reloads the course and also the catalogue fragment.
                        if (s != null && s.equals("true")) {
                            getCompanyClass();
                            keCTabFragment.initDatas();
                        }
                    }

                    @Override
                    public void error(String s) {
                        showTextToast(s);
                    }
                });
    }
}
