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
 * The fragment implements both the header and footer refresh listeners, so one PullToRefreshView
 * can send both its pull-down and its load-more events to this class.
 */
public class HomeFragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener {

    PullToRefreshView pull_to_refresh;//刷新视图

    /**
     * None of these view fields is set where it is declared, so each stays null until assigned.
     * Code that runs before they are assigned must not touch them.
     */
    LinearLayout ll_top;
    LinearLayout ll_search;
    Mylistview my_listview;
    RelativeLayout ll_task;
    LinearLayout ll_test;
    Banner banner;
    ImageView img_banner1;

    /**
     * view_nodata and tv_nodata are held apart from the list views so that an empty result can be
     * shown without replacing the list itself.
     */
    View view_nodata;
    TextView tv_more;
    TextView tv_more1;
    RelativeLayout ll_jifen;
    TextView tv_nodata;

    /**
     * The two join-company labels are separate fields, so any text or visibility change made to
     * one has to be repeated on the other.
     */
    TextView tv_jiaruqiye;
    TextView tv_jiaruqiye1;

    TextView tv_data;
    TextView tv_shou_placeholder_unused_never;
}
