/*
 * Tests points and energy against the test server: the task centre and daily sign-in, the points
 * page, energy bubbles and the goods shop. Also covered are exchange orders, energy records and
 * delivery addresses. home pins the store's today to a fixed Thursday, so the week strip, dates
 * and daily caps come out the same on every run. Screens are reached by clicking from MainActivity
 * and following started intents, or built directly with the extras their caller would pass. Tests
 * then wait on adapter counts, texts and toasts and check the store's rows. calls counts logged
 * requests by prefix, for replies a test cannot see on screen.
 */
package com.galbetor.anxuewang.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetor.anxuewang.AppTest;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.MainActivity;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.AddressListActivity;
import com.galbetor.anxuewang.activity.AdressAddActivity;
import com.galbetor.anxuewang.activity.DuiHuanActivity;
import com.galbetor.anxuewang.activity.DuiHuanDetailActivity;
import com.galbetor.anxuewang.activity.FuqiRecordActivity;
import com.galbetor.anxuewang.activity.JifenActivity;
import com.galbetor.anxuewang.activity.ShopListActivity;
import com.galbetor.anxuewang.activity.TZDaTiActivity;
import com.galbetor.anxuewang.activity.TaskActivity;
import com.galbetor.anxuewang.activity.WaterActivity;
import com.galbetor.anxuewang.bean.AddressListBean;
import com.galbetor.anxuewang.bean.JifenRecordBean;
import com.galbetor.anxuewang.bean.Record1Bean;
import com.galbetor.anxuewang.bean.TaskListBean;
import com.galbetor.anxuewang.bean.WeekBean;
import com.galbetor.anxuewang.fragment.Tab4Fragment;
import com.galbetor.anxuewang.view.WaterView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

/** Task centre, points, energy, goods exchange and addresses. */
public class PointsTest extends AppTest {

    /** A Thursday, so the week strip has days before and after it. */
    private static final LocalDate THURSDAY = LocalDate.of(2026, 12, 17);

    /**
     * Signs in, pins the date, then builds the main screen, so its first requests already see the
     * pinned day.
     */
    private static MainActivity home(String phone) {
        signIn(phone);
        server.store.today = THURSDAY;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Unlike the quiz steps' click, this does not idle the looper; callers wait with waitFor
     * instead.
     */
    private static void click(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
    }

    private static long calls(String prefix) {
        // The log is counted while holding the server's monitor, as replies may still be arriving
        // while the test reads it.
        synchronized (server) {
            return server.log.stream().filter(l -> l.startsWith(prefix)).count();
        }
    }

    @Test
    public void signsInOnceFromTheTaskCentre() {
        // The second seeded user, with 30 points and a one-day streak before the test.
        MainActivity main = home("13800000002");
        click(main.findViewById(R.id.ll_task));
        TaskActivity task = next(main, TaskActivity.class);
        ListView tasks = task.findViewById(R.id.ls_view);
        GridView week = task.findViewById(R.id.gd_view);
        waitFor(() -> tasks.getAdapter().getCount() == 4 && text(task, R.id.tv_jifen).equals("可用积分：30"));
        waitFor(() -> week.getAdapter().getCount() == 7);
        // Index 3 of the seven-day strip is today, three days on each side, which is why the
        // pinned date is a Thursday.
        assertEquals("今天", ((WeekBean.WeekInfoBean) week.getAdapter().getItem(3)).getDayName());
        assertEquals("1", text(task, R.id.tv_num)); // signed yesterday
        // Every task starts at status 1; signing in is what moves task 0 to 2 below.
        for (int i = 0; i < 4; i++) {
            assertEquals(1, ((TaskListBean) tasks.getAdapter().getItem(i)).getStatu());
        }

        // Chart requests so far, so the test can tell when the reload that follows sign-in has had
        // its reply.
        long charts = calls("GET /api/share/appuserpoints/growthList");
        click(task.findViewById(R.id.img_qiandao));
        // Signing in raises the streak from 1 to 2 and the points from 30 to 35.
        waitFor(() -> "2".equals(text(task, R.id.tv_num)) && text(task, R.id.tv_jifen).equals("可用积分：35"));
        waitFor(() -> ((TaskListBean) tasks.getAdapter().getItem(0)).getStatu() == 2);
        assertEquals(1, ((WeekBean.WeekInfoBean) week.getAdapter().getItem(3)).getIsSign());

        // The reload's chart reply (and its toast, if any) lands before the second sign-in's.
        waitFor(() -> calls("GET /api/share/appuserpoints/growthList") == charts + 1);
        // A second sign-in, called directly, must be refused with the already-signed toast.
        task.sign();
        waitFor(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));

        tasks.performItemClick(null, 2, 0); // challenge_exam
        // The challenge task starts the challenge quiz; the intent is consumed here.
        assertEquals(TZDaTiActivity.class.getName(), Shadows.shadowOf(task).getNextStartedActivity().getComponent().getClassName());
        tasks.performItemClick(null, 3, 0); // article_share: on to the discover tab
        // The share task finishes the task centre and shows the main screen's fragment at index 3.
        waitFor(() -> task.isFinishing() && main.getSupportFragmentManager().getFragments().get(3).isVisible());
        click(task.findViewById(R.id.tv_duihuan));
        // The exchange link opens the points page.
        next(task, JifenActivity.class);
    }

