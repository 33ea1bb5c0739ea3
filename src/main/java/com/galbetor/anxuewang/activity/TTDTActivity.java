/*
 * Runs the daily-quiz hub screen: it binds its views, wires a debounced click listener, and
 * reloads the user's points on each resume. Tapping ll_daydati chains two requests, v2isAnswer and
 * then v2postBanks, under one loading dialog to decide which quiz screen opens. The other entries
 * open their screens directly. ll_daydati and ll_tzdati are made unclickable on tap and re-enabled
 * by callbacks, a delay or onResume, which blocks repeated launches.
 */
package com.galbetor.anxuewang.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.dialog.DialogUitl;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TTDTActivity extends BaseActivity {

    LinearLayout ll_back;
    TextView tv_title;
    LinearLayout ll_daydati;
    LinearLayout ll_tzdati;
    LinearLayout ll_xldati;
    TextView tv_jifen;
    LinearLayout ll_jifen;
    TextView tv_datirecord;

    /**
     * Loading dialog built in initView. getisAnswer shows it, and whichever callback ends the
     * request chain dismisses it.
     */
    Dialog dialog;

    CApplication cApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();

        // Binding must come before initView and initEvent, because both dereference the bound
        // fields.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();

    }

    @Override
    public void initView() {
        tv_title.setText("\u6bcf\u65e5\u4e00\u5b66");

        // setAlpha takes 0 to 255, so 100 draws the background at about 39% opacity.
        ll_jifen.getBackground().setAlpha(100);
        dialog = DialogUitl.loadingDialog(this);


    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        ll_daydati.setOnClickListener(listener);
        ll_tzdati.setOnClickListener(listener);
        ll_xldati.setOnClickListener(listener);
        tv_datirecord.setOnClickListener(listener);
    }


    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.ll_daydati:

                    // Stays unclickable until a v2isAnswer or v2postBanks callback turns it back
                    // on.
                    ll_daydati.setClickable(false);
                    getisAnswer();
                    break;
                case R.id.ll_tzdati:
                    // Re-enabled by the 5000 ms timer below or by onResume on return, whichever
                    // comes first.
                    ll_tzdati.setClickable(false);
                    startActivity(new Intent(TTDTActivity.this, TZDaTiActivity.class));

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            ll_tzdati.setClickable(true);

                        }
                    }, 5000);
                    break;
                case R.id.ll_xldati:
                    startActivity(new Intent(TTDTActivity.this, TikuSelectActivity.class).putExtra("type", "2"));

                    break;
                case R.id.tv_datirecord:
                    startActivity(new Intent(TTDTActivity.this, DatiRecordActivity.class));

                    break;


                default:
                    break;
            }
        }
    };

    /**
     * Called only after v2isAnswer answers "false". A result that is not "null" and is longer than
     * two characters has its brackets stripped, e.g. "[3,8]" becomes "3,8", and goes to
     * DayDaTiActivity as "ids". A null result or "[]" opens TikuSelectActivity with type "1"
     * instead. The dialog opened in getisAnswer is closed here on every outcome.
     */
    public void getData() {
        HashMap<String, String> tarmMap = new HashMap<>();
        OkHttp.get(Config.v2postBanks)
                .add(tarmMap)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {

                        ll_daydati.setClickable(true);

                        if (result != null && !result.equals("null") && result.length() > 2) {
                            result = result.replace("[", "");
                            result = result.replace("]", "");
                            startActivity(new Intent(TTDTActivity.this, DayDaTiActivity.class).putExtra("ids", result));
                        } else {
                            startActivity(new Intent(TTDTActivity.this, TikuSelectActivity.class).putExtra("type", "1"));
                        }

                        dialog.dismiss();

                    }

                    @Override
                    public void error(String e) {
                        showTextToast(e);
                        ll_daydati.setClickable(true);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Reads points and taskPoints from a JSON object and shows them as "points/taskPoints", so 30
     * and 50 give "30/50". A parse failure is only logged and leaves the previous text in place.
     */
    public void getData1() {
        HashMap<String, String> tarmMap = new HashMap<>();
        OkHttp.get(Config.challengeList)
                .add(tarmMap)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String taskPoints = jsonObject.getString("taskPoints");
                            String points = jsonObject.getString("points");
                            tv_jifen.setText(points + "/" + taskPoints);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void error(String e) {
                        showTextToast(e);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers coming back before the 5000 ms timer has fired.
        ll_tzdati.setClickable(true);
        // Refetched on every resume so the points reflect quizzes finished in other screens.
        getData1();

    }

    /**
     * Only the exact body "false" moves on to getData. Any other body shows a toast saying today's
     * questions were already answered and closes the dialog. The dialog stays open while control
     * passes to getData.
     */
    public void getisAnswer() {
        dialog.show();
        HashMap<String, String> tarmMap = new HashMap<>();
        OkHttp.get(Config.v2isAnswer)
                .add(tarmMap)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {

                        ll_daydati.setClickable(true);

                        if (result.equals("false")) {
                            getData();
                        } else {
                            showTextToast("今日已答过题，请明天再来");
                            dialog.dismiss();
                        }

                    }

                    @Override
                    public void error(String e) {
                        showTextToast(e);
                        dialog.dismiss();
                        ll_daydati.setClickable(true);
                    }
                });
    }


    @Override
    public void initDatas() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ttdati;
    }
}
