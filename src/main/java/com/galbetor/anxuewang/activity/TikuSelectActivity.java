/*
 * Lets the user pick question banks from a two-level list loaded from the server and start a quiz
 * once at least two are checked. initView reads the type extra, connects the adapter to tikuBeans
 * and flips a child's checked flag on each tap, restyling the submit button. getQuestion replaces
 * tikuBeans with the server's list. The submit click joins the checked ids with commas and opens
 * one of two quiz screens depending on type. The checked flags on the bean objects are the only
 * selection state, and getNum counts them.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.TikuErJiListView_Adapter;
import com.galbetor.anxuewang.bean.TikuBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.Mylistview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TikuSelectActivity extends BaseActivity {
    LinearLayout ll_back;
    TextView tv_title;
    TextView tv_submit;
    Mylistview my_listview;
    CApplication cApplication;

    /**
     * Public static reference set in onCreate to the most recently created instance, so other code
     * can reach this screen.
     */
    public static TikuSelectActivity instance;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tikuselect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        instance = this;
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        tv_title.setText("题库选择");
        // Replaces the "1" default with the intent extra, which is null when the caller passed
        // none; the submit click treats null like "2".
        type = getIntent().getStringExtra("type");
        adapter = new TikuErJiListView_Adapter(this, tikuBeans);
        my_listview.setAdapter(adapter);
        adapter.setClickListener(new TikuErJiListView_Adapter.setClick() {
            @Override
            public void onClick(int parentPos, int child) {
                // Flips the checked flag of item child in group parentPos; the adapter redraws
                // from these flags after notifyDataSetChanged.
                if (tikuBeans.get(parentPos).getQueBankVos().get(child).isChecked()) {
                    tikuBeans.get(parentPos).getQueBankVos().get(child).setChecked(false);
                } else {
                    tikuBeans.get(parentPos).getQueBankVos().get(child).setChecked(true);
                }
                // The button gets its active style only from two checked banks upward; with one
                // checked it shows the prompt text in the plain style.
                if (getNum() > 1) {
                    tv_submit.setText("进入答题");
                    tv_submit.setTextColor(getResources().getColor(R.color.white));
                    tv_submit.setBackgroundResource(R.drawable.round);
                } else {
                    tv_submit.setText("至少选择2个题库");
                    tv_submit.setTextColor(getResources().getColor(R.color.b333));
                    tv_submit.setBackgroundResource(R.color.white);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Counts checked children across all groups with a full scan, so the result always reflects
     * the current flags.
     */
    public int getNum() {
        int x = 0;
        for (int i = 0; i < tikuBeans.size(); i++) {
            for (int j = 0; j < tikuBeans.get(i).getQueBankVos().size(); j++) {
                if (tikuBeans.get(i).getQueBankVos().get(j).isChecked()) {
                    x = x + 1;
                }
            }
        }
        return x;
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_submit.setOnClickListener(listener);

    }

    int page = 0;
    List<TikuBean> tikuBeans = new ArrayList<>();
    String type = "1";

    @Override
    public void initDatas() {
        getQuestion();
    }


    TikuErJiListView_Adapter adapter;


    public void getQuestion() {
        HashMap<String, String> map = new HashMap<>();
        OkHttp.get(Config.v2queBanks).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String s) {
                // This local list hides the field of the same name, which is why the field is
                // reached through TikuSelectActivity.this. A null or empty response leaves the
                // previous list in place.
                List<TikuBean> tikuBeans = JSON.parseArray(s, TikuBean.class);
                if (tikuBeans != null && tikuBeans.size() > 0) {
                    TikuSelectActivity.this.tikuBeans.clear();
                    TikuSelectActivity.this.tikuBeans.addAll(tikuBeans);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(String s) {
                showTextToast(s);
            }
        });
    }

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View view) {
            switch (view.getId()) {
                case R.id.tv_submit:
                    if (getNum() > 1) {
                        // Builds "id,id," and then cuts off the trailing comma; ids 5 and 9 give
                        // "5,9". getNum above 1 guarantees the buffer is never empty here.
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < tikuBeans.size(); i++) {
                            for (int j = 0; j < tikuBeans.get(i).getQueBankVos().size(); j++) {
                                if (tikuBeans.get(i).getQueBankVos().get(j).isChecked()) {
                                    stringBuffer.append(tikuBeans.get(i).getQueBankVos().get(j).getId() + ",");
                                }
                            }
                        }
                        // A null or "2" type opens XunlianDaTiActivity; any other value, including
                        // the "1" default, opens DayDaTiActivity.
                        if (type == null || type.equals("2")) {
                            startActivity(new Intent(TikuSelectActivity.this, XunlianDaTiActivity.class).putExtra("ids", stringBuffer.substring(0, stringBuffer.toString().length() - 1)));
                        } else {
                            startActivity(new Intent(TikuSelectActivity.this, DayDaTiActivity.class).putExtra("ids", stringBuffer.substring(0, stringBuffer.toString().length() - 1)));
                        }
                    } else {
                        showTextToast("至少选择2个题库");
                    }
                    break;
            }
        }
    };
}
