/*
 * Hosts two fragment tabs in a ViewPager with text tab labels and an image cursor that slides
 * under the selected label. initView measures the cursor bitmap and screen width to place the
 * cursor and precompute slide distances, then attaches the pager adapter; initEvent wires clicks
 * and page changes. Tapping a label only sets the pager page, and onPageSelected does all
 * restyling and cursor movement, so swipes and taps follow the same path.
 */
package com.galbetor.anxuewang.activity;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.MyPagerAdapter;
import com.galbetor.anxuewang.fragment.PxZone2Fragment;
import com.galbetor.anxuewang.fragment.TestRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    LinearLayout ll_back;
    ViewPager vpager_four;
    ImageView img_cursor;
    TextView tv_one;
    TextView tv_two;

    private int offset = 0;// 动画图片偏移量
    private int currIndex = 0;// 当前页卡编号
    private int bmpWidth;// 动画图片宽度
    private int one = 0;// 页卡1 -> 页卡2 偏移量
    private int two = 0;// 页卡1 -> 页卡3 偏移量
    private List<Fragment> listViews; // Tab页面列表
    CApplication cApplication;



    @Override
    protected int getLayoutResId() {
        return R.layout.activity_test;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        cApplication=(CApplication) getApplication();
        initView();
        initEvent();
        initDatas();
    }


    @Override
    public void initView() {
        bmpWidth = BitmapFactory.decodeResource(getResources(), R.mipmap.line).getWidth();// 获取图片宽度

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);// 获取分辨率宽度
         // Centres the cursor under the first of two equal tabs. Example: a 1080 px screen and a
         // 100 px bitmap give offset (540 - 100) / 2 = 220, then one = 220 * 2 + 100 = 540,
         // exactly half the screen, and two = 1080.
         offset = (dm.widthPixels / 2 - bmpWidth) / 2;// 计算偏移量 (屏幕宽度的二分之一-图片宽度）/2=平移的距离

        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        // Sets only the resting position; the slide itself is a separate animation started in
        // onPageSelected.
        img_cursor.setImageMatrix(matrix);// 设置动画初始位置
        /**
         * 获取位移的位置
         */
        one = offset * 2 + bmpWidth;// 页卡1 -> 页卡2 偏移量
        two = one * 2;// 页卡1 -> 页卡3 偏移量

        /**
         * 两个Tab页面的Fragment
         */
        listViews = new ArrayList<Fragment>();
        listViews.add(new PxZone2Fragment());
        listViews.add(new TestRecordFragment());
        textViewList = new ArrayList<>();
        textViewList.add(tv_one);
        textViewList.add(tv_two);
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), listViews);
        vpager_four.setAdapter(adapter);


    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(this);
        vpager_four.addOnPageChangeListener(this);
        vpager_four.setCurrentItem(0);
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);

    }

    List<TextView> textViewList;
    @Override
    public void initDatas() {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int currIndex) {
        // Every label is reset to 14 sp in b333 before the selected one is raised to 16 sp in
        // mainco, so only the current tab stands out.
        for(TextView textView:textViewList){
            textView.setTextSize(14);
            textView.setTextColor(getResources().getColor(R.color.b333));
        }
        textViewList.get(currIndex).setTextSize(16);
        textViewList.get(currIndex).setTextColor(getResources().getColor(R.color.mainco));
        Animation animation = null;

        // The parameter shadows the field: currIndex is the new page, while this.currIndex still
        // holds the previous page and picks the animation's start x.
        switch (currIndex) {
            case 0:
                if (this.currIndex == 1) {
                    animation = new TranslateAnimation(one, 0, 0, 0);
                } else if (this.currIndex == 2) {
                    animation = new TranslateAnimation(two, 0, 0, 0);
                }
                break;
            case 1:
                if (this.currIndex == 0) {
                    animation = new TranslateAnimation(offset, one, 0, 0);
                } else if (this.currIndex == 2) {
                    animation = new TranslateAnimation(two, one, 0, 0);
                }
                break;

        }
        // Selecting the page already stored returns before the animation is used; the field is
        // updated only after the start point was chosen.
        if (this.currIndex != currIndex) {
            this.currIndex = currIndex;
        }else{
            return;
        }
        // Fill-after keeps the cursor at the animation's end point once the 300 ms slide finishes
        // instead of snapping back to the matrix position.
        animation.setFillAfter(true);// True:图片停在动画结束位置
        animation.setDuration(300);
        img_cursor.startAnimation(animation);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_one:
                vpager_four.setCurrentItem(0);
                break;
            case R.id.tv_two:
                vpager_four.setCurrentItem(1);
                break;
        }
    }
}
