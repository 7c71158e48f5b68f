/*
 * Tests the reset-password screen reached from the login screen's forgotten-password link. A
 * registered phone gets a code from the test server, and that code with a matching new password
 * finishes the screen and lets the new password log in. An unregistered phone, a short password,
 * mismatched passwords and a wrong code are each refused.
 */
package com.caldatra.app.account;

import com.caldatra.app.MainActivity;
import com.caldatra.app.MyApplication;
import com.caldatra.app.R;
import com.caldatra.app.ui.LoginActivity;
import com.caldatra.app.ui.ResetPasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ResetPasswordTest extends AccountTestBase {

    private static ResetPasswordActivity openReset() {
        MainActivity main = main();
        click(main, R.id.entry_user);
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.tv_forget_password);
        return next(login, ResetPasswordActivity.class);
    }

    @Test
    public void setsANewPasswordWithTheCode() throws Exception {
        ResetPasswordActivity reset = openReset();
        type(reset, R.id.edt_phone, PHONE);
        click(reset, R.id.btn_validcode);
        waitUntil(() -> server.lastCode(PHONE) != null);
        // Uses the code the server actually sent to this phone.
        type(reset, R.id.edt_validcode, server.lastCode(PHONE));
        type(reset, R.id.edt_password, "newpass1");
        type(reset, R.id.edt_repassword, "newpass1");
        click(reset, R.id.btn_submit);
        waitToast("修改成功");
        assertTrue(reset.isFinishing());

        // Logging in with the new password shows the server stored it.
        login(PHONE, "newpass1");
        assertTrue(MyApplication.isLoggedIn);
    }

    @Test
    public void refusesUnknownPhonesWrongCodesAndMismatchedPasswords() throws Exception {
        ResetPasswordActivity reset = openReset();
        type(reset, R.id.edt_phone, "13611112222");
        click(reset, R.id.btn_validcode);
        waitToast("手机号未注册,请先注册!");
        type(reset, R.id.edt_phone, PHONE);
        // Checks that come before any request: a five-character password, then two passwords that
        // differ.
        type(reset, R.id.edt_password, "12345");
        click(reset, R.id.btn_submit);
        assertEquals("密码的长度不能小于6。", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.edt_password, "newpass2");
        type(reset, R.id.edt_repassword, "newpass3");
        click(reset, R.id.btn_submit);
        assertEquals("两次密码不一致。", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.edt_repassword, "newpass2");
        // With the passwords now matching, only the code is wrong, so the refusal has to come from
        // the server. Resetting the toast record lets the wait see a fresh message.
        type(reset, R.id.edt_validcode, "9999x");
        ShadowToast.reset();
        click(reset, R.id.btn_submit);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(!reset.isFinishing() && !"修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
