/*
 * Shows one question from a shared question list as a page: its title, a type label and an option
 * list whose clicks record the user's answer into that question object. The host passes the list,
 * the question's index and a mode string; mode "2" picks one header background, and in click
 * handling non-null modes other than "2" talk to DayDaTiActivity while all others talk to
 * XunlianDaTiActivity. onCreateView inflates once, binds views, then runs initView, initEvent and
 * initDatas in that order, since the later steps use the views and adapter set up before them. A
 * font-size panel steps the text size by one and reports it to XunlianDaTiActivity.
 */
package com.galbetor.anxuewang.fragment;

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

import butterknife.ButterKnife;

import com.galbetor.anxuewang.BaseFragment;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.DayDaTiActivity;
import com.galbetor.anxuewang.activity.XunlianDaTiActivity;
import com.galbetor.anxuewang.adapter.TestQyNewListView_Adapter1;
import com.galbetor.anxuewang.bean.QiYeTestNewBean;
import com.galbetor.anxuewang.view.Mylistview;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class DaTiFragment extends BaseFragment {
    Mylistview my_listview;
    TextView tv_content;
    TextView tv_type;
    TextView tv_jiexi;
    TextView tv_daan;
    RelativeLayout rl_daan;
    TextView tv_check;
    LinearLayout ll_my;
    TextView tv_mydaan;
    LinearLayout ll_ziti;
    LinearLayout ll_size;
    TextView tv_size1;
    TextView tv_size2;
    TextView tv_size3;

    String type;
    TestQyNewListView_Adapter1 datiListView_adapter;
    /**
     * Index of this page's question in strings; every read and every answer write goes through
     * strings.get(tag).
     */
    int tag = 0;
    CApplication cApplication;
    View view;
    /**
     * The constructor keeps the caller's list itself, not a copy, so answers written here are seen
     * by anyone else holding that list.
     */
    List<QiYeTestNewBean.QuesBean> strings = new ArrayList<>();
    /**
     * Mirrors whether the size panel ll_size is visible; ll_ziti toggles it and tapping the panel
     * clears it.
     */
    boolean isShow = false;
    /**
     * Current text size as TextView.setTextSize(float) reads it (scaled pixels); set through
     * setTextSize before display and changed by the size buttons.
     */
    int size = 14;
    String questionId;
    String content = "";

    public DaTiFragment(int tag, List<QiYeTestNewBean.QuesBean> strings, String type) {
        this.tag = tag;
        this.strings = strings;
        this.type = type;
    }

    /** Used by the system when it restores this page. */
    public DaTiFragment() {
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
        // The view inflated the first time is reused; it is first detached from its old parent,
        // because a view that still has a parent cannot be added to the new container.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }

        view = inflater.inflate(R.layout.fragment_dati, container, false);
        cApplication = (CApplication) getActivity().getApplication();
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        initDatas();
        return view;
    }

    @Override
    public void initView() {
        // Copies the question's type onto every option before the adapter is built from those same
        // option objects.
        for (int i = 0; i < strings.get(tag).getOptions().size(); i++) {
            strings.get(tag).getOptions().get(i).setQueType(strings.get(tag).getQueType());
        }
        if (type != null && type.equals("2")) {
            ll_ziti.setBackgroundResource(R.drawable.circle_bg_mainjiaotop_101);
        } else {
            ll_ziti.setBackgroundResource(R.drawable.circle_bg_mainjiaotop_10);
        }
        // Only type 2 reveals tv_check; types 1 and 3 share the single-answer handling below, and
        // any other type leaves the label unset.
        if (strings.get(tag).getQueType() == 1) {
            tv_type.setText("单选题");
        } else if (strings.get(tag).getQueType() == 3) {
            tv_type.setText("判断题");
        } else if (strings.get(tag).getQueType() == 2) {
            tv_type.setText("多选题");
            tv_check.setVisibility(View.VISIBLE);
        }
        // Title and explanation start two above size, for example 16 when size is 14.
        tv_jiexi.setTextSize(size + 2);
        tv_content.setTextSize(size + 2);
        tv_content.setText(strings.get(tag).getQueTitle());
        // The adapter wraps the question's own option objects, so setCheck calls in the click
        // handler change what it draws once notifyDataSetChanged runs.
        datiListView_adapter = new TestQyNewListView_Adapter1(getActivity(), strings.get(tag).getOptions());
        my_listview.setAdapter(datiListView_adapter);
        datiListView_adapter.setTextSize(size + 2);
        datiListView_adapter.notifyDataSetChanged();

        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For types 1 and 3, a click clears all checks and records the clicked option
                // alone: its id in a TreeSet as the answer and its idFlag as the only flag. It
                // then marks the question answered and passes this page's index to the host's
                // setCurrentItem.
                QiYeTestNewBean.QuesBean questionsBean = strings.get(tag);
                if (questionsBean.getQueType() == 1) {
                    for (int i = 0; i < strings.get(tag).getOptions().size(); i++) {
                        strings.get(tag).getOptions().get(i).setCheck(false);
                    }
                    TreeSet set = new TreeSet();
                    set.add(questionsBean.getOptions().get(position).getId());
                    strings.get(tag).setUserAnswer(set);
                    List<String> list1 = new ArrayList<>();
                    list1.add(questionsBean.getOptions().get(position).getIdFlag());
                    strings.get(tag).setUserAnswerFlags(list1);
                    questionsBean.getOptions().get(position).setCheck(true);
                    questionsBean.setCheck(true);
                    // The host must be a DayDaTiActivity for a non-null type other than "2", and a
                    // XunlianDaTiActivity otherwise, null included, or this cast throws.
                    if (type != null && !type.equals("2")) {
                        ((DayDaTiActivity) getActivity()).setCurrentItem(tag);
                    } else {
                        ((XunlianDaTiActivity) getActivity()).setCurrentItem(tag);
                    }
                } else if (questionsBean.getQueType() == 3) {
                    for (int i = 0; i < strings.get(tag).getOptions().size(); i++) {
                        strings.get(tag).getOptions().get(i).setCheck(false);
                    }
                    TreeSet set = new TreeSet();
                    set.add(questionsBean.getOptions().get(position).getId());
                    strings.get(tag).setUserAnswer(set);
                    List<String> list1 = new ArrayList<>();
                    list1.add(questionsBean.getOptions().get(position).getIdFlag());
                    strings.get(tag).setUserAnswerFlags(list1);
                    questionsBean.getOptions().get(position).setCheck(true);
                    questionsBean.setCheck(true);
                    if (type != null && !type.equals("2")) {
                        ((DayDaTiActivity) getActivity()).setCurrentItem(tag);
                    } else {
                        ((XunlianDaTiActivity) getActivity()).setCurrentItem(tag);
                    }
                } else if (questionsBean.getQueType() == 2) {
                    // Type 2 toggles the clicked option, then rebuilds the answer from every
                    // checked option. For example, checking options 0 and 2 gives both ids, in
                    // TreeSet order, and both flags in option order. The question counts as
                    // answered while one or more options are checked, and no page change happens
                    // here.
                    if (questionsBean.getOptions().get(position).isCheck()) {
                        questionsBean.getOptions().get(position).setCheck(false);
                    } else {
                        questionsBean.getOptions().get(position).setCheck(true);
                    }
                    TreeSet set = new TreeSet();
                    List<String> list1 = new ArrayList<>();
                    int temp = 0;
                    for (int i = 0; i < questionsBean.getOptions().size(); i++) {
                        if (questionsBean.getOptions().get(i).isCheck()) {
                            temp++;
                            set.add(questionsBean.getOptions().get(i).getId());
                            list1.add(questionsBean.getOptions().get(i).getIdFlag());
                        }
                        if (temp > 0) {
                            questionsBean.setCheck(true);
                        } else {
                            questionsBean.setCheck(false);
                        }
                    }
                    strings.get(tag).setUserAnswerFlags(list1);
                    strings.get(tag).setUserAnswer(set);
                }
                // Redraws all options so the checks just cleared or set show at once.
                datiListView_adapter.notifyDataSetChanged();
            }
        });
        //第一步：先创建一个SpannableStringBuilder对象
        SpannableStringBuilder mBuilder = new SpannableStringBuilder("缩进缩进" + tv_content.getText());

        //第二步：设置各种样式效果
        //a. 设置前景色
        mBuilder.setSpan(new ForegroundColorSpan(0X00000000), 0, 4,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The four prefix characters, covered by the span from 0 to 4, are painted with a colour
        // whose alpha is 0, so they stay invisible and leave a blank indent before the title.
        tv_content.setText(mBuilder);


    }

    /**
     * Only stores the value; the views pick it up in initView, onResume or setUserVisibleHint, so
     * calling this before display sets the starting size.
     */
    public void setTextSize(int size) {
        this.size = size;
    }

    @Override
    public void initEvent() {
        ll_ziti.setOnClickListener(listener);
        tv_size1.setOnClickListener(listener);
        tv_size2.setOnClickListener(listener);
        ll_size.setOnClickListener(listener);
        // tv_check is shown only for type 2 and passes this page's index to the host, which must
        // be a XunlianDaTiActivity here.
        tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((XunlianDaTiActivity) getActivity()).setCurrentItem(tag);

            }
        });
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_ziti:
                    // Refreshes the shown size number before toggling the panel.
                    tv_size3.setText(size + "");
                    if (isShow) {
                        isShow = false;
                        ll_size.setVisibility(View.GONE);
                    } else {
                        isShow = true;
                        ll_size.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.tv_size1:
                    // Minus acts only above 14, so 15 becomes 14; it updates the title, the
                    // explanation, the options and the host's size, while setColor runs even when
                    // nothing changed.
                    if (size > 14) {
                        size--;
                        tv_size3.setText(size + "");
                        tv_jiexi.setTextSize(size);
                        tv_content.setTextSize(size);
                        datiListView_adapter.setTextSize(size);
                        ((XunlianDaTiActivity) getActivity()).setTextSize(size);
                        datiListView_adapter.notifyDataSetChanged();
                    }
                    setColor();
                    break;
                case R.id.tv_size2:
                    // Plus acts only below 22, so 21 becomes 22, and a further tap just re-runs
                    // setColor.
                    if (size < 22) {
                        size++;
                        tv_size3.setText(size + "");
                        tv_jiexi.setTextSize(size);
                        tv_content.setTextSize(size);
                        datiListView_adapter.setTextSize(size);
                        ((XunlianDaTiActivity) getActivity()).setTextSize(size);
                        datiListView_adapter.notifyDataSetChanged();
                    }
                    setColor();
                    break;
                case R.id.ll_size:
                    isShow = false;
                    ll_size.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Greys the minus button at or below 14 and the plus button at or above 22, and shows both in
     * the main colour in between; size 14 greys only tv_size1.
     */
    public void setColor() {
        if (size <= 14) {
            tv_size1.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_line_hui_20));
            tv_size1.setTextColor(getResources().getColor(R.color.b99999));
            tv_size2.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_line_maincolor_20));
            tv_size2.setTextColor(getResources().getColor(R.color.mainco));
        } else if (size > 14 && size < 22) {
            tv_size1.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_line_maincolor_20));
            tv_size1.setTextColor(getResources().getColor(R.color.mainco));
            tv_size2.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_line_maincolor_20));
            tv_size2.setTextColor(getResources().getColor(R.color.mainco));
        } else {
            tv_size2.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_line_hui_20));
            tv_size2.setTextColor(getResources().getColor(R.color.b99999));
            tv_size1.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_line_maincolor_20));
            tv_size1.setTextColor(getResources().getColor(R.color.mainco));
        }
    }

    @Override
    public void initDatas() {
        // Colours the buttons for the starting size, so a page opened at 22 already shows plus
        // greyed.
        setColor();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reapplies size each time the page becomes visible; the view check skips hints that
        // arrive before onCreateView has inflated it.
        if (isVisibleToUser && view != null) {
            tv_jiexi.setTextSize(size);
            tv_content.setTextSize(size);
            datiListView_adapter.setTextSize(size);
            datiListView_adapter.notifyDataSetChanged();
        }
    }




    @Override
    public void onResume() {
        super.onResume();

        // Runs after onCreateView, so on every resume the title, explanation and options get size
        // itself in place of initView's size + 2.
        tv_jiexi.setTextSize(size);
        tv_content.setTextSize(size);
        datiListView_adapter.setTextSize(size);
        datiListView_adapter.notifyDataSetChanged();
    }
}
