/*
 * Hosts two child fragments under two text tabs, with a cursor image that slides under the
 * selected tab. It also shows or hides a background panel depending on a company status fetched
 * from the server. onCreateView inflates and binds the layout once; later calls return the cached
 * view. initView sets the cursor geometry, creates both children and shows the first. A tab click
 * goes through onClick: showFragment swaps the visible child, and onPageSelected restyles the
 * labels, records the selected label in type and animates the cursor. Each resume, and each time
 * the fragment is unhidden, cpmpanyStatus reloads the status and either tells the matching child
 * to load data or shows the background.
 */
package com.galbetor.anxuewang.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseFragment;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.CompanyBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PxZoneFragment extends BaseFragment implements View.OnClickListener {

    CApplication cApplication;
    View view;
    /**
     * Text of the last selected tab label. It stays null until a tab is clicked, so cpmpanyStatus
     * falls back to the first child.
     */
    String type;
    FrameLayout frg_view;
    ImageView img_cursor;
    TextView tv_one;
    TextView tv_two;

    /**
     * Index 0 is tv_one and index 1 is tv_two. onPageSelected uses the tab position directly as an
     * index into this list.
     */
    List<TextView> textViewList;
    ImageView img_bg;
    ScrollView sc_bg;

    private int bmpWidth;// 线条图片的宽度
    /**
     * Left margin that centres the cursor in the first half of the screen. It is set in
     * InitImageView.
     */
    private int offset = 0;
    /**
     * Position of the tab that is currently selected. It is compared in onPageSelected to decide
     * whether the cursor moves.
     */
    private int currIndex = 0;
    /**
     * Distance for a one-tab move. `two` is double that.
     */
    private int one = 0;
    private int two = 0;

    FragmentManager fragmentManager;
    /**
     * Starts as a plain Fragment that is never added. The first showFragment call therefore always
     * differs from it and runs a transaction.
     */
    Fragment currentFragment = new Fragment();
    PxZone1Fragment pxZone1Fragment;
    PxZone2Fragment pxZone2Fragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuses the view built on an earlier call. A view can have only one parent, so it is
        // detached from the old container first. Returning early skips binding and setup a second
        // time.
        if (view != null) {
            ViewGroup cacheView = (ViewGroup) view.getParent();
            if (cacheView != null) {
                cacheView.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_pxzone, container, false);
        // Binding has to come before initView, because initView uses img_cursor, tv_one, tv_two
        // and img_bg.
        ButterKnife.bind(this, view);
        cApplication = (CApplication) getActivity().getApplication();
        initView();
        initEvent();
        initDatas();
        return view;
    }

    @Override
    public void initView() {
        InitImageView();
        pxZone1Fragment = new PxZone1Fragment();
        pxZone2Fragment = new PxZone2Fragment();

        // The child manager keeps both children inside this fragment's frg_view container.
        fragmentManager = getChildFragmentManager();
        showFragment(pxZone1Fragment);

        textViewList = new ArrayList<>();
        textViewList.add(tv_one);
        textViewList.add(tv_two);
        // Glide downloads the drawable into a cached file. The callback shows that file through
        // its URI.
        Glide.with(getActivity()).load(R.mipmap.bg_wqy).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                Uri uri = Uri.fromFile(resource);
                img_bg.setImageURI(uri);
            }

        });
    }

    @Override
    public void initEvent() {
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
    }

    /**
     * 设置滑动条的初始位置和偏移量
     */
    private void InitImageView() {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                R.mipmap.line);// 获取图片分辨率
        // bmpWidth is in the decoded bitmap's pixels and is compared against screen pixels below.
        bmpWidth = bmp.getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);// 获取分辨率
        // Example: a screen 1080 px wide and a 100 px line give (540 - 100) / 2 = 220. That
        // centres the line within the first 540 px half.
        offset = ((dm.widthPixels / 2) - bmpWidth) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        // The cursor starts at offset through its image matrix. The animations then move it
        // relative to that start.
        matrix.postTranslate(offset, 0);
        img_cursor.setImageMatrix(matrix);// 设置动画初始位置
        // With the numbers above, one = 220 * 2 + 100 = 540, which is half the screen width, and
        // two = 1080.
        one = offset * 2 + bmpWidth;// 移动一页的偏移量,比如1->2,或者2->3
        two = one * 2;// 移动两页的偏移量,比如1直接跳3

    }

    /**
     * 隐藏其他 显示当前的fragment
     */
    private void showFragment(Fragment fragment) {
        // Clicking the tab that is already showing does nothing, so no empty transactions are
        // created.
        if (currentFragment != fragment) {//在currentFragment不等于fragment的情况下才切换
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.hide(currentFragment);
            currentFragment = fragment;//重新给currentFragment赋值为当前fragment
            // Each child is added to frg_view only the first time. After that it is just shown
            // again, so a hidden child keeps its views.
            if (!fragment.isAdded()) { // 判断fragment页面是否已经加载
                // commitAllowingStateLoss lets the commit go ahead even after the state has been
                // saved. A change made then can be lost if the state is restored.
                fragmentTransaction.add(R.id.frg_view, fragment).show(fragment).commitAllowingStateLoss();
            } else {
                fragmentTransaction.show(fragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again, so the status is refreshed on each
        // return to this tab.
        if (!hidden) {
            cpmpanyStatus();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The status is also refreshed on resume. A fragment that is resumed and then unhidden
        // therefore sends two requests.
        cpmpanyStatus();
    }

    /**
     * 页卡切换
     */
    public void onPageSelected(int position) {
        // Every label is first reset to 14 and colour b333, so only the selected label keeps the
        // larger size and main colour.
        for (TextView textView : textViewList) {
            textView.setTextSize(14);
            textView.setTextColor(getResources().getColor(R.color.b333));
        }
        textViewList.get(position).setTextSize(16);
        textViewList.get(position).setTextColor(getResources().getColor(R.color.mainco));
        // Stores the label text. cpmpanyStatus compares it with a literal to pick which child
        // loads its data.
        type = textViewList.get(position).getText() + "";
        Animation animation = null;
        switch (position) {
            case 0:
                // Moving from tab 1 back to tab 0 animates from one to 0, for example from 540 to
                // 0 with the numbers above.
                if (currIndex == 1) {
                    animation = new TranslateAnimation(one, 0, 0, 0);
                } else if (currIndex == 2) {
                    animation = new TranslateAnimation(two, 0, 0, 0);
                }
                break;
            case 1:
                if (currIndex == 0) {
                    // Moving from tab 0 to tab 1 animates from offset to one, for example from 220
                    // to 540.
                    animation = new TranslateAnimation(offset, one, 0, 0);
                } else if (currIndex == 2) {
                    animation = new TranslateAnimation(two, one, 0, 0);
                }
                break;
        }
        // An animation is started only when the position changes. Re-selecting the current tab
        // keeps the cursor where it is.
        if (currIndex != position) {
            currIndex = position;
            // fillAfter keeps the cursor at its end position once the 300 ms animation finishes.
            animation.setFillAfter(true);
            animation.setDuration(300);
            img_cursor.startAnimation(animation);
        }
    }

    /**
     * 获取企业状态
     */
    public void cpmpanyStatus() {
        HashMap<String, String> map = new HashMap<String, String>();
        // The parameter map is empty, so the request carries only the authorization from the
        // application.
        OkHttp.get(Config.cpmpanyStatus).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                // The response can arrive after the fragment has been detached. With no activity,
                // the UI and Glide calls below are skipped.
                if (getActivity() == null) {
                    return;
                }
                CompanyBean companyBean = new Gson().fromJson(data, CompanyBean.class);
                String statu = companyBean.getStatu();
                // Status "2" hides the background and lets the child for the selected label load
                // its data. Status "3" shows the background with bg_wqy1. Any other value,
                // including null, shows bg_wqy.
                if (statu != null && statu.equals("2")) {
                    sc_bg.setVisibility(View.GONE);
                    // A null type means no tab has been clicked yet, so the first child loads.
                    if (type!=null&&type.equals("企业考试")) {
                        pxZone2Fragment.initDatas();
                    } else {
                        pxZone1Fragment.initDatas();
                    }

                } else if (statu != null && statu.equals("3")) {
                    Glide.with(getActivity()).load(R.mipmap.bg_wqy1).downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, Transition<? super File> transition) {
                            Uri uri = Uri.fromFile(resource);
                            img_bg.setImageURI(uri);
                        }
                    });
                    sc_bg.setVisibility(View.VISIBLE);
                } else {
                    Glide.with(getActivity()).load(R.mipmap.bg_wqy).downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, Transition<? super File> transition) {
                            Uri uri = Uri.fromFile(resource);
                            img_bg.setImageURI(uri);
                        }
                    });
                    sc_bg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void error(String error) {
                // A failed request only shows a toast. The panel and the children keep their
                // current state.
                showTextToast(error);
            }
        });
    }


    @Override
    public void initDatas() {

    }

    @Override
    public void onClick(View v) {
        // Each tab swaps the child first, then updates the label styles and the cursor for the
        // same position.
        switch (v.getId()) {
            case R.id.tv_one:
                showFragment(pxZone1Fragment);
                onPageSelected(0);
                break;
            case R.id.tv_two:
                showFragment(pxZone2Fragment);
                onPageSelected(1);
                break;
        }
    }

}
