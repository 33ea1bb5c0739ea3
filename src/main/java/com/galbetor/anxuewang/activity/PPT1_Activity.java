/*
 * Shows a course ware as a full-screen, swipeable series of zoomable images, built from a JSON
 * list passed in the launching Intent. A seek bar and an "n/total页" label follow the current page.
 * Users may drag the bar backwards but never past lastIndex, the furthest page reached. Every five
 * seconds handlergetProgerss sends the current page and the fraction read to the server. Reaching
 * the last page also reports completion, and five seconds later ll_refesh appears, offering close
 * or restart. The back key or tv_back returns the current progress with result code 11.
 */
package com.galbetor.anxuewang.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.DetailImgsBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.view.ZoomImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PPT1_Activity extends Activity implements ViewPager.OnPageChangeListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Filled by ButterKnife.bind through the generated ViewBinder, which assigns these fields
     * directly, so they cannot be private.
     */
    ViewPager viewPager;
    SeekBar seekbar;
    TextView tv_page;
    LinearLayout ll_bottom;
    TextView tv_back;
    RelativeLayout ll_refesh;
    TextView tv_reset;
    ImageView img_close;
    /**
     * One view per image, created once in initView and reused by the adapter; the array index
     * equals the page index.
     */
    private ZoomImageView[] mImageViews;
    String json;
    /**
     * The empty default keeps the page count at zero when no json extra is supplied.
     */
    List<DetailImgsBean> imgsBeans = new ArrayList<DetailImgsBean>();
    CApplication cApplication;
    String wareId;
    String recommendCourses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ppt);
        // Binding must happen before initView, which uses the bound views immediately.
        ButterKnife.bind(this);
        cApplication =(CApplication) getApplication();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView();
        initEvent();
        // initEvent runs after initView, so the seekbar.setProgress call inside initView does not
        // yet reach onProgressChanged.
        initDatas();
    }
    public void initDatas() {
    }
    public void initView() {
        ll_refesh.getBackground().setAlpha(100);//0~255透明度值
        json = getIntent().getStringExtra("json");
        recommendCourses = getIntent().getStringExtra("recommendCourses");
        wareId = getIntent().getStringExtra("wareId");
        // These extras arrive as strings and are parsed here; a missing or non-numeric value
        // throws and aborts onCreate.
        possion = Integer.parseInt(getIntent().getStringExtra("possion"));
        wareProgress = Float.parseFloat(getIntent().getStringExtra("wareProgress"));
        lastIndex = Integer.parseInt(getIntent().getStringExtra("lastIndex"));
        if (json != null && json.length() > 0) {
            imgsBeans = JSON.parseArray(json, DetailImgsBean.class);
        }
        // An empty list gives a zero-length array: the pager has no pages and the label reads
        // "1/0页".
        mImageViews = new ZoomImageView[imgsBeans.size()];
        for (int i = 0; i < mImageViews.length; i++) {
            final ZoomImageView imageView = new ZoomImageView(this);

            Glide.with(this).load(imgsBeans.get(i).getFileUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(imageView);
            mImageViews[i] = imageView;
        }
        // The maximum equals the page count, so progress n means 1-based page n, which is pager
        // index n-1.
        seekbar.setMax(mImageViews.length);
        tv_page.setText("1/" + mImageViews.length + "页");
        viewPager.setAdapter(new MyAdapter());// 设置填充ViewPager页面的适配器
        // 设置一个监听器，当ViewPager中的页面改变时调用
        viewPager.setOnPageChangeListener(this);
        // possion is a 1-based page number. For example, 3 sets progress 3 and opens index 2,
        // while 0 stays 0.
        seekbar.setProgress(possion);
        if (possion >0){
            possion--;
        }
        viewPager.setCurrentItem(possion);
        // Starts the five-second reporting loop, which keeps rescheduling itself until onDestroy.
        handlergetProgerss.sendEmptyMessageDelayed(0, 5000);
    }
    public void initEvent() {
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_refesh.setVisibility(View.GONE);
            }
        });
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_refesh.setVisibility(View.GONE);
                // Returning to index 0 makes onPageSelected set the progress back to 1.
                viewPager.setCurrentItem(0);
            }
        });
        seekbar.setOnSeekBarChangeListener(this);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("possion", "" + seekbar.getProgress());
                setResult(11, intent);
                finish();
            }
        });
    }
    /**
     * The highest 1-based page reached, seeded from the Intent; it only grows and caps how far the
     * bar can be dragged.
     */
    int lastIndex=0;
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A drag beyond lastIndex snaps back, and the snap re-enters this method with fromUser
        // false. For example, with lastIndex 4, dragging to 7 resets the bar to 4.
        if (fromUser){
            int i = seekBar.getProgress();
            if (i>lastIndex){
                seekbar.setProgress(lastIndex);
                return;
            }
        }
        // Progress 0 is not a page, so it is forced to page 1 (index 0).
        if (progress <= 0) {
            viewPager.setCurrentItem(0);
            seekbar.setProgress(1);
        } else {
            // Any change cancels a pending ll_refesh show, so the panel appears only if the bar
            // stays at the end for five seconds.
            ppthandler.removeCallbacksAndMessages(null);
            if (fromUser){
                // Only user drags move the pager; programmatic changes come from onPageSelected,
                // which has already moved it.
                viewPager.setCurrentItem(progress - 1);
            }
            if (mImageViews == null) {
                return;
            }
            // Reaching progress equal to the page count reports the ware as complete, with
            // wareProgress "1".
            if (progress == mImageViews.length) {
                setprogress("" + progress, "1");
            }
            // Since the maximum is the page count, this condition holds only on the last page.
            if (progress > mImageViews.length - 1) {
                ppthandler.sendEmptyMessageDelayed(0, 5000);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {

            return mImageViews.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {

        }

        /**
         * 这个方法用来实例化页卡
         */
        @Override
        public Object instantiateItem(View container, final int position) {
            // Re-adding a view that already has a parent throws; the catch ignores that, and the
            // same view is still returned as the page key.
            try {
                ((ViewPager) container).addView(mImageViews[position % mImageViews.length], 0);
            } catch (Exception e) {

            }
            // ViewPager also instantiates neighbouring pages in advance, so possion holds the last
            // instantiated position, not necessarily the visible one.
            possion = position;
            return mImageViews[position % mImageViews.length];

        }
    }

    public void onPageScrollStateChanged(int state) {

    }

    /**
     * position ：当前页面，及你点击滑动的页面
     * positionOffset:当前页面偏移的百分比
     * positionOffsetPixels:当前页面偏移的像素位置
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public void onPageSelected(int position) {
        int i = position + 1;
         // lastIndex only moves forward; going back to an earlier page leaves it unchanged.
         if (i>=lastIndex){
             lastIndex = i;
         }
        tv_page.setText(i + "/" + mImageViews.length + "页");
        // This fires onProgressChanged with fromUser false, which is where reaching the last page
        // is detected.
        seekbar.setProgress(i);
    }
    int possion = 0;
    float wareProgress;
    Handler handlergetProgerss = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            float progress = seekbar.getProgress();
            // The fraction read uses float division: page 3 of 12 gives 0.25, and with no images
            // 0/0 gives NaN.
            wareProgress = progress / imgsBeans.size();
            setprogress("" + seekbar.getProgress(), "" + wareProgress);
            // Rescheduling itself makes the report repeat every five seconds until onDestroy
            // removes the messages.
            handlergetProgerss.sendEmptyMessageDelayed(0, 5 * 1000);
        }
    };
    /**
     * Shows the close/restart panel. The delayed message comes from onProgressChanged on the last
     * page, and any later progress change cancels it.
     */
    Handler ppthandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                ll_refesh.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * The lastIndex parameter shadows the field. The call sends course id, ware id, page and
     * fraction as a JSON PUT with the app's authorization header, and both callbacks ignore the
     * outcome.
     */
    public void setprogress(String lastIndex, String wareProgress) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("courseId", recommendCourses);
        hashMap.put("wareId", wareId);
        // A null value leaves the key out; callers in this class always pass a string.
        if (lastIndex != null) {
            hashMap.put("lastIndex", lastIndex + "");
        }
        hashMap.put("wareProgress", wareProgress + "");
        OkHttp.put(Config.waresetprogress)
                .add(hashMap)
                .add(cApplication.getAuthorization())//设置token
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {
                    }

                    @Override
                    public void error(String errorMessage) {
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Cancelling the loop stops report callbacks from running after the activity is destroyed.
        handlergetProgerss.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The repeat-count check handles only the first press of a held key, and returning true
        // keeps the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.putExtra("possion", "" + seekbar.getProgress());
            setResult(11, intent);
            finish();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
