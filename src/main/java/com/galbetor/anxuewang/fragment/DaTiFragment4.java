/*
 * Shows one question in review form, with the correct answer, the user's answer, an analysis and a
 * right-or-wrong marker, and it handles no taps. tag indexes the question in the list kept by
 * reference from the constructor. onCreateView inflates and binds once and then calls initView.
 * initView copies the question's options into a local list, stamps each with the question's type,
 * right answer and user answer, fills the text views and hands that list to the adapter.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetor.anxuewang.BaseFragment;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.DaTijiexiListView_Adapter1;
import com.galbetor.anxuewang.bean.JieXiBean;
import com.galbetor.anxuewang.view.Mylistview;

import java.util.ArrayList;
import java.util.List;

public class DaTiFragment4 extends BaseFragment {

    View view;
    CApplication cApplication;
    Mylistview my_listview;
    int tag = 0;
    TextView tv_content;
    DaTijiexiListView_Adapter1 datiListView_adapter;
    List<JieXiBean.QuestionsBean> strings = new ArrayList<>();
    TextView tv_type;
    TextView tv_jiexi;
    TextView tv_daan;
    RelativeLayout rl_daan;//正确答案
    TextView tv_check;
    LinearLayout ll_my;//我的答案
    TextView tv_mydaan;
    String questionId;
    /**
     * Holds the same option objects as the question, not copies, so the stamps set in initView
     * land on the question's options too.
     */
    List<JieXiBean.QuestionsBean.OptionsBean> options = new ArrayList<>();
    ImageView img_select;

    public DaTiFragment4(int tag, List<JieXiBean.QuestionsBean> stringList) {
        this.tag = tag;
        this.strings = stringList;
    }

    /** Used by the system when it restores this page. */
    public DaTiFragment4() {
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
        // The cached root is removed from its previous parent before reuse, since a view can have
        // only one parent. initView does not run again on this path.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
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
    public void initDatas() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {
        // Both answer rows are shown and the submit-style button is hidden, because this page only
        // displays a result.
        rl_daan.setVisibility(View.VISIBLE);
        ll_my.setVisibility(View.VISIBLE);
        tv_check.setVisibility(View.GONE);
        // Clearing first means a repeated initView does not append the options a second time.
        options.clear();
        // Both branches add the same list; a null options list leaves the copy empty.
        if (strings.get(tag).getOptions()!=null&&strings.get(tag).getOptions().size()>0){
            options.addAll(strings.get(tag).getOptions());
        }else if (strings.get(tag).getOptions()!=null){
            options.addAll( strings.get(tag).getOptions());
        }

        // Every option receives the question-level type and both answers, so the adapter can read
        // them from each row's object.
        for (int i = 0; i < options.size(); i++) {
                options.get(i).setQueType(strings.get(tag).getQueType());
                options.get(i).setRightAnswer(strings.get(tag).getRightAnswer());
                options.get(i).setUserAnswer(strings.get(tag).getUserAnswer());
        }
        // A null or unrecognised type leaves tv_type as the layout set it.
        if (strings.get(tag).getQueType() != null) {
            if (strings.get(tag).getQueType().equals("single_choice")) {
                tv_type.setText("单选题");
            } else if (strings.get(tag).getQueType().equals("judge_que")) {
                tv_type.setText("判断题");
            } else if (strings.get(tag).getQueType().equals("multiple_choice")) {
                tv_type.setText("多选题");
            }
        }
        tv_daan.setText(strings.get(tag).getRightAnswer());
        tv_content.setText(strings.get(tag).getQueTitle());
        if (strings.get(tag).getQueAnalyse() != null) {
            // The analysis is indented by seven leading spaces. A null analysis leaves tv_jiexi
            // unchanged.
            tv_jiexi.setText("       " + strings.get(tag).getQueAnalyse());
        }
        // A null or empty user answer leaves tv_mydaan's layout text in place, but it is still
        // colored below.
        if (strings.get(tag).getUserAnswer() != null&&strings.get(tag).getUserAnswer().length()>0) {
            tv_mydaan.setText(strings.get(tag).getUserAnswer());
        }
        // Only the exact string "1" selects the mainco color and zhang_zq icon. Any other value
        // gets red and zhang_cu.
        if (strings.get(tag).getIsUserRight().equals("1")){
            tv_mydaan.setTextColor(getResources().getColor(R.color.mainco));
            img_select.setImageResource(R.mipmap.zhang_zq);
        }else {
            tv_mydaan.setTextColor(getResources().getColor(R.color.red));
            img_select.setImageResource(R.mipmap.zhang_cu);
        }
        // The adapter is given the local copy built above, not the question's own options list.
        datiListView_adapter = new DaTijiexiListView_Adapter1(getActivity(), options);
        my_listview.setAdapter(datiListView_adapter);
        SpannableStringBuilder builder;
        builder = new SpannableStringBuilder("缩进缩进" + tv_content.getText());
        //通过Span来控制首行缩进
        ForegroundColorSpan span = new ForegroundColorSpan(Color.TRANSPARENT);
        // The span from 0 to 4 covers just the four prefix characters, which are drawn transparent
        // so the title text starts indented.
        builder.setSpan(span, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.setText(builder);
    }
}
