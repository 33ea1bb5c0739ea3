/*
 * Drives a search screen with two tag grids: saved history in lists and server-provided popular
 * terms in lists1, each shown through its own SearchGridView_Adapter that holds the same list
 * object. History is read from the application object as a JSON string and written back after each
 * change, newest term first and without duplicates. Picking a term or submitting text either
 * returns it to an open TabListActivity through setResult or starts a new one, and then closes
 * this screen.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.SearchGridView_Adapter;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.view.Mygridview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchActivity extends BaseActivity {
    Mygridview my_gridview;
    Mygridview my_gridview1;

    TextView tv_cencel;

    EditText et_search;
    LinearLayout ll_clear;
    LinearLayout ll_history;
    TextView tv_tuijian;
    List<String> lists = new ArrayList<>();
    List<String> lists1 = new ArrayList<>();
    SearchGridView_Adapter searchGridView_adapter;
    SearchGridView_Adapter searchGridView_adapter1;
    CApplication cApplication;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.cApplication=(CApplication)getApplication();
        cApplication.setIsShow();
        // Views are bound before initView, which uses my_gridview, ll_history and et_search.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }
    //edittext 自动获取焦点
    public void showSoftInputFromWindow(EditText editText) {
        // Focus is requested first so the keyboard that the soft input mode forces visible targets
        // this field.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        SearchActivity.this.getWindow().setSoftInputMode(//软键盘如何显示
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        if (null!=getIntent()){
            String str=cApplication.getKeyList();
            // A string of length 0 or 1 cannot hold a JSON array, so it is skipped and the empty
            // list stays.
            if (str!=null && str.length()>1){
                // Gson parses into a raw List; a stored JSON array of strings yields String
                // elements, which the rest of the code relies on.
                lists=new Gson().fromJson(str,List.class);
            }

        }

        searchGridView_adapter = new SearchGridView_Adapter(this,lists,"1");
        searchGridView_adapter.setClickListener(new SearchGridView_Adapter.setClick() {
            @Override
            public void onClick(int position) {
                // Deletes the entry at position from history, saves the shortened list and hides
                // the history row once it is empty.
                lists.remove(position);
                cApplication.setKeyList(new Gson().toJson(lists));
                searchGridView_adapter.notifyDataSetChanged();
                if (lists.size()>0){
                    ll_history.setVisibility(View.VISIBLE);
                }else{
                    ll_history.setVisibility(View.GONE);
                }

            }
        });
        if (lists.size()>0){
            ll_history.setVisibility(View.VISIBLE);
        }else{
            ll_history.setVisibility(View.GONE);
        }
        my_gridview.setAdapter(searchGridView_adapter);
        my_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                intent.putExtra("name",lists.get(position));
                // When TabListActivity.instance is set, the term is handed back via setResult with
                // code 0; otherwise a fresh TabListActivity is opened with the term as keyWord and
                // name and an empty sonTypeIds.
                if (TabListActivity.instance!=null){
                    setResult(0,intent);
                }else{
                    startActivity(new Intent(SearchActivity.this,TabListActivity.class).putExtra("keyWord",lists.get(position)).putExtra("name",lists.get(position)).putExtra("sonTypeIds",""));
                }
                // Moves the picked term to the front: for [a, b, c] and position 1, adding b at 0
                // gives [b, a, b, c], and removeDuplicate keeps first occurrences, giving [b, a,
                // c].
                lists.add(0,lists.get(position));
                lists=removeDuplicate(lists);
                cApplication.setKeyList(new Gson().toJson(lists));
                finish();
            }
        });

        searchGridView_adapter1 = new SearchGridView_Adapter(this,lists1,"0");
        my_gridview1.setAdapter(searchGridView_adapter1);
        my_gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                intent.putExtra("name",lists1.get(position));
                if (TabListActivity.instance!=null){
                    setResult(0,intent);
                }else{
                    startActivity(new Intent(SearchActivity.this,TabListActivity.class).putExtra("keyWord",lists1.get(position)).putExtra("name",lists1.get(position)).putExtra("sonTypeIds",""));
                }
                // Popular terms enter history at the front; if the term was already saved,
                // deduplication drops its older copy.
                lists.add(0,lists1.get(position));
                //去除list里重复
                if (lists.contains(lists1.get(position))){
                    lists=removeDuplicate(lists);
                }

                cApplication.setKeyList(new Gson().toJson(lists));
                finish();
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text=v.getText().toString();
                    Intent intent=new Intent();
                    intent.putExtra("name",text);
                    // An empty query only shows a toast; the screen stays open and history is
                    // untouched.
                    if (text.length()<=0){
                        showTextToast("请输入搜索内容");
                    }else{
                        lists.add(0,text);
                        //去除list里重复
                        if (lists.contains(text)){
                            lists=removeDuplicate(lists);
                        }

                        cApplication.setKeyList(new Gson().toJson(lists));
                        if (TabListActivity.instance!=null){
                            setResult(0,intent);
                        }else{
                            startActivity(new Intent(SearchActivity.this,TabListActivity.class).putExtra("keyWord",text).putExtra("name",text).putExtra("sonTypeIds",""));
                        }
                        finish();

                    }

                }
                // Returning false reports the action as not consumed in every case, so the
                // editor's default handling still runs.
                return false;
            }
        });
        showSoftInputFromWindow(et_search);
    }
    //去除重复
    public static List<String> removeDuplicate(List<String> list){
        // LinkedHashSet keeps insertion order and the first copy of each value, so earlier
        // positions win. The list is cleared and refilled in place and the same object is
        // returned, so adapters holding it stay valid.
        Set<String> set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }


    @Override
    public void initEvent() {
        tv_cencel.setOnClickListener(listener);
        ll_clear.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        getkeyWord();
    }

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()){
                case R.id.tv_cencel:
                    finish();
                    break;
                case R.id.ll_clear:
                    // Clears the history, saves the emptied key list and hides ll_history.
                    lists.clear();
                    cApplication.setKeyList(new Gson().toJson(lists));
                    searchGridView_adapter.notifyDataSetChanged();
                    ll_history.setVisibility(View.GONE);
                    break;
            }

        }
    };
    public void getkeyWord(){
        Map<String,String> params=new HashMap<>();
        OkHttp.get(Config.classpopularsearch).add(params).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String response) {
                // A length above 2 skips empty replies and a bare "[]".
                if (response!=null && response.length()>2) {
                    List<String> list = JSON.parseArray(response, String.class);
                    // lists1 is cleared and refilled rather than replaced, because
                    // searchGridView_adapter1 holds this list object.
                    lists1.clear();
                    for (int i = 0; i < list.size(); i++) {
                        lists1.add(list.get(i));
                    }
                    if (lists1.size() > 0) {
                        tv_tuijian.setVisibility(View.VISIBLE);
                    } else {
                        tv_tuijian.setVisibility(View.GONE);
                    }

                    searchGridView_adapter1.notifyDataSetChanged();
                }
            }

            @Override
            public void error(String message) {
                // A failure only shows the message; the popular grid keeps its last contents.
                showTextToast(message);
            }
        });
    }
}
