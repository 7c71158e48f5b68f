/*
 * Covers the court record lists: notices, judgments, dishonesty records and executed persons. Each
 * detail test reads the first row's bean from the adapter, clicks that row and takes the started
 * activity. It then waits for the activity's asynchronous reply before comparing fields with the
 * bean. The last two tests loop over parallel arrays of screens and list ids, so each index must
 * pair a screen with its own list. They check that paging and refresh keep two rows, and that an
 * unknown company leaves each list empty without finishing the screen.
 */
package com.caldatra.app.records;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.caldatra.app.R;
import com.caldatra.app.bean.CourtBean;
import com.caldatra.app.bean.DishonesyBean;
import com.caldatra.app.bean.JdgmentBean;
import com.caldatra.app.bean.ZhixingBean;
import com.caldatra.app.ui.BreakPromiseActivity;
import com.caldatra.app.ui.CourtJudgementActivity;
import com.caldatra.app.ui.CourtLitigationActivity;
import com.caldatra.app.ui.ExcuteDetailActivity;
import com.caldatra.app.ui.ExcutedPersonActivity;
import com.caldatra.app.ui.JudgeDetailActivity;
import com.caldatra.app.ui.NoticeDetailActivity;
import com.caldatra.app.ui.PromiseInformationActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Court notices, judgments, dishonesty and executed persons, each opened from the company home. */
public class CourtRecordsTest extends RecordsTestBase {

    @Test
    public void courtNoticeOpensItsDetail() throws Exception {
        CourtLitigationActivity notices = fromHome(R.id.entry_court_notice, CourtLitigationActivity.class);
        ListView list = rows(notices, R.id.court_litigate_list, 2);
        CourtBean first = (CourtBean) list.getAdapter().getItem(0);
        list.performItemClick(null, 0, 0);

        final NoticeDetailActivity detail = next(notices, NoticeDetailActivity.class);
        // The notice detail fills from its own reply, so the test waits for the type field.
        waitUntil(() -> text(detail, R.id.tv_type).length() > 0);
        assertEquals(first.getNtype(), text(detail, R.id.tv_type));
        assertEquals(first.getAname(), text(detail, R.id.tv_notice_court));
        // The parties text only has to include the company name, and the content only has to be
        // non-empty.
        assertTrue(text(detail, R.id.tv_parties).contains("广州示例信息科技股份有限公司"));
        assertTrue(text(detail, R.id.tv_content).length() > 0);
    }

    @Test
    public void judgmentRowOpensTheDocumentText() throws Exception {
        CourtJudgementActivity judgments = fromHome(R.id.entry_court_judgement, CourtJudgementActivity.class);
        ListView list = rows(judgments, R.id.court_judgment_lv, 2);
        JdgmentBean.DataBean first = (JdgmentBean.DataBean) list.getAdapter().getItem(0);
        list.performItemClick(null, 0, 0);

        // The intent is peeked, not taken, so its uuid can be checked and next() can still consume
        // it.
        Intent sent = shadowOf(judgments).peekNextStartedActivity();
        // The judgment screen is given the row's id under the "uuid" key.
        assertEquals(first.getId(), sent.getStringExtra("uuid"));
        final JudgeDetailActivity detail = next(judgments, JudgeDetailActivity.class);
        waitUntil(() -> text(detail, R.id.doc_court).length() > 0);
        // The document text is only required to contain a fixed phrase.
        assertTrue(text(detail, R.id.doc_court).contains("本院"));
    }

    @Test
    public void dishonestyRecordOpensItsDetail() throws Exception {
        BreakPromiseActivity records = fromHome(R.id.entry_break_promise, BreakPromiseActivity.class);
        ListView list = rows(records, R.id.internet_list, 2);
        DishonesyBean.DataBean first = (DishonesyBean.DataBean) list.getAdapter().getItem(0);
        // The dishonesty row shows the court name.
        assertEquals(first.getCourtName(), rowText(list, 0, R.id.court_litigation_instruction_tv));
        list.performItemClick(null, 0, 0);

        final PromiseInformationActivity detail = next(records, PromiseInformationActivity.class);
        // The test waits for the company field, then checks that the court and the performance
        // text are filled from the same reply.
        waitUntil(() -> text(detail, R.id.tv_promation_company).length() > 0);
        assertEquals(first.getIname(), text(detail, R.id.tv_promation_company));
        assertEquals(first.getCourtName(), text(detail, R.id.tv_excute_court));
        assertTrue(text(detail, R.id.tv_losed_situation).length() > 0);
    }

    @Test
    public void executionRecordOpensItsDetail() throws Exception {
        ExcutedPersonActivity records = fromHome(R.id.entry_excuted_person, ExcutedPersonActivity.class);
        ListView list = rows(records, R.id.internet_list, 2);
        ZhixingBean.DataBean first = (ZhixingBean.DataBean) list.getAdapter().getItem(0);
        // The row view is built inline through getView, and its title view holds the case code.
        assertEquals(first.getCaseCode(), ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.copy_right_title_tv)).getText().toString());
        list.performItemClick(null, 0, 0);

        final ExcuteDetailActivity detail = next(records, ExcuteDetailActivity.class);
        waitUntil(() -> text(detail, R.id.tv_excuted_person).length() > 0);
        assertEquals(first.getPname(), text(detail, R.id.tv_excuted_person));
        assertEquals(first.getCaseCode(), text(detail, R.id.tv_file_number));
        // The id-number field shows the bean's id.
        assertEquals(first.getId(), text(detail, R.id.tv_id_number));
    }

    /** Past the last page the reply is empty and the rows stay; a refresh replaces page 1. */
    @Test
    public void pagingPastTheLastPageKeepsTheRowsAndRefreshReplacesThem() throws Exception {
        // All three screens are opened first, and each keeps its own list.
        Activity[] screens = {
                fromHome(R.id.entry_court_notice, CourtLitigationActivity.class),
                fromHome(R.id.entry_break_promise, BreakPromiseActivity.class),
                fromHome(R.id.entry_excuted_person, ExcutedPersonActivity.class)};
        // The notice list has its own id, while the other two screens both use internet_list.
        int[] lists = {R.id.court_litigate_list, R.id.internet_list, R.id.internet_list};
        for (int i = 0; i < screens.length; i++) {
            ListView list = rows(screens[i], lists[i], 2);
            // After the page pull and after the refresh, each list still holds the two page-one
            // rows.
            pull(screens[i], false);
            assertEquals(2, list.getAdapter().getCount());
            pull(screens[i], true);
            assertEquals(2, list.getAdapter().getCount());
        }
    }

    /** An error reply (unknown company) leaves the list empty and the screen open. */
    @Test
    public void errorReplyLeavesTheListEmpty() throws Exception {
        // Screens and list ids are parallel arrays: index i of one belongs with index i of the
        // other.
        Class<?>[] screens = {CourtLitigationActivity.class, CourtJudgementActivity.class,
                BreakPromiseActivity.class, ExcutedPersonActivity.class};
        int[] lists = {R.id.court_litigate_list, R.id.court_judgment_lv, R.id.internet_list, R.id.internet_list};
        for (int i = 0; i < screens.length; i++) {
            // asSubclass narrows the class to an Activity subtype for open. It throws if an entry
            // is not an Activity.
            Activity screen = open(screens[i].asSubclass(Activity.class), "no-such-company");
            settle();
            assertEquals(0, ((ListView) screen.findViewById(lists[i])).getAdapter().getCount());
            // The error reply neither empties the screen away nor finishes it.
            assertFalse(screen.isFinishing());
        }
    }
}
