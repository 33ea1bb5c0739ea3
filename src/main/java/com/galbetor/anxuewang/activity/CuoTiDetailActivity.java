/*
 * Shows one wrong-answer question, identified by the questionId intent extra, with its text, type
 * label, collection state, analysis, right answer, the user's answer and its option list. onCreate
 * binds views, then initView reads questionId and attaches the adapter, initEvent wires the click
 * listener, and initDatas fetches the detail. The fetch marks options from both answers and
 * refills the shared beans list in place. Toggling the collection state refetches the detail, so
 * the label always comes from the server flag. Deleting closes the screen when the server answers
 * "true".
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.DatiListView_Adapter;
import com.galbetor.anxuewang.bean.CollectionDetaiBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.Mylistview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CuoTiDetailActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.img_search)
    ImageView img_search;
    @BindView(R.id.tv_jiucuo)
    TextView tv_jiucuo;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.tv_jiexi)
    TextView tv_jiexi;
    @BindView(R.id.tv_daan)
    TextView tv_daan;
    @BindView(R.id.my_listview)
    Mylistview my_listview;
    @BindView(R.id.rl_daan)
    RelativeLayout rl_daan;
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.ll_my)
    LinearLayout ll_my;
    @BindView(R.id.tv_mydaan)
    TextView tv_mydaan;
    List<String> list = new ArrayList<>();
    DatiListView_Adapter datiListView_adapter;
    /**
     * Read once in initView; the detail, delete and collection requests and the correction screen
     * all use it.
     */
    String questionId;

    CApplication cApplication;
    /**
     * Backing list of the option adapter; getQuestiondetail clears and refills it, then notifies
     * the adapter.
     */
    List<CollectionDetaiBean.QuestionOptionsBean> beans = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cuotidetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound before initView, which dereferences them straight away.
        ButterKnife.bind(this);
        cApplication = (CApplication) getApplication();
        cApplication.setIsShow();

        // initView must run before initDatas, because it sets questionId, which the fetch puts
        // into its URL.
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            questionId = intent.getStringExtra("questionId");
        }
        // The answer area and the user-answer row are shown at once. tv_check is hidden, so its
        // click branch is unreachable while it stays gone.
        rl_daan.setVisibility(View.VISIBLE);
        ll_my.setVisibility(View.VISIBLE);
        img_search.setVisibility(View.VISIBLE);
        // The header image view serves as the delete button here; its click calls delete().
        img_search.setImageResource(R.mipmap.icon_del);
        tv_check.setVisibility(View.GONE);
        datiListView_adapter = new DatiListView_Adapter(this, beans);
        my_listview.setAdapter(datiListView_adapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_jiucuo.setOnClickListener(listener);
        tv_check.setOnClickListener(listener);
        tv_collection.setOnClickListener(listener);
        img_search.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        getQuestiondetail();
    }

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View view) {
            // Dispatches on the clicked view's id; ids not listed fall to default and are ignored.
            switch (view.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_jiucuo:
                    startActivity(new Intent(CuoTiDetailActivity.this, JiuCuoActivity.class).putExtra("questionId", questionId));
                    break;
                case R.id.tv_check:
                    // Marks every option as submitted, then redraws the list.
                    for (int i = 0; i < beans.size(); i++) {
                        beans.get(i).setSubmit(true);
                    }
                    datiListView_adapter.notifyDataSetChanged();
                    break;
                case R.id.tv_collection:
                    // The visible label decides the action: "收藏题目" means not collected yet, so it
                    // collects; any other text removes the collection. Both paths refetch, which
                    // resets the label.
                    if (tv_collection.getText().equals("收藏题目")) {
                        collect();
                    } else {
                        collectiondelete();
                    }
                    break;
                case R.id.img_search:
                    delete();
                    break;
                default:
                    break;
            }
        }
    };


    public void getQuestiondetail() {
        Map<String, String> map = new HashMap<>();
        // GET on wrongdetail plus "/" and questionId, with the application's authorization added;
        // the extra map is empty.
        OkHttp.get(Config.wrongdetail + "/" + questionId).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String s) {
                CollectionDetaiBean collectionDetaiBean = new Gson().fromJson(s, CollectionDetaiBean.class);
                if (collectionDetaiBean != null) {
                    if (collectionDetaiBean.getQuestionDesc() != null) {
                        // Four filler characters are put in front of the description and painted
                        // with color 0, a fully transparent ARGB value, over indices 0 to 4. This
                        // gives a first-line indent four glyphs wide. For example, "ABC" becomes
                        // "缩进缩进ABC" with only "ABC" visible.
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("缩进缩进" + collectionDetaiBean.getQuestionDesc());
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0);
                        spannableStringBuilder.setSpan(foregroundColorSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tv_content.setText(spannableStringBuilder);
                    }
                    if (collectionDetaiBean.getQuestionType() != null) {
                        // Only these three type strings change the label; any other value leaves
                        // tv_type as it was.
                        if (collectionDetaiBean.getQuestionType().equals("single_choice")) {
                            tv_type.setText("单选题");
                        } else if (collectionDetaiBean.getQuestionType().equals("judge_que")) {
                            tv_type.setText("判断题");
                        } else if (collectionDetaiBean.getQuestionType().equals("multiple_choice")) {
                            tv_type.setText("多选题");
                        }
                    }
                    // collectFlag sets both the text and the icon, and the click handler later
                    // reads that text to choose collect or delete.
                    if (collectionDetaiBean.isCollectFlag()) {
                        tv_collection.setText("已收藏");
                        tv_collection.setTextColor(getResources().getColor(R.color.mainco));
                        Drawable nav_up = getResources().getDrawable(R.mipmap.icon_collection_selected);
                        if (nav_up != null) {
                            // setCompoundDrawables draws with the drawable's current bounds, so
                            // the bounds are set to the intrinsic size first.
                            nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicHeight());
                        }
                        tv_collection.setCompoundDrawables(nav_up, null, null, null);
                    } else {
                        tv_collection.setText("收藏题目");
                        tv_collection.setTextColor(getResources().getColor(R.color.b666));
                        Drawable nav_up = getResources().getDrawable(R.mipmap.icon_collection);
                        if (nav_up != null) {
                            nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicHeight());
                        }
                        tv_collection.setCompoundDrawables(nav_up, null, null, null);
                    }
                    if (collectionDetaiBean.getQuestionAnalyse() != null) {
                        // Seven leading spaces indent the analysis text.
                        tv_jiexi.setText("       " + collectionDetaiBean.getQuestionAnalyse());
                    }
                    if (collectionDetaiBean.getRightAnswer() != null) {
                        // Both answers are comma-separated idFlag lists. With right "A,C" and user
                        // "B", options A, B and C get check=true and D keeps its flag. So one
                        // check flag covers the right answer and the user's answer together.
                        String[] st = collectionDetaiBean.getRightAnswer().split(",");
                        // A missing user answer becomes an empty array, so only right-answer
                        // options are matched.
                        String[] myst = collectionDetaiBean.getUserAnswer() != null
                                ? collectionDetaiBean.getUserAnswer().split(",") : new String[0];
                        // getQuestionOptions() is null-checked here, as in the check further
                        // down. A response with a right answer but no options marks nothing.
                        for (int i = 0; collectionDetaiBean.getQuestionOptions() != null && i < collectionDetaiBean.getQuestionOptions().size(); i++) {
                            if (Arrays.asList(st).contains(collectionDetaiBean.getQuestionOptions().get(i).getIdFlag())) {
                                collectionDetaiBean.getQuestionOptions().get(i).setCheck(true);
                            }
                            if (Arrays.asList(myst).contains(collectionDetaiBean.getQuestionOptions().get(i).getIdFlag())) {
                                collectionDetaiBean.getQuestionOptions().get(i).setCheck(true);
                            }
                            // Every option is marked submitted whether or not it matched.
                            collectionDetaiBean.getQuestionOptions().get(i).setSubmit(true);
                        }
                        // Shows the raw answer string, e.g. "A,C".
                        tv_daan.setText(collectionDetaiBean.getRightAnswer());
                    }
                    // A null or empty user answer leaves tv_mydaan's text unchanged.
                    if (collectionDetaiBean.getUserAnswer() != null && collectionDetaiBean.getUserAnswer().length() > 0) {
                        tv_mydaan.setText(collectionDetaiBean.getUserAnswer());
                    }
                    if (collectionDetaiBean.getQuestionOptions() != null) {
                        // Clearing first keeps a refetch after collecting or uncollecting from
                        // adding the options twice.
                        beans.clear();
                        for (int i = 0; i < collectionDetaiBean.getQuestionOptions().size(); i++) {
                            // Each option carries the question type and the user answer next to
                            // the check and submit flags set above.
                            collectionDetaiBean.getQuestionOptions().get(i).setQuestionType(collectionDetaiBean.getQuestionType());
                            collectionDetaiBean.getQuestionOptions().get(i).setUserAnswer(collectionDetaiBean.getUserAnswer());
                        }
                        beans.addAll(collectionDetaiBean.getQuestionOptions());
                        datiListView_adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void error(String s) {
                showTextToast(s);
            }
        });
    }

    public void delete() {
        Map<String, String> map = new HashMap<>();
        OkHttp.get(Config.delete + "/" + questionId).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String s) {
                // Only an exact "true" body counts as deleted and closes the screen; any other
                // body, e.g. "false", is toasted and the screen stays open.
                if (s != null && s.equals("true")) {
                    showTextToast("删除成功");
                    finish();
                } else {
                    showTextToast("" + s);
                }
            }

            @Override
            public void error(String s) {
                showTextToast(s);
            }
        });
    }

    public void collectiondelete() {
        Map<String, String> map = new HashMap<>();
        OkHttp.get(Config.collectiondelete + "/" + questionId).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String s) {
                // Refetches so the collection label and icon follow the server state.
                getQuestiondetail();
            }

            @Override
            public void error(String s) {
                showTextToast(s);
            }
        });
    }

    public void collect() {
        Map<String, String> map = new HashMap<>();
        // Sent as a JSON body by buildByJson, unlike the other requests, which are GETs with the
        // id in the path.
        map.put("questionId", questionId);
        OkHttp.post(Config.collect).add(map).add(cApplication.getAuthorization()).buildByJson(new HttpCallBack<String>() {
            @Override
            public void success(String s) {
                getQuestiondetail();
            }

            @Override
            public void error(String s) {
                showTextToast(s);
            }
        });
    }

}
