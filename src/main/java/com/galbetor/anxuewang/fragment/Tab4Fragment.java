/*
 * Shows three pages in a ViewPager under three title tabs with a sliding cursor image, plus a
 * horizontal list of share categories that is visible only on page 0. The root view is inflated
 * once and reused; on the first onCreateView, views are bound, then initView, initEvent and
 * initDatas run in that order. initView computes cursor positions from the screen width, and
 * onPageSelected restyles the titles, toggles the category list and slides the cursor between
 * those positions. initDatas registers a receiver on the activity that posts a share submission
 * (unregistered in onDestroy) and fetches categories into beanList, which the list adapter shares.
 * Picking a category passes its value to the page-0 fragment and reloads it.
 */
package com.galbetor.anxuewang.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galbetor.anxuewang.BaseFragment;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.MyPagerAdapter;
import com.galbetor.anxuewang.adapter.TabTypeGridView_Adapter;
import com.galbetor.anxuewang.bean.TypeBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.HorizontalListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Tab4Fragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
    //    三个页面的viewpager
    @BindView(R.id.vpager_four)
    ViewPager vpager_four;
    //    是移动的横线的iviewv
    @BindView(R.id.img_cursor)
    ImageView img_cursor;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.pull_to_refresh)
    LinearLayout pull_to_refresh;
    @BindView(R.id.hs_listview)
    HorizontalListView hs_listview;
    /**
     * Cached root view, so later onCreateView calls reuse it instead of inflating again.
     */
    View view;
    private int bmpWidth;//标题下移动的长度
    private List<Fragment> listViews;

    private int offset = 0;// 动画图片偏移量
    private int currIndex = 0;// 当前页卡编号
    private int one = 0;// 单个水平动画位移
    private int two = 0;

    Tab41Fragment tab41Fragment;
    Tab42Fragment tab42Fragment;
    Tab43Fragment tab43Fragment;
    /**
     * Shared by reference with tabTypeGridView_adapter and changed in place; once loaded, index 0
     * is the local "全部" entry and the fetched categories follow.
     */
    List<TypeBean> beanList=new ArrayList<>();

    CApplication cApplication;
    List<TextView> textViewList;

    TabTypeGridView_Adapter tabTypeGridView_adapter;
    /**
     * Set by setHis; only the value "1" has an effect, and it is read once in initDatas.
     */
    private String type;
    private ReceiveBroadCast receiveBroadCast;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, so the cached view is detached from its old container
        // before being returned again; binding, init steps and receiver registration are skipped
        // on this path, so they happen once per instance.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }

        } else {
            view = inflater.inflate(R.layout.fragment_tab4, container, false);
            // Needed before initDatas, because getCompanyClass reads the authorization from it.
            cApplication= (CApplication) getActivity().getApplication();

            // Must come before initView, which uses the bound fields.
            ButterKnife.bind(this, view);
            initView();

            initEvent();

            initDatas();
        }
        return view;
    }

    @Override
    public void initView() {
        bmpWidth = BitmapFactory.decodeResource(getResources(), R.mipmap.line).getWidth();// 获取图片宽度

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // Centres the line under the first third; e.g. screenW 1080 and bmpWidth 100 give (360 -
        // 100) / 2 = 130, then one = 130 * 2 + 100 = 360 and two = 720.
        offset = (screenW / 3 - bmpWidth) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        img_cursor.setImageMatrix(matrix);// 设置动画初始位置

        one = offset * 2 + bmpWidth;// 页卡1 -> 页卡2 偏移量
        two = one * 2;// 页卡1 -> 页卡3 偏移量

        tab41Fragment = new Tab41Fragment();
        tab42Fragment = new Tab42Fragment();
        tab43Fragment=new Tab43Fragment();

        listViews = new ArrayList<>();
        // Page order is the reverse of the field numbering: page 0 is tab43Fragment, the page that
        // the category list drives.
        listViews.add(tab43Fragment);
        listViews.add(tab42Fragment);
        listViews.add(tab41Fragment);

        // Kept in page order so the index given to onPageSelected maps straight to its title.
        textViewList=new ArrayList<>();
        textViewList.add(tv_one);
        textViewList.add(tv_two);
        textViewList.add(tv_three);

        vpager_four.setAdapter(new MyPagerAdapter(getChildFragmentManager(), listViews));
        // The page listener is added only later in initEvent, so onPageSelected does not run here;
        // tv_one gets its selected style directly below.
        vpager_four.setCurrentItem(0);


        tv_one.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv_one.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tabTypeGridView_adapter=new TabTypeGridView_Adapter(getActivity(),beanList);
        hs_listview.setAdapter(tabTypeGridView_adapter);
        hs_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              // Unchecks every entry and then checks the clicked one, so at most one category is
              // checked; position indexes beanList directly.
              for (int i=0;i<beanList.size();i++){
                  beanList.get(i).setChecked(false);
              }
                beanList.get(position).setChecked(true);
                tabTypeGridView_adapter.notifyDataSetChanged();
                // Position 0 is the "全部" entry, which getCompanyClass creates with only a label
                // and a checked flag, so it passes whatever value that bean holds by default.
                tab43Fragment.setValue(beanList.get(position).getValue());
                tab43Fragment.getDa();
            }
        });
    }

    @Override
    public void initEvent() {
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_three.setOnClickListener(this);
        // Registered after setCurrentItem(0) in initView, so only later page changes restyle
        // titles and move the cursor.
        vpager_four.addOnPageChangeListener(this);
    }

    @Override
    public void initDatas() {
        //广播
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("faxianfenxiang");
        // The receiver is registered on the activity and unregistered in onDestroy. Any
        // "faxianfenxiang" broadcast triggers a share submission.
        getActivity().registerReceiver(receiveBroadCast, filter);
        //广播
        if(type!=null){
            // Applies a setHis("1") call made before the view existed, by opening page 1
            // (tab42Fragment).
            if(type.equals("1")){
                vpager_four.setCurrentItem(1);
            }
        }

        // Runs only on first creation, so categories are not refetched when the cached view is
        // reused.
        getCompanyClass();
    }

    @Override
    public void onClick(View v) {
        // Each title opens its page by position; the resulting onPageSelected call does the
        // restyling.
        switch (v.getId()) {
            case R.id.tv_one:
                vpager_four.setCurrentItem(0);
                break;
            case R.id.tv_two:
                vpager_four.setCurrentItem(1);
                break;
            case R.id.tv_three:
                vpager_four.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int index) {

        // Resets all three titles to 14sp, normal weight and b333 before the selected one is
        // raised to 16sp, bold and mainco.
        for(TextView textView:textViewList){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextColor(getResources().getColor(R.color.b333));
        }

        textViewList.get(index).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textViewList.get(index).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textViewList.get(index).setTextColor(getResources().getColor(R.color.mainco));
        Animation animation = null;
        // The start x is where the cursor rests for currIndex and the end x is the new page's
        // position; with the numbers above, moving from 1 to 2 slides from 360 to 720.
        switch (index) {
            case 0:
                if (currIndex == 1) {
                    animation = new TranslateAnimation(one, 0, 0, 0);
                } else if (currIndex == 2) {
                    animation = new TranslateAnimation(two, 0, 0, 0);

                }
                tv_one.setTextColor(getResources().getColor(R.color.mainco));
                tv_two.setTextColor(getResources().getColor(R.color.b333));
                tv_three.setTextColor(getResources().getColor(R.color.b333));
                // The category list filters page 0 only, so it is shown here and hidden on the
                // other two pages.
                hs_listview.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (currIndex == 0) {
                    animation = new TranslateAnimation(offset, one, 0, 0);
                } else if (currIndex == 2) {
                    animation = new TranslateAnimation(two, one, 0, 0);
                }
                hs_listview.setVisibility(View.GONE);
                tv_one.setTextColor(getResources().getColor(R.color.b333));
                tv_two.setTextColor(getResources().getColor(R.color.mainco));
                tv_three.setTextColor(getResources().getColor(R.color.b333));
                break;
            case 2:
                if (currIndex == 0) {
                    animation = new TranslateAnimation(offset, two, 0, 0);
                } else if (currIndex == 1) {
                    animation = new TranslateAnimation(one, two, 0, 0);
                }
                tv_one.setTextColor(getResources().getColor(R.color.b333));
                tv_two.setTextColor(getResources().getColor(R.color.b333));
                tv_three.setTextColor(getResources().getColor(R.color.mainco));
                hs_listview.setVisibility(View.GONE);
                break;
        }

        // When index equals currIndex no case sets animation and it stays null, so this guard also
        // keeps it from being dereferenced; currIndex changes only when the page does.
        if (currIndex != index) {
            currIndex = index;

            animation.setFillAfter(true);// True:图片停在动画结束位置
            // The slide takes 300 ms.
            animation.setDuration(300);
            img_cursor.startAnimation(animation);
        }
    }

    @Override
    public void onDestroy() {
        // getActivity() can be null once the fragment is detached; clearing the field keeps a
        // second onDestroy from unregistering twice.
        if (receiveBroadCast != null && getActivity() != null) {
            getActivity().unregisterReceiver(receiveBroadCast);
            receiveBroadCast = null;
        }
        super.onDestroy();
    }

    class ReceiveBroadCast extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any non-null intent matching the filter triggers subMit; its extras are not read.
            if(intent!=null){
                subMit();
            }
        }
    }

