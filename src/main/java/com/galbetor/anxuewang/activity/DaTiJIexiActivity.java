/*
 * Shows the questions of one exam as ViewPager pages, together with a grid of answer records that
 * can be opened to jump to a page. onCreate binds the views, builds the empty pager and grid
 * adapters, then starts two authorized GET requests keyed by examId. One request fills the grid
 * list. The other fills the question list and creates one DaTiFragment2 per question. The shared
 * position and questionId fields follow the selected page, and the collect, un-collect and
 * error-report actions act on whichever question they hold. The collect button's label text
 * doubles as the record of whether that question is collected.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.DatiRecordGridView_Adapter;
import com.galbetor.anxuewang.adapter.MyPagerAdapter;
import com.galbetor.anxuewang.bean.CollectionDetaiBean;
import com.galbetor.anxuewang.bean.DaTiRecordGridBean;
import com.galbetor.anxuewang.fragment.DaTiFragment2;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DaTiJIexiActivity extends BaseActivity {

    int count = 10;
    /**
     * Index of the page currently shown; it is seeded from the "position" extra, updated in
     * onPageSelected, and used by the collect callbacks to index lists.
     */
    int position = 0;
    /**
     * Set by setCurrentItem(); the delayed handler message then moves the pager to page + 1.
     */
    int page = 1;

    /**
     * Questions of the exam; this same list object is passed to every DaTiFragment2.
     */
    List<CollectionDetaiBean> lists = new ArrayList<>();
    /**
     * Backing list of the grid adapter, so records are appended here and the adapter notified,
     * never replaced.
     */
    List<DaTiRecordGridBean> beans = new ArrayList<>();
    private List<Fragment> listViews = new ArrayList<>();
    MyPagerAdapter adapter;

    /**
     * Whether the record grid is showing; toggled by tv_num1 and reset when a grid item is picked.
     */
    boolean isVis = false;

    String questionId;
    String examId;
    CApplication cApplication;

    // Views are bound by DaTiJIexiActivity$$ViewBinder
    LinearLayout ll_back;
    ViewPager vpager_four;
    TextView tv_num;
    TextView tv_num1;
    GridView gridview;
    TextView tv_jiucuo;
    LinearLayout ll_time;
    TextView tv_collection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application object supplies the authorization added to every request below.
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        // Binding must happen before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initView();

        // initView runs before initDatas because the request callbacks notify adapters that
        // initView creates.
        initEvent();
        initDatas();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_datijiexi;
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        if(intent != null){
            examId = intent.getStringExtra("examId");
            // The extra arrives as a string; a non-numeric value makes parseInt throw
            // NumberFormatException.
            if(intent.getStringExtra("position") != null){
                position = Integer.parseInt(intent.getStringExtra("position"));
            }
        }

        ll_time.setVisibility(View.GONE);


        adapter = new MyPagerAdapter(getSupportFragmentManager(), listViews);
        vpager_four.setAdapter(adapter);
        // No pages exist yet at this point, so getCompanyClass repeats this jump once the
        // questions arrive.
        vpager_four.setCurrentItem(position);


        datiRecordGridView_adapter = new DatiRecordGridView_Adapter(this,beans);

        gridview.setAdapter(datiRecordGridView_adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked grid index is used directly as the page index; the position
                // parameter shadows the field, which onPageSelected then updates.
                vpager_four.setCurrentItem(position);
                isVis = false;
                gridview.setVisibility(View.GONE);
            }
        });

    }

    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Message 1 is the only one handled; for example, after setCurrentItem(3) the pager
            // moves to page 4.
            if (msg.what == 1) {
                vpager_four.setCurrentItem(page + 1);
            }
        }

        ;
    };

    /**
     * Delays the page change by 200 ms through mHandler instead of switching immediately.
     */
    public void setCurrentItem(int postion) {
        this.page = postion;
        mHandler.sendEmptyMessageDelayed(1, 200);
    }


    @Override
    public void initEvent() {

        // One listener serves all four clickable views and dispatches by view id.
        ll_back.setOnClickListener(listener);
        vpager_four.addOnPageChangeListener(pageChangeListener);
        tv_jiucuo.setOnClickListener(listener);

        tv_collection.setOnClickListener(listener);
        tv_num1.setOnClickListener(listener);

    }

    DatiRecordGridView_Adapter datiRecordGridView_adapter;
    @Override
    public void initDatas() {

        getInforecord();
        getCompanyClass();

    }

    /**
     * Fetches the answer records for examId and appends them to the grid; the adapter is notified
     * even when the response is empty or unparsable.
     */
    public void getInforecord() {
        HashMap<String, String> map = new HashMap<>();
        OkHttp.get(Config.record + "/" + examId)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String s) {

                        List<DaTiRecordGridBean> lists = JSON.parseArray(s, DaTiRecordGridBean.class);
                        if (lists != null && lists.size() > 0) {
                            beans.addAll(lists);

                        }
                        datiRecordGridView_adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String s) {
                        showTextToast(s);
                    }
                });
    }

    /**
     * Fetches the exam's questions; when the response holds none, the pager, counter and collect
     * button are left as they were.
     */
    public void getCompanyClass() {
        HashMap<String, String> map = new HashMap<>();
        OkHttp.get(Config.dailyquestion + "/" + examId)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String s) {

                        List<CollectionDetaiBean> lists_ = JSON.parseArray(s, CollectionDetaiBean.class);
                        if (lists_ != null && lists_.size() > 0) {
                            // Cleared and refilled in place rather than reassigned, because
                            // fragments created from this list keep a reference to the same
                            // object.
                            lists.clear();
                            lists.addAll(lists_);

                            // The counter starts at the first question, e.g. "1/10" for ten
                            // questions.
                            tv_num1.setText("1/" + lists.size());

                            for (int i = 0; i < lists.size(); i++) {
                                DaTiFragment2 daTiFragment = new DaTiFragment2(i, lists);
                                listViews.add(daTiFragment);
                            }

                            // The collect button initially reflects question 0; onPageSelected
                            // overwrites it if the jump below lands elsewhere.
                            if (lists.size() > 0) {
                                questionId = lists.get(0).getQuestionId();
                                if (lists.get(0).isCollectFlag()) {
                                    tv_collection.setText("已收藏");
                                    tv_collection.setTextColor(getResources().getColor(R.color.mainco));
                                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection_selected);
                                    if (drawable != null) {
                                        // setCompoundDrawables draws using the drawable's current
                                        // bounds, so they are set to its intrinsic size first.
                                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                    }
                                    tv_collection.setCompoundDrawables(drawable, null, null, null);
                                } else {
                                    tv_collection.setText("收藏题目");
                                    tv_collection.setTextColor(getResources().getColor(R.color.b666));
                                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection);
                                    if (drawable != null) {
                                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                    }
                                    tv_collection.setCompoundDrawables(drawable, null, null, null);
                                }
                            }

                            // Only after notifying does the pager know the new pages. The saved
                            // position is applied only if it is in range; for example, position 5
                            // with 4 questions stays on page 0.
                            adapter.notifyDataSetChanged();
                            if (lists.size() > position) {
                                vpager_four.setCurrentItem(position);
                            }
                        }

                    }

                    @Override
                    public void error(String s) {
                        showTextToast(s);
                    }
                });
    }


    /**
     * Removes the current question from the collection. On success it clears that question's flag
     * and restores the not-collected label, which makes the next tap collect it again.
     */
    public void collectiondelete() {
        HashMap<String, String> map = new HashMap<>();
        OkHttp.get(Config.collectiondelete + "/" + questionId)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String s) {
                        lists.get(position).setCollectFlag(false);
                        tv_collection.setText("收藏题目");
                        tv_collection.setTextColor(getResources().getColor(R.color.b666));
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection);
                        if (drawable != null) {
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        }
                        tv_collection.setCompoundDrawables(drawable, null, null, null);

                    }

                    @Override
                    public void error(String s) {
                        showTextToast(s);
                    }
                });
    }

    /**
     * Sends questionId as a JSON body. On success it marks lists[position] collected and switches
     * the button to the collected label.
     */
    public void collect() {
        HashMap<String, String> map = new HashMap<>();
        map.put("questionId", questionId);
        OkHttp.post(Config.collect)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String s) {
                        lists.get(position).setCollectFlag(true);
                        tv_collection.setText("已收藏");
                        tv_collection.setTextColor(getResources().getColor(R.color.mainco));
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection_selected);
                        if (drawable != null) {
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        }
                        tv_collection.setCompoundDrawables(drawable, null, null, null);
                    }

                    @Override
                    public void error(String s) {
                        showTextToast(s);
                    }
                });
    }

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_num1:

                    if (!isVis) {
                        isVis = true;
                        gridview.setVisibility(View.VISIBLE);
                    } else {
                        isVis = false;
                        gridview.setVisibility(View.GONE);
                    }
                    break;
                case R.id.tv_collection://收藏题目

                    // The label, not the question's flag, chooses the action: the not-collected
                    // label means collect, anything else means delete.
                    if (tv_collection.getText().equals("收藏题目")) {
                        collect();
                    } else {
                        collectiondelete();
                    }


                    break;
                case R.id.tv_jiucuo:
                    // Opens the error-report screen for the question currently shown.
                    startActivity(new Intent(DaTiJIexiActivity.this, JiuCuoActivity.class).putExtra("questionId", questionId));
                    break;
            }
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // Syncs all per-question state to the new page; for example, page index 2 of 10 sets the
        // counter to "3/10" and takes the collect label from that question's flag.
        public void onPageSelected(int postion) {
            System.out.println("================" + postion);
            position = postion;
            questionId = lists.get(position).getQuestionId();
            tv_num1.setText((position + 1) + "/" + lists.size());

            if (lists.get(position).isCollectFlag()) {
                tv_collection.setText("已收藏");
                tv_collection.setTextColor(getResources().getColor(R.color.mainco));
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection_selected);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
                tv_collection.setCompoundDrawables(drawable, null, null, null);
            } else {
                tv_collection.setText("收藏题目");
                tv_collection.setTextColor(getResources().getColor(R.color.b666));
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
                tv_collection.setCompoundDrawables(drawable, null, null, null);
            }

        }

        // Scroll progress and state changes need no handling here.
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        public void onPageScrollStateChanged(int arg0) {

        }
    };

}
