/*
 * Shows one monthly exam's details and the user's past attempt records, and decides how a tap on
 * the exam button leads into the answering screen. Views are bound in onCreate and listeners are
 * wired once, while the exam data is fetched again on every onResume. The response fills the
 * labels, the record list and the fields title, examId, time, openCheckCode and openCheckFace.
 * Those fields then drive the start path: an optional check-code dialog validated by examcheck,
 * then an optional face check that opens a Flutter page and reports back through onActivityResult,
 * then DaTiQyActivity. The camera permission result replays the same start logic as the click
 * handler.
 */
package com.galbetor.anxuewang.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.TestRecordNewListView_Adapter;
import com.galbetor.anxuewang.bean.MonthTestBean;
import com.galbetor.anxuewang.dialog.DialogUitl;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.Mylistview;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonthTestActivity extends BaseActivity {
    /**
     * Holds the latest face-check dialog so that onActivityResult can dismiss it once the face
     * page reports success.
     */
    Dialog dialog;

    @Override
    public void initDatas() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which reads tv_history, img_kc and my_listview.
        // initDatas is empty, so the exam data first arrives from getCompanyClass in onResume,
        // which runs after this method.
        ButterKnife.bind(this);
        // cApplication supplies the authorization token for every request and Flutter page, so it
        // is set before onResume triggers the first request.
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        initView();
        initEvent();
        initDatas();
    }


    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @BindView(R.id.tv_study)
    TextView tv_study;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_number)
    TextView tv_number;

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.tv_cengji)
    TextView tv_cengji;

    @BindView(R.id.tv_bumen)
    TextView tv_bumen;

    @BindView(R.id.tv_stime)
    TextView tv_stime;

    @BindView(R.id.tv_etime)
    TextView tv_etime;

    @BindView(R.id.tv_pdf)
    TextView tv_pdf;

    @BindView(R.id.tv_1)
    TextView tv_1;

    @BindView(R.id.tv_2)
    TextView tv_2;

    @BindView(R.id.tv_3)
    TextView tv_3;

    @BindView(R.id.tv_4)
    TextView tv_4;

    @BindView(R.id.tv_history)
    TextView tv_history;

    @BindView(R.id.my_listview)
    Mylistview my_listview;

    @BindView(R.id.ll_history)
    LinearLayout ll_history;

    @BindView(R.id.img_kc)
    ImageView img_kc;

    TestRecordNewListView_Adapter adapter;
    /**
     * examId starts as the intent extra and is overwritten with the server's id after each load.
     * title and time are also filled from the response and passed on to the answer screen.
     */
    String title, examId, type;
    int time;
    String stime, etime;
    String fileId, fileStatu;
    CApplication cApplication;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_monthtest;
    }

    List<MonthTestBean.RecordsBean> beans = new ArrayList<>();
    /**
     * Both stay 0 until a response sets them. A value above 0 turns on the check-code dialog or
     * the face check in the start path.
     */
    int openCheckCode = 0, openCheckFace = 0;

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            examId = intent.getStringExtra("examId");
            type = intent.getStringExtra("type");
            // Opening with a specific examId hides the history shortcut and the recommendation
            // badge. getCompanyClass may show the badge again when type is "home".
            if (examId != null) {
                tv_history.setVisibility(View.GONE);
                img_kc.setVisibility(View.GONE);
            }
        }
        // Alpha runs from 0 to 255, so 100 leaves the history button's background at about 39%
        // opacity.
        tv_history.getBackground().setAlpha(100);
        adapter = new TestRecordNewListView_Adapter(MonthTestActivity.this, beans);
        my_listview.setAdapter(adapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes beans, the same list the adapter displays, so the detail screen
                // receives the tapped record's id.
                String str = beans.get(position).getId();
                startActivity(new Intent(MonthTestActivity.this, DatiRecordDetailNewActivity.class)
                        .putExtra("id", str)
                );
            }
        });
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_study.setOnClickListener(listener);
        tv_pdf.setOnClickListener(listener);
        tv_history.setOnClickListener(listener);
        // setOnClickListener makes a view clickable, so this call must come after it; the study
        // button then ignores taps even though a listener is attached.
        tv_study.setClickable(false);


    }

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View view) {
            // One listener serves all four views and dispatches on the view id.
            switch (view.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_history: {
                    // The Flutter history page receives the API base URL and the token as route
                    // parameters, with onlyMonth set to true. The engine is not destroyed when
                    // that page's activity closes.
                    Map<String, Object> parm = new HashMap<>();
                    parm.put("url", Config.url);
                    parm.put("token", cApplication.getAuthorization());
                    parm.put("onlyMonth", true);
                    Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBstActivity.class)
                            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                            .destroyEngineWithActivity(false)
                            .url("historytestPage")
                            .urlParams(parm)
                            .build(MonthTestActivity.this);
                    startActivity(intent);
                }
                break;
                case R.id.tv_pdf:
                    // The start logic runs only on API levels above 21. There, a missing camera
                    // grant requests camera and audio with code 111 and the tap goes no further;
                    // onRequestPermissionsResult then resumes the flow.
                    if (Build.VERSION.SDK_INT > 21) {
                        //判断相机权限是否授予
                        if (ActivityCompat.checkSelfPermission(MonthTestActivity.this, Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(MonthTestActivity.this,
                                    new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 111);
                        } else {
                            // Only the start-exam label, which getCompanyClass sets for start
                            // status "1" with attempts left, lets the tap continue. The
                            // "（left/limit）" suffix does not matter because this is a contains
                            // check.
                            if (!tv_pdf.getText().toString().contains("开始考试"))
                                return;
                            //“open_check_code”字段大于0时显示校验码窗口
                            if (openCheckCode > 0) {
                                DialogUitl.showInputDialog(MonthTestActivity.this, "确定", new DialogUitl.SimpleCallback() {
                                    @Override
                                    public void onConfirmClick(Dialog dialog, String content) {
                                        // An empty entry keeps the dialog open and shows a toast.
                                        // A non-empty entry closes the dialog before the code is
                                        // sent.
                                        if (content != null && content.length() > 0) {
                                            dialog.dismiss();
                                            examcheck(content);
                                        } else {
                                            showTextToast("请输入校验码");
                                        }
                                    }
                                });
                            }
                            //“open_check_face”字段大于0时判断人脸识别，通过后才可进入考试
                            else if (openCheckFace > 0) {
                                facecheck();
                            } else {
                                //进入答题页面
                                Intent intent = new Intent(MonthTestActivity.this, DaTiQyActivity.class)
                                        .putExtra("title", title)
                                        .putExtra("openCheckFace", openCheckFace)
                                        .putExtra("examId", examId)
                                        .putExtra("time", time)
                                        .putExtra("type", type);
                                // Carries the same five extras as the other entry points in this
                                // class, including openCheckFace, so the answer screen receives
                                // that setting as well.
                                startActivity(intent);
                            }
                        }
                    }
                    break;
                case R.id.tv_study:
                    // Forwards the title text currently shown together with the study-file fields.
                    // stime comes from the last response's start time.
                    Intent intent = new Intent(MonthTestActivity.this, FaguiDetail1Activity.class)
                            .putExtra("tv_title", tv_title.getText().toString())
                            .putExtra("fileStatu", fileStatu)
                            .putExtra("stime", stime)
                            .putExtra("etime", etime)
                            .putExtra("fileId", fileId);
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the button state and the record list after returning
        // from the answer screen or the face page.
        getCompanyClass();
    }

    public void getCompanyClass() {

        HashMap<String, String> parm = new HashMap<>();
        // The first load without an examId extra sends no examId. Later loads send the id stored
        // from the previous response, because examId is overwritten there.
        if (examId != null)
            parm.put("examId", examId);
        OkHttp.get(Config.companymonth)
                .add(parm)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String str) {
                        Gson gson = new Gson();
                        // Gson maps the body onto MonthTestBean. A body that cannot be parsed
                        // makes fromJson throw JsonSyntaxException rather than reaching the null
                        // check.
                        MonthTestBean bean = gson.fromJson(str, MonthTestBean.class);
                        if (bean != null) {
                            // The list is replaced only when the response has records, so an empty
                            // or missing list leaves the previous records in place. The history
                            // section's visibility follows beans either way.
                            if (bean.getRecords() != null && bean.getRecords().size() > 0) {
                                beans.clear();
                                beans.addAll(bean.getRecords());
                            }

                            // Source "1" picks one badge image and any other non-null value picks
                            // the other. The badge is made visible only when the screen was opened
                            // with type "home"; otherwise its visibility is left as it was.
                            if (bean.getRecommendSource() != null) {
                                if (bean.getRecommendSource().equals("1")) {
                                    img_kc.setBackgroundResource(R.mipmap.icon_qitj);
                                } else {
                                    img_kc.setBackgroundResource(R.mipmap.icon_xttj);
                                }
                                if (type != null && type.equals("home")) {
                                    img_kc.setVisibility(View.VISIBLE);
                                }
                            }
                            if (beans.size() > 0) {
                                ll_history.setVisibility(View.VISIBLE);
                            } else {
                                ll_history.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                            title = bean.getExamTitle();
                            // From here on examId holds the server's id as a string, which
                            // examcheck and the answer screen use.
                            examId = bean.getId() + "";
                            // These two flags gate the check-code dialog and the face check in the
                            // start path.
                            openCheckCode = bean.getOpenCheckCode();
                            openCheckFace = bean.getOpenCheckFace();
                            String rate = "";

                            if (bean != null && bean.getExamTitle() != null) {
                                tv_title.setText(bean.getExamTitle());
                            }
                            if (bean != null && bean.getTotalScore() != null) {
                                tv_1.setText(bean.getTotalScore() + "分");
                            }
                            if (bean.getPassScore() != null) {
                                tv_2.setText(bean.getPassScore() + "分");
                            }
                            if (bean != null && bean.getTotalQues() != null) {
                                tv_3.setText(bean.getTotalQues() + "题");
                            }
                            if (bean.getExamMinutes() != null) {
                                if (bean.getExamMinutes().equals("-1")) {
                                    tv_4.setText("不限时");
                                } else {
                                    tv_4.setText(bean.getExamMinutes() + "分钟");
                                }

                                // For "45" the label reads "45分钟" and time becomes 45. For "-1"
                                // the label shows the no-limit text and time becomes -1, which is
                                // passed to the answer screen. A non-numeric value makes parseInt
                                // throw.
                                time = Integer.parseInt(bean.getExamMinutes());
                            }
                            if (bean.getStartTime() != null && bean.getEndTime() != null) {
                                // Only the text before the first space of each timestamp is shown,
                                // joined with " - ". The full start time is kept in stime.
                                tv_number.setText(bean.getStartTime().split(" ")[0] +
                                        " - " + bean.getEndTime().split(" ")[0]);
                                stime = bean.getStartTime();
                            }
                            if (bean.getExamTip() != null) {
                                tv_cengji.setText(bean.getExamTip());
                            }
                            if (bean.getRuleInfo() != null) {
                                tv_type.setText(bean.getRuleInfo());
                            }
                            // A limit of "-1" or "0" adds no suffix. With limit "3" and "2" left,
                            // rate is "（2/3）" and the active button reads "开始考试（2/3）".
                            if (bean.getLimitAnswerTime() != null && !bean.getLimitAnswerTime().equals("-1")
                                    && !bean.getLimitAnswerTime().equals("0")) {
                                rate = "（" + bean.getLeafLimitAnswerTime() + "/" + bean.getLimitAnswerTime() + "）";
                            }
                            // Status "0" greys the button, "1" with attempts left makes it the
                            // active start button, and "3" greys it as collected. Every other
                            // status, including "1" with "0" left, shows the attempts-used-up
                            // text. Only the active label passes the check in the click handler.
                            if (bean.getStartStatus() != null) {
                                if (bean.getStartStatus().equals("0")) {
                                    tv_pdf.setText("未开始" + rate);
                                    tv_pdf.setTextColor(MonthTestActivity.this.getResources().getColor(R.color.b99999));
                                    tv_pdf.setBackground(MonthTestActivity.this.getResources().getDrawable(R.drawable.roundhui));
                                } else if (bean.getStartStatus().equals("1") && !bean.getLeafLimitAnswerTime().equals("0")) {
                                    tv_pdf.setText("开始考试" + rate);
                                    tv_pdf.setTextColor(MonthTestActivity.this.getResources().getColor(R.color.white));
                                    tv_pdf.setBackground(MonthTestActivity.this.getResources().getDrawable(R.drawable.round8));
                                } else if (bean.getStartStatus().equals("3")) {
                                    tv_pdf.setText("已收卷" + rate);
                                    tv_pdf.setTextColor(MonthTestActivity.this.getResources().getColor(R.color.b99999));
                                    tv_pdf.setBackground(MonthTestActivity.this.getResources().getDrawable(R.drawable.roundhui));
                                } else {
                                    tv_pdf.setText("考试次数耗尽" + rate);
                                    tv_pdf.setTextColor(MonthTestActivity.this.getResources().getColor(R.color.b99999));
                                    tv_pdf.setBackground(MonthTestActivity.this.getResources().getDrawable(R.drawable.roundhui));
                                }
                            }
                        }
                    }

                    @Override
                    public void error(String msg) {
                        // A failed load leaves the previous screen state untouched and only shows
                        // the message.
                        Toast.makeText(MonthTestActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Unlike the click path there is no API check here, and a denial asks again straight away,
        // unless the user chose not to be asked again.
        if (requestCode == 111) {
            // Only the camera grant decides the branch; the audio result in grantResults is not
            // examined.
            if (ActivityCompat.checkSelfPermission(MonthTestActivity.this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                // When the rationale check returns false, for example after the user chose not to
                // be asked again, nothing happens and the user must tap the button again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(MonthTestActivity.this, Manifest.permission.CAMERA))
                    ActivityCompat.requestPermissions(MonthTestActivity.this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 111);
            } else {
                // From here the flow repeats the click handler's start logic. The one difference
                // is that the check-code dialog is dismissed after examcheck is called rather than
                // before.
                if (!tv_pdf.getText().toString().contains("开始考试"))
                    return;
                //“open_check_code”字段大于0时显示校验码窗口
                if (openCheckCode > 0) {
                    DialogUitl.showInputDialog(MonthTestActivity.this, "确定", new DialogUitl.SimpleCallback() {
                        @Override
                        public void onConfirmClick(Dialog dialog, String content) {
                            if (content != null && content.length() > 0) {
                                examcheck(content);
                                dialog.dismiss();
                            } else {
                                showTextToast("请输入校验码");
                            }
                        }
                    });
                }
                //“open_check_face”字段大于0时判断人脸识别，通过后才可进入考试
                else if (openCheckFace > 0) {
                    facecheck();
                } else {
                    //进入答题页面
                    Intent intent = new Intent(MonthTestActivity.this, DaTiQyActivity.class)
                            .putExtra("title", title)
                            .putExtra("openCheckFace", openCheckFace)
                            .putExtra("examId", examId)
                            .putExtra("time", time)
                            .putExtra("type", type);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * The server's reply selects the dialog: "0" leads to face enrollment and anything else to
     * face comparison. Both open the same Flutter page with request code 12, and the result comes
     * back through onActivityResult.
     */
    public void facecheck() {
        HashMap<String, String> parm = new HashMap<>();
        OkHttp.get(Config.facecheck)
                .add(parm)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String str) {
                        // The dialog field is overwritten with the newest dialog so that a later
                        // success result can dismiss it.
                        if (str != null && str.equals("0")) {
                            //弹框进行人脸录入
                            dialog = DialogUitl.showDialog(MonthTestActivity.this, "立即前往", "根据最新要求，课程学习或考试需要进行人脸识别，请到“我的”-“人脸识别”中进行建模。", "1", new DialogUitl.SimpleCallback() {
                                @Override
                                public void onConfirmClick(Dialog dialog, String content) {
                                    dialog.dismiss();
                                    // Only a content of "确认" opens the enrollment page. Any other
                                    // content just closes the dialog, and the user stays on this
                                    // screen.
                                    if (content.equals("确认")) {
                                        //1代表人脸录入
                                        Map<String, Object> parm = new HashMap<>();
                                        parm.put("url", Config.url);
                                        parm.put("token", cApplication.getAuthorization());
                                        parm.put("optionType", 1);
                                        parm.put("faceUrl", "");
                                        Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBstActivity.class)
                                                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                                                .destroyEngineWithActivity(false)
                                                .url("face_recognition_page")
                                                .urlParams(parm)
                                                .build(MonthTestActivity.this);
                                        startActivityForResult(intent, 12);
                                    }
                                }
                            });
                        } else {
                            //弹出进行人脸对比
                            dialog = DialogUitl.showDialog(MonthTestActivity.this, "同意", "当前课程或者考试需要您进行人脸对比，请点击“同意”进行比对。", "1", new DialogUitl.SimpleCallback() {
                                @Override
                                public void onConfirmClick(Dialog dialog, String content) {
                                    dialog.dismiss();
                                    // Unlike the enrollment dialog, declining the comparison
                                    // closes this activity.
                                    if (content.equals("确认")) {
                                        //2代表人脸比对
                                        Map<String, Object> parm = new HashMap<>();
                                        parm.put("url", Config.url);
                                        parm.put("token", cApplication.getAuthorization());
                                        parm.put("optionType", 2);
                                        // optionType 2 selects comparison in the Flutter page,
                                        // while the enrollment branch above uses optionType 1.
                                        parm.put("faceUpdateTime", "0");
                                        parm.put("faceUrl", "");
                                        Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBstActivity.class)
                                                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                                                .destroyEngineWithActivity(false)
                                                .url("face_recognition_page")
                                                .urlParams(parm)
                                                .build(MonthTestActivity.this);
                                        startActivityForResult(intent, 12);
                                    } else {
                                        finish();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not request code 12. Only a "result" extra of exactly
        // "true" starts the exam; any other outcome leaves the user on this screen.
        if (resultCode == 13 && data != null) {
            String str = data.getStringExtra("result");
            if (str != null && str.equals("true")) {
                // Closes the dialog stored by facecheck, if there is one, before leaving for the
                // answer screen.
                if (dialog != null) {
                    dialog.dismiss();
                }
                //进入答题页面
                Intent intent = new Intent(MonthTestActivity.this, DaTiQyActivity.class)
                        .putExtra("title", title)
                        .putExtra("openCheckFace", openCheckFace)
                        .putExtra("examId", examId)
                        .putExtra("time", time)
                        .putExtra("type", type);
                startActivity(intent);
            }
        }
    }

    /**
     * Posts id and checkCode as a JSON body. Only a reply of "true" counts as accepted, and the
     * face check still follows when openCheckFace is above 0.
     */
    public void examcheck(String code) {
        HashMap<String, String> parm = new HashMap<>();
        parm.put("id", examId);
        parm.put("checkCode", code);
        OkHttp.post(Config.examcheck)
                .add(parm)
                .add(cApplication.getAuthorization())
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String str) {
                        if (str != null && str.equals("true")) {
                            if (openCheckFace > 0) {
                                facecheck();
                            } else {
                                Intent intent = new Intent(MonthTestActivity.this, DaTiQyActivity.class)
                                        .putExtra("title", title)
                                        .putExtra("openCheckFace", openCheckFace)
                                        .putExtra("examId", examId)
                                        .putExtra("time", time)
                                        .putExtra("type", type);
                                startActivity(intent);
                            }
                        } else {
                            // Any other reply, including null, is treated as a wrong code. Request
                            // failures go to error instead, which shows the returned message.
                            showTextToast("校验码错误");
                        }
                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
    }


}
