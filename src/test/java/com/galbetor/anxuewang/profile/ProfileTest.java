/*
 * Exercises the main screen's profile tab and each screen reached from it, using the server store
 * from the base class both to seed data and to check what the app wrote back. Each test opens the
 * tab for a phone through profileTab, clicks a row, and carries on in the screen opened from the
 * started intent. Screens that change user data are paused and resumed through their controllers,
 * or handed a result, so the info screen and the tab reload and show the new values. The point
 * helper appends records to pointRecords, which the first test replaces with an empty array before
 * seeding.
 */
package com.galbetor.anxuewang.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.MainActivity;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.AboutActivity;
import com.galbetor.anxuewang.activity.BindPhoneActivity;
import com.galbetor.anxuewang.activity.FdbackActivity;
import com.galbetor.anxuewang.activity.FlutterBstActivity;
import com.galbetor.anxuewang.activity.InforMationActivity;
import com.galbetor.anxuewang.activity.JifenActivity;
import com.galbetor.anxuewang.activity.LoginHomeActivity;
import com.galbetor.anxuewang.activity.MessageActivity;
import com.galbetor.anxuewang.activity.MessageDetailActivity;
import com.galbetor.anxuewang.activity.MyKeCActivity;
import com.galbetor.anxuewang.activity.NameActivity;
import com.galbetor.anxuewang.activity.QiYeActivity;
import com.galbetor.anxuewang.activity.SettingActivity;
import com.galbetor.anxuewang.activity.UpdateAppActivity;
import com.galbetor.anxuewang.activity.WenTiActivity;
import com.galbetor.anxuewang.activity.XieYiActivity;
import com.galbetor.anxuewang.activity.XingQuActivity;
import com.galbetor.anxuewang.utils.Config;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

/** The profile tab and the screens it leads to. */
public class ProfileTest extends ProfileTestBase {

