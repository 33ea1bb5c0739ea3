/*
 * Shows a course's detail inside KeCActivity. It reads the course id from the host, sets up the
 * collapsible content text, then requests the course from the server and writes its brief
 * introduction into tv_liangdian. onCreateView inflates and binds once and runs initView before
 * initDatas. The request needs that order, because initView stores the id that getCompanyClass
 * puts into the URL. Later calls return the cached view, detached from its old parent.
 */
package com.galbetor.anxuewang.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseFragment;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.KeCActivity;
import com.galbetor.anxuewang.bean.KeCDetailBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.view.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;

public class KeCDetailFragment extends BaseFragment{


    View view;
    CApplication cApplication;
    @BindView(R.id.img_head)
    RoundedImageView img_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_zhiwei)
    TextView tv_zhiwei;
    @BindView(R.id.tv_liangdian)
    TextView tv_liangdian;

    String recommendCourses;
    @BindView(R.id.tv_content)
    ExpandableTextView tv_content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_kecdetail, container, false);
        cApplication = (CApplication) getActivity().getApplication();
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        initDatas();
        return view;
    }

    @Override
    public void initView() {
        // Casts the host to KeCActivity, so this fragment works only inside that activity.
        recommendCourses= ((KeCActivity)getActivity()).getClassId();
        // Screen width in pixels minus 30dp; at density 3 a 1080px screen gives 1080 - 90 = 990
        // for initWidth.
        int w = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        int width = w - dp2px(getActivity(), 30);
        tv_content.initWidth(width);
        tv_content.setMaxLines(3);
        tv_content.setHasAnimation(false);
        tv_content.setCloseInNewLine(false);
        tv_content.setOpenSuffixColor(getResources().getColor(R.color.mainco));
        tv_content.setCloseSuffixColor(getResources().getColor(R.color.mainco));
    }
    /**
     * Converts dp to whole pixels, rounding half away from zero: at density 2, 30.3dp gives
     * (int)(60.6 + 0.5) = 61, and -0.7dp gives -(int)(1.4 + 0.5) = -1. The negative branch is
     * needed because the int cast truncates toward zero.
     */
    public static int dp2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        if (dipValue < 0) {
            return -(int) (-dipValue * scale + 0.5f);
        } else {
            return (int) (dipValue * scale + 0.5f);
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initDatas() {
        getCompanyClass();
    }

    public void getCompanyClass() {
        HashMap<String, String> map = new HashMap<>();
        // The course id stored by initView becomes the last path segment after Config.coursev2.
        String s = Config.coursev2 + "/" + recommendCourses;
        OkHttp.get(s).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                KeCDetailBean bean=new Gson().fromJson(data,KeCDetailBean.class);
                // A null bean or a null brief intro leaves tv_liangdian as it was.
                if (bean!=null){
                    if (bean.getBriefIntro()!=null){
                        tv_liangdian.setText(bean.getBriefIntro());
                    }
                }
            }


            @Override
            public void error(String msg) {
                // A failed request is only reported as a toast with the message, and no view is
                // changed.
                showTextToast(msg);
            }
        });
    }

}
