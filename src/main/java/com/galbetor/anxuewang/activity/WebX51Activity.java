/*
 * Shows one web page in a WebView under a title bar, with a share panel overlay. initView reads
 * id, content and name from the starting intent, builds the address from Config.detail plus the id
 * unless content is non-empty, configures the WebView and loads it; link taps stay inside the same
 * view, and script alerts are confirmed without a dialog. initEvent wires the back button to
 * finish, tv_clear to show the rl_click panel, and four views to one listener that hides that
 * panel.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;

/**
 * H5页面
 */
public class WebX51Activity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.wb_bridge)
    WebView webview;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    @BindView(R.id.rl_click)
    RelativeLayout rl_click;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.tv_wx)
    LinearLayout tv_wx;
    @BindView(R.id.tv_wxpyq)
    LinearLayout tv_wxpyq;
    String url;

    CApplication cApplication;
    String name;
    String js;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes before initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        cApplication = (CApplication) getApplication();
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
        tv_clear.setText("分享");
        // The share button gets its text but starts hidden, so its click handler fires only after
        // it is made visible.
        tv_clear.setVisibility(View.GONE);
        // Alpha 100 of 255 makes the panel background about 39% opaque.
        rl_click.getBackground().setAlpha(100);
        String id = getIntent().getStringExtra("id");
        String content = getIntent().getStringExtra("content");
        name = getIntent().getStringExtra("name");
        tv_title.setText(name);
        // E.g. id "42" gives Config.detail + "42"; a missing id appends the text "null", and a
        // non-empty content replaces the whole address.
        url = Config.detail + id;
        if (content != null && content.length() > 0) {
            url = content;
        }
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true); //显示放大缩小Controls
        settings.setDomStorageEnabled(true);

        // A 4 MiB application cache kept in the app's cache directory.
        settings.setAppCacheMaxSize(1024 * 1024 * 4);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);//将图片调整到适合webView的大小

        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setJavaScriptEnabled(true); //支持js
        settings.setPluginState(WebSettings.PluginState.ON);//支持插件
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        // Lets page media start without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false); //媒体播放无需用户手势
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists only from API 21, so mixed HTTP content on HTTPS pages is
            // allowed only there.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.loadUrl(url);
        webview.setWebViewClient(new webViewClient());
        // 获取JS回调的结果，通过WebChromeClient的onJsAlert接口来获取网页js的返回信息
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

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the overlay panel, which the shared listener hides again.
                rl_click.setVisibility(View.VISIBLE);
            }
        });

        rl_click.setOnClickListener(listener);
        tv_center.setOnClickListener(listener);
        tv_wx.setOnClickListener(listener);
        tv_wxpyq.setOnClickListener(listener);

    }

    private class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading in the same view and returning true keeps navigation inside this activity
            // instead of handing the link to another app.
            view.loadUrl(url);
            return true;
        }
    }


    /**
     * Shared by four views; only the panel and tv_center hide the panel, while tv_wx and tv_wxpyq
     * fall through the switch and do nothing.
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.rl_click:
                case R.id.tv_center:
                    rl_click.setVisibility(View.GONE);
                    break;

            }
        }
    };


}
