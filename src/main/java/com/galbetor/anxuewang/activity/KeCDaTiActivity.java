/*
 * Runs a timed quiz: it fetches an exam's questions by id, shows one fragment per question in a
 * ViewPager, and offers a number grid for jumping straight to a question. The question beans in
 * list are shared with every fragment, and submission reads their check flags to find unanswered
 * questions and chosen options. A countdown starts once the questions arrive, shows the remaining
 * time and records time used. Three paths can submit: the submit button, reaching the last
 * question with everything answered, and the timer running out; isSubmitting lets only one request
 * go out at a time. On success it opens the record detail screen with the returned id and closes.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.DatiGridView_Adapter;
import com.galbetor.anxuewang.adapter.MyPagerAdapter;
import com.galbetor.anxuewang.bean.KeCDaTiBean;
import com.galbetor.anxuewang.fragment.DaTiFragment3;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.CountDownTimerUtil;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KeCDaTiActivity extends BaseActivity{

    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @BindView(R.id.vpager_four)
    ViewPager vpager_four;
    MyPagerAdapter adapter;
    private List<Fragment> listViews = new ArrayList<>();

    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.tv_num1)
    TextView tv_num1;
    @BindView(R.id.gridview)
    GridView gridview;
    DatiGridView_Adapter datiGridView_adapter;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.tv_time)
    TextView tv_time;

    int count = 10;
    /**
     * Index of the page currently shown, updated each time the pager selects a page.
     */
    int position = 0;
    /**
     * Last value passed to setCurrentItem; the delayed message moves the pager to page + 1.
     */
    int page = 1;
    List<KeCDaTiBean.InfoBean.ClassQuestionsBean> list = new ArrayList<>();
    /**
     * Grid labels, one per question, holding the zero-based index as text, added in the same order
     * as the fragments.
     */
    List<String> nums = new ArrayList<>();
    CApplication cApplication;
    /**
     * Tracks whether the question grid is currently shown; toggled by tapping the counter.
     */
    boolean isVis = false;
    String geturl, posturl, startTime;
    String examId;
    String type;
    /**
     * Seconds spent so far, recomputed on every timer tick and sent with the submission.
     */
    int useTimeSeconds = 0;
    int timeMinutes = 0;
    /**
     * Set when a submission starts and cleared only on a request error, so repeated triggers send
     * one request.
     */
    boolean isSubmitting = false;

    //延时翻到下一题
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Guards the last question: with 5 questions and page 3 it moves to 4, but with
                // page 4 the index 5 is not below 5 so nothing moves.
                if (page + 1 < listViews.size()) {
                    vpager_four.setCurrentItem(page + 1);
                }
            }
        }
    };



    //设置一个监听器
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
                case R.id.tv_submit:
                    //设置提交事件
                    StringBuffer buffer = new StringBuffer();
                    // Collects the one-based numbers of questions whose check flag is false.
                    for (int i = 0; i < list.size(); i++) {
                        if (!list.get(i).isCheck()) {
                            buffer.append((i + 1) + ",");
                        }
                    }
                    if (buffer.length() > 0) {
                        // Drops the trailing comma: questions 2 and 5 unanswered give "2,5," and
                        // the toast shows 第【2,5】未选择.
                        String a = buffer.substring(0, buffer.length() - 1);
                        showTextToast("第【" + a + "】未选择");
                    } else {
                        //否则都选择了，那么走一波提交事件
                        subMit("active", list);
                    }
                    break;

            }
        }
    };

    //设置一个监听器，主要是用于监听左右滑动
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        //滑动过程中会走的事件
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            System.out.println("================" + position);

            // Stores the selected index so the counter and later logic see the current question.
            KeCDaTiActivity.this.position = position;
            // Shows a one-based counter, e.g. index 2 of 10 questions reads "3/10".
            tv_num1.setText((KeCDaTiActivity.this.position + 1) + "/" + list.size());
        }

        //滑动状态的时候会走的事件
        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dati;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        // Views must be bound before initView and initEvent, which use them; initDatas runs last
        // because its request uses geturl set in initView.
        ButterKnife.bind(this);

        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        //先获取当前系统时间
        startTime = Util.getDateTimeToString1();

        Intent intent = getIntent();
        if (intent != null) {
            examId = intent.getStringExtra("examId");
            //1 表示节测 其他 表示课测
            type = intent.getStringExtra("type");
            // Type "1" selects the section-exam endpoints and any other value, including null,
            // selects the course-exam endpoints; without an intent both URLs stay null.
            if (type != null && type.equals("1")) {
                geturl = Config.sectionExam;
                posturl = Config.sectionExamsubmit;
            } else {
                geturl = Config.courseExam;
                posturl = Config.courseExamsubmit;
            }
        }

        // The pager adapter wraps listViews, which is empty here and filled once the questions
        // load.
        adapter = new MyPagerAdapter(getSupportFragmentManager(), listViews);
        vpager_four.setAdapter(adapter);
        vpager_four.setCurrentItem(0);//默认显示第一题

        datiGridView_adapter = new DatiGridView_Adapter(this, nums);
        gridview.setAdapter(datiGridView_adapter);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置点击事件
                vpager_four.setCurrentItem(position);
            }
        });
    }

    //设置当前页
    public void setCurrentItem(int page) {

        this.page = page;

        mHandler.sendEmptyMessageDelayed(1, 200);

        if (page >= (list.size() - 1)) {
            //已到最后一题，检查是否还有没选的题
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isCheck()) {
                    buffer.append((i + 1) + ",");
                }
            }
            if (buffer.length() > 0) {
                String a = buffer.substring(0, buffer.length() - 1);
                showTextToast("第【" + a + "】未选择");
            } else {
                //否则都选择了，那么走一波提交事件
                subMit("active", list);

            }
        }
    }


    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);

        vpager_four.addOnPageChangeListener(pageChangeListener);
        tv_submit.setOnClickListener(listener);
        tv_num1.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        //请求考测测试题
        getCompanyClass();
    }

    public void getCompanyClass() {
        Map<String, String> params = new HashMap<String, String>();
        // Requests the questions with a GET to geturl followed by "/" and examId, sending the
        // application's authorization.
        OkHttp.get(geturl + "/" + examId).add(params).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                KeCDaTiBean bean = new Gson().fromJson(data, KeCDaTiBean.class);

                // If the response lacks info or its question list, nothing is shown and the timer
                // never starts.
                if (bean != null && bean.getInfo() != null && bean.getInfo().getClassQuestions() != null) {
                    //然后将题目加入到数据源中去
                    list.clear();
                    list.addAll(bean.getInfo().getClassQuestions());
                    //还有一个是展示在前台
                    tv_num1.setText("1" + "/" + list.size());

                    //开始遍历
                    for (int i = 0; i < list.size(); i++) {
                        nums.add("" + i);
                        // Each fragment gets its index and the same list object, so the answer
                        // state the submit code checks lives in those shared beans.
                        DaTiFragment3 fragment = new DaTiFragment3(i, list);
                        listViews.add(fragment);
                    }

                    title = bean.getTitle();
                    examRuleId = bean.getRuleId() + "";
                    //有可能就是没有的
                    resourceId = bean.getResourceId();
                    sectionId = bean.getSectionId();

                    //答题时长
                    timeMinutes = bean.getInfo().getTimeMinutes();

                    //设置倒计时
                    timer.setMillisInFuture(timeMinutes * 60 * 1000);
                    timer.start();


                    // Both the grid and the pager must be told their backing lists grew, or they
                    // keep showing nothing.
                    datiGridView_adapter.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
            }
        });
    }

    String title, examRuleId, resourceId, sectionId;

    /**
     * Ticks once a second; the one-minute length given here is set again from the exam's time
     * before start is called.
     */
    CountDownTimerUtil timer = new CountDownTimerUtil(1 * 60 * 1000, 1 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

            // Elapsed seconds are total minus remaining: with 30 minutes and 1,795,400 ms left,
            // 1800 - 1795 = 5 seconds used.
            useTimeSeconds = (int) (timeMinutes * 60 - millisUntilFinished / 1000);
            //设置显示的时间
            String time = Util.secToTime((int) (millisUntilFinished / 1000));
            tv_time.setText(time);
        }

        @Override
        public void onFinish() {
            //走到这里说明时间到了
            //那么就走一波提交事件
            subMit("active", list);

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁的时候，把定时器停止
        timer.cancel();
    }

    //然后就是提交事件
    public void subMit(String subType, List<KeCDaTiBean.InfoBean.ClassQuestionsBean> list) {
        // The button, the last-question check and time out can all call this; only the first call
        // while none is pending proceeds.
        if (isSubmitting) {
            return;
        }
        isSubmitting = true;
        Map<String, Object> params = new HashMap<>();
        params.put("startTime", startTime);
        params.put("useTimeSeconds", useTimeSeconds + "");
        params.put("subType", subType);
        params.put("title", title);
        params.put("examRuleId", examRuleId);
        if (resourceId != null) {
            params.put("resourceId", resourceId);
        }
        params.put("sectionId", sectionId);

        List<Map> list1 = new ArrayList<>();
        //然后就是穿list
        for (int i = 0; i < list.size(); i++) {
            Map<String, String> params2 = new HashMap<String, String>();
            params2.put("questionId", list.get(i).getId() + "");
            //拼接已选选项
            StringBuffer buffer = new StringBuffer();
            // Joins the idFlag of every checked option with commas, so options with idFlag x and z
            // checked give "x,z".
            for (int y = 0; y < list.get(i).getQuestionOptions().size(); y++) {
                if (list.get(i).getQuestionOptions().get(y).isCheck()) {
                    buffer.append(list.get(i).getQuestionOptions().get(y).getIdFlag() + ",");
                }
            }
            if (buffer.length() > 0) {
                String a = buffer.substring(0, buffer.length() - 1);
                params2.put("userAnswer", a);
            } else {
                // A question with no checked option is still sent, with an empty answer.
                params2.put("userAnswer", "");
            }
            list1.add(params2);
        }

        // Both the per-question list and the exam fields go into one JSON body, with the
        // authorization added.
        OkHttp.post(posturl).add1(list1).add1(params).add(cApplication.getAuthorization()).buildByJson(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    //然后开始跳转

                    String id = jsonObject.getString("id");
                    startActivity(new Intent(KeCDaTiActivity.this, DatiRecordDetailActivity.class).putExtra("id", id));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String msg) {
                // Clears the flag so the user can try submitting again after a failed request.
                isSubmitting = false;
                showTextToast(msg);
            }
        });
    }

}
