/*
 * Tests the company home screen opened for a company id. Its header fills in from a request, and
 * the visit is saved to the search list preference. The report entry opens the report list with
 * the same id and a positive count. The follow button toggles for a logged-in user and sends a
 * guest to the login screen.
 */
package com.caldatra.app.account;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.caldatra.app.R;
import com.caldatra.app.ui.EnterpriseIndexActivity;
import com.caldatra.app.ui.EnterpriseReport;
import com.caldatra.app.ui.LoginActivity;
import com.caldatra.app.util.PreferenceHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CompanyHomeTest extends AccountTestBase {

    /**
     * Company ids passed as the uuid extra. The follow tests use OTHER, whose button is expected
     * to start in the not-followed state.
     */
    static final String COMPANY = "1cf856b316ba4e388f790822b5672029";
    static final String OTHER = "5b0e6f3c2d9a4e71b8c4a1f2e3d4c5b6";

    @Test
    public void showsHeaderAndRecordsTheVisit() throws Exception {
        final EnterpriseIndexActivity home = open(EnterpriseIndexActivity.class, COMPANY);
        final TextView name = (TextView) home.findViewById(R.id.tv_econ_name);
        // The header is loaded asynchronously, so the test waits for any name text before
        // comparing.
        waitUntil(() -> name.getText().length() > 0);
        assertEquals("广州示例信息科技股份有限公司", name.getText().toString());
        assertTrue(((TextView) home.findViewById(R.id.tv_oper_name)).getText().toString().contains("张明远"));
        // The first entry of the search list maps the company id to its name, which shows that
        // opening the home recorded the visit.
        assertEquals("广州示例信息科技股份有限公司",
                PreferenceHelper.getMapList(home, "search").get(0).get(COMPANY));

        TextView reports = (TextView) home.findViewById(R.id.entry_enterprise_report);
        // The entry text must end in a number inside full-width brackets. The click must then pass
        // the same id and a count above zero.
        assertTrue(reports.getText().toString().matches(".*（\\d+）"));
        reports.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(EnterpriseReport.class.getName(), started.getComponent().getClassName());
        assertEquals(COMPANY, started.getStringExtra("uuid"));
        assertTrue(started.getIntExtra("count", 0) > 0);
    }

    @Test
    public void followsAndUnfollowsForTheLoggedInUser() throws Exception {
        login(PHONE, PASSWORD);
        EnterpriseIndexActivity home = open(EnterpriseIndexActivity.class, OTHER);
        final Button follow = (Button) home.findViewById(R.id.btn_attention);
        // Clicks are made only after the button has become enabled.
        waitUntil(follow::isEnabled);
        assertEquals(home.getString(R.string.index_attention_add), follow.getText().toString());
        click(home, R.id.btn_attention);
        // Each toggle waits for its toast and then checks that the label flipped: add, then
        // remove, then add again.
        waitToast(home.getString(R.string.index_attention_added));
        assertEquals(home.getString(R.string.index_attention_remove), follow.getText().toString());
        click(home, R.id.btn_attention);
        waitToast(home.getString(R.string.index_attention_removed));
        assertEquals(home.getString(R.string.index_attention_add), follow.getText().toString());
    }

    @Test
    public void followingAsksAGuestToLogIn() throws Exception {
        EnterpriseIndexActivity home = open(EnterpriseIndexActivity.class, OTHER);
        final Button follow = (Button) home.findViewById(R.id.btn_attention);
        waitUntil(follow::isEnabled);
        click(home, R.id.btn_attention);
        // For a guest the login prompt toast is checked at once, with no wait, and LoginActivity
        // must be the next screen started.
        assertEquals(home.getString(R.string.please_login), ShadowToast.getTextOfLatestToast());
        next(home, LoginActivity.class);
    }
}
