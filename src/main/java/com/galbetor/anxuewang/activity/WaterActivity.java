/*
 * Runs the energy screen: a tree with energy bubbles placed in six fixed slots, the user's avatar
 * and power balance, and two tabs showing exchangeable goods in a grid or past exchanges in a
 * list. onCreate binds views, builds both adapters, wires clicks and requests the power list and
 * the first goods page, while onResume refreshes the balance and avatar. The power entries in list
 * are shared state: getCompanyClass fills it and places bubbles through add and addChildView, and
 * each bubble that times out or is collected frees a slot that setData refills from the entry at
 * possion. powerLast, set by getJifen, gates exchanges from the grid.
 */
package com.galbetor.anxuewang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.Shop1listView_Adapter;
import com.galbetor.anxuewang.adapter.ShoplistView_Adapter;
import com.galbetor.anxuewang.bean.GoodsBean;
import com.galbetor.anxuewang.bean.PowerBean;
import com.galbetor.anxuewang.bean.Record1Bean;
import com.galbetor.anxuewang.bean.UserBean;
import com.galbetor.anxuewang.dialog.DialogUitl;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.DeviceUtils;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.utils.TreeAnimation;
import com.galbetor.anxuewang.utils.Util;
import com.galbetor.anxuewang.view.Mygridview;
import com.galbetor.anxuewang.view.Mylistview;
import com.galbetor.anxuewang.view.WaterContainer;
import com.galbetor.anxuewang.view.WaterView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WaterActivity extends BaseActivity {
    int page = 1;

    private float curX = 0, curY = 0;

    @BindView(R.id.relative)
    WaterContainer relative;
    @BindView(R.id.ll_click)
    RelativeLayout ll_click;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.img_head)
    RoundedImageView img_head;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.img_tree)
    ImageView img_tree;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;
    @BindView(R.id.my_gridview)
    Mygridview my_gridview;
    @BindView(R.id.my_listview)
    Mylistview my_listview;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.img_record)
    ImageView img_record;
    @BindView(R.id.ll_bg1)
    LinearLayout ll_bg1;
    @BindView(R.id.img_help)
    ImageView img_help;
    RelativeLayout.LayoutParams params;
    /**
     * width1 is the screen width minus 60dp, in pixels, set in initView and used by add to space
     * the six slots and by each WaterView; height is the screen height from the same metrics.
     */
    int width1, height;
    /**
     * Set in onCreate before initDatas, since every request reads its authorization from it.
     */
    CApplication cApplication;
    @BindView(R.id.view_nodata)
    View view_nodata;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_water;
    }

    /**
     * Order matters: views must be bound before initView and initEvent dereference them, and
     * cApplication must be set before initDatas issues requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        cApplication = (CApplication) getApplication();
        cApplication.addActivity(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        // Drawable alpha runs from 0 to 255, so 100 leaves the background about 39% opaque.
        ll_bg1.getBackground().setAlpha(100);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Example: on a 720px-wide display where 60dp converts to 120px, width1 is 600.
        width1 = dm.widthPixels - (int) (DeviceUtils.dpToPixel(this, 60));
        height = dm.heightPixels;

        // goodsList refills recordsBeans in place with clear and addAll and then notifies this
        // adapter, so the field is never reassigned.
        adapter = new ShoplistView_Adapter(this, recordsBeans);
        adapter.setClickListener(new ShoplistView_Adapter.setClick() {
            @Override
            public void onClick(int i) {
                // Both values are parsed as decimal ints. A goods item costing more than the
                // user's remaining power only shows a toast. If powerLast is still null because
                // getJifen has not answered, the tap is ignored. If either string is not numeric,
                // parseInt throws NumberFormatException.
                if (powerLast == null) {
                    return;
                }
                if (Integer.parseInt(recordsBeans.get(i).getPowerNow()) > Integer.parseInt(powerLast)) {
                    showTextToast("福气不足，请先多积攒福气值吧");
                } else {
                    // The comparison is strict, so an item costing exactly the balance, say 30
                    // against 30, opens DuiHuanActivity with the item's image, id, name, cost and
                    // goodsNum.
                    startActivity(new Intent(WaterActivity.this, DuiHuanActivity.class)
                            .putExtra("img", recordsBeans.get(i).getGoodsImg())
                            .putExtra("id", recordsBeans.get(i).getId())
                            .putExtra("name", recordsBeans.get(i).getGoodsName())
                            .putExtra("now", recordsBeans.get(i).getPowerNow())
                            .putExtra("goodsNum", recordsBeans.get(i).getGoodsNum()));
                }
            }
        });
        my_gridview.setAdapter(adapter);

        adapter1 = new Shop1listView_Adapter(this, recordsBeans1);
        my_listview.setAdapter(adapter1);

        // position indexes recordsBeans1 directly, which goodExchangeList keeps in step with
        // adapter1.
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                startActivity(new Intent(WaterActivity.this, DuiHuanDetailActivity.class)
                        .putExtra("serialNum", recordsBeans1.get(position).getSerialNum()));
            }
        });


    }

    /**
     * All six views share one listener that dispatches on the view id.
     */
    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_tab1.setOnClickListener(listener);
        tv_tab2.setOnClickListener(listener);
        tv_more.setOnClickListener(listener);
        img_record.setOnClickListener(listener);
        img_help.setOnClickListener(listener);
    }

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                // Both tabs share view_nodata and tv_name, so each switch reloads its data, which
                // resets the empty-state view for the tab now shown.
                case R.id.tv_tab1:
                    tv_tab1.setTextColor(getResources().getColor(R.color.mainco));
                    tv_tab2.setTextColor(getResources().getColor(R.color.b99999));
                    ll_bg.setBackgroundResource(R.mipmap.tab_lot_left);
                    my_listview.setVisibility(View.GONE);
                    tv_more.setVisibility(View.VISIBLE);
                    my_gridview.setVisibility(View.VISIBLE);
                    goodsList();
                    break;
                // The exchange list is fetched as one page of up to 999 records.
                case R.id.tv_tab2:
                    tv_tab1.setTextColor(getResources().getColor(R.color.b99999));
                    tv_tab2.setTextColor(getResources().getColor(R.color.mainco));
                    ll_bg.setBackgroundResource(R.mipmap.tab_lot_right);
                    my_listview.setVisibility(View.VISIBLE);
                    my_gridview.setVisibility(View.GONE);
                    tv_more.setVisibility(View.GONE);
                    goodExchangeList();
                    break;
                case R.id.tv_more:
                    // powerLast may still be null here if getJifen has not answered yet.
                    startActivity(new Intent(WaterActivity.this, ShopListActivity.class).putExtra("powerLast", powerLast));
                    break;
                case R.id.img_record:
                    startActivity(new Intent(WaterActivity.this, FuqiRecordActivity.class));
                    break;
                case R.id.img_help:
                    String ss = "1、 用户通过完成积分任务获得的积分会在福气袋周围以能量的形式展示。\n" +
                            "2、 用户每完成一次任务都会在福气袋周围聚集一块能量，每1积分 = 1g能量，能量会在任务完成之后的24小时后聚集完成。并在3*24小时后自动消失，用户点击能量可收集能量并放入福气袋。\n" +
                            "3、 福气袋的能量可用于兑换相应价值的礼品。";
                    // The help text explains that each point earned becomes 1g of energy, ripens
                    // after 24 hours and disappears after 72 hours unless collected.
                    DialogUitl.showDialog(WaterActivity.this, "帮助", ss);
                    break;
            }
        }
    };

    /**
     * Balance and avatar are not requested here; onResume, which follows onCreate, fetches them.
     */
    @Override
    public void initDatas() {
        getCompanyClass();
        goodsList();
    }

    /**
     * Loads only the avatar from the user details; a null bean or avatar leaves the image
     * unchanged, and the isDestroy check keeps Glide from loading into a finished activity.
     */
    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        OkHttp.get(Config.userDetail)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        UserBean bean = new Gson().fromJson(data, UserBean.class);
                        if (bean != null && bean.getAvatar() != null) {
                            if (!Util.isDestroy(WaterActivity.this)) {
                                Glide.with(CApplication.sInstance().getApplicationContext()).load(bean.getAvatar()).into(img_head);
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
     * Runs on every return to the foreground, including the first start, so balance and avatar
     * reflect changes made in screens opened from here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getJifen();
        getData();
    }

    /**
     * list holds the power entries behind the bubbles; possion indexes the next entry not yet
     * given a slot.
     */
    List<PowerBean> list = new ArrayList<>();
    List<GoodsBean.RecordsBean> recordsBeans = new ArrayList<>();
    List<Record1Bean.RecordsBean> recordsBeans1 = new ArrayList<>();

    public void getCompanyClass() {
        HashMap<String, String> map = new HashMap<>();
        OkHttp.get(Config.powerList)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        // Each entry's relative seconds are turned into absolute times and stored
                        // as formatted strings, which add later converts back to milliseconds
                        // through Util.dateToStamp.
                        List<PowerBean> list1 = JSON.parseArray(data, PowerBean.class);
                        if (list1 != null && list1.size() > 0) {
                            for (int i = 0; i < list1.size(); i++) {
                                Date currentTime = new Date();
                                // Example: ripeLastSecond 90 at current time T gives time1 = T +
                                // 90000 ms; disappearLastSecond is handled the same way.
                                long time1 = currentTime.getTime() + list1.get(i).getRipeLastSecond() * 1000;
                                long time2 = currentTime.getTime() + list1.get(i).getDisappearLastSecond() * 1000;
                                Date currentTime1 = new Date(time1);
                                Date currentTime2 = new Date(time2);
                                list1.get(i).setNewripeTime(Util.stampToDate(currentTime1.getTime()));
                                list1.get(i).setNewdisappearTime(Util.stampToDate(currentTime2.getTime()));
                            }
                        } else {
                            // A null or empty response returns early, so list, possion and the
                            // bubbles already shown stay as they were.
                            return;
                        }

                        list.clear();
                        list.addAll(list1);
                        // add handles only slot numbers 0 to 5, so at most the first six entries
                        // are considered: 9 entries give count 6, 4 entries give count 4.
                        int count = 6;
                        if (list.size() <= 6) {
                            count = list.size();
                        }
                        for (int i = 0; i < count; i++) {
                            // status "1": counting down to ripe, "2": ripe, "3": counting down to disappear
                            if (list.get(i).getRipeLastSecond() < 3600) {
                                // Example: ripe 1200 gives status 1 counting down to ripening;
                                // ripe 0 with disappear 7200 gives status 2 with time 0; ripe 0
                                // with disappear 1800 gives status 3 counting down to
                                // disappearance. An entry ripening an hour or more away gets no
                                // bubble, and its slot stays empty.
                                if (list.get(i).getRipeLastSecond() > 0) {
                                    add(i, list.get(i).getPowerValue() + "g", Util.dateToStamp(list.get(i).getNewripeTime()), "1", list.get(i).getId());
                                } else if (list.get(i).getRipeLastSecond() == 0 && list.get(i).getDisappearLastSecond() > 3600) {
                                    add(i, list.get(i).getPowerValue() + "g", 0, "2", list.get(i).getId());
                                } else if (list.get(i).getRipeLastSecond() == 0 && list.get(i).getDisappearLastSecond() < 3600) {
                                    add(i, list.get(i).getPowerValue() + "g", Util.dateToStamp(list.get(i).getNewdisappearTime()), "3", list.get(i).getId());
                                }
                            }
                        }
                        // Overwrites the increments addChildView made during the loop: with 9
                        // entries and 4 bubbles placed, possion reaches 4 and is then set to 6, so
                        // refills start after every entry considered here.
                        possion = count;
                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
    }

    /**
     * Requests only page 1 with 10 goods for the grid.
     */
    public void goodsList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("current", "1");
        map.put("size", "10");
        OkHttp.get(Config.goodsList)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        GoodsBean bean = new Gson().fromJson(data, GoodsBean.class);
                        // A null bean or records list leaves the current grid contents untouched.
                        if (bean != null && bean.getRecords() != null) {
                            recordsBeans.clear();
                            recordsBeans.addAll(bean.getRecords());
                            // An empty page shows the shared empty view with the no-goods message.
                            if (recordsBeans.size() <= 0) {
                                view_nodata.setVisibility(View.VISIBLE);
                                tv_name.setText("暂无任何商品");
                            } else {
                                view_nodata.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
    }

    ShoplistView_Adapter adapter;
    Shop1listView_Adapter adapter1;

    /**
     * Fills the exchange-history list from one request of up to 999 records.
     */
    public void goodExchangeList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("current", "1");
        map.put("size", "999");
        OkHttp.get(Config.goodExchangeList)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        Record1Bean bean = new Gson().fromJson(data, Record1Bean.class);
                        if (bean != null && bean.getRecords() != null) {
                            recordsBeans1.clear();
                            recordsBeans1.addAll(bean.getRecords());
                            adapter1.notifyDataSetChanged();
                            // An empty result shows the shared empty view with the no-exchanges
                            // message.
                            if (recordsBeans1.size() <= 0) {
                                view_nodata.setVisibility(View.VISIBLE);
                                tv_name.setText("尚未兑换任何商品");
                            } else {
                                view_nodata.setVisibility(View.GONE);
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
     * number is a zero-based slot; number + 1 selects one of six fixed positions, and any other
     * number places nothing. x steps across width1 in sixths plus a 25dp margin, and y is 50dp
     * plus a raw pixel offset. Example with width1 600, 25dp = 50px and 50dp = 100px: slot 0 gives
     * x = 600 / 6 * 2 + 50 = 250 and y = 150.
     */
    public void add(int number, String value, long time, String status, String id) {
        int top = (int) (DeviceUtils.dpToPixel(this, 25));
        int top1 = (int) (DeviceUtils.dpToPixel(this, 50));

        // Integer division happens before the multiply, so width1 623 gives 623 / 6 = 103 per
        // step.
        switch (number + 1) {
            case 1:
                addChildView(this, 1, width1 / 6 * 2 + top, top1 + 50, value, time, status, id);
                break;
            case 2:
                addChildView(this, 2, width1 / 6 * 3 + top, top1 + 120, value, time, status, id);
                break;
            case 3:
                addChildView(this, 3, width1 / 6 * 1 + top, top1 + 200, value, time, status, id);
                break;
            case 4:
                addChildView(this, 4, width1 / 6 * 4 + top, top1 + 230, value, time, status, id);
                break;
            case 5:
                addChildView(this, 5, width1 / 6 * 0 + top, top1 + 100, value, time, status, id);
                break;
            case 6:
                addChildView(this, 6, width1 / 6 * 5 + top, top1 + 70, value, time, status, id);
                break;
        }
    }

    /**
     * Builds one 70dp by 100dp bubble for the 1-based slot position; WaterView hands position and
     * id back in its callbacks, which setData uses to refill the same slot.
     */
    private void addChildView(Context context, int position, int x, int y, String value, long time, String status, String id) {
        int w = (int) (DeviceUtils.dpToPixel(context, 70));
        int h = (int) (DeviceUtils.dpToPixel(context, 100));
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(w, h);
        final WaterView childView = new WaterView(context, width1);
        childView.setPosition(position, x, y);
        childView.setData(value, "", status, id);
        childView.setLayoutParams(p);
        // time is an absolute millisecond stamp, converted to whole seconds left: a stamp 90500 ms
        // ahead gives 90. Status 2 passes 0, and a stamp already past gives a negative count.
        if (time > 0) {
            childView.setCountdownTime((int) ((time - new Date().getTime()) / 1000));
        } else {
            childView.setCountdownTime(0);
        }
        // possion advances with every bubble added. setData uses it as the index of the next
        // unplaced list entry; getCompanyClass sets it past the entries considered initially.
        possion++;
        childView.startCountDown();
        childView.setClickListener(new WaterView.SetClickLis() {
            @Override
            public void countDownFinished(int position, String id) {
                // Removes this bubble itself, whatever its index in the container.
                relative.removeView(childView);
                // The freed slot is then refilled from the next suitable entry in list.
                setData(position, id);
            }

            @Override
            public void setClick(int position, String id) {
                // A tap only animates the tree; collection is reported through setStart.
                img_tree.startAnimation(TreeAnimation.getAnimation());
            }

            @Override
            public void setStart(int position, String id) {
                // Collection and refill start together; the refill does not wait for the server's
                // answer.
                powerCollect(id);
                setData(position, id);


            }
        });
        relative.setChildPosition(x, y);
        relative.addView(childView);
    }

    /**
     * Posts the collection of one entry by id; only the body "true" triggers a balance refresh,
     * and any other body is ignored.
     */
    public void powerCollect(String id) {
        HashMap<String, String> map = new HashMap<>();
        OkHttp.post(Config.powerCollect + "/" + id)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        if (data.equals("true")) {
                            getJifen();
                        }

                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
    }

    /**
     * Balance as the server's string; null until getJifen first succeeds, and read by the grid
     * click and the more button.
     */
    String powerLast;

    /**
     * Fetches the balance; a missing powerLast key throws JSONException before assignment, so the
     * previous value and label stay and the exception is only printed.
     */
    public void getJifen() {
        HashMap<String, String> map = new HashMap<>();
        OkHttp.get(Config.myPower)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        try {
                            JSONObject obj = new JSONObject(data);
                            powerLast = obj.getString("powerLast");
                            // Example: powerLast "120" is shown as 120g.
                            tv_money.setText(powerLast + "g");
                            obj.getString("powerSum");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
    }

    /**
     * Set by getCompanyClass, then advanced by addChildView for each bubble and by setData's skip
     * loop until the next getCompanyClass reply.
     */
    int possion = 0;

    /**
     * Skips entries from index possion that ripen an hour or more away, then places the next
     * list entry into slot position, using the same state rules as
     * getCompanyClass. Its value label has no "g" suffix, unlike the initial bubbles.
     */
    public void setData(int position, String id) {
        // Example: with possion 6, entry 6 ripening in 5000s and entry 7 in 200s, the loop stops
        // at 7, entry 7 fills the slot with status 1, and addChildView moves possion to 8. Past
        // the end of list nothing is placed and the slot stays empty.
        while (list.size() > possion && list.get(possion).getRipeLastSecond() >= 3600) {
            possion++;
        }
        if (list.size() > possion && list.get(possion).getRipeLastSecond() < 3600) {
            if (list.get(possion).getRipeLastSecond() > 0) {
                // position - 1 turns WaterView's 1-based slot back into the zero-based number add
                // expects.
                add(position - 1, list.get(possion).getPowerValue() + "", Util.dateToStamp(list.get(possion).getNewripeTime()), "1", list.get(possion).getId());
            } else if (list.get(possion).getRipeLastSecond() == 0 && list.get(possion).getDisappearLastSecond() > 3600) {
                add(position - 1, list.get(possion).getPowerValue() + "", 0, "2", list.get(possion).getId());
            } else if (list.get(possion).getRipeLastSecond() == 0 && list.get(possion).getDisappearLastSecond() < 3600) {
                add(position - 1, list.get(possion).getPowerValue() + "", Util.dateToStamp(list.get(possion).getNewdisappearTime()), "3", list.get(possion).getId());
            }
        }
    }
}
