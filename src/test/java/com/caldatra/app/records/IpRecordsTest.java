/*
 * Drives the intellectual-property record screens of one company under Robolectric. Each test
 * reaches a list screen, either by tapping an entry on the company home with fromHome or by
 * starting it directly with open. It waits with rows until the adapter holds the expected count,
 * then compares row text with the bean the adapter returns. A row click then leads into the detail
 * screen that next returns. Paging checks read the private pageNumber field by reflection after
 * each pull, and the error cases use an unknown company id.
 */
package com.caldatra.app.records;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caldatra.app.R;
import com.caldatra.app.bean.CompanyLogoBean;
import com.caldatra.app.bean.ComputerRightBean;
import com.caldatra.app.bean.PatentBean;
import com.caldatra.app.bean.RecordBean;
import com.caldatra.app.bean.WorkRightBean;
import com.caldatra.app.fragment.ComputerRightFragment;
import com.caldatra.app.fragment.WorkRightFragment;
import com.caldatra.app.ui.BrandActivity;
import com.caldatra.app.ui.BrandDetailActivity;
import com.caldatra.app.ui.CopyRightActivity;
import com.caldatra.app.ui.CopyRightDetailActivity;
import com.caldatra.app.ui.InternetInformationActivity;
import com.caldatra.app.ui.PatentDetailActivity;
import com.caldatra.app.ui.PatentInformationActivity;
import com.caldatra.app.widget.LineTabIndicator;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Patents, trademarks, copyrights and website records, each opened from the company home. */
public class IpRecordsTest extends RecordsTestBase {

    /**
     * Expected owner name on the detail screens and website rows; it must equal what the screens
     * show for COMPANY.
     */
    private static final String COMPANY_NAME = "广州示例信息科技股份有限公司";

