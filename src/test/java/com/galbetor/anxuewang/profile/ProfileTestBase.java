/*
 * Test helpers that drive the app's screens under Robolectric. profileTab signs a phone in, builds
 * MainActivity and switches it to its fifth tab. The other helpers click, type and read views by
 * id, wait for a toast or a text, and follow the activities a screen starts. Every click first
 * moves the shadow system clock forward. started and open share the shadow's queue of started
 * intents: started drops LoadingActivity entries at its head and only peeks at the next one, and
 * open consumes the intent it expects before it builds that activity.
 */
package com.galbetor.anxuewang.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetor.anxuewang.AppTest;
import com.galbetor.anxuewang.MainActivity;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.LoadingActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the profile and company tests: the profile tab, screens started, lists, toasts. */
abstract class ProfileTestBase extends AppTest {

    /** Signs the phone in, starts the main screen and opens its profile tab (tab 5). */
    static ActivityController<MainActivity> profileTab(String phone) {
        signIn(phone);
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // tab bar exists and can be clicked at once.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.tv_tab5);
        return main;
    }

    /** The profile tab's own views (the home tab holds views of the same ids). */
    static View tab5(MainActivity main) {
        // Index 4 is the fifth fragment the manager holds, so this relies on the tab fragments
        // being added in tab order with none before them. With fewer than five fragments, get(4)
        // throws IndexOutOfBoundsException.
        return main.getSupportFragmentManager().getFragments().get(4).getView();
    }

    /** Clicks a view, first letting the fast-click guard's 500 ms pass. */
    static void click(View root, int id) {
        // One second is twice the guard's window, so two helper clicks in a row never fall inside
        // it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // An id that is not found under root gives null, and the click then throws a
        // NullPointerException.
        root.findViewById(id).performClick();
    }

    static void click(Activity a, int id) {
        // The decor view spans every fragment in the window, so with ids shared between tabs the
        // first match in tree order wins; tab5 exists to narrow the search.
        click(a.getWindow().getDecorView(), id);
    }

    /**
     * Sets the text directly, with no key events and no clock advance, so text watchers run but
     * nothing else is simulated.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Waits until the activity started another one (the loading page it may open is passed over). */
    static Intent started(Activity from) {
        // The condition both checks and changes the queue: each poll removes LoadingActivity
        // intents at its head, so only the screen after them counts as started.
        waitFor(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            // An intent without a component (an implicit one) ends the skipping and counts as
            // started.
            while (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(LoadingActivity.class.getName())) {
                shadowOf(from).getNextStartedActivity();
                i = shadowOf(from).peekNextStartedActivity();
            }
            return i != null;
        });
        // Only peeks, so the intent stays queued and a second call without consuming it returns
        // the same intent.
        return shadowOf(from).peekNextStartedActivity();
    }

    /** The screen the activity started next, created and resumed. */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        Intent intent = started(from);
        // An implicit intent, or one for another class, fails the test at once instead of waiting
        // for a later intent.
        if (intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        // Dequeued so that the next started call looks past this screen.
        shadowOf(from).getNextStartedActivity();
        // The new activity gets the very intent, extras included, as though the system had
        // launched it.
        return Robolectric.buildActivity(type, intent).setup();
    }

    static void waitForToast(String text) {
        // Only the latest toast is compared. No toast gives null, which never equals text, and a
        // matching toast that a later one replaced no longer counts.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void waitForText(View root, int id, String text) {
        // The text is read again on every check, so a view that updates asynchronously is picked
        // up once it changes.
        waitFor(() -> text.equals(text(root, id)));
    }

    static void waitForText(Activity a, int id, String text) {
        waitForText(a.getWindow().getDecorView(), id, text);
    }

    /** A row of a list, laid out so that it can be clicked. */
    static View row(ListView list, int position) {
        // A ListView creates its row views only during layout. Measuring it 480 px wide and at
        // most 4000 px tall, then laying it out, gives it child views. Rows lying beyond that
        // height are not created.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        // Child indexes count from the first visible row: with first visible position 3, position
        // 5 is child 2. A position that was not laid out gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static void clickRow(ListView list, int position) {
        // performItemClick calls the list's OnItemClickListener with the row view, its position
        // and the adapter's id for it.
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
    }

    /** Clicks the dialog's button (a text view) with the given label. */
    static void clickButton(Dialog dialog, String label) {
        // Searches the whole dialog window depth-first, so any text view with this exact text
        // qualifies, not only the dialog's own buttons.
        if (!clickText(dialog.getWindow().getDecorView(), label)) {
            throw new AssertionError("no button " + label);
        }
    }

    private static boolean clickText(View root, String label) {
        // Matches the whole text exactly, with no trimming. performClick returns false when the
        // view has no click listener, so the search goes on past such a match and can end with
        // false even though the label was found.
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }
}
