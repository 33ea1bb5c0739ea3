/*
 * Lists articles of the "safe_5m" type in a pull-to-refresh list, 20 per page, optionally narrowed
 * by a typeItem value given through setValue. The first load happens in onCreateView, through
 * getDa, then initDatas, then getData. Header pulls reload page 1 and footer pulls fetch the next
 * page, and the shared page counter is moved back when a request fails. Tapping a row opens
 * WebX5Activity with that article's title, content and id.
 */
package com.galbetor.anxuewang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseFragment;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.WebX5Activity;
import com.galbetor.anxuewang.adapter.Tab41listView_Adapter;
import com.galbetor.anxuewang.bean.Tab4Bean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.view.Mylistview;
import com.galbetor.anxuewang.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Tab41Fragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pull_to_refresh;
    @BindView(R.id.my_listview)
    Mylistview my_listview;

    @BindView(R.id.view_nodata)
    View view_nodata;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    Tab41listView_Adapter tab41listViewAdapter;

    CApplication cApplication;

    View view;

    /**
     * Read by getData each time it builds a request. A null or empty value leaves typeItem out of
     * the request.
     */
    String value;

    Handler handler = new Handler();

    List<Tab4Bean.RecordsBean> recordsBeans = new ArrayList<>();
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A later call detaches the cached root from its old parent and returns it, skipping
        // binding and the first load.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_tab41, container, false);
        cApplication = (CApplication) getActivity().getApplication();
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        getDa();
        return view;
    }

    /**
     * Only stores the value. It affects the first load only if it is called before onCreateView,
     * and otherwise it takes effect at the next request.
     */
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void initView() {
        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);
        tab41listViewAdapter = new Tab41listView_Adapter(getActivity(), recordsBeans);
        my_listview.setAdapter(tab41listViewAdapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The name extra is a fixed prefix, a dash and the article title. Content and id
                // come from the same record at position.
                startActivity(new Intent(getActivity(), WebX5Activity.class)
                        .putExtra("name", "安全5分钟" + "-" + recordsBeans.get(position).getTitle())
                        .putExtra("content", recordsBeans.get(position).getContent())
                        .putExtra("id", recordsBeans.get(position).getArticleId()));
            }
        });
    }

    @Override
    public void initEvent() {

    }

    /**
     * getDa only calls initDatas, which only calls getData.
     */
    public void getDa() {
        initDatas();
    }

    @Override
    public void initDatas() {
        getData();
    }

    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("current", page + "");
        map.put("size", "20");
        map.put("type", "safe_5m");
        if (value != null && value.length() > 0) {
            map.put("typeItem", value);
        }
        OkHttp.get(Config.knowledgeArticle).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String rs) {
                Tab4Bean bean = new Gson().fromJson(rs, Tab4Bean.class);
                if (bean != null) {
                    // The list is cleared on page 1 before the records are checked, so a page 1
                    // response with no records empties the list and leads to the empty state.
                    if (page == 1) {
                        recordsBeans.clear();
                    }
                    if (bean.getRecords() != null) {
                        recordsBeans.addAll(bean.getRecords());
                    }
                    // A missing records list is treated like a short page.
                    if (bean.getRecords() == null || bean.getRecords().size() < 20) {
                        pull_to_refresh.setEnablePullTorefresh(false);
                        if (recordsBeans.size() > 0) {
                            tv_nodata.setVisibility(View.VISIBLE);
                        }
                    } else {
                        pull_to_refresh.setEnablePullTorefresh(true);
                        tv_nodata.setVisibility(View.GONE);
                    }
                    // This check runs last on purpose: when the list is empty it hides tv_nodata
                    // and shows view_nodata, whatever the last-page branch above had set.
                    if (recordsBeans.size() <= 0) {
                        view_nodata.setVisibility(View.VISIBLE);
                        tv_nodata.setVisibility(View.GONE);
                    } else {
                        view_nodata.setVisibility(View.GONE);
                    }

                    // Called after the list has been changed in place, because the adapter holds
                    // this same list.
                    tab41listViewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(String err) {
                // The page number is moved back only above 1, which undoes the footer increment
                // and keeps the page at least 1.
                if (page > 1) {
                    page -= 1;
                }
                showTextToast(err);
            }
        });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        Log.e("加载完成", "加载完成");
        // The page is incremented before the request is sent, and a refused request decrements it.
        page += 1;
        getData();
        // The spinner is stopped after a fixed 2000 ms, whatever state the request is in.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onFooterRefreshComplete();
            }
        }, 2000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        Log.e("刷新完成", "刷新完成");
        // Resetting page to 1 makes the response replace the list and turns the last-page check
        // back on from the start.
        page = 1;
        getData();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onHeaderRefreshComplete();
            }
        }, 2000);
    }
}
