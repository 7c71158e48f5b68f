/*
 * Exercises the company search screen and the six single-field search screens, each opened through
 * open(entryId). A test types a keyword and waits for rows. It then reads row text, the highlight
 * span, the court_number count and the history string kept in shared preferences. The local pull
 * drives the refresh layout with synthetic touch events and advances the main looper past the
 * screen's delay, so load-more and refresh can be checked. Row taps are verified through the uuid
 * extra of the started intent. That intent targets the company home when MyApplication.isLoggedIn
 * is true and the login screen otherwise. The server-down and late-reply checks run over all seven
 * screens from id tables.
 */
package com.caldatra.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.caldatra.app.MyApplication;
import com.caldatra.app.R;
import com.caldatra.app.ui.EnterpriseIndexActivity;
import com.caldatra.app.ui.LoginActivity;
import com.caldatra.app.util.PreferenceHelper;
import com.caldatra.app.widget.FlowTagView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** Company search (SearchActivity) and the six single-field searches, each opened from MainActivity. */
public class CompanySearchTest extends SearchTestBase {

    /**
     * Company uuids that row taps are expected to pass on, one for each sample company the
     * searches return.
     */
    private static final String GZ = "1cf856b316ba4e388f790822b5672029";
    private static final String HZ = "5b0e6f3c2d9a4e71b8c4a1f2e3d4c5b6";
    private static final String BJ = "9d2a7b4c6e8f40a1b3c5d7e9f1a2b4c6";

    /**
     * Reads a TextView from the row view that row() builds, so it works for any AbsListView and
     * row layout.
     */
    private static String rowText(AbsListView list, int position, int viewId) {
        return ((TextView) row(list, position).findViewById(viewId)).getText().toString();
    }

    /** Drags the list up (negative dy) to load more or down to refresh, then waits out the screen's delay. */
    private static void pull(View layout, float dy) {
        // Scrolled to the end (or the top) first, as a user would before pulling.
        ListView list = (ListView) ((ViewGroup) layout).getChildAt(2);
        // An upward drag starts from the last row and a downward one from row 0, so the list sits
        // at the edge where the pull begins.
        list.setSelection(dy < 0 ? list.getCount() - 1 : 0);
        // Twenty milliseconds of looper time let the new selection lay out before the gesture
        // starts.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        // Ten moves of dy/10 each spread the drag; with dy = -400 the pointer goes from y 400 to
        // 360, 320 and so on down to 0, and the up event lands at 400 + dy.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 100, 400 + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
        // Child 0 of the layout is the header and child 1 the footer; whichever the drag revealed
        // must now show text starting with the loading word, which proves the pull took.
        assertTrue(((TextView) ((ViewGroup) layout).getChildAt(dy > 0 ? 0 : 1)).getText().toString().startsWith("正在"));
        // 1600 ms of looper time then lets the delayed load or refresh complete before the caller
        // checks anything.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
    }

    /**
     * Reads the uuid extra of the intent that started() returns for the expected screen class.
     */
    private static void assertOpened(Activity from, Class<?> screen, String uuid) {
        assertEquals(uuid, started(from, screen).getStringExtra("uuid"));
    }

    // ---- SearchActivity ----

    @Test
    public void keywordSearchListsHighlightedRowsAndPagesToTheEnd() throws Exception {
        Activity search = open(R.id.entry_search);
        type(search, "股份");
        AbsListView list = list(search, R.id.search_list);
        waitForRows(list, 3);
        // court_number shows the total match count, 3 here.
        assertEquals("3", ((TextView) search.findViewById(R.id.court_number)).getText().toString());
        Spanned title = (Spanned) ((TextView) row(list, 0).findViewById(R.id.search_title)).getText();
        assertEquals("广州示例信息科技股份有限公司", title.toString());
        // The first ForegroundColorSpan in the title must cover exactly the typed keyword.
        assertEquals("股份", title.toString().substring(title.getSpanStart(title.getSpans(0, title.length(), ForegroundColorSpan.class)[0]),
                title.getSpanEnd(title.getSpans(0, title.length(), ForegroundColorSpan.class)[0])));
        assertEquals("张明远", rowText(list, 0, R.id.name));
        assertEquals("12000万人民币", rowText(list, 0, R.id.finance));
        assertEquals("2003-06-18", rowText(list, 0, R.id.time));
        // History is stored as keywords each followed by a comma, so one search leaves the keyword
        // plus a comma.
        assertEquals("股份,", prefs("search_history", "history"));

        // A load-more pull after all 3 rows gives the no-more-data toast and leaves the count at
        // 3.
        pull(search.findViewById(R.id.refresh_layout), -400);
        waitForToast("没有更多数据啦!");
        assertEquals(3, list.getAdapter().getCount());

        ViewGroup refresh = (ViewGroup) search.findViewById(R.id.refresh_layout);
        pull(refresh, 400);
        // Once the refresh completes, the header is back to its idle label.
        assertEquals("下拉刷新", ((TextView) refresh.getChildAt(0)).getText().toString());
        waitForRows(list, 3);
    }

