/*
 * Shows one question fetched by id, lets the user answer it by tapping options, and toggles
 * whether the question is collected. onCreate binds views, reads the id and wires the option list,
 * then requests the question detail. A successful response fills the text views and refills the
 * shared option list shown by the adapter. Single-choice and true/false options are judged on the
 * first tap. Multiple-choice options only toggle until the check button submits them. The type
 * field closes answering once a result is shown, and each collect or uncollect request is followed
 * by a fresh detail request that redraws the label.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.galbetor.anxuewang.adapter.DatiListView_Adapter;
import com.galbetor.anxuewang.bean.CollectionDetaiBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.Mylistview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectionDetailActivity extends BaseActivity {


    LinearLayout ll_back;
    TextView tv_jiucuo;
    TextView tv_content;
    TextView tv_type;
    TextView tv_collection;
    TextView tv_jiexi;
    TextView tv_daan;
    Mylistview my_listview;
    RelativeLayout rl_daan;
    TextView tv_check;
    LinearLayout ll_my;
    TextView tv_mydaan;
    ImageView img_select;
    List<String> list = new ArrayList<>();
    /**
     * Option rows for the current question, refilled in place on every detail response and mutated
     * by taps before the adapter is notified.
     */
    List<CollectionDetaiBean.QuestionOptionsBean> beans = new ArrayList<>();
    DatiListView_Adapter datiListView_adapter;
    CApplication cApplication;
    /**
     * Taken from the "questionId" intent extra and used in every request path and in the
     * correction screen's intent.
     */
    String questionId;
    /**
     * Only set when a response carries a non-null right answer. User answers are compared to it
     * with equals, so while it is null every answer counts as wrong.
     */
    String RightAnswer;
    /**
     * "1" means the question can still be answered. setColor switches it to "2", after which
     * option taps are ignored.
     */
    String type="1";
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_collectiondetail;
    }

    /**
     * Order matters: views must be bound before initView uses my_listview, and cApplication must
     * be set before initDatas reads its authorization for the request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        cApplication= (CApplication) getApplication();
        cApplication.setIsShow();
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        Intent intent=getIntent();
        if(intent!=null){
            questionId=intent.getStringExtra("questionId");
        }
        datiListView_adapter = new DatiListView_Adapter(this, beans);
        my_listview.setAdapter(datiListView_adapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Once a result has been shown, type is "2" and taps no longer change the
                // selection.
                if(!type.equals("1")){
                    return;
                }
                CollectionDetaiBean.QuestionOptionsBean questionOptionsBean = beans.get(position);
                // Each option's question type was copied from the question in getQuestiondetail,
                // so this branch depends on a response having arrived.
                if(questionOptionsBean.getQuestionType()!=null){
                    if(questionOptionsBean.getQuestionType().equals("single_choice")){
                        // Clearing every option first keeps exactly one option checked for
                        // single-answer questions.
                        for (int i = 0; i < beans.size(); i++) {
                            beans.get(i).setCheck(false);
                        }
                        questionOptionsBean.setCheck(true);
                        questionOptionsBean.setUserAnswer(questionOptionsBean.getIdFlag());
                        rl_daan.setVisibility(View.VISIBLE);
                        ll_my.setVisibility(View.VISIBLE);
                        tv_mydaan.setText(questionOptionsBean.getIdFlag());
                        // The answer just stored is the tapped option's id flag. For example,
                        // tapping option B when RightAnswer is "B" calls setColor(1), and any
                        // other flag calls setColor(2).
                        if(questionOptionsBean.getUserAnswer().equals(RightAnswer)){
                            setColor(1);
                        }else{
                            setColor(2); }
                    }else if(questionOptionsBean.getQuestionType().equals("judge_que")){
                        for (int i = 0; i < beans.size(); i++) {
                            beans.get(i).setCheck(false);
                        }
                        questionOptionsBean.setCheck(true);
                        questionOptionsBean.setUserAnswer(questionOptionsBean.getIdFlag());
                        rl_daan.setVisibility(View.VISIBLE);
                        ll_my.setVisibility(View.VISIBLE);
                        tv_mydaan.setText(questionOptionsBean.getIdFlag());
                        if(questionOptionsBean.getUserAnswer().equals(RightAnswer)){
                            setColor(1);
                        }else{
                            setColor(2); }

                    }else if(questionOptionsBean.getQuestionType().equals("multiple_choice")){
                        // Multiple-choice taps only toggle the check mark; nothing is judged until
                        // tv_check is pressed.
                        if(questionOptionsBean.isCheck()){
                            questionOptionsBean.setCheck(false);
                        }else{
                            questionOptionsBean.setCheck(true); }

                    }
                }
                datiListView_adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 1 shows the answer in the main colour with the correct stamp, and any other value shows it
     * in red with the wrong stamp. Either way answering is closed by setting type to "2".
     */
    public void setColor(int type2){
        type="2";
        if(type2==1){
            tv_mydaan.setTextColor(getResources().getColor(R.color.mainco));
            img_select.setImageResource(R.mipmap.zhang_zq);
        }else{
            tv_mydaan.setTextColor(getResources().getColor(R.color.red));
            img_select.setImageResource(R.mipmap.zhang_cu);
        }
        img_select.setVisibility(View.VISIBLE);
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_jiucuo.setOnClickListener(listener);
        tv_check.setOnClickListener(listener);
        tv_collection.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        getQuestiondetail();
    }

    /**
     * Sends a GET to the detail endpoint with the question id as the last path segment plus the
     * app's authorization, then parses the body with Gson. Each part of the view is updated only
     * when its field is non-null, so a missing field leaves the previous text in place.
     */
    public void getQuestiondetail() {
        HashMap<String,String>map=new HashMap<>();
        OkHttp.get(Config.getquestiondetail+"/"+questionId ) .add(map) .add(cApplication.getAuthorization()) .buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                CollectionDetaiBean collectionDetaiBean = new Gson().fromJson(data, CollectionDetaiBean.class);
                if (collectionDetaiBean != null) {
                    if(collectionDetaiBean.getQuestionDesc()!=null){
                        // The four-character prefix is painted transparent by the span over
                        // indices 0 to 4, so it takes up space without showing and acts as a
                        // first-line indent.
                        SpannableStringBuilder spanString=new SpannableStringBuilder("缩进缩进"+collectionDetaiBean.getQuestionDesc() );
                        ForegroundColorSpan span = new ForegroundColorSpan(Color.TRANSPARENT);
                        spanString.setSpan(span, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tv_content.setText(spanString);
                    }
                    if(collectionDetaiBean.getQuestionType()!=null){
                        if(collectionDetaiBean.getQuestionType().equals("single_choice")){
                            tv_type.setText("单选题");
                        }else if(collectionDetaiBean.getQuestionType().equals("judge_que")){
                            tv_type.setText("判断题");
                        }else if(collectionDetaiBean.getQuestionType().equals("multiple_choice")){
                            tv_type.setText("多选题");
                            // Only multiple-choice questions show the check button, because only
                            // they need an explicit submit.
                            tv_check.setVisibility(View.VISIBLE);
                        }
                    }
                    // The label text set here is what the click handler later compares, so it
                    // decides whether the next tap collects or uncollects.
                    if(collectionDetaiBean.isCollectFlag()){
                        tv_collection.setText("已收藏");
                        tv_collection.setTextColor(getResources().getColor(R.color.mainco));
                        Drawable drawable= getResources().getDrawable(R.mipmap.icon_collection_selected);
                        // setCompoundDrawables draws using the drawable's own bounds, so without
                        // setting them to the intrinsic size the icon would have zero size.
                        if (drawable != null) { drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()); }
                        tv_collection.setCompoundDrawables(drawable,null,null,null);
                    }else{
                        tv_collection.setText("收藏题目");
                        tv_collection.setTextColor(getResources().getColor(R.color.b666));
                        Drawable drawable= getResources().getDrawable(R.mipmap.icon_collection);
                        if (drawable != null) { drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()); }
                        tv_collection.setCompoundDrawables(drawable,null,null,null);
                    }
                    if(collectionDetaiBean.getQuestionAnalyse()!=null){
                        tv_jiexi.setText("       "+collectionDetaiBean.getQuestionAnalyse());
                    }
                    if(collectionDetaiBean.getRightAnswer()!=null){
                        tv_daan.setText(collectionDetaiBean.getRightAnswer());
                        RightAnswer=collectionDetaiBean.getRightAnswer();
                    }
                    if(collectionDetaiBean.getQuestionOptions()!=null){
                        // Clearing first keeps a refetch, such as the one after collecting, from
                        // appending the options a second time.
                        beans.clear();
                        for (int i = 0; i < collectionDetaiBean.getQuestionOptions().size(); i++) {
                            // The question's type is stamped onto every option so the item click
                            // handler can branch on the tapped option alone.
                            collectionDetaiBean.getQuestionOptions().get(i).setQuestionType(collectionDetaiBean.getQuestionType());
                        }
                        beans.addAll(collectionDetaiBean.getQuestionOptions());
                        datiListView_adapter.notifyDataSetChanged();
                    }
                }
            }
            @Override
            public void error(String error) {
                showTextToast(error);
            }
        });
    }
    /**
     * Sends a GET to the delete endpoint for this question. On success it re-requests the detail
     * so the label and icon reflect the new state.
     */
    public void collectiondelete() {
        HashMap<String,String>map=new HashMap<>();
        OkHttp.get(Config.collectiondelete+"/"+questionId ) .add(map) .add(cApplication.getAuthorization()) .buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
               getQuestiondetail();
            }
            @Override
            public void error(String error) {
                showTextToast(error);
            }
        });
    }
    /**
     * Posts the question id as JSON to the collect endpoint, then re-requests the detail to
     * refresh the collected label.
     */
    public void collect() {
        HashMap<String,String>map=new HashMap<>();
        map.put("questionId",questionId);
        OkHttp.post(Config.collect) .add(map) .add(cApplication.getAuthorization()) .buildByJson(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                getQuestiondetail();
            }
            @Override
            public void error(String error) {
                showTextToast(error);
            }
        });
    }
    OnClickFastListener listener=new OnClickFastListener() {
        @Override
        public void onFastClick(View view) {
            switch (view.getId()){
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_jiucuo:
                    startActivity(new Intent(CollectionDetailActivity.this,JiuCuoActivity.class).putExtra("questionId",questionId));
                    break;
                case R.id.tv_collection:
                    // If the label equals the not-collected text set in getQuestiondetail, the tap
                    // collects the question. Any other text, including the collected label,
                    // removes it.
                    if(tv_collection.getText().equals("收藏题目")){
                        collect();
                    }else{
                        collectiondelete();
                    }
                    break;
                case R.id.tv_check:
                    // Joins the id flags of checked options in list order, each followed by a
                    // comma. For example, checking A and C gives "A,C,", which is trimmed to "A,C"
                    // below before comparing.
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < beans.size(); i++) {
                        // Every option is marked submitted, whether or not it was checked.
                        beans.get(i).setSubmit(true);
                        if(beans.get(i).isCheck()){
                            buffer.append(beans.get(i).getIdFlag()+","); } }
                    for (int i = 0; i < beans.size(); i++) {
                        // Every option stores the untrimmed joined string, trailing comma
                        // included.
                        beans.get(i).setUserAnswer(buffer.toString()); }
                    rl_daan.setVisibility(View.VISIBLE);
                    ll_my.setVisibility(View.VISIBLE);
                    // With nothing checked, the answer panels appear but no answer text or result
                    // is set, and type stays "1".
                    if(buffer.length()>0 ){
                        tv_mydaan.setText(buffer.toString().substring(0,buffer.toString().length()-1));
                        // Matches only when RightAnswer uses the same flags, the same order and
                        // comma separators with no spaces, such as "A,C".
                        if(buffer.toString().substring(0,buffer.toString().length()-1).equals(RightAnswer)){
                            setColor(1);
                        }else{
                            setColor(2); } }
                    datiListView_adapter.notifyDataSetChanged();
                    break;
            }
        }
    };
}
