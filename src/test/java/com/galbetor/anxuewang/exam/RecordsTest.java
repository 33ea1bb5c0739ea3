/*
 * Checks the quiz record screens against the store. The daily and company lists show the seeded
 * rows and open their reports with id and type. Records are paged 20 at a time, newest first. A
 * report's score card leads to an analysis where a question can be collected and uncollected. The
 * monthly test card's history entry opens the Flutter history page.
 */
package com.galbetor.anxuewang.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galbetor.anxuewang.MainActivity;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.DaTiJIexiNewActivity;
import com.galbetor.anxuewang.activity.DatiRecordActivity;
import com.galbetor.anxuewang.activity.DatiRecordDetailNewActivity;
import com.galbetor.anxuewang.activity.FlutterBstActivity;
import com.galbetor.anxuewang.activity.MonthTestActivity;
import com.galbetor.anxuewang.bean.DatiRecordBean;
import com.galbetor.anxuewang.bean.TestRecordNewBean;
import com.galbetor.anxuewang.utils.Config;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Record lists, a report and its analysis, the exam history page. */
public class RecordsTest extends QuizSteps {

    /**
     * Reads list row i as its bean straight from the adapter.
     */
    private static DatiRecordBean.RecordsBean row(DatiRecordActivity list, int i) {
        return (DatiRecordBean.RecordsBean) ((ListView) list.findViewById(R.id.my_listview)).getAdapter().getItem(i);
    }

    private static int rows(DatiRecordActivity list) {
        return ((ListView) list.findViewById(R.id.my_listview)).getAdapter().getCount();
    }

    @Test
    public void dailyAndCompanyRecordsOpenTheirReports() {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tv_tab3 switches to the tab that holds the daily-record entry.
        click(main, R.id.tv_tab3);
        click(main, R.id.ll_dati);
        DatiRecordActivity daily = next(main, DatiRecordActivity.class);
        waitFor(() -> rows(daily) == 2);
        assertEquals("答题记录", text(daily, R.id.tv_title));
        // The two seeded daily records are 9001 with 80 and then one with 60.
        assertEquals("9001", row(daily, 0).getId());
        assertEquals("80", row(daily, 0).getExamScore());
        assertEquals("60", row(daily, 1).getExamScore());
        ((ListView) daily.findViewById(R.id.my_listview)).performItemClick(null, 0, 0);
        // The report receives the record id and type day.
        Intent report = next(daily, DatiRecordDetailNewActivity.class).getIntent();
        assertEquals("9001", report.getStringExtra("id"));
        assertEquals("day", report.getStringExtra("type"));

        // The company zone's record entry sends type "qiye".
        Intent qiye = new Intent(RuntimeEnvironment.getApplication(), DatiRecordActivity.class).putExtra("type", "qiye");
        // The list is opened directly with type qiye, as the company zone does, and titles itself
        // and fills from company records.
        DatiRecordActivity company = Robolectric.buildActivity(DatiRecordActivity.class, qiye).setup().get();
        waitFor(() -> rows(company) == 1);
        assertEquals("考试记录", text(company, R.id.tv_title));
        assertEquals("平安化工月度安全考试", row(company, 0).getTitle());
        assertEquals("80", row(company, 0).getExamScore());
    }

    @Test
    public void recordsComeTwentyAPageNewestFirst() {
        signIn("13800000001");
        JsonObject seed = server.store.find("quizRecords", "id", "9001");
        // The 22 copies get ids 8010 to 8031 and daysAgo 3 to 24, all older than the two seeded
        // records.
        for (int i = 0; i < 22; i++) {
            JsonObject r = seed.deepCopy();
            r.addProperty("id", "80" + (10 + i));
            r.addProperty("daysAgo", 3 + i);
            server.store.array("quizRecords").add(r);
        }
        DatiRecordActivity list = Robolectric.buildActivity(DatiRecordActivity.class).setup().get();
        // With 24 records the first page holds 20.
        waitFor(() -> rows(list) == 20);
        // Calling the footer refresh directly loads the second page, which adds the last 4.
        list.onFooterRefresh(list.findViewById(R.id.pull_to_refresh));
        waitFor(() -> rows(list) == 24);
        assertEquals("9001", row(list, 0).getId());
        assertEquals("9002", row(list, 1).getId());
        // Newest first: the seeded 9001 and 9002 lead, and 8031, 24 days old, comes last.
        assertEquals("8031", row(list, 23).getId());
    }

