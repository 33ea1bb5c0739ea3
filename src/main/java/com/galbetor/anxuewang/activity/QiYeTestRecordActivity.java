/*
 * Shows the result of one finished exam. The exam id and elapsed time come from the intent, the
 * result detail is fetched from the server, and the correct answers are counted into the score
 * text and progress view. The layout is coloured by pass or fail, and the question grid is filled.
 * The order in onCreate matters: views must be bound before initView touches them, and initView
 * must read the id before initDatas builds the request URL from it. The beans list is shared with
 * the grid adapter, and tapping a cell or the explanation button opens DaTiJIexiActivity for this
 * exam.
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

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.DatiRecordGridView_Adapter1;
import com.galbetor.anxuewang.bean.JieXiBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.Mygridview;
import com.galbetor.anxuewang.view.SportProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QiYeTestRecordActivity extends BaseActivity {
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
    /**
     * The same list instance is handed to the grid adapter, so the request callback must fill this
     * list rather than replace it.
     */
    List<JieXiBean.QuestionsBean> beans=new ArrayList<>();
    DatiRecordGridView_Adapter1 datiRecordGridView_adapter;
    String time;//用时
    CApplication cApplication;
    /**
     * Used both as the last path segment of the result request and as the examId extra for the
     * explanation screen; if the extra is absent, string concatenation puts "null" into the URL.
     */
    String id;//id
    String json;//json数据
    @Override
    protected int getLayoutResId() {

        return R.layout.activity_datirecorddetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initDatas, because the request reads the authorization from it.
        cApplication= (CApplication) getApplication();
        cApplication.setIsShow();
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        // Alpha is on a 0 to 255 scale, so 70 leaves the background about 27% opaque.
        ll_bg1.getBackground().setAlpha(70);
        datiRecordGridView_adapter=new DatiRecordGridView_Adapter1(this,beans);
        my_listview.setAdapter(datiRecordGridView_adapter);

        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The grid position goes out as a string, so the third cell sends "2" together
                // with the exam id.
                startActivity(new Intent(QiYeTestRecordActivity.this,DaTiJIexiActivity.class).putExtra("position",""+i).putExtra("examId",id));
            }
        });
        // Share stays hidden on this screen. The click handler below has no case for tv_share or
        // img_jubao1, so clicks on them reach no branch.
        tv_share.setVisibility(View.GONE);
        Intent intent=getIntent();
        if(intent!=null){
            id=intent.getStringExtra("id");
            time=intent.getStringExtra("time");
        }
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        img_jubao1.setOnClickListener(listener);
        tv_share.setOnClickListener(listener);
        tv_jiexi.setOnClickListener(listener);
    }
    OnClickFastListener listener=new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            // Dispatches on view id: back closes the screen, and the explanation button opens the
            // explanation screen without a position.
            switch (v.getId()){
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_jiexi:
                    startActivity(new Intent(QiYeTestRecordActivity.this,DaTiJIexiActivity.class).putExtra("examId",id));
                    break;
            }
        }
    };
    @Override
    public void initDatas() {
        subMit();
    }
    /**
     ＊ 答题结果
     */
    public void subMit(){
        // The parameter map stays empty; the exam is identified only by the id path segment plus
        // the authorization added next.
        Map<String, String> map = new HashMap<>();
        OkHttp.get(Config.resultdetail+"/"+id)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String json) {
                        // The response must contain a questions list; if it is missing, the size()
                        // calls below throw a NullPointerException.
                        JieXiBean jieXiBean=new Gson().fromJson(json,JieXiBean.class);
                        int isright=0;
                        for(int i=0;i<jieXiBean.getQuestions().size();i++){
                            // Only the exact string "1" counts as correct; null or any other value
                            // counts as wrong.
                            if(jieXiBean.getQuestions().get(i).getIsUserRight()!=null&&jieXiBean.getQuestions().get(i).getIsUserRight().equals("1")){
                                isright=isright+1;
                            }
                        }
                        tv_num.setText(""+isright);
                        tv_totleNum.setText("/"+jieXiBean.getQuestions().size());
                        // Both values are scaled by 10, which keeps the ratio: 7 right out of 10
                        // gives progress 70 of a maximum of 100.
                        sportview.setMaxProgress(jieXiBean.getQuestions().size()*10);
                        sportview.setProgress(isright*10);
                        // isPassed equal to 0 selects the failed styling. A missing UserExamInfo
                        // falls into the else branch, so it gets the passed colour but no text.
                        if(jieXiBean.getUserExamInfo()!=null&&jieXiBean.getUserExamInfo().getIsPassed()==0){
                            rl_layout.setBackground(getResources().getDrawable(R.drawable.round1));
                            sportview.setcolorEmpty(Color.parseColor("#F0AC91"));
                            if(jieXiBean.getUserExamInfo()!=null)
                                tv_content.setText("未通过考试"+",用时"+time);
                        }else{
                            sportview.setcolorEmpty(Color.parseColor("#56EBBB"));
                            if(jieXiBean.getUserExamInfo()!=null)
                                tv_content.setText("已通过考试"+",用时"+time);
                        }
                        // beans is never cleared first, so a second successful call would
                        // duplicate every cell; only onCreate triggers the request.
                        beans.addAll(jieXiBean.getQuestions());

                        datiRecordGridView_adapter.notifyDataSetChanged();


                    }

                    @Override
                    public void error(String msg) {
                        // On failure only a toast appears, and the score, ring and grid keep their
                        // layout defaults.
                        showTextToast(msg);

                    }
                });
    }

}