    @Test
    public void showsPointsRanksAndPagedHistory() {
        MainActivity main = home("13800000001");
        // Tab 4 is selected first, so fragment 4's view exists to be clicked.
        main.setTab(4);
        click(main.getSupportFragmentManager().getFragments().get(4).getView().findViewById(R.id.ll_jifen));
        JifenActivity jifen = next(main, JifenActivity.class);
        ListView list = jifen.findViewById(R.id.my_listview);
        // The first page brings 20 records and the 306-point balance.
        waitFor(() -> list.getAdapter().getCount() == 20 && text(jifen, R.id.tv_jifen1).equals("可用积分：306"));
        assertEquals("306", text(jifen, R.id.tv_jifen));
        assertEquals("1", text(jifen, R.id.tv_top1));
        assertEquals("1", text(jifen, R.id.tv_top));
        assertEquals("2026-12-13 12:40:05", ((JifenRecordBean.RecordsBean) list.getAdapter().getItem(0)).getCreateTime()); // newest first
        // Each footer refresh pages in more: 20, then 40, then 43, so the third page holds only 3.
        jifen.onFooterRefresh(null);
        waitFor(() -> list.getAdapter().getCount() == 40);
        jifen.onFooterRefresh(null);
        waitFor(() -> list.getAdapter().getCount() == 43);
        // The no-data marker shows once paging has reached the end of the records.
        assertEquals(View.VISIBLE, jifen.findViewById(R.id.tv_nodata).getVisibility());
    }

    private static WaterView bubble(ViewGroup bubbles, String id) {
        // Every child of the bubble container is cast to WaterView and matched by its data id.
        for (int i = 0; i < bubbles.getChildCount(); i++) {
            WaterView v = (WaterView) bubbles.getChildAt(i);
            if (id.equals(v.getDataId())) {
                return v;
            }
        }
        // A missing bubble fails the test instead of returning null.
        throw new AssertionError("no bubble " + id);
    }

    @Test
    public void collectsABubbleAndSeesGoodsAndOwnExchanges() {
        WaterActivity water = energyPage();
        ViewGroup bubbles = water.findViewById(R.id.relative);
        GridView goods = water.findViewById(R.id.my_gridview);
        // Four bubbles, seven goods and a 120g balance before anything is collected.
        waitFor(() -> bubbles.getChildCount() == 4 && goods.getAdapter().getCount() == 7 && text(water, R.id.tv_money).equals("120g"));
        assertEquals("1", bubble(bubbles, "4").getStatus()); // ripens within the hour
        assertEquals("3", bubble(bubbles, "3").getStatus()); // disappears within the hour

        bubble(bubbles, "4").performClick(); // not ripe: nothing
        // Bubble 1 is ripe: collecting it adds 10g, 120 to 130, and removes its row from powers.
        bubble(bubbles, "1").performClick();
        waitFor(() -> text(water, R.id.tv_money).equals("130g"));
        assertNull(server.store.find("powers", "id", "1"));

        // The second tab lists the user's own exchange orders.
        click(water.findViewById(R.id.tv_tab2));
        ListView orders = water.findViewById(R.id.my_listview);
        waitFor(() -> orders.getAdapter().getCount() == 1);
        assertEquals("安全帽", ((Record1Bean.RecordsBean) orders.getAdapter().getItem(0)).getGoodsName());
        click(water.findViewById(R.id.img_help));
        // The help button shows a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the "兑换" of a goods cell, as the grid's adapter hands it on. */
    private static void exchange(GridView grid, int i) {
        // A fresh cell from the adapter is used, so the test doesn't depend on which cells the
        // grid has laid out.
        grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_bumen).performClick();
    }

