/*
 * Shows one question from a shared list on a quiz page: its type label, its title and a list of
 * options the user checks. The host builds each page with an index, the list and a type string.
 * The type string picks which of three host activity classes gets the callbacks, both when an
 * answer is chosen (setCurrentItem with the page index) and when the font size changes.
 * onCreateView inflates and binds once, then initView fills the views and wires option clicks, and
 * initEvent wires the font panel. The font size is kept per page, drawn two points larger, and
 * reapplied on resume and when the page becomes visible.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galbetor.anxuewang.BaseFragment;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.DaTiQyActivity;
import com.galbetor.anxuewang.activity.DayDaTiActivity;
import com.galbetor.anxuewang.activity.XunlianDaTiActivity;
import com.galbetor.anxuewang.adapter.TestQyNewListView_Adapter1;
import com.galbetor.anxuewang.bean.QiYeTestNewBean;
import com.galbetor.anxuewang.view.Mylistview;

import java.util.ArrayList;
import java.util.List;

public class DaTiFragmentnew extends BaseFragment {
    @BindView(R.id.my_listview)
    Mylistview my_listview;

    View view;

    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Index of this page's question in strings; every lookup goes through strings.get(tag).
     */
    int tag = 0;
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
    /**
     * The constructor replaces this with the caller's list itself, so check marks set here change
     * the question objects the host holds; it stays the empty default under the no-arg
     * constructor, which onCreate checks.
     */
    List<QiYeTestNewBean.QuesBean> strings = new ArrayList<>();

    String questionId;
    @BindView(R.id.ll_my)
    LinearLayout ll_my;
    @BindView(R.id.tv_mydaan)
    TextView tv_mydaan;
    @BindView(R.id.ll_ziti)
    LinearLayout ll_ziti;

    @BindView(R.id.ll_size)
    LinearLayout ll_size;
    @BindView(R.id.tv_size1)
    TextView tv_size1;
    @BindView(R.id.tv_size2)
    TextView tv_size2;
    @BindView(R.id.tv_size3)
    TextView tv_size3;

    /**
     * Whether the font panel ll_size is open; the click listener keeps it in step with that
     * panel's visibility.
     */
    boolean isShow = false;


    /**
     * Chosen font size; text is drawn at size + 2, so the default 14 shows as 16, and the plus and
     * minus buttons keep it within 14 to 22.
     */
    int size = 14;

    CApplication cApplication;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across calls; when the pager asks again it is detached from
        // its old parent, since a view can have only one, and reused without binding or
        // initialising again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_dati, container, false);
        cApplication = (CApplication) getActivity().getApplication();
        // Binding must come before initView and initEvent, which both use the bound fields.
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        initDatas();

        return view;
    }

    TestQyNewListView_Adapter1 datiListView_adapter;

    /**
     * "1", "2" or any other value selects DayDaTiActivity, XunlianDaTiActivity or DaTiQyActivity
     * as the cast for getActivity(); it also picks ll_ziti's background.
     */
    String type;

    public DaTiFragmentnew(int tag, List<QiYeTestNewBean.QuesBean> quesBeanList, String type) {
        this.tag = tag;
        strings = quesBeanList;
        this.type = type;
    }

    /** Used by the system when it restores this page. */
    public DaTiFragmentnew() {
    }

    /**
     * A page the system restores has no question: it leaves, and the pager shows the host's page
     * for that position once the host has loaded the questions again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty list holds no question at tag, and initView would throw on strings.get(tag), so
        // the page removes itself.
        if (strings.isEmpty()) {
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Override
    public void initView() {
        // Each option is given its question's type, so every option object carries whether it
        // belongs to a single, multiple or true/false question.
        for (int i = 0; i < strings.get(tag).getOptions().size(); i++) {
            strings.get(tag).getOptions().get(i).setQueType(strings.get(tag).getQueType());
        }
        // Type 1 is labelled single choice, 3 true/false and 2 multiple choice; only multiple
        // choice shows tv_check, because ticking one option does not finish the answer, and other
        // types keep tv_type's layout text.
        if (strings.get(tag).getQueType() > 0) {
            if (strings.get(tag).getQueType() == 1)
                tv_type.setText("单选题");
            else if (strings.get(tag).getQueType() == 3)
                tv_type.setText("判断题");
            else if (strings.get(tag).getQueType() == 2) {
                tv_type.setText("多选题");
                tv_check.setVisibility(View.VISIBLE);
            }
        }
        // Type "2" gets its own background; "1" and every other value share one drawable.
        if (type != null && type.equals("2"))
            ll_ziti.setBackgroundResource(R.drawable.circle_bg_mainjiaotop_101);
        else if (type != null && type.equals("1"))
            ll_ziti.setBackgroundResource(R.drawable.circle_bg_mainjiaotop_10);
        else
            ll_ziti.setBackgroundResource(R.drawable.circle_bg_mainjiaotop_10);
        tv_content.setText(strings.get(tag).getQueTitle());
        // The adapter works on the question's own option list, so setCheck calls in the click
        // handler show after notifyDataSetChanged.
        datiListView_adapter = new TestQyNewListView_Adapter1(getActivity(), strings.get(tag).getOptions());

        my_listview.setAdapter(datiListView_adapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                QiYeTestNewBean.QuesBean questionsBean = strings.get(tag);
                if (questionsBean.getQueType() == 1) {

                    // Single choice: every option is cleared first so exactly one stays checked,
                    // then the question is marked answered and the host is told about page tag.
                    for (int i = 0; i < strings.get(tag).getOptions().size(); i++) {
                        strings.get(tag).getOptions().get(i).setCheck(false);
                    }
                    questionsBean.getOptions().get(position).setCheck(true);
                    questionsBean.setCheck(true);
                    if (type.equals("1"))
                        ((DayDaTiActivity) getActivity()).setCurrentItem(tag);
                    else if (type.equals("2"))
                        ((XunlianDaTiActivity) getActivity()).setCurrentItem(tag);
                    else
                        ((DaTiQyActivity) getActivity()).setCurrentItem(tag);
                } else if (questionsBean.getQueType() == 3) {
                    // True/false follows the same steps as single choice.
                    for (int i = 0; i < strings.get(tag).getOptions().size(); i++) {
                        strings.get(tag).getOptions().get(i).setCheck(false);
                    }
                    questionsBean.getOptions().get(position).setCheck(true);
                    questionsBean.setCheck(true);
                    if (type.equals("1"))
                        ((DayDaTiActivity) getActivity()).setCurrentItem(tag);
                    else if (type.equals("2"))
                        ((XunlianDaTiActivity) getActivity()).setCurrentItem(tag);
                    else
                        ((DaTiQyActivity) getActivity()).setCurrentItem(tag);
                } else if (questionsBean.getQueType() == 2) {
                    // Multiple choice toggles only the tapped option and does not call the host;
                    // tv_check does that.
                    if (questionsBean.getOptions().get(position).isCheck()) {
                        questionsBean.getOptions().get(position).setCheck(false);
                    } else {
                        questionsBean.getOptions().get(position).setCheck(true);
                    }
                    // The flag is rewritten on each pass, so after the loop the question counts as
                    // answered when any option is checked; for example, with only A checked,
                    // tapping A again leaves m at 0 and the question unanswered.
                    int m = 0;
                    for (int i = 0; i < questionsBean.getOptions().size(); i++) {
                        if (questionsBean.getOptions().get(i).isCheck()) {
                            m++;
                        }
                        if (m > 0)
                            questionsBean.setCheck(true);
                        else
                            questionsBean.setCheck(false);
                    }
                }
                // Redraws the list so the check marks changed above appear.
                datiListView_adapter.notifyDataSetChanged();
            }
        });
        // Transparent four-character prefix serves as a first-line indent
        SpannableStringBuilder builder = new SpannableStringBuilder("缩进缩进" + tv_content.getText());
        ForegroundColorSpan transparentSpan = new ForegroundColorSpan(Color.TRANSPARENT);
        builder.setSpan(transparentSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.setText(builder);


    }

    @Override
    public void initDatas() {

    }
/**
 * Only stores the size, without a range check; it shows when onResume or setUserVisibleHint next
 * applies it.
 */
