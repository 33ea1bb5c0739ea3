/*
 * Checks the rankings reached from the main screen's ll_top entry: the company leaderboard, the
 * weekly challenge leaderboard, and the points ranking with its department and county views and
 * their drill-downs. Each test first rewrites the test server's store (point records, members,
 * challenge records, the store's today) and only then opens the screens, because the boards load
 * their data when shown. Rows are read back as rank, name and value strings, so ordering, shared
 * ranks and the period rules can be checked as plain list comparisons.
 */
package com.galbetor.anxuewang.article;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetor.anxuewang.AppTest;
import com.galbetor.anxuewang.MainActivity;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.TopActivity;
import com.galbetor.anxuewang.activity.TopDaTiActivity;
import com.galbetor.anxuewang.activity.TopDayActivity;
import com.galbetor.anxuewang.activity.TopDayQiyeActivity;
import com.galbetor.anxuewang.activity.TopQiyeActivity;
import com.galbetor.anxuewang.bean.Top100Bean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Company leaderboard, weekly challenge leaderboard, points ranking; the ranking rules. */
public class RankingsTest extends AppTest {

    /**
     * Signs in, builds the main screen and taps ll_top; next then returns the TopActivity that the
     * tap started.
     */
    private static TopActivity rankings() {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_top).performClick();
        return next(main, TopActivity.class);
    }

    /** TopActivity's ll_daydati asks the company status first and opens TopDayActivity on "2". */
    private static TopDayActivity pointsRanking() {
        TopActivity top = rankings();
        top.findViewById(R.id.ll_daydati).performClick();
        // The screen opens only after the status answer arrives, so this uses awaitNext rather
        // than next.
        return awaitNext(top, TopDayActivity.class);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The rows of a ranking list as "rank name value" (name: person, department, company or county). */
    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // The rank comes from the bean while the name and value come from the row's own text
            // views, so both the data and its display are checked.
            out.add(((Top100Bean) list.getAdapter().getItem(i)).getRank() + " "
                    + ((TextView) row.findViewById(R.id.tv_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_num)).getText());
        }
        return out;
    }

    /**
     * Adds a point record of the given score type, timed 08:00 on the given day; tests clear
     * pointRecords first so that only these records count.
     */
    private static void points(String userId, int add, String scoreType, LocalDate day) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", userId);
        r.addProperty("addPoint", add);
        r.addProperty("itemDesc", "测试");
        r.addProperty("scoreType", scoreType);
        r.addProperty("createTime", day + " 08:00:00");
        server.store.array("pointRecords").add(r);
    }

    private static void member(String id, String name) {
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("name", name);
        u.addProperty("companyId", "1");
        // companyId 1 and companyStatu 2 put the new user in user 1's company as an approved
        // member, so they are ranked there.
        u.addProperty("companyStatu", "2");
        server.store.array("users").add(u);
    }

    /** Taps the wheel one row below its middle, so the next item settles there. */
    private static void nextItem(View wheel) {
        // Half the height plus 16 density-scaled pixels times 2.2, an offset treated here as one
        // row.
        float y = wheel.getHeight() / 2f + 16 * wheel.getResources().getDisplayMetrics().density * 2.2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same time and spot make a tap rather than a fling, and the
        // second of idling afterwards lets the wheel settle.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void companyLeaderboardShowsTheMembersByPointsWithTheUsersOwnRank() {
        server.store.root.remove("pointRecords");
        // This record is two months old yet still counted: the company leaderboard sums all of
        // user 1's records, 30 + 18 = 48.
        points("1", 30, "3", LocalDate.now().minusMonths(2));
        points("1", 18, "4", LocalDate.now());
        points("2", 21, "3", LocalDate.now());
        TopActivity top = rankings();
        top.findViewById(R.id.ll_qiye).performClick();
        TopQiyeActivity board = next(top, TopQiyeActivity.class);
        ListView list = board.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("张安全", text(board, R.id.tv_name));
        assertEquals("平安化工有限公司", text(board, R.id.tv_qiye));
        // The header shows the signed-in user's own rank and total above the list.
        assertEquals("1", text(board, R.id.tv_mingci));
        assertEquals("48分", text(board, R.id.tv_fenshu));
        assertEquals("[1 张安全 48分, 2 李监管 21分]", rows(list).toString());
    }

    @Test
    public void challengeLeaderboardRanksThisWeeksBestChallenges() {
        // Pins the store's today to this week's Wednesday, so the challenge week is the same on
        // whatever day the test runs.
        server.store.today = LocalDate.now().with(DayOfWeek.WEDNESDAY);
        TopActivity top = rankings();
        top.findViewById(R.id.ll_dati).performClick();
        TopDaTiActivity board = next(top, TopDaTiActivity.class);
        ListView list = board.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("平安化工有限公司", text(board, R.id.tv_qyname));
        // The signed-in user is second, with 12 right answers behind 15.
        assertEquals("2", text(board, R.id.tv_mingci));
        assertEquals("12题", text(board, R.id.tv_fenshu));
        assertEquals("[1 李监管 15题, 2 张安全 12题]", rows(list).toString());
    }

    @Test
    public void pointsRankingByPersonDepartmentAndCountyWithDrillDowns() {
        server.store.root.remove("pointRecords");
        LocalDate today = LocalDate.now();
        points("1", 10, "3", today);
        points("1", 4, "4", today);
        points("2", 9, "3", today);
        TopDayActivity board = pointsRanking();
        ListView list = board.findViewById(R.id.list_view);
        // Also waits for tv_4 to appear and for the day's total, so the assertions below see a
        // fully loaded screen.
        waitFor(() -> list.getAdapter().getCount() == 2 && board.findViewById(R.id.tv_4).getVisibility() == View.VISIBLE
                && text(board, R.id.tv_jifen).equals("今日积分：14/14"));
        assertEquals("总积分", text(board, R.id.tv_type));
        assertEquals("今日积分：14/14", text(board, R.id.tv_jifen));
        assertEquals("张安全", text(board, R.id.tv_name));
        assertEquals("1", text(board, R.id.tv_mingci));
        // User 1's 10 + 4 = 14 ranks above user 2's 9.
        assertEquals("[1 张安全 14, 2 李监管 9]", rows(list).toString());
        assertEquals(View.VISIBLE, board.findViewById(R.id.tv_3).getVisibility());
        assertEquals(View.VISIBLE, board.findViewById(R.id.tv_4).getVisibility());

        // Departments: points per member, the production department holds the workshops.
        board.findViewById(R.id.tv_2).performClick();
        // A department with no points still appears, with 0, and ranks last.
        waitFor(() -> rows(list).toString().equals("[1 生产部 14, 2 安全环保部 9, 3 综合办公室 0]"));
        list.performItemClick(null, 0, 0);
        TopDayQiyeActivity workshops = next(board, TopDayQiyeActivity.class);
        ListView sub = workshops.findViewById(R.id.list_view);
        waitFor(() -> sub.getAdapter().getCount() == 2);
        assertEquals("[1 一车间 14, 2 二车间 0]", rows(sub).toString());

        // Key counties, and the companies of one.
        board.findViewById(R.id.tv_4).performClick();
        // The first county's 11.5 equals the company's 23 points (14 + 9) averaged over its two
        // members, and the two counties with 0 share rank 2.
        waitFor(() -> rows(list).toString().equals("[1 玄武区 11.5, 2 秦淮区 0, 2 浦口区 0]"));
        list.performItemClick(null, 0, 0);
        TopDayQiyeActivity companies = next(board, TopDayQiyeActivity.class);
        ListView inCounty = companies.findViewById(R.id.list_view);
        waitFor(() -> inCounty.getAdapter().getCount() == 1);
        // The only company in that county carries the same 11.5.
        assertEquals("[1 平安化工有限公司 11.5]", rows(inCounty).toString());

        // A kind of points: the quiz points alone.
        board.findViewById(R.id.tv_type).performClick();
        // The type picker is a dialog, and withText finds the option by its label in the dialog's
        // view tree.
        ArticlesTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "答题积分").performClick();
        // Only the scoreType 3 records count now: 10 + 9 = 19 over two members gives 9.5.
        waitFor(() -> rows(list).toString().equals("[1 玄武区 9.5, 2 秦淮区 0, 2 浦口区 0]"));
    }

    @Test
    public void higherFirstEqualValuesShareARankAndNothingIsNotRanked() {
        server.store.root.remove("pointRecords");
        member("3", "王班长");
        member("4", "赵新人");
        points("1", 10, "2", LocalDate.now());
        points("2", 10, "3", LocalDate.now());
        // Score types 2, 3 and 4 all count towards the total here.
        points("3", 30, "4", LocalDate.now());
        TopActivity top = rankings();
        top.findViewById(R.id.ll_qiye).performClick();
        TopQiyeActivity board = next(top, TopQiyeActivity.class);
        ListView list = board.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() == 3);
        // Higher values come first, the two 10s share rank 2, and member 4, who has no records, is
        // not listed at all.
        assertEquals("[1 王班长 30分, 2 张安全 10分, 2 李监管 10分]", rows(list).toString());
        assertEquals("2", text(board, R.id.tv_mingci));

        server.store.root.remove("pointRecords");
        board.finish();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        top.findViewById(R.id.ll_qiye).performClick();
        TopQiyeActivity empty = next(top, TopQiyeActivity.class);
        waitFor(() -> text(empty, R.id.tv_fenshu).equals("0分"));
        // With no records the user shows 0 points and the unranked label instead of a rank, above
        // an empty list.
        assertEquals("未上榜", text(empty, R.id.tv_mingci1));
        assertEquals(0, ((ListView) empty.findViewById(R.id.list_view)).getAdapter().getCount());
    }

    @Test
    public void periodsAreTheWeekTheMonthOrTheYear() {
        // The challenge week runs Monday to Sunday: last Sunday's 30 doesn't count.
        server.store.today = LocalDate.now().with(DayOfWeek.WEDNESDAY);
        JsonObject lastSunday = new JsonObject();
        lastSunday.addProperty("userId", "1");
        // daysAgo counts back from the pinned Wednesday, so 3 days lands on the Sunday before this
        // week's Monday.
        lastSunday.addProperty("daysAgo", 3);
        lastSunday.addProperty("rightNum", 30);
        server.store.array("challengeRecords").add(lastSunday);
        TopActivity top = rankings();
        top.findViewById(R.id.ll_dati).performClick();
        TopDaTiActivity week = next(top, TopDaTiActivity.class);
        waitFor(() -> text(week, R.id.tv_fenshu).equals("12题"));

        // Points: January and June of last year, another month of this year, and today.
        server.store.today = LocalDate.now();
        server.store.root.remove("pointRecords");
        int lastYear = LocalDate.now().getYear() - 1;
        points("1", 10, "2", LocalDate.of(lastYear, 1, 15));
        points("1", 7, "3", LocalDate.of(lastYear, 6, 15));
        // Month 1, or month 2 when the current month is January, is always another month of this
        // year.
        points("1", 3, "3", LocalDate.now().withMonth(LocalDate.now().getMonthValue() == 1 ? 2 : 1));
        points("1", 5, "3", LocalDate.now());
        TopDayActivity board = pointsRanking();
        // The board opens on the month view, where only today's 5 points count.
        waitFor(() -> text(board, R.id.tv_fenshu).equals("5分"));

        // The year tab asks for the whole year, the month tab for the month again.
        board.findViewById(R.id.tv_two).performClick();
        assertEquals(LocalDate.now().getYear() + "年", text(board, R.id.tv_time));
        // The whole year adds the other month's 3 points: 5 + 3 = 8.
        waitFor(() -> text(board, R.id.tv_fenshu).equals("8分"));
        board.findViewById(R.id.tv_one).performClick();
        waitFor(() -> text(board, R.id.tv_fenshu).equals("5分"));

        board.findViewById(R.id.tv_time).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // One step on loopView gives last year's January, whose 10 points the board then shows.
        nextItem(board.findViewById(R.id.loopView));
        board.findViewById(R.id.btn_submit).performClick();
        assertEquals(lastYear + "年1月", text(board, R.id.tv_time));
        waitFor(() -> text(board, R.id.tv_fenshu).equals("10分"));

        board.findViewById(R.id.tv_time).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // One step on loopView1 turns the month into the whole year: 10 + 7 = 17 for last year.
        nextItem(board.findViewById(R.id.loopView1));
        board.findViewById(R.id.btn_submit).performClick();
        assertEquals(lastYear + "年全年", text(board, R.id.tv_time));
        waitFor(() -> text(board, R.id.tv_fenshu).equals("17分"));

        // Only the members of an approved company are ranked.
        server.store.find("users", "id", "1").addProperty("companyStatu", "1");
        board.findViewById(R.id.tv_1).performClick();
        waitFor(() -> "请先加入企业".equals(ShadowToast.getTextOfLatestToast()));
    }
}
