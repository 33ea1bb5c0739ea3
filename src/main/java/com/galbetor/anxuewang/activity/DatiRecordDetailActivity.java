/*
 * Shows one exam result for the id passed in the intent: a score summary with a progress view and
 * pass/fail text, plus a grid of DaTiRecordGridBean entries. After binding, initView reads the id,
 * then initDatas fires two independent requests keyed by it. One fills the score views and the
 * other fills the grid's list, and they can finish in either order because they touch different
 * views. Tapping a grid cell or tv_jiexi opens DaTiJIexiActivity with examId, and a cell tap also
 * passes its position.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.DatiRecordGridView_Adapter;
import com.galbetor.anxuewang.bean.DaTiDetailBean;
import com.galbetor.anxuewang.bean.DaTiRecordGridBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.utils.Util;
import com.galbetor.anxuewang.view.Mygridview;
import com.galbetor.anxuewang.view.SportProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatiRecordDetailActivity extends BaseActivity {
    LinearLayout ll_back;

    TextView tv_title;

    Mygridview my_listview;

    LinearLayout ll_bg1;

    ImageView img_jubao1;

    SportProgressView sportview;

    TextView tv_num;

    TextView tv_totleNum;

    RelativeLayout rl_layout;

    TextView tv_content;

    TextView tv_share;


    TextView tv_jiexi;

    String id;

    DatiRecordGridView_Adapter datiRecordGridView_adapter;
    List<DaTiRecordGridBean> beans = new ArrayList<>();
    CApplication cApplication;
    String nums;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();

        ButterKnife.bind(this);

        initView();
        initEvent();
        initDatas();

    }

    @Override
    public void initView() {
        // Drawable alpha runs from 0 to 255, so 70 leaves the ll_bg1 background about 27% opaque.
        ll_bg1.getBackground().setAlpha(70);
        datiRecordGridView_adapter = new DatiRecordGridView_Adapter(this, beans);
        my_listview.setAdapter(datiRecordGridView_adapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is sent as a String extra, and the exam id is read from the field
                // at click time, after initView has set it.
                startActivity(new Intent(DatiRecordDetailActivity.this, DaTiJIexiActivity.class).putExtra("position", position + "").putExtra("examId", DatiRecordDetailActivity.this.id));
            }
        });

        Intent intent = getIntent();
        if (intent != null) {

            // Both requests in initDatas append this id to their URL, so a missing extra puts the
            // text null into the path.
            id = intent.getStringExtra("id");
        }

    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        img_jubao1.setOnClickListener(listener);
        tv_share.setOnClickListener(listener);
        tv_jiexi.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        // Both calls run after initView, so id is already set, and neither call waits for the
        // other.
        getInfo();
        getInforecord();

    }


    public void getInfo() {
        Map<String, String> params = new HashMap<>();
        // The params map is empty, so the request carries only the id in the path plus what
        // cApplication.getAuthorization() supplies.
        OkHttp.get(Config.info + "/" + id)
                .add(params)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {

                    @Override
                    public void success(String response) {
                        DaTiDetailBean bean = new Gson().fromJson(response, DaTiDetailBean.class);

                        if (bean != null) {
                            nums=bean.getExamScore()+"";
                            tv_num.setText(bean.getExamScore() + "");
                            tv_totleNum.setText("/" + bean.getTotalScore());
                            // A score strictly below passScore counts as failed and gets the
                            // round1 background; a score equal to passScore takes the passed
                            // branch.
                            if (bean.getExamScore() < bean.getPassScore()) {
                                rl_layout.setBackground(DatiRecordDetailActivity.this.getResources().getDrawable(R.drawable.round1));

                                sportview.setcolorEmpty(Color.parseColor("#F0AC91"));

                                tv_content.setText("未通过考试，用时" + Util.secToTime(bean.getUseTimeSeconds()));

                            } else {

                                sportview.setcolorEmpty(Color.parseColor("#56EBBB"));

                                tv_content.setText("已通过考试，用时" + Util.secToTime(bean.getUseTimeSeconds()));

                            }

                            // Both bounds are scaled by 10, so the ratio is unchanged: a total of
                            // 100 and a score of 85 give a max of 1000.0 and progress of 850,
                            // which is 85% of the maximum.
                            sportview.setMaxProgress(bean.getTotalScore() * 10.0F);

                            sportview.setProgress(bean.getExamScore() * 10);

                        }
                    }

                    @Override
                    public void error(String error_msg) {
                        showTextToast(error_msg);
                    }
                });
    }



    public void getInforecord() {
        Map<String, String> params = new HashMap<>();
        OkHttp.get(Config.record + "/" + id)
                .add(params)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {

                    @Override
                    public void success(String response) {
                        // fastjson parses the body as a JSON array, and the rows are appended to
                        // beans without clearing it first.
                        List<DaTiRecordGridBean> list = JSON.parseArray(response, DaTiRecordGridBean.class);
                        if (list != null && list.size() > 0) {
                            beans.addAll(list);
                        }
                        // This runs even when the parsed list is null or empty, so the grid
                        // redraws either way.
                        datiRecordGridView_adapter.notifyDataSetChanged();


                    }

                    @Override
                    public void error(String error_msg) {
                        showTextToast(error_msg);
                    }
                });
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_datirecorddetail;
    }

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {

                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_jiexi:
                    // Unlike a grid tap, this sends no position extra.
                    startActivity(new Intent(DatiRecordDetailActivity.this, DaTiJIexiActivity.class).putExtra("examId", DatiRecordDetailActivity.this.id));
                    break;

            }
        }
    };

}
