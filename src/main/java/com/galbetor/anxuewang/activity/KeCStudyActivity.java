/*
 * Plays the wares of one course and reports study progress to the server. getCompanyClass loads
 * the course catalog and chooses a starting ware: the one passed in the intent when tab is "1",
 * else the server's last studied ware, else the first catalog entry with a ware. It also flattens
 * all image and video entries into playbeans. getUrl then loads that ware, playing type "2" in
 * videoPlayer and showing other types as image pages in viewPager, with seekbar as the page
 * counter. The 5-second handler loop, list clicks and back compute a progress fraction and upload
 * it through setprogress only when it exceeds the high-water mark wareProgressBig, while reaching
 * the last page or the video's end uploads completion directly. After a completion upload,
 * getSatus schedules the end-of-ware overlay through ppthandler, which offers the next entry or,
 * on the last entry, a reset.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.KeCTabNewListView_Adapter;
import com.galbetor.anxuewang.bean.KeCDetaiBean;
import com.galbetor.anxuewang.bean.KeCStudy1Bean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.Util;
import com.galbetor.anxuewang.view.Mylistview;
import com.galbetor.anxuewang.view.Videoview;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is itself the page-change listener of viewPager and the change listener of seekbar,
 * so page swipes and seekbar moves feed each other through onPageSelected and onProgressChanged.
 */
