package com.galbetor.anxuewang.course;

import static com.galbetor.anxuewang.course.Steps.click;
import static com.galbetor.anxuewang.course.Steps.requested;
import static com.galbetor.anxuewang.course.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.galbetor.anxuewang.AppTest;
import com.galbetor.anxuewang.MainActivity;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.KeCActivity;
import com.galbetor.anxuewang.activity.KeCDetailActivity;
import com.galbetor.anxuewang.activity.MonthTestActivity;
import com.galbetor.anxuewang.activity.NoticeActivity;
import com.galbetor.anxuewang.activity.QiYeActivity;
import com.galbetor.anxuewang.activity.TTDTActivity;
import com.galbetor.anxuewang.activity.TabListActivity;
import com.galbetor.anxuewang.activity.TaskActivity;
import com.galbetor.anxuewang.activity.TopActivity;
import com.galbetor.anxuewang.activity.WaterActivity;
import com.galbetor.anxuewang.activity.WebX5Activity;
import com.galbetor.anxuewang.bean.HomeCompany;
import com.galbetor.anxuewang.fragment.PxZone1Fragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The home tab. */
public class HomeTest extends AppTest {

    @Test
    public void homeTabShowsBannerAndClassesAndEachEntryLeadsOn() {
        signIn("13800000001");
        // The log size before the tab opens, handed to requested below so the company-status GET
        // is looked for among the requests made since.
        int requests = server.log.size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        ListView classes = home.findViewById(R.id.my_listview);
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // Replies arrive off the main thread, so the main looper is run until the list holds its 3
        // seeded classes and the banner has an adapter. Both must hold before either is read.
        waitFor(() -> classes.getAdapter().getCount() == 3 && banner.getAdapter() != null);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals("第一节 安全生产法概述", text(classes.getAdapter().getView(0, null, classes), R.id.tv_name).trim());
        assertEquals("已学40%", text(classes.getAdapter().getView(0, null, classes), R.id.tv_num));

        classes.performItemClick(null, 0, 0);
        // next skips any loading-screen intents and builds the detail activity; the first class
        // carries sectionId s1.
        assertEquals("s1", next(main, KeCDetailActivity.class).getIntent().getStringExtra("sectionId"));
        banner.getChildAt(0).performClick();
        // nextIntent rather than next: the web screen is only checked by class name and its id
        // extra, never built.
        Intent web = nextIntent(main);
        assertEquals(WebX5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("1", web.getStringExtra("id"));
        click(home.findViewById(R.id.img_banner1));
        assertEquals("-1", next(main, KeCActivity.class).getIntent().getStringExtra("type"));
        // entries and screens are parallel arrays in which entry i must start screen i. That is
        // why both the search entry and the first more link lead to TabListActivity.
        int[] entries = {R.id.ll_test, R.id.ll_task, R.id.ll_top, R.id.ll_jifen, R.id.ll_search, R.id.tv_more, R.id.tv_more1};
        Class<?>[] screens = {TTDTActivity.class, TaskActivity.class, TopActivity.class, WaterActivity.class,
                TabListActivity.class, TabListActivity.class, NoticeActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(home.findViewById(entries[i]));
            assertEquals(screens[i].getName(), nextIntent(main).getComponent().getClassName());
        }
        // The company-join label is set from the company-status reply, so the click waits until
        // that GET has been logged after the tab opened.
        waitFor(() -> requested(requests, "GET /api/admin/appusercompanyappaly/cpmpanyStatus"));
        click(home.findViewById(R.id.tv_jiaruqiye));
        // The target depends on the label the status reply left: the shown label leads to
        // MonthTestActivity, anything else to QiYeActivity.
        Class<?> company = "去考试".equals(text(home, R.id.tv_jiaruqiye1)) ? MonthTestActivity.class : QiYeActivity.class;
        assertEquals(company.getName(), nextIntent(main).getComponent().getClassName());
        click(home.findViewById(R.id.tv_data));
        // tv_data switches tabs instead of starting an activity, so the check is that the fragment
        // at index 3 became visible.
        assertTrue(main.getSupportFragmentManager().getFragments().get(3).isVisible());
    }

    @Test
    public void theCompanyZoneAddsTheNextPageOfCoursesBelowTheFirst() {
        signIn("13800000001");
        // Nine copies of course 110, with ids 90 to 98, bring the zone to 10 courses on the first
        // page and one more on the next, as the waits below expect.
        for (int i = 0; i < 9; i++) {
            JsonObject course = server.store.find("courses", "id", "110").deepCopy();
            course.addProperty("id", "9" + i);
            server.store.array("courses").add(course);
        }
        // A bare FragmentActivity hosts the zone, so only the fragment's own requests are made.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        // Robolectric can't decode the zone's background picture from its file: it stays unloaded.
        RequestManager glide = Glide.with(host);
        // A condition that already holds makes waitFor just idle the main looper once, before
        // Glide's requests are paused.
        waitFor(() -> true);
        glide.pauseRequests();
        PxZone1Fragment zone = new PxZone1Fragment();
        // commitNow attaches the fragment at once, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, zone).commitNow();
        ListView courses = zone.getView().findViewById(R.id.my_listview);
        waitFor(() -> courses.getAdapter().getCount() == 10);

        // Calls the footer-refresh callback directly, passing null as the pull view.
        zone.onFooterRefresh(null);
        waitFor(() -> courses.getAdapter().getCount() == 11);
        // Item 0 is still course 110, so the second page was appended below the first rather than
        // replacing it.
        assertEquals("110", ((HomeCompany.RecordsBean) courses.getAdapter().getItem(0)).getId());
        // Back on the zone, the list starts again from its first page.
        controller.pause().resume();
        waitFor(() -> courses.getAdapter().getCount() == 10);
    }
}