    /** The view of the pager's page of that class, once the pager has made it. */
    private static View page(final CopyRightActivity screen, final Class<? extends Fragment> tab) throws Exception {
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand the found view back to the caller.
        final View[] found = new View[1];
        waitUntil(() -> {
            // The pager builds its fragments lazily, so waitUntil retries this scan until a
            // fragment of the requested class has a view; if several match, the last one scanned
            // wins.
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void patentRowOpensItsFetchedDetail() throws Exception {
        PatentInformationActivity patents = fromHome(R.id.entry_patent, PatentInformationActivity.class);
        ListView list = rows(patents.getWindow().getDecorView(), R.id.patent_list, 2);
        PatentBean.DataBean first = (PatentBean.DataBean) list.getAdapter().getItem(0);
        // The time text is a fixed prefix joined to the bean's public date, so the expectation is
        // rebuilt from adapter item 0 rather than written as a literal.
        assertEquals("授权" + first.getPublicDate(), rowText(list, 0, R.id.patent_time));
        // With a null view and id 0, performItemClick runs the list's item listener for position 0
        // as a tap would.
        list.performItemClick(null, 0, 0);

        final PatentDetailActivity detail = next(patents, PatentDetailActivity.class);
        // The detail fills its fields from its own fetch, so the test waits for developer_tv to be
        // non-empty before reading any field.
        waitUntil(() -> text(detail, R.id.developer_tv).length() > 0);
        assertEquals(first.getName(), text(detail, R.id.brand_name_tv));
        assertEquals(COMPANY_NAME, text(detail, R.id.apply_person_tv));
        assertEquals("陈晓东;林雅琴", text(detail, R.id.developer_tv));
        assertEquals("G06F17/30", text(detail, R.id.category_tv));
    }

    /** Past the last page the reply is empty and nothing is added; a refresh replaces the rows. */
    @Test
    public void patentPagingStopsAtTheEmptyPageAndRefreshReplaces() throws Exception {
        // Started directly with COMPANY instead of through the home, so only the screen's own
        // paging is exercised.
        PatentInformationActivity patents = open(PatentInformationActivity.class, COMPANY);
        View root = patents.getWindow().getDecorView();
        ListView list = rows(root, R.id.patent_list, 2);
        pull(root, false);
        // One load-more pull moves the counter from 1 to 2, but the adapter keeps its 2 rows
        // because that page came back empty.
        assertEquals(2, (int) ReflectionHelpers.getField(patents, "pageNumber"));
        assertEquals(2, list.getAdapter().getCount());
        pull(root, true);
        // A refresh resets the counter to 1 and reloads page 1, replacing rather than appending,
        // so the count stays 2 instead of becoming 4.
        assertEquals(1, (int) ReflectionHelpers.getField(patents, "pageNumber"));
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void errorReplyLeavesThePatentListEmpty() throws Exception {
        // With no rows to wait for, pending work is let finish; the adapter must then be empty and
        // the screen must not have finished itself.
        PatentInformationActivity patents = open(PatentInformationActivity.class, "no-such-company");
        settle();
        assertEquals(0, ((ListView) patents.findViewById(R.id.patent_list)).getAdapter().getCount());
        assertFalse(patents.isFinishing());
    }

    @Test
    public void trademarkRowOpensItsDetail() throws Exception {
        BrandActivity brands = fromHome(R.id.entry_brand, BrandActivity.class);
        View root = brands.getWindow().getDecorView();
        // The trademark screen reuses the patent_list id for its list.
        ListView list = rows(root, R.id.patent_list, 2);
        CompanyLogoBean.DataBean first = (CompanyLogoBean.DataBean) list.getAdapter().getItem(0);
        assertEquals(first.getSbName(), rowText(list, 0, R.id.company_tv));
        // Loading more keeps the count at 2, so the next page adds nothing here either.
        pull(root, false);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);

        final BrandDetailActivity detail = next(brands, BrandDetailActivity.class);
        waitUntil(() -> text(detail, R.id.register_tv).length() > 0);
        assertEquals(first.getRegNo(), text(detail, R.id.register_tv));
        assertEquals(first.getSbName(), text(detail, R.id.brand_name_tv));
    }

    @Test
    public void copyrightTabsPageEachTypeAndOpenTheirDetail() throws Exception {
        CopyRightActivity copyrights = fromHome(R.id.entry_copy_right, CopyRightActivity.class);
        LineTabIndicator tabs = (LineTabIndicator) copyrights.findViewById(R.id.line_tab_indicator);
        // Tab children are plain TextViews in order: child 0 is the works tab, child 1 the
        // software tab.
        assertEquals("作品著作权", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("软件著作权", ((TextView) tabs.getChildAt(1)).getText().toString());

        // Both tabs use the same internet_list id, so page() first isolates the works fragment's
        // view and rows() then searches only inside it.
        View works = page(copyrights, WorkRightFragment.class);
        ListView workList = rows(works, R.id.internet_list, 2);
        pull(works, false);
        assertEquals(2, workList.getAdapter().getCount());
        WorkRightBean.DataBean work = (WorkRightBean.DataBean) workList.getAdapter().getItem(0);
        assertEquals(work.getCategory(), rowText(workList, 0, R.id.copy_right_type_tv));
        assertEquals(work.getRegNo(), rowText(workList, 0, R.id.copy_right_number_tv));
        workList.performItemClick(null, 0, 0);
        CopyRightDetailActivity detail = next(copyrights, CopyRightDetailActivity.class);
        assertEquals("作品著作权", text(detail, R.id.copy_right_type));
        assertEquals(work.getName(), text(detail, R.id.tv_work_name));
        assertEquals(COMPANY_NAME, text(detail, R.id.work_copy_person));
        assertEquals(work.getRegNo(), text(detail, R.id.tv_login_number));

        // Clicking the second tab child must move the pager to item 1 and mark that child
        // selected; only then is the software fragment's page looked up.
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) copyrights.findViewById(R.id.viewpager_home)).getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        ListView softwareList = rows(page(copyrights, ComputerRightFragment.class), R.id.internet_list, 2);
        ComputerRightBean.DataBean software = (ComputerRightBean.DataBean) softwareList.getAdapter().getItem(0);
        assertEquals(software.getRegNo(), rowText(softwareList, 0, R.id.copy_right_number_tv));
        softwareList.performItemClick(null, 0, 0);
        detail = next(copyrights, CopyRightDetailActivity.class);
        assertEquals("软件著作权", text(detail, R.id.copy_right_type));
        // For software the detail also relabels the name heading, checked through work_name_title.
        assertEquals("软件名称", text(detail, R.id.work_name_title));
        assertEquals(software.getName(), text(detail, R.id.tv_work_name));
        assertEquals(software.getRegDate(), text(detail, R.id.tv_login_data));
    }

    @Test
    public void websiteRecordsPage() throws Exception {
        InternetInformationActivity websites = fromHome(R.id.entry_internet, InternetInformationActivity.class);
        View root = websites.getWindow().getDecorView();
        ListView list = rows(root, R.id.internet_list, 2);
        RecordBean first = (RecordBean) list.getAdapter().getItem(0);
        assertEquals(first.getWebsiteDetail(), rowText(list, 0, R.id.website_tv));
        // Each row shows the company name, not a per-record field, so it is compared with
        // COMPANY_NAME.
        assertEquals(COMPANY_NAME, rowText(list, 0, R.id.website_name_tv));
        pull(root, false);
        assertEquals(2, list.getAdapter().getCount());
        // A refresh after the empty load-more page replaces the rows, keeping the count at 2.
        pull(root, true);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void websiteErrorReplyIsToasted() throws Exception {
        open(InternetInformationActivity.class, "no-such-company");
        // The screen itself is not needed; the only effect checked is the latest toast, polled
        // until one exists.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("未找到该企业", ShadowToast.getTextOfLatestToast());
    }
}