    @Test
    public void reportShowsScoreCardAndAnalysisWhereQuestionsAreCollected() {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DatiRecordDetailNewActivity.class)
                .putExtra("id", "9001").putExtra("type", "day");
        DatiRecordDetailNewActivity report = Robolectric.buildActivity(DatiRecordDetailNewActivity.class, intent).setup().get();
        GridView card = report.findViewById(R.id.my_listview);
        waitFor(() -> card.getAdapter().getCount() == 5);
        // Collects each card item's status; only the fourth question, index 3, has status 0.
        List<Integer> status = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            status.add(((TestRecordNewBean.QueListBean) card.getAdapter().getItem(i)).getStatus());
        }
        assertEquals(List.of(1, 1, 1, 0, 1), status);
        // The score and the values of tv_2, tv_3 and tv_content all come from seeded record 9001.
        assertEquals("80", text(report, R.id.tv_totleNum));
        assertEquals("90.0", text(report, R.id.tv_2));
        assertEquals("2", text(report, R.id.tv_3));
        assertEquals("00:03:06", text(report, R.id.tv_content));

        // Card item 3 opens the analysis on page index 3, shown as 4/5, with A as the right answer
        // and B as the user's.
        card.performItemClick(null, 3, 3);
        DaTiJIexiNewActivity analysis = next(report, DaTiJIexiNewActivity.class);
        ViewPager pages = analysis.findViewById(R.id.vpager_four);
        waitFor(() -> pages.getAdapter().getCount() == 5);
        idle();
        assertEquals(3, pages.getCurrentItem());
        assertEquals("4/5", text(analysis, R.id.tv_num1));
        View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(3).getView();
        assertEquals("A", ((TextView) page.findViewById(R.id.tv_daan)).getText().toString());
        assertEquals("B", ((TextView) page.findViewById(R.id.tv_mydaan)).getText().toString());
        assertEquals(((TextView) page.findViewById(R.id.tv_content)).getText().toString(), questionAfterRecreate(analysis));

        assertEquals("收藏题目", text(analysis, R.id.tv_collection));
        // The collection button toggles: the first click stores a row for question 204, the second
        // removes it, and the label follows each reply.
        click(analysis, R.id.tv_collection);
        waitFor(() -> "已收藏".equals(text(analysis, R.id.tv_collection)));
        assertTrue(server.store.where("quizCollections", r -> r.get("questionId").getAsString().equals("204")).size() == 1);
        click(analysis, R.id.tv_collection);
        waitFor(() -> "收藏题目".equals(text(analysis, R.id.tv_collection)));
        assertTrue(server.store.where("quizCollections", r -> r.get("questionId").getAsString().equals("204")).isEmpty());
    }

    @Test
    public void examHistoryOpensTheFlutterHistoryPage() {
        signIn("13800000001");
        // The monthly test card opens with type home, without a server call before the click.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonthTestActivity.class).putExtra("type", "home");
        MonthTestActivity card = Robolectric.buildActivity(MonthTestActivity.class, intent).setup().get();
        click(card, R.id.tv_history);
        FlutterBstActivity page = next(card, FlutterBstActivity.class);
        assertEquals("historytestPage", page.getUrl());
        assertEquals(Config.url, page.getUrlParams().get("url"));
        // The history route gets the onlyMonth flag and a Bearer token as well as the server
        // address.
        assertEquals(true, page.getUrlParams().get("onlyMonth"));
        assertTrue(page.getUrlParams().get("token").toString().startsWith("Bearer "));
    }
}
