/*
 * Shows a document preview in a WebView, loading the intent's "url" extra prefixed with
 * Config.pdfurl, with JavaScript, DOM storage, app cache and mixed content enabled. onCreate binds
 * the layout views before initView and initEvent use them. One shared OnClickFastListener drives
 * two overlays: the rl_click layer, opened by img_search, and the ll_size panel, toggled by
 * img_right, with isShow tracking the panel. The panel's two buttons step the WebView's text zoom,
 * held in size, by 10 between 90 and 140, and setColor greys whichever button has reached its
 * limit.
 */
package com.galbetor.anxuewang.activity;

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

import butterknife.ButterKnife;

import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;

/**
 * 文件预览
 */
public class WebX52Activity extends BaseActivity {

    LinearLayout ll_back;
    TextView tv_title;
    WebView webview;
    ImageView img_search;
    ImageView img_right;
    RelativeLayout rl_click;
    TextView tv_center;
    LinearLayout tv_wx;
    LinearLayout tv_wxpyq;
    LinearLayout ll_size;
    TextView tv_size1;
    TextView tv_size2;
    TextView tv_size3;

    String url, name;

    WebSettings webSettings;

    /**
     * True while the ll_size panel is visible; every path that shows or hides the panel updates
     * it, which keeps the img_right toggle in step.
     */
    boolean isShow = false;

    CApplication cApplication;

    String js;

    /**
     * Current text zoom percentage applied to webSettings, starting at the WebView's normal 100
     * and held between 90 and 140 by the click handler.
     */
    int size = 100;

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_web1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, because the view fields stay null until binding assigns them.
        ButterKnife.bind(this);
        cApplication = (CApplication) getApplication();
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        tv_title.setText("文件预览");
        img_search.setVisibility(View.VISIBLE);
        // An alpha of 100 out of 255 makes the overlay's background partly transparent.
        rl_click.getBackground().setAlpha(100);
        url = getIntent().getStringExtra("url");
        String type = getIntent().getStringExtra("type");
        // When the "type" extra is "111", both title-bar icons are hidden, so neither overlay can
        // be opened; a missing extra leaves both icons visible.
        if (type != null && type.equals("111")) {
            img_search.setVisibility(View.GONE);
            img_right.setVisibility(View.GONE);
        }
        webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        // H5(APPCache)缓存大小
        webSettings.setAppCacheMaxSize(4 * 1024 * 1024);
        // H5(APPCache)缓存路径
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        // 启用H5(APPCache)缓存
        webSettings.setAppCacheEnabled(true);

        webSettings.setSupportZoom(false); //不支持缩放
        webSettings.setUseWideViewPort(true); //支持viewport
        webSettings.setLoadWithOverviewMode(true);
        //启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        //启用插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //支持自动打开弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置支持视频自动播放
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


        webview.loadUrl(Config.pdfurl + url);

        webview.setWebViewClient(new webViewClient());
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Log.i("wefwe", "url:" + url + "message:" + message);
                result.confirm();
                return true;
            }
        });
    }

    @Override
    public void initDatas() {


    }

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.img_right:
                    // Opening or closing the size panel always dismisses the rl_click overlay, so
                    // at most one of the two is shown.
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
                case R.id.ll_size:
                    isShow = false;
                    ll_size.setVisibility(View.GONE);
                    break;
                case R.id.tv_size1:
                    // Lower bound: from 100, one tap gives 90 and tv_size3 shows "90%"; at 90 the
                    // check fails and nothing changes, but setColor still runs.
                    if (size > 90) {
                        size -= 10;
                        tv_size3.setText(size + "%");
                        webSettings.setTextZoom(size);
                    }
                    setColor();
                    break;
                case R.id.tv_size2:
                    // The upper bound mirrors the lower one: 130 becomes 140, and further taps are
                    // then ignored.
                    if (size < 140) {
                        size += 10;
                        tv_size3.setText(size + "%");
                        webSettings.setTextZoom(size);
                    }
                    setColor();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Picks button styles from size: at 90 or below the decrease button tv_size1 is greyed, at 140
     * or above the increase button tv_size2 is greyed, and in between both use the main color. For
     * example, size 100 gives both buttons the main color.
     */
    public void setColor() {
        if (size <= 90) {
            tv_size1.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.circle_line_hui_20));
            tv_size1.setTextColor(getResources().getColor(
                    R.color.b99999));
            tv_size2.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.circle_line_maincolor_20));
            tv_size2.setTextColor(getResources().getColor(R.color.mainco));
        } else if (size > 90 && size < 140) {
            tv_size1.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.circle_line_maincolor_20));
            tv_size1.setTextColor(getResources().getColor(R.color.mainco));
            tv_size2.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.circle_line_maincolor_20));
            tv_size2.setTextColor(getResources().getColor(R.color.mainco));
        } else {
            tv_size2.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.circle_line_hui_20));
            tv_size2.setTextColor(getResources().getColor(
                    R.color.b99999));
            tv_size1.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.circle_line_maincolor_20));
            tv_size1.setTextColor(getResources().getColor(R.color.mainco));
        }
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opening the rl_click overlay also closes the size panel and resets isShow, so the next
        // img_right tap reopens the panel.
        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShow = false;
                ll_size.setVisibility(View.GONE);
                rl_click.setVisibility(View.VISIBLE);
            }
        });
        rl_click.setOnClickListener(listener);
        tv_center.setOnClickListener(listener);
        tv_wx.setOnClickListener(listener);
        tv_wxpyq.setOnClickListener(listener);
        img_right.setOnClickListener(listener);
        tv_size1.setOnClickListener(listener);
        tv_size2.setOnClickListener(listener);
        ll_size.setOnClickListener(listener);
    }


    //自定义WebViewClient

    private class webViewClient extends WebViewClient {

        /**
         * Returning true after loadUrl keeps every followed link inside this WebView rather than
         * handing it to another app.
         */
        public boolean shouldOverrideUrlLoading(WebView view,
                                                String url) {
            view.loadUrl(url);
            return true;
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String title = view.getTitle(); // 得到网页的标题
        }
    }
}
