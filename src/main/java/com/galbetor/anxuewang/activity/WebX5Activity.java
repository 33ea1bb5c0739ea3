/*
 * Shows a web page in an embedded WebView with a title bar and two panels. The share panel sends
 * the page link to a WeChat chat or to moments, and the text size panel steps the page's text zoom
 * up or down. onCreate binds the views, then initView takes the URL and title from the launching
 * intent, configures the WebView and starts loading, and initEvent wires up the buttons. Every
 * panel click goes through one listener that switches on the view ID. That listener shares the
 * fields url, name, size, isShow and webSettings with initView.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.utils.BitMap;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WebX5Activity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.wb_bridge)
    WebView webview;
    @BindView(R.id.img_search)
    ImageView img_search;
    @BindView(R.id.img_right)
    ImageView img_right;
    /**
     * The page that is loaded, which is also the link sent when sharing.
     */
    String url;
    String js;
    /**
     * Tracks whether the text size panel ll_size is showing. img_right toggles it, and it is reset
     * to false wherever that panel is hidden.
     */
    boolean isShow = false;
    CApplication cApplication;
    @BindView(R.id.rl_click)
    RelativeLayout rl_click;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.tv_wx)
    LinearLayout tv_wx;
    @BindView(R.id.tv_wxpyq)
    LinearLayout tv_wxpyq;
    /**
     * Current text zoom in percent. It starts at 100, and the two size buttons keep it between 90
     * and 140 in steps of 10.
     */
    int size = 100;
    @BindView(R.id.ll_size)
    LinearLayout ll_size;
    @BindView(R.id.tv_size1)
    TextView tv_size1;
    @BindView(R.id.tv_size2)
    TextView tv_size2;
    @BindView(R.id.tv_size3)
    TextView tv_size3;
    /**
     * Kept from initView so the click listener can change the text zoom later.
     */
    WebSettings webSettings;

    /**
     * Intent extra used to choose the title and sent as the share description.
     */
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();

        // Views must be bound before initView runs, because it reads them straight away.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_web1;
    }

    @Override
    public void initView() {
        tv_title.setText("");
        img_search.setVisibility(View.VISIBLE);
        // An alpha of 100 on the 0 to 255 scale makes the share panel's background partly
        // transparent.
        rl_click.getBackground().setAlpha(100);
        String id = getIntent().getStringExtra("id");
        String content = getIntent().getStringExtra("content");

        name = getIntent().getStringExtra("name");

        // By default the page is the detail page for the given id; for example, id "42" gives
        // Config.url + "h5/detail?id=42". A non-empty content extra is taken as a full URL and
        // replaces it.
        url = Config.url + "h5/detail?id=" + id;
        if (content != null && content.length() > 0) {
            url = content;
        }
        // If the name contains one of three fixed column titles, that title is shown and the
        // search and right icons stay. Any other name is shown as it is, and both icons are
        // hidden, so neither panel can be opened from the title bar.
        if (name.contains("历史上的今天")) {
            tv_title.setText("历史上的今天");
        } else if (name.contains("安全5分钟")) {
            tv_title.setText("安全5分钟");
        } else if (name.contains("微阅读")) {
            tv_title.setText("微阅读");
        } else if (name != null) {
            tv_title.setText("" + name);
            img_search.setVisibility(View.GONE);
            img_right.setVisibility(View.GONE);
        }

        webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        // The app cache is limited to 4 * 1024 * 1024 = 4,194,304 bytes and is stored in the app's
        // cache directory.
        webSettings.setAppCacheMaxSize(4 * 1024 * 1024);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSupportZoom(false);

        // A wide viewport with overview mode lays the page out at its own width, then zooms out
        // until it fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setPluginState(WebSettings.PluginState.ON);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // setMixedContentMode exists only from API 21, so older releases skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.loadUrl(url);

        // The client below keeps every followed link inside this WebView, and the chrome client
        // handles JavaScript alerts.
        webview.setWebViewClient(new webViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Each alert is only logged and confirmed at once. Returning true tells the
                // WebView the alert is handled, so no dialog appears and the page script goes on.
                Log.i("wefwe", "url:" + url + "message:" + message);
                result.confirm();
                return true;
            }
        });
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the share panel and closes the size panel. It resets isShow so that the next tap
        // on img_right opens the size panel again.
        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShow = false;
                ll_size.setVisibility(View.GONE);
                rl_click.setVisibility(View.VISIBLE);
            }
        });
        // tv_size3 gets no listener; it only displays the current percentage.
        rl_click.setOnClickListener(listener);
        tv_center.setOnClickListener(listener);
        tv_wx.setOnClickListener(listener);
        tv_wxpyq.setOnClickListener(listener);
        img_right.setOnClickListener(listener);
        tv_size1.setOnClickListener(listener);
        tv_size2.setOnClickListener(listener);
        ll_size.setOnClickListener(listener);

    }

    @Override
    public void initDatas() {

    }

    /**
     * Shared handler for both panels and the right icon. Each case acts on the ID of the tapped
     * view.
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                // Tapping the size panel outside its two buttons closes it.
                case R.id.ll_size:
                    isShow = false;
                    ll_size.setVisibility(View.GONE);
                    break;
                // Closes the share panel and toggles the size panel. isShow mirrors the panel's
                // new visibility.
                case R.id.img_right:
                    rl_click.setVisibility(View.GONE);
                    if (isShow) {
                        isShow = false;
                        ll_size.setVisibility(View.GONE);
                    } else {
                        isShow = true;
                        ll_size.setVisibility(View.VISIBLE);
                    }

                    break;
                case R.id.rl_click:
                case R.id.tv_center:
                    rl_click.setVisibility(View.GONE);
                    break;
                case R.id.tv_size1:


                    // Steps down only while size is above 90, so 100 becomes 90 and further taps
                    // leave it at 90. setColor still runs to refresh the button styles.
                    if (size > 90) {
                        size -= 10;
                        tv_size3.setText(size + "%");
                        webSettings.setTextZoom(size);
                    }
                    setColor();
                    break;
                case R.id.tv_size2:
                    // Steps up only while size is below 140; for example, 130 becomes 140, after
                    // which setColor greys out the larger button.
                    if (size < 140) {
                        size += 10;
                        tv_size3.setText(size + "%");
                        webSettings.setTextZoom(size);
                    }
                    setColor();
                    break;
                case R.id.tv_wx:
                    //分享到微信
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, Config.APP_ID, true);
                    iwxapi.registerApp(Config.APP_ID);
                    WXWebpageObject msgg = new WXWebpageObject();
                    msgg.webpageUrl = url;
                    WXMediaMessage msg = new WXMediaMessage(msgg);
                    // The chat share's title is the app name followed by "APP". The moments share
                    // below adds ":" and the page name.
                    msg.title = getString(R.string.app_name) + "APP";//标题
                    msg.description = name;
                    Resources res = mContext.getResources();
                    Bitmap bmp = BitmapFactory.decodeResource(res, R.mipmap.share_logo);
                    // The share logo is scaled to 600x600 and turned into bytes for the message
                    // thumbnail.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 600, 600, true);
                    msg.thumbData = BitMap.bmpToByteArray(thumbBmp);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time in milliseconds is the transaction string that identifies
                    // this request.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    // WXSceneSession sends the page to a chat. The moments case uses
                    // WXSceneTimeline instead.
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    iwxapi.sendReq(req);
                    bmp.recycle();//回收bitmap空间
                    // After the request is sent, a broadcast with action faxianfenxiang tells
                    // receivers registered for that action that a share happened.
                    Intent intent = new Intent();
                    intent.setAction("faxianfenxiang");
                    sendBroadcast(intent);
                    break;
                case R.id.tv_wxpyq:
                    //分享到朋友圈
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, Config.APP_ID, true);
                    wxapi.registerApp(Config.APP_ID);
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url;
                    WXMediaMessage msgpyq = new WXMediaMessage(webpage);
                    msgpyq.title = getString(R.string.app_name) + "APP" + ":" + name;
                    msgpyq.description = name;
                    Resources rest = mContext.getResources();
                    Bitmap bmpt = BitmapFactory.decodeResource(rest, R.mipmap.share_logo);
                    Bitmap thumbBmpt = Bitmap.createScaledBitmap(bmpt, 600, 600, true);
                    msgpyq.thumbData = BitMap.bmpToByteArray(thumbBmpt);
                    SendMessageToWX.Req reql = new SendMessageToWX.Req();
                    reql.transaction = String.valueOf(System.currentTimeMillis());
                    reql.message = msgpyq;
                    reql.scene = SendMessageToWX.Req.WXSceneTimeline;
                    wxapi.sendReq(reql);
                    bmpt.recycle();//回收bitmap空间
                    Intent intents = new Intent();
                    intents.setAction("faxianfenxiang");
                    sendBroadcast(intents);
                    break;


            }
        }
    };

    /**
     * Refreshes the two size buttons. At 90 the smaller button gets the grey outline and grey text
     * while the larger one uses the main colour. Between 90 and 140 both use the main colour, and
     * at 140 the larger button is grey. For example, one tap on the smaller button from 100 gives
     * 90 and greys it.
     */
    public void setColor() {
        if (size <= 90) {
            tv_size1.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_line_hui_20));
            tv_size1.setTextColor(getResources().getColor(R.color.b99999));

            tv_size2.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_line_maincolor_20));
            tv_size2.setTextColor(getResources().getColor(R.color.mainco));

        } else if (size > 90 && size < 140) {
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

    /**
     * Loads every followed URL in the same WebView, and returns true so the link is not handed to
     * another app.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);   //在当前webview跳转到新的url
            return true;
        }
    }
}