    /**
     * Sums powerValue over the user's energy records, spends included as negatives; user 1 starts
     * at 120, and a 30g exchange leaves 90.
     */
    private static int energy(String userId) {
        int sum = 0;
        for (JsonObject r : server.store.where("powerRecords", r -> userId.equals(r.get("userId").getAsString()))) {
            sum += r.get("powerValue").getAsInt();
        }
        return sum;
    }

    @Test
    public void exchangesGoodsForEnergy() {
        WaterActivity water = energyPage();
        // Created but not yet resumed, the page has its goods but has not asked for the balance.
        WaterActivity early = Robolectric.buildActivity(WaterActivity.class).create().get();
        GridView earlyGoods = early.findViewById(R.id.my_gridview);
        waitFor(() -> earlyGoods.getAdapter().getCount() == 7);
        // Tapping exchange before the balance is known must start no order screen.
        exchange(earlyGoods, 0);
        assertNull(nextIntent(early));
        // The resumed page has the balance, unlike the early one.
        waitFor(() -> text(water, R.id.tv_money).equals("120g"));
        click(water.findViewById(R.id.tv_more));
        ShopListActivity shop = next(water, ShopListActivity.class);
        GridView goods = shop.findViewById(R.id.my_gridview);
        waitFor(() -> goods.getAdapter().getCount() == 7);
        // Tab 5 lists a single item the 120g balance cannot pay for.
        click(shop.findViewById(R.id.tv_tab5));
        waitFor(() -> goods.getAdapter().getCount() == 1);
        exchange(goods, 0);
        assertEquals("福气不足，请先多积攒福气值吧", ShadowToast.getTextOfLatestToast());
        click(shop.findViewById(R.id.tv_tab2));
        // Tab 2 lists four items, the first of them affordable.
        waitFor(() -> goods.getAdapter().getCount() == 4);
        exchange(goods, 0);

        DuiHuanActivity order = next(shop, DuiHuanActivity.class);
        assertEquals("剩余12件", text(order, R.id.tv_kucun));
        waitFor(() -> text(order, R.id.tv_addname).equals("张安全"));
        // Confirming spends energy and takes one from stock: 12 to 11, and 120g to 90g.
        click(order.findViewById(R.id.tv_duihuan));
        waitFor(order::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(11, server.store.find("goods", "id", "1").get("goodsNum").getAsInt());
        assertEquals(90, energy("1"));
        // The seeded order is filtered out by its serial, so the first remaining row is the new
        // one.
        JsonObject stored = server.store.where("goodsOrders", o -> !o.get("serialNum").getAsString().equals("DH202612031020000001")).get(0);
        assertEquals("安全帽", stored.get("goodsName").getAsString());
        assertEquals("中山路1号", stored.get("receiveAreaDetail").getAsString());
    }

    private static WaterActivity energyPage() {
        // ll_jifen on the main screen opens the energy page.
        MainActivity main = home("13800000001");
        click(main.findViewById(R.id.ll_jifen));
        return next(main, WaterActivity.class);
    }

    @Test
    public void showsAnExchangeOrder() {
        WaterActivity water = energyPage();
        click(water.findViewById(R.id.tv_tab2));
        ListView orders = water.findViewById(R.id.my_listview);
        waitFor(() -> orders.getAdapter().getCount() == 1);
        // Tapping the order row opens its detail screen.
        orders.performItemClick(null, 0, 0);
        DuiHuanDetailActivity detail = next(water, DuiHuanDetailActivity.class);
        // The detail is filled from a reply; the status text shows it has arrived.
        waitFor(() -> text(detail, R.id.tv_status).equals("已发货"));
        assertEquals("安全帽", text(detail, R.id.tv_name));
        assertEquals("30g福气", text(detail, R.id.tv_bumen));
        assertEquals("张安全", text(detail, R.id.tv_addname));
        assertEquals("江苏省 南京市 玄武区中山路1号", text(detail, R.id.tv_addcontent));
        assertEquals("快递单号  SF1234567890", text(detail, R.id.tv_danhao));
        assertEquals("物流公司  顺丰速运", text(detail, R.id.tv_wuliu));
    }

    @Test
    public void showsEnergyRecordsByTab() {
        WaterActivity water = energyPage();
        click(water.findViewById(R.id.img_record));
        FuqiRecordActivity records = next(water, FuqiRecordActivity.class);
        ListView list = records.findViewById(R.id.my_listview);
        // The first tab shows all four records and a balance of 120.
        waitFor(() -> list.getAdapter().getCount() == 4 && text(records, R.id.tv_money).equals("120"));
        assertEquals("今日获取  0", text(records, R.id.tv_money1));
        click(records.findViewById(R.id.tv_tab2));
        // Tab 2 narrows to three records and tab 3 to the one spend, shown as -30g.
        waitFor(() -> list.getAdapter().getCount() == 3);
        click(records.findViewById(R.id.tv_tab3));
        waitFor(() -> list.getAdapter().getCount() == 1);
        TextView row = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_num);
        assertEquals("-30g", row.getText().toString());
        // Ten records fill page 1; the empty page 2 keeps them.
        for (int i = 0; i < 6; i++) {
            // Six copies of record 1 bring the total from 4 to 10.
            JsonObject r = server.store.find("powerRecords", "id", "1").deepCopy();
            r.addProperty("id", "copy" + i);
            server.store.array("powerRecords").add(r);
        }
        click(records.findViewById(R.id.tv_tab1));
        // The ten rows fill the first page.
        waitFor(() -> list.getAdapter().getCount() == 10);
        records.onFooterRefresh(null);
        // Waits for either the no-data marker or a changed count, so the test stops whichever way
        // page two's reply goes; the count must then still be 10.
        waitFor(() -> records.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE || list.getAdapter().getCount() != 10);
        assertEquals(10, list.getAdapter().getCount());
    }

