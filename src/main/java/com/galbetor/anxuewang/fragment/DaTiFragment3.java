/*
 * Shows one answerable question from a shared question list and records the user's option taps on
 * the question beans themselves. The constructor keeps the caller's list by reference, and tag
 * indexes the question to show. onCreateView inflates once, binds the views, then runs initView,
 * which labels the type, fills the text and option list, and installs the tap handling.
 * Single-choice and true/false taps mark exactly one option and call the host KeCDaTiActivity's
 * setCurrentItem with tag at once. Multiple-choice taps only toggle options, and the separate
 * tv_check button makes that same call.
 */
package com.galbetor.anxuewang.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetor.anxuewang.BaseFragment;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.KeCDaTiActivity;
import com.galbetor.anxuewang.adapter.TestListView_Adapter3;
import com.galbetor.anxuewang.bean.KeCDaTiBean;
import com.galbetor.anxuewang.view.Mylistview;

import java.util.ArrayList;
import java.util.List;

public class DaTiFragment3 extends BaseFragment {

    /**
     * Holds the inflated root so that later onCreateView calls return the same view instead of
     * inflating and binding again.
     */
    View view;
    CApplication cApplication;
    Mylistview my_listview;
    int tag = 0;
    TextView tv_content;
    TestListView_Adapter3 datiListView_adapter;
    /**
     * Shares its objects with the list given to the constructor, so the check flags set below
     * change the caller's question beans.
     */
    List<KeCDaTiBean.InfoBean.ClassQuestionsBean> strings = new ArrayList<>();
    TextView tv_type;
    TextView tv_jiexi;
    TextView tv_daan;
    RelativeLayout rl_daan;
    TextView tv_check;
    LinearLayout ll_my;
    TextView tv_mydaan;
    String questionId;

    public DaTiFragment3(int tag, List<KeCDaTiBean.InfoBean.ClassQuestionsBean> stringList) {
        this.tag = tag;
        this.strings = stringList;
    }

    /** Used by the system when it restores this page. */
    public DaTiFragment3() {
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
        // A view can have only one parent, so the cached root is detached from its old container
        // before it is returned for reuse. initView and initEvent do not run again on this path.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_dati, container, false);
        cApplication = (CApplication) getActivity().getApplication();
        cApplication.setIsShow();
        // Binding must come before initView and initEvent, because both read the view fields that
        // ButterKnife assigns here.
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        initDatas();
        return view;
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void initView() {
        // Stamps every option of the shown question with that question's type, so the option
        // objects the adapter receives below carry it.
        for (int i = 0; i < strings.get(tag).getQuestionOptions().size(); i++) {
            strings.get(tag).getQuestionOptions().get(i).setQuestionType(strings.get(tag).getQuestionType());
        }
        // Only multiple_choice makes tv_check visible. A null or unknown type leaves tv_type and
        // tv_check as the layout set them.
        if (strings.get(tag).getQuestionType() != null) {
            if (strings.get(tag).getQuestionType().equals("single_choice")) {
                tv_type.setText("单选题");
            } else if (strings.get(tag).getQuestionType().equals("judge_que")) {
                tv_type.setText("判断题");
            } else if (strings.get(tag).getQuestionType().equals("multiple_choice")) {
                tv_type.setText("多选题");
                tv_check.setVisibility(View.VISIBLE);
            }
        }
        // This plain description is read back below and rebuilt with the indent prefix.
        tv_content.setText(strings.get(tag).getQuestionDesc());

        datiListView_adapter = new TestListView_Adapter3(getActivity(), strings.get(tag).getQuestionOptions());
        my_listview.setAdapter(datiListView_adapter);

        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                KeCDaTiBean.InfoBean.ClassQuestionsBean bean = strings.get(tag);
                // Taps on a question without a type change nothing and skip the list refresh.
                if (bean.getQuestionType() == null) return;
                // For single_choice and judge_que, every option is cleared and then only the
                // tapped position i is set. For example, tapping position 2 after position 0
                // leaves just position 2 checked, and the question is marked answered.
                if (bean.getQuestionType().equals("single_choice")) {
                    for (int j = 0; j < strings.get(tag).getQuestionOptions().size(); j++) {
                        strings.get(tag).getQuestionOptions().get(j).setCheck(false);
                    }
                    bean.getQuestionOptions().get(i).setCheck(true);
                    bean.setCheck(true);
                    ((KeCDaTiActivity) getActivity()).setCurrentItem(tag);
                } else if (bean.getQuestionType().equals("judge_que")) {
                    for (int j = 0; j < strings.get(tag).getQuestionOptions().size(); j++) {
                        strings.get(tag).getQuestionOptions().get(j).setCheck(false);
                    }
                    bean.getQuestionOptions().get(i).setCheck(true);
                    bean.setCheck(true);
                    ((KeCDaTiActivity) getActivity()).setCurrentItem(tag);
                } else if (bean.getQuestionType().equals("multiple_choice")) {
                    // For a multiple-choice question, the tapped option flips state and the rest
                    // are kept.
                    if (bean.getQuestionOptions().get(i).isCheck()) {
                        bean.getQuestionOptions().get(i).setCheck(false);
                    } else {
                        bean.getQuestionOptions().get(i).setCheck(true);
                    }
                    // m counts the checked options, and the question's flag is rewritten on each
                    // pass. It therefore ends true exactly when at least one option is checked.
                    // For options A, B, C with only B checked: after A m is 0 and the flag is
                    // false, after B m is 1 and the flag is true, and C keeps it true.
                    int m = 0;
                    for (int j = 0; j < bean.getQuestionOptions().size(); j++) {
                        if (bean.getQuestionOptions().get(j).isCheck()) {
                            m++;
                        }
                        if (m > 0) {
                            bean.setCheck(true);
                        } else {
                            bean.setCheck(false);
                        }

                    }
                }

                // Redraws the rows so that they show the check flags just changed on the option
                // objects.
                datiListView_adapter.notifyDataSetChanged();
            }
        });
        SpannableStringBuilder builder;
        builder = new SpannableStringBuilder("缩进缩进" + tv_content.getText());
        //通过Span来控制首行缩进
        ForegroundColorSpan span = new ForegroundColorSpan(Color.TRANSPARENT);
        // The prefix is exactly four characters, so the span from 0 to 4 covers the whole prefix
        // and none of the description.
        builder.setSpan(span, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.setText(builder);
    }

    @Override
    public void initEvent() {
        // This is the only route to setCurrentItem for a multiple-choice question, because option
        // taps on that type never call it.
        tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((KeCDaTiActivity) getActivity()).setCurrentItem(tag);
            }
        });
    }
}
