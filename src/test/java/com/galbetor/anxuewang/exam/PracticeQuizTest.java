/*
 * Runs a practice quiz from the home tab and checks that it is graded without a submit request.
 * Two banks of the first group give a 10-question paper, answered right except question 2, for a
 * score of 90. The result card opens the analysis at the wrong question, and the right answer
 * shown there must match the store. Collecting that question must add exactly one collection row.
 */
package com.galbetor.anxuewang.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galbetor.anxuewang.MainActivity;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.DaTiXLJIexiActivity;
import com.galbetor.anxuewang.activity.DatiRecordXLDetailActivity;
import com.galbetor.anxuewang.activity.TTDTActivity;
import com.galbetor.anxuewang.activity.TikuSelectActivity;
import com.galbetor.anxuewang.activity.XunlianDaTiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Practice quiz: picked banks, graded on the device, its result and analysis. */
public class PracticeQuizTest extends QuizSteps {

    @Test
    public void practiceQuizIsGradedOnTheDeviceAndAnalysed() {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_test);
        TTDTActivity home = next(main, TTDTActivity.class);
        click(home, R.id.ll_xldati);
        TikuSelectActivity select = next(home, TikuSelectActivity.class);
        ListView groups = select.findViewById(R.id.my_listview);
        waitFor(() -> groups.getAdapter().getCount() == 3);
        GridView banks = groups.getAdapter().getView(0, null, groups).findViewById(R.id.gd_view);
        // Picks the banks at positions 0 and 2 of the first group; submitting needs at least two.
        banks.performItemClick(null, 0, 0);
        banks.performItemClick(null, 2, 2);
        click(select, R.id.tv_submit);

        XunlianDaTiActivity paper = next(select, XunlianDaTiActivity.class);
        ViewPager pager = paper.findViewById(R.id.vpager_four);
        // The paper holds 10 questions and shows the untimed label instead of a countdown.
        waitFor(() -> pager.getAdapter().getCount() == 10);
        assertEquals("不限时", text(paper, R.id.tv_time));
        assertEquals("/10", text(paper, R.id.tv_num1));
        for (int i = 0; i < 10; i++) {
            // All answers right except index 2, so 9 of 10 gives 90.
            answer(pager, i, i != 2);
        }
        String wrong = questionOn(pager, 2);
        inDialog("确定");

        DatiRecordXLDetailActivity result = next(paper, DatiRecordXLDetailActivity.class);
        assertEquals("90", text(result, R.id.tv_num));
        assertTrue(result.findViewById(R.id.tv_num).isShown());
        assertEquals("/100", text(result, R.id.tv_totleNum));
        assertEquals(10, ((GridView) result.findViewById(R.id.my_listview)).getAdapter().getCount());
        // No logged request contains submit, so the score came from grading on the device.
        assertFalse(String.join("\n", server.log).contains("submit"));
        // The paper's question must still show after a rebuild, as on a rotation.
        assertFalse(questionAfterRecreate(paper).isEmpty());

        ((GridView) result.findViewById(R.id.my_listview)).performItemClick(null, 2, 2);
        // Clicking card item 2 opens the analysis already on page 2.
        DaTiXLJIexiActivity analysis = next(result, DaTiXLJIexiActivity.class);
        ViewPager pages = analysis.findViewById(R.id.vpager_four);
        idle();
        assertEquals(10, pages.getAdapter().getCount());
        assertEquals(2, pages.getCurrentItem());
        // The page fragment comes from the adapter's getItem at position 2. Its right-answer text
        // must equal the stored answer of the question answered wrong.
        TextView rightAnswer = ((FragmentPagerAdapter) pages.getAdapter()).getItem(2).getView().findViewById(R.id.tv_daan);
        assertEquals(server.store.find("quizQuestions", "id", wrong).get("answer").getAsString(), rightAnswer.getText().toString());
        // Recreated, as on a rotation, the analysis opens again.
        assertFalse(Robolectric.buildActivity(DaTiXLJIexiActivity.class, analysis.getIntent()).setup().recreate().get().isFinishing());

        click(analysis, R.id.tv_collection);
        waitFor(() -> "已收藏".equals(text(analysis, R.id.tv_collection)));
        // Collecting adds one row for that question in quizCollections.
        assertTrue(server.store.where("quizCollections", r -> wrong.equals(r.get("questionId").getAsString())).size() == 1);
    }
}
