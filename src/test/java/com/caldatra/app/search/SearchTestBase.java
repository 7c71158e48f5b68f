/*
 * Helpers for Robolectric tests that use the app's search screens as a user would. Each test
 * builds MainActivity, clicks an entry and starts the activity named by the recorded intent. It
 * then types into the search box and reads toasts and list rows. Waits poll a condition through
 * waitUntil. Every test starts marked as not first run with no toasts recorded, and ends with the
 * static login flag cleared.
 */
package com.caldatra.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;

import com.caldatra.app.AppTest;
import com.caldatra.app.MainActivity;
import com.caldatra.app.MyApplication;
import com.caldatra.app.R;
import com.caldatra.app.widget.EditTextWithDelete;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The searches, each opened from its MainActivity entry, typed into and read as a user does. */
abstract class SearchTestBase extends AppTest {

    Context app;

    @Before
    public void notFirstRun() {
        app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the flag is stored before any activity below is built.
        app.getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit().putBoolean("isFirstIn", false).commit();
        ShadowToast.reset();
    }

    @After
    public void loggedOut() {
        // isLoggedIn is static and outlives the test instance, so it is reset after each test to
        // keep tests independent.
        MyApplication.isLoggedIn = false;
    }

    static Intent entry(int entryId) {
        // setup() runs the activity through create, start and resume, so its views exist and can
        // take the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(entryId).performClick();
        // Robolectric records the started intent instead of launching it; the result is null if
        // the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Taps the MainActivity entry and starts the screen it asks for. */
    static Activity open(int entryId) {
        return start(entry(entryId));
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) {
        try {
            // The screen class comes from the intent's component name; an unknown class fails the
            // test as an AssertionError.
            Class<? extends Activity> cls =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void type(Activity screen, String text) {
        ((EditTextWithDelete) screen.findViewById(R.id.edt_search)).setText(text);
    }

    static String toast() {
        // Queued main-thread work runs first, so a toast posted from a callback is seen; the
        // result is null when no toast has been shown since the last reset.
        ShadowLooper.idleMainLooper();
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    static void waitForToast(final String text) throws Exception {
        waitUntil(() -> text.equals(toast()));
    }

    static AbsListView list(Activity screen, int id) {
        return (AbsListView) screen.findViewById(id);
    }

    static View row(AbsListView list, int position) {
        // Builds a fresh row view from the adapter, passing no recycled view.
        return list.getAdapter().getView(position, null, list);
    }

    static void waitForRows(final AbsListView list, final int count) throws Exception {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
    }

    static void tap(AbsListView list, int position) {
        // The position also serves as the item id.
        list.performItemClick(row(list, position), position, position);
    }

    /** With the server down, a search shows its error and hides its spinner. */
    static Activity failedSearch(int entryId, int spinnerId) throws Exception {
        // Clearing earlier toasts keeps an old message from satisfying the wait below.
        ShadowToast.reset();
        Activity search = open(entryId);
        type(search, "样例");
        waitUntil(() -> toast() != null && toast().startsWith("Failed to connect"));
        assertEquals(View.GONE, search.findViewById(spinnerId).getVisibility());
        return search;
    }

    /**
     * A keyword that finds nothing, then one that finds rows: the first reply, handled after the
     * second keyword was typed, shows no "no data".
     */
    static Activity lateReplyDropped(int entryId, int listId, String keyword) throws Exception {
        ShadowToast.reset();
        Activity search = open(entryId);
        AbsListView list = list(search, listId);
        type(search, "无此记录");
        // Typing the second keyword straight after the first means the first reply is handled
        // while the second keyword is already in the box.
        type(search, keyword);
        waitUntil(() -> list.getAdapter().getCount() > 0);
        // Lets any remaining work finish, so a late "no data" toast would be caught by the null
        // check.
        settle();
        assertNull(toast());
        return search;
    }

    String prefs(String file, String key) {
        // A missing key gives "" rather than null.
        return app.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }
}
