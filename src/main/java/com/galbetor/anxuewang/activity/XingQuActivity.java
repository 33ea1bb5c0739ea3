/*
 * Shows a grid of subjects fetched from the server, lets the user toggle each one, and posts the
 * ids of the ticked subjects. onCreate looks up the views. initView then reads the "type" extra
 * and wires the adapter to the shared list, initEvent attaches the click listener, and initDatas
 * starts the load. The list field is the single store of selection state: the grid toggles flags
 * on its beans, getData replaces its contents, and the submit handler reads the flags back.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.TabTypeGridView_Adapter;
import com.galbetor.anxuewang.bean.TypeBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lets the user tick the subjects they want to study (label = name, value = id, checked = already
 * chosen) and saves them. Type "1" (from the task centre, before the daily exam) then goes on to
 * the daily exam; type "2" (from the profile tab) just closes.
 */
public class XingQuActivity extends BaseActivity {
    CApplication cApplication;
    LinearLayout ll_back;
    TextView tv_title;
    GridView gd_view;
    TextView tv_nodata;
    TextView tv_submit;
    String type;
    List<TypeBean> list = new ArrayList<>();
    TabTypeGridView_Adapter adapter;

    @Override
    protected int getLayoutResId() {
        // The layout must contain every id that onCreate looks up, since findViewById returns null
        // for an id it cannot find.
        return R.layout.activity_xingqu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        ll_back = findViewById(R.id.ll_back);
        tv_title = findViewById(R.id.tv_title);
        gd_view = findViewById(R.id.gd_view);
        tv_nodata = findViewById(R.id.tv_nodata);
        tv_submit = findViewById(R.id.tv_submit);
        // initView has to run before initDatas, because the load callback calls
        // adapter.notifyDataSetChanged and the adapter is created in initView.
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        tv_title.setText("学习兴趣");
        // type stays null when the extra is absent, and "1".equals(null) is false, so that case
        // behaves like type "2": the button reads "保存" and success only closes the screen.
        type = getIntent().getStringExtra("type");
        // From the task centre the user goes straight on to answer questions.
        tv_submit.setText("1".equals(type) ? "开始答题" : "保存");
        adapter = new TabTypeGridView_Adapter(XingQuActivity.this, list);
        gd_view.setAdapter(adapter);
        gd_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TypeBean bean = list.get(position);
                // The checked flag lives on the bean itself, so the grid redraw and the later
                // submit both see the same state without a separate selection set.
                bean.setChecked(!bean.isChecked());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        getData();
    }

    /**
     * Field initialisers run when the activity object is built, before onCreate, so this listener
     * already exists when initEvent hands it to the views.
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_submit:
                    // Ids are gathered in list order; with three subjects where the second and
                    // third are ticked, likes holds those two values in that order.
                    List<String> likes = new ArrayList<>();
                    for (TypeBean bean : list) {
                        if (bean.isChecked()) {
                            likes.add(bean.getValue());
                        }
                    }
                    // Nothing is sent when no subject is ticked; the toast is the only effect.
                    if (likes.size() <= 0) {
                        showTextToast("请至少选择一个学科");
                        return;
                    }
                    subMit(likes);
                    break;
            }
        }
    };

    public void getData() {
        HashMap<String, String> param = new HashMap<>();
        OkHttp.get(Config.subjectlist)
                .add(param)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        // Clearing before adding means a reply that parses to null leaves an empty
                        // grid and shows tv_nodata, not the previous subjects. The adapter holds
                        // this same list object, so notifying it is enough to redraw.
                        list.clear();
                        List<TypeBean> beans = JSON.parseArray(data, TypeBean.class);
                        if (beans != null) {
                            list.addAll(beans);
                        }
                        tv_nodata.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String message) {
                        showTextToast(message);
                    }
                });
    }

    /**
     * Posts the chosen ids as the JSON list "likes"; add2(List) must come before add2(Map),
     * which puts the list into the body.
     */
    public void subMit(List<String> likes) {
        // The map stays empty; it is passed only for the body step described above.
        Map<String, Object> params = new HashMap<>();
        OkHttp.post(Config.like)
                .add2(likes)
                .add2(params)
                .add(cApplication.getAuthorization())
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        showTextToast("保存成功");
                        // Any type other than "1", including null, skips the exam and just closes.
                        if ("1".equals(type)) {
                            startActivity(new Intent(XingQuActivity.this, DayDaTiActivity.class));
                        }
                        finish();
                    }

                    @Override
                    public void error(String message) {
                        showTextToast(message);
                    }
                });
    }
}
