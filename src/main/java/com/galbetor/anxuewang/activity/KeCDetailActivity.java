/*
 * Shows one course section as a list of learning resources that grows step by step, reads text
 * items aloud with a speech synthesizer, and reports progress to a server. onCreate binds the
 * views, then initView sets up adapters, item clicks and the synthesizer, initEvent attaches one
 * click listener, and initDatas fetches the section. The server response fills allbeans; only
 * resources whose resourceIndex is at most index are copied into beans, which the main list shows,
 * and the add button raises index to reveal more. A side drawer lists catalog entries that become
 * tappable once reached. Text size (14 to 22) and the mute flag live in the application object,
 * and audio chunks from each finished reading are written to a memory file and saved.
 */
package com.galbetor.anxuewang.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.MemoryFile;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvent;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.msc.util.FileUtil;
import com.iflytek.cloud.msc.util.log.DebugLog;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.KeCDetaillistView_Adapter;
import com.galbetor.anxuewang.adapter.KeCStudyListView_Adapter;
import com.galbetor.anxuewang.bean.KeCStudyBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.MyDrawerLayout;
import com.galbetor.anxuewang.view.Mylistview;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

//课程详情
public class KeCDetailActivity extends BaseActivity {
    /**
     * Tag for the session id and speech position logs.
     */
    private static String TAG = KeCDetailActivity.class.getSimpleName();
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.my_listview)
    ListView my_listview;

    @BindView(R.id.drawer_layout)
    MyDrawerLayout drawer_layout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    @BindView(R.id.my_listview1)
    Mylistview my_listview1;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.img_search)
    ImageView img_search;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.ll_size)
    LinearLayout ll_size;
    @BindView(R.id.tv_size1)
    TextView tv_size1;
    @BindView(R.id.tv_size2)
    TextView tv_size2;
    @BindView(R.id.tv_size3)
    TextView tv_size3;

    /**
     * Adapter over beans, the resources currently revealed; allbeans holds every resource from the
     * server and beanstabs the catalog entries shown in the drawer.
     */
    KeCDetaillistView_Adapter adapter;
    List<KeCStudyBean.ResourcesBean> beans = new ArrayList<>();
    List<KeCStudyBean.ResourcesBean> allbeans = new ArrayList<>();
    List<KeCStudyBean.SectionCatalogsBean> beanstabs = new ArrayList<>();
    KeCStudyListView_Adapter keCTabListView_adapter;

    /**
     * Highest resourceIndex revealed so far; -1 until the server reports a current index, so the
     * first add tap without one reveals index 0.
     */
    int index = -1;
    CApplication cApplication;
    /**
     * Created on first write in writeToFile and reused for every later reading.
     */
    MemoryFile memFile;
    private Toast mToast;
    private RadioGroup mRadioGroup;

    private String[] mCloudVoicersEntries;
    private String[] mCloudVoicersValue;
    private SpeechSynthesizer mTts;
    private SharedPreferences mSharedPreferences;

    private String voicer = "x2_yifei";
    String texts = "";
    private int mPercentForBuffering = 0;
    private int mPercentForPlaying = 0;
    private String mEngineType = "cloud";
    /**
     * Raw audio chunks delivered through onEvent, kept in arrival order until onCompleted writes
     * them and clears the list.
     */
    private Vector<byte[]> container = new Vector<byte[]>();
    String sectionId, courseExamId;
    /**
     * Next write offset into memFile, which is also the number of bytes written for the current
     * reading.
     */
    public volatile long mTotalSize = 0;
    boolean isShow = false;
    /**
     * Current text size; initView replaces this default with the stored value and the size buttons
     * keep it within 14 to 22.
     */
    int size = 14;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_kecdetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        // Binding must come before initView and initEvent, which use the bound views straight
        // away.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            sectionId = intent.getStringExtra("sectionId");
        }
        img_search.setVisibility(View.VISIBLE);
        // isVoice() true means muted: the icon shows that state and text taps only show a toast.
        if (!cApplication.isVoice()) {
            img_search.setImageResource(R.mipmap.icon_voice1);
        } else {
            img_search.setImageResource(R.mipmap.icon_voice2);
        }
        size = cApplication.getTextSize();
        adapter = new KeCDetaillistView_Adapter(this, beans);
        tv_size3.setText(size + "");
        adapter.setTextSize(size);
        my_listview.setAdapter(adapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows act by resource type: exams open an exam screen, images open a viewer, and
                // text or title rows toggle reading aloud.
                if (beans.get(position).getResourceType().equals("resource_exam")) {//考试
                    // Once the section reports an exam id, the recorded answers are shown;
                    // otherwise the exam is started with request code 123 so onActivityResult
                    // reloads the section afterwards.
                    if (courseExamId != null) {
                        startActivity(new Intent(KeCDetailActivity.this, DatiRecordDetailActivity.class).putExtra("id", courseExamId));
                    } else {
                        startActivityForResult(new Intent(KeCDetailActivity.this, KeCDaTiActivity.class)
                                .putExtra("examId", beans.get(position).getId()).putExtra("type", "1"), 123);
                    }
                } else if (beans.get(position).getResourceType().equals("resource_img")) {
                    startActivity(new Intent(KeCDetailActivity.this, ImageLoadActivity.class).putExtra("img", beans.get(position).getContent()));
                } else if (beans.get(position).getResourceType().equals("resource_text") || beans.get(position).getResourceType().equals("resource_title")) {
                    if (!cApplication.isVoice()) {
                        // 记下点击前的播放状态，再清除所有条目的播放状态
                        boolean playing = beans.get(position).isPlay();
                        for (int i = 0; i < beans.size(); i++) {
                            beans.get(i).setPlay(false);
                        }
                        // Tapping the row that is playing stops speech; tapping any other row
                        // starts it, leaving only that row flagged as playing.
                        if (playing) {
                            mTts.stopSpeaking();
                        } else {
                            texts = beans.get(position).getContent();
                            // Parameters are set right before each start so the voice chosen from
                            // the latest response is used.
                            setParam();
                            int code = mTts.startSpeaking(texts, mTtsListener);
                            String path = Environment.getExternalStorageDirectory() + "/tts.pcm";
                            if (code != ErrorCode.SUCCESS) {
                                showTextToast("语音合成失败,错误码: " + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
                            }
                            beans.get(position).setPlay(true);
                        }
                        adapter.notifyDataSetChanged();

                    } else {
                        showTextToast("您已设置静音");
                    }
                }
            }
        });
        keCTabListView_adapter = new KeCStudyListView_Adapter(this, beanstabs);
        my_listview1.setAdapter(keCTabListView_adapter);
        my_listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only catalog entries already unlocked and within index scroll the list, using
                // the entry's index as the list position; the drawer closes on every tap.
                if (beanstabs.get(position).isClick() && beanstabs.get(position).getIndex() <= index) {
                    my_listview.setSelection(beanstabs.get(position).getIndex());
                }
                drawer_layout.closeDrawer(scrollView);

            }
        });
        // 初始化合成对象
        mTts = SpeechSynthesizer.createSynthesizer(this, mTtsInitListener);
        // Source of the speed, pitch, volume and stream values read in setParam.
        mSharedPreferences = getSharedPreferences("com.iflytek.setting",
                Activity.MODE_PRIVATE);
        // Styles the size buttons for the stored size before the user touches them.
        setColor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any reading in progress when the screen is destroyed.
        mTts.stopSpeaking();
    }

    /**
     * Appends buffer to memFile at offset mTotalSize and advances the offset; for example, chunks
     * of 3200 and 1600 bytes land at 0 and 3200, leaving mTotalSize at 4800. Null or empty buffers
     * are skipped.
     */
    private void writeToFile(byte[] buffer) throws IOException {
        if (buffer == null || buffer.length == 0) {
            return;
        }
        // The memory file is created lazily with a fixed capacity of 1920000 bytes, and it is
        // never reset here; the caller resets mTotalSize before each finished reading is written.
        if (memFile == null) {
            Log.e("MscSpeechLog_", "ffffffffff");
            String path = Environment.getExternalStorageDirectory() + "/1.pcm";
            memFile = new MemoryFile(path, 1920000);
            memFile.allowPurging(false);
        }
        memFile.writeBytes(buffer, 0, (int) mTotalSize, buffer.length);
        mTotalSize += buffer.length;
    }

    /**
     * One listener shared by all clickable views, choosing the action by view id.
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.ll_tab:
                    drawer_layout.openDrawer(scrollView);
                    break;
                case R.id.img_search://切换静音
                    // Muting also stops speech and clears every play flag so no row still shows as
                    // playing.
                    if (!cApplication.isVoice()) {
                        cApplication.setVoice(true);
                        img_search.setImageResource(R.mipmap.icon_voice2);
                        mTts.stopSpeaking();
                        for (int i = 0; i < beans.size(); i++) {
                            beans.get(i).setPlay(false);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        cApplication.setVoice(false);
                        img_search.setImageResource(R.mipmap.icon_voice1);
                    }
                    break;
                case R.id.ll_add://推进学习进度
                    // Each tap reveals one more step. For example, index 2 becomes 3, and every
                    // resource in allbeans with resourceIndex at most 3 that is not yet shown is
                    // appended in allbeans order.
                    index++;
                    for (int i = 0; i < allbeans.size(); i++) {
                        if (allbeans.get(i).getResourceIndex() <= index) {
                            // The contains check keeps already revealed resources from being added
                            // twice.
                            if (!beans.contains(allbeans.get(i))) {
                                beans.add(allbeans.get(i));
                                // Non-exam resources are reported as progress; a newly reached
                                // text or title also starts reading unless muted.
                                if (!beans.get(i).getResourceType().equals("resource_exam")) {
                                    updateProgress(allbeans.get(i).getId());
                                    if (beans.get(i).getResourceType().equals("resource_text") || beans.get(i).getResourceType().equals("resource_title")) {
                                        for (int j = 0; j < beans.size(); j++) {
                                            beans.get(j).setPlay(false);
                                        }
                                        if (!cApplication.isVoice()) {
                                            texts = beans.get(i).getContent();
                                            setParam();
                                            int code = mTts.startSpeaking(texts, mTtsListener);
                                            String path = Environment.getExternalStorageDirectory() + "/tts.pcm";
                                            if (code != ErrorCode.SUCCESS) {
                                                showTextToast("语音合成失败,错误码: " + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
                                            }
                                            beans.get(i).setPlay(true);
                                        }
                                    }
                                }

                            }
                        }
                    }
                    // Catalog entries up to the new index become tappable in the drawer.
                    for (int i = 0; i < beanstabs.size(); i++) {
                        if (beanstabs.get(i).getIndex() <= index) {
                            beanstabs.get(i).setClick(true);
                        }
                    }
                    // When index has reached the number of shown rows, a section-finished toast
                    // appears and the method returns before the adapters are refreshed or the list
                    // is scrolled.
                    if (index < beans.size()) {
                    } else {
                        showTextToast("本章节已学完");
                        return;
                    }
                    adapter.notifyDataSetChanged();
                    keCTabListView_adapter.notifyDataSetChanged();

                    // The short delay lets the list redraw with the new rows before the handler
                    // scrolls.
                    handler.sendEmptyMessageDelayed(0, 200);
                    break;
                case R.id.tv_size://点击显示字体
                    // Shows or hides the size panel, with isShow tracking which state it is in.
                    if (isShow) {
                        isShow = false;
                        ll_size.setVisibility(View.GONE);
                    } else {
                        isShow = true;
                        ll_size.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.tv_size1://点击字体变小
                    // 14 is the lower bound; at 14 the size is unchanged but setColor still runs.
                    if (size > 14) {
                        size--;
                        cApplication.setTextSize(size);
                        tv_size3.setText(size + "");
                        //设置字体大小
                        adapter.setTextSize(size);
                        adapter.notifyDataSetChanged();
                    }
                    setColor();
                    break;
                case R.id.tv_size2://点击字体放大
                    // 22 is the upper bound; the new size is stored in the application and pushed
                    // to the adapter.
                    if (size < 22) {
                        size = size + 1;
                        cApplication.setTextSize(size);
                        tv_size3.setText(size + "");
                        //设置字体大小

                        adapter.setTextSize(size);
                        adapter.notifyDataSetChanged();
                    }
                    setColor();
                    break;
            }
        }
    };

    /**
     * Greys out the size button that can go no further. At 14 the decrease button is grey, at 22
     * (or above) the increase button is grey, and for 15 to 21 both use the main color.
     */
    public void setColor() {//设置颜色
        if (size <= 14) {
            tv_size1.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_line_hui_20));
            tv_size1.setTextColor(getResources().getColor(R.color.b99999));
            tv_size2.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_line_maincolor_20));
            tv_size2.setTextColor(getResources().getColor(R.color.mainco));
        } else if (size > 14 && size < 22) {
            tv_size1.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_line_maincolor_20));
            tv_size1.setTextColor(getResources().getColor(R.color.mainco));
            tv_size2.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_line_maincolor_20));
            tv_size2.setTextColor(getResources().getColor(R.color.mainco));
        } else {
            tv_size2.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_line_hui_20));
            tv_size2.setTextColor(getResources().getColor(R.color.b99999));
            tv_size1.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_line_maincolor_20));
            tv_size1.setTextColor(getResources().getColor(R.color.mainco));
        }
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        ll_tab.setOnClickListener(listener);
        ll_add.setOnClickListener(listener);
        img_search.setOnClickListener(listener);
        tv_size.setOnClickListener(listener);
        tv_size1.setOnClickListener(listener);
        tv_size2.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        // Also called after an exam screen returns, which reloads the whole section.
        getCompanyClass();
    }

    //获取课程详情
    public void getCompanyClass() {
        Map<String, String> map = new HashMap<>();
        // GETs the resources for sectionId with the authorization header; both callbacks update
        // this screen's state.
        OkHttp.get(Config.getresources + "/" + sectionId).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void error(String message) {
                showTextToast(message);
            }

            @Override
            public void success(String body) {
                // Gson returns null for an empty body, which the later checks handle.
                KeCStudyBean bean = new Gson().fromJson(body, KeCStudyBean.class);
                // Catalogs and resources are replaced only when present, so a response missing a
                // list keeps the earlier contents.
                if (bean != null && bean.getSectionCatalogs() != null) {
                    beanstabs.clear();
                    beanstabs.addAll(bean.getSectionCatalogs());
                }
                if (bean != null && bean.getResources() != null) {
                    allbeans.clear();
                    allbeans.addAll(bean.getResources());
                }
                if (bean != null && bean.getTitle() != null) {
                    tv_title.setText(bean.getTitle());
                }
                // Teacher gender "1" selects one voice; any other value, or no value, selects the
                // default.
                if (bean != null && bean.getTeacherGender() != null) {
                    if (bean.getTeacherGender().equals("1")) {
                        voicer = "x2_chaoge";
                    } else {
                        voicer = "x2_yifei";
                    }
                } else {
                    voicer = "x2_yifei";
                }
                // An empty or unparsable body leaves nothing more to show.
                if (bean == null) {
                    return;
                }
                // courseExamId is only set here and is never cleared, so the exam row opens the
                // record view from then on.
                if (bean.getSectionExamId() != null) {
                    courseExamId = bean.getSectionExamId();
                    adapter.setid(bean.getSectionExamId());
                }
                adapter.setImg(bean.getTeacherAvatar());
                // beans is rebuilt from scratch; if the current index is negative, the list stays
                // empty and index keeps its old value.
                beans.clear();
                // For example, a current index of 2 sets index to 2, unlocks catalog entries with
                // index 2 or less, and shows resources whose resourceIndex is 0 to 2.
                if (bean.getCurrentResourceIndex() >= 0) {
                    index = bean.getCurrentResourceIndex();
                    for (int i = 0; i < beanstabs.size(); i++) {
                        if (beanstabs.get(i).getIndex() <= index) {
                            beanstabs.get(i).setClick(true);
                        }
                    }
                    for (int i = 0; i < allbeans.size(); i++) {
                        if (allbeans.get(i).getResourceIndex() <= bean.getCurrentResourceIndex()) {
                            if (!beans.contains(allbeans.get(i))) {
                                beans.add(allbeans.get(i));
                            }
                        }
                    }
                    // Progress is reported here only when exactly one resource is shown.
                    if (beans.size() == 1) {
                        updateProgress(beans.get(0).getId());
                    }
                }
                adapter.notifyDataSetChanged();
                keCTabListView_adapter.notifyDataSetChanged();

                // Scrolls toward the newest row once the adapters have redrawn.
                handler.sendEmptyMessageDelayed(0, 150);
            }
        });
    }

    /**
     * Created while the activity is constructed, so messages run on that thread's looper; the
     * scroll asks for a position past the last row to move the list to its end.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            my_listview.setSelection(beans.size() + 1);
        }
    };

    /**
     * Clears earlier parameters first so no setting carries over, then sets engine, voice, speed,
     * pitch, volume, stream, focus behavior and audio format, with stored preferences overriding
     * the defaults.
     */
    private void setParam() {
        // 清空参数
        mTts.setParameter(SpeechConstant.PARAMS, null);
        if (mEngineType.equals(SpeechConstant.TYPE_CLOUD)) {
            //设置使用云端引擎
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
            //设置返回音频数据
            mTts.setParameter(SpeechConstant.TTS_DATA_NOTIFY, "1");
            //设置发音人
            mTts.setParameter(SpeechConstant.VOICE_NAME, voicer);
            //设置合成语速
            mTts.setParameter(SpeechConstant.SPEED, mSharedPreferences.getString("speed_preference", "45"));
            //设置合成音调
            mTts.setParameter(SpeechConstant.PITCH, mSharedPreferences.getString("pitch_preference", "50"));
            //设置合成音量
            mTts.setParameter(SpeechConstant.VOLUME, mSharedPreferences.getString("volume_preference", "50"));
        } else {
            //设置使用本地引擎
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_LOCAL);
            //设置发音人
            mTts.setParameter(SpeechConstant.VOICE_NAME, "");
        }
        //设置播放器音频流类型
        mTts.setParameter(SpeechConstant.STREAM_TYPE, mSharedPreferences.getString("stream_preference", "3"));
        //设置播放合成音频时不打断音乐播放
        mTts.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "false");

        //设置音频格式及保存路径
        mTts.setParameter(SpeechConstant.AUDIO_FORMAT, "pcm");
        mTts.setParameter(SpeechConstant.TTS_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/tts.pcm");
    }

    //听课试卷结果回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 matches the request code used when the exam screen is started.
        if (requestCode == 123) {
            initDatas();
        }
    }

    /**
     * 初始化监听。
     */

    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            // Shows the error code when the synthesizer fails to initialize.
            if (code != ErrorCode.SUCCESS) {
                showTextToast("初始化失败,错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };

    /**
     * 合成回调监听。
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        // Only records and logs synthesis progress.
        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
            mPercentForBuffering = percent;
            Log.e("MscSpeechLog_", "percent =" + percent);

        }

        // Records the playing percentage and builds a span over the beginBegin to endPos range of
        // texts.
        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
            mPercentForPlaying = percent;
            Log.e("MscSpeechLog_", "percent =" + percent);

            SpannableStringBuilder style = new SpannableStringBuilder(texts);
            Log.e(TAG, "beginPos = " + beginPos + "  endPos = " + endPos);
            //设置文字背景颜色
            style.setSpan(new BackgroundColorSpan(Color.RED), beginPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        @Override
        public void onCompleted(SpeechError error) {
            System.out.println("oncompleted");
            // On success, writes every collected chunk from offset 0, saves mTotalSize bytes to a
            // file, clears container and all play flags; on error, only shows the error
            // description.
            if (error == null) {
                DebugLog.LogD("播放完成," + container.size());
                // Resetting the offset makes each reading overwrite memFile from the start.
                mTotalSize = 0;
                try {
                    // container is cleared after saving, so each finished reading writes only
                    // its own chunks.
                    for (int i = 0; i < container.size(); i++) {
                        writeToFile(container.get(i));
                    }
                } catch (IOException e) {
                }
                //把内存区域的数据以文件的形式保存到存储设备
                FileUtil.saveFile(memFile, mTotalSize, Environment.getExternalStorageDirectory() + "/1.pcm");
                container.clear();

                for (int i = 0; i < beans.size(); i++) {
                    beans.get(i).setPlay(false);
                }
                adapter.notifyDataSetChanged();
            } else if (error != null) {
                showTextToast(error.getPlainDescription(true));
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 获取与云端的会话id
            if (SpeechEvent.EVENT_SESSION_ID == eventType) {
                String sid = obj.getString(SpeechEvent.KEY_EVENT_SESSION_ID);
                Log.d(TAG, "session id =" + sid);
            }
            //当设置SpeechConstant.TTS_DATA_NOTIFY为1时，抛出buf数据
            if (SpeechEvent.EVENT_TTS_BUFFER == eventType) {
                // Each chunk is appended in arrival order for onCompleted to write.
                byte[] buf = obj.getByteArray(SpeechEvent.KEY_EVENT_TTS_BUFFER);
                Log.e("MscSpeechLog_", "bufis =" + buf.length);
                container.add(buf);

            }
        }
    };


    /**
     * POSTs progress for the given resource id with authorization; the response body is ignored
     * and errors are shown as a toast.
     */
    public void updateProgress(String examId){
        Map<String, String> map = new HashMap<>();
        OkHttp.post(Config.updateProgress+"/"+examId).add(map).add(cApplication.getAuthorization()).buildByJson(new HttpCallBack<String>() {
            @Override
            public void error(String message) {
                showTextToast(message);
            }

            @Override
            public void success(String body) {

            }
        });
    }

}
