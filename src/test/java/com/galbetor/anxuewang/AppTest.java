package com.galbetor.anxuewang;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.galbetor.anxuewang.activity.LoadingActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the app's tests: one stand-in server for the whole JVM, started before the app's Config
 * reads its address, and reset to its seed before each test.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    protected static final StubServer server = shared();

    private static StubServer shared() {
        try {
            return StubServer.shared();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void resetServer() throws Exception {
        // The app and the server each read the clock; a test starts well before midnight.
        while (java.time.LocalTime.now().isAfter(java.time.LocalTime.of(23, 59, 30))) {
            Thread.sleep(200);
        }
        // A request the last test left in flight must not reach the new seed, where its session is gone.
        int seen;
        do {
            seen = server.log.size();
            Thread.sleep(150);
        } while (server.log.size() != seen);
        synchronized (server) {
            server.store.reset();
            server.log.clear();
        }
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs a seeded user in the way the login screens leave it: tokens and flags stored. */
    protected static void signIn(String phone) {
        CApplication app = CApplication.sInstance;
        String[] tokens = server.store.issueTokens(server.store.find("users", "phone", phone).get("id").getAsString());
        app.setAuthorization("Bearer " + tokens[0]);
        app.setRefresh_Token(tokens[1]);
        app.setPhone(phone);
        app.setLogin(true);
        app.setFirst(true);
    }

    /** The next activity started, past the loading screen that OkHttp starts while it waits. */
    protected static android.content.Intent nextIntent(Activity from) {
        android.content.Intent intent;
        do {
            intent = Shadows.shadowOf(from).getNextStartedActivity();
        } while (intent != null && LoadingActivity.class.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** The activity the app started next from the given one, created and resumed. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        android.content.Intent intent = nextIntent(from);
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the app starts an activity from the given one (after a reply), then builds it. */
    protected static <T extends Activity> T awaitNext(Activity from, Class<T> type) {
        waitFor(() -> {
            android.content.Intent peek = Shadows.shadowOf(from).peekNextStartedActivity();
            if (peek != null && LoadingActivity.class.getName().equals(peek.getComponent().getClassName())) {
                Shadows.shadowOf(from).getNextStartedActivity();
                return false;
            }
            return peek != null;
        });
        return next(from, type);
    }

    /**
     * The question a question screen, opened like the given one, shows once the system has built
     * it again (as after a rotation) and it has loaded its questions again.
     */
    protected static String questionAfterRecreate(FragmentActivity shown) {
        ActivityController<? extends FragmentActivity> controller = Robolectric.buildActivity(shown.getClass(), shown.getIntent()).setup();
        waitFor(() -> currentPage(controller.get()) != null);
        controller.recreate();
        waitFor(() -> currentPage(controller.get()) != null);
        return ((TextView) currentPage(controller.get()).findViewById(R.id.tv_content)).getText().toString();
    }

    private static View currentPage(FragmentActivity quiz) {
        ViewPager pager = quiz.findViewById(R.id.vpager_four);
        Fragment page = quiz.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpager_four + ":" + pager.getCurrentItem());
        return page == null ? null : page.getView();
    }
}
