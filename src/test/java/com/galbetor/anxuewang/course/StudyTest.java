package com.galbetor.anxuewang.course;

import static com.galbetor.anxuewang.course.Steps.call;
import static com.galbetor.anxuewang.course.Steps.click;
import static com.galbetor.anxuewang.course.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.galbetor.anxuewang.AppTest;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.MainActivity;
import com.galbetor.anxuewang.activity.DaTiJIexiActivity;
import com.galbetor.anxuewang.activity.DatiRecordDetailActivity;
import com.galbetor.anxuewang.activity.FlutterBstActivity;
import com.galbetor.anxuewang.activity.ImageLoadActivity;
import com.galbetor.anxuewang.activity.KeCActivity;
import com.galbetor.anxuewang.activity.KeCDaTiActivity;
import com.galbetor.anxuewang.activity.KeCDetailActivity;
import com.galbetor.anxuewang.activity.KeCStudyActivity;
import com.galbetor.anxuewang.bean.KeCStudy1Bean;
import com.galbetor.anxuewang.bean.KeCStudyBean;
import com.galbetor.anxuewang.fragment.KeCTabFragment;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.view.Videoview;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Studying a course's wares; a section and its quiz; the study history page. */
public class StudyTest extends AppTest {

    /**
     * Finds the first stored progress row for this user and ware and returns its wareProgress, or
     * 0 when none exists yet. Callers compare exact values such as 0.75 and 1.
     */
    private static double progress(String userId, String wareId) {
        return server.store.list("courseWareProgress").stream()
                .filter(p -> userId.equals(p.get("userId").getAsString()) && wareId.equals(p.get("wareId").getAsString()))
                .mapToDouble(p -> p.get("wareProgress").getAsDouble()).findFirst().orElse(0);
    }

    /**
     * Advances the main looper's clock by n seconds, running every callback that falls due in that
     * span.
     */
    private static void seconds(int n) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    @Test
    public void wareStudyPagesImagesPlaysVideoAndReportsGrowingProgress() {
        signIn("13800000001");
        ActivityController<KeCActivity> controller = Robolectric.buildActivity(KeCActivity.class,
                new Intent(CApplication.sInstance, KeCActivity.class).putExtra("classId", "101")).setup();
        KeCActivity course = controller.get();
        // Waits for the course reply to fill the title before the study button is clicked.
        waitFor(() -> text(course, R.id.tv_title).trim().length() > 0);
        click(course.findViewById(R.id.tv_study));
        KeCStudyActivity study = next(course, KeCStudyActivity.class);
        Videoview player = study.findViewById(R.id.videoPlayer);
        // The player reports a 20-second duration, so the two 10-second steps below play the video
        // to its end.
        player.setDuration(20000);
        ViewPager deck = study.findViewById(R.id.viewPager);

        // The last studied ware, a deck of 4 images half seen, opens on page 2.
        waitFor(() -> "2/4页".equals(text(study, R.id.tv_page)));
        assertEquals("当前播放：生产经营单位的主体责任", text(study, R.id.tv_name));
        // Deck page index 2 is the third of 4 images, 3/4 = 0.75; index 3 then gives 4/4 = 1.
        deck.setCurrentItem(2);
        seconds(5);
        waitFor(() -> progress("1", "w1012") == 0.75);
        deck.setCurrentItem(3);
        // Here the wait on the stored value comes first, and five more seconds are run before the
        // refresh panel is expected.
        waitFor(() -> progress("1", "w1012") == 1);
        seconds(5);
        waitFor(() -> study.findViewById(R.id.ll_refesh).getVisibility() == View.VISIBLE);

        // Next: a video, played on the stand-in's clock to its end.
        click(study.findViewById(R.id.tv_next));
        // Waits for both the next ware's name and the player's status, so the clock is only
        // advanced once the video plays.
        waitFor(() -> "当前播放：从业人员的八项权利".equals(text(study, R.id.tv_name)) && player.getStatus());
        seconds(10);
        // Ten of the 20 seconds is half the video; the check asks only for more than 0.4, not an
        // exact half.
        waitFor(() -> progress("1", "w1013") > 0.4);
        seconds(10);
        waitFor(() -> progress("1", "w1013") == 1);

        // Reset goes back to the course's first ware, whose name the wait checks.
        click(study.findViewById(R.id.tv_reset));
        waitFor(() -> "当前播放：立法目的与适用范围".equals(text(study, R.id.tv_name)));
        click(study.findViewById(R.id.tv_back));
        assertTrue(study.isFinishing());

        // The catalogue is read after the course screen is paused and resumed. Its second entry's
        // first ware must then be marked complete.
        controller.pause().resume();
        ListView catalogue = CourseTest.list(course, KeCTabFragment.class);
        waitFor(() -> catalogue.getAdapter().getCount() == 2
                && ((KeCStudy1Bean.CatalogsBean) catalogue.getAdapter().getItem(1)).getChildren().get(0).getWareProgress().getHasComplete() == 1);
    }

