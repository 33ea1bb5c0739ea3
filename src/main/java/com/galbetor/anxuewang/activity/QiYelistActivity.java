/*
 * Lets a user pick a department while joining a company. Each instance reads a parent department
 * id, the company id and the invite code from its intent, then loads that parent's departments
 * into a single-selection list. The adapter's own click callback drills down by starting another
 * instance for the chosen child. Submit forwards the checked department to QiYeApplyActivity.
 * Every instance registers itself with the application, so the whole chain of nested pickers can
 * be closed together through removeALLActivity1 once an application succeeds.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.BuMenlistView_Adapter;
import com.galbetor.anxuewang.bean.BuMenBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QiYelistActivity extends BaseActivity {
    LinearLayout ll_back;
    TextView tv_title;//部门列表

    TextView tv_submit;
    ListView list_view;
    TextView tv_select;
    /**
     * Shared with the list adapter; its contents are replaced only when the server returns a
     * non-empty list.
     */
    List<BuMenBean> buMenBeans=new ArrayList<>();
    BuMenlistView_Adapter adapter;
    /**
     * The department whose children this screen lists; it becomes the last segment of the request
     * URL.
     */
    String deptId;
    String appalyCompanyId;//公司id
    String inviteCode;//邀请码
    CApplication cApplication;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qiyelist;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cApplication=(CApplication) getApplication();
        // Registered so removeALLActivity1 can finish every stacked picker together after a
        // successful application.
        cApplication.addActivity1(this);
        cApplication.setIsShow();
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {

        tv_title.setText("选择部门");
        Intent intent=getIntent();
        if(intent!=null){
            deptId=intent.getStringExtra("deptId");
            appalyCompanyId=intent.getStringExtra("appalyCompanyId");
            inviteCode=intent.getStringExtra("inviteCode");
        }

        adapter=new BuMenlistView_Adapter(this, buMenBeans);
        adapter.setClickListener(new BuMenlistView_Adapter.setClick() {
            @Override
            public void onClick(int position) {
                //部门
                startActivity(new Intent(QiYelistActivity.this,QiYelistActivity.class).putExtra("deptId",buMenBeans.get(position).getDeptId()).putExtra("appalyCompanyId",appalyCompanyId).putExtra("inviteCode",inviteCode));

            }
        });
        list_view.setAdapter(adapter);

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // All checks are cleared before one is set, so tapping row 2 after row 0 leaves
                // only row 2 checked.
                for(int i=0;i<buMenBeans.size();i++){
                    buMenBeans.get(i).setChecked(false);
                }
                buMenBeans.get(position).setChecked(true);
                tv_select.setText("已选择："+buMenBeans.get(position).getName());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initEvent() {

        ll_back.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
    }
    OnClickFastListener listener=new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()){
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_submit:
                    // The first checked department wins. If none is checked, nothing happens.
                    // inviteCode.trim() throws a NullPointerException when the invite code extra
                    // is missing.
                    for(int i=0;i<buMenBeans.size();i++){
                        if(buMenBeans.get(i).isChecked()){
                        startActivity(new Intent(QiYelistActivity.this,QiYeApplyActivity.class).putExtra("deptId",buMenBeans.get(i).getDeptId()).putExtra("appalyCompanyId",appalyCompanyId).putExtra("inviteCode",inviteCode.trim()));

                            break;
                        }

                    }
                    break;
            }
        }
    };
    @Override
    public void initDatas() {
        inviteCode();
    }
    //部门列表
    public void inviteCode(){
        Map<String, String> map = new HashMap<>();
        OkHttp.get(Config.dept+"/"+deptId)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String json) {
                        List<BuMenBean>  enterpriesBeans =  JSON.parseArray(json,BuMenBean.class);
                        // A null or empty response leaves the current list and its selection
                        // untouched instead of clearing them.
                        if(enterpriesBeans!=null&&enterpriesBeans.size()>0){
                            buMenBeans.clear();
                            buMenBeans.addAll(enterpriesBeans);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);

                    }
                });
    }
    //提交加入企业申请
    public void addCpmpany(String appalyDeptId){
        Map<String, String> map = new HashMap<>();
        map.put("appalyCompanyId", appalyCompanyId);
        map.put("inviteCode", inviteCode.trim());
        map.put("appalyDeptId", appalyDeptId);
        OkHttp.post(Config.addCpmpany)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String json) {
                        if(json.equals("true")){
                            showTextToast("申请成功");
                            //关闭之前的
                            cApplication.removeALLActivity1();
                            startActivity(new Intent(QiYelistActivity.this,QiYeActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);

                    }
                });
    }
}
