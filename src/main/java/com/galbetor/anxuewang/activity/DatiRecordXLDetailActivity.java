/*
 * Shows the result of a test whose full data arrives as JSON in the launching intent, with no
 * network request. initView parses that JSON into bean and stores the raw string on the
 * application object. getInfo, run from initDatas, then writes the score, the total and the
 * progress, and rebuilds the beans list that the grid adapter shares, marking each question right
 * or wrong. A grid cell or the explanation button opens DaTiXLJIexiActivity, and the back view
 * finishes the screen.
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
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.DatiXLRecordGridView_Adapter;
import com.galbetor.anxuewang.bean.QiYeTestNewBean;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.Mygridview;
import com.galbetor.anxuewang.view.SportProgressView;

import java.util.ArrayList;
import java.util.List;

public class DatiRecordXLDetailActivity extends BaseActivity {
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

    /**
     * Holds the beans list itself, so getInfo updates the grid by refilling beans and then
     * notifying.
     */
    DatiXLRecordGridView_Adapter datiRecordGridView_adapter;


    /**
     * nums keeps the exam score as text once getInfo has run.
     */
    String id, nums;

    List<QiYeTestNewBean.QuesBean> beans = new ArrayList<>();

    /**
     * Parsed in initView and read by getInfo. It stays null when the intent has no id extra, and
     * then getInfo does nothing.
     */
    QiYeTestNewBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        // Binding has to come before initView, which uses ll_bg1 and my_listview at once.
        ButterKnife.bind(this);
        initView();
        initEvent();
        // initDatas must follow initView, because getInfo reads the bean that initView parses.
        initDatas();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_datirecorddetail;
    }

    @Override
    public void initView() {
        // Drawable alpha runs from 0 to 255, so 70 leaves the background about 27% opaque. The
        // ll_bg1 view needs a background in the layout, because getBackground returns null without
        // one.
        ll_bg1.getBackground().setAlpha(70);
        datiRecordGridView_adapter = new DatiXLRecordGridView_Adapter(DatiRecordXLDetailActivity.this, beans);
        my_listview.setAdapter(datiRecordGridView_adapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DatiRecordXLDetailActivity.this, DaTiXLJIexiActivity.class);
                // Only the cell position is sent, as a string, so the fourth cell sends "3".
                intent.putExtra("position", position + "");
                startActivity(intent);
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            // the "id" extra carries the whole test result as JSON
            id = intent.getStringExtra("id");
            if (id != null) {
                bean = new Gson().fromJson(id, QiYeTestNewBean.class);
            }

            // The raw string is passed to setXLTest even when it is null.
            cApplication.setXLTest(id);
        }
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        img_jubao1.setOnClickListener(listener);
        tv_share.setOnClickListener(listener);
        // img_jubao1 and tv_share get this listener too, but the switch has no case for them, so
        // their clicks do nothing.
        tv_jiexi.setOnClickListener(listener);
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
                    // Unlike a grid tap, this intent carries no extras.
                    Intent intent = new Intent(DatiRecordXLDetailActivity.this, DaTiXLJIexiActivity.class);
                    startActivity(intent);
                    break;

                default:
                    break;
            }
        }
    };


    public void getInfo() {
        if (bean != null) {
            nums = bean.getExamScore() + "";
            tv_num.setText(bean.getExamScore() + "");
            // The slash belongs to tv_totleNum, so a score of 8 out of 10 shows "8" and "/10". The
            // progress view then gets a max of 100 and a progress of 80.
            tv_totleNum.setText("/" + bean.getTotalScore());
            sportview.setMaxProgress(bean.getTotalScore() * 10f);
            sportview.setProgress(bean.getExamScore() * 10);

            // Clearing first means that a repeat call rebuilds the list instead of appending to
            // it.
            beans.clear();
            for (int i = 0; i < bean.getQues().size(); i++) {
                // Each new entry keeps only the user's answer and the verdict, so nothing else
                // from the parsed question reaches the adapter through this loop.
                QiYeTestNewBean.QuesBean quesBean = new QiYeTestNewBean.QuesBean();
                quesBean.setUserAnswer(bean.getQues().get(i).getUserAnswer());
                // A plain case-sensitive String.equals decides the verdict. A right answer of A
                // with a user answer of A gives 1, while a user answer of a or B gives 0.
                if (bean.getQues().get(i).getRightAnswer().equals(bean.getQues().get(i).getUserAnswer())) {
                    quesBean.setIsAnswerRight(1);
                } else {
                    quesBean.setIsAnswerRight(0);

                }
                beans.add(quesBean);
            }
            // This one notify redraws the grid after the whole list is rebuilt.
            datiRecordGridView_adapter.notifyDataSetChanged();
        }

    }
}
