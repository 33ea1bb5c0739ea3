/*
 * Fills a read-only review page for one question of a test result list. The page shows the type
 * label, the title, the options, the correct and user answers, the analysis and a right-or-wrong
 * mark. The host passes the list and this page's index. onCreateView inflates and binds once, then
 * runs initView, and later calls return the same cached view, detached from its old parent.
 * initView copies the question's options into this page's own list and stamps each option with the
 * question's type and both answers before the adapter receives that list.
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
import com.galbetor.anxuewang.adapter.DaTiXLjiexiListView_Adapter;
import com.galbetor.anxuewang.bean.QiYeTestNewBean;
import com.galbetor.anxuewang.utils.Util;
import com.galbetor.anxuewang.view.Mylistview;

import java.util.ArrayList;
import java.util.List;

public class DaTiXLFragment2 extends BaseFragment {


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
    int tag = 0;
    List<QiYeTestNewBean.QuesBean> strings = new ArrayList<>();
    /**
     * This page's own list of the current question's options; the option objects are shared with
     * the question, and only the list itself is separate.
     */
    List<QiYeTestNewBean.QuesBean.OptionsBean> options = new ArrayList<>();
    DaTiXLjiexiListView_Adapter datiListView_adapter;

    /**
     * The no-argument constructor leaves strings empty, so initView leaves the view
     * unfilled. It must only be used when data is supplied some other way.
     */
    public DaTiXLFragment2() {
    }

    public DaTiXLFragment2(int tag, List<QiYeTestNewBean.QuesBean> strings) {
        this.tag = tag;
        this.strings = strings;
    }

    String questionId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view keeps its filled state; it is detached first because a view
        // may have only one parent.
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
        // An index outside strings stops here with nothing filled, and with an empty strings that
        // covers every index.
        if (tag < 0 || tag >= strings.size()) {
            return;
        }
        rl_daan.setVisibility(View.VISIBLE);
        ll_my.setVisibility(View.VISIBLE);
        tv_check.setVisibility(View.GONE);
        // Cleared first so that the list holds only this question's options; a null or empty
        // options list leaves it empty.
        options.clear();
        if (strings.get(tag).getOptions()!=null&&strings.get(tag).getOptions().size()>0){
            options.addAll(strings.get(tag).getOptions());
        }
        // Each option receives the question's type, right answer and user answer, so the adapter
        // finds them on every option.
        for (int i=0;i<options.size();i++){
            options.get(i).setQueType(strings.get(tag).getQueType());
            options.get(i).setRightAnswer(strings.get(tag).getRightAnswer());
            options.get(i).setUserAnswer(strings.get(tag).getUserAnswer());
        }
        // The integer codes 1, 3 and 2 choose the label; any other code leaves tv_type unchanged.
        if (strings.get(tag).getQueType()==1){
            tv_type.setText("单选题");
        }else if (strings.get(tag).getQueType()==3){
            tv_type.setText("判断题");
        }else if (strings.get(tag).getQueType()==2){
            tv_type.setText("多选题");
        }
        String s= Util.listToString(",",strings.get(tag).getRightAnswerFlags());
        tv_daan.setText(s);

        tv_content.setText(strings.get(tag).getQueTitle());
        if (strings.get(tag).getQueAnalyse()!=null) {
            tv_jiexi.setText("       "+strings.get(tag).getQueAnalyse());
        }
        if (strings.get(tag).getUserAnswerFlags()!=null&&strings.get(tag).getUserAnswerFlags().size()>0){
            String s1= Util.listToString(",",strings.get(tag).getUserAnswerFlags());
            tv_mydaan.setText(s1);
        }
        //设置相等标记
        if (strings.get(tag).getRightAnswer().equals(strings.get(tag).getUserAnswer())){
            // An exact match of the right and user answers picks the mainco colour and the
            // zhang_zq image, and any other result picks red and zhang_cu. The right answer must
            // be non-null because equals is called on it.
            tv_mydaan.setTextColor(getResources().getColor(R.color.mainco));
            img_select.setImageResource(R.mipmap.zhang_zq);
        }else {
            tv_mydaan.setTextColor(getResources().getColor(R.color.red));
            img_select.setImageResource(R.mipmap.zhang_cu);
        }

        datiListView_adapter = new DaTiXLjiexiListView_Adapter(getActivity(), options);
        my_listview.setAdapter(DaTiXLFragment2.this.datiListView_adapter);
        // Must follow the setText of the title above, because it reads that text back. The
        // four-character prefix under a transparent span from 0 to 4 indents the first line
        // without being visible.
        SpannableStringBuilder spanString = new SpannableStringBuilder("缩进缩进"+tv_content.getText());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.TRANSPARENT);
        spanString.setSpan(span, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.setText(spanString);
    }


    @Override
    public void initEvent() {

    }

    @Override
    public void initDatas() {

    }


}
