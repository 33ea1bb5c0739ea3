/*
 * Runs a timed exam. It reads an exam id and a length in minutes from the launching intent,
 * fetches the questions, and shows one DaTiFragment1 per question in a ViewPager, next to a grid
 * of question numbers that jumps to a page. The fragments and the submit code share one list of
 * question beans, and answers are read back from each option's checked flag. A countdown, started
 * once the questions arrive, updates the clock and the elapsed-seconds count. Submission happens
 * from the submit paths once every question has a choice, from the back paths after a confirm, or
 * without a prompt when time runs out; a successful response opens the record screen and finishes
 * this one.
 */
package com.galbetor.anxuewang.activity;

import android.app.Dialog;
import android.content.Intent;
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
import com.galbetor.anxuewang.adapter.DatiGridView_Adapter;
import com.galbetor.anxuewang.adapter.MyPagerAdapter;
import com.galbetor.anxuewang.bean.QiYeTestBean;
import com.galbetor.anxuewang.dialog.DialogUitl;
import com.galbetor.anxuewang.fragment.DaTiFragment1;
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

public class DaTiActivity extends BaseActivity {
    LinearLayout ll_back;
    ViewPager vpager_four;
    TextView tv_num;
    TextView tv_num1;
    GridView gridview;
    TextView tv_submit;
    TextView tv_time;
    private List<Fragment> listViews = new ArrayList<Fragment>();
    int count = 10;
    MyPagerAdapter adapter;
    /**
     * Index of the page last selected in the pager, written by onPageSelected.
     */
    int position = 0;
    /**
     * Index last passed to setCurrentItem; the handler moves the pager to one past it.
     */
    int page = 1;
    List<QiYeTestBean.QuestionsBean> list = new ArrayList<>();
    DatiGridView_Adapter datiGridView_adapter;
    /**
     * One entry per question, holding its zero-based index as text; it backs the number grid.
     */
    List<String> nums = new ArrayList<>();
    /**
     * Whether the number grid is shown. tv_num1 toggles it, and every page change resets it to
     * hidden.
     */
    boolean isVis = false;

    String examId;

    int timeMinutes = 0;
    /**
     * Seconds elapsed since the timer started. It is recomputed on each tick and sent on submit.
     */
    int useTimeSeconds = 0;
    String startTime;

    /**
     * The no-argument Handler attaches to the looper of the thread that creates the activity,
     * which is the main thread, so the delayed page change runs on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    vpager_four.setCurrentItem(page + 1);
                    break;
            }
        }
    };

    /**
     * The length given here is replaced through setMillisInFuture with the exam length before
     * start is called, so the clock actually runs for timeMinutes.
     */
    CountDownTimerUtil timer = new CountDownTimerUtil(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Elapsed time is the full exam length minus the remaining whole seconds. For a
            // 30-minute exam with 1,790,000 ms left, this gives 1800 - 1790 = 10.
            useTimeSeconds = (int) ((timeMinutes * 60) - millisUntilFinished / 1000);
            String time = Util.secToTime((int) (millisUntilFinished / 1000));
            tv_time.setText(time);
        }

