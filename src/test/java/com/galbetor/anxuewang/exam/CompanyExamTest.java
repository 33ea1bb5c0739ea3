/*
 * Exercises the company and monthly exam flow: the exam card, its check-code dialog, the paper in
 * a ViewPager, the graded report, and the face checks. Face checks happen before the exam and at a
 * checkpoint during it. exam() opens a paper directly with the title, face-check flag, exam id and
 * time extras, bypassing the card. Face pages are FlutterBstActivity screens, whose result is fed
 * back through Robolectric's receiveResult with request code 13 and a "result" extra of "true".
 * Time-dependent steps are driven by idling the main looper for set durations.
 */
package com.galbetor.anxuewang.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.DaTiQyActivity;
import com.galbetor.anxuewang.activity.DatiRecordDetailNewActivity;
import com.galbetor.anxuewang.activity.FlutterBstActivity;
import com.galbetor.anxuewang.activity.MonthTestActivity;
import com.galbetor.anxuewang.bean.TestRecordNewBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Company / monthly exam: the card, the check code, the timed paper, its report, face checks. */
public class CompanyExamTest extends QuizSteps {

    private static DaTiQyActivity exam(String examId, int openCheckFace) {
        // openCheckFace selects whether a face checkpoint appears inside the paper: the checkpoint
        // test passes 1 and the timeout test passes 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DaTiQyActivity.class)
                .putExtra("title", "考试").putExtra("openCheckFace", openCheckFace)
                .putExtra("examId", examId).putExtra("time", 30);
        // setup() runs the activity through create, start and resume before the test reads its
        // views.
        return Robolectric.buildActivity(DaTiQyActivity.class, intent).setup().get();
    }

    @Test
    public void monthlyExamNeedsItsCheckCodeAndShowsItsReport() {
        signIn("13800000001");
        // Camera permission is granted up front, so starting the exam does not stop at a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The home tab sends type "home" when the user is a company member.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonthTestActivity.class).putExtra("type", "home");
        ActivityController<MonthTestActivity> controller = Robolectric.buildActivity(MonthTestActivity.class, intent).setup();
        MonthTestActivity card = controller.get();
        waitFor(() -> text(card, R.id.tv_pdf).startsWith("开始考试"));
        assertEquals("平安化工月度安全考试", text(card, R.id.tv_title));
        assertEquals("10题", text(card, R.id.tv_3));
        // The button text before the exam shows 2 of 3 attempts left, and the record list holds
        // one earlier attempt.
        assertEquals("开始考试（2/3）", text(card, R.id.tv_pdf));
        assertEquals(1, ((ListView) card.findViewById(R.id.my_listview)).getAdapter().getCount());

        click(card, R.id.tv_pdf);
        typeInDialog("1234");
        inDialog("确定");
        // A wrong check code only shows a toast and leaves the card in place. The second tap
        // reopens the dialog for the right code.
        waitForToast("校验码错误");
        click(card, R.id.tv_pdf);
        typeInDialog("8866");
        inDialog("确定");

        DaTiQyActivity paper = opened(card, DaTiQyActivity.class);
        ViewPager pager = paper.findViewById(R.id.vpager_four);
        waitFor(() -> pager.getAdapter().getCount() == 10);
        for (int i = 0; i < 10; i++) {
            answer(pager, i, true);
        }
        // Confirming the hand-in dialog after the tenth answer opens the report.
        inDialog("确定");
        DatiRecordDetailNewActivity report = opened(paper, DatiRecordDetailNewActivity.class);
        waitFor(() -> "100".equals(text(report, R.id.tv_totleNum)));
        assertTrue(report.findViewById(R.id.tv_totleNum).isShown());
        assertEquals("平安化工月度安全考试", text(report, R.id.tv_tip));
        // The report shows the score of 100 for ten right answers and this user's place in
        // finishing order.
        assertEquals("第3位完成答题", text(report, R.id.tv_titlenum));

        // Pausing and resuming the card makes it reload: the attempts drop to 1 of 3 and the new
        // record adds a second list row.
        controller.pause().resume();
        waitFor(() -> text(card, R.id.tv_pdf).equals("开始考试（1/3）"));
        assertEquals(2, ((ListView) card.findViewById(R.id.my_listview)).getAdapter().getCount());
    }

    @Test
    public void faceCheckFromTheExamCardOpensTheFlutterFacePageThenTheExam() {
        signIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The company exam zone opens an exam card by its id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonthTestActivity.class).putExtra("examId", "2");
        MonthTestActivity card = Robolectric.buildActivity(MonthTestActivity.class, intent).setup().get();
        waitFor(() -> text(card, R.id.tv_pdf).startsWith("开始考试"));
        click(card, R.id.tv_pdf);
        // The user has a face record, so the card asks to compare faces.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        inDialog("同意");

