/*
 * Shows a category browser: a list of top categories, a grid of the selected category's child
 * types, and a banner of recommended courses for that category. onCreateView inflates once and
 * caches the view, then binds the views and builds adapters over the shared lists beanList and
 * childTypeBeans. getCompanyClass fetches the categories; on success it marks the first one, fills
 * the grid from its children and calls getRecommendCourses, which rebuilds mBannerList and updates
 * the banner. Clicking a list item repeats that selection for the item. Grid, banner and search
 * clicks open other activities. onResume loads again while the category list is still empty.
 */
package com.galbetor.anxuewang.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseFragment;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.KeCActivity;
import com.galbetor.anxuewang.activity.SearchActivity;
import com.galbetor.anxuewang.activity.TabListActivity;
import com.galbetor.anxuewang.adapter.Tab2GridView_Adapter;
import com.galbetor.anxuewang.adapter.Tab2ListView_Adapter;
import com.galbetor.anxuewang.bean.BannerBean;
import com.galbetor.anxuewang.bean.ClassListBean;
import com.galbetor.anxuewang.bean.HomeCompany;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.GlideRoundTransform;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Tab2Fragment extends BaseFragment {

    CApplication cApplication;
    View view;
    ListView ls_view;

    GridView gd_view;
    LinearLayout ll_search;

    Banner banner;

    Tab2ListView_Adapter tab2ListViewAdapter;
    Tab2GridView_Adapter tab2GridViewAdapter;

    /**
     * The adapters hold these exact list objects. The contents are therefore changed in place with
     * clear and addAll, followed by notifyDataSetChanged; replacing the lists would leave the
     * adapters showing old data.
     */
    List<ClassListBean.DataBean> beanList = new ArrayList<>();
    List<ClassListBean.DataBean.ChildTypeBean> childTypeBeans = new ArrayList<>();

    /**
     * Set only by showBanner, so the banner is started at most once.
     */
    private boolean mBannerShowed;
    private List<BannerBean> mBannerList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Later calls return the cached view after detaching it from its old parent. This skips
        // binding, setIsShow and setup.
        if (view != null) {
            ViewGroup cacheView = (ViewGroup) view.getParent();
            if (cacheView != null) {
                cacheView.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_tab2, container, false);
        cApplication = (CApplication) getActivity().getApplication();
        cApplication.setIsShow();
        // Binding has to come before initView, which sets adapters and listeners on the bound
        // views.
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        initDatas();
        return view;
    }

    @Override
    public void initView() {
        tab2ListViewAdapter = new Tab2ListView_Adapter(getActivity(), beanList);
        ls_view.setAdapter(tab2ListViewAdapter);
        ls_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every flag is cleared before the clicked one is set, so exactly one category is
                // marked checked.
                for (int i = 0; i < beanList.size(); i++) {
                    beanList.get(i).setChecked(false);
                }
                // The banner request runs alongside the grid refresh below. The banner changes
                // when its response arrives.
                getRecommendCourses(beanList.get(position).getId());
                beanList.get(position).setChecked(true);
                tab2ListViewAdapter.notifyDataSetChanged();
                childTypeBeans.clear();
                childTypeBeans.addAll(beanList.get(position).getChildType());
                tab2GridViewAdapter.notifyDataSetChanged();
            }
        });

        // Created after the list listener is set, but before any click or response can use it.
        tab2GridViewAdapter = new Tab2GridView_Adapter(getActivity(), childTypeBeans);
        gd_view.setAdapter(tab2GridViewAdapter);
        gd_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(getActivity(), TabListActivity.class).putExtra("type", "2").putExtra("name", childTypeBeans.get(position).getSubjectTitle()).putExtra("sonTypeIds", childTypeBeans.get(position).getId()));
            }
        });

        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Banner items are BannerBean objects, so path is cast back to read the image URL.
                // The corners are rounded with a radius of 5.
                Glide.with(getActivity()).load(((BannerBean) path).getImgUrl()).transform(new GlideRoundTransform(5)).into(imageView);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (mBannerList != null) {
                    // Clicks are checked against mBannerList, because its size can differ from the
                    // images the banner showed last.
                    if (position >= 0 && position < mBannerList.size()) {
                        BannerBean bannerBean = mBannerList.get(position);
                        startActivity(new Intent(getActivity(), KeCActivity.class).putExtra("classId", bannerBean.getId()));

                    }
                }

            }
        });


    }

    @Override
    public void initEvent() {
        // The search row goes through the shared listener field below.
        ll_search.setOnClickListener(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs whenever no categories are held at resume time. That includes a failed first
        // request and a first response that has not been applied yet, so a second request may be
        // sent.
        if (beanList.size() <= 0) {
            initDatas();
        }
    }


    @Override
    public void initDatas() {
        getCompanyClass();
    }

    /**
     * 获取分类
     */
    public void getCompanyClass() {
        HashMap<String, String> map = new HashMap<String, String>();
        OkHttp.get(Config.getClasslist).add(cApplication.getAuthorization()).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                // An empty or unparsable result leaves the previous categories in place rather
                // than clearing them.
                List<ClassListBean.DataBean> dataBeanList = JSON.parseArray(data, ClassListBean.DataBean.class);
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    beanList.clear();
                    beanList.addAll(dataBeanList);
                }
                // The first category is selected by default, matching what a click on item 0 does.
                if (beanList.size() > 0) {
                    getRecommendCourses(beanList.get(0).getId());
                    beanList.get(0).setChecked(true);
                    childTypeBeans.clear();
                    childTypeBeans.addAll(beanList.get(0).getChildType());
                    tab2GridViewAdapter.notifyDataSetChanged();
                }
                // The list adapter is refreshed even when nothing changed, so checked flags and
                // new items both show.
                tab2ListViewAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(String error) {
                showTextToast(error);
            }
        });
    }

    /**
     * Only the search row is handled. Any other id that reaches this listener is ignored.
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_search:
                    startActivity(new Intent(getActivity(), SearchActivity.class));
                    break;
            }

        }
    };

    /**
     * 获取推荐课程
     */
    public void getRecommendCourses(String id) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Asks for page 1 with a size of 3 for the given category.
        map.put("typeId", id);
        map.put("current", "1");
        map.put("size", "3");
        OkHttp.get(Config.getRecommendCourses).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                HomeCompany homeCompany = new Gson().fromJson(data, HomeCompany.class);
                // A null response or no records hides the banner but leaves mBannerList as it was.
                if (homeCompany != null && homeCompany.getRecords() != null && homeCompany.getRecords().size() > 0) {
                    mBannerList.clear();
                    for (int i = 0; i < homeCompany.getRecords().size(); i++) {
                        BannerBean bannerBean = new BannerBean();
                        bannerBean.setId(homeCompany.getRecords().get(i).getId());
                        bannerBean.setImgUrl(homeCompany.getRecords().get(i).getRecommendImg());
                        mBannerList.add(bannerBean);
                    }
                    if (mBannerList.size() <= 0) {
                        banner.setVisibility(View.GONE);
                    } else {
                        banner.setVisibility(View.VISIBLE);
                    }
                    // update passes the rebuilt list to the banner, so the displayed items match
                    // mBannerList.
                    banner.update(mBannerList);
                } else {
                    banner.setVisibility(View.GONE);
                }

            }

            @Override
            public void error(String error) {
                showTextToast(error);
            }
        });
    }

    private void showBanner() {
        // Returns early when there is nothing to show, the banner is not bound, or it was already
        // started.
        if (mBannerList == null || mBannerList.size() == 0 || banner == null || mBannerShowed) {
            return;
        }
        banner.setImages(mBannerList);
        mBannerShowed = true;
        banner.start();
    }


}
