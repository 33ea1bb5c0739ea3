/*
 * Runs a timed quiz round. It fetches a starting batch of questions, shows one question at a time
 * with a per-question countdown, and ends the round on the first wrong answer, on a timeout, or
 * when no further question can be shown. The shared index tag points at the current question and
 * also counts the correct answers so far, and that count is reported when the round ends.
 * Single-choice and true/false questions are graded as soon as an option is tapped;
 * multiple-choice options are toggled by taps and graded by the confirm button. A correct answer
 * calls pullNewQuestion, which advances tag, shows a buffered question if one exists, and requests
 * another; getNextData draws that question and restarts both clocks.
 */
package com.galbetor.anxuewang.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.TZDaTiListView_Adapter;
import com.galbetor.anxuewang.bean.TZDaTiBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.BitMap;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.CountDownTimerUtil;
import com.galbetor.anxuewang.utils.Util;
import com.galbetor.anxuewang.view.CountDownView;
import com.galbetor.anxuewang.view.Mylistview;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 挑战答题
 */

public class TZDaTiActivity extends BaseActivity {

    LinearLayout ll_back;
    TextView tv_num;
    TextView tv_num1;
    CountDownView countDown;
    LinearLayout ll_bg;
    LinearLayout ll_bg1;
    TextView tv_type;
    TextView tv_jiexi;
    TextView tv_testtitle;
    RelativeLayout rl_tetitle;
    TextView tv_check;
    LinearLayout ll_my;
    TextView tv_mydaan;
    Mylistview my_listview;
    TextView tv_nums;
    TextView tv_jifen;
    TextView tv_more;
    TextView tv_share;
    TextView tv_numlx;
    LinearLayout ll_numlx;
    LinearLayout ll_numlx1;
    TextView tv_lianxu1;
    TextView tv_lianxu2;
    ImageView img_content;
    LinearLayout ll_ziti;
    LinearLayout ll_size;
    TextView tv_size1;
    TextView tv_size2;
    TextView tv_size3;
    TextView tv_time;

    /**
     * Index into strings of the question on screen. It advances only on a correct answer, so it
     * also equals the number answered correctly, which challengeExamend reports and the share text
     * quotes.
     */
    int tag = 0;
    TZDaTiListView_Adapter datiListView_adapter; // 用于显示答案的list的adapter
    /**
     * Buffer of questions. The initial fetch fills it and each pullNewQuestion appends one, so it
     * can run ahead of tag.
     */
    List<TZDaTiBean.QuesionsBean> strings = new ArrayList<>(); // 题目
    /**
     * The adapter is given this list; getNextData clears and refills it in place and then notifies
     * that adapter.
     */
    List<TZDaTiBean.QuesionsBean.QuestionOptionsBean> optionsBean = new ArrayList<>(); // 答案
    /**
     * Overwritten by each question's own limit in getNextData.
     */
    int secondsLimit = 60; // 倒计时时间
    /**
     * The timer's onFinish acts only while this is false. getNextData clears it for each new
     * question, and it is set once an answer is given or the round result comes back.
     */
    boolean isActive = false; // 答题界面是否已操作
    String Ver = "1.0.0"; // app版本
    /**
     * Whether the font-size panel ll_size is open; ll_ziti toggles it and a tap on ll_size clears
     * it.
     */
    boolean isShow = false;
    /**
     * Text size for the options and the analysis, kept between 14 and 22 by the two size buttons;
     * the question bitmap is drawn at two units larger.
     */
    int size=16;
    CApplication cApplication;
    String questionId;
    /**
     * Round id from challengeExam's response. It is appended to the pull URL and sent when the
     * round ends.
     */
    String chaId;
    TZDaTiBean.QuesionsBean bean;
    /**
     * Last question text drawn into img_content, kept so a font-size change can redraw it.
     */
    String content="";

    /**
     * Message 1 shows the result overlay ll_bg. It is posted two seconds after a wrong answer or a
     * timeout, so the correct answer in rl_tetitle is seen first.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ll_bg.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Second clock running beside the CountDownView: it drives the digits in tv_time and handles
     * the timeout. getNextData resets its span before each start.
     */
    CountDownTimerUtil timer = new CountDownTimerUtil(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated; for example, 59,400 ms shows as 59.
            String time = String.valueOf(millisUntilFinished / 1000);
            tv_time.setText(time);
        }