    /** Like next, with the controller, to pause and resume the screen. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // Comparing class names fails with both names shown if another screen was started.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The user's address rows, by detail. */
    private static JsonObject address(String detail) {
        // find gives the first matching row, or null once the address is gone, which is how the
        // delete is checked.
        return server.store.find("addresses", "receiveAreaDetail", detail);
    }

    @Test
    public void addsEditsDeletesAndPicksAnAddress() {
        WaterActivity water = energyPage();
        GridView goods = water.findViewById(R.id.my_gridview);
        waitFor(() -> goods.getAdapter().getCount() == 7 && text(water, R.id.tv_money).equals("120g"));
        // The first goods cell opens its order screen with the user's default address.
        exchange(goods, 0);
        DuiHuanActivity order = next(water, DuiHuanActivity.class);
        waitFor(() -> text(order, R.id.tv_addname).equals("张安全"));
        click(order.findViewById(R.id.ll_address));
        ActivityController<AddressListActivity> listing = open(order, AddressListActivity.class);
        AddressListActivity addresses = listing.get();
        ListView rows = addresses.findViewById(R.id.xListView);
        // The user starts with one seeded address.
        waitFor(() -> rows.getAdapter().getCount() == 1);

        click(addresses.findViewById(R.id.tv_clear));
        AdressAddActivity add = next(addresses, AdressAddActivity.class);
        // Saving with empty fields is refused one field at a time: name first, then phone.
        click(add.findViewById(R.id.tv_save));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name, "王收货");
        click(add.findViewById(R.id.tv_save));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_phone, "13900000003");
        click(add.findViewById(R.id.ll_name));
        // The region picker is the latest AlertDialog, whose view holds three list columns:
        // province, city and district.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup columns = (ViewGroup) Shadows.shadowOf(picker).getView();
        ((ListView) columns.getChildAt(0)).performItemClick(null, 2, 0);
        ((ListView) columns.getChildAt(1)).performItemClick(null, 2, 0);
        ((ListView) columns.getChildAt(2)).performItemClick(null, 3, 0);
        // The positive button confirms the three rows picked.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the confirmed region reach the label before it is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("江苏省 苏州市 相城区", text(add, R.id.tv_name));
        type(add, R.id.et_content, "人民路100号");
        // Turns on the default switch before saving.
        add.findViewById(R.id.sw_info2).performClick();
        click(add.findViewById(R.id.tv_save));
        waitFor(add::isFinishing);
        // isDefault 1 marks the default; the old default drops to 2 when the new address takes the
        // mark.
        assertEquals(1, address("人民路100号").get("isDefault").getAsInt());
        assertEquals(2, address("中山路1号").get("isDefault").getAsInt());

        // Pausing and resuming the list screen makes it reload after the add screen has finished.
        listing.pause().resume();
        waitFor(() -> rows.getAdapter().getCount() == 2);
        assertEquals("王收货", ((AddressListBean.RecordsBean) rows.getAdapter().getItem(0)).getReceiveName()); // the default first
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.btnDelete).performClick(); // 编辑
        AdressAddActivity edit = next(addresses, AdressAddActivity.class);
        // The edit screen is prefilled from the row before the detail is typed over.
        waitFor(() -> text(edit, R.id.et_content).equals("中山路1号"));
        type(edit, R.id.et_content, "中山路2号");
        click(edit.findViewById(R.id.tv_save));
        waitFor(edit::isFinishing);
        // Editing the detail keeps the other fields, such as the receiver name.
        assertEquals("张安全", address("中山路2号").get("receiveName").getAsString());

        listing.pause().resume();
        waitFor(() -> rows.getAdapter().getCount() == 2);
        // Row 0 is now the new default; its edit button opens the screen that also offers delete.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.btnDelete).performClick();
        AdressAddActivity delete = next(addresses, AdressAddActivity.class);
        waitFor(() -> text(delete, R.id.et_name).equals("王收货"));
        // On the edit screen tv_clear deletes, whereas on the list it opened the add screen.
        click(delete.findViewById(R.id.tv_clear));
        waitFor(delete::isFinishing);
        assertNull(address("人民路100号"));
        assertEquals(1, address("中山路2号").get("isDefault").getAsInt()); // the mark passes on

        listing.pause().resume();
        waitFor(() -> rows.getAdapter().getCount() == 1);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.ll_address).performClick(); // pick it
        // Picking a row sets a result and finishes the list.
        assertTrue(addresses.isFinishing());
        // The list's result is handed to the order screen by hand with receiveResult, matched to
        // the intent that started the list.
        Shadows.shadowOf(order).receiveResult(listing.getIntent(), Shadows.shadowOf(addresses).getResultCode(),
                Shadows.shadowOf(addresses).getResultIntent());
        // The order screen shows the picked address once the result is in.
        waitFor(() -> text(order, R.id.tv_addcontent).equals("江苏省 南京市 玄武区中山路2号"));
    }

    /** The order screen for a goods item, opened with the extras the shop gives it, once its default address is in. */
    private static DuiHuanActivity orderOf(String goodsId) {
        // The extras come from the goods row, so name, price and stock match the store.
        JsonObject g = server.store.find("goods", "id", goodsId);
        Intent intent = new Intent(CApplication.sInstance, DuiHuanActivity.class).putExtra("id", goodsId)
                .putExtra("name", g.get("goodsName").getAsString()).putExtra("now", g.get("powerNow").getAsString())
                .putExtra("goodsNum", g.get("goodsNum").getAsString());
        DuiHuanActivity order = Robolectric.buildActivity(DuiHuanActivity.class, intent).setup().get();
        waitFor(() -> order.findViewById(R.id.tv_address).getVisibility() == View.GONE); // both show until the reply
        return order;
    }

    private static void exchangeRefused(String goodsId, String msg) {
        DuiHuanActivity order = orderOf(goodsId);
        click(order.findViewById(R.id.tv_duihuan));
        waitFor(() -> msg.equals(ShadowToast.getTextOfLatestToast()));
        // A refused exchange leaves the order screen open.
        assertTrue(!order.isFinishing());
    }

    @Test
    public void energyAndStockNeverGoBelowZero() {
        home("13800000001"); // 120g
        DuiHuanActivity vest = orderOf("3"); // 90g, the last one
        click(vest.findViewById(R.id.tv_duihuan));
        waitFor(vest::isFinishing);
        // The vest's stock is now 0, so a second order is refused for stock.
        exchangeRefused("3", "库存不足");
        DuiHuanActivity gloves = orderOf("2"); // 20g
        click(gloves.findViewById(R.id.tv_duihuan));
        waitFor(gloves::isFinishing);
        // 120 − 90 − 20 leaves 10g, short of item 1's 30g, so that exchange is refused and the
        // balance stays 10.
        exchangeRefused("1", "福气不足，请先多积攒福气值吧");
        assertEquals(10, energy("1"));
        // The seeded order plus the two made here gives 3 orders for user 1.
        assertEquals(3, server.store.where("goodsOrders", o -> o.get("userId").getAsString().equals("1")).size());
    }

    @Test
    public void aUsersFirstAddressIsTheDefault() {
        home("13800000002");
        // Only the goods id is passed; the address part of the screen is what is tested.
        Intent intent = new Intent(CApplication.sInstance, DuiHuanActivity.class).putExtra("id", "2");
        DuiHuanActivity order = Robolectric.buildActivity(DuiHuanActivity.class, intent).setup().get();
        // Waits for the one default-address request, which finds nothing for this user, so the
        // add-address prompt stays visible.
        waitFor(() -> calls("GET /api/share/address/defaultAddress") == 1);
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_address).getVisibility());
        click(order.findViewById(R.id.tv_address));
        ActivityController<AdressAddActivity> adding = open(order, AdressAddActivity.class);
        AdressAddActivity add = adding.get();
        type(add, R.id.et_name, "李监管");
        type(add, R.id.et_phone, "13800000002");
        click(add.findViewById(R.id.ll_name));
        // Confirms the picker with its initial selection.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        type(add, R.id.et_content, "长安街1号");
        click(add.findViewById(R.id.tv_save)); // not marked default
        waitFor(add::isFinishing);
        // A cancelled result is passed, yet the order screen still reloads and finds the new
        // address.
        Shadows.shadowOf(order).receiveResult(adding.getIntent(), Activity.RESULT_CANCELED, null);
        waitFor(() -> text(order, R.id.tv_addcontent).equals("北京市 北京市 东城区长安街1号"));
        // A user's first address becomes the default even though it was not marked.
        assertEquals(1, address("长安街1号").get("isDefault").getAsInt());
    }

    @Test
    public void signInIsOnceADayAndTasksStopAtTheirDailyCap() {
        MainActivity main = home("13800000001");
        server.store.root.remove("pointTaskDone"); // no sign-ins yet
        // Built directly under a controller, so it can be paused and resumed to reload.
        ActivityController<TaskActivity> centre = Robolectric.buildActivity(TaskActivity.class).setup();
        TaskActivity task = centre.get();
        ListView tasks = task.findViewById(R.id.ls_view);
        waitFor(() -> "0".equals(text(task, R.id.tv_num)) && tasks.getAdapter().getCount() == 4
                && ((GridView) task.findViewById(R.id.gd_view)).getAdapter().getCount() == 7);
        assertEquals(1, ((TaskListBean) tasks.getAdapter().getItem(1)).getStatu()); // no quiz taken today yet
        assertEquals(1, ((TaskListBean) tasks.getAdapter().getItem(2)).getStatu());
        task.sign();
        waitFor(() -> "1".equals(text(task, R.id.tv_num)));
        // Moves the store's date on a day; the pause and resume below make the centre ask again.
        server.store.today = THURSDAY.plusDays(1);
        centre.pause().resume();
        // The sign button becomes clickable again on the new day.
        waitFor(() -> task.findViewById(R.id.img_qiandao).isClickable());
        assertEquals("1", text(task, R.id.tv_num)); // yesterday's streak still counts
        task.sign();
        waitFor(() -> "2".equals(text(task, R.id.tv_num)));

        // The discover fragment's subMit completes the share task; it is called four times against
        // a daily cap of three.
        Tab4Fragment discover = (Tab4Fragment) main.getSupportFragmentManager().getFragments().get(3);
        for (int i = 0; i < 4; i++) {
            discover.subMit();
        }
        waitFor(() -> calls("POST /api/share/userpointstask/completeByType/article_share") == 4);
        // Only three share records are written for the moved-on day, so the fourth call earns
        // nothing.
        assertEquals(3, server.store.where("pointRecords", r -> r.get("createTime").getAsString().startsWith("2026-12-18")
                && r.get("itemDesc").getAsString().equals("每日一文")).size());
        centre.pause().resume();
        waitFor(() -> ((TaskListBean) tasks.getAdapter().getItem(3)).getStatu() == 2);
        assertEquals(2 + 3, server.store.where("powers", p -> p.has("createTime")).size()); // a bubble for each sign-in and share
    }

    @Test
    public void aBubbleIsCollectedOnlyWhenRipeAndOnce() {
        WaterActivity water = energyPage();
        waitFor(() -> ((ViewGroup) water.findViewById(R.id.relative)).getChildCount() == 4);
        water.powerCollect("4"); // ripens within the hour
        waitFor(() -> "能量还未成熟".equals(ShadowToast.getTextOfLatestToast()));
        // Bubble 2 is ripe: 120g plus 5g gives 125g.
        water.powerCollect("2");
        waitFor(() -> text(water, R.id.tv_money).equals("125g"));
        // Collecting it again is refused because its row is gone; the balance stays at 125.
        water.powerCollect("2");
        waitFor(() -> "能量不存在或已消失".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(125, energy("1"));
    }
}
