/*
 * Drives the login screens under Robolectric against the server object from the base class,
 * checking where each sign-in path lands and what the application singleton records. Small helpers
 * open the login home with its agreement box clicked, fill fields, type the SMS code the server
 * logged, and deliver a WeChat login reply to the app's callback screen. The tests chain screens
 * by clicking a view, waiting until something is started, and then passing the current screen to
 * next with the expected class, so each step needs the previous click to have started a screen.
 * The session tests end a token on the server side only and follow the app to the expired-session
 * screen.
 */
package com.galbetor.anxuewang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.galbetor.anxuewang.AppTest;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.MainActivity;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.LoginActivity;
import com.galbetor.anxuewang.activity.LoginBindPhoneActivity;
import com.galbetor.anxuewang.activity.LoginHomeActivity;
import com.galbetor.anxuewang.activity.LoginInvalidActivity;
import com.galbetor.anxuewang.activity.LoginPassActivity;
import com.galbetor.anxuewang.activity.TopHomeActivity;
import com.galbetor.anxuewang.activity.XieYiActivity;
import com.galbetor.anxuewang.http.xHttpUrl;
import com.galbetor.anxuewang.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.xutils.http.RequestParams;

import java.time.Duration;

/** SMS, WeChat and password login, the agreements, an expired session, the regulator home. */
public class LoginTest extends AppTest {

    /**
     * Every test that starts from the home screen goes through here, so they all begin with the
     * first-run flag set and the tv_check box clicked once from its initial state.
     */
    private static LoginHomeActivity loginHome() {
        // The flag is set before setup() builds the screen, so the screen is created with it
        // already in place.
        CApplication.sInstance.setFirst(true);
        LoginHomeActivity home = Robolectric.buildActivity(LoginHomeActivity.class).setup().get();
        home.findViewById(R.id.tv_check).performClick();
        return home;
    }

    /**
     * peekNextStartedActivity leaves the intent queued, so a later next(...) on the same activity
     * can still read it; that makes this usable as a waitFor condition after an asynchronous
     * login.
     */
    private static boolean started(Activity from) {
        return Shadows.shadowOf(from).peekNextStartedActivity() != null;
    }

    /**
     * The cast is unchecked, so the id must name an EditText on that screen or a
     * ClassCastException follows.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Sends the SMS code from the given screen and types the code the stand-in gateway logged. */
    private static void smsCode(Activity activity, String phone, int codeField) {
        // The screen's own phone field is filled first, because the send button reads the number
        // from it.
        type(activity, R.id.et_phone, phone);
        activity.findViewById(R.id.tv_send).performClick();
        // The countdown text on the send button marks that the code request has finished, so the
        // server has a code logged before lastSmsCode is read for that phone.
        waitFor(() -> ((TextView) activity.findViewById(R.id.tv_send)).getText().toString().startsWith("倒计时"));
        type(activity, codeField, server.lastSmsCode(phone));
    }

    @Test
    public void smsLoginLeadsToTheMainScreen() {
        LoginHomeActivity home = loginHome();
        home.findViewById(R.id.tv_phone).performClick();
        LoginActivity login = next(home, LoginActivity.class);
        login.findViewById(R.id.tv_check).performClick();
        // On this screen the SMS code goes into et_pass, not into a separate code field.
        smsCode(login, "13800000001", R.id.et_pass);
        login.findViewById(R.id.tv_login).performClick();
        // Login runs asynchronously, so the test waits for any started screen before checking
        // which one it is.
        waitFor(() -> started(login));

        next(login, MainActivity.class);
        assertTrue(CApplication.sInstance.isLogin());
        assertEquals("张安全", CApplication.sInstance.getName());
        // The stored authorization has a seven-character prefix before the token, so substring(7)
        // yields the raw token that the server store can look up.
        assertTrue(server.store.userForToken(CApplication.sInstance.getAuthorization().substring(7)) != null);
    }

