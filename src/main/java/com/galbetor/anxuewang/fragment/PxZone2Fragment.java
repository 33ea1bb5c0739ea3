/*
 * Shows a paged list of exams together with counts of answer records, collected questions and
 * wrong questions, and opens related screens when tapped. onCreateView inflates the layout, binds
 * the views, wires the listeners and starts both requests. getQuestion loads pages of ten exams
 * into recordsBeanList, the list the adapter is built on, and getData fills the three count
 * labels. The page field is shared state: a pull-up increments it, a pull-down or re-showing the
 * fragment resets it to 1, and a failed load rolls it back. The counts are reloaded again each
 * time the fragment resumes.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.galbetor.anxuewang.BaseFragment;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.CollectionHomeActivity;
import com.galbetor.anxuewang.activity.CuotiHomeActivity;
import com.galbetor.anxuewang.activity.DatiRecordActivity;
import com.galbetor.anxuewang.activity.FlutterBstActivity;
import com.galbetor.anxuewang.activity.MonthTestActivity;
import com.galbetor.anxuewang.adapter.PxZone2listView_Adapter;
import com.galbetor.anxuewang.bean.TestBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.Mylistview;
import com.galbetor.anxuewang.view.PullToRefreshView;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PxZone2Fragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener{

    View view;
    int time;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pull_to_refresh;
    @BindView(R.id.my_listview)
    Mylistview my_listview;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.tv_wrong)
    TextView tv_wrong;
    @BindView(R.id.ll_collection)
    LinearLayout ll_collection;
    @BindView(R.id.ll_cuoti)
    LinearLayout ll_cuoti;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.ll_record)
    LinearLayout ll_record;
    @BindView(R.id.img_bg)
    ImageView img_bg;

    PxZone2listView_Adapter testRecordlistViewAdapter;

    /**
     * Used only to delay hiding the pull indicators.
     */
    Handler handler = new Handler();
    /**
     * Backs the adapter directly, so changing this list and calling notifyDataSetChanged is what
     * updates the screen.
     */
    List<TestBean.RecordsBean> recordsBeanList = new ArrayList<>();
    /**
     * Supplies the authorization value sent with every request and passed to the Flutter page.
     */
    CApplication cApplication;
    /**
     * One-based page number sent as "current" in getQuestion.
     */
    int page = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pxzone2,container,false);
        cApplication = (CApplication) getActivity().getApplication();

        // Binding must come before initView, because initView and the listeners use the bound
        // fields.
        ButterKnife.bind(this,view);

        initView();
        initEvent();
        // Runs after cApplication is set, since both requests read the token from it.
        initDatas();
        return view;
    }

    @Override
    public void initView() {
        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);
        pull_to_refresh.setEnablePullTorefresh(false);
        testRecordlistViewAdapter = new PxZone2listView_Adapter(getActivity(), recordsBeanList);
        // The adapter keeps a reference to recordsBeanList, so the list is filled later in place
        // rather than replaced.
        my_listview.setAdapter(testRecordlistViewAdapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes the same list the adapter shows, so it selects the tapped
            // record's id.
            String examId = recordsBeanList.get(position).getId();
            startActivity(new Intent(getActivity(), MonthTestActivity.class)
            .putExtra("examId",examId));

            }
        });

        // Glide writes the drawable resource to a file, and the view is then given that file's Uri
        // rather than the resource itself.
        Glide.with(getActivity()).load(R.mipmap.bg_wks).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                Uri uri = Uri.fromFile(resource);
                img_bg.setImageURI(uri);
            }
        });
    }



    @Override
    public void initEvent() {

        ll_collection.setOnClickListener(listener);
        ll_cuoti.setOnClickListener(listener);
        tv_more.setOnClickListener(listener);
        ll_record.setOnClickListener(listener);

    }

    @Override
    public void initDatas() {
        getQuestion();
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from the first page only when the fragment becomes visible again, not when it is hidden.
        if(!hidden){
            page = 1;
            initDatas();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes only the counts; on first display this follows the getData call already made
        // from onCreateView.
        getData();
    }

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            // Routes clicks from the four views registered in initEvent by their id.
            switch (v.getId()) {
                case R.id.ll_collection://收藏
                    startActivity(new Intent(getActivity(), CollectionHomeActivity.class));
                    break;
                case R.id.ll_cuoti://错题
                    startActivity(new Intent(getActivity(), CuotiHomeActivity.class));

                    break;
                case R.id.tv_more://历史考试
                    // The history page receives the base url, the current token, and onlyMonth set
                    // to false.
                    Map<String,Object> params = new HashMap<>();
                    params.put("url", Config.url);
                    params.put("token",cApplication.getAuthorization());
                    params.put("onlyMonth", false);
                    // Opens the Flutter route "historytestPage" on a cached engine;
                    // destroyEngineWithActivity(false) leaves that engine running after the page
                    // closes.
                    Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBstActivity.class)
                            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                            .destroyEngineWithActivity(false)
                            .url("historytestPage")
                            .urlParams(params)
                            .build(getActivity());
                    startActivity(intent);
                    break;
                case R.id.ll_record://答题记录

                    // Passes the fixed type extra shown here to the record screen.
                    startActivity(new Intent(getActivity(), DatiRecordActivity.class)
                    .putExtra("type","qiye"));
                    break;
            }
        }
    };


    //获取各种题数
    public void getData() {
        // The params map is sent empty; only the authorization value is added.
        HashMap<String, String> params = new HashMap<>();
        OkHttp.get(Config.examstatistics).add(params).add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String response) {
                        try {
                            // Android's getString throws when a key is absent, so a missing
                            // "queRecord" skips the other two labels as well; a JSON null comes
                            // back as the text "null".
                            JSONObject obj = new JSONObject(response);

                            String queRecord = obj.getString("queRecord");
                            // A null count leaves the label's previous text in place. For example,
                            // queRecord 5 shows "5条", while null leaves the label unchanged.
                            if(queRecord!=null && !queRecord.equals("null")){
                                tv_record.setText(queRecord+"条");
                            }
                            String collect = obj.getString("collect");
                            if(collect!=null && !collect.equals("null")){
                                tv_collect.setText(collect + "题");
                            }
                            String wrong = obj.getString("wrong");
                            if(wrong!=null && !wrong.equals("null")){
                                tv_wrong.setText(wrong + "题");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void error(String error) {
                        showTextToast(error);
                    }
                });
    }
    public void getQuestion() {
        HashMap<String,String> params = new HashMap<>();
        // Page 2 with size 10, for example, asks for records 11 to 20.
        params.put("current",""+page);
        params.put("size","10");
        OkHttp.get(Config.examlist).add(params).add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String response) {
                        TestBean testBean = new Gson().fromJson(response,TestBean.class);
                        // A response without records leaves the list as it was, so a failed or
                        // empty later page keeps the rows already shown.
                        if (testBean!=null && testBean.getRecords()!=null) {

                                // The first page replaces the list; a later page extends it.
                                if (page == 1) {
                                    recordsBeanList.clear();
                                }
                            recordsBeanList.addAll(testBean.getRecords());
                        }
                        // The size check can be reached with testBean null after an empty
                        // response, so the else branch only reads the total when testBean is set.
                        if(recordsBeanList.size()<=0){
                                img_bg.setVisibility(View.VISIBLE);
                            tv_nodata.setVisibility(View.GONE);
                            tv_more.setVisibility(View.GONE);
                        }else{
                            // "More" appears only when the server's total is above one page. For
                            // example, a total of 25 shows it and a total of 8 hides it.
                            if(testBean!=null && testBean.getTotal()>10){
                                tv_more.setVisibility(View.VISIBLE);
                            }else if(testBean!=null){
                                tv_more.setVisibility(View.GONE);
                            }
                            img_bg.setVisibility(View.GONE);
                            tv_nodata.setVisibility(View.GONE);
                        }
                        // Called on every success, including when nothing changed, so the list
                        // always redraws.
                        testRecordlistViewAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String error) {
                        // Undoes the increment from onFooterRefresh, so the next pull-up asks for
                        // the same page again; page 1 is never decreased.
                        if(page>1){
                            page--;
                        }
                        showTextToast(error);
                    }
                });
    }


    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The page counter increases before reloading, so the next getQuestion requests page+1 and
        // that result is added to the current list.
        page++;
        // Also reloads the counts through getData.
        initDatas();
        Log.e("加载完成","加载完成");
        // The footer indicator is hidden after a fixed 2000 ms, whether or not the request has
        // finished.
        handler.postDelayed(new Runnable() {
            public void run() {
                pull_to_refresh.onFooterRefreshComplete();
            }
        }, 2000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Resetting to 1 makes the next successful getQuestion clear the list before adding the
        // first page.
        page = 1;
        initDatas();
        Log.e("刷新完成","刷新完成");
        // As with the footer, the header indicator is hidden after a fixed delay rather than when
        // the data arrives.
        handler.postDelayed(new Runnable() {
            public void run() {
                pull_to_refresh.onHeaderRefreshComplete();
            }
        }, 2000);
    }
}