public  void  setTextSize(int s){
    size = s;
}
    @Override
    public void initEvent() {
        // One listener serves ll_ziti, tv_size1, tv_size2 and ll_size and branches on the view id.
        ll_ziti.setOnClickListener(listener);
        tv_size1.setOnClickListener(listener);
        tv_size2.setOnClickListener(listener);

        ll_size.setOnClickListener(listener);
        // Confirms a multiple-choice answer by calling the host's setCurrentItem with this page's
        // index.
        tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("1"))
                    ((DayDaTiActivity) getActivity()).setCurrentItem(tag);
                else if (type.equals("2"))
                    ((XunlianDaTiActivity) getActivity()).setCurrentItem(tag);
                else
                    ((DaTiQyActivity) getActivity()).setCurrentItem(tag);
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager may call this before onCreateView; a non-null view means initView has run, so
        // the bound fields and the adapter exist.
        if (isVisibleToUser) {
            if (view != null) {
                tv_jiexi.setTextSize(size + 2);
                tv_content.setTextSize(size + 2);
                datiListView_adapter.setTextSize(size + 2);
                datiListView_adapter.notifyDataSetChanged();

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A size stored through setTextSize while the page was off screen shows here.
        tv_jiexi.setTextSize(size + 2);
        tv_content.setTextSize(size + 2);
        datiListView_adapter.setTextSize(size + 2);
        datiListView_adapter.notifyDataSetChanged();

    }

    /**
     * At 14 or less the minus button (tv_size1) is greyed, at 22 or more the plus button
     * (tv_size2) is, and in between both use the main colour; for example, size 15 styles both
     * buttons in the main colour.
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

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_ziti:
                    // tv_size3 shows the stored size, not the drawn size + 2.
                    tv_size3.setText(size + "");
                    if (isShow) {
                        isShow = false;
                        ll_size.setVisibility(View.GONE);
                    } else {
                        isShow = true;
                        ll_size.setVisibility(View.VISIBLE);
                    }
                    break;
                // Tapping the open panel itself closes it and resets isShow.
                case R.id.ll_size:
                    isShow = false;
                    ll_size.setVisibility(View.GONE);
                    break;
                case R.id.tv_size1:
                    // Minus works only above 14, so the floor is 14; for example, 15 becomes 14
                    // and is drawn at 16.
                    if (size > 14) {
                        size--;
                        tv_size3.setText(size + "");
                        tv_jiexi.setTextSize(size + 2);
                        tv_content.setTextSize(size + 2);
                        datiListView_adapter.setTextSize(size + 2);

                        // The host gets the new size, with its class picked by type as elsewhere.
                        if (type.equals("1"))
                            ((DayDaTiActivity) getActivity()).setTextSize(size);
                        else if (type.equals("2"))
                            ((XunlianDaTiActivity) getActivity()).setTextSize(size);
                        else
                            ((DaTiQyActivity) getActivity()).setTextSize(size);
                        datiListView_adapter.notifyDataSetChanged();

                    }
                    // setColor runs even at the limit, so the greyed button is shown after a tap
                    // that changed nothing.
                    setColor();
                    break;
                case R.id.tv_size2:
                    // Plus works only below 22, so the ceiling is 22; for example, 21 becomes 22
                    // and is drawn at 24.
                    if (size < 22) {
                        size++;
                        tv_size3.setText(size + "");
                        tv_jiexi.setTextSize(size + 2);
                        tv_content.setTextSize(size + 2);
                        datiListView_adapter.setTextSize(size + 2);

                        if (type.equals("1"))
                            ((DayDaTiActivity) getActivity()).setTextSize(size);
                        else if (type.equals("2"))
                            ((XunlianDaTiActivity) getActivity()).setTextSize(size);
                        else
                            ((DaTiQyActivity) getActivity()).setTextSize(size);
                        datiListView_adapter.notifyDataSetChanged();

                    }
                    setColor();
                    break;
            }
        }
    };
}
