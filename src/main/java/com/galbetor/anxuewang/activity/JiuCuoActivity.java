/*
 * Lets the user report problems with one question. Six fixed problem labels appear as grid cells
 * that can be toggled, the user may add an optional note, and submitting posts the checked labels
 * with the question id taken from the launching intent. onCreate binds the views before initView,
 * because initView uses them. initView builds the list and the adapter, and initEvent sends the
 * back, history and submit clicks to one shared listener. The same list backs the grid and is read
 * on submit, so the checked state set by taps is exactly what gets sent.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.JiuCuoGridView_Adapter;
import com.galbetor.anxuewang.bean.JiuCuoBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.Mygridview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 纠错
 */
public class JiuCuoActivity extends BaseActivity {


    LinearLayout ll_back;
    TextView tv_title;
    Mygridview my_listview;
    TextView tv_clear;
    EditText et_content;
    TextView tv_submit;
    CApplication cApplication;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_jiucuo;
    }

    List<JiuCuoBean> list = new ArrayList<>();
    /**
     * These labels become the grid cells in this order, and their text is what gets sent as
     * feedback.
     */
    String[] strings = new String[]{"题目不全", "答案错误", "题数异常", "同步错误", "异常错误", "其他错误"};
    String questionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();
        // This must run before initView, which uses my_listview and tv_clear.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }


    @Override
    public void initView() {
        // The list is cleared first so that running initView again does not add the six labels
        // twice.
        list.clear();
        Intent intent = getIntent();
        if (intent != null) {
            // questionId stays null when the intent has no such extra. It is passed on both to the
            // history screen and to the submit request.
            questionId = intent.getStringExtra("questionId");
        }
        for (int i = 0; i < strings.length; i++) {
            JiuCuoBean jiuCuoBean = new JiuCuoBean();
            jiuCuoBean.setName(strings[i]);
            list.add(jiuCuoBean);
        }
        tabShaiXuanGridView_adapter = new JiuCuoGridView_Adapter(this, list);
        my_listview.setAdapter(tabShaiXuanGridView_adapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap flips the checked flag of that cell. Redrawing the whole adapter then
                // shows the new state.
                if (list.get(position).isChecked()) {
                    list.get(position).setChecked(false);
                } else {
                    list.get(position).setChecked(true);
                }
                tabShaiXuanGridView_adapter.notifyDataSetChanged();
            }
        });
        tv_clear.setVisibility(View.VISIBLE);
        // tv_clear is shown and relabelled here, and it acts as the link to the history screen in
        // the click listener.
        tv_clear.setText("历史版本");
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_clear.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
    }

    JiuCuoGridView_Adapter tabShaiXuanGridView_adapter;

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_clear:
                    startActivity(new Intent(JiuCuoActivity.this, JiuCuoHisActivity.class)
                            .putExtra("questionId",questionId));
                    break;
                case R.id.tv_submit:
                    StringBuffer stringBuffer = new StringBuffer();
                    int count = 0;
                    // Each checked label is appended with a trailing comma, and count records how
                    // many were appended.
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).isChecked()) {
                            stringBuffer.append(list.get(j).getName() + ",");
                            count++;
                        }
                    }
                    if (count > 0) {
                        String content = et_content.getText().toString();
                        String subMitString = null;
                        // Worked example: if 答案错误 and 其他错误 are checked and the note is "x", the
                        // result is "答案错误,其他错误,x". With an empty note, the else branch gives
                        // "答案错误,其他错误".
                        if (content != null && content.length() > 0) {
                            subMitString = stringBuffer.append(content).toString();
                        } else {
                            // Since count > 0, the buffer ends with a comma, so dropping the last
                            // character removes exactly that comma.
                            subMitString = stringBuffer.substring(0, stringBuffer.toString().length() - 1);
                        }
                        subMit(subMitString);
                    } else {
                        // When nothing is checked, only a toast is shown and no request is sent.
                        showTextToast("必须选择一个问题");
                    }

                    break;
            }
        }
    };

    /**
     * Posts the feedback text and question id as JSON, along with the application's authorization.
     * Only the literal result "true" shows the success toast and closes the screen; any other
     * result leaves the screen open without a message. Errors show the returned message.
     */
    public void subMit(String string) {
        HashMap<String, String> p = new HashMap<>();
        p.put("feedbackDesc", string);
        p.put("questionId", questionId);
        HttpCallBack<String> httpCallBack = new HttpCallBack<String>() {

            @Override
            public void error(String msg) {
                showTextToast(msg);
            }

            @Override
            public void success(String result) {
                if (result.equals("true")) {
                    showTextToast("提交成功");
                    finish();
                }

            }

        };
        OkHttp.post(Config.classquestionfeedbackSubmit).add(p).add(cApplication.getAuthorization()).buildByJson(httpCallBack);
    }
}
