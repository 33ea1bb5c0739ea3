/*
 * Shows the catalog entries of the current class and opens the study screen for a tapped entry.
 * Every resume calls initDatas, which fetches the whole catalog from Config.wareprogress and
 * replaces the contents of the shared list in place. A tap is refused with a toast while the host
 * activity reports class status "0". Otherwise addKeC posts to Config.progress, and the study
 * activity starts straight away with the entry's ids, progress and name.
 */
package com.galbetor.anxuewang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseFragment;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.KeCActivity;
import com.galbetor.anxuewang.activity.KeCStudyActivity;
import com.galbetor.anxuewang.adapter.KeCTabNewListView_Adapter;
import com.galbetor.anxuewang.bean.KeCStudy1Bean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.view.Mylistview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeCTabFragment extends BaseFragment  {
    @BindView(R.id.my_listview)
    Mylistview my_listview;
    CApplication cApplication;
    KeCTabNewListView_Adapter keCTabListView_adapter;
    View view;
    Handler handler = new Handler();
    /**
     * Shared with the adapter; only cleared and refilled, never replaced.
     */
    List<KeCStudy1Bean.CatalogsBean> beans = new ArrayList<>();
    String recommendCourses;
    int hasAdded;
    double currentSectionProgress;
    int currentSectionIndex;
    String courseExamId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls return the cached view after detaching it from its old parent; binding,
        // initView and initEvent run only once.
        if (view != null) {
            ViewGroup vg = (ViewGroup) view.getParent();
            if (vg != null) {
                vg.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_kectab, container, false);
        cApplication = (CApplication) getActivity().getApplication();
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    @Override
    public void initView() {
        recommendCourses=((KeCActivity) getActivity()).getClassId();
        keCTabListView_adapter = new KeCTabNewListView_Adapter(getActivity(), beans);
        keCTabListView_adapter.setType("1");
        my_listview.setAdapter(keCTabListView_adapter);
        keCTabListView_adapter.setClickListener(new KeCTabNewListView_Adapter.setClick() {
            @Override
            public void onClick(String selectId, String extra, String id, float wareProgress, String name) {
                // getClassStatus must not return null, or equals throws; status "0" keeps the
                // study screen closed.
                if(((KeCActivity)getActivity()).getClassStatus().equals("0")){
                    showTextToast("请先添加课程");
                }else{
                    // addKeC is asynchronous, so the study activity starts without waiting for its
                    // response.
                    addKeC();
                    // Extras passed on: tab "1", the class id, and the entry's id, progress as a
                    // float, select id and name from the adapter's callback.
                    startActivity(new Intent(getActivity(), KeCStudyActivity.class).putExtra("tab","1")
                            .putExtra("classId",recommendCourses)
                            .putExtra("id",id)
                            .putExtra("wareProgress",wareProgress)
                            .putExtra("selectid",selectId)
                            .putExtra("name",name));
                }


            }
        });
    }

    @Override
    public void initDatas() {
        getCompanyClass();
    }

    @Override
    public void initEvent() {


    }
    /**
     * Index of the section to continue: the current one, or the next when its progress is exactly
     * 100. Example: index 3 at progress 100 gives 4, and at 99.5 gives 3.
     */
    public int getIndex(){
        if (currentSectionProgress == 100) {
            return currentSectionIndex + 1;
        } else {
            return currentSectionIndex;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        initDatas();
    }

    public void addKeC() {
        Map<String, String> params = new HashMap<>();
            OkHttp.post(Config.progress + "/" + recommendCourses).add(params).add(cApplication.getAuthorization())
                    .buildParm(new HttpCallBack<String>() {
                        @Override
                        public void success(String json) {
                            if(json.equals("true")){
                            }
                        }
                        @Override
                        public void error(String error) {
                            showTextToast(error);
                        }
                    });
    }
    public void getCompanyClass() {
        Map<String, String> params = new HashMap<>();
        // No paging here: the whole catalog comes back in one response.
        OkHttp.get(Config.wareprogress + "/" + recommendCourses).add(params).add(cApplication.getAuthorization())
                    .buildParm(new HttpCallBack<String>() {
                        @Override
                        public void success(String json) {
                            KeCStudy1Bean keCStudy1Bean = new Gson().fromJson(json, KeCStudy1Bean.class);
                            // Cleared before the null check, so a null result from Gson leaves the
                            // list empty rather than showing the old rows.
                            beans.clear();
                            if(keCStudy1Bean != null && keCStudy1Bean.getCatalogs() != null){
                                beans.addAll(keCStudy1Bean.getCatalogs());
                            }
                            keCTabListView_adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void error(String error) {
                            showTextToast(error);
                        }
                    });
    }
}
