/*
 * Drives the course screen against the test server and checks both the screens and the server's
 * store. course() signs in, opens KeCActivity for a class id and waits until the title and detail
 * page have loaded. The finders then locate a tab's fragment view and list by fragment type. One
 * test checks an unjoined course's tabs, joins it and follows into study. The other posts an
 * evaluation, a discussion thread with a reply and likes, and a question. Rows are counted net of
 * list headers and footers, and the first data row is read at the index just past the headers.
 */
package com.galbetor.anxuewang.course;

import static com.galbetor.anxuewang.course.Steps.click;
import static com.galbetor.anxuewang.course.Steps.requested;
import static com.galbetor.anxuewang.course.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galbetor.anxuewang.AppTest;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.KeCActivity;
import com.galbetor.anxuewang.activity.KeCStudyActivity;
import com.galbetor.anxuewang.bean.KeCTaoLunBean;
import com.galbetor.anxuewang.fragment.KeCDetailFragment;
import com.galbetor.anxuewang.fragment.KeCFiveFragment;
import com.galbetor.anxuewang.fragment.KeCFourFragment;
import com.galbetor.anxuewang.fragment.KeCTabFragment;
import com.galbetor.anxuewang.fragment.KeCThreeFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A course, its tabs, joining and study; evaluating, discussing and asking. */
public class CourseTest extends AppTest {

    /**
     * Opens KeCActivity for class id as user 13800000001. It returns only once the title text is
     * non-blank and the KeCDetailFragment exists with a view, so callers can read the header and
     * first tab straight away.
     */
    static KeCActivity course(String id) {
        signIn("13800000001");
        KeCActivity course = Robolectric.buildActivity(KeCActivity.class,
                new Intent(CApplication.sInstance, KeCActivity.class).putExtra("classId", id)).setup().get();
        waitFor(() -> text(course, R.id.tv_title).trim().length() > 0 && pageView(course, KeCDetailFragment.class) != null);
        return course;
    }

