/*
 * Shows one answered question from a shared list as a read-only review page. The page shows the
 * type label, the question text, the options, the correct answer, the user's answer and the
 * analysis, with a right-or-wrong mark. The host passes the whole list and this page's index.
 * onCreateView inflates and binds once, then runs initView, initEvent and initDatas, and later
 * calls hand back the same cached view. initView also writes the question type into every option
 * bean of the given list, so other holders of that list see the change.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galbetor.anxuewang.BaseFragment;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.DaTiQyActivity;
import com.galbetor.anxuewang.adapter.DaTijiexiListView_AdapterNew;
import com.galbetor.anxuewang.bean.CollectionDetaiBeanNew;
import com.galbetor.anxuewang.utils.Util;
import com.galbetor.anxuewang.view.Mylistview;

import java.util.ArrayList;
import java.util.List;

public class DaTiFragmentnewDetail extends BaseFragment {


    View view;
    @BindView(R.id.my_listview)
    Mylistview my_listview;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_jiexi)
    TextView tv_jiexi;
    @BindView(R.id.tv_daan)
    TextView tv_daan;
    @BindView(R.id.rl_daan)
    RelativeLayout rl_daan;
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.ll_my)
    LinearLayout ll_my;
    @BindView(R.id.tv_mydaan)
    TextView tv_mydaan;
    @BindView(R.id.img_select)
    ImageView img_select;
    CApplication cApplication;
    /**
     * Index of this page's question in strings; initView reads strings.get(tag), so the index must
     * be in range.
     */
    int tag=0;
    /**
     * The constructor replaces this with the caller's list without copying it; the default empty
     * list is what onCreate checks.
     */
    List<CollectionDetaiBeanNew> strings=new ArrayList<>();
    DaTijiexiListView_AdapterNew datiListView_adapter;

    public DaTiFragmentnewDetail(int tag,List<CollectionDetaiBeanNew> strings) {
        this.tag=tag;
        this.strings=strings;
    }

    /** Used by the system when it restores this page. */
    public DaTiFragmentnewDetail() {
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

    String questionId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so a cached view that is still attached to its old
        // container is detached before it is returned for the new one.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_dati2, container, false);
        cApplication = (CApplication) getActivity().getApplication();
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        initDatas();
        return view;
    }

    @Override
    public void initView() {
        // Copies the question's type onto each of its options before those options are handed to
        // the adapter below.
        for (int i=0;i<strings.get(tag).getQuestionOptions().size();i++){
            strings.get(tag).getQuestionOptions().get(i).setQuestionType(strings.get(tag).getQuestionType());
        }
        rl_daan.setVisibility(View.VISIBLE);
        ll_my.setVisibility(View.VISIBLE);
        tv_check.setVisibility(View.GONE);
        // The codes "1", "3" and "2" choose the label; a null code or any other code leaves
        // tv_type with its layout text.
        if (strings.get(tag).getQuestionType()!=null){
            if (strings.get(tag).getQuestionType().equals("1")){
                tv_type.setText("单选题");
            }else if (strings.get(tag).getQuestionType().equals("3")){
                tv_type.setText("判断题");
            }else if (strings.get(tag).getQuestionType().equals("2")){
                tv_type.setText("多选题");
            }
        }
        if (strings.get(tag).getRightAnswerFlag()!=null){
            String s= Util.listToString(",",strings.get(tag).getRightAnswerFlag());
            tv_daan.setText(s);
        }
        // An empty list of user flags is treated like null, so tv_mydaan keeps its layout text
        // when no answer was recorded.
        if (strings.get(tag).getUserAnswerFlag()!=null&&strings.get(tag).getUserAnswerFlag().size()>0){
            String s= Util.listToString(",",strings.get(tag).getUserAnswerFlag());
            tv_mydaan.setText(s);
        }

        if (strings.get(tag).getQuestionAnalyse()!=null) {
            tv_jiexi.setText("       "+strings.get(tag).getQuestionAnalyse());
        }
        //设置相等标记
        if (strings.get(tag).getRightAnswer().equals(strings.get(tag).getUserAnswer())){
            // Exact equality of the right answer and the user answer picks the colour and the
            // mark. The right answer must be non-null because equals is called on it, and a null
            // user answer counts as a mismatch.
            tv_mydaan.setTextColor(getResources().getColor(R.color.mainco));
            img_select.setImageResource(R.mipmap.zhang_zq);
        }else {
            tv_mydaan.setTextColor(getResources().getColor(R.color.red));
            img_select.setImageResource(R.mipmap.zhang_cu);
        }
        tv_content.setText(strings.get(tag).getQuestionDesc());
        datiListView_adapter = new DaTijiexiListView_AdapterNew(getActivity(), strings.get(tag).getQuestionOptions());
        my_listview.setAdapter(datiListView_adapter);
        // Runs after tv_content already holds the question text, which it reads back. The
        // four-character prefix lies under a transparent span from 0 to 4, so it takes up width
        // without being seen and indents the first line.
        SpannableStringBuilder spanString = new SpannableStringBuilder("缩进缩进"+tv_content.getText());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.TRANSPARENT);
        spanString.setSpan(span, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.setText(spanString);
    }

    @Override
    public void initEvent() {

        tv_check.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cast makes this listener work only inside DaTiQyActivity, which is asked to
                // show the page at this question's index.
                DaTiQyActivity daTiQyActivity=(DaTiQyActivity) getActivity();
                daTiQyActivity.setCurrentItem(tag);
            }
        });
    }

    @Override
    public void initDatas() {

    }
}