public class KeCStudyActivity extends BaseActivity implements ViewPager.OnPageChangeListener, SeekBar.OnSeekBarChangeListener{
    @BindView(R.id.my_listview)
    Mylistview my_listview;
    @BindView(R.id.videoPlayer)
    Videoview videoPlayer;
    @BindView(R.id.rl_topview)
    RelativeLayout rl_topview;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.tv_page)
    TextView tv_page;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_back)
    TextView tv_back; //返回
    @BindView(R.id.tv_quanping)
    TextView tv_quanping;//全屏
    @BindView(R.id.ll_refesh)
    RelativeLayout ll_refesh; //刷新 提示
    @BindView(R.id.tv_refesh)
    TextView tv_refesh;
    @BindView(R.id.tv_refesh1)
    TextView tv_refesh1;
    @BindView(R.id.tv_next)
    TextView tv_next;//下一节
    @BindView(R.id.img_close)
    ImageView img_close; //关闭
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.tv_reset)
    TextView tv_reset; //重学
    @BindView(R.id.ll_two1)
    RelativeLayout ll_two1;
    @BindView(R.id.tv_finsih)
    TextView tv_finsih;
    @BindView(R.id.tv_finsih11)
    TextView tv_finsih11;
    /**
     * Rotation helper from GSYVideoPlayer; its screen type tells onBackPressed whether to leave
     * landscape first.
     */
    OrientationUtils orientationUtils;
    KeCTabNewListView_Adapter keCTabListView_adapter;
    /**
     * ID of the catalog entry now playing. It is compared with equals in the list click, next,
     * getSatus and onProgressChanged, so getCompanyClass must set it before those run.
     */
    String selectId;
    /**
     * Course ID from the intent's "classId" extra. It forms the catalog request path and the
     * courseId field of every progress upload.
     */
    String recommendCourses;
    /**
     * Top-level catalog entries. The adapter holds this same list, so it is cleared and refilled
     * in place and then followed by notifyDataSetChanged.
     */
    List<KeCStudy1Bean.CatalogsBean> beans=new ArrayList<>();
    /**
     * Flat list of every entry whose ware type is "1" or "2", in catalog order. getCompanyClass
     * rebuilds it, and next and reset walk it.
     */
    List<KeCStudy1Bean.CatalogsBean.ChildrenBeanX> playbeans=new ArrayList<>();
    /**
     * Page URLs of the current image ware. Its size is the divisor that turns a page number into a
     * progress fraction.
     */
    List<KeCDetaiBean.WareUrlBean> wareUrlBeans=new ArrayList<>();
    boolean isFull = false;
    /**
     * Type of the loaded ware as set by getUrl: "2" is handled as video, anything else as image
     * pages.
     */
    String wareType="0";
    /**
     * One ImageView per page, rebuilt whenever pages are reloaded; MyAdapter serves these views
     * directly.
     */
    private ImageView[] mImageViews;
    /**
     * Highest 1-based page reached in the current image ware. User drags of seekbar are clamped to
     * it, and getUrl resets it to 0 for each new ware.
     */
    int lastIndex=0;
    String playname;
    String url;
    /**
     * Last seekbar value above 0, used to restore the page after a rotation rebuilds the pager;
     * onActivityResult also writes it.
     */
    int possion=0;
    /**
     * The server's leaveWare value. Whether it equals "0" decides which finish texts ppthandler
     * shows.
     */
    String studyStatus="-1";
    /**
     * Height of the top player area in pixels. initView sets it from 220 dp, and it is reapplied
     * when leaving full screen.
     */
    int height=220;
    /**
     * wareid is recorded as soon as a ware is requested. wareId is written only when that ware's
     * detail arrives, and it is the ID setprogress sends.
     */
    String wareId,wareid;
    View view;
    /**
     * Set when a catalog load sees leaveWare not equal to "0"; ppthandler consumes it once to show
     * tv_finsih11.
     */
    boolean isFirst=false;
    CApplication cApplication;
    /**
     * When true, the next successful progress upload finishes the activity.
     */
    boolean isFinish=false;
    /**
     * Cleared while a list click switches ware and set again by getUrl. setprogress requests the
     * completion status only while it is true.
     */
    boolean isVis=true;
    /**
     * tab, tabid, tabselectid, tabname and tabwareProgress come from the intent. A tab of "1"
     * makes getCompanyClass start on that ware instead of the server's choice.
     */
    String tab;
    String tabid;
    float tabwareProgress;
    String tabselectid;
    String tabname;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_kecstudy;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before initView touches them, listeners are attached in
        // initEvent, and only then does initDatas start the catalog request whose callback uses
        // both.
        super.onCreate(savedInstanceState);
        // The application object supplies the authorization header added to every request here.
        cApplication = (CApplication) getApplication();
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        // 220 dp converted to pixels for this screen, kept in height so onConfigurationChanged can
        // restore it.
        height = Util.dip2px(KeCStudyActivity.this,220);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        rl_topview.setLayoutParams(params);
         videoPlayer.setVis(false);
        // An alpha of 100 out of 255 leaves the overlay background partly transparent.
        ll_refesh.getBackground().setAlpha(100);
        Intent intent = getIntent();
        if (intent != null) {
            recommendCourses = intent.getStringExtra("classId");
            tab=intent.getStringExtra("tab");
            tabid=intent.getStringExtra("id");
            // The stored progress defaults to 0 when the extra is absent.
            tabwareProgress=intent.getFloatExtra("wareProgress",0);
            tabselectid=intent.getStringExtra("selectid");
            tabname=intent.getStringExtra("name");
        }
        // The adapter shares beans, so later refills of that list show after notifyDataSetChanged.
        keCTabListView_adapter = new KeCTabNewListView_Adapter(this, beans);
        my_listview.setAdapter(keCTabListView_adapter);
        keCTabListView_adapter.setClickListener(new KeCTabNewListView_Adapter.setClick() {
            @Override
            public void onClick(String catalogId, String waretype, String wareid, float wareProgress,String wareName) {
                // isVis is cleared first so that a completion upload made during this switch does
                // not trigger getSatus; getUrl sets it back.
                isVis=false;
                // Before switching, the current ware's progress is saved the same way as the
                // periodic loop. Example: a video at 40 with getAvTime 300 gives percent 0.4 and
                // 120 seconds, uploaded only if 0.4 exceeds wareProgressBig.
                if(wareType!=null){
                    if(wareType.equals("2")){
                        if(videoPlayer.getStatus()){
                            float progress=videoPlayer.getProgress();
                            float percent=progress/100;
                            videoPlayer.setTime(percent);
                            int seconds=(int)(allSeconds*percent);
                            if(percent>wareProgressBig){
                                wareProgressBig=percent;
                                setprogress(""+seconds,null,""+percent);
                            }
                        }
                    }else{
                        float floatSeekbar=seekbar.getProgress();
                        // Image progress is the seekbar page over the page count, so page 3 of 10
                        // gives 0.3.
                        KeCStudyActivity.this.wareProgress=floatSeekbar/(float)wareUrlBeans.size();
                        if(KeCStudyActivity.this.wareProgress>wareProgressBig){
                            wareProgressBig=KeCStudyActivity.this.wareProgress;
                            setprogress(null,""+seekbar.getProgress(),""+KeCStudyActivity.this.wareProgress);
                        }
                    }

                }
                // Pending progress, restart and end-overlay messages are dropped so none of them
                // fires for the ware being left.
                handlergetProgerss.removeCallbacksAndMessages(null);
                handlerStart.removeCallbacksAndMessages(null);
                ppthandler.removeCallbacksAndMessages(null);
                tv_name.setText("当前播放："+wareName);
                playname=wareName;
                // The clicked entry's stored progress becomes both the current value and the
                // high-water mark, so only progress beyond it is uploaded for the new ware.
                KeCStudyActivity.this.wareProgress=wareProgress;
                wareProgressBig=KeCStudyActivity.this.wareProgress;
                // Clicking the entry already playing only updates the name and progress. The ware
                // is reloaded only for a different catalog ID.
                if(!selectId.equals(catalogId)){
                    selectId=catalogId;
                    keCTabListView_adapter.setSelectid(catalogId);
                    keCTabListView_adapter.notifyDataSetChanged();
                    // For a video entry, the player is hidden and setReTime is called before the
                    // new ware is fetched.
                    if(waretype.equals("2")){
                        videoPlayer.setVis(false);
                        videoPlayer.setReTime();
                    }
                    getUrl(wareid);
                }
            }
        });
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        videoPlayer.getTitleTextView().setSingleLine();
        videoPlayer.getTitleTextView().setEllipsize(TextUtils.TruncateAt.END);
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayer);
        // The full-screen button rotates through orientationUtils, and isFull is flipped later in
        // onConfigurationChanged. setIfCurrentIsFullscreen therefore receives isFull as it stands
        // at click time, before the rotation.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                videoPlayer.setIfCurrentIsFullscreen(isFull);
            }
        });
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player's own back button goes through onBackPressed, so progress is saved
                // the same way as with the system back key.
                onBackPressed();
            }
        });
        // Starts the 5-second progress loop; each tick reschedules itself.
        handlergetProgerss.sendEmptyMessageDelayed(0,5000);
        videoPlayer.setIsTouchWiget(false);
        // While the user drags the player's seek bar, the progress loop and the restart poll are
        // stopped. On release, handlerStart runs and resumes the loop once the player reports
        // playing.
        videoPlayer.setClickListener(new Videoview.setOnStartTrackingTouch() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                handlergetProgerss.removeCallbacksAndMessages(null);
                handlerStart.removeCallbacksAndMessages(null);
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // handlerStart does not read the message code 5000; only the 5-second delay
                // matters.
                handlerStart.sendEmptyMessageDelayed(5000,5000);
                float f= (float) seekBar.getProgress();
                float ff=f/100;
                // A release beyond the recorded high-water mark schedules handler one second
                // later. handler seeks to 1% only when no progress has been recorded. Example:
                // with wareProgressBig at 0, a drag to 60 gives 0.6 > 0, so playback moves to 1%
                // after a second.
                if(ff>wareProgressBig){
                    handler.sendEmptyMessageDelayed(0,1000);
                }

            }
        });

        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                // The player stays hidden from the start of preparing until onPrepared has sought
                // to the saved position.
                videoPlayer.setVis(false);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                // Resumes at the saved percentage by handing setSeekTo a throwaway SeekBar that
                // carries it. Example: wareProgressBig 0.35 gives 35 and a seek to 35, and 0
                // becomes 1. A completed ware (100) is not sought, so it starts from the
                // beginning.
                int proint=(int)(wareProgressBig*100);
                videoPlayer.setTime(wareProgressBig);
                if(proint>=0&&proint!=100){
                    SeekBar seekBar = new SeekBar(KeCStudyActivity.this);
                    seekBar.setProgress(proint==0?1:proint);
                    videoPlayer.setSeekTo(seekBar);
                }
                    // Polling restarts after every prepare, and the player is shown.
                    handlergetProgerss.sendEmptyMessageDelayed(0,5000);
                    videoPlayer.setVis(true);
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                // Reaching the end marks the ware fully studied. For video, the getAvTime value is
                // sent as the seconds with progress "1", which is the exact string setprogress
                // checks before asking for the completion status. The start button stays hidden
                // until img_close shows it again.
                wareProgressBig=1f;
              videoPlayer.getStartButton().setVisibility(View.GONE);
                if(wareType.equals("2")){
                    setprogress(""+allSeconds,null,"1");
                }

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {


            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }
        });
        // The listener is empty; progress is read by polling videoPlayer.getProgress instead.
        videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
            }
        });
    }

    /**
     * Builds a list of player options and installs it on the shared GSYVideoManager instance. The
     * first argument of each model is the option category number, passed through unchanged.
     */
    public void setVideo(String url){
        List<VideoOptionModel> list = new ArrayList<>();
        VideoOptionModel rtp_transport =
                new VideoOptionModel(1, "rtsp_transport", "tcp");
        list.add(rtp_transport);
        VideoOptionModel rtsp_flags =
                new VideoOptionModel(1, "rtsp_flags", "prefer_tcp");
        list.add(rtsp_flags);

        VideoOptionModel allowed_media_types =
                new VideoOptionModel(1, "allowed_media_types", "video");
        list.add(allowed_media_types);
        VideoOptionModel timeout =
                new VideoOptionModel(1, "timeout", 20000);
        list.add(timeout);
        VideoOptionModel buffer_size =
                new VideoOptionModel(1, "buffer_size", 1316);
        list.add(buffer_size);
        VideoOptionModel infbuf =
                new VideoOptionModel(1, "infbuf", 1);
        list.add(infbuf);
        VideoOptionModel analyzemaxduration =
                new VideoOptionModel(1, "analyzemaxduration", 100);
        list.add(analyzemaxduration);
        VideoOptionModel probesize =
                new VideoOptionModel(1, "probesize", 10240);
        list.add(probesize);
        VideoOptionModel packets =
                new VideoOptionModel(1, "flush_packets", 1);
        list.add(packets);
        VideoOptionModel buffering =
                new VideoOptionModel(4, "packet-buffering", 0);
        list.add(buffering);
        GSYVideoManager.instance().setOptionModelList(list);
        // Also hides the player's title and turns off its touch gestures.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.setIsTouchWiget(false);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // isFull is flipped on each call rather than read from newConfig, so it tracks the screen
        // only while every configuration change delivered here is a rotation; newConfig is only
        // logged.
        isFull=!isFull;
        if(isFull){

            // Full screen: the top area fills the window, and the window flags hide the status
            // bar.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rl_topview.setLayoutParams(params);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // For image wares the pager is rebuilt from wareUrlBeans in both orientations, then
            // the saved page is restored. Example: possion 4 sets seekbar to 4 and shows page
            // index 3, while possion 0 falls back to the first page.
            if(wareType!=null){
                if(wareType.equals("1")){
                    mImageViews = new ImageView[wareUrlBeans.size()];
                    for (int i = 0; i < mImageViews.length; i++) {
                        ImageView imageView = new ImageView(this);
                        mImageViews[i] = imageView;
                        Glide.with(this).load(wareUrlBeans.get(i).getFileUrl()).into(imageView);

                    }
                    seekbar.setMax(mImageViews.length);
                    tv_page.setText("1/" + mImageViews.length+"页");
                    viewPager.setAdapter(new MyAdapter());//设置填充ViewPager页面的适配器
                    viewPager.setOnPageChangeListener(this);
                    if(possion>0){
                        seekbar.setProgress(possion);
                        viewPager.setCurrentItem(possion-1);

                    }else{
                        seekbar.setProgress(1);
                        viewPager.setCurrentItem(0);
                    }

                }

            }
        }else{

            // Leaving full screen restores the pixel height from initView and clears the
            // full-screen window flag.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            rl_topview.setLayoutParams(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if(wareType!=null){
                if(wareType.equals("1")){
                    mImageViews = new ImageView[wareUrlBeans.size()];
                    for (int i = 0; i < mImageViews.length; i++) {
                        ImageView imageView = new ImageView(this);
                        mImageViews[i] = imageView;
                        Glide.with(this).load(wareUrlBeans.get(i).getFileUrl()).into(imageView);

                    }
                    seekbar.setMax(mImageViews.length);
                    tv_page.setText("1/" + mImageViews.length+"页");
                    viewPager.setAdapter(new MyAdapter());//设置填充ViewPager页面的适配器
                    viewPager.setOnPageChangeListener(this);
                    if(possion>0){
                        seekbar.setProgress(possion);
                        viewPager.setCurrentItem(possion-1);

                    }else{
                        seekbar.setProgress(1);
                        viewPager.setCurrentItem(0);
                    }
                }

            }

        }
        Log.d("111111",""+newConfig);

    }

    @Override
    public void initEvent() {
        seekbar.setOnSeekBarChangeListener(this);
        // All these buttons share one listener that dispatches on view ID.
        tv_back.setOnClickListener(listener);
        tv_refesh.setOnClickListener(listener);
        tv_refesh1.setOnClickListener(listener);
        tv_next.setOnClickListener(listener);
        tv_quanping.setOnClickListener(listener);
        img_close.setOnClickListener(listener);
        tv_reset.setOnClickListener(listener);
    }
    View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_back:
                    // In full screen, back only returns to portrait; leaving the activity takes a
                    // later press.
                    if(isFull){
                        KeCStudyActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }else{
                        // isFinish makes the upload's success callback finish the activity. It
                        // finishes at once when there is nothing newer than wareProgressBig to
                        // upload, or when the video is not in the getStatus state. A failed upload
                        // leaves the activity open, since setprogress ignores errors.
                        isFinish=true;
                        if(wareType!=null){
                            if(wareType.equals("2")){
                                if(videoPlayer.getStatus()){
                                    float progress=videoPlayer.getProgress();
                                    float percent=progress/100;
                                    videoPlayer.setTime(percent);
                                    int seconds=(int)(allSeconds*percent);
                                    if(percent>wareProgressBig){
                                        wareProgressBig=percent;
                                        setprogress(""+seconds,null,""+percent);
                                    }else{
                                        finish();
                                    }
                                }else {
                                    finish();
                                }
                            }else{
                                float floatSeekbar=seekbar.getProgress();
                                wareProgress=floatSeekbar/(float)wareUrlBeans.size();
                                if(wareProgress>wareProgressBig){
                                    wareProgressBig=wareProgress;
                                    setprogress(null,""+seekbar.getProgress(),""+wareProgress);
                                }else{
                                    finish();
                                }

                            }


                        }

                    }
                    break;
                case R.id.tv_quanping:
                    // Only the requested orientation changes here; isFull follows in
                    // onConfigurationChanged.
                    if(!isFull){
                        KeCStudyActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }else{
                        KeCStudyActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    }
                    break;
                case R.id.tv_refesh1:
                case R.id.tv_refesh:
                    // Retry: an image ware goes back to the first page; otherwise the stored video
                    // URL is set up and started again.
                    if(wareType.equals("1")){
                        viewPager.setCurrentItem(0);

                    }else{
                        videoPlayer.setUp(url,true,playname);
                        videoPlayer.startPlayLogic();
                    }

                    ll_refesh.setVisibility(View.GONE);
                    break;
                case R.id.img_close:
                    // Closing the overlay re-shows the video start button that onAutoComplete hid.
                    ll_refesh.setVisibility(View.GONE);
                    if(wareType.equals("2")){
                        videoPlayer.getStartButton().setVisibility(View.VISIBLE);

                    }

                    break;
                case R.id.tv_reset:
                    // Reset restarts the course at the first entry of playbeans, with that entry's
                    // stored progress. With no playable entry, a toast is shown instead.
                    String type = null;
                    String name = null;
                    String selectid=null;
                    String wareid = null;
                    float wareProgress=0;
                    if(playbeans!=null&&playbeans.size()>0){
                        type=playbeans.get(0).getWareType();
                        name=playbeans.get(0).getName();
                        selectid=playbeans.get(0).getId();
                        wareid =playbeans.get(0).getWareId();
                        if(playbeans.get(0).getWareProgress()!=null){
                            wareProgress=playbeans.get(0).getWareProgress().getWareProgress();
                        }

                    }
                    if(selectid!=null&&selectid.length()>0){
                        // Same switch as a list click: pending polls stop, and the name, progress
                        // and high-water mark follow the new entry. The adapter selection then
                        // moves, and the ware is fetched.
                        handlergetProgerss.removeCallbacksAndMessages(null);
                        handlerStart.removeCallbacksAndMessages(null);
                        tv_name.setText("当前播放："+name);
                        playname=name;
                        KeCStudyActivity.this.wareProgress=wareProgress;
                        wareProgressBig=KeCStudyActivity.this.wareProgress;
                        keCTabListView_adapter.setSelectid(selectid);
                        KeCStudyActivity.this.selectId=selectid;
                        keCTabListView_adapter.notifyDataSetChanged();
                        if(type!=null&&type.equals("2")){
                            videoPlayer.setReTime();
                        }
                        getUrl(wareid);
                        // setSelection is posted so it runs after the list has re-laid out from
                        // notifyDataSetChanged.
                        my_listview.post(new Runnable() {
                            @Override
                            public void run() {
                                my_listview.setSelection(0);
                            }
                        });

                    }else{
                        showTextToast("没有可学习的章节");
                    }
                    break;
                case R.id.tv_next:
                    // jh turns 1 at the entry matching selectId, and the following iteration takes
                    // the next entry and stops. Example: playbeans [a, b, c] with selectId b picks
                    // c. With c, or an ID not in the list, selectidp stays empty and the toast
                    // reports there is no next entry.
                    int jh=0;
                    String typep = "";
                    String namep = "";
                    String selectidp="";
                    String waridp = "";
                    float wareProgressp=0;
                    // 找到当前选中项之后的那一节
                    for(int i=0;i<playbeans.size();i++){
                        if(jh>0){
                            typep=playbeans.get(i).getWareType();
                            namep=playbeans.get(i).getName();
                            selectidp=playbeans.get(i).getId();
                            waridp=playbeans.get(i).getWareId();
                            if(playbeans.get(i).getWareProgress()!=null){
                                wareProgressp=playbeans.get(i).getWareProgress().getWareProgress();
                            }

                            break;
                        }else{
                            if(playbeans.get(i).getId().equals(selectId)){
                                jh++;
                            }
                        }
                    }

                    if(selectidp!=null&&selectidp.length()>0){
                        handlergetProgerss.removeCallbacksAndMessages(null);
                        handlerStart.removeCallbacksAndMessages(null);
                        tv_name.setText("当前播放："+namep);
                        playname=namep;
                        KeCStudyActivity.this.wareProgress=wareProgressp;
                        wareProgressBig=KeCStudyActivity.this.wareProgress;
                        keCTabListView_adapter.setSelectid(selectidp);
                        selectId=selectidp;
                        keCTabListView_adapter.notifyDataSetChanged();
                        if(typep!=null&&typep.equals("2")){
                            videoPlayer.setReTime();
                        }
                        getUrl(waridp);
                    }else{
                        showTextToast("没有下一章节了");
                    }
                    break;
            }

        }
    };

    /**
     * Request 1 returns a 1-based page number in the string extra "possion", which is made 0-based
     * before moving the pager, so "5" shows index 4. Integer.parseInt throws on a non-numeric
     * extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1&&data!=null){
            if(data.getStringExtra("possion")!=null){
                possion=Integer.parseInt(data.getStringExtra("possion"));
                if(possion>0){
                    possion=possion-1;
                }
                viewPager.setCurrentItem(possion);
            }

        }
    }

    @Override
    public void initDatas() {
        // Loading starts with the catalog request alone; everything else follows from its
        // callback.
        getCompanyClass();
    }
    /**
     * Shows the end-of-ware overlay. Message 0 (not the last entry) shows ll_two, and message 1
     * (the last entry) shows ll_two1 with reset and a finish text chosen by studyStatus. Queued
     * messages are removed first, so a second pending overlay does not follow.
     */
    Handler ppthandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ppthandler.removeCallbacksAndMessages(null);
            if(msg.what==0){
                ll_two.setVisibility(View.VISIBLE);
                ll_two1.setVisibility(View.GONE);
                ll_refesh.setVisibility(View.VISIBLE);
                // When leaveWare is "0", tv_finsih11 appears only on the first overlay after
                // isFirst was set. isFirst is then cleared, so later overlays hide it.
                if(studyStatus.equals("0")){
                    if(isFirst){
                        isFirst=false;
                        tv_finsih11.setVisibility(View.VISIBLE);
                    }else{
                        tv_finsih11.setVisibility(View.GONE);

                    }


                }
            }else{
                ll_two.setVisibility(View.GONE);
                ll_two1.setVisibility(View.VISIBLE);

                // A status other than "0" shows tv_finsih and hides tv_finsih11 in this branch.
                if(!studyStatus.equals("0")){
                    tv_finsih.setVisibility(View.VISIBLE);
                    tv_finsih11.setVisibility(View.GONE);
                }else{
                    tv_finsih.setVisibility(View.GONE);
                    if(isFirst){
                        isFirst=false;
                        tv_finsih11.setVisibility(View.VISIBLE);
                    }else{
                        tv_finsih11.setVisibility(View.GONE);

                    }

                }
                tv_reset.setVisibility(View.VISIBLE);
                ll_refesh.setVisibility(View.VISIBLE);
            }

        }
    };
    public void getCompanyClass(){
        // Requests the course's progress tree at the wareprogress path with the course ID and
        // authorization header; the empty map adds no parameters.
        Map<String, String> map = new HashMap<>();
        OkHttp.get(Config.wareprogress+"/"+recommendCourses)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        KeCStudy1Bean bean=new Gson().fromJson(data,KeCStudy1Bean.class);
                        beans.clear();
                        if(bean!=null&&bean.getCatalogs()!=null){
                            beans.addAll(bean.getCatalogs());
                        }
                        // Starting ware priority: the intent's ware when tab is "1", else the
                        // server's last studied ware. After that comes the first top-level entry
                        // if it has a ware ID, else its first child, else that child's first
                        // child.
                        if(tab!=null&&tab.equals("1")){
                            wareid=""+tabid;
                            selectId=tabselectid;
                            keCTabListView_adapter.setSelectid(tabselectid);
                            tv_name.setText("当前播放："+tabname);
                            playname=tabname;
                            wareProgress=tabwareProgress;
                            wareProgressBig=wareProgress;
                            getUrl(wareid);
                        }else{
                            if(bean.getLastStudyWare()!=null&&bean.getLastStudyWare().length()>0){
                                wareid=""+bean.getLastStudyWare();
                                selectId=bean.getLastStudyCatalogId();
                                keCTabListView_adapter.setSelectid(selectId);
                                tv_name.setText("当前播放："+bean.getName());
                                playname=bean.getName();
                                wareProgress=bean.getWareProgress();
                                wareProgressBig=wareProgress;
                                getUrl(wareid);
                            }else if(beans!=null&&beans.size()>0){
                                if(beans.get(0).getWareId()!=null){
                                    wareid=""+beans.get(0).getWareId();
                                    tv_name.setText("当前播放："+beans.get(0).getName());
                                    playname=beans.get(0).getName();
                                    if(beans.get(0).getWareProgress()!=null){
                                        wareProgress=beans.get(0).getWareProgress().getWareProgress();
                                    }
                                    wareProgressBig=wareProgress;
                                    selectId=beans.get(0).getId();
                                    keCTabListView_adapter.setSelectid(selectId);
                                    getUrl(wareid);
                                }else if(beans.get(0).getChildren()!=null&&beans.get(0).getChildren().size()>0){
                                    if(beans.get(0).getChildren().get(0).getWareId()!=null){
                                        wareid=""+beans.get(0).getChildren().get(0).getWareId();
                                        tv_name.setText("当前播放："+beans.get(0).getChildren().get(0).getName());
                                        playname=beans.get(0).getChildren().get(0).getName();
                                        if(beans.get(0).getChildren().get(0).getWareProgress()!=null){
                                            wareProgress=beans.get(0).getChildren().get(0).getWareProgress().getWareProgress();
                                        }

                                        wareProgressBig=wareProgress;
                                        selectId=beans.get(0).getChildren().get(0).getId();
                                        keCTabListView_adapter.setSelectid(selectId);
                                        getUrl(wareid);
                                    }else if(beans.get(0).getChildren()!=null&&beans.get(0).getChildren().size()>0&&
                                            beans.get(0).getChildren().get(0).getChildren()!=null&&beans.get(0).getChildren().get(0).getChildren().size()>0){
                                        if(beans.get(0).getChildren().get(0).getChildren().get(0).getWareId()!=null){
                                            wareid=""+beans.get(0).getChildren().get(0).getChildren().get(0).getWareId();
                                            tv_name.setText("当前播放："+beans.get(0).getChildren().get(0).getChildren().get(0).getName());
                                            playname=beans.get(0).getChildren().get(0).getChildren().get(0).getName();
                                            if(beans.get(0).getChildren().get(0).getChildren().get(0).getWareProgress()!=null){
                                                wareProgress=beans.get(0).getChildren().get(0).getChildren().get(0).getWareProgress().getWareProgress();
                                            }

                                            wareProgressBig=wareProgress;
                                            selectId=beans.get(0).getChildren().get(0).getChildren().get(0).getId();
                                            keCTabListView_adapter.setSelectid(selectId);
                                            getUrl(wareid);


                                        }

                                    }

                                }

                            }
                        }
                        // isFirst becomes true the first time a load sees leaveWare not equal to
                        // "0", and it stays true until ppthandler consumes it.
                        studyStatus=bean.getLeaveWare();
                        if(!isFirst){
                            if(!studyStatus.equals("0")){
                                isFirst=true;
                            }

                        }
                        keCTabListView_adapter.notifyDataSetChanged();
                        // Flattens the catalog in depth-first order, parent before its children,
                        // copying each entry of type "1" or "2" into a ChildrenBeanX. Example: A
                        // (type 2) with child A1 (type 1), whose child A1a is type 2, then B (type
                        // 1), gives [A, A1, A1a, B]. getChildren is iterated without a null check
                        // at the first two levels, so the parsed JSON must supply those lists.
                        playbeans.clear();
                        // 把三级目录中的图片/视频课件平铺成播放列表
                        for(int i=0;i<beans.size();i++){
                            if(beans.get(i).getWareType()!=null){
                                if(beans.get(i).getWareType().equals("1")||beans.get(i).getWareType().equals("2")){
                                    KeCStudy1Bean.CatalogsBean.ChildrenBeanX childrenBeanX=new KeCStudy1Bean.CatalogsBean.ChildrenBeanX();
                                    childrenBeanX.setId(beans.get(i).getId());
                                    childrenBeanX.setWareId(beans.get(i).getWareId());
                                    childrenBeanX.setWareProgress(beans.get(i).getWareProgress());
                                    childrenBeanX.setName(beans.get(i).getName());
                                    childrenBeanX.setWareType(beans.get(i).getWareType());
                                    playbeans.add(childrenBeanX);
                                }

                            }
                            for(int l=0;l<beans.get(i).getChildren().size();l++){
                                if(beans.get(i).getChildren().get(l).getWareType()!=null){
                                    if(beans.get(i).getChildren().get(l).getWareType().equals("1")||beans.get(i).getChildren().get(l).getWareType().equals("2")){
                                        KeCStudy1Bean.CatalogsBean.ChildrenBeanX childrenBeanX=new KeCStudy1Bean.CatalogsBean.ChildrenBeanX();
                                        childrenBeanX.setId(beans.get(i).getChildren().get(l).getId());
                                        childrenBeanX.setWareId(beans.get(i).getChildren().get(l).getWareId());
                                        childrenBeanX.setWareProgress(beans.get(i).getChildren().get(l).getWareProgress());
                                        childrenBeanX.setName(beans.get(i).getChildren().get(l).getName());
                                        childrenBeanX.setWareType(beans.get(i).getChildren().get(l).getWareType());
                                        playbeans.add(childrenBeanX);
                                    }

                                }
                                for(int p=0;p<beans.get(i).getChildren().get(l).getChildren().size();p++){
                                    if(beans.get(i).getChildren().get(l).getChildren().get(p).getWareType()!=null){
                                        if(beans.get(i).getChildren().get(l).getChildren().get(p).getWareType().equals("1")||beans.get(i).getChildren().get(l).getChildren().get(p).getWareType().equals("2")){
                                            KeCStudy1Bean.CatalogsBean.ChildrenBeanX childrenBeanX=new KeCStudy1Bean.CatalogsBean.ChildrenBeanX();
                                            childrenBeanX.setId(beans.get(i).getChildren().get(l).getChildren().get(p).getId());
                                            childrenBeanX.setWareId(beans.get(i).getChildren().get(l).getChildren().get(p).getWareId());
                                            childrenBeanX.setWareProgress(beans.get(i).getChildren().get(l).getChildren().get(p).getWareProgress());
                                            childrenBeanX.setName(beans.get(i).getChildren().get(l).getChildren().get(p).getName());
                                            childrenBeanX.setWareType(beans.get(i).getChildren().get(l).getChildren().get(p).getWareType());
                                            playbeans.add(childrenBeanX);
                                        }

                                    }
                                }

                            }

                        }
                        // lastSelectid is the ID of the final playable entry. It tells the last
                        // ware from the others when the end overlay is scheduled.
                        if(playbeans!=null&&playbeans.size()>0){
                            lastSelectid=playbeans.get(playbeans.size()-1).getId();
                        }
                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
    }
    String lastSelectid;
    /**
     * Same request as getCompanyClass, but it refreshes only the catalog list and studyStatus; the
     * selection, playbeans and lastSelectid stay as they are. setprogress calls it after each
     * upload so the list shows the new progress.
     */
    public void getCompanyClass1(){
        Map<String, String> map = new HashMap<>();
        OkHttp.get(Config.wareprogress+"/"+recommendCourses)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        KeCStudy1Bean bean=new Gson().fromJson(data,KeCStudy1Bean.class);
                        beans.clear();
                        if(bean!=null&&bean.getCatalogs()!=null){
                            beans.addAll(bean.getCatalogs());
                        }
                        studyStatus=bean.getLeaveWare();
                        if(!isFirst){
                            if(!studyStatus.equals("0")){
                                isFirst=true;
                            }

                        }
                        keCTabListView_adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
    }
    /**
     * Re-reads leaveWare after a completion upload and queues the end overlay. It uses message 1
     * when the current entry is the last playable one and 0 otherwise, after 200 ms for video and
     * 5 s for image wares.
     */
    public void getSatus(){
        Map<String, String> map = new HashMap<>();
        OkHttp.get(Config.wareprogress+"/"+recommendCourses)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        KeCStudy1Bean bean=new Gson().fromJson(data,KeCStudy1Bean.class);

                        studyStatus=bean.getLeaveWare();
                        if(selectId.equals(lastSelectid)){
                            if(wareType.equals("2")){
                                ppthandler.sendEmptyMessageDelayed(1,200);
                            }else{
                                ppthandler.sendEmptyMessageDelayed(1,5000);
                            }


                        }else{
                            if(wareType.equals("2")){
                                ppthandler.sendEmptyMessageDelayed(0,200);
                            }else{
                                ppthandler.sendEmptyMessageDelayed(0,5000);
                            }

                        }


                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
    }
    public void getUrl(String id){
        // Per-ware state is reset before the request: lastIndex goes to 0 so pages must be reached
        // again, wareid is recorded, isVis is restored and the overlay is hidden.
        lastIndex=0;
        wareid=id;
        isVis=true;
        ll_refesh.setVisibility(View.GONE);
        Map<String, String> map = new HashMap<>();
        OkHttp.get(Config.ware+"/"+id)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {

                        KeCDetaiBean bean=new Gson().fromJson(data,KeCDetaiBean.class);
                        if(bean!=null){
                            // All players are released before loading, so a previous video stops
                            // even when the new ware is pages.
                            GSYVideoManager.releaseAllVideos();
                            videoPlayer.restartTimerTask();
                            wareType=""+bean.getType();
                            // wareId, which setprogress sends, changes only here after the detail
                            // arrives, so saves made before this point carry the previous ware's
                            // ID.
                            wareId=""+id;
                            // Video: the pages frame is hidden, getAvTime is kept for second
                            // counts and the first URL is played. With no URL, nothing is played.
                            if(bean.getType().equals("2")){
                                framelayout.setVisibility(View.GONE);
                                allSeconds=bean.getAvTime();
                                if(bean.getWareUrl()!=null&&bean.getWareUrl().size()>0){
                                    url=bean.getWareUrl().get(0).getFileUrl();
                                    videoPlayer.setUp(url,true,playname);
                                    videoPlayer.startPlayLogic();
                                }


                            }else{
                                // Pages: one ImageView is created per URL and filled by Glide, and
                                // the seekbar maximum equals the page count.
                                framelayout.setVisibility(View.VISIBLE);
                                wareUrlBeans.clear();
                                wareUrlBeans.addAll(bean.getWareUrl());

                                mImageViews = new ImageView[wareUrlBeans.size()];
                                for (int i = 0; i < mImageViews.length; i++) {
                                    ImageView imageView = new ImageView(KeCStudyActivity.this);
                                    mImageViews[i] = imageView;
                                    Glide.with(KeCStudyActivity.this).load(wareUrlBeans.get(i).getFileUrl()).into(imageView);
                                }
                                seekbar.setMax(mImageViews.length);
                                tv_page.setText("1/" + mImageViews.length+"页");
                                viewPager.setAdapter(new MyAdapter());//设置填充ViewPager页面的适配器
                                viewPager.setOnPageChangeListener(KeCStudyActivity.this);
                                // Resume page from the stored fraction. Example: 0.5 of 10 pages
                                // gives 5 - 1 = 4, so the seekbar goes to 4 and the pager to index
                                // 4; onPageSelected then shows 5/10 and raises lastIndex to 5. A
                                // fraction of 0 gives -1, which is clamped to 0.
                                int index=(int)(wareProgress*wareUrlBeans.size())-1;
                                if(index<0){
                                    index=0;
                                }
                                // A completed ware unlocks every page by setting lastIndex to the
                                // page count, then shows page 1 when there is more than one page.
                                // The float comparison matches only a fraction of exactly 1.
                                if(wareProgress==1){
                                    lastIndex=mImageViews.length;
                                    if(mImageViews.length>1){
                                        seekbar.setProgress(1);
                                        viewPager.setCurrentItem(0);
                                    }

                                }
                                if(wareProgress!=1) {
                                    seekbar.setProgress(index);
                                    viewPager.setCurrentItem(index);
                                }
                                // Restarts the 5-second progress loop for the page ware.
                                handlergetProgerss.sendEmptyMessageDelayed(0,5000);
                            }


                        }


                    }
                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public void onPageSelected(int position) {
        // position is 0-based, while cuizhongyaodedi is the 1-based page shown, and lastIndex only
        // grows. Setting seekbar here re-enters onProgressChanged with fromUser false.
        int cuizhongyaodedi=position+1;
        if(cuizhongyaodedi>=lastIndex){
            lastIndex=cuizhongyaodedi;
        }
        tv_page.setText(cuizhongyaodedi  + "/" + mImageViews.length+"页");
        seekbar.setProgress(cuizhongyaodedi);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // A user drag past lastIndex snaps back and returns, and the snap-back setProgress
        // re-enters with fromUser false. Example: with lastIndex 3, a drag to 7 leaves the bar at
        // 3.
        if(b){
            if(seekBar.getProgress()>lastIndex){
                seekbar.setProgress(lastIndex);
                return;
            }

        }
        // Page numbers start at 1, so 0 is turned into page 1.
        if(i<=0){
            viewPager.setCurrentItem(0);
            seekbar.setProgress(1);
        }else{
            possion=i;
            // Any page move cancels a queued end overlay. Only a user drag moves the pager,
            // because programmatic changes already come from it.
            ppthandler.removeCallbacksAndMessages(null);
            if(b){
                viewPager.setCurrentItem(i-1);
            }
            if(mImageViews!=null){
                // Reaching the last page uploads completion with progress "1" and that page as
                // lastIndex, without the high-water check.
                if(i==mImageViews.length){
                    setprogress(null,""+i,"1");
                }
                if(i>mImageViews.length-1){
                    // On the last page the end overlay is queued after 5 s, with message 1 for the
                    // last playable entry and 0 otherwise. Example: with 10 pages, i of 10 uploads
                    // "1" and queues the overlay.
                    if(selectId.equals(lastSelectid)){
                        //判断是否全部
                        ppthandler.sendEmptyMessageDelayed(1,5000);
                    }else{
                        ppthandler.sendEmptyMessageDelayed(0,5000);
                    }

                }
            }
        }

    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
    /**
     * Serves the prebuilt mImageViews as pages, so the array must be rebuilt before each new
     * MyAdapter is set.
     */
    public class MyAdapter extends PagerAdapter {
        @Override
        //获取当前窗体界面数
        public int getCount() {
            // The count is read from the current array on each call.
            return mImageViews.length;
        }

        @Override
        // 断是否由对象生成界面
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Views are never removed from the pager, so a later instantiateItem can meet a view that
         * is still attached.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
        }

        //返回一个对象，这个对象表现了PagerAdapter适配器的选项与ViewPger的关系，这里返回的对象为View类型
        @Override
        public Object instantiateItem(View container, int position) {
            // addView throws IllegalStateException for a view that already has a parent; that
            // exception is swallowed and the attached view is returned as the page. The modulo
            // keeps the index within the array.
            try{
                ((ViewPager) container).addView(mImageViews[position % mImageViews.length] ,0);
            }catch (Exception e){
            }
            return mImageViews[position % mImageViews.length];

        }

    }

    /**
     * Uploads progress as a JSON PUT. courseId, wareId and wareProgress (as text) are always sent;
     * lastSeconds is added for video and lastIndex for pages when not null. The parameters
     * lastIndex and wareProgress shadow the fields with the same names.
     */
    public void setprogress(String lastSeconds,String lastIndex,String wareProgress){
        Map<String, String> map = new HashMap<>();
        map.put("courseId", recommendCourses);
        map.put("wareId", wareId);
        if(lastSeconds!=null){
            map.put("lastSeconds",""+lastSeconds);

        }
        if(lastIndex!=null){
            map.put("lastIndex", ""+lastIndex);
        }
        map.put("wareProgress", ""+wareProgress);
        OkHttp.put(Config.waresetprogress)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        // A pending exit finishes only after the upload succeeds.
                        if(isFinish){
                            finish();
                        }
                        getCompanyClass1();
                        // wareProgress here is the String parameter, so only callers passing the
                        // literal "1" (the last page and onAutoComplete) request the completion
                        // status. A computed 1.0f is sent as "1.0" and does not match.
                        if(isVis&&wareProgress.equals("1")){
                            getSatus();
                        }

                    }

                    @Override
                    public void error(String msg) {

                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Player pause and resume follow the activity lifecycle.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }
    /**
     * Progress of the current ware as a fraction from 0 to 1.
     */
    float wareProgress;
    /**
     * Highest fraction uploaded or loaded for the current ware; periodic and exit-time saves
     * upload only values above it.
     */
    float wareProgressBig;
    /**
     * getAvTime of a video ware, multiplied by the fraction to give the lastSeconds sent.
     */
    int allSeconds;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all players and the rotation listener, and drops queued progress and seek
        // messages.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        handlergetProgerss.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
    }
    /**
     * Progress loop: every 5 s, while wareProgress is below 1, a playing video's percentage or the
     * page fraction is uploaded if it beats wareProgressBig. Example: page 7 of 10 gives 0.7,
     * uploaded with lastIndex 7 when the mark is 0.5. The video branch does not update
     * wareProgress, so the below-1 gate uses the value set when the ware was chosen.
     */
    Handler handlergetProgerss=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(wareProgress<1){
                if(wareType.equals("2")){
                    if(videoPlayer.getStatus()){
                        float progress= videoPlayer.getProgress();
                        float percent=progress/100;
                        videoPlayer.setTime(percent);
                        int seconds=(int)(allSeconds*percent);
                        if(percent>wareProgressBig){
                            wareProgressBig=percent;
                            setprogress(""+seconds,null,""+percent);
                        }
                    }
                }else{
                    float floatSeekbar=seekbar.getProgress();
                    wareProgress=floatSeekbar/(float)wareUrlBeans.size();
                    if(wareProgress>wareProgressBig){
                        wareProgressBig=wareProgress;
                        setprogress(null,""+seekbar.getProgress(),""+wareProgress);
                    }

                }
            }

            // Rescheduled on every tick, including ticks that upload nothing.
            handlergetProgerss.sendEmptyMessageDelayed(0,5000);
        }
    };
    /**
     * Polls every 5 s until videoPlayer.getStatus is true, then restarts the progress loop and
     * cancels its own next poll. The poll is queued before the check so that the same tick can
     * remove it.
     */
    Handler handlerStart=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handlerStart.sendEmptyMessageDelayed(0,5000);
            if(videoPlayer.getStatus()){
                handlergetProgerss.sendEmptyMessageDelayed(0,5000);
                handlerStart.removeCallbacksAndMessages(null);
            }

        }
    };
    /**
     * Runs one second after a forward seek release. p is wareProgressBig in percent, and the
     * player is sought to 1% through a throwaway SeekBar only when p is 0 or below. The check
     * against 100 passes for any fraction up to 1.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(wareProgressBig<100){
                int p=(int)( wareProgressBig*100);
                 videoPlayer.getProgress();
                 if(p<=0){
                     SeekBar seekBar=new SeekBar(KeCStudyActivity.this);
                     seekBar.setProgress(1);
                     videoPlayer.setSeekTo(seekBar);
                 }
            }
        }
    };
    @Override
    public void onBackPressed() {
        // In landscape, back leaves full screen through the player's full-screen button and keeps
        // the activity open.
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        // The video callbacks are removed before saving, so onAutoComplete and onPrepared cannot
        // fire while the activity is closing.
        videoPlayer.setVideoAllCallBack(null);
        isFinish=true;
        // Same save as tv_back: it finishes directly when there is nothing newer than
        // wareProgressBig or the video is not in the getStatus state. Otherwise setprogress
        // finishes after its upload succeeds.
        if(wareType!=null){
            if(wareType.equals("2")){
                if(videoPlayer.getStatus()){
                    float progress=videoPlayer.getProgress();
                    float percent=progress/100;
                    videoPlayer.setTime(percent);
                    int seconds=(int)(allSeconds*percent);
                    if(percent>wareProgressBig){
                        wareProgressBig=percent;
                        setprogress(""+seconds,null,""+percent);
                    }else{
                        finish();
                    }
                }else {
                    finish();
                }
            }else{
                float floatSeekbar=seekbar.getProgress();
                wareProgress=floatSeekbar/(float)wareUrlBeans.size();
                if(wareProgress>wareProgressBig){
                    wareProgressBig=wareProgress;
                    setprogress(null,""+seekbar.getProgress(),""+wareProgress);
                }else{
                    finish();
                }

            }


        }


    }
}
