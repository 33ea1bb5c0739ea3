/*
 * Shows the report for one finished exam. initView builds the question grid over the shared beans
 * list and reads the exam id and type from the launching intent. initEvent attaches one click
 * listener to the header and action views, and initDatas fetches the report for that id and fills
 * the score texts, the progress view and the grid. onCreate runs these steps in that order after
 * binding the views, so the id is known before the request is built. A grid cell or the
 * explanation button opens DaTiJIexiNewActivity for the same exam, and the history button opens a
 * Flutter page with the base url and the user's token.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.DatiRecordNewGridView_Adapter;
import com.galbetor.anxuewang.bean.TestRecordNewBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.utils.Util;
import com.galbetor.anxuewang.view.Mygridview;
import com.galbetor.anxuewang.view.SportProgressView;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatiRecordDetailNewActivity extends BaseActivity {
    /**
     * Cast from getApplication once in onCreate. It supplies the authorization value for the
     * report request and the token for the history page.
     */
    CApplication cApplication;

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.my_listview)
    Mygridview my_listview;
    @BindView(R.id.ll_bg1)
    LinearLayout ll_bg1;
    @BindView(R.id.img_jubao1)
    ImageView img_jubao1;
    @BindView(R.id.sportview)
    SportProgressView sportview;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_totleNum)
    TextView tv_totleNum;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_jiexi)
    TextView tv_jiexi;
    @BindView(R.id.tv_history)
    TextView tv_history;
    @BindView(R.id.tv_titlenum)
    TextView tv_titlenum;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_totlestore)
    TextView tv_totlestore;
    @BindView(R.id.ll_jibai)
    LinearLayout ll_jibai;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    /**
     * Built over the beans list itself, so the grid is updated by adding to beans and then calling
     * notifyDataSetChanged.
     */
    DatiRecordNewGridView_Adapter datiRecordGridView_adapter;


    /**
     * id is the exam id taken from the intent; it goes into the report url and to the explanation
     * screen. nums holds the exam score as text once the report arrives.
     */
    String id, nums;

    List<TestRecordNewBean.QueListBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        // Binding has to come before initView, which dereferences these fields right away.
        ButterKnife.bind(this);
        initView();
        initEvent();
        // initDatas runs last because getInfo builds its url from id, which initView sets.
        initDatas();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_datirecorddetailnew;
    }

    @Override
    public void initView() {
        tv_title.setText("考试报告");
        tv_tip.setText("每日答题");
        datiRecordGridView_adapter = new DatiRecordNewGridView_Adapter(DatiRecordDetailNewActivity.this, beans);
        my_listview.setAdapter(datiRecordGridView_adapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DatiRecordDetailNewActivity.this, DaTiJIexiNewActivity.class);
                // The position is sent as a string, so the fourth cell sends "3", along with the
                // exam id. The receiving screen must read both extras as strings.
                intent.putExtra("position", position + "");
                intent.putExtra("examId", DatiRecordDetailNewActivity.this.id);
                startActivity(intent);
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            String type = intent.getStringExtra("type");
            // Only the exact type "day" hides these four views. A missing type or any other value
            // keeps the full layout.
            if (type != null && type.equals("day")) {
                ll_jibai.setVisibility(View.GONE);
                tv_titlenum.setVisibility(View.GONE);
                ll_bg1.setVisibility(View.GONE);
                tv_history.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initEvent() {
        // img_jubao1 and tv_share share this listener, but the switch has no case for their ids,
        // so their clicks end in default and do nothing.
        ll_back.setOnClickListener(listener);
        img_jubao1.setOnClickListener(listener);
        tv_share.setOnClickListener(listener);
        tv_jiexi.setOnClickListener(listener);
        tv_history.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        getInfo();
    }

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_jiexi:
                    Intent intent = new Intent(DatiRecordDetailNewActivity.this, DaTiJIexiNewActivity.class);
                    intent.putExtra("examId", DatiRecordDetailNewActivity.this.id);

                    startActivity(intent);
                    break;
                case R.id.tv_history: {

                    Map<String, Object> params = new HashMap<>();
                    // The Flutter page receives the API base url and the current token through
                    // urlParams.
                    params.put("url", Config.url);
                    params.put("token", cApplication.getAuthorization());
                    // The opaque background and destroyEngineWithActivity(false) keep the cached
                    // Flutter engine alive after FlutterBstActivity closes. The page to show is
                    // chosen by the name historytestPage.
                    Intent intent1 = new FlutterBoostActivity.CachedEngineIntentBuilder(
                            FlutterBstActivity.class)
                            .backgroundMode(
                                    FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                            .destroyEngineWithActivity(false)
                            .url("historytestPage")
                            .urlParams(params)
                            .build(DatiRecordDetailNewActivity.this);
                    startActivity(intent1);
                }

                break;
                default:
                    break;
            }
        }
    };


    public void getInfo() {
        Map<String, String> maps = new HashMap<>();
        // Requests Config.report with "/" and the id appended, so an id of 42 adds "/42". The
        // empty map adds no parameters, and the authorization value is attached to the request.
        OkHttp.get(Config.report + "/" + id).add(maps).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String s) {
                TestRecordNewBean bean = new Gson().fromJson(s, TestRecordNewBean.class);
                // If Gson yields null for the response, every view keeps what initView set.
                if (bean != null) {
                    if (bean.getTitle() != null) {
                        // The server title replaces the default tip text only when it is present.
                        tv_tip.setText(bean.getTitle());
                    }
                    nums = bean.getExamScore() + "";
                    tv_num.setText(bean.getDefeatRateStr() + "");
                    tv_totleNum.setText(bean.getExamScore() + "");
                    tv_1.setText(bean.getTotalScore() + "");
                    // tv_1 shows the total on its own and tv_totlestore shows it after a slash, so
                    // a total of 100 gives "100" and "/100".
                    tv_totlestore.setText("/" + bean.getTotalScore());
                    tv_2.setText(bean.getAvg() + "");
                    tv_3.setText(bean.getTotalAnswer() + "");
                    // Util.secToTime1 formats the elapsed seconds, and the trailing + "" turns its
                    // result into a String for setText.
                    tv_content.setText(Util.secToTime1(bean.getUseTimeSeconds()) + "");
                    if (bean.getSubTime() != null) {
                        tv_time.setText(bean.getSubTime());

                    }
                    if (bean.getNum() != null) {
                        // A num of 5 reads 第5位完成答题. When num is null, tv_titlenum keeps its layout
                        // text.
                        tv_titlenum.setText("第" + bean.getNum() + "位完成答题");

                    }
                    // Both bounds are scaled by ten, so a total of 100 and a score of 85 give a
                    // max of 1000 and a progress of 850. The fill ratio stays score divided by
                    // total.
                    sportview.setMaxProgress(bean.getTotalScore() * 10f);
                    sportview.setProgress(bean.getExamScore() * 10);
                    // Questions are appended to the list the adapter already holds. A null or
                    // empty list adds nothing, but the notify below still runs.
                    if (bean.getQueList() != null && bean.getQueList().size() > 0) {
                        beans.addAll(bean.getQueList());

                    }
                    datiRecordGridView_adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void error(String s) {
                // A failed request only shows the message as a toast, and the views keep their
                // initial values.
                showTextToast(s);
            }
        });
    }
}
