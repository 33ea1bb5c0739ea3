/*
 * Changes the account's phone number in two steps. tv_send asks the server to text a code to the
 * typed number, and on a "true" reply disables itself and starts a 60-second countdown. tv_clear,
 * labelled here as completing the binding, checks that a phone and a code were entered and posts
 * both with the user's authorization. The timer is created in initView, which onCreate runs before
 * click handlers exist, so it is set by the time the first send happens.
 */
package com.galbetor.anxuewang.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.utils.Util;

import java.util.HashMap;


public class BindPhoneActivity extends BaseActivity {


    @BindView(R.id.ll_back)
     LinearLayout ll_back;
    @BindView(R.id.tv_title)
     TextView tv_title;
    @BindView(R.id.tv_clear)
     TextView tv_clear;

    @BindView(R.id.et_phone)
     EditText et_phone;
    @BindView(R.id.et_code)
     EditText et_code;

    @BindView(R.id.tv_send)
     TextView tv_send;
    /**
     * Supplies the authorization added to the phone update request.
     */
    CApplication cApplication;




    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bindphone;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication= (CApplication) getApplication();
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }
    @Override
    public void initView() {

        tv_title.setText("更换手机号");
        tv_clear.setText("完成绑定");
        tv_clear.setVisibility(View.VISIBLE);

        tv_clear.setTextColor(getResources().getColor(R.color.mainco));
        // Counts down 60000 ms in 1000 ms steps. The label shows whole seconds by integer
        // division, so 45500 ms remaining is displayed as 45.
        timer= new  CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                    tv_send.setText("倒计时" + millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, send becomes clickable again and its label changes to a
                // resend prompt.
                tv_send.setClickable(true);
                tv_send.setText("重新发送");
            }
        };

    }



    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_send.setOnClickListener(listener);
        tv_clear.setOnClickListener(listener);


    }

    /**
     * This screen loads nothing at start; all requests are driven by clicks.
     */
    @Override
    public void initDatas() {


    }

    OnClickFastListener listener=new OnClickFastListener() {
        @Override
        public void onFastClick(View view) {
            switch (view.getId()){

                case  R.id.ll_back:
                    finish();

                    break;
                case  R.id.tv_clear:
                    String phone=et_phone.getText().toString().trim();
                    // A phone made only of spaces counts as empty after trim, so no request is
                    // sent.
                    if (phone.length()<=0){
                        showTextToast("请输入手机号");
                        return;
                    }

                    String code=et_code.getText().toString().trim();
                    if (code.length()<=0){
                        showTextToast("请输入验证码");
                        return;
                    }
                    updateMobile(phone,code);

                    break;
                case  R.id.tv_send:
                    String p=et_phone.getText().toString().trim();
                    if (p.length()<=0){
                        showTextToast("请输入手机号");
                        return;
                    }

                    sendSms(p);

                    break;
            }
        }
    };


    /**
     * Posts the new phone and the SMS code as JSON, with the user's authorization. Any body other
     * than "true" shows a failure toast and keeps the screen open.
     */
    public void updateMobile(String phone,String code){
        HashMap<String,String> map=new HashMap<>();
        map.put("phone",phone);
        map.put("checkCode",code);
        OkHttp.post(Config.updateMobile).add(map).add(cApplication.getAuthorization()).buildByJson(new HttpCallBack<String>() {
            @Override
            public void success(String response) {

                // As with the SMS request, only the exact body "true" is reported as a success.
                if (response.equals("true")) {
                    showTextToast("修改成功");
                    finish();
                } else {
                    showTextToast("修改失败");
                }

            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
            }
        });

    }



    /**
     * Created in initView and started only by a successful code request.
     */
    CountDownTimer timer;


    public void sendSms(String phone) {


        HashMap<String, String> map = new HashMap<>();
        // The current date-time string goes out with each code request as randomStr.
        map.put("randomStr", Util.getDateTimeToString());

        // This request adds Config.key rather than the user's authorization used by updateMobile.
        OkHttp.get(Config.regMsg + "/" + phone).add(map).add(Config.key).buildParm(new HttpCallBack<String>() {

            @Override
            public void success(String response) {
                if (response.equals("true")) {

                    // Send stays disabled until the timer's onFinish enables it again. A body
                    // other than "true" leaves the button enabled and shows no message.
                    tv_send.setClickable(false);
                    timer.start();
                }


            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
            }
        });

    }

}
