/*
 * Drives the company record screens under Robolectric. Each test opens a screen from the company
 * home and waits for rows from the local test server. It checks the row text against the bean
 * behind the adapter item, pulls the list to page or refresh, then taps a row and checks the
 * detail screen that was started. Bean values read from the adapter before the click become the
 * expected values on the detail screen, so both screens are checked against the same reply. Some
 * tests build a detail activity straight from an intent to cover a relative or absent input. The
 * two comment tests differ in login state, which the first one waits for on the static
 * `MyApplication.isLoggedIn` flag.
 */
package com.caldatra.app.records;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldatra.app.MyApplication;
import com.caldatra.app.R;
import com.caldatra.app.bean.BidBean;
import com.caldatra.app.bean.ProductListBean;
import com.caldatra.app.bean.StockBean;
import com.caldatra.app.ui.BidActivity;
import com.caldatra.app.ui.BidDetailActivity;
import com.caldatra.app.ui.CertificateDetailActivity;
import com.caldatra.app.ui.CommentActivity;
import com.caldatra.app.ui.EnterpriseCertificateActivity;
import com.caldatra.app.ui.FinanceDateActivity;
import com.caldatra.app.ui.FinanceRecordActivity;
import com.caldatra.app.ui.FinanceTableActivity;
import com.caldatra.app.ui.LoginActivity;
import com.caldatra.app.ui.NewsActivity;
import com.caldatra.app.ui.ProductDetailActivity;
import com.caldatra.app.ui.ProductInformationActivity;
import com.caldatra.app.ui.StockDetailActivity;
import com.google.gson.Gson;
import com.lzy.okhttputils.d;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tenders, financing, finance tables, products, stock notices, comments and certificates, each
 * opened from the company home.
 */
public class CompanyRecordsIVTest extends RecordsTestBase {

