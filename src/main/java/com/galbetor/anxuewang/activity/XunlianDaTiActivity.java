/*
 * Runs a practice quiz. It reads comma-separated bank ids from the intent and posts them to the
 * test-paper endpoint. From the JSON reply it fills a shared question list and builds one
 * DaTiFragment per question in a ViewPager, plus a grid of question numbers for jumping between
 * them. Page changes update the one-based "n/total" counter and hide the grid, and tapping the
 * counter toggles the grid. A countdown, started only for papers with a time limit, tracks the
 * seconds used. Submitting, from the button or from setCurrentItem on the last question, first
 * reports any unanswered numbers, then confirms in a dialog and hands off to subMit, which scores
 * locally and opens the record detail screen.
 */
package com.galbetor.anxuewang.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import com.galbetor.anxuewang.adapter.DatiGridViewNew_Adapter;
import com.galbetor.anxuewang.adapter.MyPagerAdapter;
import com.galbetor.anxuewang.bean.QiYeTestNewBean;
import com.galbetor.anxuewang.dialog.DialogUitl;
import com.galbetor.anxuewang.fragment.DaTiFragment;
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

public class XunlianDaTiActivity extends BaseActivity {

    CApplication cApplication;
    /**
     * These are the pager's fragments, appended once per question in success; setTextSize casts
     * each entry to DaTiFragment.
     */
    private List<Fragment> listViews = new ArrayList<Fragment>();
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.vpager_four)
    ViewPager vpager_four;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_num1)
    TextView tv_num1;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_time)
    TextView tv_time;
    int count = 10;
    MyPagerAdapter adapter;
    int position = 0;
    /**
     * This is the live question list. Every DaTiFragment gets this same instance, and the
     * unanswered checks read each question's isCheck flag from it.
     */
    List<QiYeTestNewBean.QuesBean> strings = new ArrayList<>();

    /**
     * This holds the exam length from the server, where -1 means unlimited. useTimeSeconds is
     * derived from it on every timer tick.
     */
    int timeMinutes = 0;
   int useTimeSeconds = 0;
    String startTime;
    String ids;

    /**
     * Holds the last index passed to setCurrentItem; the delayed handler message moves the pager
     * to page + 1.
     */
    int page = 0;
    /**
     * Records whether the number grid is showing, so that a tap on the counter can toggle it and a
     * page change can reset it.
     */
    boolean isVis = false;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_xuanliandati;
    }
    /**
     * This is a second list holding the same questions, used only as the grid adapter's data.
     */
    List<QiYeTestNewBean.QuesBean> nums = new ArrayList<>();
    DatiGridViewNew_Adapter datiGridView_adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        // Binding must come before initView and initEvent, because both use the view fields that
        // ButterKnife assigns.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }


    @Override
    public void initView() {
        startTime = Util.getDateTimeToString1();
        // The strings list is still empty here, so this shows "/0" until the paper arrives.
        tv_num1.setText("/"+strings.size());
        // The extra may be absent; getCompanyClass then posts an empty id list.
        ids =this.getIntent().getStringExtra("ids");
        adapter = new MyPagerAdapter(getSupportFragmentManager(), listViews);
        vpager_four.setAdapter(adapter);
        vpager_four.setCurrentItem(0);

        datiGridView_adapter = new DatiGridViewNew_Adapter(this, nums);
        gridview.setAdapter(datiGridView_adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                vpager_four.setCurrentItem(arg2);
            }
        });

    }

    /**
     * Returns the same list instance the activity mutates, not a copy.
     */
    public List<QiYeTestNewBean.QuesBean> getString() {
        return strings;
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
        tv_num.setOnClickListener(listener);
        vpager_four.addOnPageChangeListener(pageChangeListener);
    }

    public void setTextSize(int fontSize) {
        for (int i = 0; i < listViews.size(); i++) {
            ((DaTiFragment) listViews.get(i)).setTextSize(fontSize);
        }
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                vpager_four.setCurrentItem( page + 1);
            }
        }
    };
    /**
     * Records i and schedules a move to the next page. When i is the last index or beyond, it runs
     * the submit check. Example: with 10 questions, i = 9 and questions 3 and 7 unchecked, sb
     * becomes "3,7," and the toast lists 3 and 7.
     */
    public void setCurrentItem(int i) {
        page = i;
        mHandler.sendEmptyMessageDelayed(1, 200);

        if (i >= (strings.size() - 1)) {
            StringBuffer sb = new StringBuffer();
            for (int k = 0; k < strings.size(); k++) {
                if (!strings.get(k).isCheck()) {
                    sb.append((k + 1) + ",");
                }
            }
            if (sb.length() > 0) {
                // The substring drops the trailing comma left by the loop.
                String erroe = "第【" + sb.substring(0, sb.length() - 1) + "】未选择";
                showTextToast(erroe);

            } else {
                DialogUitl.showSimpleDialog(this, "提交答案", "确认提交吗？", true, new DialogUitl.SimpleCallback() {
                    @Override
                    public void onConfirmClick(Dialog dialog, String content) {

                        // The QuesBean objects in strings are the same instances as in
                        // stringBean's question list, because addAll copies references, so answers
                        // recorded through strings reach subMit.
                        subMit("active", stringBean);


                    }
                });

            }
        }
    }
    @Override
    public void initDatas() {
        getCompanyClass();
    }

    /**
     * Ticks once a second. success resets its length to the exam minutes before starting it, and
     * the timer is started only when there is a limit.
     */
    CountDownTimerUtil timer = new CountDownTimerUtil(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Used time is the total minus what remains: for a 30-minute exam with 1,750 s left,
            // 1800 − 1750 = 50 s. The division truncates to whole seconds.
            useTimeSeconds =(int)(timeMinutes * 60-(millisUntilFinished / 1000));
            String se = Util.secToTime((int) (millisUntilFinished / 1000));
            tv_time.setText(se);
        }

        @Override
        public void onFinish() {

        }
    };

  QiYeTestNewBean stringBean;
    public void getCompanyClass() {

        Map<String, Object> map = new HashMap<>();
        List<String> list = new ArrayList<>();
        if (ids != null) {

                // Example: "3,8" becomes the list ["3","8"], which is sent as the request body
                // together with the authorization header value.
                String[] spl = ids.split(",");
                Map<String, Object> map2 = new HashMap<>();
                for (int i = 0; i < spl.length; i++) {
                    list.add(spl[i]);
                }
                map2.put("bankIds", list);

        }
        OkHttp.post(Config.v2testpaper)
                .add2(list)
                .add4(map)
                .add(cApplication.getAuthorization())
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {
                        // If the bean or its question list is null, nothing else happens and the
                        // screen stays empty.
                        QiYeTestNewBean bean = new Gson().fromJson(result, QiYeTestNewBean.class);
                        if (bean != null) {
                            if (bean.getQues() != null) {
                                strings.clear();
                                strings.addAll(bean.getQues());
                                stringBean = bean;
                                // With a non-empty paper, the question-selection screen is closed
                                // if it is still open. With an empty paper, this screen shows a
                                // message and finishes.
                                if (strings.size() > 0) {

                                    if (TikuSelectActivity.instance != null) {
                                        TikuSelectActivity.instance.finish();
                                    }
                                } else {
                                    showTextToast("系统繁忙，请稍后再试");
                                    finish();
                                    return;
                                }
                                tv_num.setText("1" + "/" + strings.size());
                                tv_num1.setText("/" + strings.size());


                                nums.clear();
                                nums.addAll(bean.getQues());

                                for (int i = 0; i < strings.size(); i++) {
                                    // Each fragment gets its own index plus the shared list, so
                                    // answers set in a fragment land on the shared QuesBean
                                    // objects.
                                    listViews.add(new DaTiFragment(i, strings, "2"));
                                }

                                datiGridView_adapter.notifyDataSetChanged();

                                // Integer.parseInt throws if getExamMinutes is null or not a whole
                                // number.
                                timeMinutes = Integer.parseInt(bean.getExamMinutes());

                                if (timeMinutes != -1) {
                                    // Minutes are converted to milliseconds, so 30 minutes becomes
                                    // 1,800,000 ms.
                                    timer.setMillisInFuture(timeMinutes * 60 * 1000);
                                    timer.start();
                                } else {

                                    // With no limit the timer never starts, so useTimeSeconds
                                    // stays 0 when submitting.
                                    tv_time.setText("不限时");

                                }

                                if(bean.getStartDate()!=null){
                                    // A start date from the server replaces the local time
                                    // captured in initView.
                                    startTime = bean.getStartDate();
                                }
                                // The pager is refreshed only after every fragment has been
                                // appended.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                        finish();
                    }
                });
    }


    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            System.out.println("================" + i);
            // The grid is refreshed so that its cells reflect answers given on the page just left.
            datiGridView_adapter.notifyDataSetChanged();
            position = i;
            tv_num.setText((position + 1) + "" + "/" + strings.size());
            isVis = false;
            gridview.setVisibility(View.GONE);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_num:
                    if (!isVis) {
                        isVis = true;
                        gridview.setVisibility(View.VISIBLE);
                    } else {
                        isVis = false;
                        gridview.setVisibility(View.GONE);
                    }

                    break;
                // This is the same unanswered check as in setCurrentItem. Submission proceeds only
                // when every question's isCheck is true.
                case R.id.tv_submit:
                    StringBuffer sb = new StringBuffer();
                    for (int k = 0; k < strings.size(); k++) {
                        if (!strings.get(k).isCheck()) {
                            sb.append((k + 1) + ",");
                        }
                    }
                    if (sb.length() > 0) {
                        String erroe = "第【" + sb.substring(0, sb.length() - 1) + "】未选择";
                        showTextToast(erroe);

                    } else {
                        DialogUitl.showSimpleDialog(XunlianDaTiActivity.this, "提交答案", "确认提交吗？", true, new DialogUitl.SimpleCallback() {
                            @Override
                            public void onConfirmClick(Dialog dialog, String content) {

                                subMit("active",stringBean);


                            }
                        });

                    }
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating tv_time after the activity is destroyed.
        timer.cancel();
    }

    /**
     * The parameter strings shadows the field and is the whole paper bean. A question scores when
     * its right answer equals the user's answer; the total sums every queScore. Example: three
     * 2-point questions with two correct give total 6 and score 4.
     */
    public void subMit(String title, QiYeTestNewBean strings) {

        strings.setStartDate(startTime);
        strings.setUseTimeSeconds(useTimeSeconds);

        int score = 0;
        int Fscore = 0;
        for (int i = 0; i < strings.getQues().size(); i++) {
            if (strings.getQues().get(i).getRightAnswer().equals(strings.getQues().get(i).getUserAnswer())) {
                score = score + strings.getQues().get(i).getQueScore();
            }
            Fscore = Fscore + strings.getQues().get(i).getQueScore();
        }

        strings.setSubTime(Util.getDateTimeToString1());
        strings.setTotalScore(Fscore);
        strings.setExamScore(score);

        // The scored paper travels as JSON in the "id" extra with type "day", and the quiz screen
        // then finishes.
        String s = new Gson().toJson(strings);
        startActivity(new Intent(this, DatiRecordXLDetailActivity.class)
                .putExtra("id", s)
                .putExtra("type", "day"));
        finish();

    }

}