    @Test
    public void oneCharacterOnlyShowsItsToast() {
        Activity search = open(R.id.entry_search);
        type(search, "股");
        // A single character starts no search: only the toast appears and top_ll stays visible.
        assertEquals("一个字不能进行搜索!", toast());
        assertEquals(View.VISIBLE, search.findViewById(R.id.top_ll).getVisibility());
    }

    @Test
    public void withoutNetworkTypingShowsTheNetworkToast() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the screen see no connection before it sends any
        // request.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity search = open(R.id.entry_search);
        type(search, "股份");
        assertEquals(search.getString(R.string.no_network_connected), toast());
    }

    @Test
    public void noMatchShowsNoData() throws Exception {
        Activity search = open(R.id.entry_search);
        type(search, "不存在的公司");
        waitForToast("暂时没有数据。");
        assertEquals("0", ((TextView) search.findViewById(R.id.court_number)).getText().toString());
    }

    @Test
    public void provinceFilterListsThatProvinceAndItsRowOpensThatCompany() throws Exception {
        // Logged in, so the row tap opens the company home instead of the login screen.
        MyApplication.isLoggedIn = true;
        Activity search = open(R.id.entry_search);
        type(search, "股份");
        AbsListView list = list(search, R.id.search_list);
        waitForRows(list, 3);
        search.findViewById(R.id.region).performClick();
        AbsListView regions = (AbsListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.region);
        // Position 16 of the popup's region list is the province checked; tapping it reruns the
        // search filtered to it, leaving 1 of the 3 rows.
        assertEquals("广东", ((TextView) row(regions, 16).findViewById(R.id.region_text)).getText().toString());
        tap(regions, 16);
        waitForRows(list, 1);
        assertEquals("广州示例信息科技股份有限公司", rowText(list, 0, R.id.search_title));
        assertEquals("存续", rowText(list, 0, R.id.state));
        tap(list, 0);
        assertOpened(search, EnterpriseIndexActivity.class, GZ);
    }

    @Test
    public void advancedFilterSearchesTheChosenFieldAndCapital() throws Exception {
        Activity search = open(R.id.entry_search);
        type(search, "王建国");
        // The keyword alone matches nothing, so the advanced filter has to change which field is
        // searched.
        waitForToast("暂时没有数据。");
        search.findViewById(R.id.gengduo).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AbsListView fields = (AbsListView) popup.findViewById(R.id.nomatter_region);
        AbsListView capital = (AbsListView) popup.findViewById(R.id.register_finance);
        // A founding-years range that excludes the match, then reset: the range must not be sent.
        tap((AbsListView) popup.findViewById(R.id.finish_year), 0);
        popup.findViewById(R.id.cancle_rb).performClick();
        // Field row 2 is the legal-person field; together with capital row 3 it yields a single
        // match.
        assertEquals("法人", ((TextView) row(fields, 2).findViewById(R.id.region_text)).getText().toString());
        tap(fields, 2);
        tap(capital, 3);
        popup.findViewById(R.id.sure_rb).performClick();
        AbsListView list = list(search, R.id.search_list);
        // The count is polled first because it updates with the reply; the rows follow.
        waitUntil(() -> "1".equals(((TextView) search.findViewById(R.id.court_number)).getText().toString()));
        waitForRows(list, 1);
        assertEquals("北京演示新能源股份有限公司", rowText(list, 0, R.id.search_title));
        // Confirming closes the filter, which also unchecks the toggle that opened it.
        assertFalse(((CheckBox) search.findViewById(R.id.gengduo)).isChecked());

        // Not logged in here, so the tap toasts and starts the login screen with the row's uuid.
        tap(list, 0);
        assertEquals("请先登录！", toast());
        assertOpened(search, LoginActivity.class, BJ);
    }

    @Test
    public void aSearchFindingNothingAfterRowsShowsNoOldRows() throws Exception {
        // A single-field search, then the advanced filter after a keyword search.
        Activity field = open(R.id.entry_top_search);
        type(field, "王建国");
        ListView fieldList = (ListView) list(field, R.id.zhuanli_search_list);
        waitForRows(fieldList, 1);
        // A second search with no match must clear the first search's row rather than leave it
        // shown.
        type(field, "不存在的人");
        waitForToast("暂时没有数据。");
        assertEquals(0, fieldList.getCount());
        // A refresh on the now empty list must still start, which pull's own assert checks.
        pull(field.findViewById(R.id.refresh_layout), 400);

        Activity search = open(R.id.entry_search);
        type(search, "股份");
        ListView list = (ListView) list(search, R.id.search_list);
        waitForRows(list, 3);
        // Toasts are reset so that waitForToast sees the filter's reply and not an earlier toast.
        ShadowToast.reset();
        search.findViewById(R.id.gengduo).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Only the founding-year range is picked before confirming, and it excludes all 3 rows.
        tap((AbsListView) popup.findViewById(R.id.finish_year), 0);
        popup.findViewById(R.id.sure_rb).performClick();
        waitForToast("暂时没有数据。");
        assertEquals("0", ((TextView) search.findViewById(R.id.court_number)).getText().toString());
        assertEquals(0, list.getCount());
        pull(search.findViewById(R.id.refresh_layout), 400);
    }

    @Test
    public void aFailedSearchShowsItsErrorAndHidesTheSpinner() throws Exception {
        // Each pair gives an entry id and that screen's spinner id: the main search uses
        // progress_wheel, the single-field searches progress_wheel_ll.
        int[][] screens = {{R.id.entry_search, R.id.progress_wheel}, {R.id.entry_enterprise_name, R.id.progress_wheel_ll},
                {R.id.entry_top_search, R.id.progress_wheel_ll}, {R.id.entry_shareholder_search, R.id.progress_wheel_ll},
                {R.id.entry_manage_range, R.id.progress_wheel_ll}, {R.id.entry_telephone, R.id.progress_wheel_ll},
                {R.id.entry_website, R.id.progress_wheel_ll}};
        serverDown(true);
        try {
            for (int[] screen : screens) {
                failedSearch(screen[0], screen[1]);
            }
        } finally {
            // Restored in finally so the server is up again even when one screen's check fails
            // partway.
            serverDown(false);
        }
    }

    @Test
    public void aLateReplyForAnOlderKeywordIsDropped() throws Exception {
        // Each triple gives an entry id, that screen's list id and a keyword that has results on
        // it.
        Object[][] screens = {{R.id.entry_search, R.id.search_list, "股份"}, {R.id.entry_enterprise_name, R.id.zhuanli_search_list, "样例"},
                {R.id.entry_top_search, R.id.zhuanli_search_list, "王建国"}, {R.id.entry_shareholder_search, R.id.zhuanli_search_list, "投资管理"},
                {R.id.entry_manage_range, R.id.zhuanli_search_list, "储能"}, {R.id.entry_telephone, R.id.zhuanli_search_list, "0571"},
                {R.id.entry_website, R.id.zhuanli_search_list, "shili"}};
        for (Object[] screen : screens) {
            lateReplyDropped((Integer) screen[0], (Integer) screen[1], (String) screen[2]);
        }
    }

    @Test
    public void searchAndBrowseHistoryReopenAndClear() throws Exception {
        Activity first = open(R.id.entry_search);
        type(first, "样例");
        waitForRows(list(first, R.id.search_list), 1);
        // Browse history is seeded directly as a one-entry map list under the key search, separate
        // from the keyword history typed above.
        PreferenceHelper.saveMapList(app, "search", Collections.singletonList(
                Collections.singletonMap(HZ, "杭州样例生物医药股份有限公司")));

        MyApplication.isLoggedIn = true;
        // A fresh screen shows the stored keyword as tag 0, and tapping it reruns the search.
        Activity search = open(R.id.entry_search);
        FlowTagView tags = (FlowTagView) search.findViewById(R.id.tag_group);
        assertEquals(View.VISIBLE, tags.getVisibility());
        assertEquals("样例", ((TextView) tags.getChildAt(0)).getText().toString());
        tags.getChildAt(0).performClick();
        waitForRows(list(search, R.id.search_list), 1);
        // Clearing empties the history preference and hides the tag group.
        search.findViewById(R.id.clean_iv).performClick();
        assertEquals("", prefs("search_history", "history"));
        assertEquals(View.GONE, tags.getVisibility());

        // The field is emptied before the browse-history tab is opened.
        type(search, "");
        search.findViewById(R.id.history_rb).performClick();
        AbsListView browse = list(search, R.id.browse_history_lv);
        assertEquals("杭州样例生物医药股份有限公司", rowText(browse, 0, R.id.search_hot_tv));
        tap(browse, 0);
        assertOpened(search, EnterpriseIndexActivity.class, HZ);
        search.findViewById(R.id.browse_history_clean).performClick();
        // Clearing browse history empties the stored map list and hides its list.
        assertTrue(PreferenceHelper.getMapList(app, "search").isEmpty());
        assertEquals(View.GONE, browse.getVisibility());
    }

    // ---- the six single-field searches ----

    /** Types the keyword, checks the one matching row and its history, and opens it. */
    private Activity fieldSearch(int entryId, String keyword, String name, String historyFile, String uuid) throws Exception {
        // Returns the screen so the caller can read more from its list afterwards.
        Activity screen = open(entryId);
        type(screen, keyword);
        AbsListView list = list(screen, R.id.zhuanli_search_list);
        waitForRows(list, 1);
        assertEquals(name, rowText(list, 0, R.id.search_title));
        assertEquals("1", ((TextView) screen.findViewById(R.id.court_number)).getText().toString());
        // Each single-field screen keeps its history in its own preference file, passed in as
        // historyFile.
        assertEquals(keyword + ",", prefs(historyFile, "history"));
        tap(list, 0);
        // The expected target follows the login flag the caller set before calling.
        assertOpened(screen, MyApplication.isLoggedIn ? EnterpriseIndexActivity.class : LoginActivity.class, uuid);
        return screen;
    }

    @Test
    public void companyNameSearch() throws Exception {
        MyApplication.isLoggedIn = true;
        fieldSearch(R.id.entry_enterprise_name, "样例", "杭州样例生物医药股份有限公司", "enterprise_name_history", HZ);
    }

    @Test
    public void legalRepresentativeSearch() throws Exception {
        MyApplication.isLoggedIn = true;
        Activity screen = fieldSearch(R.id.entry_top_search, "王建国", "北京演示新能源股份有限公司", "top_search_history", BJ);
        // The legal-representative row also shows the company state, read from the same list.
        assertEquals("在业", rowText(list(screen, R.id.zhuanli_search_list), 0, R.id.state));
    }

    @Test
    public void shareholderSearchPagesToTheEnd() throws Exception {
        MyApplication.isLoggedIn = true;
        Activity screen = fieldSearch(R.id.entry_shareholder_search, "投资管理", "广州示例信息科技股份有限公司", "shareholder_search_history", GZ);
        // With one result, a load-more pull reaches the end toast at once.
        pull(screen.findViewById(R.id.refresh_layout), -400);
        waitForToast("没有更多数据啦!");
    }

    @Test
    public void businessScopeSearch() throws Exception {
        MyApplication.isLoggedIn = true;
        fieldSearch(R.id.entry_manage_range, "储能", "北京演示新能源股份有限公司", "manage_range_history", BJ);
    }

    @Test
    public void phoneSearchLoggedOutOpensLogin() throws Exception {
        // isLoggedIn is left false here, so the tap shows the login toast and opens the login
        // screen with HZ.
        fieldSearch(R.id.entry_telephone, "0571", "杭州样例生物医药股份有限公司", "phone_history", HZ);
        assertEquals("请先登录！", toast());
    }

    @Test
    public void websiteSearchReRunsFromItsTag() throws Exception {
        MyApplication.isLoggedIn = true;
        fieldSearch(R.id.entry_website, "shili", "广州示例信息科技股份有限公司", "website_history", GZ);
        // A new visit shows the saved keyword as tag 0; tapping it reruns the search and gives the
        // same single row.
        Activity again = open(R.id.entry_website);
        ViewGroup tags = (ViewGroup) again.findViewById(R.id.tag_group);
        tags.getChildAt(0).performClick();
        waitForRows(list(again, R.id.zhuanli_search_list), 1);
    }
}
