/*
 * Shows a summary of the user's collected questions and opens CollectionActivity filtered by
 * question type, by today, or unfiltered. onCreate binds the views and wires the clicks, and every
 * onResume fetches the summary again from Config.quecollect with the application's authorization.
 * The response is parsed with Gson into CollectionNewBean, whose total, day count and per-type
 * counts fill the text views. Request errors are shown as a toast.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.CollectionNewBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;

import java.util.HashMap;
import java.util.Map;

public class CollectionHomeActivity extends BaseActivity {
    /**
     * Set in onCreate; it supplies the authorization added to each request.
     */
    CApplication cApplication;
    LinearLayout ll_back;
    TextView tv_title;
    TextView tv_num;
    TextView tv_daynum;
    TextView tv_1;
    TextView tv_2;
    TextView tv_3;
    TextView tv_all;
    LinearLayout ll_1;
    LinearLayout ll_2;
    LinearLayout ll_3;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_collectionhome;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication=(CApplication)getApplication();
        // Views must be bound before initView and initEvent, which dereference these fields;
        // calling them earlier would hit null references.
        ButterKnife.bind(this);
        initView();
        initEvent();
    }
    @Override
    public void initView() {
        tv_title.setText("");
    }
    @Override
    public void initEvent() {
        // Only these six views react to clicks; tv_num and tv_1 to tv_3 only display counts.
        ll_back.setOnClickListener(listener);
        tv_daynum.setOnClickListener(listener);
        tv_all.setOnClickListener(listener);
        ll_1.setOnClickListener(listener);
        ll_2.setOnClickListener(listener);
        ll_3.setOnClickListener(listener);
    }
    /**
     * Every branch except back opens the same list screen, and the extras choose the filter:
     * queType "1", "2" or "3" for one type, today "true" for today's items, none for everything.
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.ll_1:
                    startActivity(new Intent(CollectionHomeActivity.this,CollectionActivity.class).putExtra("queType","1"));
                    break;
                case R.id.ll_2:
                    startActivity(new Intent(CollectionHomeActivity.this,CollectionActivity.class).putExtra("queType","2"));
                    break;
                case R.id.ll_3:
                    startActivity(new Intent(CollectionHomeActivity.this,CollectionActivity.class).putExtra("queType","3"));
                    break;
                case R.id.tv_daynum:
                    startActivity(new Intent(CollectionHomeActivity.this,CollectionActivity.class).putExtra("today","true"));
                    break;
                case R.id.tv_all:
                    startActivity(new Intent(CollectionHomeActivity.this,CollectionActivity.class));
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate repeats the request each time the screen comes back
        // to the front, so counts change after items are removed in the list screen.
        initDatas();
    }

    @Override
    public void initDatas() {
        getCompanyClass();
    }

    public void getCompanyClass() {
        // The map stays empty, so the request carries only the authorization.
        Map<String, String> param = new HashMap<>();
        OkHttp.get(Config.quecollect)
                .add(param)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        // Gson returns null for null input, which the check below skips.
                        CollectionNewBean bean=new Gson().fromJson(data,CollectionNewBean.class);
                        if(bean!=null){
                            // Prefixing "" turns the value into text, so a numeric count is shown
                            // as digits rather than read as a resource id by setText(int).
                            tv_num.setText(""+bean.getSum());
                            // A day count of 5 shows as "今日收藏（5）".
                            tv_daynum.setText("今日收藏（"+bean.getDayNum()+"）");
                            // Types absent from the list keep their previous text, and a type
                            // listed twice shows its last count; entries {type 1, count 4} and
                            // {type 3, count 2} set tv_1 to "4题" and tv_3 to "2题" and leave tv_2
                            // as it was.
                            if(bean.getQueInfoList()!=null&&bean.getQueInfoList().size()>0){
                                for (int i=0;i< bean.getQueInfoList().size();i++){
                                    if(bean.getQueInfoList().get(i).getQueType()==1){
                                        tv_1.setText(bean.getQueInfoList().get(i).getCount()+"题");
                                    }else  if(bean.getQueInfoList().get(i).getQueType()==2){
                                        tv_2.setText(bean.getQueInfoList().get(i).getCount()+"题");
                                    }else  if(bean.getQueInfoList().get(i).getQueType()==3){
                                        tv_3.setText(bean.getQueInfoList().get(i).getCount()+"题");
                                    }
                                }
                            }
                        }
                    }
                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
    }
}