    /**
     * Returns the root view of the first attached fragment of the given type. It returns null
     * while that fragment is not yet added or has no view, which is why callers wait on it rather
     * than read it once.
     */
    static View pageView(KeCActivity course, Class<? extends Fragment> type) {
        for (Fragment f : course.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Waits for the tab's fragment to have a view before looking up its my_listview. Otherwise a
     * tab that was just clicked would yield null.
     */
    static ListView list(KeCActivity course, Class<? extends Fragment> type) {
        waitFor(() -> pageView(course, type) != null);
        return pageView(course, type).findViewById(R.id.my_listview);
    }

    /**
     * Adapter count minus header and footer views gives the data rows only. For example, 3 adapter
     * items with one header and one footer is 1 row.
     */
    static int count(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * Depth-first, pre-order walk that appends every view of the type to out, parent before
     * children. Callers rely on this order, for example taking the second RatingBar of a dialog
     * with get(1).
     */
    static <T extends View> List<T> views(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), type, out);
            }
        }
        return out;
    }

    /**
     * The discussion and question tabs share one input bar. It fills et_content1 and clicks
     * tv_send1, so an empty string exercises the empty-content check.
     */
    private static void send(KeCActivity course, String text) {
        ((EditText) course.findViewById(R.id.et_content1)).setText(text);
        click(course.findViewById(R.id.tv_send1));
    }

    /**
     * The first data row's bean. It sits at the header count, not at 0.
     */
    private static KeCTaoLunBean.RecordsBean first(ListView threads) {
        return (KeCTaoLunBean.RecordsBean) threads.getAdapter().getItem(threads.getHeaderViewsCount());
    }

    /**
     * Course 103 starts unjoined for this user, so the join button is visible until the join is
     * stored.
     */
    @Test
    public void aCourseShowsItsTabsAndJoiningLetsTheUserStudy() {
        KeCActivity course = course("103");
        assertEquals("电气火灾的预防", text(course, R.id.tv_title).trim());
        assertEquals(View.VISIBLE, course.findViewById(R.id.ll_add).getVisibility());
        waitFor(() -> text(pageView(course, KeCDetailFragment.class), R.id.tv_liangdian).startsWith("电气线路老化"));
        click(course.findViewById(R.id.tv_two));
        ListView catalogue = list(course, KeCTabFragment.class);
        // The catalogue loads asynchronously after the tab switch, so the row count is awaited
        // before a row view is built.
        waitFor(() -> count(catalogue) == 1);
        assertEquals("电气火灾的成因", text(catalogue.getAdapter().getView(0, null, catalogue), R.id.tv_zhangjie));

        click(course.findViewById(R.id.ll_add));
        // The join must reach the server store for course 103 and user id 1 before the screen is
        // checked for the switch from the join button to the study bar.
        waitFor(() -> server.store.list("courseJoins").stream().anyMatch(j -> "103".equals(j.get("courseId").getAsString())
                && "1".equals(j.get("userId").getAsString())));
        waitFor(() -> course.findViewById(R.id.ll_study).getVisibility() == View.VISIBLE
                && course.findViewById(R.id.ll_add).getVisibility() == View.GONE);
        click(course.findViewById(R.id.tv_study));
        KeCStudyActivity study = next(course, KeCStudyActivity.class);
        waitFor(() -> "当前播放：过载与短路".equals(text(study, R.id.tv_name)));
    }

    @Test
    public void evaluatingDiscussingAndAskingAreStoredAndShowOnReload() {
        KeCActivity course = course("102");
        click(course.findViewById(R.id.tv_three));
        ListView evaluations = list(course, KeCThreeFragment.class);
        // Course 102 starts with two evaluations and the prompt to evaluate, which becomes the
        // evaluated label once this user submits.
        waitFor(() -> count(evaluations) == 2 && "我要评价".equals(text(course, R.id.tv_pingjia)));
        click(course.findViewById(R.id.ll_pingjia));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Sets the second rating dimension to 3 stars. The store check below reads the same index
        // from dimensions.
        views(dialog, RatingBar.class, new ArrayList<>()).get(1).setRating(3);
        views(dialog, EditText.class, new ArrayList<>()).get(0).setText("图解清楚，步骤实用。");
        // The submit control is found by its text. Every TextView with that text gets a click.
        for (TextView v : views(dialog, TextView.class, new ArrayList<>())) {
            if ("提交".contentEquals(v.getText())) {
                v.performClick();
            }
        }
        waitFor(() -> count(evaluations) == 3 && "已评价".equals(text(course, R.id.tv_pingjia)));
        JsonObject mine = server.store.find("courseEvaluations", "evaluateText", "图解清楚，步骤实用。");
        assertEquals(3, mine.getAsJsonArray("dimensions").get(1).getAsJsonObject().get("star").getAsInt());

        click(course.findViewById(R.id.tv_four));
        ListView threads = list(course, KeCFourFragment.class);
        click(course.findViewById(R.id.et_content));
        // Records the log size so that only requests made after this point are searched.
        int requests = server.log.size();
        send(course, "");
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());
        // An empty message only raises the toast and never posts to the discuss endpoint.
        assertFalse(requested(requests, "POST /api/share/course/discuss"));
        send(course, "灭火器压力表指针在绿区才能用吗？");
        waitFor(() -> count(threads) == 1);
        // A fresh row view is built from the adapter. Its tv_addcontent opens a reply to this
        // thread, which the next send() posts.
        View thread = threads.getAdapter().getView(threads.getHeaderViewsCount(), null, threads);
        thread.findViewById(R.id.tv_addcontent).performClick();
        send(course, "是的，红区说明压力不足。");
        thread.findViewById(R.id.tv_click).performClick();
        // Waits for the like to be stored before checking that the reloaded first thread shows it
        // as liked with a count of 1.
        waitFor(() -> server.store.list("courseDiscussLikes").size() == 3);
        waitFor(() -> first(threads).isLike());
        assertEquals(1, first(threads).getLikeCount());
        assertEquals("是的，红区说明压力不足。", first(threads).getChildren().get(0).getDiscussContent());
        // The old row view is stale after the reload, so a new one is built. Clicking its like
        // control again unlikes the thread.
        threads.getAdapter().getView(threads.getHeaderViewsCount(), null, threads).findViewById(R.id.tv_click).performClick();
        waitFor(() -> !first(threads).isLike());
        // A reply shorter than the thread author's name shows as a row of its own.
        threads.getAdapter().getView(threads.getHeaderViewsCount(), null, threads).findViewById(R.id.tv_addcontent).performClick();
        send(course, "好");
        waitFor(() -> first(threads).getChildren().size() == 2);
        // The short reply makes the thread's comment container hold two child rows, one per reply.
        assertEquals(2, ((ViewGroup) threads.getAdapter().getView(threads.getHeaderViewsCount(), null, threads)
                .findViewById(R.id.ll_comment)).getChildCount());

        click(course.findViewById(R.id.tv_five));
        ListView questions = list(course, KeCFiveFragment.class);
        // The same shared input bar now posts a question under the fifth tab. It must appear in
        // the list and in courseDoubts.
        send(course, "干粉灭火器能扑灭电气火灾吗？");
        waitFor(() -> count(questions) == 1);
        assertNotNull(server.store.find("courseDoubts", "doubtQuestion", "干粉灭火器能扑灭电气火灾吗？"));
    }
}
