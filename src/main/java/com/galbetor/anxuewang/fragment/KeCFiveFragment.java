/*
 * Loads a paged list of records for the current class from the Config.doubt endpoint, 20 per
 * request, into a pull-to-refresh list, and lets each row like or unlike its record. The view is
 * built once: the first onCreateView inflates, binds and wires the adapter, and later calls reuse
 * that view. Refresh and load more adjust the shared page counter before getCompanyClass reads it,
 * and a like or unlike success reloads from page 1. The adapter holds beans itself, so the list is
 * changed in place and the adapter is then notified.
 */
package com.galbetor.anxuewang.fragment;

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
import com.galbetor.anxuewang.adapter.FivelistView_Adapter;
import com.galbetor.anxuewang.bean.KeCDaYiBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeCFiveFragment extends BaseFragment implements XListView.IXListViewListener {
    @BindView(R.id.my_listview)
    XListView my_listview;
    CApplication cApplication;
    FivelistView_Adapter adapter;
    View view;
    Handler handler = new Handler();
    List<KeCDaYiBean.RecordsBean> beans = new ArrayList<>();
    /**
     * Next page to request, starting at 1; onLoadMore raises it, a failed request lowers it, and
     * refresh and initDatas reset it to 1.
     */
    int page = 1;
    String recommendCourses;
    int hasAdded;
    double currentSectionProgress;
    int currentSectionIndex;
    String courseExamId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is removed from its old container
        // before it is returned; binding, initView and initEvent run only on the first call.
        if (view != null) {
            ViewGroup vg = (ViewGroup) view.getParent();
            if (vg != null) {
                vg.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_kecpage, container, false);
        // Taken before initView, since every request adds the application's authorization.
        cApplication = (CApplication) getActivity().getApplication();
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    @Override
    public void initView() {
        // The host activity must be a KeCActivity; its class id becomes the last path segment of
        // each list request.
        recommendCourses=((KeCActivity) getActivity()).getClassId();
        // The adapter keeps this same list object, so beans is only cleared and refilled, never
        // replaced.
        adapter=new FivelistView_Adapter(getActivity(),beans);
        adapter.setClickListener(new FivelistView_Adapter.setClick() {
            @Override
            public void onClick(int position, String type) {
              // Any type other than "点赞" is sent as "2", which takes the DELETE branch; a null
              // type would throw here.
              if(type.equals("点赞")){//点赞
                 getCompanyClass(""+beans.get(position).getId(),"1");
              }else{
                  getCompanyClass(""+beans.get(position).getId(),"2");
              }
            }
        });
        my_listview.setAdapter(adapter);
        my_listview.setXListViewListener(this);
        my_listview.setPullLoadEnable(true);
        my_listview.setPullRefreshEnable(true);
    }

    @Override
    public void initDatas() {
        page=1;
        getCompanyClass();
    }

    @Override
    public void initEvent() {

    }

    public void getCompanyClass() {
        Map<String, String> params = new HashMap<>();
        // Example: on page 3 the params are current=3 and size=20.
        params.put("current", "" + page);
        params.put("size", "" + 20);
        OkHttp.get(Config.doubt + "/" + recommendCourses).add(params).add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String json) {
                        KeCDaYiBean keCHomeBean = new Gson().fromJson(json, KeCDaYiBean.class);
                        // Only page 1 clears, so a reload starts fresh while later pages are
                        // appended after the rows already shown.
                        if (page == 1) {
                            beans.clear();
                        }
                        if (keCHomeBean != null && keCHomeBean.getRecords() != null) {
                            beans.addAll(keCHomeBean.getRecords());
                        }
                        // A short page is taken as the end; a full page turns load more back on.
                        if (keCHomeBean == null || keCHomeBean.getRecords() == null
                                || keCHomeBean.getRecords().size() < 20) {
                            my_listview.setPullLoadEnable(false);
                        } else {
                            my_listview.setPullLoadEnable(true);
                        }
                        // Runs even when nothing was added, so an empty body on page 1, which Gson
                        // turns into null, still shows the cleared list.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String error) {
                        // Example: load more moves page from 2 to 3; if that request fails, page
                        // goes back to 2 and the next load more asks for 3 again. A failed page 1
                        // stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        showTextToast(error);
                    }
                });
    }
    public void getCompanyClass(String id,String type) {
        Map<String, String> params = new HashMap<>();
        // Both cases use the same path with an empty params map; POST handles "1" and DELETE every
        // other type, and either success calls initDatas to refetch from page 1.
        if(type.equals("1")){//点赞
            OkHttp.post(Config.doubtlike + "/" + id).add(params).add(cApplication.getAuthorization())
                    .buildParm(new HttpCallBack<String>() {
                        @Override
                        public void success(String json) {
                            initDatas();
                        }

                        @Override
                        public void error(String error) {
                            showTextToast(error);
                        }
                    });
        }else{ //取消点赞
            OkHttp.del(Config.doubtlike + "/" + id).add(params).add(cApplication.getAuthorization())
                    .buildParm(new HttpCallBack<String>() {
                        @Override
                        public void success(String json) {
                            initDatas();
                        }

                        @Override
                        public void error(String error) {
                            showTextToast(error);
                        }
                    });
        }
    }

    /**
     * Ends both the load-more and the refresh indicator; it is run from a fixed 1.5 s timer, not
     * from the response.
     */
    public void onLoad() {
        my_listview.stopLoadMore();
        my_listview.stopRefresh();
    }

    @Override
    public void onRefresh() {
        page=1;
        initDatas();
        // The Handler is tied to the calling thread's looper, and the indicators stop after 1500
        // ms whether or not the request has finished.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                onLoad(); //停止加载
            }
        }, 1500);
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request and lowered again if the server refuses it.
        page++;
       getCompanyClass();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                onLoad();  //停止加载
            }
        }, 1500);
    }
}
