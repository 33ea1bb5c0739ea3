/*
 * Shows the details of one document whose id arrives as the "fileId" intent extra. onCreate binds
 * the views, reads the id, wires the clicks, then requests the record at Config.baseInfo plus "/"
 * plus the id. The success callback parses the JSON into a FaGuiBean, fills the text views and
 * stores url, stime, etime and fileStatu in fields. The click listener reads those fields later:
 * the PDF button opens WebX52Activity with url, and the study button opens FaguiDetail1Activity
 * with the title, status and dates. The study button stays disabled until the response reports a
 * resource.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.FaGuiBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;

import java.util.HashMap;

public class FaGuiDetailActivity extends BaseActivity {


    LinearLayout ll_back;

    TextView tv_study;

    TextView tv_title;

    TextView tv_zhangjie;
    TextView tv_zhangjietype;
    TextView tv_number;
    TextView tv_type;
    TextView tv_cengji;
    TextView tv_bumen;
    TextView tv_stime;
    TextView tv_etime;
    TextView tv_pdf;
    TextView tv_status;

    String fileId; //文档编号

    /**
     * Supplies the authorization that getCompanyClass adds to the request.
     */
    CApplication cApplication;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_faguidetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView and initEvent, because both touch the bound fields,
        // which are null until then.
        ButterKnife.bind(this);
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();

        // Order matters: initView sets fileId, which initDatas uses to build the request path.
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Without the extra, fileId stays null and string concatenation makes the request path end
        // in "/null".
        if (intent != null) {
            fileId = intent.getStringExtra("fileId");
        }

    }


    /**
     * One shared listener serves all three clickable views by id; any other id is ignored.
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_pdf:
                    // url is null until the detail response arrives, so a tap before then, or on a
                    // response with no PDF, shows the toast.
                    if (url != null && url.length() > 0) {
                        Intent intent = new Intent(FaGuiDetailActivity.this, WebX52Activity.class).putExtra("type", "111").putExtra("url", url);
                        startActivity(intent);
                    } else {
                        showTextToast("暂无文件");
                    }
                    break;
                case R.id.tv_study:
                    // stime, etime and fileStatu hold whatever the last response set; a date
                    // missing from the response leaves its extra null.
                    Intent intentaa = new Intent(FaGuiDetailActivity.this, FaguiDetail1Activity.class)
                            .putExtra("tv_title", tv_title.getText().toString())
                            .putExtra("fileStatu", fileStatu)
                            .putExtra("stime", stime)
                            .putExtra("etime", etime)
                            .putExtra("fileId", fileId);
                    startActivity(intentaa);
                    break;
            }
        }
    };

    /**
     * Written by the success callback and read when the study button is tapped.
     */
    String fileStatu;
    String stime;
    String etime;

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_study.setOnClickListener(listener);
        tv_pdf.setOnClickListener(listener);
        // setOnClickListener makes a view clickable, so this call has to come after it to keep the
        // study button disabled until the response says a resource exists.
        tv_study.setClickable(false);
    }

    @Override
    public void initDatas() {
        getCompanyClass();
    }

    public void getCompanyClass() {
        HashMap<String, String> stringStringMap = new HashMap<>();
        // The empty map adds no parameters; the id travels only in the path, e.g. fileId "42"
        // requests Config.baseInfo + "/42".
        OkHttp.get(Config.baseInfo + "/" + fileId).add(stringStringMap).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                Gson gson = new Gson();
                // Gson returns null for an empty body, and in that case no view is updated.
                FaGuiBean bean = gson.fromJson(data, FaGuiBean.class);
                if (bean != null) {
                    if (bean != null && bean.getTitle() != null) {
                        tv_title.setText(bean.getTitle());
                    }
                    if (bean != null && bean.getFileNo() != null) {
                        tv_number.setText(bean.getFileNo() + "");
                    }
                    if (bean.getSubTypes() != null) {//文件类型
                        StringBuffer buffer = new StringBuffer();
                        // Flattens the nested label lists in order, with ";" after each label,
                        // e.g. [[A, B], [C]] gives "A;B;C;".
                        for (int i = 0; i < bean.getSubTypes().size(); i++) {
                            for (int i1 = 0; i1 < bean.getSubTypes().get(i).size(); i1++) {
                                buffer.append(bean.getSubTypes().get(i).get(i1).getLabel() + ";");
                            }
                        }
                        tv_type.setText(buffer.toString());
                    }

                    if (bean.getFileLevel() != null) {//文档层级
                        tv_cengji.setText(bean.getFileLevel().getLabel());
                    }

                    if (bean.getPubInstitutions() != null) {//公布单位
                        StringBuffer buffer = new StringBuffer();
                        // Same join on a flat list: [X, Y] gives "X;Y;".
                        for (int i1 = 0; i1 < bean.getPubInstitutions().size(); i1++) {
                            buffer.append(bean.getPubInstitutions().get(i1).getLabel() + ";");
                        }
                        tv_bumen.setText(buffer.toString());
                    }

                    if (bean.getPubDate() != null) {//发布时间
                        tv_stime.setText(bean.getPubDate());
                        stime = bean.getPubDate();
                    }

                    if (bean.getExeDate() != null) {//执行时间
                        tv_etime.setText(bean.getExeDate());
                        etime = bean.getExeDate();
                    }

                    // Assigned even when null, so a response without a PDF clears any earlier url;
                    // only a non-empty url gets the highlighted style.
                    url = bean.getPdfUrl();
                    if (url != null && url.length() > 0) {
                        tv_pdf.setBackground(getResources().getDrawable(R.drawable.circle_line_maincolor_20));
                        tv_pdf.setTextColor(getResources().getColor(R.color.mainco));
                    }


                    // Kept as text for the next screen, e.g. status 2 becomes "2".
                    fileStatu = bean.getFileStatu() + "";

                    // A value other than 0, 1 or 2 leaves the status view's text and style
                    // unchanged.
                    if (bean.getFileStatu() == 0) {//状态，0 = 即将实施; 1 = 现行; 2 = 作废
                        tv_status.setText("即将实施");
                        tv_status.setTextColor(getResources().getColor(R.color.mainco));
                        tv_status.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_line_maincolor_5));
                    } else if (bean.getFileStatu() == 1) {
                        tv_status.setText("现行");
                        tv_status.setTextColor(getResources().getColor(R.color.lan));
                        tv_status.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_line_lan_5));
                    } else if (bean.getFileStatu() == 2) {
                        tv_status.setText("作废");
                        tv_status.setTextColor(getResources().getColor(R.color.red));
                        tv_status.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_line_red_5));
                    }

                    // Any non-zero value counts as having a resource and enables the study button.
                    if (bean.getHasResource() == 0) {//是否有资源
                        tv_study.setClickable(false);
                        tv_study.setTextColor(getResources().getColor(R.color.white));
                        tv_study.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_bg_hui2_20));
                    } else {
                        tv_study.setClickable(true);
                        tv_study.setTextColor(getResources().getColor(R.color.mainco));
                        tv_study.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_line_maincolor_20));
                    }
                }

            }

            @Override
            public void error(String error) {
                // On failure only a toast appears; the views keep the values from the layout.
                Toast.makeText(FaGuiDetailActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shared state: the success callback writes it and the PDF click reads it.
     */
    String url;
}
