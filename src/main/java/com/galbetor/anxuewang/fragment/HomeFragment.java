/*
 * Builds the home tab: a pull-to-refresh screen with an image carousel, a weekly-pick picture, a
 * scrolling line of today's history titles, a company-status prompt and a paged list of the user's
 * sections. Each onResume and each header pull runs initDatas, which fires five separate GET
 * requests, each carrying the application's authorization, and each success callback writes its
 * result straight into the views looked up in onCreateView. The page field is shared between the
 * footer pull, which raises it before fetching, and getUserClass, whose callback reads it to
 * choose between replacing and appending rows and lowers it again on failure. statu, set by
 * cpmpanyStatus, decides where the two company views lead when tapped.
 */
package com.galbetor.anxuewang.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.galbetor.anxuewang.BaseFragment;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.MainActivity;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.KeCActivity;
import com.galbetor.anxuewang.activity.KeCDetailActivity;
import com.galbetor.anxuewang.activity.MonthTestActivity;
import com.galbetor.anxuewang.activity.NoticeActivity;
import com.galbetor.anxuewang.activity.QiYeActivity;
import com.galbetor.anxuewang.activity.TTDTActivity;
import com.galbetor.anxuewang.activity.TabListActivity;
import com.galbetor.anxuewang.activity.TaskActivity;
import com.galbetor.anxuewang.activity.TopActivity;
import com.galbetor.anxuewang.activity.TopHomeActivity;
import com.galbetor.anxuewang.activity.WaterActivity;
import com.galbetor.anxuewang.activity.WebX5Activity;
import com.galbetor.anxuewang.adapter.HomeListView_Adapter;
import com.galbetor.anxuewang.bean.BannerBean;
import com.galbetor.anxuewang.bean.CompanyBean;
import com.galbetor.anxuewang.bean.HomeCompany;
import com.galbetor.anxuewang.bean.JGListBean;
import com.galbetor.anxuewang.bean.Tab4Bean;
import com.galbetor.anxuewang.bean.UserBean;
import com.galbetor.anxuewang.dialog.DialogUitl;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.ImgLoader;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.utils.Util;
import com.galbetor.anxuewang.view.Banner;
import com.galbetor.anxuewang.view.MarqueeTextView;
import com.galbetor.anxuewang.view.Mylistview;
import com.galbetor.anxuewang.view.PullToRefreshView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own header and footer listener for pull_to_refresh; every view field stays null
 * until onCreateView finds it, so no other method may run before that.
 */
public class HomeFragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener {

    PullToRefreshView pull_to_refresh;//刷新视图

    LinearLayout ll_top;
    LinearLayout ll_search;
    Mylistview my_listview;
    RelativeLayout ll_task;
    LinearLayout ll_test;
    Banner banner;
    ImageView img_banner1;

    View view_nodata;
    TextView tv_more;
    TextView tv_more1;
    RelativeLayout ll_jifen;
    TextView tv_nodata;

    TextView tv_jiaruqiye;
    TextView tv_jiaruqiye1;

    TextView tv_data;
    TextView tv_shou_placeholder_unused_never;

    View view;
    CApplication cApplication;
    HomeListView_Adapter homeListView_adapter;
    /**
     * Passed to the adapter in initView and indexed by position on item click; the code only
     * clears and refills this same list, then notifies the adapter.
     */
    List<HomeCompany.RecordsBean> beanList = new ArrayList<>();
    /**
     * Refilled by getBanner and indexed by the carousel's click position.
     */
    List<BannerBean> bannerList = new ArrayList<>();
    /**
     * Bound to the looper of the thread that constructs the fragment; the delayed pull callbacks
     * run there.
     */
    Handler handler = new Handler();
    /**
     * 1-based page number for getUserClass, reset to 1 by initDatas and raised by the footer pull;
     * two footer pulls after a refresh ask for pages 2 and then 3.
     */
    int page = 1;
    /**
     * Set from the company status: "2" means the user has joined a company.
     */
    String statu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field like the other tabs, so a second onCreateView returns the same tree.
        if (view != null) {
            // A cached view may still be attached to its old container, and adding a view that
            // already has a parent throws IllegalStateException, so it is detached first.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // The cast requires the app's Application class to be CApplication; its authorization is
        // added to every request below.
        cApplication = (CApplication) getActivity().getApplication();
        pull_to_refresh = view.findViewById(R.id.pull_to_refresh);
        ll_top = view.findViewById(R.id.ll_top);
        ll_search = view.findViewById(R.id.ll_search);
        my_listview = view.findViewById(R.id.my_listview);
        ll_task = view.findViewById(R.id.ll_task);
        ll_test = view.findViewById(R.id.ll_test);
        banner = view.findViewById(R.id.banner);
        img_banner1 = view.findViewById(R.id.img_banner1);
        view_nodata = view.findViewById(R.id.view_nodata);
        tv_more = view.findViewById(R.id.tv_more);
        tv_more1 = view.findViewById(R.id.tv_more1);
        ll_jifen = view.findViewById(R.id.ll_jifen);
        tv_nodata = view.findViewById(R.id.tv_nodata);
        tv_jiaruqiye = view.findViewById(R.id.tv_jiaruqiye);
        tv_jiaruqiye1 = view.findViewById(R.id.tv_jiaruqiye1);
        tv_data = view.findViewById(R.id.tv_data);
        // initView needs the list and banner found above; data loading is left to onResume.
        initView();
        initEvent();
        return view;
    }

