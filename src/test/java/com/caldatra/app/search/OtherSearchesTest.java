package com.caldatra.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldatra.app.MyApplication;
import com.caldatra.app.R;
import com.caldatra.app.bean.DishonesyBean;
import com.caldatra.app.bean.ShangBiaoBean;
import com.caldatra.app.bean.ZhuanLiBean;
import com.caldatra.app.ui.BrandDetailActivity;
import com.caldatra.app.ui.EnterpriseIndexActivity;
import com.caldatra.app.ui.LoginActivity;
import com.caldatra.app.ui.PatentDetailActivity;
import com.caldatra.app.ui.PromiseInformationActivity;
import com.caldatra.app.ui.ShesuDetailActivity;
import com.caldatra.app.widget.dropdownmenu.BetterDoubleGridView;
import com.caldatra.app.widget.dropdownmenu.DoubleListView;
import com.caldatra.app.widget.dropdownmenu.DropDownMenu;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/**
 * The keyword searches of other kinds (patents, judgments, trademarks, copyrights, dishonest
 * persons), the drop-down filter and the rank page, each opened from MainActivity.
 */
public class OtherSearchesTest extends SearchTestBase {

    private static final String GZ = "1cf856b316ba4e388f790822b5672029";

    /** Drags the pull-to-refresh layout up (negative dy) or down, then waits out the screen's delay. */
    private static void pull(View layout, float dy) {
        // Down at y 400, ten moves of dy/10 each, then up at 400 + dy; the 1600 ms of looper time
        // afterwards covers the screen's delay.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 100, 400 + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
    }

    /** The part of a highlighted title that carries the colour span. */
    private static String highlighted(View row, int viewId) {
        Spanned title = (Spanned) ((TextView) row.findViewById(viewId)).getText();
        // Only the first colour span is read, so a title with several marked matches reports the
        // first.
        ForegroundColorSpan span = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        return title.toString().substring(title.getSpanStart(span), title.getSpanEnd(span));
    }

    // ---- Patent search ----

    @Test
    public void patentSearchPagesToTheEndAndARowOpensThePatentAndItsBrowseHistory() throws Exception {
        Activity zhuanli = open(R.id.entry_zhuanli);
        type(zhuanli, "一种");
        AbsListView list = list(zhuanli, R.id.zhuanli_search_list);
        waitForRows(list, 5);
        assertEquals("5", text(zhuanli, R.id.court_number));
        assertEquals("一种", highlighted(row(list, 0), R.id.copy_right_title_tv));
        // Row fields carry their label prefix in the text, so whole strings are compared.
        assertEquals("主分类号：CN104700001A", text(row(list, 0), R.id.copy_right_number_tv));
        assertEquals("申请日期：2015-06-10", text(row(list, 0), R.id.copy_right_data_tv));
        assertEquals("一种,", prefs("zhuanli_search_history", "history"));

        ((ListView) list).setSelection(4);
        // This pull does not scroll, so the list is moved to row 4 of 5 and the looper idled
        // before dragging up.
        ShadowLooper.idleMainLooper();
        pull(zhuanli.findViewById(R.id.refresh_layout), -400);
        waitForToast("没有更多数据啦!");
        assertEquals(5, list.getAdapter().getCount());

        tap(list, 0);
        Intent detail = started(zhuanli, PatentDetailActivity.class);
        // The detail receives the whole patent bean as a serializable extra under zhuanliBean.
        ZhuanLiBean.DataBean patent = (ZhuanLiBean.DataBean) detail.getSerializableExtra("zhuanliBean");
        assertEquals("一种企业信息数据的检索方法及系统", patent.getName());
        assertEquals("CN201510123456.7", patent.getRegNo());

        // The browse history is written where the screen reads it: the next visit lists it.
        Activity again = open(R.id.entry_zhuanli);
        // The browse-history tab must list the patent just opened, and the recent tab brings the
        // keyword tags back.
        again.findViewById(R.id.history_rb).performClick();
        ListView history = (ListView) again.findViewById(R.id.browse_history_lv);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("一种企业信息数据的检索方法及系统", text(row(history, 0), R.id.search_hot_tv));
        again.findViewById(R.id.recently_rb).performClick();
        assertEquals(View.VISIBLE, again.findViewById(R.id.tag_group).getVisibility());
    }

