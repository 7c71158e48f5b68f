/*
 * Checks the registration, annual report, investment, recruitment and relation map screens against
 * the local test server's fixtures. Private helpers drive the collapsible section headers. Each
 * tap is followed by idling the main looper, and the arrow image is read back through its
 * drawable's resource id, so every header must keep an ImageView as its second child. Tests open
 * screens from the company home or build them from intents with uuid and submitYear extras. They
 * wait for asynchronous replies, then assert field text, row text and the extras handed to the
 * next screen. The error and missing-id cases assert that fields and lists stay empty and the
 * screen stays open.
 */
package com.caldatra.app.records;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.caldatra.app.R;
import com.caldatra.app.bean.AnnShaInvestAllBean;
import com.caldatra.app.bean.AnnalAllBean;
import com.caldatra.app.bean.InvestAllBean;
import com.caldatra.app.bean.RecruitBean;
import com.caldatra.app.ui.AtlasActivity;
import com.caldatra.app.ui.CompanyInformationActivity;
import com.caldatra.app.ui.EmployeeActivity;
import com.caldatra.app.ui.EnterpriseReport;
import com.caldatra.app.ui.InvestRelationActivity;
import com.caldatra.app.ui.ShareHolderActivity;
import com.caldatra.app.ui.YearReportActivity;
import com.caldatra.app.widget.titleView;
import com.lzy.okhttputils.d;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registration details, annual reports, investments, recruitment and the relation map, opened from the company home. */
public class CompanyRecordsTest extends RecordsTestBase {

    /**
     * Reads which resource the header's arrow was created from. It casts child 1 to an ImageView,
     * so the header layout must keep the arrow at that index.
     */
    private static int arrow(titleView header) {
        return shadowOf(((ImageView) header.getChildAt(1)).getDrawable()).getCreatedFromResId();
    }

    /** A tap; the header's click guard re-arms on the main looper. */
    private static void tap(View header) {
        header.performClick();
        // Without this idle, the second tap in collapseAndExpand would arrive before the guard
        // re-arms.
        ShadowLooper.idleMainLooper();
    }

    /** Each {header, body}: a tap hides the body and turns the arrow down, a second tap undoes both. */
    private static void collapseAndExpand(Activity screen, int[][] sections) {
        // Each s is {header id, body id}.
        for (int[] s : sections) {
            titleView header = (titleView) screen.findViewById(s[0]);
            View body = screen.findViewById(s[1]);
            tap(header);
            assertEquals(View.GONE, body.getVisibility());
            // A collapsed section shows the down-closed arrow, and an expanded one shows the
            // up-expand arrow.
            assertEquals(R.mipmap.arrow_down_close, arrow(header));
            tap(header);
            assertEquals(View.VISIBLE, body.getVisibility());
            assertEquals(R.mipmap.arrow_up_expand, arrow(header));
        }
    }

    @Test
    public void registrationDetailsShowFactsStaffShareholdersAndChanges() throws Exception {
        final CompanyInformationActivity info = fromHome(R.id.entry_company_information, CompanyInformationActivity.class);
        // Sized for no rows before the shareholders arrive: 0, not a negative size flag.
        assertEquals(0, info.findViewById(R.id.shareholder_person_list).getLayoutParams().height);
        // Every registration field comes from the same reply, so waiting on the company name is
        // enough before reading the others.
        waitUntil(() -> text(info, R.id.tv_econ_name).length() > 0);
        assertEquals("广州示例信息科技股份有限公司", text(info, R.id.tv_econ_name));
        assertEquals("12000万人民币", text(info, R.id.tv_register_capital));
        assertEquals("020-38880001", text(info, R.id.company_contact_number));
        assertEquals("ir@shili-tech.example", text(info, R.id.tv_company_email));
        // Three staff rows are expected, each with a name and a role.
        ListView staff = rows(info, R.id.main_person_list, 3);
        assertEquals("张明远", rowText(staff, 0, R.id.title_name));
        assertEquals("董事长", rowText(staff, 0, R.id.title_content));
        ListView holders = rows(info, R.id.shareholder_person_list, 2);
        assertEquals("张明远", rowText(holders, 0, R.id.title));
        // Each change row shows the changed item in its first view and the new value in its third,
        // with four decimals as in the fixture.
        ListView changes = rows(info, R.id.change_info_list, 2);
        assertEquals("注册资本变更", rowText(changes, 0, R.id.show_title1));
        assertEquals("12000.0000万", rowText(changes, 0, R.id.show_title3));
    }

