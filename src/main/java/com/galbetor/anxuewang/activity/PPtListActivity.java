/*
 * Shows a course's slide images in a list, counts down the course's remaining required study time,
 * and reports reading progress to the server. After the views are bound, initView reads the intent
 * extras and attaches the adapter, and initDatas fetches the course detail. A successful fetch
 * fills the list, works out the remaining seconds, starts the timer and schedules a scroll back to
 * the saved page. The timer, onDestroy and the timer's finish all send the total seconds read
 * through upDate. The study button opens PPT_Activity with the list and the current progress, and
 * the position it returns scrolls this list back into place.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.PPtListView_Adapter;
import com.galbetor.anxuewang.bean.DetailImgsBean;
import com.galbetor.anxuewang.bean.KeCDetailBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.CountDownTimerUtil;
import com.galbetor.anxuewang.utils.Util;
import com.galbetor.anxuewang.view.XListView1;
import com.mob.tools.gui.ScrollableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PPtListActivity extends BaseActivity implements XListView1.IXListViewListener
{
    @BindView(R.id.ll_back)
    LinearLayout    ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    @BindView(R.id.xListView)
    ScrollableListView xListView;
    @BindView(R.id.tv_study)
    TextView tv_study;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.img_finish)
    ImageView img_finish;

    RecyclerView.LayoutManager layoutManager;
    LinearLayoutManager linearManager;
    PPtListView_Adapter pPtListView_adapter;

    /**
     * Only clear, onRefresh and onLoadMore change this value: they reset it to 1 or add one.
     */
    int page = 1;
    /**
     * The adapter is built on this exact list, so it is cleared and refilled in place rather than
     * replaced.
     */
    List<DetailImgsBean> imgsBeans=new ArrayList<>();
    List<DetailImgsBean> imgsBeans1=new ArrayList<>();
    String  name,courseId;
    @BindView(R.id.tv_shengyu)
    TextView tv_shengyu;//剩余时间
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    String finishSeconds,finishSeconds1;//学习时间
    String curReadSeconds;//已阅读的秒数
    /**
     * This counts the seconds read during this session and is recomputed on every tick. The value
     * is 1 until the first tick.
     */
    int useTimeSeconds=1;//总共阅读时间
    /**
     * This holds the number of ten-second blocks already reported, so each block is sent only
     * once.
     */
    int timenum=0;//用作比较时间

    /**
     * One field serves two uses: the saved position to scroll to, and the position reported as the
     * current page.
     */
    int  possion=0;
    @Override
    protected int getLayoutResId()
    {
        return  R.layout.activity_pptlist;
    }
    CApplication cApplication;
    boolean isSubmit=false;
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        cApplication = (CApplication) getApplication();

        ButterKnife.bind(this);

        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView()
    {
        name = getIntent().getStringExtra("name" );
        courseId = getIntent().getStringExtra("courseId" );
        tv_title.setText(""+name);

        pPtListView_adapter=new PPtListView_Adapter(this,imgsBeans);
        xListView.setAdapter(pPtListView_adapter);


    }

    @Override
    public void initEvent()
    {
        ll_back.setOnClickListener(listener);
        tv_study.setOnClickListener(listener);
    }

    @Override
    public void initDatas()
    {
        getCompanyClass();
    }
    /**
     * The 60-second duration is only a default. getCompanyClass replaces it with the remaining
     * study time before calling start.
     */
    CountDownTimerUtil  timer = new CountDownTimerUtil(60000, 1000) {
        @Override
        public void onTick( long millisUntilFinished )
        {
            tv_shengyu.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);
            img_finish.setVisibility(View.GONE);
            tv_finish.setVisibility(View.VISIBLE);
            isSubmit=true;
            int second1=Integer.parseInt(finishSeconds1);
            // Example: with finishSeconds1 "300" and 295000 ms left, 300 - 295 + 1 = 6 seconds
            // have been read in this session.
            useTimeSeconds=(int)(second1-millisUntilFinished/1000)+1;
            String min=Util.secToTime((int)(millisUntilFinished/1000));
            tv_time.setText(min);
            // Example: a value of 10 gives 10/10 = 1, which is greater than 0, so progress is
            // sent. Values 11 to 19 give 1 again, so nothing is sent until 20.
            if(useTimeSeconds/10>timenum){//10秒更新时间
                timenum=useTimeSeconds/10;
                // The server value may be null, empty or the literal text "null". Otherwise the
                // earlier seconds are added: 120 earlier plus 20 now sends "140".
                if(curReadSeconds!=null&& curReadSeconds.length()>0&&!curReadSeconds.equals("null")){
                   int  second=useTimeSeconds;
                   second=second+Integer.parseInt(curReadSeconds);
                    upDate(""+second);
                }else {
                    upDate(""+useTimeSeconds);
                }
            }
        }

        @Override
        public void onFinish() {
            tv_shengyu.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
            img_finish.setVisibility(View.VISIBLE);
            tv_finish.setVisibility(View.VISIBLE);

            // The final upload is skipped when the server's read seconds already equalled the
            // required seconds at load time.
            if(!finishSeconds.equals(curReadSeconds)){
                    String  seconds;
                    if(curReadSeconds!=null&& curReadSeconds.length()>0&&!curReadSeconds.equals("null")){
                        int  second=useTimeSeconds;
                        second=second+Integer.parseInt(curReadSeconds);
                        seconds=""+second;
                    }else {
                        seconds=String.valueOf(useTimeSeconds);
                    }
                upDate(seconds);
            }
        }
    };
    public void  getCompanyClass(){
        HashMap<String,String> map=new HashMap<>();
        // Sends a GET to the course-detail endpoint with the course id appended as a path segment.
        // The parameter map is empty, and the request carries the app's authorization.
        OkHttp.get(Config.getcourseDetail+"/"+courseId).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success( String str )
            {
                KeCDetailBean keCDetailBean=new Gson().fromJson(str,KeCDetailBean.class);
                if(keCDetailBean!=null){
                    imgsBeans.clear();
                    if(keCDetailBean.getDetailImgs()!=null&&keCDetailBean.getDetailImgs().size()>0){
                        imgsBeans.addAll(keCDetailBean.getDetailImgs());
                    }
                    // The adapter is notified after the clear and refill, which also covers a
                    // course with no images.
                    pPtListView_adapter.notifyDataSetChanged();
                    finishSeconds=keCDetailBean.getFinishSeconds();
                    curReadSeconds=keCDetailBean.getCurReadSeconds();
                    if(curReadSeconds!=null&&curReadSeconds.length()>0&&!curReadSeconds.equals("null")){
                        // Example: finishSeconds "600" and curReadSeconds "120" give
                        // finishSeconds1 "480", so the timer runs for 480000 ms.
                        finishSeconds1=String.valueOf(Integer.parseInt(finishSeconds)-Integer.parseInt(curReadSeconds));
                    }else{
                        finishSeconds1=String.valueOf(Integer.parseInt(finishSeconds));
                    }
                    if(keCDetailBean.getCurPage()!=null){
                        // curPage is the list position saved by an earlier upDate, and the handler
                        // scrolls to it.
                        possion=Integer.parseInt(keCDetailBean.getCurPage());
                    }
                    if(possion>10){
                        showTextToast("正在定位到上次阅读的位置");
                    }
                    timer.setMillisInFuture(Integer.parseInt(finishSeconds1)*1000);
                    timer.start();
                    // The scroll waits 1.5 s so that the refilled rows have time to lay out before
                    // setSelection runs.
                    handler.sendEmptyMessageDelayed(0,1500);
                }


            }

            @Override
            public void error( String message )
            {
                showTextToast(message);
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer and clearing queued scroll messages keeps them from touching views
        // after destruction.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        // A null finishSeconds means the course detail never loaded, so no progress is sent.
        if(finishSeconds==null){
            return;
        }
            // The final total is sent whether or not the timer finished, using the same rule for
            // adding earlier seconds as the tick.
            if(curReadSeconds!=null&& curReadSeconds.length()>0&&!curReadSeconds.equals("null")){
                int  second=useTimeSeconds;
                second=second+Integer.parseInt(curReadSeconds);
                upDate(String.valueOf(second));
            }else {
                upDate(String.valueOf(useTimeSeconds));
            }
    }
    /**
     * Posts the course id, the last visible list position as curPage, and the given total seconds
     * as JSON. The response and any error are ignored.
     */
    public void upDate(String seconds){//更新学习时间
        HashMap<String, String> map = new HashMap<>();
        map.put("courseId", "" + courseId);
        // Writing the last visible position into possion also changes where a later handler scroll
        // will land.
        possion=xListView.getLastVisiblePosition();
        map.put("curPage",""+possion);
        map.put("curReadSeconds",""+seconds);

        OkHttp.post(Config.updateImgProgress).add(map).add(cApplication.getAuthorization()).buildByJson(new HttpCallBack<String>() {
            @Override
            public void success(String str) {
            }

            @Override
            public void error(String message) {

            }
        });
    }
    View.OnClickListener  listener=new View.OnClickListener()
    {
        @Override
        public void onClick( View view )
        {
            switch (view.getId())
            {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_study:
                    String seconds;
                    if(curReadSeconds!=null&& curReadSeconds.length()>0&&!curReadSeconds.equals("null")){
                        int  second=useTimeSeconds;
                        second=second+Integer.parseInt(curReadSeconds);
                         seconds=""+second;
                    }else {
                         seconds=""+useTimeSeconds;
                    }
                    // The child activity receives the first visible position, while upDate reports
                    // the last visible one.
                    possion=xListView.getFirstVisiblePosition();

                    Gson gson1=new Gson();
                    String json=gson1.toJson(imgsBeans);

                    // The whole image list travels as Gson JSON, with the progress values passed
                    // as strings. onActivityResult reads back only the possion extra.
                    startActivityForResult(new Intent(PPtListActivity.this,PPT_Activity.class).putExtra("json",json).putExtra("curReadSeconds",seconds).putExtra("possion",""+possion).
                            putExtra("finishSeconds",finishSeconds),123);
                    break;
            }
        }
    };
    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult( requestCode, resultCode, data );
        // data is null when the child closes without setting a result, and then the list stays
        // where it is.
        if(data!=null){
            if(data.getStringExtra("possion")!=null){
                possion=Integer.parseInt(data.getStringExtra("possion"));
                xListView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posting through the list makes the 500 ms delay start after the list's
                        // pending work, not before it.
                        handler.sendEmptyMessageDelayed(0,500);
                    }
                });
            }
        }
    }

    /**
     * Every message scrolls to possion, whether it is queued after loading, after returning from
     * the slides, or by its own retry.
     */
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage( Message msg )
        {
            super.handleMessage( msg );
            xListView.requestFocus();
            // A positive position selects the row before it: a possion of 5 selects row 4, so the
            // saved row appears with one row of context above it.
            if(possion > 0)
                xListView. setSelection(possion -1);
            else
                xListView. setSelection(possion);
            // setSelection can land short while rows are still measuring. The handler retries
            // every 100 ms until the target row is visible, and stops if possion is past the end
            // of the list.
            if(xListView.getLastVisiblePosition()<possion && possion<xListView.getCount())
                handler.sendEmptyMessageDelayed( 0,100 );
        }
    };
    /**
     * Sends a GET to the clear endpoint and shows a toast only when the body is exactly "true".
     * Any success response resets page to 1.
     */
    public void  clear(){
        HashMap<String,String> map=new HashMap<>();
        OkHttp.get(Config.clear).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success( String str )
            {
                if("true".equals(str)){
                    showTextToast("清空完成");
                }
                page=1;
            }

            @Override
            public void error( String message )
            {
                showTextToast(message);
            }
        });

    }


    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onRefresh() {
        // Only page changes here. After 1.5 s, onLoad runs, and its body is empty.
        page = 1;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        }, 1500);
    }

    @Override
    public void onLoadMore() {
        // page goes up by one, and after the same 1.5 s delay the empty onLoad runs.
        page++;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        }, 1500);

    }
    public void onLoad() {

    }
}
