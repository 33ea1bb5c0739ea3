/*
 * Confirms an exchange of one goods item for a delivery address and submits it. The goods id,
 * image, name, cost and stock arrive as Intent extras and are shown once. The address comes from
 * the server: either the user's default (getData) or one picked from the address list (upData).
 * Both loaders store the shown address id in addid, which the exchange button requires before
 * goodExchange posts goodsId and addressId. Returning from the add or list screens goes through
 * onActivityResult, which decides which loader refreshes the address.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.AddressBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

public class DuiHuanActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_clear)
    TextView tv_clear;

    @BindView(R.id.tv_duihuan)
    TextView tv_duihuan;
    @BindView(R.id.tv_address)
    TextView tv_address;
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
    @BindView(R.id.tv_kucun)
    TextView tv_kucun;

    /**
     * Intent extras kept for the screen's life; id is the goods id that goodExchange sends as
     * goodsId.
     */
    String img, now, name, id;
    CApplication cApplication;
    /**
     * Id of the address currently shown, or null when none is loaded; null blocks the exchange,
     * and this value is passed to the address list as the current selection.
     */
    String addid;
    /**
     * Routes clicks by view id. tv_address is visible only while no address is loaded and opens
     * the add screen with request 0. ll_address is visible once one is loaded and opens the list
     * with request 1, the code onActivityResult checks for a picked address.
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_address:
                    startActivityForResult(new Intent(DuiHuanActivity.this, AdressAddActivity.class), 0);
                    break;
                case R.id.ll_address:
                    startActivityForResult(new Intent(DuiHuanActivity.this, AddressListActivity.class).putExtra("id", addid), 1);
                    break;
                case R.id.tv_duihuan:
                    // Without an address id the request would carry a null addressId, so the user
                    // is asked to add an address first.
                    if (addid == null) {
                        showTextToast("请先添加地址");
                        return;
                    }
                    goodExchange();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_duihuan;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // cApplication must be set before initDatas because getData reads the authorization from
        // it, and ButterKnife.bind must precede initView and initEvent, which touch the bound
        // views.
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        tv_title.setText("确认订单");
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            img = intent.getStringExtra("img");
            // Each extra is optional; a missing one leaves the layout's default text or image in
            // place.
            if (img != null) {
                Glide.with(CApplication.sInstance().getApplicationContext()).load(img).into(img_select);
            }
            name = intent.getStringExtra("name");
            if (name != null) {
                tv_name.setText(name);
            }
            now = intent.getStringExtra("now");
            // Cost gets a g suffix and stock is wrapped in text, e.g. now "120" shows "120g" and
            // goodsNum "5" shows "剩余5件".
            if (now != null) {
                tv_bumen.setText(now + "g");
            }
            String goodsNum = intent.getStringExtra("goodsNum");
            if (goodsNum != null) {
                tv_kucun.setText("剩余" + goodsNum + "件");
            }
        }
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_address.setOnClickListener(listener);
        ll_address.setOnClickListener(listener);
        tv_duihuan.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        getData();
    }

    /**
     * Loads the user's default address with an empty parameter map plus the authorization; the
     * callback switches between the add-address prompt and the address block.
     */
    public void getData() {
        Map<String, String> map = new HashMap<>();
        OkHttp.get(Config.defaultAddress).add(map).add(cApplication.getAuthorization()).buildParm
                (new HttpCallBack<String>() {
                    @Override
                    public void success(String json) {
                        // A body of the literal text "null" means there is no default address, so
                        // the add prompt is shown and addid is cleared, keeping the exchange
                        // blocked.
                        if (json.equals("null")) {
                            tv_address.setVisibility(View.VISIBLE);
                            ll_address.setVisibility(View.GONE);
                            addid=null;
                        } else {
                            tv_address.setVisibility(View.GONE);
                            ll_address.setVisibility(View.VISIBLE);
                            AddressBean addressBean = new Gson().fromJson(json, AddressBean.class);
                            if (addressBean != null) {
                                // addid is replaced only when the response carries an id, so a
                                // bean without one keeps the previous value.
                                if (addressBean.getId() != null) {
                                    addid = addressBean.getId();
                                }
                            }
                            if (addressBean != null) {
                                if (addressBean.getReceiveArea() != null) {
                                    tv_addcontent.setText(addressBean.getReceiveArea() +
                                            addressBean.getReceiveAreaDetail());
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
                        }
                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
    }

    /**
     * Posts the exchange with the goods id from the Intent and the current addid, which the click
     * handler has already checked for null.
     */
    public void goodExchange() {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", id);
        map.put("addressId", addid);
        OkHttp.post(Config.goodExchange).add(map).add(cApplication.getAuthorization()).buildParm
                (new HttpCallBack<String>() {
                    @Override
                    public void success(String json) {
                        // Only a body longer than four characters counts as success and closes the
                        // screen; a null or shorter body, such as the four-character text "null",
                        // leaves it open with no message.
                        if (json != null && json.length() > 4) {
                            showTextToast("兑换成功");
                            finish();
                        }
                    }

                    @Override
                    public void error(String msg) {
                        showTextToast( msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 with result 2 means an address was picked in the list, so that address is
        // loaded by id; if the data Intent is missing, nothing is reloaded. Every other return,
        // including from the add screen, reloads the default address.
        if (requestCode == 1 && resultCode == 2) {
            if (data != null) {
                upData(data.getStringExtra("id"));
            }
        } else {
            getData();
        }
    }

    /**
     * Loads one address by id, sending the parameter sensitive as "1", and shows it the same way
     * getData does.
     */
    public void upData(String id) {
        Map<String, String> m = new HashMap<>();
        m.put("sensitive", "1");
        OkHttp.get(Config.appuseraddress + "/" + id).add(m).add(cApplication.getAuthorization()).buildParm
                (new HttpCallBack<String>() {
                    @Override
                    public void success(String json) {
                        // If that address does not come back, addid is cleared and the default
                        // address is fetched instead, so the screen falls back to getData's
                        // result.
                        if (json.equals("null")) {
                            tv_address.setVisibility(View.VISIBLE);
                            ll_address.setVisibility(View.GONE);
                            addid = null;
                            getData();
                        } else {
                            tv_address.setVisibility(View.GONE);
                            ll_address.setVisibility(View.VISIBLE);
                            AddressBean addressBean = new Gson().fromJson(json, AddressBean.class);
                            if (addressBean != null) {
                                if (addressBean.getId() != null) {
                                    addid = addressBean.getId();
                                }
                            }
                            if (addressBean != null) {
                                if (addressBean.getReceiveArea() != null) {
                                    tv_addcontent.setText(addressBean.getReceiveArea() +
                                            addressBean.getReceiveAreaDetail());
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
                        }
                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
    }
}