        @Override
        public void onFinish() {
            //提交
            subMit("active", list);
        }
    };

    CApplication cApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        // Binding must come before initView and initEvent, which use the view fields. The
        // questions are requested last, once the adapters exist to receive them.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dati;
    }

    @Override
    public void initView() {
        startTime = Util.getDateTimeToString1();
        Intent intent = getIntent();
        if (intent != null) {
            examId = intent.getStringExtra("examId");
            // timeMinutes stays 0 when the launching intent has no "time" extra.
            timeMinutes = intent.getIntExtra("time", 0);
        }

        // The pager adapter and the grid adapter wrap listViews and nums directly. Filling those
        // lists and then calling notifyDataSetChanged is how the pages and numbers appear.
        adapter = new MyPagerAdapter(getSupportFragmentManager(), listViews);
        vpager_four.setAdapter(adapter);
        //默认显示第一页
        vpager_four.setCurrentItem(0);

        datiGridView_adapter = new DatiGridView_Adapter(this, nums);
        gridview.setAdapter(datiGridView_adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                vpager_four.setCurrentItem(i);
            }
        });
    }

    /**
     * Records i and, 200 ms later through mHandler, moves the pager to item i + 1. At the last
     * index or beyond, it collects each unchecked question's 1-based number and stops with a
     * toast: unanswered indexes 1 and 3 build "2,4," and show "2,4". Only when all questions are
     * checked does it ask for confirmation and submit. The delayed move is queued before this
     * check, so it happens in every case.
     */
    public void setCurrentItem(int i) {
        page = i;
        mHandler.sendEmptyMessageDelayed(1, 200);
        if (i >= list.size() - 1) {
            //判断是否全部选择
            StringBuffer str_not = new StringBuffer();
            for (int j = 0; j < list.size(); j++) {
                if (!list.get(j).isCheck()) {
                    str_not.append(j + 1 + ",");
                }
            }
            if (str_not.length() > 0) {
                String str = str_not.substring(0, str_not.length() - 1);
                showTextToast("第【" + str + "】未选择");
                return;
            }
            DialogUitl.showSimpleDialog(DaTiActivity.this, "提交答案", "确认提交吗？", true, new DialogUitl.SimpleCallback() {
                @Override
                public void onConfirmClick(Dialog dialog, String content) {
                    //提交
                    subMit("active", list);
                }
            });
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
        getCompanyClass();
    }

    /**
     * Requests the exam by appending examId to the exam path and adding the stored authorization;
     * the parameter map is empty.
     */
    public void getCompanyClass() {
        Map<String, String> map = new HashMap<>();
        OkHttp.get(Config.exam + "/" + examId)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {
                        QiYeTestBean testBean = new Gson().fromJson(result, QiYeTestBean.class);
                        if (testBean != null && testBean.getQuestions() != null) {
                            // list is replaced, but nums and listViews are only appended to, which
                            // matches the single call from initDatas.
                            list.clear();
                            list.addAll(testBean.getQuestions());
                            tv_num1.setText("1/" + list.size());
                            for (int i = 0; i < list.size(); i++) {
                                nums.add(i + "");
                                // Each fragment receives its index and the shared list, the same
                                // list object that subMit later reads checked flags from.
                                listViews.add(new DaTiFragment1(i, list));
                            }
                            // Minutes are converted to milliseconds here, so 30 minutes gives
                            // 1,800,000. The timer starts only when questions were parsed, so a
                            // failed load leaves the clock stopped.
                            timer.setMillisInFuture(timeMinutes * 60 * 1000);
                            timer.start();

                            datiGridView_adapter.notifyDataSetChanged();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(String showMsg) {
                        showTextToast(showMsg);
                    }
                });
    }

    /**
     * Handles the submit button, the counter that toggles the number grid, and the back area.
     * Submit repeats the completeness check from setCurrentItem and confirms before sending. Back
     * only asks for confirmation and then submits whatever is selected.
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View view) {
            switch (view.getId()) {
                case R.id.tv_submit:
                    //判断是否全部选择
                    StringBuffer str_not = new StringBuffer();
                    for (int j = 0; j < list.size(); j++) {
                        if (!list.get(j).isCheck()) {
                            str_not.append(j + 1 + ",");
                        }
                    }
                    if (str_not.length() > 0) {
                        String str = str_not.substring(0, str_not.length() - 1);
                        showTextToast("第【" + str + "】未选择");
                        return;
                    }
                    DialogUitl.showSimpleDialog(DaTiActivity.this, "提交答案", "确认提交吗？", true, new DialogUitl.SimpleCallback() {
                        @Override
                        public void onConfirmClick(Dialog dialog, String content) {
                            //提交
                            subMit("active", list);
                        }
                    });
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
                case R.id.ll_back:
                    DialogUitl.showSimpleDialog(DaTiActivity.this, "提示", "您的考试尚未提交，继续返回将导致直接交卷，是否确认交卷？", true, new DialogUitl.SimpleCallback() {
                        @Override
                        public void onConfirmClick(Dialog dialog, String content) {
                            //提交
                            subMit("active", list);
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Builds one JSON post from two parts. The first is a list with one entry per question,
     * holding its id and answer. The second is a map with the exam id, the used seconds and the
     * submit type. Used seconds is sent one above the counted value, so 10 counted seconds go out
     * as "11".
     */
    public void subMit(String subType, List<QiYeTestBean.QuestionsBean> list) {
        Map<String, Object> map = new HashMap<>();
        map.put("examId", examId);
        map.put("usedSeconds", useTimeSeconds + 1 + "");
        map.put("subType", subType);
        List<Map> mapList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> map1 = new HashMap<>();
            map1.put("queId", list.get(i).getId() + "");
            // The answer lists the idFlag of each checked option, with a comma after every flag,
            // so two checked options give two flags each followed by a comma. With no option
            // checked, the answer is an empty string.
            StringBuffer buffer = new StringBuffer();
            for (int j = 0; j < list.get(i).getOptions().size(); j++) {
                if (list.get(i).getOptions().get(j).isCheck()) {
                    buffer.append(list.get(i).getOptions().get(j).getIdFlag() + ",");
                }
            }
            if (buffer.length() > 0) {
                map1.put("answer", buffer.toString());
            } else {
                map1.put("answer", "");
            }
            mapList.add(map1);
        }

        OkHttp.post(Config.examsubmit).add1(mapList).add3(map)
                .add(cApplication.getAuthorization())
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {
                        // On success, the response's userExamId and the used time formatted from
                        // useTimeSeconds are passed to the record screen, and this activity
                        // finishes. If the response lacks that key, the exception is only printed
                        // and the user stays on this screen.
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String id = jsonObject.getString("userExamId");
                            startActivity(new Intent(DaTiActivity.this, QiYeTestRecordActivity.class)
                                    .putExtra("id", id)
                                    .putExtra("time", Util.secToTime(useTimeSeconds)));
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void error(String showMsg) {
                        showTextToast(showMsg);
                    }
                });
    }

    // 设置监听器
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int selected) {
            System.out.println("================" + selected);
            position = selected;
            // The counter shows the 1-based page, so selecting index 2 of 10 questions reads
            // "3/10". The number grid is hidden on every page change.
            tv_num1.setText((position + 1) + "/" + list.size());
            isVis = false;
            gridview.setVisibility(View.GONE);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes back whether or not the user confirms, so pressing back
            // never closes the screen directly; leaving this way goes through the confirmed
            // submit.
            case KeyEvent.KEYCODE_BACK:
                DialogUitl.showSimpleDialog(DaTiActivity.this, "提示", "您的考试尚未提交，继续返回将导致直接交卷，是否确认交卷？", true, new DialogUitl.SimpleCallback() {
                    @Override
                    public void onConfirmClick(Dialog dialog, String content) {
                        //提交
                        subMit("active", list);
                    }
                });
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from writing to the destroyed views and keeps onFinish from
        // submitting after the screen is gone.
        timer.cancel();
    }
}