    @Test
    public void wareProgressOnlyGrows() {
        signIn("13800000001");
        String put = "api/share/user/course/ware/progress";
        // The seeded w1012 progress is 0.5, and a lower 0.25 leaves it at 0.5. The later 0.75
        // replaces it, since stored progress is only raised.
        call("PUT", put, "{\"courseId\":\"101\",\"wareId\":\"w1012\",\"wareProgress\":\"0.25\",\"lastIndex\":\"1\"}");
        assertEquals(0.5, progress("1", "w1012"), 0);
        call("PUT", put, "{\"courseId\":\"101\",\"wareId\":\"w1012\",\"wareProgress\":\"0.75\",\"lastIndex\":\"3\"}");
        assertEquals(0.75, progress("1", "w1012"), 0);
        // A ware from another course and a course the user has not joined are both refused with
        // the shown messages. The refused course stores nothing for w1031.
        assertEquals("课件不属于该课程", call("PUT", put, "{\"courseId\":\"101\",\"wareId\":\"w1021\",\"wareProgress\":\"1\"}").get("msg").getAsString());
        assertEquals("请先加入课程", call("PUT", put, "{\"courseId\":\"103\",\"wareId\":\"w1031\",\"wareProgress\":\"1\"}").get("msg").getAsString());
        assertEquals(0, progress("1", "w1031"), 0);
    }

