/*
 * Shows a ranking screen: the caller's name, avatar, company name, rank and points above a list of
 * Top100Bean rows. onCreate binds views, attaches the adapter to the shared top100Beans list,
 * registers clicks and runs initDatas once. getTop sends an authorized GET to
 * Config.companyUserScore, parses the reply into a TopBean with Gson and fills the header and the
 * list. A failed request shows the message and closes the screen, and pull-down refresh repeats
 * the same request.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.TopListView_Adapter;
import com.galbetor.anxuewang.bean.Top100Bean;
import com.galbetor.anxuewang.bean.TopBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.Mylistview;
import com.galbetor.anxuewang.view.PullToRefreshView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopQiyeActivity extends BaseActivity implements
        PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener{

    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pull_to_refresh;
    @BindView(R.id.list_view)
    Mylistview xListView;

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
    @BindView(R.id.img_edit)
    ImageView img_edit;
    @BindView(R.id.tv_qiye)
    TextView tv_qiye;


    TopListView_Adapter adapter;
    CApplication cApplication;

    /**
     * Built with no looper argument, so it posts to the main thread that creates the activity,
     * where the delayed runnables touch views.
     */
    Handler handler=new Handler();

    List<Top100Bean> top100Beans=new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_topqiye;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields that initView, initEvent and the response callback
        // dereference, so it must run before them.
        ButterKnife.bind(this);
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        initView();
        initEvent();
        // Data loads only here, once per creation, so returning from InforMationActivity does not
        // fetch again; pull-down refresh is the other path into initDatas.
        initDatas();
    }


    @Override
    public void initView() {

        adapter=new TopListView_Adapter(TopQiyeActivity.this,top100Beans);
        xListView.setAdapter(adapter);

        pull_to_refresh.setOnHeaderRefreshListener(this);
        pull_to_refresh.setEnablePullTorefresh(false);


    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        img_edit.setOnClickListener(listener);
    }

    /**
     * Shared by ll_back and img_edit, so onFastClick branches on the view id.
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            int i = v.getId();
            if (i == R.id.ll_back) {
                finish();

            } else if (i == R.id.img_edit) {
                startActivity(new Intent(TopQiyeActivity.this,InforMationActivity.class));
            }

        }
    };

    @Override
    public void initDatas() {

        getTop();
    }

    public void getTop() {
        HashMap<String, String> map = new HashMap<>();
        OkHttp.get(Config.companyUserScore).add(map).add(cApplication.getAuthorization())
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

                            // tv_qiye shows getCompanyName, and a null or empty name falls back to
                            // the fixed guest label.
                            if (topBean != null&&topBean.getCompanyName()!=null&&topBean.getCompanyName().length()>0) {
                                tv_qiye.setText(topBean.getCompanyName());
                            }else {
                                tv_qiye.setText("游客");
                            }

                            // An empty avatar string is skipped as well as a null one, so img_head
                            // keeps whatever image it showed before.
                            if (topBean != null&&topBean.getMyAvatar()!=null&&topBean.getMyAvatar().length()>0) {
                                Glide.with(TopQiyeActivity.this)
                                        .load(topBean.getMyAvatar())
                                        .into(img_head);

                            }
                            // Ranks of 0 or less count as unranked: tv_mingci is hidden and
                            // tv_mingci1 shows the unranked text. A positive rank, for example 3,
                            // shows "3" and sets VISIBLE again after an earlier load may have
                            // hidden the view.
                            if (topBean.getMyRank()>0) {
                                tv_mingci.setText(topBean.getMyRank()+"");
                                tv_mingci.setVisibility(View.VISIBLE);
                                tv_mingci1.setText("我的排名");

                            }else {
                                tv_mingci.setVisibility(View.GONE);
                                tv_mingci1.setText("未上榜");
                            }
                            // Points of 0 or less print as "0分"; 35 points print as "35分".
                            if (topBean.getMyPoint()>0) {
                                tv_fenshu.setText(topBean.getMyPoint()+"分");
                            }else
                            {
                                tv_fenshu.setText("0分");
                            }
                            // The rows are added to top100Beans, which is the same list the
                            // adapter holds, and then the adapter is told to redraw.
                            if (topBean.getTop100()!=null) {
                                top100Beans.addAll(topBean.getTop100());
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }

                    @Override
                    public void error(String error) {
                        showTextToast(error);
                        // Because the screen closes on error, a failed refresh also leaves the
                        // screen, not only a failed first load.
                        finish();
                    }
                });
    }


    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // This only ends the footer animation after 2000 ms; nothing is loaded here.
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
