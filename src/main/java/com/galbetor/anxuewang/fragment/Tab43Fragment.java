/*
 * Shows a paged list of "micro_reading" articles, optionally narrowed by a typeItem filter set
 * through setValue. onCreateView inflates and binds the layout once, sets up the list in initView,
 * and loads page 1 through getDa. Pulling down reloads page 1 and pulling up fetches the next
 * page. The success callback merges results into recordsBeans, which the adapter reads directly,
 * and switches between the empty view, the end-of-list text and load-more. Tapping a row opens
 * WebX5Activity with the article's title and content.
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
import com.galbetor.anxuewang.adapter.Tab43listView_Adapter;
import com.galbetor.anxuewang.bean.Tab4Bean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.view.Mylistview;
import com.galbetor.anxuewang.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Tab43Fragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener{
    View view;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pull_to_refresh;
    @BindView(R.id.my_listview)
    Mylistview my_listview;
    Handler handler = new Handler();
    /**
     * The adapter shares the recordsBeans instance, so changes to the list show after
     * notifyDataSetChanged.
     */
    Tab43listView_Adapter tab41listViewAdapter;
    List<Tab4Bean.RecordsBean> recordsBeans = new ArrayList<>();
    int page = 1;

    @BindView(R.id.view_nodata)
    View view_nodata;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    /**
     * This is an optional typeItem filter. It is read only when getData builds a query, so it
     * affects the next load only.
     */
    String value;

    CApplication cApplication;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        // The shared fragment_tab41 layout must contain every id bound below.
        view = inflater.inflate(R.layout.fragment_tab41, container, false);
        cApplication= (CApplication) getActivity().getApplication();
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        getDa();
        return view;
    }

    @Override
    public void initView() {
        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);
        tab41listViewAdapter = new Tab43listView_Adapter(getActivity(), recordsBeans);
        my_listview.setAdapter(tab41listViewAdapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row's content is passed directly along with a prefixed title, instead of an
                // id for a later lookup.
                startActivity(
                        new Intent(getActivity(), WebX5Activity.class)
                                .putExtra("name", "微阅读" + "-" + recordsBeans.get(i).getTitle())
                                .putExtra("content", recordsBeans.get(i).getContent())
                );
            }
        });
    }
    /**
     * Only stores the filter. A caller has to run getDa afterwards to reload from page 1 with it.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Resets to page 1 before loading, so a new filter never continues an old paging position.
     */
    public void getDa() {
        page = 1;
        initDatas();
    }

    @Override
    public void initDatas() {
        getData();
    }

    @Override
    public void initEvent() {

    }

    public void getData() {
        HashMap map = new HashMap<>();
        map.put("current", page + "");
        map.put("size", "20");
        map.put("type", "micro_reading");
        // A null or empty value leaves typeItem out, so the query covers all micro-reading
        // articles.
        if (value != null && value.length() > 0) {
            map.put("typeItem", value);
        }
        OkHttp.get(Config.knowledgeArticle)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        Gson gson = new Gson();
                        Tab4Bean recordsBeans1 = gson.fromJson(data, Tab4Bean.class);
                        // A response that parses to null leaves the list, adapter and views
                        // untouched.
                        if (recordsBeans1 != null) {
                            if (page == 1) {
                                recordsBeans.clear();
                            }
                            if (recordsBeans1.getRecords() != null) {
                                recordsBeans.addAll(recordsBeans1.getRecords());
                            }
                            // A batch smaller than the page size marks the last page. For example,
                            // 12 records turns load-more off and shows tv_nodata as an end note
                            // when the list has items, while a full 20 keeps load-more on and
                            // hides tv_nodata.
                            if (recordsBeans1.getRecords() == null || recordsBeans1.getRecords().size() < 20) {
                                pull_to_refresh.setEnablePullTorefresh(false);

                                if (recordsBeans.size() > 0) {
                                    tv_nodata.setVisibility(View.VISIBLE);
                                }
                            } else {
                                pull_to_refresh.setEnablePullTorefresh(true);
                                tv_nodata.setVisibility(View.GONE);
                            }
                            // This check runs after the block above, so an empty list always wins:
                            // the empty view shows and the end note is hidden again.
                            if (recordsBeans.size() <= 0) {
                                view_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setVisibility(View.GONE);
                            } else {
                                view_nodata.setVisibility(View.GONE);
                            }
                            tab41listViewAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(String error) {
                        // Rolls back the increment from onFooterRefresh so a failed page is
                        // requested again on the next pull-up. page never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        showTextToast(error);
                    }
                });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        Log.e("加载完成", "加载完成");
        // The page is raised before the request and lowered again if the server refuses it.
        page++;
        getData();
        // The footer spinner is closed after a fixed 2000 ms, independent of when the response
        // arrives.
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
        // Going back to page 1 makes success replace the list instead of appending to it.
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
