/*
 * Covers the wrong-question book, the collection book and error reports on a question. The tests
 * open the lists, open details, delete or uncollect rows, clear a kind or today's rows, and check
 * the counts on the home screens. The list helpers all offset positions by the ListView's header
 * views, so row 0 is the first data row. The server store rows, read in order through book,
 * confirm what each delete or clear removed. ActivityController is kept where a list must reload
 * on pause and resume after a detail screen changes the data.
 */
package com.galbetor.anxuewang.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.galbetor.anxuewang.MainActivity;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.CollectionActivity;
import com.galbetor.anxuewang.activity.CollectionDetailActivity;
import com.galbetor.anxuewang.activity.CollectionHomeActivity;
import com.galbetor.anxuewang.activity.CuoTiActivity;
import com.galbetor.anxuewang.activity.CuoTiDetailActivity;
import com.galbetor.anxuewang.activity.CuotiHomeActivity;
import com.galbetor.anxuewang.activity.JiuCuoActivity;
import com.galbetor.anxuewang.activity.JiuCuoHisActivity;
import com.galbetor.anxuewang.bean.CollectionBean;
import com.galbetor.anxuewang.bean.CollectionDetaiBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Wrong questions, collected questions, error reports on a question. */
public class QuestionBookTest extends QuizSteps {

    private static ListView list(Activity a) {
        return a.findViewById(R.id.xListView);
    }

    private static int rows(Activity a) {
        ListView l = list(a);
        // The adapter's count includes header and footer views, so both are subtracted to count
        // data rows only.
        return l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
    }

    private static Object row(Activity a, int i) {
        // The index is offset by the header count, because the wrapped adapter's position 0 is a
        // header.
        return list(a).getAdapter().getItem(list(a).getHeaderViewsCount() + i);
    }

    private static String questionOf(Activity a, int i) {
        // Wrong-book and collection rows are both read as CollectionBean.RecordsBean.
        return ((CollectionBean.RecordsBean) row(a, i)).getQuestionId();
    }

    private static void open(Activity a, int i) {
        // The click position is offset like row, and the id passed is always 0.
        list(a).performItemClick(null, list(a).getHeaderViewsCount() + i, 0);
    }

    /** Swipes a row open and taps its "删除". */
    private static void delete(Activity a, int i) {
        ListView l = list(a);
        // The row view is built through getView with no convertView, and its btnDelete is clicked
        // directly.
        click(l.getAdapter().getView(l.getHeaderViewsCount() + i, null, l).findViewById(R.id.btnDelete));
    }

    private static List<String> book(String name) {
        List<String> ids = new ArrayList<>();
        for (JsonObject r : server.store.list(name)) {
            ids.add(r.get("questionId").getAsString());
        }
        return ids;
    }

    private static <T extends Activity> T start(Class<T> type, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // A null key opens the screen with no extra.
        if (key != null) {
            intent.putExtra(key, value);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void wrongQuestionFromMyStudyShowsBothAnswersAndIsDeleted() {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab3);
        click(main, R.id.ll_cuoti);
        ActivityController<CuoTiActivity> controller = nextController(main, CuoTiActivity.class);
        CuoTiActivity wrong = controller.get();
        waitFor(() -> rows(wrong) == 4);
        assertEquals("我的错题", text(wrong, R.id.tv_title));
        // The third data row is question 302, with its title shown.
        assertEquals("302", questionOf(wrong, 2));
        assertEquals("用电安全", ((CollectionBean.RecordsBean) row(wrong, 2)).getTitle());

        open(wrong, 2);
        CuoTiDetailActivity detail = next(wrong, CuoTiDetailActivity.class);
        waitFor(() -> "B".equals(text(detail, R.id.tv_daan)));
        // The detail shows the right answer B alongside the user's answer A.
        assertEquals("A", text(detail, R.id.tv_mydaan));
        assertEquals("单选题", text(detail, R.id.tv_type));
        // The tap on img_search deletes the question and closes the detail.
        click(detail, R.id.img_search);
        waitForToast("删除成功");
        assertTrue(detail.isFinishing());
        // Only 302 leaves the book, and the other rows keep their order.
        assertEquals(List.of("103", "204", "401"), book("quizWrong"));

        controller.pause().resume();
        // The list reloads on resume and shows the three remaining rows.
        waitFor(() -> rows(wrong) == 3);
    }

    @Test
    public void wrongBookCountsAndDeleteAndClearOnlyTheKindShown() {
        signIn("13800000001");
        CuotiHomeActivity home = start(CuotiHomeActivity.class, null, null);
        waitFor(() -> "4".equals(text(home, R.id.tv_num)));
        // Four wrong questions in all, two of them from today, split 2, 1 and 1 across the three
        // kinds.
        assertEquals("今日错题（2）", text(home, R.id.tv_daynum));
        assertEquals(List.of("2题", "1题", "1题"), List.of(text(home, R.id.tv_1), text(home, R.id.tv_2), text(home, R.id.tv_3)));

        click(home, R.id.ll_1);
        CuoTiActivity single = next(home, CuoTiActivity.class);
        waitFor(() -> rows(single) == 2);
        delete(single, 0);
        waitForToast("删除成功");
        waitFor(() -> rows(single) == 1);
        // Clearing acts only on the kind shown: the one remaining row of this kind goes, and 103
        // and 204 stay.
        click(single, R.id.tv_clear);
        waitForToast("清空完成");
        waitFor(() -> rows(single) == 0);
        assertEquals(List.of("103", "204"), book("quizWrong"));

        CuoTiActivity today = start(CuoTiActivity.class, "today", "true");
        waitFor(() -> rows(today) == 2);
        click(today, R.id.tv_clear);
        waitFor(() -> rows(today) == 0);
        // Today's list held 103 and 204, so clearing it empties the whole book.
        assertTrue(book("quizWrong").isEmpty());
    }

    @Test
    public void collectedQuestionIsAnsweredOnceAndUncollected() {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab3);
        click(main, R.id.ll_collection);
        ActivityController<CollectionActivity> controller = nextController(main, CollectionActivity.class);
        CollectionActivity collected = controller.get();
        waitFor(() -> rows(collected) == 3);
        assertEquals("我的收藏", text(collected, R.id.tv_title));
        // Collections come in store order: 201, 403, 605.
        assertEquals(List.of("201", "403", "605"), List.of(questionOf(collected, 0), questionOf(collected, 1), questionOf(collected, 2)));

        open(collected, 0);
        CollectionDetailActivity detail = next(collected, CollectionDetailActivity.class);
        ListView options = detail.findViewById(R.id.my_listview);
        waitFor(() -> options.getAdapter().getCount() == 4);
        assertEquals("已收藏", text(detail, R.id.tv_collection));
        options.performItemClick(null, 1, 1);
        assertEquals("B", text(detail, R.id.tv_mydaan));
        options.performItemClick(null, 0, 0);
        // A second tap after answering leaves the first answer B in place, so a collected question
        // is answered only once.
        assertEquals("B", text(detail, R.id.tv_mydaan));

        click(detail, R.id.tv_collection);
        waitFor(() -> "收藏题目".equals(text(detail, R.id.tv_collection)));
        // Uncollecting from the detail removes 201 from the store.
        assertEquals(List.of("403", "605"), book("quizCollections"));
        controller.pause().resume();
        waitFor(() -> rows(collected) == 2);
    }

