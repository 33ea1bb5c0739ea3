/*
 * Drives the splash screen through its three routes: a first run goes to the three-page guide and
 * then to login home, a set first-run flag skips the guide, and a signed-in user lands on the main
 * screen. Each test builds the splash, lets its delayed routing run on the paused main looper, and
 * passes it to next to reach the started screen. The last test also recreates the main screen to
 * check that its tab fragments are not added twice.
 */
package com.galbetor.anxuewang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galbetor.anxuewang.AppTest;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.MainActivity;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/** Splash routing and the first-run guide. */
public class StartTest extends AppTest {

    /**
     * Builds and sets up the splash, then advances the main looper 2800 ms so the delayed hand-off
     * has run before the caller looks for the next activity.
     */
    private static QidongActivity splash() {
        QidongActivity splash = Robolectric.buildActivity(QidongActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2800));
        return splash;
    }

    @Test
    public void firstRunShowsTheGuideWhoseStartLeadsToLoginHome() {
        GuideActivity guide = next(splash(), GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.mViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Page 2 is the last of the three, and there the back button is hidden.
        pager.setCurrentItem(2);
        assertEquals(View.GONE, guide.findViewById(R.id.btn_back).getVisibility());

        TextView start = guide.findViewById(R.id.btn_start);
        start.performClick();
        // Tapping start sets the same flag that the second test sets directly to skip the guide.
        assertTrue(CApplication.sInstance.isFirst());
        next(guide, LoginHomeActivity.class);
    }

    @Test
    public void guideSeenAndLoggedOutLeadsToLoginHome() {
        CApplication.sInstance.setFirst(true);
        next(splash(), LoginHomeActivity.class);
    }

    @Test
    public void loggedInLeadsToTheMainScreenOnItsHomeTab() {
        signIn("13800000001");
        MainActivity main = next(splash(), MainActivity.class);
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isVisible());
        // Index 4, the fifth tab, is added but hidden.
        assertTrue(main.getSupportFragmentManager().getFragments().get(4).isHidden());

        // Recreated, as on a rotation, the screen holds its five tabs once and shows only one.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup().recreate();
        List<Fragment> tabs = again.get().getSupportFragmentManager().getFragments();
        assertEquals(5, tabs.stream().filter(f -> f.getId() == R.id.framelayout).count());
        assertEquals(1, tabs.stream().filter(f -> f.getId() == R.id.framelayout && f.isVisible()).count());
    }
}
