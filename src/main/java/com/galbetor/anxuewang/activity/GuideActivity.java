/*
 * Shows a three-page swipeable introduction with a dot indicator, then sends the user to the main
 * screen or the login screen. When the application reports the intro as already seen, initView
 * first starts a screen itself. A logged-in user goes through setToken, and anyone else goes to
 * login. The pager is still built after that. Leaving through either button marks the intro as
 * seen. On a logged-in start, setToken runs a refresh-token request only when the stored value
 * differs from Util.getDateTimeToString2(), and it stores the new value first.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.MainActivity;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.LoginBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GuideActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager mViewPager;
    private TextView btn_back;
    /**
     * Page views in display order; the pager position is the index into this list.
     */
    private List<View> mList = new ArrayList<View>();
    private View view1, view2, view3;
    private LinearLayout ll_bg;
    private ImageView point1, point2, point3;
    CApplication cApplication;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        cApplication.addActivity1(GuideActivity.this);
        OkHttp.isShow = false;
        initView();
        initEvent();
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {
        // isFirst becomes true once a guide button has been pressed, so later launches take this
        // path before the pager is set up.
        if (cApplication.isFirst()) {
            if (cApplication.isLogin()) {
                setToken();
            } else {
                startActivity(new Intent(this, LoginHomeActivity.class));
            }
        }
        point1 = (ImageView) findViewById(R.id.point1);
        point2 = (ImageView) findViewById(R.id.point2);
        point3 = (ImageView) findViewById(R.id.point3);
        ll_bg = (LinearLayout) findViewById(R.id.ll_bg);
        btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        // Starts with the first dot highlighted, matching page 0.
        setPointImg(true, false, false, false);
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
        view1 = View.inflate(this, R.layout.activity_guide1, null);
        view2 = View.inflate(this, R.layout.activity_guide2, null);
        view3 = View.inflate(this, R.layout.activity_guide3, null);
        // The start button exists only in the third page's layout.
        View btn_start = view3.findViewById(R.id.btn_start);
        btn_start.setOnClickListener(this);
        mList.add(view1);
        mList.add(view2);
        mList.add(view3);
        mViewPager.setAdapter(new GuideAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the dots in step with the page. On the last page btn_back is hidden,
                // leaving btn_start as the way out.
                switch (i) {
                    case 0:
                        setPointImg(true, false, false, false);
                        btn_back.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        setPointImg(false, true, false, false);
                        btn_back.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        setPointImg(false, false, true, false);
                        btn_back.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Pages come from mList rather than being inflated on demand, so a page removed in destroyItem
     * is the same view added back later.
     */
    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity is enough because instantiateItem returns the page view itself as the key
            // object.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(mList.get(position));
            return mList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(mList.get(position));
        }

    }

    /**
     * Refreshes the token when the stored value differs from Util.getDateTimeToString2(), storing
     * the new value first. A second call with an unchanged value goes straight to MainActivity
     * without a request.
     */
    public void setToken() {
        if (!Util.getDateTimeToString2().equals(cApplication.getData())) {
            cApplication.setData(Util.getDateTimeToString2());
            getCompanyClass();
        } else {
            startActivity(new Intent(GuideActivity.this, MainActivity.class));
        }
    }

    public void getCompanyClass() {
        HashMap<String, String> map = new HashMap<String, String>();
        // Refresh-token grant with scope "server"; Config.key is added to the request alongside
        // the form map.
        map.put("refresh_token", cApplication.getRefresh_Token());
        map.put("grant_type", "refresh_token");
        map.put("scope", "server");
        OkHttp.post(Config.token).add(map).add(Config.key).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String s) {
                LoginBean loginBean = new Gson().fromJson(s, LoginBean.class);
                // Stores the new access token with a "Bearer " prefix, in the form the other
                // screens pass as authorization.
                cApplication.setAuthorization("Bearer " + loginBean.getAccess_token());
                cApplication.setRefresh_Token(loginBean.getRefresh_token());
                // The + "" turns a null name or phone into the text "null" rather than null.
                cApplication.setName(loginBean.getName() + "");
                cApplication.setPhone(loginBean.getPhone() + "");
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
            }

            @Override
            public void error(String s) {
                // On failure only a toast is shown, and the user stays on the guide.
                showTextToast(s);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
            // Both buttons behave the same: go to MainActivity when logged in, otherwise to login.
            case R.id.btn_start:
                if (cApplication.isLogin()) {
                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(GuideActivity.this, LoginHomeActivity.class));
                }
                // Set after starting the next screen, so the following launch skips straight to
                // the checks in initView.
                cApplication.setFirst(true);
                break;
        }
    }

    /**
     * Each flag picks the highlighted or the grey drawable for its dot.
     */
    private void setPointImg(boolean isFirst, boolean isSecond, boolean isThird, boolean isFourth) {
        if (isFirst) {
            point1.setBackgroundResource(R.drawable.circle_bg_maincolor_20);
        } else {
            point1.setBackgroundResource(R.drawable.circle_hui);
        }
        if (isSecond) {
            point2.setBackgroundResource(R.drawable.circle_bg_maincolor_20);
        } else {
            point2.setBackgroundResource(R.drawable.circle_hui);
        }
        if (isThird) {
            point3.setBackgroundResource(R.drawable.circle_bg_maincolor_20);
        } else {
            point3.setBackgroundResource(R.drawable.circle_hui);
        }
    }
}
