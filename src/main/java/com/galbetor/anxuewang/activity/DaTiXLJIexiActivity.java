/*
 * Pages through a set of questions parsed from a JSON string held by the application object, with
 * one fragment page per question and a grid of per-question answer records for jumping to a page.
 * onCreate binds the views and then runs initView, initEvent and initDatas in that order: initView
 * parses the JSON and builds adapters over empty lists, initEvent attaches the listeners, and
 * initDatas fills the lists and notifies the adapters. Changing page updates the counter, the
 * current question id and the collect button. Collecting or uncollecting a question calls the
 * server and then flips that question's flag. On back, the bean is written back to the application
 * as JSON.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.DatiXLRecordGridView_Adapter;
import com.galbetor.anxuewang.adapter.MyPagerAdapter;
import com.galbetor.anxuewang.bean.QiYeTestNewBean;
import com.galbetor.anxuewang.fragment.DaTiXLFragment2;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DaTiXLJIexiActivity extends BaseActivity {

    // Views are bound by DaTiXLJIexiActivity$$ViewBinder
    LinearLayout ll_back;
    ViewPager vpager_four;
    TextView tv_num;
    TextView tv_num1;
    GridView gridview;
    TextView tv_jiucuo;
    LinearLayout ll_time;
    TextView tv_collection;
    /**
     * One DaTiXLFragment2 per question, added in getCompanyClass. MyPagerAdapter receives this
     * list in initView before it is filled, so it must be notified after pages are added.
     */
    private List<Fragment> listViews = new ArrayList<Fragment>();
    MyPagerAdapter adapter;
    DatiXLRecordGridView_Adapter datiRecordGridView_adapter;
    CApplication cApplication;
    int count = 10;

    /**
     * Index of the current page. It starts from the intent's "position" extra, onPageSelected
     * keeps it in step, and the collect callbacks use it to find the question.
     */
    int position = 0;

    /**
     * Set by setCurrentItem(int); the handler then moves the pager to page + 1.
     */
    int page = 1;
    /**
     * Holds the JSON text returned by cApplication.getXlTest(), not an id; it is parsed into bean.
     */
    String examId;
    /**
     * Id of the question on screen, used by collect, collectiondelete and the correction screen.
     */
    String questionId;

    QiYeTestNewBean bean;

    /**
     * lists holds the questions shown in the pager. beans holds one grid record per question, with
     * only the user's answer and a 1/0 right flag set.
     */
    List<QiYeTestNewBean.QuesBean> lists =new ArrayList<>();
    List<QiYeTestNewBean.QuesBean> beans =new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_datijiexi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }
    @Override
    public void initView() {
        tv_jiucuo.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            examId=cApplication.getXlTest();
            if(examId!=null){
                bean=new Gson().fromJson(examId,QiYeTestNewBean.class);
            }
            // The extra arrives as a decimal string; for example, "3" opens the fourth question.
            if(intent.getStringExtra("position")!=null){
                position=Integer.parseInt(intent.getStringExtra("position"));
            }
        }
        ll_time.setVisibility(View.GONE);
        adapter = new MyPagerAdapter(getSupportFragmentManager(), listViews);
        vpager_four.setAdapter(adapter);
        // The pager has no pages yet, so there is nothing to select here; getCompanyClass sets the
        // item again once the pages exist.
        vpager_four.setCurrentItem(position);
        datiRecordGridView_adapter = new DatiXLRecordGridView_Adapter(this, beans);
        gridview.setAdapter(datiRecordGridView_adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions match pager pages because beans is built in question order.
                // Picking an item jumps to that page and hides the grid.
                vpager_four.setCurrentItem(position);
                isVis = false;
                gridview.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Moves the pager 200 ms later to the page after the given one; for example, setCurrentItem(2)
     * selects index 3.
     */
    public void setCurrentItem(int page) {
        this.page = page;
        mHandler.sendEmptyMessageDelayed(1, 200);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Reads page when the message is handled, so the latest value passed to
                    // setCurrentItem(int) wins.
                    vpager_four.setCurrentItem(page+1);
                    break;
            }
        }
    };
    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        // This listener must be attached before initDatas runs, so that the jump to the intent's
        // position in getCompanyClass reaches onPageSelected.
        vpager_four.addOnPageChangeListener(pageChangeListener);
        tv_jiucuo.setOnClickListener(listener);
        tv_collection.setOnClickListener(listener);
        tv_num1.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        getCompanyClass();
    }

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                        // Writes bean back to the application as JSON before closing, the same as
                        // the back key does in onKeyDown.
                        String s=new Gson().toJson(bean);
                        cApplication.setXLTest(s);
                        finish();
                    break;
                case R.id.tv_num1:
                    // isVis tracks the grid's visibility; tapping the counter flips both together.
                    if (!isVis) {
                        isVis = true;
                        gridview.setVisibility(View.VISIBLE);
                    } else {
                        isVis = false;
                        gridview.setVisibility(View.GONE);
                    }
                    break;
                case R.id.tv_jiucuo:
                    startActivity(new Intent(DaTiXLJIexiActivity.this, JiuCuoActivity.class).putExtra("questionId",questionId));
                    break;
                case R.id.tv_collection:
                    // The button's own label picks the action, so this text must stay identical to
                    // the label set in onPageSelected, getCompanyClass and the collect callbacks.
                    if(tv_collection.getText().equals("收藏题目")){
                        collect();
                    }else{
                        collectiondelete();
                    }
                    break;
            }
        }
    };

    boolean isVis = false;

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            System.out.println("================" + position);
            // The parameter shadows the field, so the new index is stored through the outer
            // instance for the collect callbacks to use.
            DaTiXLJIexiActivity.this.position = position;
            questionId = lists.get(DaTiXLJIexiActivity.this.position).getId() + "";
            // The counter is one-based; for example, index 4 of 10 questions shows "5/10".
            tv_num1.setText((position + 1) + "/" + lists.size());
            isVis = false;
            gridview.setVisibility(View.GONE);
            // The collect button is shared by all pages, so it is rebuilt from the selected
            // question's own flag.
            if(lists.get(DaTiXLJIexiActivity.this.position).isIcCollect()){
                tv_collection.setText("已收藏");
                tv_collection.setTextColor(getResources().getColor(R.color.mainco));
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection_selected);
                if (drawable != null) {
                    // setCompoundDrawables draws using the drawable's bounds, so the bounds are
                    // set to its intrinsic size first.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight());
                }
                tv_collection.setCompoundDrawables(drawable,null,null,null);
            }else {
                tv_collection.setText("收藏题目");
                tv_collection.setTextColor(getResources().getColor(R.color.b666));
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight());
                }
                tv_collection.setCompoundDrawables(drawable,null,null,null);
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    public void getCompanyClass() {
        // With no test JSON or an empty question list, nothing is added and the pager and grid
        // stay empty.
        if (bean != null) {
            if (bean.getQues().size() > 0) {
                lists.clear();
                lists.addAll(bean.getQues());
                tv_num1.setText("1/" + lists.size());
                for (int i = 0; i < lists.size(); i++) {
                    // Each fragment receives its index together with the shared question list.
                    listViews.add(new DaTiXLFragment2(i, lists));
                }
                if(lists.size()>0){
                    // Selecting page 0 again is not a page change, so onPageSelected does not run
                    // for it; its id and collect button are set here directly.
                    questionId=lists.get(0).getId()+"";
                    if(lists.get(0).isIcCollect()){
                        tv_collection.setText("已收藏");
                        tv_collection.setTextColor(getResources().getColor(R.color.mainco));
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection_selected);
                        if (drawable != null) {
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                                    drawable.getIntrinsicHeight());
                        }
                        tv_collection.setCompoundDrawables(drawable,null,null,null);
                    }else {
                        tv_collection.setText("收藏题目");
                        tv_collection.setTextColor(getResources().getColor(R.color.b666));
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection);
                        if (drawable != null) {
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                                    drawable.getIntrinsicHeight());
                        }
                        tv_collection.setCompoundDrawables(drawable,null,null,null);
                    }
                    for (int i2 = 0; i2 < bean.getQues().size(); i2++) {
                        QiYeTestNewBean.QuesBean bean2 = new QiYeTestNewBean.QuesBean();
                        bean2.setUserAnswer(bean.getQues().get(i2).getUserAnswer());
                        // Marks 1 when the stored right answer equals the user's answer as
                        // strings; for example, "A" against "A" gives 1 and "A" against "B" gives
                        // 0.
                        if (bean.getQues().get(i2).getRightAnswer().equals(bean.getQues().get(i2).getUserAnswer())) {
                            bean2.setIsAnswerRight(1);
                        } else {
                            bean2.setIsAnswerRight(0);
                        }
                       beans.add(bean2);
                    }


                }

                // Both adapters were created in initView before these lists were filled, so they
                // are notified now.
                adapter.notifyDataSetChanged();
                datiRecordGridView_adapter.notifyDataSetChanged();

                // Jumps to the intent's page only if it exists; for example, position 3 needs at
                // least 4 questions. Moving off page 0 fires onPageSelected, which sets the
                // counter and button for that page.
                if(lists.size()>position){
                    vpager_four.setCurrentItem(position);
                }
            }
        }
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled, and returning true stops the default
        // back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            String s=new Gson().toJson(bean);
            cApplication.setXLTest(s);
        finish();
        return true;
    }
        return super.onKeyDown(keyCode, event);
}

    public void collectiondelete() {
        HashMap<String, String> map = new HashMap<>();

        // Removes the collection with a GET that appends the question id to the path; the
        // parameter map stays empty.
        OkHttp.get(Config.collectiondelete+"/"+questionId)
                .add(map).
                add(cApplication.getAuthorization()).
                buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String info) {
                        // position is read when the response arrives, so it refers to the page
                        // that is current at that moment.
                        lists.get(position).setIcCollect(false);
                        tv_collection.setText("收藏题目");
                        tv_collection.setTextColor(getResources().getColor(R.color.b666));
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection);
                        if (drawable != null) {
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                                    drawable.getIntrinsicHeight());
                        }
                        tv_collection.setCompoundDrawables(drawable,null,null,null);
                    }

                    @Override
                    public void error(String errorMsg) {
                        showTextToast(errorMsg);
                    }
                });
    }

    public void collect() {
        HashMap<String, String> map = new HashMap<>();
        // Adds the collection by posting the question id in a JSON body.
        map.put("questionId",questionId);
        OkHttp.post(Config.collect)
                .add(map).
                add(cApplication.getAuthorization()).
                buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String info) {
                        // Storing the flag on the question lets onPageSelected restore the right
                        // label when the user leaves this page and comes back.
                        lists.get(position).setIcCollect(true);
                        tv_collection.setText("已收藏");
                        tv_collection.setTextColor(getResources().getColor(R.color.mainco));
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection_selected);
                        if (drawable != null) {
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                                    drawable.getIntrinsicHeight());
                        }
                        tv_collection.setCompoundDrawables(drawable,null,null,null);

                    }

                    @Override
                    public void error(String errorMsg) {
                        // On failure, the flag and the button stay unchanged and only the returned
                        // message is shown.
                        showTextToast(errorMsg);
                    }
                });
    }

}