    @Override
    public void initView() {
        pull_to_refresh.setOnHeaderRefreshListener(this);
        pull_to_refresh.setOnFooterRefreshListener(this);
        // The carousel gets BannerBean objects through setImages, so each path is cast back to
        // BannerBean to read its image URL.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                ImgLoader.display(context, ((BannerBean) path).getImgUrl(), imageView);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes bannerList as it stands at the moment of the click, and
                // getBanner replaces that list on each load.
                startActivity(new Intent(getActivity(), WebX5Activity.class)
                        .putExtra("id", bannerList.get(position).getId()).putExtra("name", "详情"));
            }
        });
        homeListView_adapter = new HomeListView_Adapter(getActivity(), beanList);
        // The home list holds the sections the user is studying, so rows show progress.
        homeListView_adapter.setType("1");
        my_listview.setAdapter(homeListView_adapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes beanList directly, since no header view is added to the list
                // here.
                startActivity(new Intent(getActivity(), KeCDetailActivity.class)
                        .putExtra("sectionId", beanList.get(position).getId()));
            }
        });
    }

    @Override
    public void initEvent() {
        // Every clickable view shares one listener, which dispatches on the view id.
        ll_top.setOnClickListener(listener);
        ll_search.setOnClickListener(listener);
        ll_task.setOnClickListener(listener);
        ll_test.setOnClickListener(listener);
        ll_jifen.setOnClickListener(listener);
        img_banner1.setOnClickListener(listener);
        tv_more.setOnClickListener(listener);
        tv_more1.setOnClickListener(listener);
        tv_jiaruqiye.setOnClickListener(listener);
        tv_jiaruqiye1.setOnClickListener(listener);
        tv_data.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        // Called from onResume and from the header pull. page is reset only right before
        // getUserClass, which reads it both when building its query and in its callback.
        getBanner();
        getWeek();
        getHistory();
        cpmpanyStatus();
        page = 1;
        getUserClass();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because data loads here rather than in onCreateView, the first display and every return
        // from an opened activity both fetch everything again.
        initDatas();
    }

    /**
     * One handler for all views wired in initEvent; each case maps a view id to the screen it
     * opens.
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_top:
                    startActivity(new Intent(getActivity(), TopActivity.class));
                    break;
                case R.id.ll_search:
                    startActivity(new Intent(getActivity(), TabListActivity.class).putExtra("name", "课程搜索").putExtra("sonTypeIds", ""));
                    break;
                case R.id.ll_task:
                    startActivity(new Intent(getActivity(), TaskActivity.class));
                    break;
                case R.id.ll_test:
                    startActivity(new Intent(getActivity(), TTDTActivity.class));
                    break;
                case R.id.ll_jifen:
                    startActivity(new Intent(getActivity(), WaterActivity.class));
                    break;
                case R.id.img_banner1:
                    // KeCActivity loads the course of the week for type "-1".
                    startActivity(new Intent(getActivity(), KeCActivity.class).putExtra("type", "-1"));
                    break;
                case R.id.tv_more:
                    startActivity(new Intent(getActivity(), TabListActivity.class).putExtra("name", "全部课程").putExtra("sonTypeIds", ""));
                    break;
                case R.id.tv_more1:
                    startActivity(new Intent(getActivity(), NoticeActivity.class));
                    break;
                case R.id.tv_jiaruqiye:
                case R.id.tv_jiaruqiye1:
                    // A member goes to the company's monthly exam, anyone else to joining a company.
                    if ("2".equals(statu)) {
                        // Reached only when the last status response held "2"; a tap before any
                        // response, with statu still null, takes the else branch.
                        startActivity(new Intent(getActivity(), MonthTestActivity.class).putExtra("type", "home"));
                    } else {
                        startActivity(new Intent(getActivity(), QiYeActivity.class));
                    }
                    break;
                case R.id.tv_data:
                    ((MainActivity) getActivity()).setHis();
                    break;
            }
        }
    };

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // After 500 ms the spinner is closed and the requests are started; they finish later, so
        // the indicator is already gone when the data arrives.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onHeaderRefreshComplete();
                initDatas();
            }
        }, 500);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onFooterRefreshComplete();
                // page rises before the request and the error callback lowers it again: at page 1
                // a pull asks for 2, a failure drops it back to 1, and the next pull asks for 2
                // again.
                page++;
                getUserClass();
            }
        }, 500);
    }

    public void getBanner() {
        // Empty map, so the banner call sends only the authorization.
        HashMap<String, String> map = new HashMap<>();
        OkHttp.get(Config.getHomeBanner).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String response) {
                // The list is cleared before the parsed JSON array is added, so a reload replaces
                // the slides rather than doubling them.
                bannerList.clear();
                bannerList.addAll(JSON.parseArray(response, BannerBean.class));
                // An empty list hides the carousel, but setImages and start still run with it.
                banner.setVisibility(bannerList.size() > 0 ? View.VISIBLE : View.GONE);
                banner.setImages(bannerList);
                banner.start();
            }

            @Override
            public void error(String message) {
                showTextToast(message);
            }
        });
    }

    /**
     * The recommended course of the week: its picture on img_banner1.
     */
    public void getWeek() {
        HashMap<String, String> map = new HashMap<>();
        OkHttp.get(Config.week).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String response) {
                // The body is read as a single record and only its recommendImg is used; a null
                // bean or image leaves whatever img_banner1 already showed.
                HomeCompany.RecordsBean bean = new Gson().fromJson(response, HomeCompany.RecordsBean.class);
                if (bean != null && bean.getRecommendImg() != null) {
                    ImgLoader.display(getActivity(), bean.getRecommendImg(), img_banner1);
                }
            }

            // Failure is silent and the previous image stays.
            @Override
            public void error(String message) {
            }
        });
    }

    /**
     * Today in history: the titles scroll in tv_data, a tap opens that page of the discover tab.
     */
    public void getHistory() {
        Calendar calendar = Calendar.getInstance();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "today_in_history");
        // Calendar months count from 0, hence the +1, and there is no zero padding, so 5 March is
        // sent as "3-5".
        map.put("eventDateStr", (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
        map.put("current", "1");
        // Only the first page of five titles is requested.
        map.put("size", "5");
        OkHttp.get(Config.knowledgeArticle).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String response) {
                Tab4Bean tab4Bean = new Gson().fromJson(response, Tab4Bean.class);
                StringBuilder text = new StringBuilder("历史上的今天：");
                for (Tab4Bean.RecordsBean bean : tab4Bean.getRecords()) {
                    // Titles are joined by four spaces, and trim removes the run after the last
                    // one; with an empty list the view shows only the prefix.
                    text.append(bean.getTitle()).append("    ");
                }
                tv_data.setText(text.toString().trim());
            }

            @Override
            public void error(String message) {
            }
        });
    }

    public void cpmpanyStatus() {
        HashMap<String, String> map = new HashMap<>();
        OkHttp.get(Config.cpmpanyStatus).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String response) {
                CompanyBean companyBean = new Gson().fromJson(response, CompanyBean.class);
                // statu is the only value from this response that other handlers read.
                statu = companyBean.getStatu();
                // "2" switches both texts to the exam prompt; any other value, null included,
                // gives the join prompt.
                String text = "2".equals(statu) ? companyBean.getCompanyName() + " · 月度考试" : "加入企业";
                tv_jiaruqiye.setText(text);
                tv_jiaruqiye1.setText("2".equals(statu) ? "去考试" : "去加入");
            }

            @Override
            public void error(String message) {
            }
        });
    }

    /**
     * The sections the user is studying, 10 a page; a short page ends the list.
     */
    public void getUserClass() {
        HashMap<String, String> map = new HashMap<>();
        // page is read here when the request is built and read again in the callback when the
        // response arrives.
        map.put("current", "" + page);
        map.put("size", "10");
        OkHttp.get(Config.getUserClass).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String response) {
                HomeCompany homeCompany = new Gson().fromJson(response, HomeCompany.class);
                // Page 1 replaces the rows; later pages append to them.
                if (page == 1) {
                    beanList.clear();
                }
                beanList.addAll(homeCompany.getRecords());
                homeListView_adapter.notifyDataSetChanged();
                // The empty view depends on the whole list, so it shows only when the list is
                // empty after this response.
                view_nodata.setVisibility(beanList.size() == 0 ? View.VISIBLE : View.GONE);
                // The end-of-list note shows only when a later page returns fewer than 10 rows:
                // page 3 with 4 rows shows it, while page 1 with 4 rows does not.
                tv_nodata.setVisibility(page > 1 && homeCompany.getRecords().size() < 10 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void error(String message) {
                // Undoes the footer pull's increment so the next pull retries the same page; a
                // failed page 1 leaves page at 1.
                if (page > 1) {
                    page--;
                }
                showTextToast(message);
            }
        });
    }
}
