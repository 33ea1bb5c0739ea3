/*
 * Shows a course's slides as a swipeable gallery of zoomable images and reports reading time.
 * onCreate binds the views and goes full screen. initView then reads the intent extras, builds one
 * ZoomImageView per image URL parsed from the "json" extra, and opens the pager at the stored
 * page. initDatas starts a countdown for the seconds still needed. The pager and seek bar stay in
 * step through the possion field and the tracking flag, and the countdown posts the page and total
 * seconds read through upDate every ten elapsed seconds and once more at the end. Leaving by the
 * back label or the back key returns result code 11 with the 1-based page.
 */
package com.galbetor.anxuewang.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.galbetor.anxuewang.utils.CountDownTimerUtil;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.utils.Util;
import com.galbetor.anxuewang.view.ZoomImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PPT_Activity extends Activity implements
        ViewPager.OnPageChangeListener, SeekBar.OnSeekBarChangeListener {


    ViewPager viewPager;
    SeekBar seekbar;
    TextView tv_page;
    LinearLayout ll_bottom;
    TextView tv_back;
    TextView tv_time;
    ImageView img_finish;
    TextView tv_shengyu;

    /**
     * Holds one prebuilt image view per slide, indexed like imgsBeans; the adapter hands these out
     * instead of creating pages.
     */
    private ZoomImageView[] mImageViews;
    /**
     * True while the user drags the seek bar, so page changes during the drag do not write the
     * progress back.
     */
    boolean tracking = false;
    /**
     * Whether the bottom bar is shown; it starts false, so the first tap shows the bar.
     */
    boolean vis = false;
    List<DetailImgsBean> imgsBeans = new ArrayList<>();
    String json;
    String courseId;
    String finishSeconds;
    /**
     * Seconds already read before this visit, as passed in; null, empty or the text "null" all
     * count as none.
     */
    String curReadSeconds;
    /**
     * Seconds still to read, which is finishSeconds minus curReadSeconds; it sets the countdown
     * length and is the base for useTimeSeconds.
     */
    String finishSeconds1;
    CApplication cApplication;
    int useTimeSeconds = 0;
    /**
     * 0-based index of the visible page; it is sent and returned plus one.
     */
    int possion = 0;
    /**
     * Set on the first tick, so onFinish uploads only if the countdown actually ticked.
     */
    boolean isSubmit = false;

    /**
     * Number of whole 10-second blocks already uploaded; onTick uploads when useTimeSeconds/10
     * passes it.
     */
    int timenum = 0;


    CountDownTimerUtil timer = new CountDownTimerUtil(60 * 1000, 1 * 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            isSubmit = true;
            // Elapsed seconds this visit, found as remaining-to-read minus seconds left. For
            // example, finishSeconds 300 and curReadSeconds 100 give finishSeconds1 200, so at
            // 185000 ms left this is 200 - 185 = 15.
            useTimeSeconds = (int) (Integer.parseInt(finishSeconds1) - millisUntilFinished / 1000);

            String time = Util.secToTime((int) (millisUntilFinished / 1000));
            tv_time.setText(time);
            // Continuing the example, 15/10 = 1 exceeds timenum 0, so timenum becomes 1 and 15 +
            // 100 = 115 is posted; the next post waits until useTimeSeconds reaches 20.
            if (useTimeSeconds / 10 > timenum) {
                timenum = useTimeSeconds / 10;
                if (curReadSeconds != null && curReadSeconds.length() > 0 && !curReadSeconds.equals("null")) {
                    upDate("" + (useTimeSeconds + Integer.parseInt(curReadSeconds)));
                } else {
                    upDate("" + useTimeSeconds);
                }
            }
        }

        @Override
        public void onFinish() {
            // Swaps the countdown labels for the finished marker, as initView does for a course
            // that is already finished.
            tv_shengyu.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
            img_finish.setVisibility(View.VISIBLE);

            if (isSubmit) {
                // Skips the last upload when the course was already complete on arrival; otherwise
                // it posts the total, which is the prior seconds plus this visit.
                if (!finishSeconds.equals(curReadSeconds)) {
                    String multime = "";
                    if (curReadSeconds != null && curReadSeconds.length() > 0 && !curReadSeconds.equals("null")) {
                        multime = String.valueOf(useTimeSeconds + Integer.parseInt(curReadSeconds));
                    } else {
                        multime = String.valueOf(useTimeSeconds);
                    }
                    upDate(multime);
                }
            }

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ppt);
        ButterKnife.bind(this);
        // Kept for getAuthorization, which upDate adds to every request.
        cApplication = (CApplication) getApplication();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // initView must run before initDatas, because it computes finishSeconds1, from which the
        // timer length is parsed.
        initView();
        initEvent();
        initDatas();
    }

    public void initView() {
        json = getIntent().getStringExtra("json");
        courseId = getIntent().getStringExtra("courseId");
        finishSeconds = getIntent().getStringExtra("finishSeconds");
        curReadSeconds = getIntent().getStringExtra("curReadSeconds");
        // The page arrives as a string extra and is parsed as an int, so a non-numeric value
        // throws here.
        possion = Integer.parseInt(getIntent().getStringExtra("possion"));
        if (curReadSeconds != null && curReadSeconds.length() > 0 && !curReadSeconds.equals("null")) {
            // Remaining time to read; for example "300" and "100" give "200", while a missing
            // prior time leaves the full "300".
            finishSeconds1 = String.valueOf(Integer.parseInt(finishSeconds) - Integer.parseInt(curReadSeconds));
        } else {
            finishSeconds1 = String.valueOf(Integer.parseInt(finishSeconds));
        }
        // Without a json extra, imgsBeans stays empty and there are zero pages.
        if (json != null && json.length() > 0) {
            imgsBeans = JSON.parseArray(json, DetailImgsBean.class);
        }
        mImageViews = new ZoomImageView[imgsBeans.size()];
        // When the stored time already equals the required time, the countdown labels are hidden
        // at once and the finished marker is shown.
        if (finishSeconds.equals(curReadSeconds)) {
            tv_shengyu.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
            img_finish.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < mImageViews.length; i++) {
            ZoomImageView imageView = new ZoomImageView(this);
            imageView.setOnClickListener(listener);
            mImageViews[i] = imageView;
            // Loads each slide with Glide, caching on disk with DiskCacheStrategy.ALL.
            Glide.with(PPT_Activity.this).load(imgsBeans.get(i).getImgUrl()).
                    diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
        // Progress runs 1..N to match the page numbers shown; page index i is progress i+1.
        seekbar.setMax(mImageViews.length);
        // Starts at page 1; onPageSelected rewrites the label when the pager moves to another
        // page.
        tv_page.setText("1" + "/" + mImageViews.length + "页");
        viewPager.setAdapter(new MyAdapter());
        viewPager.setOnPageChangeListener(this);
        // Opens at the stored 0-based page passed in as possion.
        viewPager.setCurrentItem(possion);
    }

    /**
     * Posts the course id, the 1-based page and the total read seconds given in time; both
     * callbacks are empty, so the result is never checked.
     */
    public void upDate(String time) {
        Map<String, String> maps = new HashMap<>();
        maps.put("courseId", "" + courseId);
        // possion is the page currently selected in the pager; it is sent plus one, as the row
        // of PPtListActivity's list, whose row 0 is the list's header.
        maps.put("curPage", "" + (possion + 1));
        maps.put("curReadSeconds", "" + time);
        OkHttp.post(Config.updateImgProgress).add(maps)
                .add(cApplication.getAuthorization()).buildByJson(new HttpCallBack<String>() {

            @Override
            public void success(String result) {

            }

            @Override
            public void error(String msg) {
            }
        });
    }


    public void initEvent() {
        seekbar.setOnSeekBarChangeListener(this);
        tv_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                final Intent intent = new Intent();
                // Returns the same result as the back key: code 11 and the current page plus one.
                intent.putExtra("possion", "" + (possion + 1));
                PPT_Activity.this.setResult(11, intent);
                PPT_Activity.this.finish();
            }
        });
    }

    public void initDatas() {
        // The duration comes from finishSeconds1 in seconds, converted to milliseconds.
        timer.setMillisInFuture(Integer.parseInt(finishSeconds1) * 1000);
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so that onTick and onFinish do not post or touch views after the
        // activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    OnClickFastListener listener = new OnClickFastListener() {

        @Override
        public void onFastClick(View v) {

            // Each tap on a slide toggles the bottom bar, and vis remembers the current state.
            if (!vis) {
                ll_bottom.setVisibility(View.VISIBLE);
                vis = true;
            } else {
                ll_bottom.setVisibility(View.GONE);
                vis = false;
            }
        }
    };


    public class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // One page per prebuilt image view.
            return mImageViews.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * This adapter removes nothing here, so the view stays in the pager.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(View container, int possion) {
            // Adds the prebuilt view for this position, with the modulo keeping the index inside
            // the array; any exception from addView is ignored, and the same view is returned
            // either way.
            try {
                ((ViewPager) container).addView(mImageViews[possion % mImageViews.length], 0);
            } catch (Exception e) {
            }
            return mImageViews[possion % mImageViews.length];
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int possion) {
        // possion here is the pager's 0-based position; the label shows it plus one.
        tv_page.setText(possion + 1 + "/" + mImageViews.length + "页");
        // Records the visible page, which is what upDate sends and what is returned on exit.
        PPT_Activity.this.possion = possion;

        // Mirrors the page onto the seek bar unless the user is dragging it. This set has fromUser
        // false, so onProgressChanged does not move the pager back.
        if (!tracking) {
            seekbar.setProgress(possion + 1);
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Progress 0 has no page, so it is sent to the first page and pushed back to 1, keeping
        // progress within 1..N.
        if (progress <= 0) {
            viewPager.setCurrentItem(0);
            seekbar.setProgress(1);
            return;
        }
        // Only user drags move the pager, to progress minus one; for example, progress 3 shows
        // page index 2.
        if (fromUser) {
            viewPager.setCurrentItem(progress - 1);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
    }

    //触碰seekbar停止事件
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        tracking = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) is handled; it returns the same result as
        // tv_back and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.putExtra("possion", "" + (possion + 1));
            PPT_Activity.this.setResult(11, intent);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