    /** The pager page of question i (FragmentPagerAdapter tags its pages by position). */
    private static View question(FragmentActivity quiz, int i) {
        String tag = "android:switcher:" + R.id.vpager_four + ":" + i;
        // The wait needs the fragment's view too, not just the fragment, since the caller reads
        // widgets from it.
        waitFor(() -> quiz.getSupportFragmentManager().findFragmentByTag(tag) != null
                && quiz.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return quiz.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static void choose(KeCDaTiActivity quiz, int question, int option) {
        ListView options = question(quiz, question).findViewById(R.id.my_listview);
        // Clicks the option row at that position, then runs 300 ms of looper time so steps the app
        // posts after a choice run before the next one.
        options.performItemClick(options.getChildAt(option), option, option);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static KeCStudyBean.ResourcesBean resource(ListView list, int i) {
        return (KeCStudyBean.ResourcesBean) list.getAdapter().getItem(i);
    }

    @Test
    public void sectionStudyReadsAloudAdvancesAndItsQuizIsGradedWithRecordAndAnalysis() {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView classes = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.my_listview);
        waitFor(() -> classes.getAdapter().getCount() == 3);
        classes.performItemClick(null, 0, 0);
        // The controller and section are kept so the section can later be handed the quiz's result
        // through its shadow.
        ActivityController<KeCDetailActivity> controller = Robolectric.buildActivity(KeCDetailActivity.class, nextIntent(main)).setup();
        KeCDetailActivity section = controller.get();
        ListView resources = section.findViewById(R.id.my_listview);
        waitFor(() -> resources.getAdapter().getCount() == 2);
        assertEquals("第一节 安全生产法概述", text(section, R.id.tv_title));

        // Clicking resource 1 reads it aloud; its bean stays flagged isPlay until the reading
        // ends.
        resources.performItemClick(null, 1, 1);
        assertTrue(resource(resources, 1).isPlay());
        waitFor(() -> !resource(resources, 1).isPlay());
        // img_search mutes reading, so the next click on the resource only gives the shown toast;
        // the second click turns it back.
        click(section.findViewById(R.id.img_search));
        resources.performItemClick(null, 1, 1);
        assertEquals("您已设置静音", ShadowToast.getTextOfLatestToast());
        click(section.findViewById(R.id.img_search));
        // The size label must show the stored text size plus one after tv_size2 is clicked.
        int size = CApplication.sInstance.getTextSize();
        click(section.findViewById(R.id.tv_size2));
        assertEquals(String.valueOf(size + 1), text(section, R.id.tv_size3));

        // ll_add moves to the next resource. The server's studiedIndex for s1 goes to 2, then 3,
        // and to 4 once the quiz is handed in.
        click(section.findViewById(R.id.ll_add));
        waitFor(() -> studied("s1") == 2);
        resources.performItemClick(null, 2, 2);
        // An image resource opens ImageLoadActivity with the resource's content as the img extra.
        assertEquals(resource(resources, 2).getContent(), next(section, ImageLoadActivity.class).getIntent().getStringExtra("img"));
        click(section.findViewById(R.id.ll_add));
        assertTrue(resource(resources, 3).isPlay());
        waitFor(() -> studied("s1") == 3);
        click(section.findViewById(R.id.ll_add));
        // After the third advance the list holds 5 resources; the one at index 4 is the exam.
        assertEquals(5, resources.getAdapter().getCount());

        // The exam resource opens the section quiz: A (right), B (wrong), A+B+C (right).
        resources.performItemClick(null, 4, 4);
        // The same intent is later passed back to the section through receiveResult.
        Intent toQuiz = nextIntent(section);
        KeCDaTiActivity quiz = Robolectric.buildActivity(KeCDaTiActivity.class, toQuiz).setup().get();
        waitFor(() -> "1/3".equals(text(quiz, R.id.tv_num1)));
        // The first question must read the same after the quiz screen is rebuilt and reloads its
        // questions.
        assertEquals(text(question(quiz, 0), R.id.tv_content), questionAfterRecreate(quiz));
        choose(quiz, 0, 0);
        choose(quiz, 1, 1);
        // Question 2 takes several options, so three clicks select A, B and C together.
        choose(quiz, 2, 0);
        choose(quiz, 2, 1);
        choose(quiz, 2, 2);
        // tv_check on the last page hands the quiz in, after which the quiz screen finishes.
        click(question(quiz, 2).findViewById(R.id.tv_check));
        waitFor(() -> quiz.isFinishing());
        DatiRecordDetailActivity record = next(quiz, DatiRecordDetailActivity.class);
        GridView answers = record.findViewById(R.id.my_listview);
        // The record must show 70 with the answer card listing all 3 questions; both arrive with
        // the record reply.
        waitFor(() -> "70".equals(text(record, R.id.tv_num)) && answers.getAdapter().getCount() == 3);
        assertEquals("/100", text(record, R.id.tv_totleNum));
        assertTrue(record.findViewById(R.id.tv_num).isShown());
        assertTrue(text(record, R.id.tv_content).startsWith("已通过考试"));
        // The hand-in also moved studiedIndex for s1 to 4.
        assertEquals(4, studied("s1"));

        // Card item 1 is the question answered B. Its analysis opens on 2/3 with B as the user's
        // answer and A as the right one.
        answers.performItemClick(null, 1, 1);
        DaTiJIexiActivity analysis = next(record, DaTiJIexiActivity.class);
        waitFor(() -> "2/3".equals(text(analysis, R.id.tv_num1)));
        assertEquals(text(question(analysis, 1), R.id.tv_content), questionAfterRecreate(analysis));
        View second = question(analysis, 1);
        assertEquals("B", text(second, R.id.tv_mydaan));
        assertEquals("A", text(second, R.id.tv_daan));

        // Back from the quiz the section knows its record: the exam now opens the record.
        Shadows.shadowOf(section).receiveResult(toQuiz, 0, null);
        // The status is read from a freshly bound row, since the list refreshes only after the
        // result arrives.
        waitFor(() -> "已完成".equals(text(resources.getAdapter().getView(4, null, resources), R.id.tv_status)));
        resources.performItemClick(null, 4, 4);
        // The hand-in stored the first exam record, and its id is what the record screen now
        // receives.
        assertEquals(server.store.list("courseSectionExamRecords").get(0).get("id").getAsString(),
                next(section, DatiRecordDetailActivity.class).getIntent().getStringExtra("id"));
    }

    /**
     * Reads the stored studiedIndex of the section's progress row.
     */
    private static int studied(String sectionId) {
        return server.store.find("courseSectionProgress", "sectionId", sectionId).get("studiedIndex").getAsInt();
    }

    @Test
    public void aSectionQuizLeftAloneIsHandedInWhenTimeIsUpAndOnlyOnce() {
        signIn("13800000001");
        // Opens the quiz directly on resource r105 with type 1, without going through a section.
        KeCDaTiActivity quiz = Robolectric.buildActivity(KeCDaTiActivity.class, new Intent(CApplication.sInstance, KeCDaTiActivity.class)
                .putExtra("examId", "r105").putExtra("type", "1")).setup().get();
        waitFor(() -> "1/3".equals(text(quiz, R.id.tv_num1)));
        // Five minutes of looper time with nothing answered runs the quiz's timer out, and the app
        // hands the quiz in and finishes.
        seconds(5 * 60);
        waitFor(() -> quiz.isFinishing());
        JsonObject record = server.store.list("courseSectionExamRecords").get(0);
        // Nothing answered scores 0, and the used time is 300 seconds give or take one.
        assertEquals(0, record.get("examScore").getAsInt());
        assertEquals(300, record.get("useTimeSeconds").getAsInt(), 1);
        // A second submission for the same resource is refused with the shown message.
        assertEquals("您已完成本节测验", call("POST", "api/share/userCourse/sectionExam/submit",
                "{\"resourceId\":\"r105\",\"ques\":[{\"questionId\":\"sq1\",\"userAnswer\":\"A\"}]}").get("msg").getAsString());
    }

    @Test
    public void studyHistoryOpensTheFlutterPageWithTheRouteAndParameters() {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first banner image opens the course screen whose title the wait below checks.
        click(main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.img_banner1));
        KeCActivity week = next(main, KeCActivity.class);
        waitFor(() -> "《安全生产法》解读".equals(text(week, R.id.tv_title).trim()));
        assertEquals(View.VISIBLE, week.findViewById(R.id.tv_history).getVisibility());
        click(week.findViewById(R.id.tv_history));
        FlutterBstActivity page = next(week, FlutterBstActivity.class);
        // The Flutter page gets the history route, the app's server address and the same
        // authorization the app holds.
        assertEquals("historykcPage", page.getUrl());
        assertEquals(Config.url, page.getUrlParams().get("url"));
        assertEquals(CApplication.sInstance.getAuthorization(), page.getUrlParams().get("token"));
    }
}
