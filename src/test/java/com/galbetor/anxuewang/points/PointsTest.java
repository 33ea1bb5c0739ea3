package com.galbetor.anxuewang.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetor.anxuewang.AppTest;
import com.galbetor.anxuewang.MainActivity;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.JifenActivity;
import com.galbetor.anxuewang.activity.TZDaTiActivity;
import com.galbetor.anxuewang.activity.TaskActivity;
import com.galbetor.anxuewang.bean.JifenRecordBean;
import com.galbetor.anxuewang.bean.TaskListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

/** P1-P7: task centre, points, energy, goods exchange and addresses. */
public class PointsTest extends AppTest {

    /** A Thursday, so the week strip has days before and after it. */
    private static final LocalDate THURSDAY = LocalDate.of(2026, 12, 17);

    private static MainActivity home(String phone) {
        signIn(phone);
        server.store.today = THURSDAY;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(android.view.View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
    }

    private static long calls(String prefix) {
        synchronized (server) {
            return server.log.stream().filter(l -> l.startsWith(prefix)).count();
        }
    }

    @Test
    public void p1SignsInOnceFromTheTaskCentre() {
        MainActivity main = home("13800000001");
        click(main.findViewById(R.id.ll_task));
        TaskActivity task = next(main, TaskActivity.class);
        ListView tasks = task.findViewById(R.id.ls_view);
        waitFor(() -> tasks.getAdapter().getCount() == 4 && text(task, R.id.tv_jifen).startsWith("可用积分："));
        waitFor(() -> ((GridView) task.findViewById(R.id.gd_view)).getAdapter().getCount() == 7);
        assertEquals("3", text(task, R.id.tv_num)); // signed the three days before
        assertEquals(1, ((TaskListBean) tasks.getAdapter().getItem(0)).getStatu());
        String before = text(task, R.id.tv_jifen);

        long charts = calls("GET /api/share/appuserpoints/growthList");
        click(task.findViewById(R.id.img_qiandao));
        waitFor(() -> "4".equals(text(task, R.id.tv_num)) && !before.equals(text(task, R.id.tv_jifen)));
        waitFor(() -> ((TaskListBean) tasks.getAdapter().getItem(0)).getStatu() == 2);
        assertEquals("可用积分：" + (Integer.parseInt(before.substring(5)) + 5), text(task, R.id.tv_jifen));

        waitFor(() -> calls("GET /api/share/appuserpoints/growthList") == charts + 1);
        task.sign();
        waitFor(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));

        tasks.performItemClick(null, 2, 0); // challenge_exam
        assertEquals(TZDaTiActivity.class.getName(), Shadows.shadowOf(task).getNextStartedActivity().getComponent().getClassName());
        tasks.performItemClick(null, 3, 0); // article_share: on to the discover tab
        waitFor(() -> task.isFinishing() && main.getSupportFragmentManager().getFragments().get(3).isVisible());
        click(task.findViewById(R.id.tv_duihuan));
        next(task, JifenActivity.class);
    }

    @Test
    public void p2ShowsPointsRanksAndPagedHistory() {
        MainActivity main = home("13800000001");
        main.setTab(4);
        click(main.getSupportFragmentManager().getFragments().get(4).getView().findViewById(R.id.ll_jifen));
        JifenActivity jifen = next(main, JifenActivity.class);
        ListView list = jifen.findViewById(R.id.my_listview);
        waitFor(() -> list.getAdapter().getCount() == 20 && text(jifen, R.id.tv_jifen1).equals("可用积分：306"));
        assertEquals("306", text(jifen, R.id.tv_jifen));
        assertEquals("1", text(jifen, R.id.tv_top1));
        assertEquals("1", text(jifen, R.id.tv_top));
        assertEquals("2026-12-13 12:40:05", ((JifenRecordBean.RecordsBean) list.getAdapter().getItem(0)).getCreateTime()); // newest first
        jifen.onFooterRefresh(null);
        waitFor(() -> list.getAdapter().getCount() == 40);
        jifen.onFooterRefresh(null);
        waitFor(() -> list.getAdapter().getCount() == 43);
        assertEquals(View.VISIBLE, jifen.findViewById(R.id.tv_nodata).getVisibility());
    }
}
