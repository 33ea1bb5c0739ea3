/*
 * Shows the user's exam records, fetched page by page through OkHttp from Config.result with the
 * app's authorization attached. A single page counter drives the paging. onResume and onRefresh
 * set it to 1, so the next successful response replaces the list. onLoadMore advances it, so the
 * next success appends, and a failed request steps it back. The adapter is bound once to one list
 * object, which is only changed in place and then announced with notifyDataSetChanged.
 */
package com.galbetor.anxuewang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseFragment;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.DatiRecordDetailNewActivity;
import com.galbetor.anxuewang.adapter.TestRecordlistView_Adapter;
import com.galbetor.anxuewang.bean.TestBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.view.XListView1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * TestActivity's second page: the user's company exam records, 20 per page, with pull-down
 * refresh and load-more; a record opens its report in DatiRecordDetailNewActivity.
 */
public class TestRecordFragment extends BaseFragment implements XListView1.IXListViewListener {
    View view;
    XListView1 xListView;
    TextView tv_nodata;
    CApplication cApplication;
    TestRecordlistView_Adapter adapter;
    /**
     * This is the one list the adapter holds. It is never reassigned, only cleared and appended
     * to, so the adapter always sees the current records.
     */
    List<TestBean.RecordsBean> list = new ArrayList<>();
    /**
     * Only used to end the pull indicators after a fixed delay.
     */
    Handler handler = new Handler();
    /**
     * The 1-based page to request. The success and error callbacks read it again when the response
     * arrives, not when the request was sent.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_testrecord, container, false);
        cApplication = (CApplication) getActivity().getApplication();
        xListView = view.findViewById(R.id.xListView);
        tv_nodata = view.findViewById(R.id.tv_nodata);
        initView();
        initEvent();
        return view;
    }

    @Override
    public void initView() {
        adapter = new TestRecordlistView_Adapter(getActivity(), list);
        xListView.setAdapter(adapter);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a response brings a full page.
        xListView.setPullLoadEnable(false);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also the first load; a freshly finished exam shows up on return.
        page = 1;
        initDatas();
    }

    @Override
    public void initDatas() {
        getRecord();
    }

    public void getRecord() {
        HashMap<String, String> params = new HashMap<>();
        // The page number is sent as "current" and the page length as "size", both as strings.
        params.put("current", "" + page);
        params.put("size", "20");
        OkHttp.get(Config.result).add(params).add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String response) {
                        TestBean testBean = new Gson().fromJson(response, TestBean.class);
                        // A response without records, or a list view not yet created, leaves the
                        // list, the empty hint and the load-more state unchanged.
                        if (testBean == null || testBean.getRecords() == null || xListView == null) {
                            return;
                        }
                        // Page 1 replaces the records; later pages append to them.
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(testBean.getRecords());
                        tv_nodata.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                        // A page shorter than 20 is the last one.
                        xListView.setPullLoadEnable(testBean.getRecords().size() >= 20);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String error) {
                        // This undoes the load-more step so a retry asks for the same page: a
                        // failed request for page 3 leaves page at 2, and the next load-more asks
                        // for 3 again. A failed page 1 stays at 1.
                        if (page > 1) {
                            page -= 1;
                        }
                        showTextToast(error);
                    }
                });
    }

    @Override
    public void onItemClick(int position) {
        // The tapped record's id is passed under the extra "id".
        startActivity(new Intent(getActivity(), DatiRecordDetailNewActivity.class)
                .putExtra("id", list.get(position).getId()));
    }

    public void onLoad() {
        if (xListView != null) {
            xListView.stopLoadMore();
            xListView.stopRefresh();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getRecord();
        // Both indicators are stopped 1500 ms after the request is sent, regardless of when or
        // whether the response arrives.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        }, 1500);
    }

    @Override
    public void onLoadMore() {
        // getRecord reads the new value, and error() steps it back if this request fails.
        page += 1;
        getRecord();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        }, 1500);
    }
}