    @Test
    public void registrationHeadersCollapseAndExpandTheirSections() throws Exception {
        CompanyInformationActivity info = fromHome(R.id.entry_company_information, CompanyInformationActivity.class);
        // Each pair is {header id, body id}, in the order they appear on screen.
        int[][] sections = {{R.id.tv_industry_info, R.id.gongshang_area}, {R.id.tv_main_person, R.id.main_person_list},
                {R.id.tv_shareholder_person, R.id.shareholder_person_list}, {R.id.tv_change_info, R.id.change_info_list}};
        // The sections are toggled before any wait, so the headers work while data is still
        // loading.
        collapseAndExpand(info, sections);
        // Pending replies are drained before the test ends.
        settle();
    }

    @Test
    public void shareholderRowOpensItsDetail() throws Exception {
        CompanyInformationActivity info = fromHome(R.id.entry_company_information, CompanyInformationActivity.class);
        ListView holders = rows(info, R.id.shareholder_person_list, 2);
        // The second item is used so that a passing check proves the id comes from the clicked row
        // and not always from row 0.
        AnnShaInvestAllBean.DataBean second = (AnnShaInvestAllBean.DataBean) holders.getAdapter().getItem(1);
        holders.performItemClick(null, 1, 1);

        // peekNextStartedActivity leaves the intent queued, so next() below can still take it.
        Intent sent = shadowOf(info).peekNextStartedActivity();
        // The detail screen gets the company id as "uuid" and the shareholder row's id as "id".
        assertEquals(COMPANY, sent.getStringExtra("uuid"));
        assertEquals(second.getId(), sent.getStringExtra("id"));
        final ShareHolderActivity detail = next(info, ShareHolderActivity.class);
        waitUntil(() -> text(detail, R.id.title).length() > 0);
        assertEquals("广州示例投资管理有限公司", text(detail, R.id.title));
        // The view ids do not match their contents: finance_time_tv holds the amount, name_tv the
        // date and finance_style the payment form.
        assertEquals("3600.0000", text(detail, R.id.finance_time_tv));
        assertEquals("2008-09-01", text(detail, R.id.name_tv));
        assertEquals("货币", text(detail, R.id.finance_style));
    }

    @Test
    public void annualReportRowOpensThatYearsReport() throws Exception {
        EnterpriseReport reports = fromHome(R.id.entry_enterprise_report, EnterpriseReport.class);
        ListView list = rows(reports, R.id.copy_right_lv, 2);
        // Row text is the year followed by the report suffix.
        assertEquals("2016年度报告", rowText(list, 0, R.id.enterprise_tv));
        AnnalAllBean.DataBean first = (AnnalAllBean.DataBean) list.getAdapter().getItem(0);
        list.performItemClick(null, 0, 0);

        final YearReportActivity year = next(reports, YearReportActivity.class);
        // The title is set from the clicked row straight away, before any reply, so it needs no
        // wait.
        assertEquals("2016年报", text(year, R.id.title_tv));
        // The company facts, the assets and the type field can each arrive separately, so the test
        // waits for all three.
        waitUntil(() -> text(year, R.id.company_name).length() > 0 && text(year, R.id.total_equity).length() > 0
                && text(year, R.id.type_tv).length() > 0);
        // The row id checked here is the fixture's 2016 report id.
        assertEquals("an-a2016", first.getId());
        assertEquals("广州示例信息科技股份有限公司", text(year, R.id.company_name));
        assertEquals("860", text(year, R.id.work_number));
        assertEquals("89700.00万元", text(year, R.id.total_assets));
        assertEquals("58200.00万元", text(year, R.id.total_equity));
        assertEquals("2350.00万元", text(year, R.id.pay_taxes_capi));
        assertEquals("示例科技官网", text(year, R.id.name_tv));
        assertEquals("www.shili-tech.example", text(year, R.id.website_tv));
        // The shareholder list needs two rows, and row 1 holds the investment company.
        ListView shareholders = rows(year, R.id.share_list, 2);
        assertEquals("广州示例投资管理有限公司", rowText(shareholders, 1, R.id.share_holder_name));
    }

