package com.caldatra.app.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.caldatra.app.AppTest;
import com.caldatra.app.MainActivity;
import com.caldatra.app.MyApplication;
import com.caldatra.app.R;
import com.caldatra.app.ui.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps through the account screens as a user takes them, from MainActivity on. */
abstract class AccountTestBase extends AppTest {

    static final String PHONE = "13800138000";
    static final String PASSWORD = "abc123";

    static MainActivity main() {
        RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstIn", false).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The screen the given one started last, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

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
        ShadowToast.reset();
        click(login, R.id.login_btn);
        waitUntil(() -> MyApplication.isLoggedIn || login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login;
    }
}
