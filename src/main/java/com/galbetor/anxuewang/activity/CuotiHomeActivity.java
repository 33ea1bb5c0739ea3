/*
 * Shows wrong-question counts: the total, today's count and one count for each of three question
 * types. The counts are fetched from the questionwrong endpoint. Each tap opens CuoTiActivity with
 * an intent extra that selects today's questions, one type, or no filter. The fetch runs in
 * onResume rather than onCreate, so the numbers are reloaded every time the screen comes back to
 * the front.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.CollectionNewBean;
import com.galbetor.anxuewang.bean.QueInfoListBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;

import java.util.HashMap;
import java.util.Map;

public class CuotiHomeActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_daynum)
    TextView tv_daynum;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    CApplication cApplication;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cuotihome;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application object must be in place before onResume, where the first request reads
        // its authorization.
        cApplication = (CApplication) getApplication();
        ButterKnife.bind(this);

        initView();
        initEvent();
    }

    @Override
    public void initView() {
        // Clears the header title text.
        tv_title.setText("");
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_daynum.setOnClickListener(listener);
        tv_all.setOnClickListener(listener);
        ll_1.setOnClickListener(listener);
        ll_2.setOnClickListener(listener);
        ll_3.setOnClickListener(listener);
    }

    @Override
    protected void onResume() {
        // Reloads on each resume, so counts are refreshed after returning from a screen opened
        // here.
        super.onResume();
        initDatas();
    }

    @Override
    public void initDatas() {
        getCompanyClass();
    }

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View view) {
            // Dispatches on the clicked view's id; ids not listed are ignored.
            switch (view.getId()) {
                case R.id.ll_back://返回
                    finish();
                    break;
                case R.id.tv_daynum:
                    // "today" is passed as the string "true", not a boolean extra.
                    startActivity(new Intent(CuotiHomeActivity.this, CuoTiActivity.class).putExtra("today","true"));
                    break;
                case R.id.tv_all:
                    // No extras, so no filter is passed.
                    startActivity(new Intent(CuotiHomeActivity.this, CuoTiActivity.class));
                    break;
                case R.id.ll_1:
                    // queType is passed as a string; "1" to "3" match the numeric queType values
                    // read in getCompanyClass.
                    startActivity(new Intent(CuotiHomeActivity.this, CuoTiActivity.class).putExtra("queType","1"));
                    break;
                case R.id.ll_2:
                    startActivity(new Intent(CuotiHomeActivity.this, CuoTiActivity.class).putExtra("queType","2"));
                    break;
                case R.id.ll_3:
                    startActivity(new Intent(CuotiHomeActivity.this, CuoTiActivity.class).putExtra("queType","3"));
                    break;
                default:
                    break;
            }
        }
    };


    public void getCompanyClass() {
        Map<String, String> map = new HashMap<>();
        // GET with the application's authorization added; the extra map is empty.
        OkHttp.get(Config.questionwrong).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String s) {
                CollectionNewBean collectionNewBean = new Gson().fromJson(s, CollectionNewBean.class);
                if (collectionNewBean != null) {
                    // Appending "" makes setText get text; a bare int would be read as a string
                    // resource id.
                    tv_num.setText(collectionNewBean.getSum() + "");
                    // For example, a dayNum of 5 shows "今日错题（5）".
                    tv_daynum.setText("今日错题（" + collectionNewBean.getDayNum() + "）");
                    if (collectionNewBean.getQueInfoList() != null && collectionNewBean.getQueInfoList().size()>0) {
                        // Each entry updates the label for its type: {queType 2, count 7} sets
                        // tv_2 to "7题". Other types are ignored, a type not in the list keeps its
                        // earlier text, and if a type repeats the last entry wins.
                        for (int i = 0; i < collectionNewBean.getQueInfoList().size(); i++) {
                            if (collectionNewBean.getQueInfoList().get(i).getQueType()==1) {
                                tv_1.setText(collectionNewBean.getQueInfoList().get(i).getCount()+"题");
                            }else if (collectionNewBean.getQueInfoList().get(i).getQueType()==2) {
                                tv_2.setText(collectionNewBean.getQueInfoList().get(i).getCount()+"题");
                            }else if (collectionNewBean.getQueInfoList().get(i).getQueType()==3) {
                                tv_3.setText(collectionNewBean.getQueInfoList().get(i).getCount()+"题");
                            }
                        }
                    }
                }
            }

            @Override
            public void error(String s) {
                // Failures only show the message; the counts keep their earlier text.
                showTextToast(s);
            }
        });
    }

}
