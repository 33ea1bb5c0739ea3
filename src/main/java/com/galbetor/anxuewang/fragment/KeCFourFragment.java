/*
 * Shows a paged list of records for the current class from the Config.discuss endpoint, 20 per
 * request, where each record can hold child entries, and passes row actions to the host activity.
 * A like toggles against Config.discusslike according to the record's isLike flag, and a success
 * reloads from page 1. Replies and other actions hand ids and names to KeCActivity. The root
 * layout's resize callback tells the activity to hide its input when the height grows back. The
 * shared page counter and the beans list, which the adapter also holds, tie loading, refresh and
 * load more together.
 */
package com.galbetor.anxuewang.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseFragment;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.KeCActivity;
import com.galbetor.anxuewang.adapter.FourListView_Adapter;
import com.galbetor.anxuewang.bean.KeCTaoLunBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.view.CheckSoftInputLayout;
import com.galbetor.anxuewang.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeCFourFragment extends BaseFragment implements XListView.IXListViewListener {
    @BindView(R.id.my_listview)
    XListView my_listview;
    CApplication cApplication;
    FourListView_Adapter adapter;
    View view;
    Handler handler = new Handler();
    List<KeCTaoLunBean.RecordsBean> beans = new ArrayList<>();
    /**
     * Next page to request, starting at 1; changed by onLoadMore, the error handler, refresh and
     * initDatas.
     */
    int page = 1;
    String recommendCourses;
    @BindView(R.id.mRootLayout)
    CheckSoftInputLayout mRootLayout;
    @BindView(R.id.ll_send)
    LinearLayout ll_send;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.et_content)
    EditText et_content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls return the cached view after detaching it from its previous parent, since a
        // view may have only one parent; bind, initView and initEvent run only on the first call,
        // so the listeners are not registered twice.
        if (view != null) {
            ViewGroup vg = (ViewGroup) view.getParent();
            if (vg != null) {
                vg.removeView(view);
            }
            return view;
        }
        // Because this is the same layout the other list fragment inflates, it must also carry the
        // send row and input ids this fragment's binder requires.
        view = inflater.inflate(R.layout.fragment_kecpage, container, false);
        cApplication = (CApplication) getActivity().getApplication();
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    @Override
    public void initView() {
        recommendCourses = ((KeCActivity) getActivity()).getClassId();
        adapter = new FourListView_Adapter(getActivity(), beans);
        adapter.setClickListener(new FourListView_Adapter.setClick() {
            @Override
            public void onClick(int groupPosition, int childPosition, String type) {
                // Every action starts from the group record at groupPosition; childPosition only
                // matters for replies.
                String groupId = "" + beans.get(groupPosition).getId();
                if (type.equals("点赞")) {
                    // Passed to setLike, which sends DELETE when it is true and POST when it is
                    // false.
                    boolean isLike = beans.get(groupPosition).isLike();//点赞
                    setLike(groupId, isLike);
                } else {
                    if (type.equals("回复")) {//回复
                        String replyId = null;
                        String replyType = "1";
                        String replyTuserId = "" + beans.get(groupPosition).getId();
                        String replyName = beans.get(groupPosition).getFromUsername();
                        // A negative childPosition means the group row itself, so replyId stays
                        // null and replyType stays "1". Example: childPosition 0 replies to the
                        // first child, using that child's id as replyId, type "2" and the child's
                        // user name.
                        if (childPosition >= 0) {
                            replyId = beans.get(groupPosition).getChildren().get(childPosition).getId() +
                                    "";
                            replyType = "2";
                            replyTuserId = "" + beans.get(groupPosition).getId();
                            replyName = beans.get(groupPosition).getChildren().get(childPosition).
                                    getFromUsername();
                        }
                        ((KeCActivity) getActivity()).showInput(replyId, replyTuserId, replyName, replyType);

                    } else {

                        // Any type other than the two above passes the group id and name with type
                        // "1", then hands the whole record to the activity.
                        String replyTuserId = "" + beans.get(groupPosition).getId();
                        String replyName = beans.get(groupPosition).getFromUsername();
                        ((KeCActivity) getActivity()).setData1(null, replyTuserId, replyName, "1");
                        ((KeCActivity) getActivity()).setData(beans.get(groupPosition));

                    }
                }
            }
        });
        my_listview.setAdapter(adapter);
        my_listview.setXListViewListener(this);
        my_listview.setPullLoadEnable(true);
        my_listview.setPullRefreshEnable(true);

    }

    @Override
    public void initEvent() {
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // After the two early returns, only a taller height at the same width acts. Example: going
        // from 1100 to 1800 calls hintInput on the activity, while going from 1800 to 1100 does
        // nothing.
        mRootLayout.setOnResizeListener(new CheckSoftInputLayout.OnResizeListener() {
            @Override
            public void onResize(int w, int h, int oldw, int oldh) {
                // h：改变后的高  oldh：原始高度
                if (oldh == 0) {
                    // oldh is 0 on the first layout pass, when there is no earlier height to
                    // compare.
                    return;
                }
                //如果宽度变化了，说明横竖屏切换了
                if (w != oldw) {
                    return;
                }
                //如果高度变低了。说明软键盘弹出了。
                if (h < oldh) {
                    //软键盘弹出了
                } else if (h > oldh) {
                    //软键盘收起了
                    ((KeCActivity) getActivity()).hintInput();

                }
            }
        });
    }

    @Override
    public void initDatas() {
        // As in the other fragments, page is reset here, so a like reloads page 1, which clears the
        // list.
        page = 1;
        getCompanyClass();
    }

    /**
     * Both branches use the same path with an empty params map; success calls initDatas, so the
     * list is fetched again from page 1 and the adapter redraws it.
     */
    public void setLike(String id, boolean isLike) {
        Map<String, String> params = new HashMap<>();
        if (isLike) {
            OkHttp.del(Config.discusslike + "/" + id).add(params).add(cApplication.getAuthorization())
                    .buildParm(new HttpCallBack<String>() {
                        @Override
                        public void success(String json) {
                            initDatas();
                        }

                        @Override
                        public void error(String error) {
                            showTextToast(error);
                        }
                    });
        } else {
            OkHttp.post(Config.discusslike + "/" + id).add(params).add(cApplication.getAuthorization())
                    .buildParm(new HttpCallBack<String>() {
                        @Override
                        public void success(String json) {
                            initDatas();
                        }

                        @Override
                        public void error(String error) {
                            showTextToast(error);
                        }
                    });
        }
    }

    /**
     * Page 1 replaces the list and later pages append. A null body, missing records or a page of
     * fewer than 20 turns load more off; a full page turns it on again.
     */
    public void getCompanyClass() {
        Map<String, String> params = new HashMap<>();
        params.put("current", "" + page);
        params.put("size", "" + 20);
        OkHttp.get(Config.discuss + "/" + recommendCourses).add(params).add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String json) {
                        // Gson returns null for an empty body, and the checks below treat that as
                        // an empty, final page.
                        KeCTaoLunBean keCHomeBean = new Gson().fromJson(json, KeCTaoLunBean.class);
                        if (page == 1) {
                            beans.clear();
                        }
                        if (keCHomeBean != null && keCHomeBean.getRecords() != null) {
                            beans.addAll(keCHomeBean.getRecords());
                        }
                        if (keCHomeBean == null || keCHomeBean.getRecords() == null
                                || keCHomeBean.getRecords().size() < 20) {
                            my_listview.setPullLoadEnable(false);
                        } else {
                            my_listview.setPullLoadEnable(true);
                        }
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void error(String error) {
                        // Example: a failed load more steps page back from 3 to 2, so the next
                        // attempt asks for 3 again; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        showTextToast(error);
                    }
                });
    }

    /**
     * Ends both indicators; it is driven by a fixed 1.5 s timer, not by the response.
     */
    public void onLoad() {
        my_listview.stopLoadMore();
        my_listview.stopRefresh();
    }

    @Override
    public void onRefresh() {
        // page is reset here before reloading.
        page = 1;
        initDatas();
        // The Handler is created on the calling thread, and the indicators stop after 1500 ms
        // whether or not the request has finished.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                onLoad(); //停止加载
            }
        }, 1500);
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request and stepped back if the server refuses it.
        page++;
        getCompanyClass();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                onLoad();  //停止加载
            }
        }, 1500);
    }
}
