/*
 * Walks the daily quiz from the home tab, using the click, answer, dialog and toast steps it
 * inherits. The bank picker refuses a single bank, and the paper draws 5 questions from the picked
 * banks only. Handing in with one wrong answer scores 80 and stores a daily record and a
 * wrong-question row. A second try the same day is refused. Moving the store's day forward opens a
 * new paper straight from the banks chosen before.
 */
package com.galbetor.anxuewang.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.galbetor.anxuewang.MainActivity;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.DatiRecordDetailNewActivity;
import com.galbetor.anxuewang.activity.DayDaTiActivity;
import com.galbetor.anxuewang.activity.TTDTActivity;
import com.galbetor.anxuewang.activity.TikuSelectActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Daily quiz: banks, paper, hand-in, report, once a day. */
public class DailyQuizTest extends QuizSteps {

    /**
     * Binds the group's row through the adapter and clicks the bank at that position in the row's
     * grid.
     */
    private static void pickBank(TikuSelectActivity select, int group, int bank) {
        ListView groups = select.findViewById(R.id.my_listview);
        GridView banks = groups.getAdapter().getView(group, null, groups).findViewById(R.id.gd_view);
        banks.performItemClick(null, bank, bank);
    }

    @Test
    public void dailyQuizFromTheHomeTabIsGradedAndTakenOnceADay() {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_test);
        TTDTActivity home = next(main, TTDTActivity.class);
        click(home, R.id.ll_daydati);
        TikuSelectActivity select = opened(home, TikuSelectActivity.class);
        waitFor(() -> ((ListView) select.findViewById(R.id.my_listview)).getAdapter().getCount() == 3);

        // One bank alone gives the at-least-two toast; the second bank below lets the submit
        // through.
        pickBank(select, 0, 1);
        click(select, R.id.tv_submit);
        waitForToast("至少选择2个题库");
        pickBank(select, 0, 2);
        click(select, R.id.tv_submit);

        DayDaTiActivity paper = next(select, DayDaTiActivity.class);
        ViewPager pager = paper.findViewById(R.id.vpager_four);
        waitFor(() -> pager.getAdapter().getCount() == 5);
        assertEquals("/5", text(paper, R.id.tv_num1));
        for (int i = 0; i < 5; i++) {
            // Each drawn question's bankId, looked up in the store, must be 2 or 3, the two banks
            // picked.
            String bank = server.store.find("quizQuestions", "id", questionOn(pager, i)).get("bankId").getAsString();
            assertTrue(List.of("2", "3").contains(bank));
            // Every question is answered right except index 1, whose id is kept to find its
            // wrong-question row.
            answer(pager, i, i != 1);
        }
        String wrong = questionOn(pager, 1);
        // Confirming the dialog hands the paper in and opens the report.
        inDialog("确定");

        DatiRecordDetailNewActivity report = opened(paper, DatiRecordDetailNewActivity.class);
        waitFor(() -> ((GridView) report.findViewById(R.id.my_listview)).getAdapter().getCount() == 5);
        // Four of 5 right gives 80 out of 100, matching rightNum 4 in the stored record.
        assertEquals("80", text(report, R.id.tv_totleNum));
        assertTrue(report.findViewById(R.id.tv_totleNum).isShown());
        assertEquals("/100", text(report, R.id.tv_totlestore));
        assertNotNull(server.store.where("quizWrong", r -> wrong.equals(r.get("questionId").getAsString())).get(0));
        JsonObject row = server.store.list("dailyExamRecords").get(server.store.list("dailyExamRecords").size() - 1);
        // The newest daily record carries the store's current day, which the next-day step below
        // moves on.
        assertEquals(server.store.today.toString(), row.get("day").getAsString());
        assertEquals(4, row.get("rightNum").getAsInt());

        click(home, R.id.ll_daydati);
        waitForToast("今日已答过题，请明天再来");

        // The next day the banks picked last time lead straight to a new paper.
        server.store.today = server.store.today.plusDays(1);
        // With the day moved on, the click skips the bank picker and opens the paper with the
        // stored ids 2,3.
        click(home, R.id.ll_daydati);
        DayDaTiActivity nextDay = opened(home, DayDaTiActivity.class);
        assertEquals("2,3", nextDay.getIntent().getStringExtra("ids"));
        assertFalse(questionAfterRecreate(nextDay).isEmpty());
    }
}
