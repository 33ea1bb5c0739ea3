/*
 * Runs a timed exam: it fetches a paper of questions for the bank ids passed in, shows one
 * DaTiFragmentnew per question in a ViewPager, and posts the chosen answers when the user submits
 * or the countdown ends. onCreate binds the views, initView sets up the pager and the question
 * grid, initEvent attaches the listeners, and initDatas starts the request. The timer starts only
 * once the paper has loaded. The strings list is the shared state: the fragments receive it, the
 * grid, the counter and the unanswered checks read it, and subMit turns it into the answer
 * payload.
 */
package com.galbetor.anxuewang.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.DatiGridViewNew_Adapter;
import com.galbetor.anxuewang.adapter.MyPagerAdapter;
import com.galbetor.anxuewang.bean.QiYeTestNewBean;
import com.galbetor.anxuewang.dialog.DialogUitl;
import com.galbetor.anxuewang.fragment.DaTiFragmentnew;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.CountDownTimerUtil;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DayDaTiActivity extends BaseActivity{
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.vpager_four)
    ViewPager vpager_four;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_num1)
    TextView tv_num1;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_time)
    TextView tv_time;
    Dialog dialogloading;
    /**
     * One fragment per question, in question order. MyPagerAdapter pages through this same list,
     * so new pages appear by appending here and then calling notifyDataSetChanged.
     */
    private List<Fragment> listViews = new ArrayList<Fragment>();
    int count=10;
    int position=0;
    /**
     * Questions of the loaded paper. Each QuesBean's isCheck flag is what the unanswered checks
     * read, and its options' isCheck flags are what subMit sends.
     */
    List<QiYeTestNewBean.QuesBean> strings=new ArrayList<>();
    int timeMinutes=0;
    int useTimeSeconds=0;
    int page=0;
    /**
     * Tracks whether the question grid is showing. Tapping tv_num toggles it, and picking a grid
     * cell or changing page hides it.
     */
    boolean isVis=false;
    MyPagerAdapter adapter;
    CApplication cApplication;
    DatiGridViewNew_Adapter datiGridView_adapter;
    List<QiYeTestNewBean.QuesBean> nums=new ArrayList<>();
    String startTime;
    String ids;
    private Handler mHandler = new Handler() {  //创建消息处理器对象
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //延时翻到下一题
            if(msg.what==1){
                // Message 1 is sent by setCurrentItem 200 ms after it records page, so the pager
                // turns one page past page.
                vpager_four.setCurrentItem(page+1);
            }
        }
    };
    /**
     * The one-minute span given here is replaced by getCompanyClass with the exam length before
     * start is called.
     */
    CountDownTimerUtil timer=new CountDownTimerUtil(60*1000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Elapsed seconds are the total minus the remaining seconds. For example, a 30-minute
            // exam with 1,750,000 ms left gives 1800 - 1750 = 50.
            useTimeSeconds=(int) (timeMinutes*60-(millisUntilFinished/1000));
            String timess= Util.secToTime((int) (millisUntilFinished/1000));
            tv_time.setText(timess);
        }

        @Override
        public void onFinish() {
            // When time runs out, it submits with subType 3, skipping the unanswered-question
            // check and the confirm dialog.
            subMit("3",strings);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication=(CApplication)getApplication();
        cApplication.setIsShow();
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        dialogloading = DialogUitl.loadingDialog(this, "正在交卷...");
        startTime= Util.getDateTimeToString1();
        // strings is still empty here, so this shows "/0" until the paper arrives.
        tv_num1.setText("/"+strings.size());
        ids=getIntent().getStringExtra("ids");
        adapter = new MyPagerAdapter(getSupportFragmentManager(),listViews);
        vpager_four.setAdapter(adapter);
        vpager_four.setCurrentItem(0);
        datiGridView_adapter=new DatiGridViewNew_Adapter(DayDaTiActivity.this,nums);
        gridview.setAdapter(datiGridView_adapter);
        // A grid cell's index equals its question index, so a tap jumps the pager straight to that
        // question and closes the grid.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                vpager_four.setCurrentItem(position);
                isVis=false;
                gridview.setVisibility(View.GONE);
            }
        });
    }
	//设置题目大小
    public void setTextSize(int siz){
        for (int i = 0; i < listViews.size(); i++) {
            DaTiFragmentnew fragment= (DaTiFragmentnew) listViews.get(i);
            fragment.setTextSize(siz);
        }
    }
    /**
     * Returns the live list, not a copy, so changes made through it are seen by the grid and by
     * subMit.
     */
    public List<QiYeTestNewBean.QuesBean> getString(){
        return strings;
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_daydati;
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
        tv_num.setOnClickListener(listener);
        vpager_four.addOnPageChangeListener(pageChangeListener);
    }

    public void setCurrentItem(int p){
        page=p;
        // The page turn is queued before the last-question check, so the pager moves on 200 ms
        // later whether or not the check passes.
        mHandler.sendEmptyMessageDelayed(1,200);
        // Answers are checked only on the last question (p at size-1 or beyond). For example, with
        // five questions and questions 2 and 4 unanswered, the buffer holds "2,4,", the trailing
        // comma is cut, and the toast lists 2,4. With none unanswered, a confirm dialog leads to
        // subMit with subType 2.
        if(p>=strings.size()-1){
            StringBuffer stringBuffer=new StringBuffer();
            for(int i=0;i<strings.size();i++){
                if(!strings.get(i).isCheck()){
                    stringBuffer.append((i+1)+",");
                }
            }
            if(stringBuffer.length()>0){
                String s="第【" + stringBuffer.substring(0,stringBuffer.length() - 1) + "】未选择";
                showTextToast(s);
            }else{

                DialogUitl.showSimpleDialog(DayDaTiActivity.this, "提交答案", "确认提交吗？", true, new DialogUitl.SimpleCallback() {
                    @Override
                    public void onConfirmClick(Dialog dialog, String content) {
                        subMit("2",strings);
                    }
                });
            }
        }
    }

    @Override
    public void initDatas() {
        getCompanyClass();
    }
    public void getCompanyClass() {

        Map<String,Object> params=new HashMap<>();
        List<String> paa=new ArrayList<>();
        if(ids!=null){
            // Each comma-separated id becomes one entry in paa, which is what add2 carries with
            // the request. With no ids extra, paa stays empty and the request is still sent.
            String[] aas=ids.split(",");
            Map<String,Object> params2=new HashMap<>();
            for(int i=0;i<aas.length;i++){
                paa.add(aas[i]);
            }
            params2.put("bankIds",paa);
        }

        OkHttp.post(Config.v2paper)
                .add2(paa)
                .add4(params)
                .add(cApplication.getAuthorization()).buildByJson(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                QiYeTestNewBean qiYeTestBean= new Gson().fromJson(data, QiYeTestNewBean.class);
                // A null bean or a null question list ends here with no message. Only an empty
                // list shows the busy toast and closes the screen.
                if(qiYeTestBean!=null){
                    if(qiYeTestBean.getQues()!=null){
                        strings.clear();
                        strings.addAll(qiYeTestBean.getQues());
                        if(strings.size()>0){
                            // Once a non-empty paper has arrived, the selection screen's instance
                            // is finished if it is still set.
                            if(TikuSelectActivity.instance!=null){
                                TikuSelectActivity.instance.finish();
                            }
                            tv_num.setText("1/"+strings.size());
                            tv_num1.setText("/"+strings.size());
                            nums.clear();
                            nums.addAll(qiYeTestBean.getQues());
                            for(int i=0;i<strings.size();i++){
                                // Each fragment gets its own index plus the same strings list this
                                // activity reads answers from.
                                listViews.add(new DaTiFragmentnew(i,strings,"1"));
                            }
                            datiGridView_adapter.notifyDataSetChanged();
                            // examMinutes must be a whole-number string: "30" sets 1,800,000 ms,
                            // while a non-numeric value makes parseInt throw
                            // NumberFormatException.
                            timeMinutes= Integer.parseInt(qiYeTestBean.getExamMinutes());
                            timer.setMillisInFuture(timeMinutes*60*1000);
                            timer.start();
                            adapter.notifyDataSetChanged();
                        }  else{
                            showTextToast("系统繁忙，请稍后再试");
                            finish();
                        }
                    }
                }
            }

            @Override
            public void error(String msg) {
                // A failed load leaves nothing to answer, so the error is shown and the screen
                // closes.
                showTextToast(msg);
                finish();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown started once the paper loaded, whose callbacks update tv_time and
        // submit.
        timer.cancel();
    }

    OnClickFastListener listener=new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()){
                case R.id.ll_back://返回
                    finish();
                    break;
                case R.id.tv_num://题目列表
                    if(!isVis){
                        isVis=true;
                        gridview.setVisibility(View.VISIBLE);
                    }else {
                        isVis=false;
                        gridview.setVisibility(View.GONE);
                    }
                    break;
                // Runs the same unanswered check as on the last question in setCurrentItem, but at
                // any page. Submission proceeds only through the confirm dialog, once every
                // question is answered.
                case R.id.tv_submit:
                    StringBuffer stringBuffer=new StringBuffer();
                    for(int i=0;i<strings.size();i++){
                        if(!strings.get(i).isCheck()){
                            stringBuffer.append((i+1)+",");
                        }
                    }
                    if(stringBuffer.length()>0){
                        String s="第【" + stringBuffer.substring(0,stringBuffer.length() - 1) + "】未选择";
                        showTextToast(s);
                    }else{

                        DialogUitl.showSimpleDialog(DayDaTiActivity.this, "提交答案", "确认提交吗？", true, new DialogUitl.SimpleCallback() {
                            @Override
                            public void onConfirmClick(Dialog dialog, String content) {
                                subMit("2",strings);
                            }
                        });
                    }
                    break;
            }
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int positions) {
            System.out.println("================"+positions);
            // Asks the grid adapter to redraw on every page change. The counter shows the 1-based
            // index, so selecting index 2 of 10 shows 3/10.
            datiGridView_adapter.notifyDataSetChanged();
            position=positions;
            tv_num.setText((position+1)+"/"+strings.size());
            DayDaTiActivity.this.isVis=false;
            DayDaTiActivity.this.gridview.setVisibility(View.GONE);
        }
    };
    /**
     * The top-level params carry the time used, subType (2 after the user confirms, 3 when the
     * timer runs out) and startTime. params2 holds one entry per question, in order. The parameter
     * shadows the field, and both callers pass the field itself.
     */
    public void subMit(String type, List<QiYeTestNewBean.QuesBean> strings){
        dialogloading.show();
        Map<String,Object> params=new HashMap<>();
        // One second is added to the elapsed count before it becomes a string, so 50 is sent as
        // "51".
        params.put("useTimeSeconds", useTimeSeconds+1+"");
        params.put("subType", type);
        params.put("startTime", startTime);
        List<Map> params2=new ArrayList<>();
        for(int i=0;i<strings.size();i++){
            Map<String,Object> params3=new HashMap<>();
            params3.put("id",strings.get(i).getId()+"");
            List<String> paa=new ArrayList<>();
            // userAnswer lists the checked option ids and originOptions lists every option id,
            // both in option order. For example, options a, b, c with only b checked give [b] and
            // [a, b, c]. A question with no checked option sends an empty userAnswer.
            for(int j=0;j<strings.get(i).getOptions().size();j++){
                if(strings.get(i).getOptions().get(j).isCheck()){
                    paa.add(strings.get(i).getOptions().get(j).getId());
                }
            }
            List<String> paa2=new ArrayList<>();
            for(int j=0;j<strings.get(i).getOptions().size();j++){
                paa2.add(strings.get(i).getOptions().get(j).getId());
            }
            params3.put("userAnswer",paa);
            params3.put("originOptions",paa2);
            params2.add(params3);
        }

        OkHttp.post(Config.v2submit)
                .add1(params2)
                .add3(params)
                .add(cApplication.getAuthorization()).buildByJson(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                dialogloading.dismiss();
                // The reply must carry an id, which opens the record detail with type day. If
                // parsing fails, the stack trace is printed and no detail opens, but the screen
                // still finishes.
                try {
                    JSONObject jsonObject=new JSONObject(data);
                    String id=jsonObject.getString("id");
                    DayDaTiActivity.this.startActivity(new Intent(DayDaTiActivity.this, DatiRecordDetailNewActivity.class).putExtra("id",id).putExtra("type","day"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                finish();
            }

            @Override
            public void error(String msg) {
                // On failure the screen stays open and strings is untouched, so the user can
                // submit again.
                showTextToast(msg);
                dialogloading.dismiss();
            }
        });
    }
}
