/*
 * Shows a paged list of course evaluation records for the class id taken from the hosting
 * KeCActivity, with pull-to-refresh and load-more. onCreateView inflates and binds only once and
 * afterwards hands back the same cached view. initView puts an adapter over the shared beans list.
 * Refresh and initDatas reset page to 1 and load-more raises it; getCompanyClass then fetches that
 * page and fills beans. The list's loading indicators are stopped by a 1.5 s timer, not by the
 * response.
 */
package com.galbetor.anxuewang.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseFragment;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.KeCActivity;
import com.galbetor.anxuewang.adapter.ThreeListView_Adapter;
import com.galbetor.anxuewang.bean.KeCPingJiaBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KeCThreeFragment extends BaseFragment implements XListView.IXListViewListener {
    View view;
    CApplication cApplication;
    @BindView(R.id.my_listview)
    XListView my_listview;
    ThreeListView_Adapter adapter;
    Handler handler = new Handler();
    List<KeCPingJiaBean.RecordsBean> beans = new ArrayList<>();
    /**
     * One-based page number sent as "current"; it is rolled back by one when a later page fails to
     * load.
     */
    int page = 1;
    String recommendCourses;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view already exists it is detached from its previous parent and returned as is,
        // so binding and initView run only on the first call and the loaded list survives.
        if(view!=null){
            ViewGroup parent = (ViewGroup) view.getParent();
            if(parent!=null){
                parent.removeView(view);
            }
            return view;
        }
        view=  inflater.inflate(R.layout.fragment_kecpage,container,false);
        cApplication= (CApplication) getActivity().getApplication();
        ButterKnife.bind(this,view);
        initView();
        initEvent();
        return view;
    }

    @Override
    public void initView() {
        // The host activity must be a KeCActivity, or this cast throws; the class id read here
        // becomes the last path segment of every request.
        recommendCourses=((KeCActivity)getActivity()).getClassId();
        adapter = new ThreeListView_Adapter(getActivity(),beans);
        my_listview.setAdapter(adapter);
        my_listview.setXListViewListener(this);
        my_listview.setPullLoadEnable(true);
        my_listview.setPullRefreshEnable(true);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initDatas() {
        page=1;
        getCompanyClass();
    }
    public void getCompanyClass() {
        HashMap<String,String> map =new HashMap<>();
        // The page size of 20 sent here must agree with the 20 used in success to decide whether
        // another page can exist.
        map.put("current",page+"");
        map.put("size","20");
        OkHttp.get(Config.evaluate +"/"+recommendCourses)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>(){

                    @Override
                    public void success(String o) {
                        KeCPingJiaBean bean= new Gson().fromJson(o,KeCPingJiaBean.class);
                        // Page 1 replaces the whole list, as after a refresh; any later page
                        // appends to what is already shown.
                        if(page==1){
                            beans.clear();
                        }
                        if(bean!=null&&bean.getRecords()!=null){
                            beans.addAll(bean.getRecords());
                        }
                        // A short page means the end was reached: for example 13 records against a
                        // size of 20 turns load-more off, while a full 20 keeps it on; a null body
                        // or null records also turns it off.
                        if(bean==null||bean.getRecords()==null||bean.getRecords().size()<20){
                            my_listview.setPullLoadEnable(false);
                        }else{
                            my_listview.setPullLoadEnable(true);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String message) {
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again; page 1 is never lowered.
                        if(page>1){
                            page--;
                        }
                        showTextToast(message);
                    }
                });

    }
    /**
     * Ends both the pull-down and the load-more animations of the list together.
     */
    public void onLoad() {
        my_listview.stopLoadMore();

        my_listview.stopRefresh();

    }

    @Override
    public void onRefresh() {
        page=1;
        initDatas();
        // The indicators close after a fixed 1500 ms, whether or not the request has answered by
        // then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        }, 1500);

    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request is made, so the callback sees the new value when
        // it decides whether to clear or append.
        page++;
        getCompanyClass();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        }, 1500);
    }

}
