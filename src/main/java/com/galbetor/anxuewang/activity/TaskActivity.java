/*
 * Shows the user's task centre: a week grid of sign-in days, a consecutive-sign count, available
 * points, a task list and a line chart of daily score gains. Views are bound in onCreate, and
 * initView attaches adapters to the two list fields. Every onResume calls initDatas, which fires
 * four independent GET requests; each success callback refills its list or label and notifies the
 * matching adapter or redraws the chart. Signing in, from the button or the daily_sign task row,
 * posts to the sign endpoint and on success runs initDatas again. Each request carries the
 * authorization from CApplication.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.TaskGridView_Adapter;
import com.galbetor.anxuewang.adapter.TasklistView_Adapter;
import com.galbetor.anxuewang.bean.QuxianBean;
import com.galbetor.anxuewang.bean.TaskListBean;
import com.galbetor.anxuewang.bean.WeekBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.Mylistview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.view.LineChartView;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskActivity extends BaseActivity{
    LinearLayout ll_back;
    TextView tv_title;
    TextView tv_duihuan;
    GridView gd_view;
    TaskGridView_Adapter gridView_adapter;
    Mylistview ls_view;
    TasklistView_Adapter tasklistView_adapter;
    /**
     * Created once and passed to the adapters in initView; the network callbacks only clear and
     * refill these objects and never reassign the fields.
     */
    List<WeekBean.WeekInfoBean> weekInfoBeans=new ArrayList<>();
    List<TaskListBean> taskListBeans=new ArrayList<>();
    ImageView img_qiandao;
    TextView tv_num;
    TextView tv_jifen;
    LineChartView chart;
    CApplication cApplication;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_task;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which dereferences tv_title, tv_duihuan, gd_view and ls_view.
        ButterKnife.bind(this);
        cApplication=(CApplication)getApplication();
        cApplication.setIsShow();
        initView();
        initEvent();
    }


    @Override
    public void initView() {
        tv_title.setText("任务中心");
        // Drawable alpha ranges 0 to 255, so 100 leaves the background of the button that opens
        // JifenActivity roughly 39% opaque.
        tv_duihuan.getBackground().setAlpha(100);
        gridView_adapter=new TaskGridView_Adapter(TaskActivity.this,weekInfoBeans);
        gd_view.setAdapter(gridView_adapter);
        tasklistView_adapter=new TasklistView_Adapter(this,taskListBeans);
        ls_view.setAdapter(tasklistView_adapter);
        ls_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Status 2 marks a finished task, and tapping it does nothing; for any other
                // status the task type string picks the action, and a type matching none of the
                // four branches is ignored. position indexes taskListBeans directly, the same list
                // the adapter was built over.
                if(taskListBeans.get(position).getStatu()==2){
                  //已完成
                }else{
                    if(taskListBeans.get(position).getTaskType().equals("daily_sign")){
                        //签到
                        sign();
                    }else if(taskListBeans.get(position).getTaskType().equals("article_share")){
                        //每日一文
                       Intent intent=new Intent();
                       // Broadcasts this custom action and then finishes, so the task centre
                       // closes and the screen beneath it returns.
                       intent.setAction("jingyuefaxian");
                       sendBroadcast(intent);
                       finish();
                    }else if(taskListBeans.get(position).getTaskType().equals("challenge_exam")){
                        //挑战答题
                        startActivity(new Intent(TaskActivity.this,TZDaTiActivity.class));
                    } else if(taskListBeans.get(position).getTaskType().equals("daily_exam")){
                        //每日答题
                        exit();
                    }
                }
            }
        });
    }
    private long mExitTime;
    /**
     * Throttles the daily-exam check. mExitTime starts at 0, so the first call always passes, and
     * a call within 1000 ms of the last accepted one is dropped. Example: accepted at t=5000, a
     * tap at 5800 is ignored and one at 6100 sends getisAnswer again.
     */
    public void exit() {
        if ((System.currentTimeMillis() - mExitTime) > 1000) {
            mExitTime = System.currentTimeMillis();
            getisAnswer();
        }
    }

    /**
     * Rebuilds the whole chart from date and score, so growthList must fill both before calling
     * it. Point i takes score.get(i) as its y value and the bottom axis labels position i with
     * date.get(i); growthList adds to both lists in the same loop, keeping their sizes equal.
     */
    public void up(){
        List<PointValue> mPointValues = new ArrayList<PointValue>();
        List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
        List<Line> lines = new ArrayList<Line>();

        LineChartData lineData =new LineChartData();
        Axis axisX= new Axis();
        Axis axisY= new Axis();

        getAxisXLables(mAxisXValues);//获取x轴的标注
        getAxisPoints(mPointValues);//获取坐标点

        Line line = new Line(mPointValues).setColor(Color.WHITE).setCubic(true).setHasLabels(true).setStrokeWidth(3).
                setShape(ValueShape.CIRCLE);//折线的颜色（白色）

        lines.add(line);
        lineData.setLines(lines);
        //数据点标签的背景
        lineData.setValueLabelBackgroundEnabled(true);
        lineData.setValueLabelBackgroundAuto(false);
        lineData.setValueLabelBackgroundColor(Color.parseColor("#5901D7AB"));
        axisX.setTextColor(Color.parseColor("#C1F3E7"));  //设置字体颜色
        axisX.setTextSize(12);  //设置字体大小
        axisX.setValues(mAxisXValues);  //填充X轴的坐标名称
        axisX.setHasLines(false);//不显示网格线
        axisX.setHasSeparationLine(false);
        axisX.setLineColor(Color.BLACK);
        lineData.setAxisXBottom(axisX);  //x 轴在底部
        //图标桌面数值字体大小
        lineData.setValueLabelTextSize(10);
        //上面的x轴
        axisY.setTextColor(Color.TRANSPARENT);  //设置上方X轴字体颜色
        // The top axis reuses the bottom labels but draws them in transparent text, so nothing
        // visible appears above the chart.
        axisY.setValues(mAxisXValues);
        lineData.setAxisXTop(axisY);


        Axis axisL = new Axis();  //Y轴
        axisL.setName("");  //Y轴右侧标注
        axisL.setTextSize(10);

        //设置行为属性，支持缩放
        chart.setMaxZoom(500);//最大放大比例
        chart.setZoomEnabled(true);
        chart.setLineChartData(lineData);
        // The viewport is recalculated and reset after new data so the visible range fits the
        // fresh points instead of keeping an earlier zoom.
        chart.setViewportCalculationEnabled(true);
        chart.resetViewports();
    }
    //X轴的显示
    private void getAxisXLables(List<AxisValue> mAxisXValues) {
        mAxisXValues.clear();
        for (int i = 0; i < date.size(); i++) {
            mAxisXValues.add(new AxisValue(i).setLabel(date.get(i)));
        }
    }
    //数据的显示
    private void getAxisPoints(List<PointValue> mPointValues) {
        mPointValues.clear();
        for (int i = 0; i < score.size(); i++) {
            mPointValues.add(new PointValue(i, score.get(i).floatValue()));
        }
    }
    public void getisAnswer() {
        HashMap<String, String> param = new HashMap<>();
        OkHttp.get(Config.isAnswer)
                .add(param)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {


                    @Override
                    public void success(String data) {
                        // The endpoint answers with a plain string; only exactly "false" means
                        // today's exam is not yet taken and opens TikuSelectActivity with type
                        // "1", while any other value shows the already-answered toast.
                        if(data.equals("false")){
                            startActivity(new Intent(TaskActivity.this, TikuSelectActivity.class).putExtra("type","1"));
                        }else {
                            showTextToast("今日已答过题，请明天再来");
                        }
                    }
                    @Override
                    public void error(String message) {
                        showTextToast(message);
                    }
                });
    }
    public void getData() {
        HashMap<String, String> param = new HashMap<>();
        OkHttp.get(Config.subjectlist)
                .add(param)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {


                    @Override
                    public void success(String data) {
                        // Null or a body of two characters or fewer, such as an empty JSON array
                        // "[]", counts as no study interests set, so the user goes to
                        // XingQuActivity instead of DayDaTiActivity.
                        if(data==null||data.length()<=2){
                            showTextToast("请先设置学习兴趣");
                            startActivity(new Intent(TaskActivity.this, XingQuActivity.class).putExtra("type","1"));
                        }else {
                            startActivity(new Intent(TaskActivity.this, DayDaTiActivity.class));
                        }
                    }
                    @Override
                    public void error(String message) {
                        showTextToast(message);
                    }
                });
    }
    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_duihuan.setOnClickListener(listener);
        img_qiandao.setOnClickListener(listener);
    }

    /**
     * The four requests do not depend on one another; each callback touches only its own list,
     * label or chart, so they can complete in any order.
     */
    @Override
    public void initDatas() {
        weekSginInfo();
        taskList();
        getInfo();
        growthList();
    }

    /**
     * Parallel lists filled by growthList: date.get(i) labels the x position whose y value is
     * score.get(i).
     */
    List<String> date=new ArrayList<>();
    List<Float> score=new ArrayList<>();
    public void growthList() {
        HashMap<String, String> param = new HashMap<>();
        OkHttp.get(Config.growthList)
                .add(param)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {


                    @Override
                    public void success(String data) {
                        // Both lists are cleared before refilling so repeated onResume calls do
                        // not stack points, and each addScore is converted with Float.valueOf.
                        // Example: two entries with scores 3 and 5 become points (0,3) and (1,5).
                        List<QuxianBean> performers = JSON.parseArray(data, QuxianBean.class);
                        date.clear();
                        score.clear();
                        for(int i=0;i<performers.size();i++){
                            date.add(performers.get(i).getDayName());
                            score.add(Float.valueOf(performers.get(i).getAddScore()));
                        }
                        up();
                        chart.invalidate();
                    }
                    @Override
                    public void error(String message) {
                        showTextToast(message);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the grid, tasks, points and chart every
        // time the user comes back, for example after an exam or a points exchange.
        initDatas();
    }
    public void getInfo() {
        HashMap<String, String> param = new HashMap<>();
        OkHttp.get(Config.jifeninfo)
                .add(param)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {


                    @Override
                    public void success(String data) {
                        try {
                            JSONObject object=new JSONObject(data);
                            // Only pointsValid is read; a missing key or malformed body throws
                            // JSONException, which is printed and leaves the label as it was.
                            String jifen=object.getString("pointsValid");
                            tv_jifen.setText("可用积分："+jifen);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void error(String message) {
                        showTextToast(message);
                    }
                });
    }

    public void weekSginInfo() {
        HashMap<String, String> param = new HashMap<>();
        OkHttp.get(Config.weekSginInfo)
                .add(param)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        WeekBean bean=new Gson().fromJson(data,WeekBean.class);
                        weekInfoBeans.clear();
                        weekInfoBeans.addAll(bean.getWeekInfo());
                        // Looks for the entry named 今天 and sets the sign button from its isSign: 1
                        // shows the signed image and disables clicks, any other value shows the
                        // active image and re-enables them. If no entry matches, the button keeps
                        // its previous state.
                        for(int i=0;i<weekInfoBeans.size();i++){
                            if(weekInfoBeans.get(i).getDayName().equals("今天")){
                                if(weekInfoBeans.get(i).getIsSign()==1){
                                    img_qiandao.setImageResource(R.mipmap.tasked_button);
                                    img_qiandao.setClickable(false);
                                }else {
                                    img_qiandao.setImageResource(R.mipmap.task_button);
                                    img_qiandao.setClickable(true);
                                }
                            }
                        }
                        // Concatenating with "" yields a String whatever type getContinuousSign
                        // returns, so setText shows the count as text.
                        tv_num.setText(bean.getContinuousSign()+"");
                        gridView_adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void error(String message) {
                        showTextToast(message);
                    }
                });
    }
    public void taskList() {
        HashMap<String, String> param = new HashMap<>();
        OkHttp.get(Config.list)
                .add(param)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {


                    @Override
                    public void success(String data) {
                        // Clears and refills the same list object given to the adapter in
                        // initView, then notifies it so the rows redraw with the new statuses.
                        List<TaskListBean> performers = JSON.parseArray(data, TaskListBean.class);
                        taskListBeans.clear();
                        taskListBeans.addAll(performers);
                        tasklistView_adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void error(String message) {
                        showTextToast(message);
                    }
                });
    }
    public void sign() {
        HashMap<String, String> param = new HashMap<>();
        OkHttp.post(Config.sign)
                .add(param)
                .add(cApplication.getAuthorization())
                .buildByJson(new HttpCallBack<String>() {


                    @Override
                    public void success(String data) {
                        // Re-runs every load so the grid, streak count, points, task statuses and
                        // chart all reflect the new sign-in.
                        showTextToast("签到成功");
                        initDatas();
                    }
                    @Override
                    public void error(String message) {
                        showTextToast(message);
                    }
                });
    }
    /**
     * Routes clicks from the three views registered in initEvent by id; any other id falls through
     * with no action.
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()){
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.img_qiandao:
                    // Sends the same request as tapping the daily_sign task row; weekSginInfo
                    // makes this button unclickable once today's entry reports isSign 1.
                    sign();
                    break;
                case R.id.tv_duihuan:
                    startActivity(new Intent(TaskActivity.this,JifenActivity.class));
                    break;
            }
        }
    };
}