    @Test
    public void profileTabShowsUserFiguresAndBadgeAndEachRowLeadsOn() {
        // An empty pointRecords array means the totals come only from the two records below: 10
        // yesterday plus 5 today gives 15 in all and 5 for today.
        server.store.root.add("pointRecords", new JsonArray());
        point("1", 10, server.store.today.minusDays(1) + " 08:00:00");
        point("1", 5, server.store.today + " 08:00:00");
        MainActivity main = profileTab("13800000001").get();
        waitForText(tab5(main), R.id.tv_name, "张安全");
        assertEquals("13800000001", text(tab5(main), R.id.tv_phone));
        assertEquals("平安化工有限公司", text(tab5(main), R.id.tv_bumen));
        assertEquals("安全员", text(tab5(main), R.id.tv_gangwei));
        waitForText(tab5(main), R.id.tv_point, "15");
        assertEquals("5", text(tab5(main), R.id.tv_todayPoint));
        assertEquals("3", text(tab5(main), R.id.tv_classNum));
        // The unread badge shows 2 for this user, while the message list later has 3 rows and a
        // second user sees 3 unread.
        waitForText(tab5(main), R.id.tv_num, "2");
        assertEquals(View.VISIBLE, tab5(main).findViewById(R.id.tv_num).getVisibility());

        // rows and screens are parallel arrays, so the i-th row must start the i-th screen and
        // both must keep the same length and order; ll_jifen and ll_jifen1 both lead to
        // JifenActivity.
        int[] rows = {R.id.ll_xingqu, R.id.ll_qiye, R.id.ll_edit, R.id.ll_about, R.id.ll_wenti, R.id.ll_fback,
                R.id.ll_setting, R.id.img_new, R.id.ll_jifen, R.id.ll_jifen1, R.id.ll_kecheng};
        Class<?>[] screens = {XingQuActivity.class, QiYeActivity.class, InforMationActivity.class, AboutActivity.class,
                WenTiActivity.class, FdbackActivity.class, SettingActivity.class, MessageActivity.class,
                JifenActivity.class, JifenActivity.class, MyKeCActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(tab5(main), rows[i]);
            assertEquals(screens[i].getName(), started(main).getComponent().getClassName());
            // Consuming the intent here keeps the next pass of the loop checking only the screen
            // its own row started.
            shadowOf(main).getNextStartedActivity();
        }
        // The contact row dials instead of opening a screen, so it is checked after the loop by
        // its action and tel: data.
        click(tab5(main), R.id.ll_lianxi);
        Intent dial = started(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void interestsShowTheChoiceAndSaveANewOne() {
        MainActivity main = profileTab("13800000001").get();
        click(tab5(main), R.id.ll_xingqu);
        XingQuActivity xingqu = open(main, XingQuActivity.class).get();
        GridView grid = xingqu.findViewById(R.id.gd_view);
        waitFor(() -> grid.getAdapter().getCount() == 5);
        assertEquals("保存", text(xingqu, R.id.tv_submit));
        // Three grid items are tapped, yet the store ends with two likes for user 1, the first
        // with subjectId 1; the assertions pin down the stored result, not the tap count.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 2, 2);
        click(xingqu, R.id.tv_submit);
        waitForToast("保存成功");
        assertEquals(2, server.store.where("subjectLikes", r -> r.get("userId").getAsString().equals("1")).size());
        assertEquals("1", server.store.find("subjectLikes", "userId", "1").get("subjectId").getAsString());
    }

    @Test
    public void faceRecordOpensTheFlutterPageWithTheStoredModel() {
        MainActivity main = profileTab("13800000001").get();
        waitFor(() -> tab5(main).findViewById(R.id.tv_yirenzheng).getVisibility() == View.VISIBLE);
        // The tap must wait until the fifth fragment's faceUrl field, read by reflection, is no
        // longer empty, or the page would open without the stored model.
        waitFor(() -> !"".equals(ReflectionHelpers.getField(main.getSupportFragmentManager().getFragments().get(4), "faceUrl")));
        click(tab5(main), R.id.ll_renzheng);
        // The user grants the camera in the system's dialog: the page opens without a second tap.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // The two zeros are PackageManager.PERMISSION_GRANTED for each of the two requested
        // permissions, matching the grant made just above.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        FlutterBstActivity page = open(main, FlutterBstActivity.class).get();
        assertEquals("face_recognition_page", page.getUrl());
        Map<String, Object> params = page.getUrlParams();
        // The page receives optionType 0, the stored face URL and update time, the base url, and
        // the full authorization value including its prefix.
        assertEquals(0, params.get("optionType"));
        assertEquals("https://example.invalid/face/1.jpg", params.get("faceUrl"));
        assertEquals("2025-03-01 10:00:00", params.get("faceUpdateTime"));
        assertEquals(Config.url, params.get("url"));
        assertEquals(CApplication.sInstance.getAuthorization(), params.get("token"));
    }

    @Test
    public void editsNamePhoneAndAvatarAndTheTabShowsThemOnReturn() throws Exception {
        ActivityController<MainActivity> mainController = profileTab("13800000001");
        MainActivity main = mainController.get();
        waitForText(tab5(main), R.id.tv_name, "张安全");
        click(tab5(main), R.id.ll_edit);
        // The edit intent is kept so the tab can later be handed a result for it.
        Intent editIntent = started(main);
        ActivityController<InforMationActivity> infoController = open(main, InforMationActivity.class);
        InforMationActivity info = infoController.get();
        waitForText(info, R.id.tv_name, "张安全");

        click(info, R.id.ll_name);
        NameActivity name = open(info, NameActivity.class).get();
        assertEquals("张安全", text(name, R.id.et_name));
        type(name, R.id.et_name, "张平安");
        click(name, R.id.tv_clear);
        waitFor(name::isFinishing);
        // Pausing and resuming the info screen makes it reload, so the new name shows.
        infoController.pause().resume();
        waitForText(info, R.id.tv_name, "张平安");

        click(info, R.id.ll_phone);
        BindPhoneActivity bind = open(info, BindPhoneActivity.class).get();
        // 13800000002 already belongs to another user, so the send is refused with a toast;
        // 13800000009 is free and gets a code.
        type(bind, R.id.et_phone, "13800000002");
        click(bind, R.id.tv_send);
        waitForToast("该手机号已注册");
        type(bind, R.id.et_phone, "13800000009");
        click(bind, R.id.tv_send);
        waitFor(() -> server.lastSmsCode("13800000009") != null);
        // Picks a code that cannot match the logged one, to check the error toast before the real
        // code is typed.
        type(bind, R.id.et_code, "000000".equals(server.lastSmsCode("13800000009")) ? "111111" : "000000");
        // On this screen tv_clear submits the phone and code.
        click(bind, R.id.tv_clear);
        waitForToast("验证码错误");
        type(bind, R.id.et_code, server.lastSmsCode("13800000009"));
        click(bind, R.id.tv_clear);
        waitFor(bind::isFinishing);
        infoController.pause().resume();
        waitForText(info, R.id.tv_phone, "13800000009");

        // These bytes are served for the picked Uri through the content resolver, and the uploaded
        // file is later compared with them byte for byte.
        byte[] image = {(byte) 0xFF, (byte) 0xD8, 0, 1, 2, (byte) 0x80, (byte) 0xFE, 13, 10, 45, 45};
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(info.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(image));
        click(info, R.id.ll_head);
        // Answers the picker intent that the head row started with the registered Uri, as if the
        // user had chosen that image.
        shadowOf(info).receiveResult(started(info), Activity.RESULT_OK, new Intent().setData(picked));
        // The avatar starts out empty and becomes the uploaded file's URL once the upload is done.
        waitFor(() -> !server.store.find("users", "id", "1").get("avatar").getAsString().isEmpty());
        String avatar = server.store.find("users", "id", "1").get("avatar").getAsString();
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(image, in.readAllBytes());
        }

        // The info screen has set RESULT_OK for its caller; the test finishes it and hands that
        // result to main for the edit intent, after which the tab reloads the new name and phone.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        info.finish();
        shadowOf(main).receiveResult(editIntent, Activity.RESULT_OK, null);
        waitForText(tab5(main), R.id.tv_name, "张平安");
        assertEquals("13800000009", text(tab5(main), R.id.tv_phone));
    }

    @Test
    public void messagesOpenOneAsReadThenAllAndTheBadgeFollows() {
        ActivityController<MainActivity> mainController = profileTab("13800000001");
        MainActivity main = mainController.get();
        waitForText(tab5(main), R.id.tv_num, "2");
        click(tab5(main), R.id.img_new);
        MessageActivity messages = open(main, MessageActivity.class).get();
        ListView list = messages.findViewById(R.id.xListView);
        // The list has three messages, while the badge counted two unread.
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("安全生产月活动", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());

        clickRow(list, 0);
        MessageDetailActivity detail = open(messages, MessageDetailActivity.class).get();
        waitForText(detail, R.id.tv_title, "安全生产月活动");
        assertEquals("六月为安全生产月，完成每日答题可获得双倍积分。", text(detail, R.id.tv_content));
        // Resuming the main screen after one message was opened makes the badge drop from 2 to 1.
        mainController.pause().resume();
        waitForText(tab5(main), R.id.tv_num, "1");

        // On the message list tv_clear marks every message as read; the badge then hides with GONE
        // rather than showing 0.
        click(messages, R.id.tv_clear);
        waitForToast("操作成功");
        mainController.pause().resume();
        waitFor(() -> tab5(main).findViewById(R.id.tv_num).getVisibility() == View.GONE);

        // Read marks are each user's own.
        MainActivity other = profileTab("13800000002").get();
        // The second user still sees all three messages as unread.
        waitForText(tab5(other), R.id.tv_num, "3");
    }

    @Test
    public void settingsClearTheCacheShowTheAgreementsAndLogOut() throws Exception {
        // Glide is one per process; an earlier test's instance would clear that test's cache folder.
        Glide.tearDown();
        File cache = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        // A 2048-byte file in Glide's photo cache folder makes the settings screen report a size
        // starting with 2.0.
        Files.write(new File(cache, "cached.0").toPath(), new byte[2048]);
        MainActivity main = profileTab("13800000001").get();
        click(tab5(main), R.id.ll_setting);
        SettingActivity setting = open(main, SettingActivity.class).get();
        // The 2 KB written, and Glide's own journal once the tab's images went through the cache.
        assertTrue(text(setting, R.id.tv_huancun).startsWith("2.0"));
        click(setting, R.id.tv_huancun);
        waitForToast("正在清除");
        waitFor(() -> !new File(cache, "cached.0").exists());
        // Idling the main looper for a second lets the size label refresh to 0B after the files
        // are deleted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0B", text(setting, R.id.tv_huancun));

        click(setting, R.id.ll_yinsi);
        XieYiActivity privacy = open(setting, XieYiActivity.class).get();
        waitFor(() -> text(privacy, R.id.tv_content).contains("我们只为登录和学习记录使用"));
        click(setting, R.id.ll_sev);
        XieYiActivity terms = open(setting, XieYiActivity.class).get();
        waitFor(() -> text(terms, R.id.tv_content).contains("本协议说明"));

        // The token is kept before logout so the test can check the server no longer knows it.
        String token = CApplication.sInstance.getAuthorization().substring(7);
        click(setting, R.id.tv_out);
        // Logging out opens the login home, ends the session on the server and leaves the app
        // logged out.
        open(setting, LoginHomeActivity.class);
        assertNull(server.store.userForToken(token));
        assertFalse(CApplication.sInstance.isLogin());
    }

    @Test
    public void faqListsTheQuestions() {
        MainActivity main = profileTab("13800000001").get();
        click(tab5(main), R.id.ll_wenti);
        WenTiActivity faq = open(main, WenTiActivity.class).get();
        ListView list = faq.findViewById(R.id.xListView);
        // The FAQ list holds four questions, the first about joining a company.
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("如何加入企业？", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void feedbackIsStoredAndAnEmptyOneIsStoppedByTheScreen() {
        MainActivity main = profileTab("13800000001").get();
        click(tab5(main), R.id.ll_fback);
        FdbackActivity feedback = open(main, FdbackActivity.class).get();
        click(feedback, R.id.tv_submit);
        // An empty submit is stopped on the screen with a toast, and the opinions list stays empty
        // because no request was sent.
        waitForToast("请输入反馈意见。");
        assertTrue(server.store.list("opinions").isEmpty());

        type(feedback, R.id.et_content, "希望增加夜间模式");
        click(feedback, R.id.tv_submit);
        waitForToast("反馈成功");
        assertTrue(feedback.isFinishing());
        // The stored opinion belongs to user 1, the user of 13800000001.
        JsonObject opinion = server.store.find("opinions", "userId", "1");
        assertEquals("希望增加夜间模式", opinion.get("opinionContent").getAsString());
    }

    @Test
    public void aFailedUpdateDownloadSaysSoEvenWithAnEarlierDownloadLeftOver() throws Exception {
        JsonObject version = server.store.root.getAsJsonObject("appVersion");
        // With the server's version code raised to 2 the update screen offers an update, and the
        // link names a file the server does not have, so the download fails.
        version.addProperty("code", "2");
        version.addProperty("link", Config.url + "no-such.apk");
        // FILE_NAME is read by reflection so the leftover download sits at the exact path the
        // screen writes to, and the test shows a stale file there does not hide the failure.
        File earlier = new File(ReflectionHelpers.<String>getStaticField(UpdateAppActivity.class, "FILE_NAME"));
        earlier.getParentFile().mkdirs();
        Files.write(earlier.toPath(), new byte[] {1, 2, 3});
        // The storage permission is granted before the screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UpdateAppActivity update = Robolectric.buildActivity(UpdateAppActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        clickButton(ShadowDialog.getLatestDialog(), "立即更新");
        waitForToast("下载失败");
        // A failed download shows a toast and finishes the screen.
        assertTrue(update.isFinishing());
    }

    /**
     * Appends one point record for the user with the given points and time; every record gets the
     * same description 签到 and scoreType "1".
     */
    private static void point(String userId, int add, String time) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", userId);
        r.addProperty("addPoint", add);
        r.addProperty("itemDesc", "签到");
        r.addProperty("createTime", time);
        r.addProperty("scoreType", "1");
        server.store.array("pointRecords").add(r);
    }
}
