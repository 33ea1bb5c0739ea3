/*
 * Shows the company courses page: a list of course records together with training hours completed
 * and total for a selectable year. Each resume, becoming visible, or pull gesture calls initDatas,
 * which starts two independent requests. getQuestion loads course records ten per page into
 * recordsBeanList. getData loads the hours statistics for selectYear into the labels and progress
 * bar. Clicks on three labels share one listener: it opens other screens, or shows a dialog over
 * the current and previous year that reloads only the statistics.
 */
package com.galbetor.anxuewang.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseFragment;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.DaTiActivity;
import com.galbetor.anxuewang.activity.KeCActivity;
import com.galbetor.anxuewang.activity.TabListActivity;
import com.galbetor.anxuewang.activity.TestRecordListActivity;
import com.galbetor.anxuewang.adapter.HomeListView_Adapter;
import com.galbetor.anxuewang.bean.HomeCompany;
import com.galbetor.anxuewang.dialog.DialogUitl;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.Mylistview;
import com.galbetor.anxuewang.view.PullToRefreshView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PxZone1Fragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    View view;
    CApplication cApplication;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pull_to_refresh;
    @BindView(R.id.my_listview)
    Mylistview my_listview;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.tv_more1)
    TextView tv_more1;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.progress_bar_h)
    ProgressBar progress_bar_h;
    @BindView(R.id.tv_totay)
    TextView tv_totay;
    @BindView(R.id.img_bg)
    ImageView img_bg;

    HomeListView_Adapter homeListView_adapter;
    Handler handler =new Handler();
    List<HomeCompany.RecordsBean> recordsBeanList =new ArrayList<>();
    /**
     * One-based page number sent as "current"; it is rolled back when a later page fails.
     */
    int page=1;
    /**
     * year is the current calendar year and qyear the one before it; selectYear is whichever of
     * the two the statistics request uses, starting as year.
     */
    String year,qyear,selectYear;
    /**
     * Dialog labels filled in order current, previous; the dialog position maps back to year or
     * qyear by that order.
     */
    List<String> years =new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike a cached view, a new view is inflated and bound on every call, so initView runs
        // again each time.
        view=  inflater.inflate(R.layout.fragment_pxzone1,container,false);
        cApplication= (CApplication) getActivity().getApplication();
        ButterKnife.bind(this,view);
        initView();
        initEvent();
        return view;
    }

    @Override
    public void initView() {
        // Cleared first because initView runs for each new view and would otherwise add the two
        // year labels again.
        years.clear();
        Calendar cal = Calendar.getInstance();
        year =String.valueOf(cal.get(Calendar.YEAR)); //获取年份
        qyear =String.valueOf(cal.get(Calendar.YEAR)-1); //获取年份
        selectYear=year;
        tv_totay.setText(year+"年度");
        years.add(year+"年度");
        years.add(qyear+"年度");
        // Alpha 150 out of 255 leaves the record button's background partly see-through.
        tv_record.getBackground().setAlpha(150);
        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);
        // Pull-down refresh is switched off here and switched off again after each successful
        // course load, so the header gesture stays disabled.
        pull_to_refresh.setEnablePullTorefresh(false);
        homeListView_adapter = new HomeListView_Adapter(getActivity(),recordsBeanList);
        homeListView_adapter.setType("1");
        my_listview.setAdapter(homeListView_adapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes recordsBeanList directly, the same list the adapter
                // draws from, and its record id is passed as "classId".
                startActivity(new Intent(getActivity(),KeCActivity.class).putExtra("classId",recordsBeanList.get(position).getId()));
            }
        });
        // Glide copies the bundled image to a cached file, and the view is then pointed at that
        // file's Uri.
        Glide.with(getActivity()).load(R.mipmap.bg_wkc).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                //获得Uri
                Uri uri = Uri.fromFile(resource);
                img_bg.setImageURI(uri);
            }
        });
    }

    @Override
    public void initEvent() {
        tv_more1.setOnClickListener(listener);
        tv_record.setOnClickListener(listener);
        tv_totay.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        // The course request uses page while the statistics request ignores it, so paging
        // refetches the same year's totals each time.
        getQuestion();
        getData(selectYear);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Data is reloaded from the first page only when the fragment becomes visible, not when it
        // is hidden.
        if (!hidden){
            page=1;
            initDatas();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded from the first page on every resume, so returning from a started activity
        // shows fresh data.
        page=1;
        initDatas();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // getQuestion adds a higher page to recordsBeanList on success.
        page++;
        initDatas();
        Log.e("加载完成","加载完成");
        // The footer indicator closes after a fixed 2000 ms, not when the new page arrives.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onFooterRefreshComplete();
            }
        }, 2000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        page=1;
        initDatas();
        Log.e("刷新完成","刷新完成");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onHeaderRefreshComplete();
            }
        }, 2000);
    }
    /**
     * Asks the server whether the exam can be taken. Only a body of exactly "true" opens
     * DaTiActivity with the exam id; any other body, including null, is shown as a toast.
     */
    public void companyisAnswer(String examId) {
        HashMap<String,String> map =new HashMap<>();
        OkHttp.get(Config.companyisAnswer +"/"+examId)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>(){

                    @Override
                    public void success(String o) {
                        if(o!=null&&o.equals("true")){
                            startActivity(new Intent(getActivity(),DaTiActivity.class).putExtra("examId",examId));
                        }else {
                            showTextToast(o);
                        }
                    }

                    @Override
                    public void error(String message) {
                        showTextToast(message);
                    }
                });



    }
    /**
     * Fills the completed and total hour labels and the progress bar for the given year, using the
     * "year" query parameter.
     */
    public void getData(String year) {
        HashMap<String,String> map =new HashMap<>();
        map.put("year",year);
        OkHttp.get(Config.statistics )
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>(){

                    @Override
                    public void success(String o) {
                        try {
                            JSONObject object=new JSONObject(o);
                            String haveHour = object.getString("haveHour");
                            // The comparison with "null" covers a JSON null, which getString
                            // returns as that text; in that case the label keeps its previous
                            // value.
                            if(haveHour!=null&&!haveHour.equals("null")){
                                tv_finish.setText(haveHour);
                            }
                            String totalHour = object.getString("totalHour");
                            // The progress is reset first, so a year without usable totals does
                            // not keep the bar drawn for the year chosen before.
                            progress_bar_h.setProgress(0);
                            if(totalHour!=null&&!totalHour.equals("null")){
                                tv_all.setText(totalHour);
                            }
                            // The bar is filled only when both values are present and the total is
                            // not "0". For example, haveHour "12.5" and totalHour "40" give a
                            // maximum of 40 and a progress of 12, because intValue truncates.
                            if(haveHour!=null&&!haveHour.equals("null")&&totalHour!=null&&!totalHour.equals("null")&&!totalHour.equals("0")){
                                Double d = Double.parseDouble(totalHour);
                                Integer total = d.intValue();
                                progress_bar_h.setMax(total);
                                Double aDouble = Double.parseDouble(haveHour);
                                Integer have = aDouble.intValue();
                                progress_bar_h.setProgress(have);
                            }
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
    public void getQuestion() {
        HashMap<String,String> map =new HashMap<>();
        map.put("current",page+"");
        // Ten per page; the total > 10 test in success uses the same figure to decide whether
        // there is more than one page.
        map.put("size","10");
        map.put("courseSource","1");
        OkHttp.get(Config.getCompanyCourses)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>(){

                    @Override
                    public void success(String o) {
                        HomeCompany bean= new Gson().fromJson(o,HomeCompany.class);
                        // The first page replaces the list and a later one extends it, only when
                        // records are present. Otherwise the previous items stay.
                        if(bean!=null&&bean.getRecords()!=null){
                            // The clear runs only when records arrived, so a page 1 response with
                            // no records leaves the old list on screen.
                            if (page == 1) {
                                recordsBeanList.clear();
                            }
                            recordsBeanList.addAll(bean.getRecords());
                        }
                        // With nothing to list, the background image is shown and the "more" and
                        // no-data labels are both hidden.
                        if(recordsBeanList.size()<=0){
                            img_bg.setVisibility(View.VISIBLE);
                            tv_more1.setVisibility(View.GONE);
                            tv_nodata.setVisibility(View.GONE);
                        }else {
                            // "More" appears only when the server total exceeds one page: a total
                            // of 11 shows it, a total of 10 hides it.
                            if(bean!=null&&bean.getTotal()>10)
                            {   tv_more1.setVisibility(View.VISIBLE);
                            }else {
                                tv_more1.setVisibility(View.GONE);
                            }
                            img_bg.setVisibility(View.GONE);
                            pull_to_refresh.setEnablePullTorefresh(false);
                            tv_nodata.setVisibility(View.GONE);
                        }
                        homeListView_adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String message) {
                        // Undoes the increment from onFooterRefresh so the next pull asks for the
                        // same page again; page 1 is never lowered.
                        if(page>1){
                            page--;
                        }
                        showTextToast(message);
                    }
                });

    }
    /**
     * Shared by the three labels registered in initEvent; it dispatches on the clicked view's id.
     */
    OnClickFastListener listener= new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()){
                case R.id.tv_more1:
                    // Without a company id stored in the application, a toast is shown instead of
                    // opening the company course list.
                    if(cApplication.getCId()!=null){
                        startActivity(new Intent(getActivity(),TabListActivity.class).putExtra("companyId",cApplication.getCId()).putExtra("name","企业课程"));
                    }else {
                        showTextToast("您尚未加入企业");
                    }
                    break;
                case R.id.tv_record:
                    startActivity(new Intent(getActivity(),TestRecordListActivity.class));
                    break;
                case R.id.tv_totay:
                    DialogUitl.showStringArrayDialog(getActivity(), years, new DialogUitl.StringArrayDialogCallback() {
                        @Override
                        public void onItemClick(String msg, int position) {
                            tv_totay.setText(msg);
                            // Position 0 is the current year and any other position the previous
                            // one, following the order in which years was filled.
                            if(position==0){
                                selectYear=year;
                            }else {
                                selectYear=qyear;
                            }
                            // Only the statistics are refetched for the chosen year; the course
                            // list and page are left as they are.
                            getData(selectYear);
                        }
                    });
                    break;
            }
        }
    };
}
