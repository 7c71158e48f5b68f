package com.caldatra.app.records;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caldatra.app.AppTest;
import com.caldatra.app.ui.EnterpriseIndexActivity;

/** Opens the record screens from the company home, as a user does, and reads their lists. */
abstract class RecordsTestBase extends AppTest {

    static final String COMPANY = "1cf856b316ba4e388f790822b5672029";
    /** Another company, for the screens that must show the company the home opened. */
    static final String OTHER = "5b0e6f3c2d9a4e71b8c4a1f2e3d4c5b6";

    /** Taps the home's entry and starts the screen with the intent the home sent. */
    static <T extends Activity> T fromHome(int entryId, Class<T> screen) throws Exception {
        return fromHome(COMPANY, entryId, screen);
    }

    static <T extends Activity> T fromHome(String company, int entryId, Class<T> screen) throws Exception {
        EnterpriseIndexActivity home = open(EnterpriseIndexActivity.class, company);
        final TextView entry = (TextView) home.findViewById(entryId);
        waitUntil(() -> entry.hasOnClickListeners());
        entry.performClick();
        return next(home, screen);
    }

    static ListView rows(Activity screen, int listId, int count) throws Exception {
        return rows(screen.getWindow().getDecorView(), listId, count);
    }

    static ListView rows(View root, int listId, final int count) throws Exception {
        final ListView list = (ListView) root.findViewById(listId);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }
}
