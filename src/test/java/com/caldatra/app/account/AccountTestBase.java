/*
 * Shared steps for the account tests: fixed credentials, typing into and clicking views by id,
 * waiting for a given toast, and a login routine that starts from MainActivity's user entry.
 */
package com.caldatra.app.account;

import android.app.Activity;
import android.widget.EditText;

import com.caldatra.app.AppTest;
import com.caldatra.app.MainActivity;
import com.caldatra.app.MyApplication;
import com.caldatra.app.R;
import com.caldatra.app.ui.LoginActivity;

import org.robolectric.shadows.ShadowToast;

/** Steps through the account screens as a user takes them, from MainActivity on. */
abstract class AccountTestBase extends AppTest {

    /**
     * Credentials the tests expect to log in successfully; several account tests log in with them.
     */
    static final String PHONE = "13800138000";
    static final String PASSWORD = "abc123";

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    static void waitToast(final String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in from MainActivity's user entry; returns the login screen. */
    static LoginActivity login(String phone, String password) throws Exception {
        MainActivity main = main();
        click(main, R.id.entry_user);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.login_phone_et, phone);
        type(login, R.id.login_password_et, password);
        // Clearing the toast record first means any toast the wait below sees comes from this
        // login attempt.
        ShadowToast.reset();
        click(login, R.id.login_btn);
        // The wait ends on success, on the screen finishing or on any toast. Callers can therefore
        // check both accepted and refused logins on the returned screen.
        waitUntil(() -> MyApplication.isLoggedIn || login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login;
    }
}
