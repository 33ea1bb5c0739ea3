/*
 * Shows one exchange order, identified by the serialNum Intent extra, after fetching it from the
 * order-detail endpoint. initView reads serialNum before initDatas runs getData, which appends it
 * to the request path. The success callback parses the body into DuiHuanDetailBean and fills in
 * the address block, the goods row, a status label with its icon, the exchange time and the
 * courier details. The back button is the only click handled.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.DuiHuanDetailBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

public class DuiHuanDetailActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_addname)
    TextView tv_addname;
    @BindView(R.id.tv_addphone)
    TextView tv_addphone;
    @BindView(R.id.tv_addcontent)
    TextView tv_addcontent;
    @BindView(R.id.img_select)
    RoundedImageView img_select;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_bumen)
    TextView tv_bumen;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_wuliu)
    TextView tv_wuliu;
    @BindView(R.id.tv_danhao)
    TextView tv_danhao;
    @BindView(R.id.tv_time1)
    TextView tv_time1;

    /**
     * Order serial number from the Intent; getData uses it as the last path segment, so it must be
     * set before initDatas runs.
     */
    String serialNum;
    CApplication cApplication;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.img_status)
    ImageView img_status;
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_duihuandetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // cApplication supplies the authorization for getData, and ButterKnife.bind must run
        // before initView writes the title.
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        tv_title.setText("订单详情");
        Intent intent = getIntent();
        if (intent != null) {
            serialNum = intent.getStringExtra("serialNum");
        }
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        getData();
    }

    public void getData() {
        Map<String, String> map = new HashMap<>();
        // The path is orderDetail, a slash and serialNum, e.g. serial "A1" gives orderDetail +
        // "/A1"; the parameter map is empty.
        OkHttp.get(Config.orderDetail + "/"+serialNum).add(map).add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String json) {
                        // A body of the literal text "null" hides only the address block; the
                        // goods, status and courier views keep their layout defaults.
                        if (json.equals("null")) {
                            ll_address.setVisibility(View.GONE);
                        } else {
                            ll_address.setVisibility(View.VISIBLE);
                            DuiHuanDetailBean addressBean = new Gson().fromJson(json, DuiHuanDetailBean
                                    .class);
                            if (addressBean != null) {
                                if (addressBean.getReceiveArea() != null) {
                                    tv_addcontent.setText(addressBean.getReceiveArea() + addressBean
                                            .getReceiveAreaDetail());
                                }
                            }
                            if (addressBean != null) {
                                if (addressBean.getReceiveName() != null) {
                                    tv_addname.setText(addressBean.getReceiveName());
                                }
                            }
                            if (addressBean != null) {
                                if (addressBean.getReceivePhone() != null) {
                                    tv_addphone.setText(addressBean.getReceivePhone());
                                }
                            }
                            // An empty body leaves addressBean null, so the remaining views keep
                            // their layout defaults.
                            if (addressBean == null) {
                                return;
                            }
                            // Goods fields sit in a nested object; when it is absent, the name,
                            // cost and image are all left untouched.
                            if (addressBean.getGoodsDetail() != null) {
                                if (addressBean.getGoodsDetail().getGoodsName() != null) {
                                    tv_name.setText(addressBean.getGoodsDetail().getGoodsName());
                                }
                                // Cost is written even when the name or image is null, e.g.
                                // powerNow 50 shows "50g福气".
                                tv_bumen.setText(addressBean.getGoodsDetail().getPowerNow() + "g福气");
                                if (addressBean.getGoodsDetail().getGoodsImg() != null) {
                                    Glide.with(CApplication.sInstance().getApplicationContext()).load
                                            (addressBean.getGoodsDetail().getGoodsImg()).into(img_select);
                                }
                            }
                            // Status 0 means awaiting shipment: the ll_view block is hidden and
                            // the exchange time shows in tv_time. Status 1 (shipped) and any other
                            // value (shown as completed) hide tv_time, show ll_view and differ
                            // only in label and icon.
                            if (addressBean.getStatu() == 0) {
                                tv_status.setText("待发货");
                                ll_view.setVisibility(View.GONE);
                                tv_time.setVisibility(View.VISIBLE);
                                img_status.setImageResource(R.mipmap.icon_send);
                            } else if (addressBean.getStatu() == 1) {
                                tv_status.setText("已发货");
                                ll_view.setVisibility(View.VISIBLE);
                                tv_time.setVisibility(View.GONE);
                                img_status.setImageResource(R.mipmap.icon_delivered);
                            } else {
                                tv_status.setText("已完成");
                                ll_view.setVisibility(View.VISIBLE);
                                tv_time.setVisibility(View.GONE);
                                img_status.setImageResource(R.mipmap.icon_ok);
                            }
                            // The same time goes into tv_time and tv_time1, so the text is in
                            // place whether the status branch above shows or hides tv_time.
                            if (addressBean.getCreateTime() != null) {
                                tv_time.setText("兑换时间  " + addressBean.getCreateTime());
                                tv_time1.setText("兑换时间  " + addressBean.getCreateTime());
                            }
                            // Courier fields are filled only when the response carries them;
                            // otherwise the layout defaults remain.
                            if (addressBean.getCourierNum() != null) {
                                tv_danhao.setText("快递单号  " + addressBean.getCourierNum());
                            }
                            if (addressBean.getCourierCompany() != null) {
                                tv_wuliu.setText("物流公司  " + addressBean.getCourierCompany());
                            }
                        }
                    }

                    @Override
                    public void error(String msg) {
                        // A failed request only shows the message; views already filled in are not
                        // cleared.
                        showTextToast(msg);
                    }
                });
    }
}