    @Test
    public void tenderOpensItsDetailAndPage() throws Exception {
        // The tender list is reached through its entry on the company home.
        BidActivity tenders = fromHome(R.id.entry_bid, BidActivity.class);
        // Two rows are expected from the fixture before any assertion reads the list.
        ListView list = rows(tenders, R.id.internet_list, 2);
        // The first adapter item is kept so that the row and the detail page are checked against
        // this same bean rather than against literal strings.
        BidBean.ZhaobiaoBean first = (BidBean.ZhaobiaoBean) list.getAdapter().getItem(0);
        // The row's title view shows the agent organisation, not a separate title field.
        assertEquals(first.getAgentOrg(), rowText(list, 0, R.id.bid_title_tv));
        // A page pull, then a refresh: the count stays 2 after both. So the next page adds no
        // rows, and the refresh replaces page one instead of appending to it.
        pull(tenders, false);
        pull(tenders, true);
        assertEquals(2, list.getAdapter().getCount());
        // The item listener is driven with no row view, at position 0 and id 0.
        list.performItemClick(null, 0, 0);

        // Takes the activity started by the click and requires it to be the detail type.
        BidDetailActivity detail = next(tenders, BidDetailActivity.class);
        assertEquals(first.getType(), text(detail, R.id.tv_bid_notice));
        assertEquals(first.getProcurement(), text(detail, R.id.tv_pay_person));
        assertEquals(first.getAgentOrg(), text(detail, R.id.tv_dai_agency));
        // The page address is the server root, then "/tender/", the bean's ZBID and ".html". For a
        // ZBID of 42 it ends in "/tender/42.html".
        assertEquals(server.url() + "/tender/" + first.getZBID() + ".html",
                shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** A docID that is not an http address is a page on the procurement site. */
    @Test
    public void tenderWithARelativeDocumentLoadsItFromTheProcurementSite() {
        // Only the type and docID fields are set, and docID is a relative path with no scheme.
        BidBean.ZhaobiaoBean bid = new Gson().fromJson("{\"type\":\"中标公告\",\"docID\":\"a/b.htm\"}", BidBean.ZhaobiaoBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BidDetailActivity.class).putExtra("bidBean", bid);
        // The screen is built straight from the intent, without the list, so only these two fields
        // feed the page.
        BidDetailActivity detail = Robolectric.buildActivity(BidDetailActivity.class, intent).setup().get();
        // The relative path is appended to the procurement site root after a single slash.
        assertEquals("http://search.ccgp.gov.cn/a/b.htm", shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void financingHistoryListsTheRounds() throws Exception {
        // The financing history is opened for the default company.
        FinanceRecordActivity records = fromHome(R.id.entry_finance_record, FinanceRecordActivity.class);
        ListView list = rows(records, R.id.internet_list, 2);
        // The three expected values are the first round in the fixture: its date, amount and round
        // name.
        assertEquals("2010-05-18", rowText(list, 0, R.id.finance_record_time_tv));
        assertEquals("5000万人民币", rowText(list, 0, R.id.finance_record_money_tv));
        assertEquals("B轮", rowText(list, 0, R.id.finance_record_tv));
        // The progress wheel is hidden once rows have been shown.
        assertEquals(View.GONE, records.findViewById(R.id.progress_wheel).getVisibility());
        // A page pull adds nothing, because the fixture holds a single page of two rounds.
        pull(records, false);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void financeTableOpensTheThreeStatements() throws Exception {
        // The finance table uses the second company fixture, `OTHER`.
        final FinanceTableActivity table = fromHome(OTHER, R.id.entry_finance_table, FinanceTableActivity.class);
        // The heading is filled by an asynchronous reply, so the test polls until it has text.
        waitUntil(() -> text(table, R.id.text_content).length() > 0);
        assertEquals("样例医药 830901", text(table, R.id.text_content));
        // A click on the heading text itself opens the statements screen.
        table.findViewById(R.id.text_content).performClick();

        FinanceDateActivity statements = next(table, FinanceDateActivity.class);
        // These two arrays run in parallel: index i pairs each statement list with its header, so
        // their orders must match.
        int[] lists = {R.id.profit_lv, R.id.finance_debt_lv, R.id.cache_table_lv};
        int[] headers = {R.id.profit_table_tv, R.id.finance_debt_tv, R.id.cache_table_tv};
        for (int i = 0; i < lists.length; i++) {
            ListView list = (ListView) statements.findViewById(lists[i]);
            // Each list fills from its own reply, so the test waits for an adapter with more than
            // one row before reading it.
            waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
            // Row 0 of every statement is the report-date row, with the date on the right.
            assertEquals("报告日期", rowText(list, 0, R.id.left_tv));
            assertEquals("2016-12-31", rowText(list, 0, R.id.right_tv));
            // A header click hides its list and a second click shows it again. The list is left
            // visible for the read after the loop.
            statements.findViewById(headers[i]).performClick();
            assertEquals(View.GONE, list.getVisibility());
            statements.findViewById(headers[i]).performClick();
            assertEquals(View.VISIBLE, list.getVisibility());
        }
        // Row 1 of the profit list is read only after the loop has restored its visibility.
        assertEquals("流动比率", rowText((ListView) statements.findViewById(R.id.profit_lv), 1, R.id.left_tv));
    }

    @Test
    public void productsAndManagersOpenAProduct() throws Exception {
        // Products and managers share one screen, opened for the `OTHER` company.
        ProductInformationActivity products = fromHome(OTHER, R.id.entry_product_information, ProductInformationActivity.class);
        // Both lists on this screen must reach two rows before either is checked.
        ListView list = rows(products, R.id.product_lv, 2);
        ListView managers = rows(products, R.id.top_manager_lv, 2);
        assertEquals("赵一鸣", rowText(managers, 0, R.id.top_manager_content));
        ProductListBean first = (ProductListBean) list.getAdapter().getItem(0);
        assertEquals(first.getFundName(), rowText(list, 0, R.id.produtct_tontent_tv));
        // The manager header collapses only the manager list.
        products.findViewById(R.id.top_manager_tv).performClick();
        assertEquals(View.GONE, managers.getVisibility());
        list.performItemClick(null, 0, 0);

        final ProductDetailActivity detail = next(products, ProductDetailActivity.class);
        // The detail fields come from a second request, so the test waits for the fund name first.
        waitUntil(() -> text(detail, R.id.fund_name_tv).length() > 0);
        assertEquals(first.getFundName(), text(detail, R.id.fund_name_tv));
        // The fund number, custodian and date come from the detail reply, not from the list bean.
        assertEquals("S34567", text(detail, R.id.fund_number_tv));
        assertEquals("杭州样例托管银行股份有限公司", text(detail, R.id.manager_name_tv));
        assertEquals("2016-12-31", text(detail, R.id.final_information_tv));
    }

    @Test
    public void productDetailWithoutGuidRequestsNothing() throws Exception {
        // No intent extras are given, so the screen has no guid to request with.
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class).setup().get();
        // After pending work drains, the name is still empty, which shows no reply filled it.
        settle();
        assertEquals("", text(detail, R.id.fund_name_tv));
    }

    @Test
    public void stockNoticeOpensItsText() throws Exception {
        NewsActivity notices = fromHome(R.id.entry_stock_notice, NewsActivity.class);
        ListView list = rows(notices, R.id.internet_list, 2);
        StockBean.DataBean first = (StockBean.DataBean) list.getAdapter().getItem(0);
        // The row reuses views with copy-right ids: the number view holds the announcement title
        // and the title view holds the stock name.
        assertEquals(first.getAnnounceTitle(), rowText(list, 0, R.id.copy_right_number_tv));
        assertEquals("000001", first.getStockCode());
        assertEquals(first.getStockName(), rowText(list, 0, R.id.copy_right_title_tv));
        // A page pull keeps two rows.
        pull(notices, false);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);

        final StockDetailActivity detail = next(notices, StockDetailActivity.class);
        // The announcement body arrives separately, so the test waits for it before checking the
        // header fields.
        waitUntil(() -> text(detail, R.id.announce_content).length() > 0);
        assertEquals(first.getAnnounceTitle(), text(detail, R.id.announce_title));
        assertEquals(first.getStockName(), text(detail, R.id.stock_name));
        assertEquals(first.getAnnounceDate(), text(detail, R.id.announce_date));
    }

    @Test
    public void loggedInUserPostsACommentAndSeesItListed() throws Exception {
        // The login runs first and on its own screen, so the later comment screen sees a logged-in
        // user.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone_et)).setText("13800138000");
        ((EditText) login.findViewById(R.id.login_password_et)).setText("abc123");
        login.findViewById(R.id.login_btn).performClick();
        // The login reply is asynchronous, and the test waits on the application's static flag.
        waitUntil(() -> MyApplication.isLoggedIn);

        CommentActivity comments = fromHome(R.id.entry_comment, CommentActivity.class);
        final ListView list = (ListView) comments.findViewById(R.id.listview);
        // The comment list fills from a reply, so the test waits for at least two rows.
        waitUntil(() -> list.getAdapter().getCount() >= 2);
        // The count is recorded before posting, so that growth by exactly one can be checked.
        final int before = list.getAdapter().getCount();
        // The last row is built through the adapter's getView and checked on its own.
        View row = list.getAdapter().getView(before - 1, null, list);
        assertEquals("路过的小王", ((TextView) row.findViewById(R.id.comment_name_tv)).getText().toString());
        assertEquals("2017-02-10 09:30:00", ((TextView) row.findViewById(R.id.comment_time_tv)).getText().toString());
        // The cast fails unless the avatar was set as a bitmap drawable, and the bitmap must not
        // be null.
        assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.user_head)).getDrawable()).getBitmap());

