/*
 * Shows a user profile tab: it inflates its layout once, binds its views with ButterKnife, wires
 * clicks and loads its data from five authorised GET requests. Each request's callback fills its
 * own views. facecheck and getFaceUrl instead store code, faceUrl and faceUpdateTime, which the
 * ll_renzheng click and the permission result later read to open a Flutter page. The data is
 * loaded again whenever the fragment is shown after being hidden, and after any result for request
 * code 12. Most rows simply start another activity, and ll_lianxi opens the phone dialer.
 */
package com.galbetor.anxuewang.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.galbetor.anxuewang.BaseFragment;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.AboutActivity;
import com.galbetor.anxuewang.activity.FdbackActivity;
import com.galbetor.anxuewang.activity.FlutterBstActivity;
import com.galbetor.anxuewang.activity.InforMationActivity;
import com.galbetor.anxuewang.activity.JifenActivity;
import com.galbetor.anxuewang.activity.LoginHomeActivity;
import com.galbetor.anxuewang.activity.MessageActivity;
import com.galbetor.anxuewang.activity.MyKeCActivity;
import com.galbetor.anxuewang.activity.QiYeActivity;
import com.galbetor.anxuewang.activity.SettingActivity;
import com.galbetor.anxuewang.activity.WenTiActivity;
import com.galbetor.anxuewang.activity.XingQuActivity;
import com.galbetor.anxuewang.bean.UserBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.makeramen.roundedimageview.RoundedImageView;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Tab5Fragment extends BaseFragment {
    @BindView(R.id.ll_xingqu)
    LinearLayout ll_xingqu;
    @BindView(R.id.ll_qiye)
    LinearLayout ll_qiye;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;
    @BindView(R.id.ll_about)
    LinearLayout ll_about;
    @BindView(R.id.ll_wenti)
    LinearLayout ll_wenti;
    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;
    @BindView(R.id.img_new)
    ImageView img_new;
    @BindView(R.id.ll_fback)
    LinearLayout ll_fback;

    @BindView(R.id.img_head)
    RoundedImageView img_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.tv_point)
    TextView tv_point;
    @BindView(R.id.tv_classNum)
    TextView tv_classNum;
    @BindView(R.id.tv_todayPoint)
    TextView tv_todayPoint;

    @BindView(R.id.ll_jifen)
    LinearLayout ll_jifen;
    @BindView(R.id.ll_jifen1)
    LinearLayout ll_jifen1;
    @BindView(R.id.ll_kecheng)
    LinearLayout ll_kecheng;
    @BindView(R.id.tv_bumen)
    TextView tv_bumen;
    @BindView(R.id.ll_lianxi)
    LinearLayout ll_lianxi;
    @BindView(R.id.ll_renzheng)
    LinearLayout ll_renzheng;
    @BindView(R.id.tv_yirenzheng)
    TextView tv_yirenzheng;
    @BindView(R.id.tv_gangwei)
    TextView tv_gangwei;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;

    /**
     * The inflated root, kept across onCreateView calls so the same view tree and its bindings are
     * reused.
     */
    View view;
    /**
     * This is set only in onCreateView. Methods that use it before the first view creation would
     * find it null, and only readNumNotices checks for that.
     */
    CApplication cApplication;
    /**
     * This holds the raw facecheck response. The value "1" selects optionType 0 for the face page,
     * and any other non-null value selects 1. The default "0" therefore gives optionType 1 until
     * facecheck has answered.
     */
    String code = "0";
    /**
     * These are filled by getFaceUrl and stay empty until it succeeds. The face page then receives
     * an empty faceUrl, and faceUpdateTime is sent only when code is "1".
     */
    String faceUrl = "";
    String faceUpdateTime = "";

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // A retained view is first detached from its old parent, because adding a view that still
        // has a parent throws. Returning early also skips binding and loading, so those run only
        // once per view tree.
        if (view != null) {
            ViewGroup group = (ViewGroup) view.getParent();
            if (group != null) {
                group.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_tab5, container, false);
        // The application object supplies the authorization header for every request and the login
        // state used by the ll_edit click.
        cApplication = (CApplication) getActivity().getApplication();
        // Binding must come before initEvent, which calls setOnClickListener on the bound fields
        // and would hit null references otherwise.
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        initDatas();
        return view;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {
        // All clickable rows share one listener, which tells them apart by view id in onFastClick.
        // tv_* views get no listener.
        ll_xingqu.setOnClickListener(listener);
        ll_qiye.setOnClickListener(listener);
        ll_edit.setOnClickListener(listener);
        ll_about.setOnClickListener(listener);
        ll_wenti.setOnClickListener(listener);
        ll_setting.setOnClickListener(listener);
        img_new.setOnClickListener(listener);
        ll_fback.setOnClickListener(listener);
        ll_jifen1.setOnClickListener(listener);
        ll_jifen.setOnClickListener(listener);
        ll_kecheng.setOnClickListener(listener);
        ll_lianxi.setOnClickListener(listener);
        ll_renzheng.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        // The five requests have no dependency on one another, and each callback writes only its
        // own views or fields, so their completion order does not matter.
        getData();
        readNumNotices();
        getStudy();
        facecheck();
        getFaceUrl();
    }

    /**
     * This sends an empty parameter map with the authorization. The response text decides both the
     * visibility of the two face-status views and the value of code.
     */
    public void facecheck() {
        HashMap<String, String> map = new HashMap<String, String>();
        OkHttp.get(Config.facecheck).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String t) {
                // The response is stored even when it is null, and a null code makes later
                // ll_renzheng clicks do nothing.
                code = t;
                // Only the exact text "1" shows the two views. Anything else, including null,
                // hides them with GONE, so they take no space in the layout.
                if (t != null && t.equals("1")) {
                    tv_yirenzheng.setVisibility(View.VISIBLE);
                    tv_tishi.setVisibility(View.VISIBLE);
                }else{
                    tv_yirenzheng.setVisibility(View.GONE);
                    tv_tishi.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(String message) {
                showTextToast(message);
            }
        });
    }

    /**
     * This public entry point refreshes only the unread count, without reloading the rest of the
     * tab.
     */
    public void getNotices() {
        readNumNotices();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This reacts only to the show transition. Hiding the fragment triggers no requests, while
        // showing it again refetches all five.
        if (!hidden) {
            initDatas();
        }
    }

    /**
     * Fetches the user detail JSON and maps it with Gson onto UserBean, then fills the header
     * views. Fields that are null leave the previous text in place.
     */
    public void getData() {
        HashMap<String, String> map = new HashMap<String, String>();
        OkHttp.get(Config.userDetail).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String t) {
                // The response can arrive after the fragment has been detached. Returning here
                // avoids passing a null activity to Glide and calling getResources on a detached
                // fragment.
                if (getActivity() == null) {
                    return;
                }
                UserBean userBean = new Gson().fromJson(t, UserBean.class);
                if (userBean != null) {
                    // An empty or null avatar skips loading, so img_head keeps whatever image it
                    // already showed.
                    if (userBean.getAvatar() != null && userBean.getAvatar().length() > 0) {
                        Glide.with(getActivity()).load(userBean.getAvatar()).into(img_head);
                    }
                    if (userBean.getName() != null)
                        tv_name.setText(userBean.getName());
                    if (userBean.getPhone() != null)
                        tv_phone.setText(userBean.getPhone());

                    // The company id is saved on the application object whenever it is present,
                    // even when the company name is empty.
                    if (userBean.getCompanyId() != null) {
                        cApplication.setCId(userBean.getCompanyId());
                    }
                    // A non-empty company name is shown in white. A missing or empty one is
                    // replaced by a fixed notice in red, and the work-post row below follows the
                    // same rule.
                    if (userBean.getCompanyName() != null && userBean.getCompanyName().length() > 0) {
                        tv_bumen.setTextColor(getResources().getColor(R.color.white));
                        tv_bumen.setText(userBean.getCompanyName());
                    } else {
                        tv_bumen.setText("尚未加入公司");
                        tv_bumen.setTextColor(getResources().getColor(R.color.red));
                    }


                    if (userBean.getWorkPostName() != null && userBean.getWorkPostName().length() > 0) {
                        tv_gangwei.setTextColor(getResources().getColor(R.color.white));
                        tv_gangwei.setText(userBean.getWorkPostName());
                    } else {
                        tv_gangwei.setText("尚未分配岗位");
                        tv_gangwei.setTextColor(getResources().getColor(R.color.red));
                    }

                }
            }

            @Override
            public void error(String message) {
                showTextToast(message);
            }
        });
    }


    /**
     * The map is built before the check but is unused if the method returns. The check covers
     * calls through getNotices before onCreateView has set cApplication.
     */
    public void readNumNotices() {
        HashMap<String, String> map = new HashMap<String, String>();
        if (cApplication == null) {
            return;
        }
        OkHttp.get(Config.readNumNotices).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String t) {
                // The response is shown as the count text itself, so for example "3" becomes
                // visible as "3". The text "0" or null hides the badge.
                if (t != null && !t.equals("0")) {
                    tv_num.setVisibility(View.VISIBLE);
                    tv_num.setText(t);
                } else {
                    tv_num.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(String message) {
                showTextToast(message);
            }
        });
    }

    /**
     * The response must be a JSON object with point, classNum and todayPoint.
     */
    public void getStudy() {
        HashMap<String, String> map = new HashMap<String, String>();
        OkHttp.get(Config.study).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String t) {
                JSONObject jsonObject = null;
                try {
                    // getString throws when a key is missing. The fields are read in order, so a
                    // missing "classNum" leaves point updated but classNum and todayPoint
                    // unchanged, and the exception is only printed.
                    jsonObject = new JSONObject(t);
                    String point = jsonObject.getString("point");
                    if (point != null) {
                        tv_point.setText(point);
                    }
                    String classNum = jsonObject.getString("classNum");
                    if (classNum != null) {
                        tv_classNum.setText(classNum);
                    }
                    String todayPoint = jsonObject.getString("todayPoint");
                    if (todayPoint != null) {
                        tv_todayPoint.setText(todayPoint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String message) {
                showTextToast(message);
            }
        });
    }

    /**
     * This stores the face data for the ll_renzheng flow and updates no views.
     */
    public void getFaceUrl() {
        HashMap<String, String> map = new HashMap<>();
        OkHttp.get(Config.model).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String t) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(t);
                    // If "updateTime" is missing, faceUrl has already been replaced while
                    // faceUpdateTime keeps its previous value.
                    faceUrl = jsonObject.getString("faceUrl");
                    faceUpdateTime = jsonObject.getString("updateTime");
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void error(String message) {
                showTextToast(message);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 12 is used both by the ll_edit and ll_fback launches. Any result for it
        // reloads all data, whatever the resultCode.
        if (requestCode == 12) {
            initDatas();
        }
    }

    /**
     * One anonymous listener for every row. The switch runs on view id, and an id with no case is
     * ignored.
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_xingqu:
                    // XingQuActivity receives the extra "type" = "2".
                    startActivity(new Intent(getActivity(), XingQuActivity.class).putExtra("type", "2"));
                    break;
                case R.id.ll_qiye:
                    startActivity(new Intent(getActivity(), QiYeActivity.class));
                    break;
                case R.id.ll_edit:
                    // Logged-in users open the edit screen for a result, so the tab reloads on
                    // return. Others are sent to the login screen, which triggers no reload
                    // through request code 12.
                    if (cApplication.isLogin()) {
                        startActivityForResult(new Intent(getActivity(), InforMationActivity.class), 12);
                    } else {
                        startActivity(new Intent(getActivity(), LoginHomeActivity.class));
                    }
                    break;
                case R.id.ll_about:
                    startActivity(new Intent(getActivity(), AboutActivity.class));
                    break;
                case R.id.ll_wenti:
                    startActivity(new Intent(getActivity(), WenTiActivity.class));
                    break;
                case R.id.ll_fback:
                    startActivityForResult(new Intent(getActivity(), FdbackActivity.class), 12);
                    break;

                case R.id.ll_setting:
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                    break;
                case R.id.img_new:
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                    break;
                // Both ids fall through to the same activity.
                case R.id.ll_jifen1:
                case R.id.ll_jifen:
                    startActivity(new Intent(getActivity(), JifenActivity.class));
                    break;
                case R.id.ll_kecheng:
                    startActivity(new Intent(getActivity(), MyKeCActivity.class));
                    break;
                case R.id.ll_lianxi:
                    callPhone();
                    break;
                case R.id.ll_renzheng:
                    // The face flow runs only above LOLLIPOP. On API 21 and lower this click does
                    // nothing.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        // Only CAMERA is checked, but when it is missing both CAMERA and
                        // RECORD_AUDIO are requested under code 111. onRequestPermissionsResult
                        // matches on that code.
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]
                                    {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 111);
                        } else {
                            // optionType：0-有人脸 1-没有人脸
                            if (code != null) {
                                // This block builds the same parameters as the one in
                                // onRequestPermissionsResult. A change to one needs the same
                                // change in the other.
                                Map<String, Object> params = new HashMap<>();
                                params.put("url", Config.url);
                                params.put("token", cApplication.getAuthorization());
                                if (code.equals("1")) {
                                    params.put("optionType", 0);
                                    params.put("faceUpdateTime", faceUpdateTime);
                                } else {
                                    params.put("optionType", 1);
                                }
                                // Android's org.json returns a JSON null from getString as the
                                // text "null". That text is turned into an empty string, and the
                                // field itself keeps the change for later clicks.
                                if (faceUrl != null && faceUrl.equals("null")) {
                                    faceUrl = "";
                                }
                                params.put("faceUrl", faceUrl);
                                // The intent opens the Flutter route "face_recognition_page" on a
                                // cached engine with an opaque background, passing params as the
                                // route's arguments. Because destroyEngineWithActivity is false,
                                // the engine stays alive after that activity closes.
                                Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBstActivity.class)
                                        .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                                        .destroyEngineWithActivity(false)
                                        .url("face_recognition_page")
                                        .urlParams(params)
                                        .build(getActivity());
                                startActivity(intent);
                            }
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 111) {
            // The decision is based on the current CAMERA state, not grantResults. While CAMERA is
            // still denied, the request is asked again at once, unless the user chose not to be
            // asked again.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                // Without a rationale to show, the request is simply dropped and the face page is
                // not opened.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA))
                    ActivityCompat.requestPermissions(getActivity(), new String[]
                            {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 111);
            } else {
                // Once CAMERA is granted, this does the same as a click with the permission
                // already present. code, faceUrl and faceUpdateTime are read as they are at this
                // moment.
                if (code != null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("url", Config.url);
                    params.put("token", cApplication.getAuthorization());
                    if (code.equals("1")) {
                        params.put("optionType", 0);
                        params.put("faceUpdateTime", faceUpdateTime);
                    } else {
                        params.put("optionType", 1);
                    }
                    if (faceUrl != null && faceUrl.equals("null")) {
                        faceUrl = "";
                    }
                    params.put("faceUrl", faceUrl);
                    Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBstActivity.class)
                            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                            .destroyEngineWithActivity(false)
                            .url("face_recognition_page")
                            .urlParams(params)
                            .build(getActivity());
                    startActivity(intent);
                }
            }
        }
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in and leaves the user to place the
     * call, so no phone-call permission is needed.
     */
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        String phone = "4000000000";
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
}
