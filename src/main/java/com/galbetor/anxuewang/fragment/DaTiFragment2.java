/*
 * Shows one question of a review session without taking input: its type, title, options, correct
 * answer, the user's answer, the analysis and a right-or-wrong image. Like DaTiFragment1, it is
 * built with a position (tag) and the question list, and it inflates its layout once in
 * onCreateView, binds the views and runs initView. initView copies the question's options into
 * options and stamps each option with the question's type and both answers. It then hands that
 * list to the adapter. No listeners are set, so nothing here changes the list.
 */
package com.galbetor.anxuewang.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galbetor.anxuewang.BaseFragment;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.DaTijiexiListView_Adapter;
import com.galbetor.anxuewang.bean.CollectionDetaiBean;
import com.galbetor.anxuewang.view.Mylistview;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线解析
 */
public class DaTiFragment2 extends BaseFragment {
    @BindView(R.id.my_listview)
    Mylistview my_listview;//考试选项列表
    @BindView(R.id.tv_content)
    TextView tv_content;//考试题目
    @BindView(R.id.tv_type)
    TextView tv_type;//考试题类型
    @BindView(R.id.tv_jiexi)
    TextView tv_jiexi;//解析
    @BindView(R.id.tv_daan)
    TextView tv_daan;//正确答案
    @BindView(R.id.rl_daan)
    RelativeLayout rl_daan;//答案
    @BindView(R.id.tv_check)
    TextView tv_check;//确认提交
    @BindView(R.id.ll_my)
    LinearLayout ll_my;//自己选择的答案
    @BindView(R.id.tv_mydaan)
    TextView tv_mydaan;//答案
    @BindView(R.id.img_select)
    ImageView img_select;//对错

    DaTijiexiListView_Adapter datiListView_adapter;
    View view;
    int tag = 0;

    List<CollectionDetaiBean> strings = new ArrayList<>();
    /**
     * Rebuilt from the current question by initView; the adapter is given this list, not the
     * bean's own.
     */
    List<CollectionDetaiBean.QuestionOptionsBean> options = new ArrayList<>();
    CApplication cApplication;
    String questionId;

    public DaTiFragment2(int tag, List<CollectionDetaiBean> strings) {
        super();
        this.tag = tag;
        this.strings = strings;
    }

    /** Used by the system when it restores this page. */
    public DaTiFragment2() {
    }

    /**
     * A page the system restores has no question: it leaves, and the pager shows the host's page
     * for that position once the host has loaded the questions again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (strings.isEmpty()) {
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the view made on the first call, detaching it from its old parent, so initView
        // runs only once per fragment instance.
        if (view != null) {
            ViewGroup p = (ViewGroup) view.getParent();
            if (p != null) {
                p.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_dati2, container, false);
        cApplication = (CApplication) getActivity().getApplication();
        cApplication.setIsShow();
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        initDatas();
        return view;
    }


    @Override
    public void initView() {
        // The answer panels are always shown and the submit button always hidden here, whatever
        // the question type.
        rl_daan.setVisibility(View.VISIBLE);
        ll_my.setVisibility(View.VISIBLE);
        tv_check.setVisibility(View.GONE);
        options.clear();
        // questionOptions is preferred; getOptions() is the fallback when it is null or empty. The
        // fallback list is added only when it is not null.
        if (strings.get(tag).getQuestionOptions() != null &&
                strings.get(tag).getQuestionOptions().size() > 0) {
            options.addAll(strings.get(tag).getQuestionOptions());
        } else if (strings.get(tag).getOptions() != null) {
            options.addAll(strings.get(tag).getOptions());
        }
        // Every option carries the question's type, correct answer and user answer, so the adapter
        // receives both answers with each row.
        for (int i = 0; i < options.size(); i++) {
            options.get(i).setQuestionType(strings.get(tag).getQuestionType());
            options.get(i).setRightAnswer(strings.get(tag).getRightAnswer());
            options.get(i).setUserAnswer(strings.get(tag).getUserAnswer());
        }
        // An unknown or null type leaves tv_type unchanged.
        if (strings.get(tag).getQuestionType() != null) {
            if (strings.get(tag).getQuestionType().equals("single_choice")) {
                tv_type.setText("单选题");
            } else if (strings.get(tag).getQuestionType().equals("judge_que")) {
                tv_type.setText("判断题");
            } else if (strings.get(tag).getQuestionType().equals("multiple_choice")) {
                tv_type.setText("多选题");
            }
        }
        tv_daan.setText(strings.get(tag).getRightAnswer());
        tv_content.setText(strings.get(tag).getQuestionDesc());
        if (strings.get(tag).getQuestionAnalyse() != null) {
            // Seven leading spaces indent the analysis; a null analysis leaves the text the layout
            // gives.
            tv_jiexi.setText("       " + strings.get(tag).getQuestionAnalyse());
        }
        // A null or empty user answer leaves tv_mydaan's text as laid out, though its color and
        // the image are still set below.
        if (strings.get(tag).getUserAnswer() != null &&
                strings.get(tag).getUserAnswer().length() > 0) {
            tv_mydaan.setText(strings.get(tag).getUserAnswer());
        }
        // Only the exact string "1" counts as right, showing the user answer in mainco with
        // zhang_zq; any other value, such as "0", gives red and zhang_cu.
        if (strings.get(tag).getIsAnswerRight().equals("1")) {
            tv_mydaan.setTextColor(getResources().getColor(R.color.mainco));
            img_select.setImageResource(R.mipmap.zhang_zq);
        } else {
            tv_mydaan.setTextColor(getResources().getColor(R.color.red));
            img_select.setImageResource(R.mipmap.zhang_cu);
        }
        //答题选项列表
        datiListView_adapter = new DaTijiexiListView_Adapter(getActivity(), options);
        my_listview.setAdapter(datiListView_adapter);

        // The same transparent four-character prefix as in DaTiFragment1 indents the title by its
        // width.
        SpannableStringBuilder ssb1 = new SpannableStringBuilder("缩进缩进" + tv_content.getText());
        ForegroundColorSpan fcsBlue = new ForegroundColorSpan(Color.TRANSPARENT);
        ssb1.setSpan(fcsBlue, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.setText(ssb1);


    }

    /**
     * No view gets a listener on this page.
     */
    @Override
    public void initEvent() {

    }

    @Override
    public void initDatas() {
    }

}
