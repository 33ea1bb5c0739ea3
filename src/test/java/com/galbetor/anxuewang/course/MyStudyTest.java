/*
 * Checks the my-study tab and the screens it leads to, using data seeded in the server's store.
 * The first test rewrites the point records so the growth chart's values are known, then checks
 * the course list, the chart, MyKeCActivity's status and type filters, and the study-record list
 * grouped by age. The second test adds enough course joins to need two pages, loads the second
 * page, and checks that pausing and resuming the main activity reloads from the first page.
 */
package com.galbetor.anxuewang.course;

import static com.galbetor.anxuewang.course.Steps.click;
import static com.galbetor.anxuewang.course.Steps.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.galbetor.anxuewang.AppTest;
import com.galbetor.anxuewang.MainActivity;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.MyKeCActivity;
import com.galbetor.anxuewang.activity.TestRecordListActivity;
import com.galbetor.anxuewang.bean.MyKeCBean;
import com.galbetor.anxuewang.fragment.Tab3Fragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

/** My study tab, my courses with their filters, study records. */
public class MyStudyTest extends AppTest {

    /**
     * Appends a point record for user 1 dated daysAgo days before the store's today at 10:00, so
     * the chart's per-day totals are fixed by the test.
     */
    private static void points(int daysAgo, int points) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", "1");
        row.addProperty("addPoint", points);
        row.addProperty("itemDesc", "课程学习");
        row.addProperty("createTime", server.store.today.minusDays(daysAgo) + " 10:00:00");
        row.addProperty("scoreType", "1");
        server.store.array("pointRecords").add(row);
    }

    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void myStudyShowsCoursesWithProgressTheGrowthChartFiltersAndRecords() {
        // Removes the existing point records. Only the four added below count.
        server.store.root.remove("pointRecords");
        points(0, 10);
        points(1, 3);
        points(1, 2);
        points(9, 7);
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setTab(2);
        View tab3 = main.getSupportFragmentManager().getFragments().get(2).getView();
        ListView courses = tab3.findViewById(R.id.my_listview);
        LineChartView chart = tab3.findViewById(R.id.chart);
        // Waits for exactly seven chart points, one per day, so that data from the server has
        // replaced what the chart showed before loading.
        waitFor(() -> rows(courses) == 3 && chart.getLineChartData().getLines().get(0).getValues().size() == 7); // not the dummy data
        assertEquals("《安全生产法》解读", text(courses.getAdapter().getView(0, null, courses), R.id.tv_name));
        assertEquals("已学38%", text(courses.getAdapter().getView(0, null, courses), R.id.tv_num));
        List<PointValue> growth = chart.getLineChartData().getLines().get(0).getValues();
        assertEquals(7, growth.size());
        // The last point is today's 10. The one before is yesterday's 3 + 2 = 5. The row 9 days
        // back falls outside the seven days.
        assertEquals(10f, growth.get(6).getY(), 0);
        assertEquals(5f, growth.get(5).getY(), 0);

        click(tab3.findViewById(R.id.tv_more));
        MyKeCActivity mine = next(main, MyKeCActivity.class);
        ListView list = mine.findViewById(R.id.xListView);
        waitFor(() -> rows(list) == 3);
        // tv_end filters to one finished course (102), tv_study to two in progress, and tv_all
        // restores all three.
        click(mine.findViewById(R.id.tv_end));
        waitFor(() -> rows(list) == 1);
        assertEquals("102", ((MyKeCBean.RecordsBean) list.getAdapter().getItem(list.getHeaderViewsCount())).getClassId());
        click(mine.findViewById(R.id.tv_study));
        waitFor(() -> rows(list) == 2);
        click(mine.findViewById(R.id.tv_all));
        ListView types = mine.findViewById(R.id.my_listview);
        // The type filter list loads four type rows alongside the courses.
        waitFor(() -> rows(list) == 3 && types.getAdapter().getCount() == 4);
        // Opens the filter and picks the first type in the fourth row's grid. Submitting it
        // narrows the list to course 110.
        click(mine.findViewById(R.id.tv_shaixuan));
        ((GridView) types.getAdapter().getView(3, null, types).findViewById(R.id.my_gridview)).performItemClick(null, 0, 0);
        click(mine.findViewById(R.id.tv_submit));
        waitFor(() -> rows(list) == 1);
        assertEquals("110", ((MyKeCBean.RecordsBean) list.getAdapter().getItem(list.getHeaderViewsCount())).getClassId());

        click(tab3.findViewById(R.id.ll_testrecord));
        TestRecordListActivity records = next(main, TestRecordListActivity.class);
        ListView studied = records.findViewById(R.id.my_listview);
        waitFor(() -> studied.getAdapter().getCount() == 3);
        // Study records are grouped by age. The first row carries the within-a-week heading, the
        // second row hides its heading because it is in the same group, and the third row starts
        // the older-than-a-week group.
        assertEquals("一周内", text(studied.getAdapter().getView(0, null, studied), R.id.tv_zhangjie));
        assertEquals(View.GONE, studied.getAdapter().getView(1, null, studied).findViewById(R.id.tv_zhangjie).getVisibility());
        assertEquals("一周前", text(studied.getAdapter().getView(2, null, studied), R.id.tv_zhangjie));
    }

    @Test
    public void theStudyTabReloadsFromItsFirstPageOnReturn() {
        // Copies user 1's join of course 101 22 times. With the three joins already there, that
        // makes 25 rows: a first page of 20 and a second of 5.
        for (int i = 0; i < 22; i++) {
            server.store.array("courseJoins").add(server.store.find("courseJoins", "courseId", "101").deepCopy());
        }
        signIn("13800000001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().setTab(2);
        Tab3Fragment tab3 = (Tab3Fragment) controller.get().getSupportFragmentManager().getFragments().get(2);
        ListView courses = tab3.getView().findViewById(R.id.my_listview);
        waitFor(() -> rows(courses) == 20);
        // Loads the next page directly, as pulling up the footer would.
        tab3.onFooterRefresh(null);
        waitFor(() -> rows(courses) == 25);
        // After the pause and resume, the list must change from 25 and settle at the first page's
        // 20 rows, not keep the appended page.
        controller.pause().resume();
        waitFor(() -> rows(courses) != 25);
        assertEquals(20, rows(courses));
    }
}
