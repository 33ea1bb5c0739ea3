/*
 * Downloads the PDF files listed by a paged endpoint and shows how many have finished. Tapping
 * tv_start zeroes the bar and calls getTop, which GETs the typed URL with the typed page number
 * and size. A non-empty reply replaces imgsBeans, sets the bar's maximum to the entry count and
 * calls initDatas. initDatas needs an API level above 21 and storage write permission: without the
 * permission it requests it under code 111, and with it it starts one download per entry that has
 * a pdfUrl.
 */
package com.galbetor.anxuewang.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.DetailImgsBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.DownloadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownLoadActivity extends BaseActivity{
    @BindView(R.id.bar2)
    ProgressBar bar2;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.et_size)
    EditText et_size;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.et_link)
    EditText et_link;


    CApplication cApplication;
    List<DetailImgsBean> imgsBeans = new ArrayList<>();
    String json;
    /**
     * Count of finished downloads shown on bar2, reset to zero on each start tap.
     */
    int progress=0;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            bar2.setProgress(progress);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication=(CApplication)getApplication();
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_download;
    }

    @Override
    public void initView() {
        
    }

    @Override
    public void initEvent() {
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progress=0;
                bar2.setProgress(progress);
                getTop();
            }
        });
    }

    @Override
    public void initDatas() {
        // On API 21 and below this method does nothing, so no download starts.
        if (Build.VERSION.SDK_INT > 21) {
            int permission = ActivityCompat.checkSelfPermission(DownLoadActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        DownLoadActivity.this,
                        PERMISSIONS_STORAGE,
                        111
                );
            }else{
                for(int i=0;i<imgsBeans.size();i++){
                    Log.d("123123123",""+i);
                    // Entries without a pdfUrl are skipped yet still count toward the bar's
                    // maximum. For example, three entries with two pdfUrls cap the bar at 2 of 3.
                    if(imgsBeans.get(i).getPdfUrl()!=null){
                        DownloadUtil.get().download(imgsBeans.get(i).getPdfUrl(), imgsBeans.get(i).getPdfName(), imgsBeans.get(i).getMiddle(), new DownloadUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(File file) {
                                // The counter is bumped inside the download callback, and the bar
                                // update is posted through bar2 so it runs on the UI thread that
                                // owns the view.
                                progress++;
                                bar2.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        bar2.setProgress(progress);
                                    }
                                });
                            }
                            @Override
                            public void onDownloading(int progress) {
                            }
                            @Override
                            public void onDownloadFailed(Exception e) {
                            }
                        });
                    }
                }
            }
        }
    }
    /**
     * Being static, this is usable from initDatas even though it is declared later. It asks for
     * read and write access together.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 111://获取存储权限
                // Only the first result, for read access, is checked. A denial shows a toast
                // saying course files cannot be viewed.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    for(int i=0;i<imgsBeans.size();i++){
                    }
                }else{
                    showTextToast("文件读写权限被拒绝，不能查看课件");
                }
                break;
        }
    }
    public void getTop() {
        cApplication.setIsShow();
        // The field text is sent as typed: an empty page number or size goes out as an empty
        // current or size value, and et_link is used whole as the request URL.
        Map<String,String> params=new HashMap<>();
        String num=et_num.getText().toString();
        String size=et_size.getText().toString();
        String loink=et_link.getText().toString();
        params.put("current",num);
        params.put("size",size);
        OkHttp.get(loink)
                .add(params)
                .add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                List<DetailImgsBean> strings=JSON.parseArray(data,DetailImgsBean.class);
                // A null parse result leaves imgsBeans unchanged, and an empty array clears it
                // without touching the bar or starting downloads. A non-empty one toasts the
                // count, for example 12, and sets the bar's maximum to 12.
                if(strings!=null){
                    imgsBeans.clear();
                    if(strings.size()>0){
                        imgsBeans.addAll(strings);
                        showTextToast(""+imgsBeans.size());
                        bar2.setMax(imgsBeans.size());
                        initDatas();
                    }
                }
            }

            @Override
            public void error(String msg) {
                showTextToast(msg);

            }
        });
    }
}