        @Override
        public void onFinish() {
            tv_time.setText("0");
            // Skipped once the question has been answered or the result is in, so a late finish
            // does not end the round a second time.
            if (!isActive) {
                // Locks the question so taps on its options are ignored after the timeout.
                strings.get(tag).setCheck(true);
                challengeExamend();
                // Only the first right-answer flag is shown, and only when the list has at least
                // one.
                if (strings.get(tag).getRightAnswerFlags() != null && strings.get(tag).getRightAnswerFlags().size() > 0) {
                    tv_testtitle.setText(strings.get(tag).getRightAnswerFlags().get(0));
                }

                rl_tetitle.setVisibility(View.VISIBLE);
                mHandler.sendEmptyMessageDelayed(1, 2000);
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_testdati;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        // An alpha of 100 out of 255 makes both overlay backgrounds partly transparent.
        ll_bg.getBackground().setAlpha(100);
        ll_bg1.getBackground().setAlpha(100);
        Ver = getCurrentVersion();
        datiListView_adapter = new TZDaTiListView_Adapter(this, optionsBean);
        my_listview.setAdapter(datiListView_adapter);

        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored while the next question is still being fetched, that is, while
                // tag is past the end of strings.
                if (strings.size() > tag) {
                    TZDaTiBean.QuesionsBean item = strings.get(tag);

                    // Single choice: the first tap locks the question and is graded at once; later
                    // taps fall through to the redraw only.
                    if ("1".equals(item.getQueType())) {
                        // Set first, so that if the timer runs out before the next question
                        // appears, onFinish does nothing.
                        isActive = true;
                        if (!item.isCheck()) {
                            item.setCheck(true);
                            // Clears earlier marks so that, on a wrong answer, only the tapped
                            // option stays highlighted.
                            for (int i = 0; i < strings.get(tag).getOptions().size(); i++) {
                                strings.get(tag).getOptions().get(i).setCheck(false);
                            }
                            // An option counts as right when getIsRight returns the string "1".
                            if (item.getOptions().get(position).getIsRight().equals("1")) { // 如果回答正确
                                pullNewQuestion();

                            } else { // 如果回答错误
                                // Marks the tapped option so the list can show the wrong choice.
                                item.getOptions().get(position).setCheck(true);
                                if (strings.get(tag).getRightAnswerFlags() != null && strings.get(tag).getRightAnswerFlags().size() > 0) {
                                    tv_testtitle.setText(strings.get(tag).getRightAnswerFlags().get(0));
                                }
                                tv_mydaan.setText(item.getOptions().get(position).getIdFlag());
                                isActive = false;
                                // Both clocks stop before the result is sent, so neither one
                                // reaches its finish for this question.
                                countDown.stopCountDown();
                                timer.cancel();
                                challengeExamend();
                                rl_tetitle.setVisibility(View.VISIBLE);
                                mHandler.sendEmptyMessageDelayed(1, 2000);
                            }
                        }
                    } else if ("3".equals(item.getQueType())) {
                        isActive = true;
                        if (!item.isCheck()) {
                            item.setCheck(true);
                            for (int i = 0; i < strings.get(tag).getOptions().size(); i++) {
                                strings.get(tag).getOptions().get(i).setCheck(false);
                            }
                            if (item.getOptions().get(position).getIsRight().equals("1")) { // 如果回答正确
                                pullNewQuestion();

                            } else { // 如果回答错误
                                item.getOptions().get(position).setCheck(true);
                                if (strings.get(tag).getRightAnswerFlags() != null && strings.get(tag).getRightAnswerFlags().size() > 0) {
                                    tv_testtitle.setText(strings.get(tag).getRightAnswerFlags().get(0));
                                }
                                tv_mydaan.setText(item.getOptions().get(position).getIdFlag());
                                rl_tetitle.setVisibility(View.VISIBLE);
                                isActive = false;
                                countDown.stopCountDown();
                                timer.cancel();
                                challengeExamend();
                                mHandler.sendEmptyMessageDelayed(1, 2000);
                            }
                        }
                    } else if ("2".equals(item.getQueType())) {
                        // Toggles the option while the question is still open. Grading for this
                        // type is not done here; tv_check checks that at least one option is
                        // chosen, then locks and grades the question.
                        if (!item.isCheck()) {
                            if (item.getOptions().get(position).isCheck()) {
                                item.getOptions().get(position).setCheck(false);
                            } else {
                                item.getOptions().get(position).setCheck(true);
                            }
                        }


                    }
                    // Redraws the options so the marks changed above become visible.
                    datiListView_adapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public void initEvent() {
        // All clickable views share one listener, which dispatches on the view id.
        ll_back.setOnClickListener(listener);
        ll_bg.setOnClickListener(listener);
        tv_more.setOnClickListener(listener);
        tv_share.setOnClickListener(listener);
        tv_jifen.setOnClickListener(listener);
        ll_ziti.setOnClickListener(listener);
        tv_size1.setOnClickListener(listener);
        tv_size2.setOnClickListener(listener);
        ll_size.setOnClickListener(listener);
        // The CountDownView passes each tick index back so it can recolour itself. Its own finish
        // is ignored because timer handles the timeout.
        countDown.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
            @Override
            public void countDown(int index) {
                countDown.setColor(index);
            }

            @Override
            public void countDownFinished() {

            }
        });
        tv_check.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        // tag must be zero before challengeExam, whose response shows strings.get(tag) as the
        // first question.
        tag = 0;
        Map<String, String> map = new HashMap<>();
        map.put("An_Ver", Ver);
        map.put("An_Tag", tag + "");
        challengeExam();
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_back: // 返回
                    finish();
                    break;
                case R.id.tv_jifen: // 积分说明
                    startActivity(new Intent(TZDaTiActivity.this, JifenShuomingActivity.class));
                    break;
                // Tapping the result overlay dismisses it.
                case R.id.ll_bg:
                    ll_bg.setVisibility(View.GONE);
                    break;
                // Play again: tag goes back to 0 and a new round is fetched, and its response
                // hides both overlays.
                case R.id.tv_more: // 再来一局
                    initDatas();
                    break;
                case R.id.tv_share: // 分享
                    // Sends the streak to a chat session as a mini-program card; the title and
                    // description quote tag, the number answered correctly.
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, Config.APP_ID, true);
                    api.registerApp(Config.APP_ID);
                    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                    miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                    miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                    miniProgramObj.userName = "gh_xxxxxxxxxxxx";     // 小程序原始id
                    miniProgramObj.path = "pages/exam/index";      // 小程序页面路径

                    WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                    msg.title = "我在挑战答题中连续答对"+tag+"题，你敢过来挑战吗？";                    // 小程序消息title
                    msg.description = "我在挑战答题中连续答对"+tag+"题，你敢过来挑战吗？";               // 小程序消息desc

                    Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.share_result);
                    // The thumbnail is the share image scaled to 800 by 640 and then converted to
                    // bytes.
                    msg.thumbData = BitMap.bmpToByteArray(Bitmap.createScaledBitmap(bitmap, 800, 640, true));//设置缩略图

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "";
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    req.message = msg;
                    api.sendReq(req);
                    // Frees the decoded bitmap once the request has been sent.
                    bitmap.recycle();
                    break;
                case R.id.ll_ziti: // 显示字号
                    if (isShow) {
                        isShow = false;
                        ll_size.setVisibility(View.GONE);
                    } else {
                        isShow = true;
                        ll_size.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.ll_size: // 隐藏字号
                    isShow = false;
                    ll_size.setVisibility(View.GONE);
                    break;
                // Smaller text: steps down by one but not below 14. The analysis and the question
                // image are redrawn even when the size is already at the limit; for example, 16
                // becomes 15 and the question is drawn at 17.
                case R.id.tv_size1:
                    if(size>14) {
                        size = size - 1;
                        tv_size3.setText(""+size);
                        datiListView_adapter.setTextSize(size);
                        datiListView_adapter.notifyDataSetChanged();
                    }
                    tv_jiexi.setTextSize(size);
                    Bitmap bitmap1=setTextToImg(content,size+2);
                    img_content.setImageBitmap(bitmap1);
                    setColor();
                    break;
                // Larger text: steps up by one but not above 22, with the same redraw as the
                // smaller-text button.
                case R.id.tv_size2:
                    if(size<22) {
                        size = size + 1;
                        tv_size3.setText(""+size);
                        datiListView_adapter.setTextSize(size);
                        datiListView_adapter.notifyDataSetChanged();
                    }
                    tv_jiexi.setTextSize(size);
                    Bitmap bitmap2=setTextToImg(content,size+2);
                    img_content.setImageBitmap(bitmap2);
                    setColor();
                    break;
                case R.id.tv_check: // 确定
                    StringBuffer buffer = new StringBuffer();
                    // Once a multiple-choice question is locked, or while the next question is
                    // still being fetched, pressing confirm does nothing.
                    if (strings.size() <= tag || strings.get(tag).isCheck()) {
                        return;
                    }
                    // Counts the chosen options and collects their flags in a single pass.
                    int num = 0;
                    for (int i = 0; i < strings.get(tag).getOptions().size(); i++) {
                        if (strings.get(tag).getOptions().get(i).isCheck()) {
                            num++;
                            // Builds a list of chosen flags ending in a trailing comma, for
                            // example "A,C,". The trailing comma is dropped when it is shown.
                            buffer.append(strings.get(tag).getOptions().get(i).getIdFlag() + ",");
                        }
                    }
                    // Confirming with nothing chosen only shows a toast, and the question stays
                    // open.
                    if (num <= 0) {
                        showTextToast("请选择答案");
                        return;
                    }
                    // Set only once an answer is given, so an empty confirm leaves the timeout armed.
                    isActive = true;
                    // Locks the question so later taps and confirms are ignored.
                    strings.get(tag).setCheck(true);
                    // All-or-nothing grading: each option must be chosen exactly when it is right.
                    // With right set A,C, choosing A,C passes, while choosing A alone fails
                    // because C is right but unchosen.
                    boolean allRight = true;
                    for (int i = 0; i < strings.get(tag).getOptions().size(); i++) {
                        TZDaTiBean.QuesionsBean.QuestionOptionsBean option = strings.get(tag).getOptions().get(i);
                        // Every option is marked as submitted, whether chosen or not.
                        option.setSubmit(true);
                        if (option.isCheck() != "1".equals(option.getIsRight())) {
                            allRight = false;
                        }
                    }
                    if (allRight) { // 如果回答正确
                        pullNewQuestion();
                    } else { // 如果回答错误
                        if (strings.get(tag).getRightAnswerFlags() != null && strings.get(tag).getRightAnswerFlags().size() > 0) {
                            tv_testtitle.setText(strings.get(tag).getRightAnswerFlags().get(0));
                        }
                        // Drops the trailing comma, so "A,C," shows as "A,C". The buffer is not
                        // empty here because num is at least one.
                        tv_mydaan.setText(buffer.substring(0, buffer.length() - 1));
                        isActive = false;
                        countDown.stopCountDown();
                        timer.cancel();
                        challengeExamend();
                        rl_tetitle.setVisibility(View.VISIBLE);
                        mHandler.sendEmptyMessageDelayed(1, 2000);
                    }
                    datiListView_adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    //将文本转换成bitmap
    private Bitmap setTextToImg(String text, float size) {
        // Draws the text into a bitmap. size is in dp and converted to pixels, and the text colour
        // is b333.
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(getResources().getColor(R.color.b333));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(Util.dip2px(this,size));

        // Wraps the text at img_content's current width with 1.3 line spacing, so the view must
        // already be measured.
        StaticLayout layout = new StaticLayout(text, textPaint, img_content.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.3f, 0.0f, true);

        // The bitmap is 20 px larger in each direction and the canvas is shifted by 10, which
        // leaves a 10 px margin on every side; a 300 by 120 layout gives a 320 by 140 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth() + 20, layout.getHeight() + 20, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(10,10);
        // Clears the bitmap to transparent so only the glyphs are opaque.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        layout.draw(canvas);
        Log.d("textAsBitmap", String.format("1:%d %d", layout.getWidth(),layout.getHeight()));
        return bitmap;
    }

    public void setColor(){
        // Greys out whichever size button has reached its limit: minus at 14 or below, plus at 22
        // or above. Between those limits both buttons use the main colour.
        if(size<=14){
            tv_size1.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_line_hui_20));
            tv_size1.setTextColor(getResources().getColor(R.color.b99999));
            tv_size2.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_line_maincolor_20));
            tv_size2.setTextColor(getResources().getColor(R.color.mainco));
        }else if(size>14&&size<22){
            tv_size1.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_line_maincolor_20));
            tv_size1.setTextColor(getResources().getColor(R.color.mainco));
            tv_size2.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_line_maincolor_20));
            tv_size2.setTextColor(getResources().getColor(R.color.mainco));

        }else{
            tv_size2.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_line_hui_20));
            tv_size2.setTextColor(getResources().getColor(R.color.b99999));
            tv_size1.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_line_maincolor_20));
            tv_size1.setTextColor(getResources().getColor(R.color.mainco));
        }
    }
    //获取当前软件的版本号
    private String getCurrentVersion() {
        try {
            // Falls back to "1.0" if the package info cannot be read.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;//版本名
        } catch (Exception e) {
            e.printStackTrace();
            return "1.0";
        }
    }

    /**
     * 开启答题
     */
    public void challengeExam() {
        // Starts a round; the response carries the round id and the first batch of questions.
        Map<String, String> map = new HashMap();
        OkHttp.get(Config.challengeExam)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        // Hides both overlays left over from an earlier round.
                        ll_bg.setVisibility(View.GONE);
                        rl_tetitle.setVisibility(View.GONE);
                        TZDaTiBean T_datas = (new Gson()).fromJson(data, TZDaTiBean.class);
                        chaId=T_datas.getId();
                        // Replaces the whole buffer; because tag was reset in initDatas, index 0
                        // is shown.
                        strings.clear();
                        strings.addAll(T_datas.getQuesions());
                        if(strings.size()>0) {
                            getNextData(strings.get(tag));
                        }else{
                            // An empty batch leaves nothing to play, so the activity closes.
                            showTextToast("系统繁忙，请稍后再试");
                            TZDaTiActivity.this.finish();

                        }
                    }
                    @Override
                    public void error(String message) {
                        // On failure only a toast is shown, and no question appears.
                        showTextToast(message);

                    }

                });
    }

    /**
     * 拉取新题目
     */
    public void pullNewQuestion() {
        // Advances the streak and the index together; the buffered question, if any, is shown
        // before the request below goes out.
        tag = tag + 1;
        Map<String, String> map = new HashMap<>();
        map.put("An_Ver", Ver);
        map.put("An_Tag", tag + "");
        // Shows the cached question at tag right away; otherwise the one fetched below is shown
        // when it arrives. The request keeps the buffer topped up one question at a time.
        if (strings.size() > tag) { // 已经拥有下一条数据

             getNextData(strings.get(tag));
        }
            // A new question is requested on every call, whether or not the buffer already held
            // one.
            Map<String, String> map2 = new HashMap();
            OkHttp.get(Config.pullNewQuestion+"/"+chaId)
                    .add(map2)
                    .add(cApplication.getAuthorization())
                    .buildParm(new HttpCallBack<String>() {
                        @Override
                        public void success(String data) {
                            // The response is a single question, and its options get the question
                            // type copied onto them.
                            TZDaTiBean.QuesionsBean T_datas = (new Gson()).fromJson(data, TZDaTiBean.QuesionsBean.class);
                            if(T_datas!=null){
                                for(int i=0;i<T_datas.getOptions().size();i++){
                                    T_datas.getOptions().get(i).setQuestionType(T_datas.getQueType());
                                }
                                strings.add(T_datas);
                                // Shown only if it is exactly the question the player is waiting
                                // for. If a buffered question was already shown, this one waits in
                                // the buffer.
                                if (strings.size() - 1 == tag) {
                                    getNextData(strings.get(tag));
                                }
                            } else if (strings.size() <= tag) {
                                showTextToast("恭喜您已通关！");
                                finishRound();
                            }

                        }

                        @Override
                        public void error(String message) {
                            showTextToast(message);
                            // A failed pull ends the round only when there is no question to show;
                            // otherwise play continues on the buffered ones.
                            if (strings.size() <= tag) {
                                finishRound();
                            }
                        }

                    });
    }

    /**
     * 结束本局
     */
    private void finishRound() {
        // Two pulls in flight can both come back empty; the round ends once.
        if (ll_bg.getVisibility() == View.VISIBLE) {
            // The overlay being visible marks the round as already ended.
            return;
        }
        // Stops both clocks, reports the score, then shows the result overlay.
        countDown.stopCountDown();
        timer.cancel();
        challengeExamend();
        ll_bg.setVisibility(View.VISIBLE);
    }

    /**
     * 答题结束
     */
    public void challengeExamend() {
        // Reports the score as tag, the count answered correctly; a wrong answer on the fourth
        // question, where tag is 3, reports 3.
        Map<String, String> map = new HashMap<>();
        map.put("chaId", chaId);
        map.put("rightQuestionNum", tag+"");

        OkHttp.post(Config.challengeExamend)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        // Setting isActive stops any later timer finish from acting on this
                        // question; the response body is shown as the points earned.
                        isActive = true;
                        tv_nums.setText("本次答对" + tag + "题");
                        tv_jifen.setText("积分 +" + data);
                    }

                    @Override
                    public void error(String message) {
                        showTextToast(message);
                    }

                });
    }

    /**
     * 将数据更新到页面效果
     */
    public void getNextData(TZDaTiBean.QuesionsBean data) {
        // Copies the question type onto each option before the list shows them.
        for(int i=0;i<data.getOptions().size();i++){
            data.getOptions().get(i).setQuestionType(data.getQueType());
        }
        optionsBean.clear();
        optionsBean.addAll(data.getOptions());
        datiListView_adapter.notifyDataSetChanged();
        secondsLimit=data.getSecondsLimit();
        // Both clocks restart with the question's own limit. timer gets one second more than the
        // view, so a 30 s limit gives it 31,000 ms.
        countDown.setCountdownTime(secondsLimit);
        countDown.startCountDown(); // 开始倒计时
        timer.setMillisInFuture((secondsLimit + 1) * 1000);
        timer.start();
        TextView textView = new TextView(this);
        textView.setText(data.getQueTitle());
        // The streak label appears only after at least one correct answer.
        if (tag > 0) {
            tv_lianxu1.setText("连续答对"); // 题目显示连续次数
            tv_lianxu2.setText("X");
            tv_numlx.setText(tag + "");
        } else {
            tv_lianxu1.setText("");
            tv_lianxu2.setText("");
            tv_numlx.setText("");
        }
        // Slides the streak label in from 200 px to the right over 300 ms, then plays the shake
        // animation once the slide ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ll_numlx, "translationX", 200, 0).setDuration(300);
        animator.start();

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Animation anim = AnimationUtils.loadAnimation(TZDaTiActivity.this, R.anim.shake);
                ll_numlx.startAnimation(anim);
            }
        });
        // The question number is tag+1, so tag 2 gives "3、". The leading spaces indent the first
        // line of the drawn text.
        String che_o=tag+1+"、";
        content="               "+che_o+data.getQueTitle();
        Bitmap bitmap1=setTextToImg(content,size+2);
        img_content.setVisibility(View.VISIBLE);
        img_content.setImageBitmap(bitmap1);

        // tv_jiexi is updated only when the question carries an analysis.
        if(data.getQueAnalyse()!=null) {
            tv_jiexi.setText("       "+data.getQueAnalyse());
        }
        tv_mydaan.setText("未选择");
        // The confirm button is hidden by default and shown only for multiple choice, which is
        // graded through it.
        tv_check.setVisibility(View.GONE);
        if (data.getQueType() != null) {
            if (data.getQueType().equals("1")) {
                tv_type.setText("单选题");

            } else if (data.getQueType().equals("3")) {
                tv_type.setText("判断题");
            } else if (data.getQueType().equals("2")) {
                tv_type.setText("多选题");
                tv_check.setVisibility(View.VISIBLE);
            }
        }
        // Re-arms the timeout for the new question.
        isActive = false;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set before the clocks stop, so a finish still pending does nothing once the screen is
        // gone.
        isActive = true;
        countDown.stopCountDown();
        timer.cancel();
    }
}
