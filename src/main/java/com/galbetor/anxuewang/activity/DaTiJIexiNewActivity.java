/*
 * Shows the answer analysis for one exam: it fetches the exam's questions, shows one detail
 * fragment per question in a ViewPager, offers a grid of answer records for jumping between
 * questions, and lets the user add or remove the current question from favorites. onCreate binds
 * views, then initView reads the intent and attaches empty adapters, initEvent registers
 * listeners, and initDatas starts the fetch whose callback fills the adapters. The lists, position
 * and questionId fields are shared: page selection keeps them in step with the pager, and the
 * favorite callbacks write the flag back into lists at position.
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
import com.galbetor.anxuewang.bean.CollectionDetaiBeanNew;
import com.galbetor.anxuewang.bean.DaTiRecordGridBean;
import com.galbetor.anxuewang.fragment.DaTiFragmentnewDetail;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DaTiJIexiNewActivity extends BaseActivity {


    /**
     * 返回*
     */
    LinearLayout ll_back;

    /**
     * viewpager*
     */
    ViewPager vpager_four;

    /**
     * 答题信息
     */
    TextView tv_num;

    /**
     * Shows "current/total"; tapping it toggles the answer grid.
     */
    TextView tv_num1;

    GridView gridview;

    TextView tv_jiucuo;
    /**
     * 隐藏时间*
     */
    LinearLayout ll_time;

    TextView tv_collection;

    /**
     * Id of the question on screen, set by the fetch and by page changes; used by collect,
     * collectiondelete and the correction screen.
     */
    String questionId;

    MyPagerAdapter adapter;

    CApplication cApplication;
    /**
     * Fragments backing the pager adapter; the fetch callback appends one per question.
     */
    private List<Fragment> listViews = new ArrayList<Fragment>();

    int count = 10;

    /**
     * Starts as the page index passed in the intent, then tracks the selected page.
     */
    int position = 0;

    /**
     * Set by setCurrentItem; the handler moves the pager to page + 1.
     */
    int page = 1;

    List<CollectionDetaiBeanNew> lists = new ArrayList<>();

    DatiRecordGridView_Adapter datiRecordGridView_adapter;

    /**
     * Grid rows built from lists, in the same order, so grid cell i matches pager page i.
     */
    List<DaTiRecordGridBean> beans = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_datijiexi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cApplication = (CApplication) this.getApplication();
        cApplication.setIsShow();

        // Binding must come before initView and initEvent, which use the bound views; initDatas
        // runs last because its callback needs the adapters created in initView.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();

    }

    String examId;

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            examId = intent.getStringExtra("examId");

            if (intent.getStringExtra("position") != null) {
                // The position extra is parsed as a decimal integer; a non-numeric value makes
                // Integer.parseInt throw.
                position = Integer.parseInt(intent.getStringExtra("position"));
            }
        }

        ll_time.setVisibility(View.GONE);

        adapter = new MyPagerAdapter(getSupportFragmentManager(), listViews);
        vpager_four.setAdapter(adapter);
        // The adapter has no pages yet, so this only records the request; the fetch callback moves
        // to position again once pages exist.
        vpager_four.setCurrentItem(position);

        tv_jiucuo.setVisibility(View.GONE);

        datiRecordGridView_adapter = new DatiRecordGridView_Adapter(this, beans);

        gridview.setAdapter(datiRecordGridView_adapter);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Grid cell i opens question i, then the grid is hidden and isVis reset to match.
                vpager_four.setCurrentItem(i);

                isVis = false;
                gridview.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Example: page 3 moves the pager to item 4 after a 200 ms delay.
     */
    public void setCurrentItem(int page) {
        this.page = page;
        //延迟后切换到下一页
        mHandler.sendEmptyMessageDelayed(1, 200);
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        vpager_four.addOnPageChangeListener(pageChangeListener);

        tv_jiucuo.setOnClickListener(listener);
        tv_collection.setOnClickListener(listener);

        tv_num1.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        getCompanyClass();
    }

    /**
     * Created on the main thread, this Handler runs messages on the main looper, so the pager can
     * be changed here; only message 1 is acted on.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    vpager_four.setCurrentItem(page + 1);
                    break;
            }
        }


    };

    /***           单击事件处理*
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View view) {
            switch (view.getId()) {
                case R.id.ll_back://返回
                    finish();
                    break;
                case R.id.tv_jiucuo:
                    startActivity(new Intent(DaTiJIexiNewActivity.this, JiuCuoActivity.class)
                            .putExtra("questionId", questionId));
                    break;
                case R.id.tv_collection:

                    // The label is the collected state: "收藏题目" means not yet collected, so a click
                    // collects, and any other label removes the favorite.
                    if (tv_collection.getText().equals("收藏题目")) {
                        collect();
                    } else {
                        collectiondelete();
                    }

                    break;

                case R.id.tv_num1:
                    // isVis mirrors the grid's visibility; grid clicks and page changes also reset
                    // it to false.
                    if (!isVis) {
                        isVis = true;
                        gridview.setVisibility(View.VISIBLE);
                    } else {
                        isVis = false;
                        gridview.setVisibility(View.GONE);
                    }
                    break;
            }

        }


    };


    boolean isVis = false;

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            System.out.println("================" + i);
            // Each selection refreshes questionId, the counter, the grid and the favorite button
            // from the selected entry; it assumes lists already holds that index.
            position = i;

            questionId = lists.get(position).getQuestionId();

            // Example: index 2 of 10 questions shows "3/10".
            tv_num1.setText((position + 1) + "/" + lists.size());

            isVis = false;
            gridview.setVisibility(View.GONE);

            if (lists.get(position).isCollectFlag()) {
                tv_collection.setText("已收藏");
                tv_collection.setTextColor(getResources().getColor(R.color.mainco));

                // setCompoundDrawables draws nothing unless the drawable has bounds, hence
                // setBounds to its intrinsic size first.
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection_selected);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                            .getIntrinsicHeight());
                }
                tv_collection.setCompoundDrawables(drawable, null, null, null);
            } else {
                tv_collection.setText("收藏题目");
                tv_collection.setTextColor(getResources().getColor(R.color.b666));

                Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                            .getIntrinsicHeight());
                }
                tv_collection.setCompoundDrawables(drawable, null, null, null);
            }


        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };


    /*
     * 获取答题解析*
     * */
    public void getCompanyClass() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Requests the analysis as a GET to Config.analyze followed by "/" and examId, with an
        // empty parameter map plus the authorization data.
        OkHttp.get(Config.analyze + "/" + examId)
                .add(params)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        // The body is parsed as a JSON array of questions; a null or empty result
                        // leaves all state and views unchanged.
                        List<CollectionDetaiBeanNew> list = JSON.parseArray(data, CollectionDetaiBeanNew.class);

                        if (list != null && list.size() > 0) {
                            lists.clear();
                            lists.addAll(list);

                            beans.clear();

                            // The counter and favorite button are set from the first question here
                            // because, when position is 0, the pager does not change page and
                            // onPageSelected never runs for it.
                            tv_num1.setText("1/" + lists.size());

                            for (int i = 0; i < lists.size(); i++) {
                                DaTiFragmentnewDetail tiFragment1 = new DaTiFragmentnewDetail(i, lists);
                                listViews.add(tiFragment1);
                            }

                            if (lists.size() > 0) {
                                questionId = lists.get(0).getQuestionId();

                                if (lists.get(0).isCollectFlag()) {
                                    tv_collection.setText("已收藏");
                                    tv_collection.setTextColor(getResources().getColor(R.color.mainco));

                                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection_selected);
                                    if (drawable != null) {
                                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                                                .getIntrinsicHeight());
                                    }
                                    tv_collection.setCompoundDrawables(drawable, null, null, null);
                                } else {
                                    tv_collection.setText("收藏题目");
                                    tv_collection.setTextColor(getResources().getColor(R.color.b666));

                                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection);
                                    if (drawable != null) {
                                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                                                .getIntrinsicHeight());
                                    }
                                    tv_collection.setCompoundDrawables(drawable, null, null, null);
                                }
                            }

                            // The pager only creates the newly added fragments after this
                            // notification.
                            adapter.notifyDataSetChanged();


                            // Moves to the requested page only if it exists; for example, position
                            // 12 with 10 questions stays on the first page. A move to another page
                            // triggers onPageSelected, which overwrites the first question's state
                            // set above.
                            if (lists.size() > position) {
                                vpager_four.setCurrentItem(position);
                            }

                            for (int i = 0; i < lists.size(); i++) {
                                DaTiRecordGridBean datiRecordGridBean = new DaTiRecordGridBean();
                                // The user's answers are joined with "," for display in the grid
                                // cell.
                                datiRecordGridBean.setUserAnswer(Util.listToString(",", lists.get(i).getUserAnswer()));
                                // A cell is marked 1 (right) when the right answer equals the user
                                // answer by equals, otherwise 0.
                                if (lists.get(i).getRightAnswer().equals(lists.get(i).getUserAnswer())) {
                                    datiRecordGridBean.setIsAnswerRight(1);
                                } else {
                                    datiRecordGridBean.setIsAnswerRight(0);
                                }
                                beans.add(datiRecordGridBean);
                            }

                            // The grid is refreshed once, after every row has been added.
                            datiRecordGridView_adapter.notifyDataSetChanged();

                        }


                    }

                    @Override
                    public void error(String errorMsg) {
                        // On failure only a toast is shown; lists, pager and grid keep their
                        // previous contents.
                        showTextToast(errorMsg);
                    }
                });
    }

    /*
     删除收藏*
     * */
    public void collectiondelete() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Removes the favorite with a GET to Config.collectiondelete followed by "/" and the
        // current questionId.
        OkHttp.get(Config.collectiondelete + "/" + questionId)
                .add(params)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        // The flag is stored back into lists so that returning to this page
                        // restores the right button style in onPageSelected.
                        lists.get(position).setCollectFlag(false);

                        tv_collection.setText("收藏题目");
                        tv_collection.setTextColor(getResources().getColor(R.color.b666));

                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection);
                        if (drawable != null) {
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                                    .getIntrinsicHeight());
                        }
                        tv_collection.setCompoundDrawables(drawable, null, null, null);
                    }

                    @Override
                    public void error(String errorMsg) {
                        showTextToast(errorMsg);
                    }
                });
    }

    /*
     收藏*
     * */
    public void collect() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Adds the favorite with a POST whose JSON body holds only questionId.
        params.put("questionId", questionId);
        OkHttp.post(Config.collect)
                .add(params)
                .add(cApplication.getAuthorization())
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        // The flag is written back for the same reason as in collectiondelete,
                        // before the button is switched to the collected look.
                        lists.get(position).setCollectFlag(true);

                        tv_collection.setText("已收藏");
                        tv_collection.setTextColor(getResources().getColor(R.color.mainco));

                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection_selected);
                        if (drawable != null) {
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                                    .getIntrinsicHeight());
                        }
                        tv_collection.setCompoundDrawables(drawable, null, null, null);
                    }

                    @Override
                    public void error(String errorMsg) {
                        showTextToast(errorMsg);
                    }
                });
    }

}