    @Test
    public void yearReportHeadersCollapseAndExpandTheirSections() throws Exception {
        // The screen is built straight from the intent, with the year and the report uuid as
        // extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YearReportActivity.class)
                .putExtra("submitYear", "2015").putExtra("uuid", "an-a2015");
        YearReportActivity year = Robolectric.buildActivity(YearReportActivity.class, intent).setup().get();
        // These are the six collapsible sections of the annual report page.
        int[][] sections = {{R.id.enterprise_information, R.id.enterprise_information_ll},
                {R.id.tv_shareholder_information, R.id.share_list}, {R.id.tv_website_information, R.id.website_information_ll},
                {R.id.tv_shareholder_transfer, R.id.shareholder_transfer_ll}, {R.id.tv_invest_information, R.id.invest_information_ll},
                {R.id.tv_provide_gurantee, R.id.provide_gurantee_ll}};
        collapseAndExpand(year, sections);
        settle();
    }

    /** A report filed without basic facts, assets or websites leaves those sections empty. */
    @Test
    public void yearReportWithEmptySectionsLeavesTheirFieldsEmpty() throws Exception {
        // A second company id, whose fixture lists one report with empty sections.
        EnterpriseReport reports = fromHome("3e7c1a9f5b2d4e608a4c9d1e7f3b5a20", R.id.entry_enterprise_report,
                EnterpriseReport.class);
        // Exactly one report row is expected.
        ListView list = rows(reports, R.id.copy_right_lv, 1);
        list.performItemClick(null, 0, 0);
        YearReportActivity year = next(reports, YearReportActivity.class);
        // The title still comes from the row even when the report itself is empty.
        assertEquals("2022年报", text(year, R.id.title_tv));
        // After pending replies drain, the fields the empty sections would fill remain empty
        // strings.
        settle();
        assertEquals("", text(year, R.id.company_name));
        assertEquals("", text(year, R.id.total_equity));
        assertEquals("", text(year, R.id.website_tv));
    }

    @Test
    public void investmentsListTheCompanysShareholdersAndOutwardInvestments() throws Exception {
        // Investments are shown for the `OTHER` company.
        InvestRelationActivity invest = fromHome(OTHER, R.id.entry_invest_relation, InvestRelationActivity.class);
        ListView list = rows(invest, R.id.invest, 2);
        InvestAllBean first = (InvestAllBean) list.getAdapter().getItem(0);
        assertEquals("杭州样例检测技术有限公司", first.getInvestName());
        // The row shows the invested company's name, and actual_time_tv shows the year.
        assertEquals("杭州样例检测技术有限公司", rowText(list, 0, R.id.nature_tv1));
        assertEquals("2016", rowText(list, 0, R.id.actual_time_tv));
        // A positive layout height shows the list was sized once its rows arrived.
        assertTrue(list.getLayoutParams().height > 0);
        ListView shareholders = rows(invest, R.id.shareholder_lv, 2);
        // Shareholder rows reuse the same two row ids: the name, then the shareholder type in
        // actual_time_tv.
        assertEquals("李秀兰", rowText(shareholders, 0, R.id.nature_tv1));
        assertEquals("自然人股东", rowText(shareholders, 0, R.id.actual_time_tv));
    }

