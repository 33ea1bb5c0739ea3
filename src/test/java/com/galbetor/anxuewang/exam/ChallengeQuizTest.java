/*
 * Drives the challenge quiz screen through three runs: one ended by a wrong answer, one ended by
 * answering a whole pool right, and one ended by the question clock. The helpers read the
 * activity's private counters by reflection and tap an option chosen by its right flag. A right
 * answer is followed by a wait for the next question, so calls must stay in order. After each run,
 * the test checks the score and points on screen against the challengeRecords and pointRecords
 * rows the local test server stored.
 */
package com.galbetor.anxuewang.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galbetor.anxuewang.MainActivity;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.JifenShuomingActivity;
import com.galbetor.anxuewang.activity.TTDTActivity;
import com.galbetor.anxuewang.activity.TZDaTiActivity;
import com.galbetor.anxuewang.bean.TZDaTiBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** Challenge quiz: right answers in a row until a wrong one or a timeout, score, points. */
public class ChallengeQuizTest extends QuizSteps {

    /**
     * Reads a private field of the activity by reflection: a List field gives its size and any
     * other value is unboxed as an Integer. A missing field becomes an AssertionError so the test
     * fails at this call. A null or non-Integer value throws instead.
     */
    private static int field(TZDaTiActivity run, String name) {
        try {
            Field f = TZDaTiActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            Object v = f.get(run);
            return v instanceof List ? ((List<?>) v).size() : (Integer) v;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a right (or a wrong) option; after a right one, waits until the next is pulled. */
    private static void answer(TZDaTiActivity run, boolean right) {
        tap(run, right);
        if (right) {
            // Holds once the list field strings has at least two more entries than the int field
            // tag. For example, with tag 0 it needs two entries.
            waitFor(() -> field(run, "strings") >= field(run, "tag") + 2);
        }
    }

    private static void tap(TZDaTiActivity run, boolean right) {
        ListView list = run.findViewById(R.id.my_listview);
        ListAdapter options = list.getAdapter();
        // Clicks the first option whose right flag matches the request: for right it is the first
        // option marked "1", otherwise the first one not marked "1". If no option matches, nothing
        // is clicked, but the looper still idles.
        for (int i = 0; i < options.getCount(); i++) {
            if ("1".equals(((TZDaTiBean.QuesionsBean.QuestionOptionsBean) options.getItem(i)).getIsRight()) == right) {
                list.performItemClick(null, i, i);
                break;
            }
        }
        idle();
    }

    private static JsonObject last(String name) {
        List<JsonObject> rows = server.store.list(name);
        // Takes the newest row. An empty list throws IndexOutOfBoundsException here.
        return rows.get(rows.size() - 1);
    }

    @Test
    public void challengeEndsAtAWrongAnswerScoresAndPlaysAgain() {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_test);
        TTDTActivity home = next(main, TTDTActivity.class);
        // The home card must show 0 points out of 10 before the run, so the points checked later
        // start from zero.
        waitFor(() -> "0/10".equals(text(home, R.id.tv_jifen)));
        click(home, R.id.ll_tzdati);
        TZDaTiActivity run = next(home, TZDaTiActivity.class);
        waitFor(() -> ((ListView) run.findViewById(R.id.my_listview)).getAdapter().getCount() > 0);

        answer(run, true);
        answer(run, true);
        // Two right answers in a row set the streak counter to "2".
        assertEquals("2", text(run, R.id.tv_numlx));
        answer(run, false);
        waitFor(() -> "积分 +2".equals(text(run, R.id.tv_jifen)));
        assertEquals("本次答对2题", text(run, R.id.tv_nums));
        assertEquals(2, last("challengeRecords").get("rightNum").getAsInt());
        // questionNum counts the wrong answer too: 2 right plus 1 wrong is 3.
        assertEquals(3, last("challengeRecords").get("questionNum").getAsInt());
        assertEquals("3", last("pointRecords").get("scoreType").getAsString());

        click(run, R.id.tv_jifen);
        next(run, JifenShuomingActivity.class);
        click(run, R.id.tv_share);
        // The share tap is checked through the log the SDK writes under its tag, not through any
        // network row.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")));

        click(run, R.id.tv_more);
        // Playing again must create a second quizChallenges row and clear the picked answer before
        // the new first answer. The streak then restarts at "1".
        waitFor(() -> server.store.list("quizChallenges").size() == 2 && "未选择".equals(text(run, R.id.tv_mydaan)));
        answer(run, true);
        assertEquals("1", text(run, R.id.tv_numlx));
    }

    @Test
    public void answeringEveryQuestionRightEndsTheRun() {
        JsonArray questions = server.store.array("quizQuestions");
        int kept = 0;
        // Walks from the end and keeps the last three questions that are not queType 2. The &&
        // skips the count for type 2, so those are never removed. For example, with five
        // non-type-2 questions, the fourth and fifth met from the end are removed.
        for (int i = questions.size() - 1; i >= 0; i--) { // a pool of three challenge questions
            if (questions.get(i).getAsJsonObject().get("queType").getAsInt() != 2 && ++kept > 3) {
                questions.remove(i);
            }
        }
        signIn("13800000001");
        TZDaTiActivity run = Robolectric.buildActivity(TZDaTiActivity.class).setup().get();
        waitFor(() -> ((ListView) run.findViewById(R.id.my_listview)).getAdapter().getCount() > 0);
        answer(run, true);
        // The last two answers only tap. With a three-question pool there is no further question,
        // so the wait in answer would not be met.
        tap(run, true);
        tap(run, true);
        waitFor(() -> "积分 +3".equals(text(run, R.id.tv_jifen)));
        // ll_bg becomes visible once all three answers are right, with no wrong answer needed to
        // end the run.
        assertEquals(View.VISIBLE, run.findViewById(R.id.ll_bg).getVisibility());
        assertEquals("本次答对3题", text(run, R.id.tv_nums));
        assertEquals(3, last("challengeRecords").get("rightNum").getAsInt());
    }

    @Test
    public void aTimedOutQuestionEndsTheRunAndPointsStopAtTheDailyCap() {
        signIn("13800000001");
        TZDaTiActivity run = Robolectric.buildActivity(TZDaTiActivity.class).setup().get();
        waitFor(() -> ((ListView) run.findViewById(R.id.my_listview)).getAdapter().getCount() > 0);
        for (int i = 0; i < 8; i++) {
            answer(run, true);
        }
        answer(run, false);
        // The first run earns 8 points for 8 right answers.
        waitFor(() -> "积分 +8".equals(text(run, R.id.tv_jifen)));

        click(run, R.id.tv_more);
        waitFor(() -> server.store.list("quizChallenges").size() == 2 && "未选择".equals(text(run, R.id.tv_mydaan)));
        for (int i = 0; i < 3; i++) {
            answer(run, true);
        }
        // Idling the main looper 22 seconds with no tap lets the current question's clock run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(22));
        // Three right answers earn only 2 points here: 8 earlier plus 2 reaches the 10 shown as
        // the home card's limit.
        waitFor(() -> "积分 +2".equals(text(run, R.id.tv_jifen)));
        assertEquals("本次答对3题", text(run, R.id.tv_nums));
        // The timed-out question counts as asked: 3 right plus 1 is 4.
        assertEquals(4, last("challengeRecords").get("questionNum").getAsInt());
    }
}
