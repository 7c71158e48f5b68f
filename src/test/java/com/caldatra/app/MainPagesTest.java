/*
 * Robolectric tests of MainActivity's bottom tabs and its home pager. tab clicks a tab id and
 * reads whatever fragment then sits in main_container: the discover and report tabs put a fragment
 * there and hide the home view, and the home tab clears it again. page selects a pager position
 * and returns the view of the fragment the adapter holds there. The news test counts adapter
 * change notifications to know when each refresh or load-more has been answered, and checks the
 * row count stays at two after each one.
 */
package com.caldatra.app;

import android.database.DataSetObserver;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.caldatra.app.adapter.MainPagerAdapter;
import com.caldatra.app.bean.GonggaoBean;
import com.caldatra.app.bean.StockAnnounceAllBean;
import com.caldatra.app.fragment.FindFragment;
import com.caldatra.app.fragment.ReportFragment;
import com.caldatra.app.widget.LineTabIndicator;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** MainActivity's discover and report tabs and the home page's news/announcement pager. */
public class MainPagesTest extends AppTest {

    /** Taps a tab and returns the fragment it shows over the home page (null for the home page). */
    private static Fragment tab(MainActivity main, int tabId) {
        main.findViewById(tabId).performClick();
        // Idling runs the fragment transaction the click queued; without it findFragmentById would
        // still return the previous fragment.
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static View page(MainActivity main, int position) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_pager);
        // Selecting the page and idling before reading it lets the pager create that page's
        // fragment and its view before getView is called.
        pager.setCurrentItem(position);
        ShadowLooper.idleMainLooper();
        return ((MainPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void discoverTabShowsItsTitleOverTheHomePage() {
        MainActivity main = main();
        Fragment find = tab(main, R.id.tab_find);
        assertTrue(find instanceof FindFragment);
        assertEquals("发现", text(find.getView(), R.id.title_tv));
        // While the discover fragment shows, home_view must be hidden. Tapping home must then
        // empty main_container and show home_view again.
        assertEquals(View.GONE, main.findViewById(R.id.home_view).getVisibility());

        assertNull(tab(main, R.id.tab_home));
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_view).getVisibility());
    }

    @Test
    public void reportTabShowsTheForm() {
        Fragment report = tab(main(), R.id.tab_report);
        assertTrue(report instanceof ReportFragment);
        // Set in initViews: the renamed hook runs.
        assertEquals("尽调报告", text(report.getView(), R.id.title_tv));
        assertEquals(View.GONE, report.getView().findViewById(R.id.top_left_icon).getVisibility());
        assertTrue(report.getView().findViewById(R.id.report_demand) instanceof EditText);
        assertTrue(report.getView().findViewById(R.id.content) instanceof EditText);
    }

    @Test
    public void newsPageListsTheAnnouncementsAndRefreshingDoesNotRepeatThem() throws Exception {
        MainActivity main = main();
        LineTabIndicator tabs = (LineTabIndicator) main.findViewById(R.id.main_pager_tabs);
        assertEquals("新闻", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("公告", ((TextView) tabs.getChildAt(1)).getText().toString());

        View page = page(main, 0);
        final ListAdapter rows = ((ListView) page.findViewById(R.id.news_list)).getAdapter();
        // The rows arrive from a request, so the test waits for any rows before checking exact
        // values.
        waitUntil(() -> rows.getCount() > 0);
        assertEquals(2, rows.getCount());
        StockAnnounceAllBean first = (StockAnnounceAllBean) rows.getItem(0);
        assertEquals("示例科技：2016年年度报告", first.getAnnounceTitle());
        // Passing a null convertView and a null parent inflates a fresh row, which is enough to
        // read the text bound to it.
        View row = rows.getView(0, null, null);
        assertEquals("示例科技", text(row, R.id.news_from));
        assertEquals("2017-03-28", text(row, R.id.news_time));

        // The one-element array gives the anonymous observer a counter that the lambdas below can
        // also read. Each answer should fire onChanged once, so the waits step through 1, 2 and 3,
        // and each is followed by a count check.
        final int[] replies = {0};
        rows.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                replies[0]++;
            }
        });
        // true means pull to refresh. The count staying at 2 shows the reloaded first page did not
        // add to the rows already shown.
        pull(page, true);
        waitUntil(() -> replies[0] == 1);
        assertEquals(2, rows.getCount());
        // Load-more asks for page 2, past the end: nothing is added.
        pull(page, false);
        waitUntil(() -> replies[0] == 2);
        assertEquals(2, rows.getCount());
        pull(page, true);
        waitUntil(() -> replies[0] == 3);
        assertEquals(2, rows.getCount());
    }

    @Test
    public void announcementPageShowsItsRows() {
        View page = page(main(), 1);
        ListAdapter rows = ((ListView) page.findViewById(R.id.gonggao_list)).getAdapter();
        // No wait is needed here: the six announcement rows are present as soon as the page is
        // shown.
        assertEquals(6, rows.getCount());
        assertEquals("万科王石和宝能系的战争", ((GonggaoBean) rows.getItem(0)).title_name);
    }
}
