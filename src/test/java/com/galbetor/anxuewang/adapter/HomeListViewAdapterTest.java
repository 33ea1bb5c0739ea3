/*
 * Inflates rows from HomeListView_Adapter for two courses parsed with Gson: a system course with
 * every field, and a company course with only a name and a source. It checks the text each row
 * shows before and after setType switches the last column from learners to progress.
 */
package com.galbetor.anxuewang.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.galbetor.anxuewang.AppTest;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.HomeCompany;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.Arrays;

/** A course row shows its name, source badge, hours, duration and learners or progress. */
public class HomeListViewAdapterTest extends AppTest {

    @Test
    public void rowShowsTheCourseAndSwitchesToProgress() {
        HomeCompany.RecordsBean system = new Gson().fromJson("{\"courseName\":\"消防安全\",\"courseSource\":\"0\","
                + "\"studyHour\":\"2\",\"avTime\":\"3725\",\"inStudy\":\"12\",\"courseProgress\":\"40\"}", HomeCompany.RecordsBean.class);
        HomeCompany.RecordsBean company = new Gson().fromJson("{\"courseName\":\"车间规程\",\"courseSource\":\"1\"}", HomeCompany.RecordsBean.class);
        HomeListView_Adapter adapter = new HomeListView_Adapter(RuntimeEnvironment.getApplication(), Arrays.asList(system, company));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // Passing null as the recycled view makes every getView call inflate a fresh row.
        View row = adapter.getView(0, null, parent);
        assertEquals("消防安全", text(row, R.id.tv_name).trim());
        assertEquals("系统", text(row, R.id.tv_name_state));
        assertEquals("学时：2", text(row, R.id.tv_xueshi));
        // avTime is in seconds, so 3725 = 1×3600 + 2×60 + 5 is shown as 01:02:05.
        assertEquals("01:02:05", text(row, R.id.tv_time));
        assertEquals("12人在学", text(row, R.id.tv_num));
        // courseSource 1 gives the other badge.
        assertEquals("企业", text(adapter.getView(1, null, parent), R.id.tv_name_state));

        adapter.setType("1");
        assertEquals("已学40%", text(adapter.getView(0, null, parent), R.id.tv_num));
        // The company course has no courseProgress, so its progress reads as 0%.
        assertEquals("已学0%", text(adapter.getView(1, null, parent), R.id.tv_num));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
