/*
 * Lets the user add a delivery address, or edit or delete one whose id arrives in the intent.
 * onCreate binds views, parses a province, city and district list from assets into three parallel
 * lists for the picker, wires click handlers, and then checks the intent. If an id is present, the
 * address is loaded from the server and the delete button is shown. Save validates four inputs and
 * posts either an update (id set) or a new address. The picker writes "province city district"
 * into tv_name, which save sends as the area.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.AddressBean;
import com.galbetor.anxuewang.bean.JsonBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.GetJsonDataUtil;
import com.galbetor.anxuewang.utils.OnClickFastListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class AdressAddActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_passw)
    LinearLayout ll_passw;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.sw_info2)
    Switch sw_info1;

    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    /**
     * Supplies the authorization that is added to every request on this screen.
     */
    CApplication cApplication;

    /**
     * Null means a new address is being created; a non-null value switches saving to update and
     * makes deletion possible.
     */
    String id;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_adressadd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        // Views are bound before initView, initEvent and initDatas run, because all three use the
        // bound fields.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        tv_title.setText("添加新地址");
        tv_clear.setText("删除");
        initJsonData();//初始化数据，解析 省市区数据

    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        ll_name.setOnClickListener(listener);
        ll_passw.setOnClickListener(listener);
        ll_phone.setOnClickListener(listener);
        ll_head.setOnClickListener(listener);
        tv_save.setOnClickListener(listener);
        tv_clear.setOnClickListener(listener);

        sw_info1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sw_info1.isChecked()) {
                    sw_info1.setChecked(true);
                } else {
                    sw_info1.setChecked(false);
                }
            }
        });

    }

    @Override
    public void initDatas() {


        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            // Only an intent carrying "id" enters edit mode, and the delete button is made visible
            // only here.
            if (id != null) {
                getData();
                tv_clear.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * Requests the address at appuseraddress/id with the user's authorization and copies each
     * non-null field of the returned AddressBean into the form. Null fields leave their inputs
     * unchanged.
     */
    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        OkHttp.get(Config.appuseraddress + "/" + id).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String response) {

                // Bodies of four characters or fewer are skipped; for example, "null" is exactly 4
                // characters and never reaches Gson.
                if (response != null && response.length() > 4) {
                    AddressBean addressBean = new Gson().fromJson(response, AddressBean.class);

                    if (addressBean != null && addressBean.getReceiveArea() != null) {
                        tv_name.setText(addressBean.getReceiveArea());
                    }
                    if (addressBean != null && addressBean.getReceiveAreaDetail() != null) {
                        et_content.setText(addressBean.getReceiveAreaDetail());
                    }
                    if (addressBean != null && addressBean.getReceiveName() != null) {
                        et_name.setText(addressBean.getReceiveName());
                    }
                    if (addressBean != null && addressBean.getReceivePhone() != null) {
                        et_phone.setText(addressBean.getReceivePhone());
                    }

                    // Only isDefault == 1 checks the switch; any other value, or a bean that
                    // failed to parse, unchecks it.
                    if (addressBean != null && addressBean.getIsDefault() == 1) {
                        sw_info1.setChecked(true);
                    } else {
                        sw_info1.setChecked(false);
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
     * A single handler serves every registered view and picks the action from the view id.
     * ll_passw, ll_phone and ll_head have no case here, so clicks on them do nothing.
     */
    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View view) {
            switch (view.getId()) {
                case R.id.ll_back:

                    finish();

                    break;

                case R.id.ll_name:

                    // The soft keyboard is closed through ll_name's window token before the picker
                    // opens.
                    hideInputKeyboard(ll_name);
                    showPickerView();

                    break;
                case R.id.tv_save:

                    // The checks run in a fixed order: name, phone, area, then detail. The first
                    // empty value shows its prompt and returns, so no request is sent.
                    String name = et_name.getText().toString().trim();
                    if (name.isEmpty()) {
                        showTextToast("请输入姓名");
                        return;
                    }

                    String phone = et_phone.getText().toString().trim();
                    if (phone.isEmpty()) {
                        showTextToast("请输入手机号");
                        return;
                    }

                    // The area is not trimmed, because its text comes only from the picker or from
                    // the loaded address.
                    String dq = tv_name.getText().toString();
                    if (dq.isEmpty()) {
                        showTextToast("请选择地址");
                        return;
                    }

                    String content = et_content.getText().toString().trim();
                    if (content.isEmpty()) {
                        showTextToast("请输入详细地址");
                        return;
                    }


                    // The presence of the intent id alone decides between update and create.
                    if (id != null) {
                        addressupdate(name, phone, dq, content);
                    } else {
                        add(name, phone, dq, content);
                    }

                    break;
                case R.id.tv_clear:
                    del();

                    break;
            }

        }
    };

    protected void hideInputKeyboard(View view) {
        // Any view attached to the window can supply the token; the flags value of 0 requests no
        // special behavior.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    //删除
    public void del() {
        // Sends DELETE to Config.del/id. Only the exact body "true" shows the success toast and
        // closes the screen; any other body leaves the screen open with no message.
        HashMap<String, String> map = new HashMap<>();
        OkHttp.del(Config.del + "/" + id).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String response) {

                if (response.equals("true")) {
                    showTextToast("删除成功");
                    finish();
                }


            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
            }
        });

    }


    //修改
    public void addressupdate(String name, String phone, String dq, String content) {

        // An update sends the same fields as an add, plus the address id.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("receiveName", name);
        map.put("receivePhone", phone);
        map.put("receiveArea", dq);
        map.put("receiveAreaDetail", content);

        // The default flag is encoded as "1" when the switch is checked and "2" otherwise, the
        // same encoding add uses.
        if (sw_info1.isChecked()) {
            map.put("isDefault", "1");
        } else {
            map.put("isDefault", "2");
        }


        OkHttp.post(Config.addressupdate).add(map).add(cApplication.getAuthorization()).buildByJson(new HttpCallBack<String>() {
            @Override
            public void success(String response) {

                // Success needs a body longer than four characters; a shorter one returns without
                // a toast and the screen stays open.
                if (response == null || response.length() <= 4) {
                    return;
                }
                showTextToast("操作成功");
                finish();
            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
            }
        });

    }


    //新增
    public void add(String name, String phone, String dq, String content) {


        // Save is disabled while the add request is pending. Both callbacks re-enable it, except
        // when success returns early on a short body, in which case it stays disabled.
        tv_save.setClickable(false);

        HashMap<String, String> map = new HashMap<>();
        map.put("receiveName", name);
        map.put("receivePhone", phone);
        map.put("receiveArea", dq);
        map.put("receiveAreaDetail", content);
        // The default flag uses the same "1"/"2" encoding as the update request.
        if (sw_info1.isChecked()) {
            map.put("isDefault", "1");
        } else {
            map.put("isDefault", "2");
        }

        OkHttp.post(Config.addressAdd).add(map).add(cApplication.getAuthorization()).buildByJson(new HttpCallBack<String>() {
            @Override
            public void success(String response) {

                if (response == null || response.length() <= 4) {
                    return;
                }
                showTextToast("操作成功");
                finish();
                tv_save.setClickable(true);
            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
                tv_save.setClickable(true);
            }
        });

    }

    /**
     * The three lists run in parallel by index: options2Items.get(p) holds the city names of
     * province p, and options3Items.get(p).get(c) holds the districts of city c in that province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private void showPickerView() {// 弹出选择器

        // The callback receives selected positions at each level. For example, positions (0, 1, 2)
        // produce the text of province 0, city 1 of that province and district 2 of that city,
        // joined by single spaces.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + " " + options2Items.get(options1).get(option2)
                        + " " + options3Items.get(options1).get(option2).get(options3);

                tv_name.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // The picker gets all three levels at once, so their nesting must match the index rule of
        // the lists above.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Reads province.json from assets, parses it into beans, and derives the city level and
     * district level from each bean's city list.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        // The parsed list becomes the first level directly; the city and district levels are
        // appended province by province, so their indices line up with it.
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CyName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CyName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    // The city's district names are copied into a fresh list, so the picker data
                    // is independent of the bean's own list.
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }


    }


    /**
     * Parses a JSON array one element at a time: each object is turned back into a string and
     * mapped with Gson. Any exception stops the loop and returns the items parsed so far, which
     * may be none; an empty result leaves the picker with no entries.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject gives null for an element that is not an object, and calling
                // toString on that throws. The catch below then ends parsing at that element.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

}
