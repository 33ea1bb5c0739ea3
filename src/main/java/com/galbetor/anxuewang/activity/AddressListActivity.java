/*
 * Shows the user's saved delivery addresses in a list plus a header block for one address, and
 * returns an address id to the caller with result code 2. Each onResume resets page to 1 and sends
 * two GET requests: one for the whole address list, up to 999 records, and one for the single
 * address whose id is in newid. The list callback refills the list that the adapter wraps, stores
 * the default record's id in newid and fills the header from the only record or the default one.
 * The single-address callback writes to the same header views, so whichever response arrives last
 * decides what the header shows. The item edit action opens the edit screen, while item selection,
 * the back view and the back key all finish with an id in the result.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.AddresslistView_Adapter;
import com.galbetor.anxuewang.bean.AddressBean;
import com.galbetor.anxuewang.bean.AddressListBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地址管理
 */

public class AddressListActivity extends BaseActivity implements XListView.IXListViewListener {
    //后退
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    //头部标题
    @BindView(R.id.tv_title)
    TextView tv_title;
    //添加新地址
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    //数据
    @BindView(R.id.xListView)
    ListView xListView;
    /**
     * Used only to attach the authorization to each request.
     */
    CApplication cApplication;
    /**
     * Sent as the "current" query value; onResume and onRefresh reset it to 1 and onLoadMore
     * raises it, and page == 1 makes the list callback clear old rows first.
     */
    int page = 1;
    /**
     * Wraps the same list instance, so the callback changes list in place and then calls
     * notifyDataSetChanged.
     */
    AddresslistView_Adapter testQYlistViewAdapter;

    //收货人
    @BindView(R.id.tv_addname)
    TextView tv_addname;
    //收货电话
    @BindView(R.id.tv_addphone)
    TextView tv_addphone;
    //收货地址
    @BindView(R.id.tv_addcontent)
    TextView tv_addcontent;
    //整个地址区域
    @BindView(R.id.ll_address)
    LinearLayout ll_address;