    @Test
    public void recruitmentListsTheJobPosts() throws Exception {
        EmployeeActivity jobs = fromHome(R.id.entry_employee, EmployeeActivity.class);
        // Job posts are expected as two rows.
        ListView list = rows(jobs, R.id.copy_right_lv, 2);
        RecruitBean.DataBean first = (RecruitBean.DataBean) list.getAdapter().getItem(0);
        // The title view shows the job name, and it is checked against both the bean and the
        // literal.
        assertEquals(first.getJobName(), rowText(list, 0, R.id.employee_data_tv));
        assertEquals("Java开发工程师", rowText(list, 0, R.id.employee_data_tv));
        assertEquals("广州市天河区", rowText(list, 0, R.id.employe_location));
        // The education view holds the experience range.
        assertEquals("3-5年", rowText(list, 0, R.id.employee_education_tv));
    }

    @Test
    public void relationMapLoadsTheCompanysMapPage() throws Exception {
        AtlasActivity atlas = fromHome(R.id.entry_atlas, AtlasActivity.class);
        // The WebView class is fully qualified because this file does not import it.
        String loaded = shadowOf((android.webkit.WebView) atlas.findViewById(R.id.webview)).getLastLoadedUrl();
        // The expected address is a fixed host, then the company id, then businessMap.html.
        assertEquals("http://8.companydata.example/" + COMPANY + "/businessMap.html", loaded);
        // The same path on the local server is the company's map page.
        String path = new URL(loaded).getPath();
        try (InputStream in = new URL(server.url() + path).openStream()) {
            // With the delimiter set to the input start, next() returns the whole stream as one
            // token.
            String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(page.contains("广州示例信息科技股份有限公司"));
            assertTrue(page.contains("广州示例投资管理有限公司"));
        }
    }

    /** An error reply (unknown company) shows its message and leaves the screen as it was. */
    @Test
    public void errorReplyShowsTheMessageAndLeavesTheListsEmpty() throws Exception {
        // An unknown company id makes the server send an error reply.
        CompanyInformationActivity info = open(CompanyInformationActivity.class, "no-such-company");
        settle();
        assertTrue(ShadowToast.showedToast("未找到该企业"));
        assertEquals("", text(info, R.id.tv_econ_name));
        // The adapters exist but stay empty, so getAdapter() is non-null and the count is 0.
        assertEquals(0, ((ListView) info.findViewById(R.id.main_person_list)).getAdapter().getCount());
        assertEquals(0, ((ListView) info.findViewById(R.id.shareholder_person_list)).getAdapter().getCount());

        Intent year = new Intent(RuntimeEnvironment.getApplication(), YearReportActivity.class)
                .putExtra("submitYear", "2016").putExtra("uuid", "no-such-report");
        // The annual report is requested with an unknown uuid.
        YearReportActivity report = Robolectric.buildActivity(YearReportActivity.class, year).setup().get();
        settle();
        assertEquals("", text(report, R.id.company_name));
        // The report screen does not close itself on the error. This case checks no toast.
        assertFalse(report.isFinishing());

        InvestRelationActivity invest = open(InvestRelationActivity.class, "no-such-company");
        settle();
        assertTrue(ShadowToast.showedToast("未找到该企业"));
        // The investment screen also keeps its list empty after the same error.
        assertEquals(0, ((ListView) invest.findViewById(R.id.invest)).getAdapter().getCount());
    }

    /** Without a company id the report list sends no request and stays empty. */
    @Test
    public void reportListWithoutCompanyStaysEmpty() throws Exception {
        // Only a count extra is given and no company uuid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterpriseReport.class).putExtra("count", 5);
        EnterpriseReport reports = Robolectric.buildActivity(EnterpriseReport.class, intent).setup().get();
        // Zero running calls on the HTTP dispatcher right after setup, before any idling, shows
        // that no request was started.
        assertEquals(0, d.b().client.dispatcher().runningCallsCount());
        // The looper is idled so that any posted work runs before the list and the toast are
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((ListView) reports.findViewById(R.id.copy_right_lv)).getAdapter().getCount());
        // No toast appears, not even an error message.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