/**
 * Stores type for initDatas and, once the pager exists, opens page 1 straight away whatever the
 * value is.
 */
public void setHis(String type){
    this.type=type;
    if(vpager_four!=null){
        vpager_four.setCurrentItem(1);
    }
}

    /**
     *获取企业分享的分类
     */
    public void getCompanyClass(){
        // Left empty, so the request carries only the authorization.
        HashMap<String,String> params=new HashMap<>();

        OkHttp.get(Config.safe_5m)
                .add(cApplication.getAuthorization())
                .add(params)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {
                       // The list is cleared before refilling so stale categories disappear; a
                       // null or empty result leaves it empty, with no "全部" entry.
                       List<TypeBean> beanList1=JSON.parseArray(result,TypeBean.class);
                       beanList.clear();
                        if(beanList1!=null && beanList1.size()>0){
                            TypeBean typeBean=new TypeBean();
                            typeBean.setChecked(true);
                            typeBean.setLabel("全部");
                            beanList.add(typeBean);
                            beanList.addAll(beanList1);
                        }
                        // Notifies even when the list ended up empty, so the cleared list is
                        // redrawn.
                        tabTypeGridView_adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String errorMsg) {
                        // On failure beanList is left as it was and only a toast is shown.
                        showTextToast(errorMsg);
                    }
                });
    }


    /**
     * 分享提交
     */
    public void subMit() {
        // Empty raw map, so the JSON body holds no fields and only the URL suffix and
        // authorization distinguish this request.
        HashMap map = new HashMap();

        OkHttp.post(Config.completeByType + "/article_share")
                .add(map)
                .add(cApplication.getAuthorization())
                .buildByJson(new HttpCallBack<String>() {
                    // The result is ignored; only failures are shown to the user.
                    @Override
                    public void success(String result) {
                    }

                    @Override
                    public void error(String errorMsg) {
                        showTextToast(errorMsg);
                    }
                });
    }
}
