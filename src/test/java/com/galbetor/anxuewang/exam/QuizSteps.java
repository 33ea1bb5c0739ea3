/*
 * Shared Robolectric steps for the quiz tests: running the main looper, clicking with the clock
 * moved on, clicking or typing in the latest dialog, and answering the pages of an answering
 * screen. Answering starts from the answer flags seeded in the server store (rightIds). It finds
 * the page's question through its first option (questionOn), then taps matching rows in that
 * page's option ListView (pick). Every step that clicks or moves the pager ends by idling the main
 * looper, so posted work has run before the test reads a view.
 */
package com.galbetor.anxuewang.exam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galbetor.anxuewang.AppTest;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.LoadingActivity;
import com.galbetor.anxuewang.bean.QiYeTestNewBean;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Steps the quiz tests share: clicks, dialogs, toasts and answering a paper page by page. */
abstract class QuizSteps extends AppTest {

    /**
     * Runs everything queued on the paused main looper, so posted callbacks, fragment transactions
     * and UI updates from replies have happened before the caller checks the screen.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks after a second has passed, so OnClickFastListener takes a repeated click. */
    static void click(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
        // Idling after the click lets the work the click posted finish before the caller goes on.
        idle();
    }

    /**
     * The view is looked up by id in the activity's hierarchy; a missing id gives null and a
     * NullPointerException inside click.
     */
    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** The activity `from` started, once its request has come back (loading screens passed over). */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        return awaitNext(from, type);
    }

    /** The activity `from` started last, kept under its controller so a test can resume it. */
    static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so a second call for the same start returns
        // a later intent or null.
        Intent i = shadowOf(from).getNextStartedActivity();
        // A null intent (nothing started) fails the same way as a wrong class, with the message
        // showing null.
        if (i == null || !type.getName().equals(i.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + i);
        }
        // setup runs the activity through create, start and resume, so the controller holds a
        // resumed activity the test can later pause and resume again.
        return Robolectric.buildActivity(type, i).setup();
    }

    static void waitForToast(String text) {
        // Only the latest toast is compared, so an older toast with the same text no longer counts
        // once a newer one has been shown.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // activity lacks it.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the view of the latest dialog that shows the text. */
    static void inDialog(String text) {
        // Only the most recently shown dialog is searched; an earlier dialog still on screen is
        // ignored.
        Dialog d = ShadowDialog.getLatestDialog();
        // The search starts at the window's decor view, so the title and button bar are covered as
        // well as the content.
        View v = find(d.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no " + text + " in the dialog");
        }
        click(v);
    }

    /** Types into the latest dialog's text field. */
    static void typeInDialog(String text) {
        // The first EditText found depth first gets the text; a dialog with two fields always
        // fills the first, and one with none throws NullPointerException.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText(text);
    }

    /**
     * Depth-first search returning the first TextView whose whole text equals the string, in child
     * order.
     */
    private static View find(View v, String text) {
        // EditTexts are skipped so typed input that happens to equal the label never matches;
        // buttons are TextViews and so do match.
        if (v instanceof TextView && !(v instanceof EditText) && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null from a leaf lets the parent loop go on to its next child.
        return null;
    }

    /**
     * Same depth-first walk as the text search, matching by class; subclasses of the type match
     * too.
     */
    private static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The ids of a question's right options, from the server's seed ("103A", "103C"). */
    static List<String> rightIds(String questionId) {
        // The expected answer comes from the seeded question row, not from the screen; an id not
        // in the store gives a NullPointerException below.
        JsonObject q = server.store.find("quizQuestions", "id", questionId);
        List<String> ids = new ArrayList<>();
        // Option ids are the question id followed by a flag, so each comma-separated flag of the
        // seed's answer is prefixed with the question id.
        for (String flag : q.get("answer").getAsString().split(",")) {
            ids.add(questionId + flag);
        }
        return ids;
    }

    /** The question shown on a page of an answering screen. */
    static String questionOn(ViewPager pager, int page) {
        // Dropping the one-character flag from the first option's id gives the question id: option
        // 103A gives 103.
        String optionId = option(pager, page, 0).getId();
        return optionId.substring(0, optionId.length() - 1);
    }

    private static QiYeTestNewBean.QuesBean.OptionsBean option(ViewPager pager, int page, int i) {
        return (QiYeTestNewBean.QuesBean.OptionsBean) options(pager, page).getAdapter().getItem(i);
    }

    private static ListView options(ViewPager pager, int page) {
        // Switching without smooth scrolling and then idling has the pager attach that page's
        // fragment and view before the list is read.
        pager.setCurrentItem(page, false);
        idle();
        // The fragment comes from the adapter's getItem and its view is searched for the option
        // list; this relies on getItem returning the fragment the pager attached, whose view
        // exists after the idle.
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return f.getView().findViewById(R.id.my_listview);
    }

    /** Answers a page with the right options, or with its first wrong option. */
    static void answer(ViewPager pager, int page, boolean right) {
        // The right ids are looked up through the question the page actually shows, not its
        // position.
        List<String> rights = rightIds(questionOn(pager, page));
        ListAdapter adapter = options(pager, page).getAdapter();
        List<String> flags = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            QiYeTestNewBean.QuesBean.OptionsBean op = (QiYeTestNewBean.QuesBean.OptionsBean) adapter.getItem(i);
            // For right, every option whose id is a right id is kept; for wrong, only the first
            // option that isn't, because flags must still be empty. With right ids 103A and 103C
            // and options A to D, right gives A and C, wrong gives B.
            if (rights.contains(op.getId()) == right && (right || flags.isEmpty())) {
                flags.add(op.getIdFlag());
            }
        }
        // The flags go to pick, which finds the list again and taps the matching rows.
        pick(pager, page, flags.toArray(new String[0]));
    }

    /** Taps the options with these flags on a page, then confirms a multiple-choice question. */
    static void pick(ViewPager pager, int page, String... flags) {
        ListView list = options(pager, page);
        ListAdapter adapter = list.getAdapter();
        boolean multiple = false;
        for (int i = 0; i < adapter.getCount(); i++) {
            QiYeTestNewBean.QuesBean.OptionsBean op = (QiYeTestNewBean.QuesBean.OptionsBean) adapter.getItem(i);
            // Overwritten on every row, so the last option's type decides whether the confirm
            // button is tapped.
            multiple = op.getQueType() == 2;
            if (List.of(flags).contains(op.getIdFlag())) {
                // With a null view, performItemClick goes straight to the list's item click
                // listener, with position and id both the row index.
                list.performItemClick(null, i, i);
            }
        }
        // Only type-2 questions get the tv_check tap; for other types the item clicks are all that
        // is sent.
        if (multiple) {
            ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.tv_check).performClick();
        }
        idle();
    }
}
