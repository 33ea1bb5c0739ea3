/*
 * Runs the app's opening screens as a program. main runs the Run test through JUnitCore, and Run
 * builds the splash activity, advances the looper's clock and follows each started activity to the
 * next screen. At every screen, show walks the visible view tree for texts and draws the decor
 * view into a PNG. open moves from one screen to the next and gives it about one simulated second
 * to settle.
 */
package com.galbetor.anxuewang;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galbetor.anxuewang.activity.QidongActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): launches the launcher activity under Robolectric with the real
 * manifest and resources against the stand-in server, lets the splash route on, prints the texts
 * of each screen it reaches and saves a screenshot of each to target/.
 */
public class Start {

    public static void main(String[] args) {
        // Has Robolectric instrument the android classes at run time instead of using its
        // preinstrumented jars.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exits with 0 only when the run passed; failure traces are printed first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(AppTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Run {

        @Test
        public void start() throws Exception {
            Activity splash = Robolectric.buildActivity(QidongActivity.class).setup().get();
            // Glide decodes the launch GIF off the main thread; let it land before the picture.
            for (int i = 0; i < 25; i++) {
                // Each round runs what is queued on the main looper, and the real 20 ms sleep
                // gives background threads time to post.
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                sleep();
            }
            show(splash, "splash");
            // Moves the looper clock forward 2.8 s so that messages the splash delayed within that
            // time run.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2800));
            Activity screen = open(splash);
            show(screen, "guide");
            // The guide's last page has the start button; it leads on to the login home.
            ViewPager pager = screen.findViewById(R.id.mViewPager);
            if (pager != null) {
                // Jumps straight to the last page; a missing pager or button just ends the run
                // after the guide screenshot.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            }
            View start = screen.findViewById(R.id.btn_start);
            if (start != null) {
                start.performClick();
                show(open(screen), "loginhome");
            }
        }

        private static Activity open(Activity from) {
            // Expects an activity to have been started; a null intent fails on getComponent.
            android.content.Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) classFor(intent.getComponent().getClassName());
            Activity next = Robolectric.buildActivity(type, intent).setup().get();
            for (int i = 0; i < 25; i++) {
                // 25 rounds of 40 ms advance the clock by 1 s, while real sleeps let other threads
                // deliver.
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
                sleep();
            }
            return next;
        }

        private static void show(Activity activity, String name) throws Exception {
            View root = activity.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collect(root, texts);
            System.out.println("== " + activity.getClass().getSimpleName() + ":" + texts);
            // The window must be laid out, because a zero width or height makes createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The target directory must already exist; each run overwrites the file.
            try (FileOutputStream out = new FileOutputStream("target/start-" + name + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        private static void collect(View view, StringBuilder texts) {
            // isShown is false when the view or any ancestor is hidden, so whole hidden subtrees
            // are skipped.
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                // Depth-first, so texts come out in child order, each on its own indented line.
                texts.append("\n  ").append(((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }

        private static Class<?> classFor(String name) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void sleep() {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set instead of failing the run.
                Thread.currentThread().interrupt();
            }
        }
    }
}
