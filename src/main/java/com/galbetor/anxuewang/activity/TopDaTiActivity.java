/*
 * Shows a ranking screen: the caller's name, avatar, company name, rank and score, a label for the
 * current week, and a list of Top100Bean rows. onCreate binds views, attaches the adapter to the
 * shared top100Beans list and registers clicks. onResume then calls initDatas, which sends an
 * authorized GET to Config.challengeScore, parses the reply into a TopBean with Gson and fills the
 * header and the list. Pull-down refresh repeats the same request.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.TopDatiListView_Adapter;
import com.galbetor.anxuewang.bean.Top100Bean;
import com.galbetor.anxuewang.bean.TopBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.DateUtils;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.utils.Util;
import com.galbetor.anxuewang.view.PullToRefreshView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopDaTiActivity extends BaseActivity implements
        PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pull_to_refresh;
    @BindView(R.id.list_view)
    ListView xListView;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.img_head)
    RoundedImageView img_head;
    @BindView(R.id.tv_mingci)
    TextView tv_mingci;

    @BindView(R.id.tv_mingci1)
    TextView tv_mingci1;
    @BindView(R.id.tv_fenshu)
    TextView tv_fenshu;
    @BindView(R.id.tv_qyname)
    TextView tv_qyname;
    @BindView(R.id.tv_week)
    TextView tv_week;


    TopDatiListView_Adapter adapter;
    CApplication cApplication;

    /**
     * Built with no looper argument, so it posts to the thread that creates the activity, the main
     * thread, where the delayed runnables below touch views.
     */
    Handler handler=new Handler();

    /**
     * The adapter keeps this exact list, so the list is only cleared and refilled, never
     * reassigned.
     */
    List<Top100Bean> top100Beans=new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_topdati;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; initView and initEvent dereference them, so they must run
        // after this.
        ButterKnife.bind(this);
        // getTop reads the authorization from this object, so it must be set before onResume
        // triggers the first request.
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        initView();
        initEvent();

    }


    @Override
    public void initView() {

        adapter=new TopDatiListView_Adapter(TopDaTiActivity.this,top100Beans);
        xListView.setAdapter(adapter);

        pull_to_refresh.setOnHeaderRefreshListener(this);
        pull_to_refresh.setEnablePullTorefresh(false);

        // The week label is computed once here from the week's start and end joined by " - ", and
        // a refresh does not update it.
        String gson=DateUtils.getWeekStart();
        String weekend=DateUtils.getWeekEnd();
        tv_week.setText(gson+" - "+weekend);


    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_name.setOnClickListener(listener);
    }

    /**
     * One instance serves both ll_back and tv_name, so onFastClick branches on the view id.
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            int i = v.getId();
            if (i == R.id.ll_back) {
                finish();

            } else if (i == R.id.tv_name) {
                startActivity(new Intent(TopDaTiActivity.this, InforMationActivity.class));
            }

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate reloads the ranking each time the screen comes
        // back, for example after InforMationActivity closes.
        initDatas();
    }

    @Override
    public void initDatas() {

        getTop();
    }

    public void getTop() {
        HashMap<String, String> map = new HashMap<>();
        OkHttp.get(Config.challengeScore).add(map).add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String string) {
                        // Gson returns null for empty input, hence the check below; malformed JSON
                        // makes fromJson throw instead.
                        TopBean topBean = new Gson().fromJson(string, TopBean.class);
                        if (topBean != null) {
                            if (topBean != null&&topBean.getMyName()!=null) {
                                tv_name.setText(topBean.getMyName());

                            }

                            if (topBean != null&&topBean.getMyAvatar()!=null) {
                                // Glide.with throws for a destroyed activity, so the load is
                                // skipped if the reply arrives after the screen has closed.
                                if (!Util.isDestroy(TopDaTiActivity.this)) {
                                    Glide.with(TopDaTiActivity.this)
                                            .load(topBean.getMyAvatar())
                                            .into(img_head);
                                }

                            }

                            if (topBean.getMyCompanyName()!=null&&topBean.getMyCompanyName().length()>0) {
                                tv_qyname.setText(topBean.getMyCompanyName());

                            }else {
                                tv_qyname.setText("游客");
                            }

                            // Ranks of 0 or less count as unranked: tv_mingci is hidden and
                            // tv_mingci1 shows the unranked text. A positive rank sets VISIBLE
                            // again, because an earlier load may have hidden the view; for
                            // example, rank 7 shows "7".
                            if (topBean.getMyRank()>0) {
                                tv_mingci.setText(topBean.getMyRank()+"");
                                tv_mingci.setVisibility(View.VISIBLE);
                                tv_mingci1.setText("我的排名");

                            }else {
                                tv_mingci.setVisibility(View.GONE);
                                tv_mingci1.setText("未上榜");
                            }
                            // Scores of 0 or less all print as "0题"; a score of 12 prints as
                            // "12题".
                            if (topBean.getMyScore()>0) {
                                tv_fenshu.setText(topBean.getMyScore()+"题");

                            }else {
                                tv_fenshu.setText("0题");
                            }
                            // A null list leaves the old rows in place. A non-null list, even an
                            // empty one, replaces them, and clearing first keeps repeated loads
                            // from stacking rows.
                            if (topBean.getTop100()!=null) {
                                top100Beans.clear();
                                top100Beans.addAll(topBean.getTop100());
                                adapter.notifyDataSetChanged();
                            }


                        }

                    }

                    @Override
                    public void error(String error) {
                        showTextToast(error);
                    }
                });
    }


    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // This only ends the footer animation after 2000 ms; no data is loaded here.
        Log.e("加载完成","加载完成");
        // 加载完一次数据后调用此方法，通知加载更多完成
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onFooterRefreshComplete();
            }
        }, 2000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        Log.e("刷新完成","刷新完成");
        initDatas();

        // The 2000 ms timer runs independently of the request, so the header indicator closes
        // after two seconds whether or not the reply has arrived.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // 加载完成
                pull_to_refresh.onHeaderRefreshComplete();
            }
        }, 2000);
    }

}