    @Test
    public void patentSearchWithOneCharacterOrNoMatch() throws Exception {
        Activity zhuanli = open(R.id.entry_zhuanli);
        type(zhuanli, "一");
        assertEquals("一个字不能进行搜索!", toast());
        assertEquals(View.VISIBLE, zhuanli.findViewById(R.id.top_ll).getVisibility());

        type(zhuanli, "没有这种专利");
        waitForToast("暂时没有数据。");
        // With no match the count field drops to 0.
        assertEquals("0", text(zhuanli, R.id.court_number));
    }

    // ---- Judgment search ----

    @Test
    public void judgmentSearchListsTheCaseAndItsDetailLoadsThePage() throws Exception {
        Activity shesu = open(R.id.entry_shesu);
        type(shesu, "买卖合同");
        AbsListView list = list(shesu, R.id.shesu_search_list);
        waitForRows(list, 1);
        assertEquals("1", text(shesu, R.id.court_number));
        View row = row(list, 0);
        assertEquals("买卖合同", highlighted(row, R.id.court_judgment_title_tv));
        assertEquals("民事案件", text(row, R.id.court_judgment_type_tv));
        assertEquals("(2016)粤0106民初1234号", text(row, R.id.court_judgment_number_tv));
        assertEquals("2016-12-20", text(row, R.id.court_judgment_data_tv));

        tap(list, 0);
        Intent detailIntent = started(shesu, ShesuDetailActivity.class);
        // The judgment detail gets only the record id as its extra.
        assertEquals("jd-a1", detailIntent.getStringExtra("id"));
        Activity detail = start(detailIntent);
        assertEquals(detail.getString(R.string.shesu_detail), text(detail, R.id.title_tv));
        WebView page = (WebView) detail.findViewById(R.id.webview);
        // The web view loads the court page path with the id appended.
        assertEquals("http://rmfygg.court.gov.cn/jd-a1", shadowOf(page).getLastLoadedUrl());
        // 500 ms of looper time pass without the detail finishing itself.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(detail.isFinishing());
        // Started without an id extra, the detail loads no URL at all.
        Activity noId = start(new Intent(app, ShesuDetailActivity.class).putExtra("from", "test"));
        assertNull(shadowOf((WebView) noId.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    // ---- Trademark search ----

    @Test
    public void trademarkSearchListsTheMarkAndARowOpensItsDetail() throws Exception {
        Activity shangbiao = open(R.id.entry_shangbiao);
        type(shangbiao, "YANGLI");
        AbsListView list = list(shangbiao, R.id.shangbiao_search_list);
        waitForRows(list, 1);
        assertEquals("1", text(shangbiao, R.id.court_number));
        assertEquals("主分类号：16543212", text(row(list, 0), R.id.register_number_tv));
        assertEquals("YANGLI BIO", text(row(list, 0), R.id.company_tv));
        assertEquals("申请人：杭州样例生物医药股份有限公司", text(row(list, 0), R.id.apply_person_tv));

        tap(list, 0);
        ShangBiaoBean.DataBean mark = (ShangBiaoBean.DataBean) started(shangbiao, BrandDetailActivity.class)
                .getSerializableExtra("shanbbiaoBean");
        assertEquals("tm-b2", mark.getId());
        assertEquals("YANGLI BIO", mark.getSbName());
    }

    // ---- Copyright search ----

    @Test
    public void copyrightSearchListsWorksAndARowOpensTheOwnerCompany() throws Exception {
        Activity zhuzuo = open(R.id.entry_zhuzuo);
        type(zhuzuo, "宣传片");
        AbsListView list = list(zhuzuo, R.id.zhuanli_search_list);
        waitForRows(list, 1);
        assertEquals("1", text(zhuzuo, R.id.court_number));
        View row = row(list, 0);
        assertEquals("宣传片", highlighted(row, R.id.copy_right_title_tv));
        assertEquals("2016-07-15", text(row, R.id.copy_right_type_tv));
        assertEquals("2016-10-20", text(row, R.id.copy_right_number_tv));

        // The first tap is made logged out, so it toasts and opens login with GZ; after logging
        // in, the same tap opens the company home.
        tap(list, 0);
        assertEquals("请先登录！", toast());
        assertEquals(GZ, started(zhuzuo, LoginActivity.class).getStringExtra("uuid"));
        MyApplication.isLoggedIn = true;
        tap(list, 0);
        assertEquals(GZ, started(zhuzuo, EnterpriseIndexActivity.class).getStringExtra("uuid"));
        // Only the entry's presence is checked, not the whole history string.
        assertTrue(prefs("zhuzuo_search_history", "history").contains("宣传片,"));
    }

    // ---- Dishonest-person search ----

    @Test
    public void dishonestySearchListsTheRecordsAndARowShowsItsDetail() throws Exception {
        Activity shixin = open(R.id.entry_shixin);
        type(shixin, "样例生物");
        AbsListView list = list(shixin, R.id.zhuanli_search_list);
        waitForRows(list, 2);
        assertEquals("2", text(shixin, R.id.court_number));
        View row = row(list, 0);
        assertEquals("样例生物", highlighted(row, R.id.court_litigation_title_tv));
        assertEquals("2017-01-20", text(row, R.id.court_litigation_date_tv));
        assertEquals("杭州市西湖区人民法院", text(row, R.id.court_litigation_instruction_tv));
        assertEquals("样例生物,", prefs("shixin_search_history", "history"));

        tap(list, 0);
        Intent detailIntent = started(shixin, PromiseInformationActivity.class);
        DishonesyBean.DataBean record = (DishonesyBean.DataBean) detailIntent.getSerializableExtra("dishonesyBean");
        assertEquals("ds-b1", record.getId());
        final Activity detail = start(detailIntent);
        // The detail fetches its record, so its execution number is polled until it shows the
        // expected value.
        waitUntil(() -> text(detail, R.id.tv_excute_number).equals("(2017)浙0106执123号"));
    }

    // ---- Failures and fast typing, in each of these searches ----

    @Test
    public void aFailedSearchOrPageShowsItsErrorHidesTheSpinnerAndKeepsThePage() throws Exception {
        int[][] screens = {{R.id.entry_zhuanli, R.id.progress_wheel}, {R.id.entry_shesu, R.id.progress_wheel},
                {R.id.entry_shangbiao, R.id.progress_wheel}, {R.id.entry_zhuzuo, R.id.progress_wheel_ll},
                {R.id.entry_shixin, R.id.progress_wheel_ll}};
        serverDown(true);
        try {
            for (int[] screen : screens) {
                Activity search = failedSearch(screen[0], screen[1]);
                pull(search, false);
                // After a failed search a load-more pull must leave the page counter at 1; the
                // patent screen calls that field pageIndex, the others pageNumber.
                assertEquals(1, (int) ReflectionHelpers.getField(search,
                        screen[0] == R.id.entry_zhuanli ? "pageIndex" : "pageNumber"));
            }
            ShadowToast.reset();
            // With the server still down, the judgment detail started with an id must toast a
            // message beginning with the connection error text.
            start(new Intent(app, ShesuDetailActivity.class).putExtra("id", "jd-a1"));
            waitUntil(() -> toast() != null && toast().startsWith("Failed to connect"));
        } finally {
            serverDown(false);
        }
    }

    @Test
    public void aLateReplyForAnOlderKeywordIsDroppedAndAnEmptySearchShowsNoOldRows() throws Exception {
        Object[][] screens = {{R.id.entry_zhuanli, R.id.zhuanli_search_list, "一种"},
                {R.id.entry_shesu, R.id.shesu_search_list, "买卖合同"},
                {R.id.entry_shangbiao, R.id.shangbiao_search_list, "YANGLI"},
                {R.id.entry_zhuzuo, R.id.zhuanli_search_list, "宣传片"},
                {R.id.entry_shixin, R.id.zhuanli_search_list, "样例生物"}};
        for (Object[] screen : screens) {
            Activity search = lateReplyDropped((Integer) screen[0], (Integer) screen[1], (String) screen[2]);
            // After the late-reply check, a search with no match must leave that screen's list
            // empty.
            type(search, "无此记录");
            waitForToast("暂时没有数据。");
            assertEquals(0, list(search, (Integer) screen[1]).getCount());
        }
    }

    // ---- Drop-down filter ----

    @Test
    public void dropDownPicksSetTheTabTextAndShowTheConditions() {
        Activity filter = open(R.id.entry_advanced_search);
        DropDownMenu menu = (DropDownMenu) filter.findViewById(R.id.dropDownMenu);
        TextView conditions = (TextView) filter.findViewById(R.id.mFilterContentView);
        // Before any pick, tab 0 shows the unlimited-region label and tab 1 the more-filters
        // label.
        assertEquals("不限区域", menu.getTab(0).getText().toString());
        assertEquals("更多筛选", menu.getTab(1).getText().toString());

        // Region menu: an entry without a sub-list applies at once.
        menu.getTab(0).performClick();
        DoubleListView<?, ?> regions = (DoubleListView<?, ?>) menu.getMenuView(0);
        assertEquals(View.VISIBLE, regions.getVisibility());
        ListView left = regions.getLeftListView();
        // Left row 0 has no sub-list: tab 0 takes its value 10, the menu closes, and the
        // conditions text names region=10.
        tap(left, 0);
        assertEquals("10", menu.getTab(0).getText().toString());
        assertFalse(menu.isShowing());
        assertTrue(conditions.getText().toString().contains("region=10"));

        // An entry with a sub-list opens it; a pick there applies region and sub-region.
        menu.getTab(0).performClick();
        // Left row 1 opens 13 sub-entries and keeps the menu open; picking sub-entry 3 sets tab 0
        // to 113 and records region 11 with sub-region 113.
        tap(left, 1);
        ListView right = regions.getRightListView();
        assertEquals(13, right.getAdapter().getCount());
        assertTrue(menu.isShowing());
        tap(right, 3);
        assertEquals("113", menu.getTab(0).getText().toString());
        assertTrue(conditions.getText().toString().contains("region=11, subRegion=113"));

        // The grid menu: three titled groups, the last choice included; a pick names tab 1.
        menu.getTab(1).performClick();
        RecyclerView grid = ((BetterDoubleGridView) menu.getMenuView(1)).getRecyclerView();
        // 33 grid items; holders are created and bound by hand so that items off screen can be
        // read, item 32 being the last choice.
        assertEquals(33, grid.getAdapter().getItemCount());
        RecyclerView.ViewHolder last = grid.getAdapter().createViewHolder(grid, grid.getAdapter().getItemViewType(32));
        grid.getAdapter().bindViewHolder(last, 32);
        TextView choice = (TextView) last.itemView.findViewById(R.id.tv_item);
        assertEquals("3bottom9", choice.getText().toString());
        // Item 22 is a group title rather than a choice, checked as the capital heading.
        RecyclerView.ViewHolder title = grid.getAdapter().createViewHolder(grid, grid.getAdapter().getItemViewType(22));
        grid.getAdapter().bindViewHolder(title, 22);
        assertEquals("注册资本", ((TextView) title.itemView).getText().toString());
        // Tapping the last choice names tab 1 and leaves tab 0's earlier pick as it was.
        choice.performClick();
        assertEquals("3bottom9", menu.getTab(1).getText().toString());
        assertEquals("113", menu.getTab(0).getText().toString());
        assertTrue(conditions.getText().toString().contains("selected=3bottom9"));
    }

    // ---- Rank page ----

    @Test
    public void rankPageLoadsTheRankAddress() {
        Activity rank = open(R.id.entry_enterprise_rank);
        assertEquals(rank.getString(R.string.tv_enterprise_rank), text(rank, R.id.title_tv));
        // The rank page only sets its title and loads this fixed address in its web view.
        assertEquals("http://api.example/icinfo/company/companyRankByPage.do",
                shadowOf((WebView) rank.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