        EditText edit = (EditText) comments.findViewById(R.id.commentEdit);
        edit.setText("数据更新很及时");
        comments.findViewById(R.id.commentButton).performClick();
        // A successful post adds exactly one row.
        waitUntil(() -> list.getAdapter().getCount() == before + 1);
        // The new comment shows at row 0, under the logged-in user's name.
        assertEquals("数据更新很及时", rowText(list, 0, R.id.comment_content_tv));
        assertEquals("示例用户", rowText(list, 0, R.id.comment_name_tv));
        // The input is cleared only after a successful post.
        assertEquals("", edit.getText().toString());
    }

    /** Without a login the server refuses the comment: the list and the typed text stay. */
    @Test
    public void guestCommentIsNotPosted() throws Exception {
        d.b().a();
        CommentActivity comments = fromHome(R.id.entry_comment, CommentActivity.class);
        final ListView list = (ListView) comments.findViewById(R.id.listview);
        waitUntil(() -> list.getAdapter().getCount() >= 2);
        int before = list.getAdapter().getCount();
        EditText edit = (EditText) comments.findViewById(R.id.commentEdit);
        edit.setText("游客评论");
        comments.findViewById(R.id.commentButton).performClick();
        // Pending work is drained so that any reply to the post has been handled before the
        // checks.
        settle();
        // The refused post adds no row and leaves the typed text in place.
        assertEquals(before, list.getAdapter().getCount());
        assertEquals("游客评论", edit.getText().toString());
    }

    /** Only the first certificate row opens the detail page. */
    @Test
    public void firstCertificateOpensItsDetail() throws Exception {
        EnterpriseCertificateActivity certificates = fromHome(R.id.entry_certificate, EnterpriseCertificateActivity.class);
        // Four certificate rows are expected.
        ListView list = rows(certificates, R.id.copy_right_lv, 4);
        assertEquals("中国认证", rowText(list, 0, R.id.enterprise_certificate_tv));
        // A click on position 1 starts nothing, so there is no next started activity.
        list.performItemClick(null, 1, 1);
        assertNull(shadowOf(certificates).getNextStartedActivity());
        list.performItemClick(null, 0, 0);
        // `next` asserts that a certificate detail screen was started by the click on row 0.
        next(certificates, CertificateDetailActivity.class);
    }
}