    @Test
    public void collectionCountsAndUncollectAndClearOnlyTheKindShown() {
        signIn("13800000001");
        CollectionHomeActivity home = start(CollectionHomeActivity.class, null, null);
        waitFor(() -> "3".equals(text(home, R.id.tv_num)));
        // Three collections in all, one of them from today, one per kind.
        assertEquals("今日收藏（1）", text(home, R.id.tv_daynum));
        assertEquals(List.of("1题", "1题", "1题"), List.of(text(home, R.id.tv_1), text(home, R.id.tv_2), text(home, R.id.tv_3)));

        click(home, R.id.ll_2);
        CollectionActivity multiple = next(home, CollectionActivity.class);
        waitFor(() -> rows(multiple) == 1);
        delete(multiple, 0);
        waitForToast("已取消收藏");
        waitFor(() -> rows(multiple) == 0);

        CollectionActivity today = start(CollectionActivity.class, "today", "true");
        waitFor(() -> rows(today) == 1);
        click(today, R.id.tv_clear);
        waitForToast("清空完成");
        // Between the kind's delete and today's clear, 201 and 403 are removed and only 605
        // remains.
        assertEquals(List.of("605"), book("quizCollections"));
    }

    @Test
    public void errorReportNeedsAKindOfErrorAndTheHistoryListsTheVersions() {
        signIn("13800000001");
        CollectionDetailActivity detail = start(CollectionDetailActivity.class, "questionId", "201");
        waitFor(() -> "B".equals(text(detail, R.id.tv_daan)));
        click(detail, R.id.tv_jiucuo);
        JiuCuoActivity report = next(detail, JiuCuoActivity.class);

        click(report, R.id.tv_submit);
        // Submitting with no error kind chosen only shows a toast.
        waitForToast("必须选择一个问题");
        click(report, R.id.tv_clear);
        // The tap on tv_clear opens the report history instead of clearing anything.
        JiuCuoHisActivity history = next(report, JiuCuoHisActivity.class);
        waitFor(() -> rows(history) == 2);
        // The first history row is version "2", and the second holds the question text.
        assertEquals("2", ((CollectionDetaiBean) row(history, 0)).getQuestionVersion());
        assertEquals("发生火灾时应拨打哪个电话报警？（ ）", ((CollectionDetaiBean) row(history, 1)).getQuestionDesc());

        ((GridView) report.findViewById(R.id.my_listview)).performItemClick(null, 1, 1);
        ((EditText) report.findViewById(R.id.et_content)).setText("选项B应为正确答案");
        // The second grid item is chosen as the error kind before submitting.
        click(report, R.id.tv_submit);
        waitForToast("提交成功");
        assertTrue(report.isFinishing());
        JsonObject sent = server.store.list("quizFeedback").get(0);
        assertEquals("201", sent.get("questionId").getAsString());
        // The description sent joins the chosen kind's label and the typed text with a comma.
        // get(0) works because this is the store's first feedback row.
        assertEquals("答案错误,选项B应为正确答案", sent.get("feedbackDesc").getAsString());
    }
}