    /**
     * Starts as the "id" extra, is replaced by the default record's id once the list loads, and is
     * sent back as the "id" extra when leaving by the back view or the back key.
     */
    String newid;
    /**
     * Shared with the adapter: it is only cleared and appended to, never reassigned, so the
     * adapter keeps seeing the current rows.
     */
    List<AddressListBean.RecordsBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        // Binding must happen before initView, which reads the bound views at once.
        ButterKnife.bind(this);
        initView();
        initEvent();

    }

    @Override
    public void initView() {
        tv_title.setText("收货地址");
        tv_clear.setVisibility(View.VISIBLE);
        tv_clear.setText("添加新地址");
        Intent intent = getIntent();
        if (null != intent) {
            // newid stays null when there is no intent or it has no "id" extra.
            newid = intent.getStringExtra("id");
        }
        //创建适配器对象
        testQYlistViewAdapter = new AddresslistView_Adapter(this, list);
        // The adapter reports the row position and the action label; "编辑" opens the edit screen
        // for that row's id, and any other label selects the row.
        testQYlistViewAdapter.setClickListener(new AddresslistView_Adapter.setClick() {
            @Override
            public void onClick(int position, String tv) {
                if (tv.equals("编辑")) {
                    startActivity(new Intent(AddressListActivity.this, AdressAddActivity.class).putExtra("id", list.get(position).getId()));
                } else {
                    // 选中地址后返回其 id
                    String newid = list.get(position).getId();
                    // The local newid shadows the field, so selecting a row does not change the
                    // field.
                    Intent intent = new Intent();
                    intent.putExtra("id", newid);
                    setResult(2, intent);
                    finish();
                }
            }
        });
        //设置适配器
        xListView.setAdapter(testQYlistViewAdapter);
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_clear.setOnClickListener(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the add or edit screen reloads from page 1, which makes the list
        // callback drop the old rows.
        page = 1;
        initDatas();
    }

    @Override
    public void initDatas() {
        // Both requests run asynchronously and independently, and both may write to the header
        // views.
        getCompanyClass();
        getData();
    }


    //获取默认地址
    public void getData() {
        Map<String, String> maps = new HashMap<>();
        maps.put("sensitive", "1");
        // The id is appended to the path; on the first resume this is the intent's id, because the
        // list response has not arrived yet to set the default id.
        OkHttp.get(Config.appuseraddress + "/" + newid).add(maps).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {              //解析数据
                // Responses of four characters or fewer are ignored without being parsed.
                if (null != data && data.length() > 4) {
                    Gson gson = new Gson();
                    AddressBean lBean = gson.fromJson(data, AddressBean.class);
                    if (null != lBean && null != lBean.getReceiveArea()) {
                        // Area and detail are joined with no separator, for example "A" and "B"
                        // give "AB".
                        tv_addcontent.setText(lBean.getReceiveArea() + lBean.getReceiveAreaDetail());//地址拼接
                        ll_address.setVisibility(View.VISIBLE);
                    }
                    if (null != lBean && null != lBean.getReceiveName()) {
                        tv_addname.setText(lBean.getReceiveName());//名字
                    }
                    if (null != lBean && null != lBean.getReceivePhone()) {
                        tv_addphone.setText(lBean.getReceivePhone());//电话
                    }

                }
            }

            @Override
            public void error(String error) {
                // On failure only a toast is shown, and the header keeps its previous contents.
                showTextToast(error);
            }
        });
    }

    public void getCompanyClass() {
        Map<String, String> maps = new HashMap<>();
        // page is sent as text, for example 1 becomes "1", and size "999" asks for up to 999
        // records in one page.
        maps.put("current", page + "");
        maps.put("size", "999");
        OkHttp.get(Config.addresslist).add(maps).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {              //解析数据
                Gson gson = new Gson();
                AddressListBean bean = gson.fromJson(data, AddressListBean.class);
                if (null != bean && bean.getRecords() != null) {
                    // Only the first page replaces the rows; later pages are appended after the
                    // existing ones.
                    if (page == 1) {
                        list.clear();
                    }
                    if (bean.getRecords().size() > 0) {
                        list.addAll(bean.getRecords());
                    }
                    // Scans every row, so if several are marked default, the last one sets newid;
                    // if none is, newid keeps its earlier value.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getIsDefault() == 1) {
                            newid = list.get(i).getId();
                        }
                    }
                    // With no records, both the list and the header are hidden.
                    if (list.size() <= 0) {
                        xListView.setVisibility(View.GONE);
                        ll_address.setVisibility(View.GONE);
                    } else {
                        xListView.setVisibility(View.VISIBLE);
                    }

                    // A single record fills the header whether or not it is marked default.
                    if (list.size() == 1) {
                        if (list.get(0) != null && list.get(0).getReceiveArea() != null) {
                            tv_addcontent.setText(list.get(0).getReceiveArea() + list.get(0).getReceiveAreaDetail());//地址拼接
                            ll_address.setVisibility(View.VISIBLE);
                        }
                        if (list.get(0) != null && list.get(0).getReceiveName() != null) {
                            tv_addname.setText(list.get(0).getReceiveName());//名字
                        }
                        if (list.get(0) != null && list.get(0).getReceivePhone() != null) {
                            tv_addphone.setText(list.get(0).getReceivePhone());//电话
                        }
                    } else if (list.size() > 1) {
                        // With several records the header shows the default one; if none is marked
                        // default, the header keeps whatever was shown before, for example from
                        // getData.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getIsDefault() == 1) {
                                if (list.get(i) != null && list.get(i).getReceiveArea() != null) {
                                    tv_addcontent.setText(list.get(i).getReceiveArea() + list.get(i).getReceiveAreaDetail());//地址拼接
                                    ll_address.setVisibility(View.VISIBLE);
                                }
                                if (list.get(i) != null && list.get(i).getReceiveName() != null) {
                                    tv_addname.setText(list.get(i).getReceiveName());//名字
                                }
                                if (list.get(i) != null && list.get(i).getReceivePhone() != null) {
                                    tv_addphone.setText(list.get(i).getReceivePhone());//电话
                                }
                            }
                        }
                    }
                    // Runs only when the parsed bean has non-null records; otherwise the list and
                    // the adapter stay as they were.
                    testQYlistViewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(String error) {
                showTextToast(error);
            }
        });
    }

    /**
     * 监听点击
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            // Leaving by the back view returns newid exactly as the back key does, so both exits
            // report the same id.
            switch (v.getId()) {
                case R.id.ll_back:
                    Intent intent = new Intent();
                    intent.putExtra("id", newid);
                    setResult(2, intent);
                    finish();
                    break;
                case R.id.tv_clear:
                    // Opens the add screen with no id; the list reloads when this screen resumes.
                    startActivity(new Intent(AddressListActivity.this, AdressAddActivity.class));
                    break;
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_addresslist;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key-down is handled (repeat count 0), and returning true consumes
        // it; repeated key events fall through to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.putExtra("id", newid);
            setResult(2, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh() {
        // A refresh only resets page and calls onLoad after 1500 ms; it sends no request itself.
        page = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        }, 1500);
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, so page > 1 makes the callback append rows instead of
        // clearing them.
        page++;
        getCompanyClass();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        }, 1500);
    }

    /**
     * Called 1500 ms after a refresh or a load-more and has an empty body.
     */
    public void onLoad() {

    }
}