        // peekNextStartedActivity reads the face intent without removing it from the queue, so the
        // same intent can later be handed to receiveResult.
        Intent faceIntent = shadowOf(card).peekNextStartedActivity();
        FlutterBstActivity face = opened(card, FlutterBstActivity.class);
        assertEquals("face_recognition_page", face.getUrl());
        assertEquals(2, face.getUrlParams().get("optionType"));
        // A "true" result on request code 13 lets the card go on to the paper for the same exam
        // id.
        shadowOf(card).receiveResult(faceIntent, 13, new Intent().putExtra("result", "true"));
        DaTiQyActivity paper = opened(card, DaTiQyActivity.class);
        assertEquals("2", paper.getIntent().getStringExtra("examId"));
    }

    @Test
    public void timeOutHandsInTheExamAndOnlyAnsweredMistakesCountAsWrong() {
        signIn("13800000001");
        JsonObject pass = new JsonObject();
        pass.addProperty("userId", "1");
        pass.addProperty("examId", "1");
        // A quizExamChecks row for user 1 and exam 1 is added to the server store before the paper
        // opens.
        server.store.array("quizExamChecks").add(pass);
        DaTiQyActivity paper = exam("1", 0);
        ViewPager pager = paper.findViewById(R.id.vpager_four);
        waitFor(() -> pager.getAdapter().getCount() == 10);
        // 101 right, 102 wrong, 103 short of one right option, 104 and 201 right, 203 one too many.
        answer(pager, 0, true);
        answer(pager, 1, false);
        // pick selects only the options given. The index-to-question mapping is in the comment
        // above.
        pick(pager, 2, "A", "B");
        answer(pager, 3, true);
        answer(pager, 4, true);
        pick(pager, 5, "A", "B", "C");
        // The wrong-book size is taken before the hand-in, so the later assertion measures only
        // what the timeout adds.
        int wrongBefore = server.store.list("quizWrong").size();

        // Idling 31 minutes runs past the 30 passed as time, so the paper is handed in without a
        // confirm tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        DatiRecordDetailNewActivity report = opened(paper, DatiRecordDetailNewActivity.class);
        GridView grid = report.findViewById(R.id.my_listview);
        waitFor(() -> grid.getAdapter().getCount() == 10);
        // Three of the ten questions are fully right (101, 104, 201), and the score shown is 30.
        assertEquals("30", text(report, R.id.tv_totleNum));
        List<Integer> status = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            status.add(((TestRecordNewBean.QueListBean) grid.getAdapter().getItem(i)).getStatus());
        }
        // Status 1 marks right, 0 answered wrong and 2 unanswered. Indices 0 and 3 to 4 are right,
        // 1, 2 and 5 are wrong, and 6 to 9 were never reached.
        assertEquals(List.of(1, 0, 0, 1, 1, 0, 2, 2, 2, 2), status);
        JsonObject rec = server.store.list("quizRecords").get(server.store.list("quizRecords").size() - 1);
        assertEquals("3", rec.get("subType").getAsString());
        // 102 and 203 join the book, 103 was in it already; the unanswered ones stay out.
        assertEquals(wrongBefore + 2, server.store.list("quizWrong").size());
        // Question 301 was left unanswered and so is not added to the wrong book.
        assertTrue(server.store.where("quizWrong", r -> r.get("questionId").getAsString().equals("301")).isEmpty());
    }

    @Test
    public void faceCheckpointOpensTheFlutterFacePageAndResumesTheClock() {
        signIn("13800000001");
        DaTiQyActivity paper = exam("2", 1);
        ViewPager pager = paper.findViewById(R.id.vpager_four);
        // Exam 2 with openCheckFace 1 has six questions. Moving to the fourth page after three
        // answers brings up the face checkpoint dialog.
        waitFor(() -> pager.getAdapter().getCount() == 6);
        for (int i = 0; i < 3; i++) {
            answer(pager, i, true);
        }
        pager.setCurrentItem(3, false);
        idle();
        // The clock text is read before agreeing, to test later whether it moved while the face
        // page was open.
        String before = text(paper, R.id.tv_time);
        inDialog("同意");
        Intent face = shadowOf(paper).getNextStartedActivityForResult().intent;
        FlutterBstActivity page = Robolectric.buildActivity(FlutterBstActivity.class, face).setup().get();
        assertEquals("face_recognition_page", page.getUrl());
        assertEquals(2, page.getUrlParams().get("optionType"));
        // The face page gets the user's token as a Bearer value among its parameters.
        assertTrue(page.getUrlParams().get("token").toString().startsWith("Bearer "));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five idle seconds leave the clock unchanged, so the countdown stays paused while the
        // face check is pending.
        assertEquals(before, text(paper, R.id.tv_time));

        shadowOf(paper).receiveResult(face, 13, new Intent().putExtra("result", "true"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After a "true" result the clock runs again and the checkpoint dialog is closed.
        assertFalse(before.equals(text(paper, R.id.tv_time)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
