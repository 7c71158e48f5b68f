/*
 * Tests the follows tab in MainActivity. A guest sees the login prompt in place of the list, and
 * logging in from that prompt swaps the two. A logged-in user sees two followed companies. Tapping
 * a row opens that company's home with its id, and a leftward swipe on the row reveals a menu
 * whose first item deletes it.
 */
package com.caldatra.app.account;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.caldatra.app.MainActivity;
import com.caldatra.app.R;
import com.caldatra.app.ui.EnterpriseIndexActivity;
import com.caldatra.app.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FollowsTabTest extends AccountTestBase {

    private static MainActivity followsTab() {
        MainActivity main = main();
        // The click is followed by idling the looper so the tab switch has run before any views
        // are checked.
        click(main, R.id.tab_attention);
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void guestSeesTheLoginPrompt() throws Exception {
        MainActivity main = followsTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.unlogin_ll).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.my_attention_list).getVisibility());
        click(main, R.id.attention_login);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.login_phone_et, PHONE);
        type(login, R.id.login_password_et, PASSWORD);
        click(login, R.id.login_btn);
        // The login screen itself is not waited on; the tab has to react on its own by hiding the
        // prompt.
        waitUntil(() -> main.findViewById(R.id.unlogin_ll).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_attention_list).getVisibility());
    }

    @Test
    public void listsTheUsersFollowsOpensOneAndSwipesToDelete() throws Exception {
        login(PHONE, PASSWORD);
        MainActivity main = followsTab();
        final ListView list = (ListView) main.findViewById(R.id.my_attention_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals(View.GONE, main.findViewById(R.id.unlogin_ll).getVisibility());
        // A ListView creates row views only during layout, so it is measured and laid out at 480
        // by 800 before getChildAt(0) can return a row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        assertEquals("北京演示新能源股份有限公司", ((TextView) row.findViewById(R.id.attention_tv)).getText().toString());

        // Clicking position 0 must start the company home with that row's company id as uuid.
        list.performItemClick(row, 0, 0);
        EnterpriseIndexActivity home = next(main, EnterpriseIndexActivity.class);
        assertEquals("9d2a7b4c6e8f40a1b3c5d7e9f1a2b4c6", home.getIntent().getStringExtra("uuid"));

        // A synthetic drag on the first row, with events 50 ms apart: down at x 400, move to x 200
        // with 2 px of vertical drift, then up. That makes a 200 px leftward swipe.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 22, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 22, 0));
        // The row's second child is the swipe menu. It must be visible after the drag, and its
        // first child handles the delete click.
        View menu = row.getChildAt(1);
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertTrue(((ViewGroup) menu).getChildAt(0).performClick());
        assertEquals("删除了", ShadowToast.getTextOfLatestToast());
    }
}