    @Test
    public void smsLoginRefusesAWrongCodeAndAnEmptyPhone() {
        LoginHomeActivity home = loginHome();
        home.findViewById(R.id.tv_phone).performClick();
        LoginActivity login = next(home, LoginActivity.class);
        login.findViewById(R.id.tv_check).performClick();

        // The log size is counted before the tap: an unchanged count shows the empty phone was
        // refused on the device with a toast and no request reached the server.
        int requests = server.log.size();
        login.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.log.size());
        // The clock moves on one second before the real send, so the two taps on tv_send are not
        // at the same instant.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));

        smsCode(login, "13800000001", R.id.et_pass);
        // Picks a code that cannot match the logged one: 111111 when the real code happens to be
        // 000000, otherwise 000000.
        type(login, R.id.et_pass, "000000".equals(server.lastSmsCode("13800000001")) ? "111111" : "000000");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the error toast no screen has been started and the app is still logged out.
        assertFalse(started(login));
        assertFalse(CApplication.sInstance.isLogin());
    }

    /** The login screen hands the request to WeChat, which opens. */
    private static void weChatOpens(Activity from) {
        // getNextStartedActivity consumes the WeChat hand-off, so a later started() check on the
        // same screen sees only what follows the reply.
        from.findViewById(R.id.tv_login).performClick();
        Intent weChat = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals("com.tencent.mm", weChat.getComponent().getPackageName());
    }

    /** Plays WeChat: hands its login reply with the given code to the app's callback screen. */
    private static void weChatReplies(String code) {
        // The reply is written into a Bundle and wrapped in an intent that carries the message
        // extras the WeChat SDK reads in the app's entry activity; the code chooses which server
        // user answers.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wx_login_app";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + com.galbetor.anxuewang.utils.Config.APP_ID;
        // The _mmessage_checksum extra is computed from the same content string, SDK version and
        // package name that are put in the other extras, so these values must stay in step.
        Intent intent = new Intent(CApplication.sInstance, WXEntryActivity.class)
                .putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 1);
        // Building WXEntryActivity with this intent delivers the reply as if WeChat had opened the
        // app; the login screen is still alive and receives the result.
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }

    @Test
    public void weChatLoginOfAKnownUserLeadsToTheMainScreen() {
        LoginHomeActivity home = loginHome();
        weChatOpens(home);
        // This code belongs to an existing user, so the app goes straight to the main screen with
        // that user's phone stored.
        weChatReplies("wx-code-zhang");
        waitFor(() -> started(home));
        next(home, MainActivity.class);
        assertEquals("13800000001", CApplication.sInstance.getPhone());
        // Once the finished login screen is destroyed, WeChat's replies no longer reach it.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(home);
        assertFalse(Shadows.shadowOf(CApplication.sInstance).hasReceiverForIntent(new Intent("authlogin")));
    }

    @Test
    public void weChatLoginOfANewUserBindsAPhoneFirst() {
        LoginHomeActivity home = loginHome();
        weChatOpens(home);
        // A code the server does not know sends the app to bind a phone first; after SMS
        // verification, the new user row stores this code under wechat.
        weChatReplies("wx-code-new");
        waitFor(() -> started(home));
        LoginBindPhoneActivity bind = next(home, LoginBindPhoneActivity.class);
        smsCode(bind, "13800000009", R.id.et_code);
        bind.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> started(bind));

        next(bind, MainActivity.class);
        assertEquals("wx-code-new", server.store.find("users", "phone", "13800000009").get("wechat").getAsString());
    }

    @Test
    public void passwordLoginSignsIn() {
        // Built directly rather than reached from the home screen, so no agreement box is clicked
        // in this test.
        LoginPassActivity pass = Robolectric.buildActivity(LoginPassActivity.class).setup().get();
        type(pass, R.id.et_phone, "13800000001");
        type(pass, R.id.et_pass, "anquan123");
        pass.findViewById(R.id.tv_login).performClick();
        waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(CApplication.sInstance.isLogin());
        // On success the screen shows a toast and finishes itself.
        assertTrue(pass.isFinishing());
    }

    @Test
    public void bothAgreementsShowTheirTexts() {
        LoginHomeActivity home = loginHome();
        home.findViewById(R.id.tv_xieyi).performClick();
        // Without a type extra the agreement screen is titled as the privacy agreement; the second
        // screen below passes type "1" and loads the usage agreement text instead.
        XieYiActivity privacy = next(home, XieYiActivity.class);
        waitFor(() -> ((TextView) privacy.findViewById(R.id.tv_content)).getText().toString().contains("手机号"));
        assertEquals("隐私协议", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());

        XieYiActivity service = Robolectric.buildActivity(XieYiActivity.class,
                new Intent(CApplication.sInstance, XieYiActivity.class).putExtra("type", "1")).setup().get();
        waitFor(() -> ((TextView) service.findViewById(R.id.tv_content)).getText().toString().contains("使用协议"));
    }

    @Test
    public void anExpiredSessionLogsOutAndLeadsToLoginHome() {
        signIn("13800000001");
        String token = CApplication.sInstance.getAuthorization().substring(7);
        // The session ends on the server only, so the app still holds the token and learns of the
        // expiry from the requests the main screen's tabs make.
        server.store.endSession(token);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !CApplication.sInstance.isLogin()); // the tabs' loading screens start first

        // The expired screen is started from the application context, so its intent is read from
        // the application's shadow and not from MainActivity.
        Intent expired = Shadows.shadowOf(CApplication.sInstance).getNextStartedActivity();
        assertEquals(LoginInvalidActivity.class.getName(), expired.getComponent().getClassName());
        assertFalse(CApplication.sInstance.isLogin());
        // The expired screen is built from the very intent the app started, so it gets whatever
        // extras the app attached.
        LoginInvalidActivity invalid = Robolectric.buildActivity(LoginInvalidActivity.class, expired).setup().get();
        // The expired screen sends a logout request for the dead token; the test waits for it in
        // the server log before confirming.
        waitFor(() -> server.log.toString().contains("DELETE /api/auth/token/logout"));
        invalid.findViewById(R.id.btn_confirm).performClick();
        next(invalid, LoginHomeActivity.class);
        // After confirming, the stored authorization is the empty string rather than null.
        assertEquals("", CApplication.sInstance.getAuthorization());
    }

    @Test
    public void anXUtilsRequestRefusedForItsTokenLeadsToTheExpiredScreen() {
        signIn("13800000001");
        String url = com.galbetor.anxuewang.utils.Config.url;
        // Null request options and an empty callback are passed because only the redirect on a
        // refused token is checked.
        xHttpUrl.xUtilsGetRequest(new RequestParams(url + "api/share/user/exam/daily/isAnswer"), null, response -> { });
        waitFor(() -> Shadows.shadowOf(CApplication.sInstance).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes this intent, so the wait after the second request can
        // only pass on a new start.
        assertEquals(LoginInvalidActivity.class.getName(), Shadows.shadowOf(CApplication.sInstance).getNextStartedActivity().getComponent().getClassName());

        // The POST helper with its own callback type must route a refused token to the same
        // expired screen as the GET helper.
        xHttpUrl.xUtilsPostRequest1(new RequestParams(url + "api/share/challengeExam/end"), null, new xHttpUrl.FromNetDataBack1() {
            public void onNetSuccess(String response) {
            }

            public void onFinish() {
            }
        });
        waitFor(() -> Shadows.shadowOf(CApplication.sInstance).peekNextStartedActivity() != null);
        assertEquals(LoginInvalidActivity.class.getName(), Shadows.shadowOf(CApplication.sInstance).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGovGroupMemberLandsOnTheRegulatorHome() {
        LoginHomeActivity home = loginHome();
        home.findViewById(R.id.tv_phone).performClick();
        LoginActivity login = next(home, LoginActivity.class);
        login.findViewById(R.id.tv_check).performClick();
        // This phone belongs to a government-group member, so login starts TopHomeActivity with
        // govGroupId "1" instead of MainActivity, and the title later loads that group's name.
        smsCode(login, "13800000002", R.id.et_pass);
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> started(login));

        TopHomeActivity top = next(login, TopHomeActivity.class);
        assertEquals("1", top.getIntent().getStringExtra("govGroupId"));
        waitFor(() -> ((TextView) top.findViewById(R.id.tv_title)).getText().toString().contains("城区安监组"));
    }
}
