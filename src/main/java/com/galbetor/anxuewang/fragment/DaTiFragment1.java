/*
 * Shows one question of an answering session and records the user's choices on the shared question
 * list. The host builds the page with a position (tag) and the question list. onCreateView
 * inflates the layout once, binds the views, then runs initView and initEvent. initView fills the
 * type label and title and attaches the option adapter. A tap on an option changes the check flags
 * of that question's options and of the question itself. For single-choice and judge questions the
 * tap calls setCurrentItem(tag) on the host DaTiActivity; for multiple choice the submit button
 * makes that call.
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
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galbetor.anxuewang.BaseFragment;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.DaTiActivity;
import com.galbetor.anxuewang.adapter.TestListView_Adapter1;
import com.galbetor.anxuewang.bean.QiYeTestBean;
import com.galbetor.anxuewang.view.Mylistview;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线答题
 */
public class DaTiFragment1 extends BaseFragment {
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
    TextView tv_mydaan;//自己的答案

    TestListView_Adapter1 datiListView_adapter;
    View view;
    /**
     * Index of this page's question in strings; every lookup goes through strings.get(tag), so it
     * must be a valid index into the list.
     */
    int tag = 0;

    /**
     * The constructor stores the caller's list itself, so the check flags set here are seen by
     * anything else holding that list.
     */
    List<QiYeTestBean.QuestionsBean> strings = new ArrayList<>();
    CApplication cApplication;
    String questionId;

    public DaTiFragment1(int tag, List<QiYeTestBean.QuestionsBean> strings) {
        super();
        this.tag = tag;
        this.strings = strings;
    }

    /** Used by the system when it restores this page. */
    public DaTiFragment1() {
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
        // The inflated view is kept for the fragment's lifetime. When onCreateView runs again, the
        // view is detached from its previous parent and returned as is, so binding, initView and
        // the listeners are not run a second time.
        if (view != null) {
            ViewGroup p = (ViewGroup) view.getParent();
            if (p != null) {
                p.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_dati, container, false);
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
        // Every option is stamped with its question's type before the adapter receives the list.
        for (int i = 0; i < strings.get(tag).getOptions().size(); i++) {
            strings.get(tag).getOptions().get(i).setQueType(strings.get(tag).getQueType());
        }
        // An unknown or null type leaves tv_type as the layout has it; only multiple choice
        // reveals the submit button.
        if (strings.get(tag).getQueType() != null) {
            if (strings.get(tag).getQueType().equals("single_choice")) {
                tv_type.setText("单选题");
            } else if (strings.get(tag).getQueType().equals("judge_que")) {
                tv_type.setText("判断题");
            } else if (strings.get(tag).getQueType().equals("multiple_choice")) {
                tv_type.setText("多选题");
                tv_check.setVisibility(View.VISIBLE);
            }
        }
        tv_content.setText(strings.get(tag).getQueTitle());
        datiListView_adapter = new TestListView_Adapter1(getActivity(), strings.get(tag).getOptions());
        my_listview.setAdapter(datiListView_adapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                QiYeTestBean.QuestionsBean bean = strings.get(tag);
                // The type is compared from the constant side, so a question with no type
                // matches no branch, as above.
                if ("single_choice".equals(bean.getQueType())) {
                    //如果是单选题目
                    for (int i = 0; i < strings.get(tag).getOptions().size(); i++) {
                        // Clearing every option before checking the tapped one keeps exactly one
                        // checked; e.g. with B checked, tapping C clears A, B and C, then checks
                        // C.
                        strings.get(tag).getOptions().get(i).setCheck(false);
                    }
                    bean.getOptions().get(position).setCheck(true);

                    bean.setCheck(true);
                    ((DaTiActivity) getActivity()).setCurrentItem(tag);

                } else if ("judge_que".equals(bean.getQueType())) {
                    //如果是判断题目
                    for (int i = 0; i < strings.get(tag).getOptions().size(); i++) {
                        strings.get(tag).getOptions().get(i).setCheck(false);
                    }
                    bean.getOptions().get(position).setCheck(true);
                    bean.setCheck(true);
                    ((DaTiActivity) getActivity()).setCurrentItem(tag);

                } else if ("multiple_choice".equals(bean.getQueType())) {
                    //如果是多选题
                    if (bean.getOptions().get(position).isCheck()) {
                        // Multiple choice toggles only the tapped option and leaves the others as
                        // they are.
                        bean.getOptions().get(position).setCheck(false);
                    } else {
                        bean.getOptions().get(position).setCheck(true);
                    }

                    int num = 0;
                    for (int i = 0; i < bean.getOptions().size(); i++) {
                        if (bean.getOptions().get(i).isCheck()) {
                            num++;
                        }
                        // The answered flag is rewritten on every pass, so only its value after
                        // the last option counts: true when any option is checked. E.g. with only
                        // A checked, tapping A unchecks it, num stays 0 and the flag ends false.
                        if (num > 0) {
                            bean.setCheck(true);
                        } else {
                            bean.setCheck(false);
                        }
                    }
                }
                // Redraws the rows so the list reflects the new check flags.
                datiListView_adapter.notifyDataSetChanged();
            }
        });
        // The four prefix characters are drawn transparent, so the title appears indented by their
        // width although the text itself starts with them.
        SpannableStringBuilder ssb1 = new SpannableStringBuilder("缩进缩进" + tv_content.getText());
        ForegroundColorSpan fcsBlue = new ForegroundColorSpan(Color.TRANSPARENT);
        ssb1.setSpan(fcsBlue, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.setText(ssb1);

    }

    @Override
    public void initEvent() {
        // The button is visible only for multiple choice, where option taps never notify the host
        // themselves.
        tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DaTiActivity) getActivity()).setCurrentItem(tag);
            }
        });
    }

    @Override
    public void initDatas() {
    }

}
