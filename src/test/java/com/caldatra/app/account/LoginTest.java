/*
 * Tests login, registration and account binding. A login must mark the app logged in, keep the
 * user in MyApplication and the phone in SpUtils, return RESULT_OK, finish and broadcast a success
 * intent carrying the user. A wrong password leaves the screen open with the server's message, and
 * blank fields are refused before any request. Registration gets a code from the test server,
 * rejects a wrong code, accepts the right one and lets the new account log in. openRegister
 * reaches the register screen from MainActivity through the login screen.
 */
package com.caldatra.app.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.caldatra.app.MainActivity;
import com.caldatra.app.MyApplication;
import com.caldatra.app.R;
import com.caldatra.app.api.ApiUrls;
import com.caldatra.app.storage.SpUtils;
import com.caldatra.app.ui.AgreementActivity;
import com.caldatra.app.ui.EnterpriseIndexActivity;
import com.caldatra.app.ui.LoginActivity;
import com.caldatra.app.ui.RegisterActivity;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AccountTestBase {

    @Test
    public void logsInSavesTheUserAndTellsTheApp() throws Exception {
        LoginActivity login = login(PHONE, PASSWORD);
        assertTrue(MyApplication.isLoggedIn);
        assertEquals(PHONE, MyApplication.user.getPhone());
        assertEquals(PHONE, SpUtils.getString("phone"));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast in the list is taken as the login's own.
        Intent done = sent.get(sent.size() - 1);
        assertEquals("com.qihaosou.login.successed", done.getAction());
        assertTrue(done.hasExtra("userinfo"));
        // The builders' parameters are a query; the login's name and password go in the body.
        assertEquals("android", HttpUrl.parse(ApiUrls.getInstance().getLoginUrl("android")).queryParameter("clientType"));
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndEmptyInputIsRefused() throws Exception {
        // login returns as soon as a toast appears, so the screen is still open here.
        LoginActivity login = login(PHONE, "wrong-password");
        assertFalse(MyApplication.isLoggedIn);
        assertFalse(login.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);

        // Blank input is refused synchronously: an empty phone, then a password of one space, each
        // produce their own tip toast.
        type(login, R.id.login_phone_et, "");
        click(login, R.id.login_btn);
        assertEquals(login.getString(R.string.tip_input_phone), ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_phone_et, PHONE);
        type(login, R.id.login_password_et, " ");
        click(login, R.id.login_btn);
        assertEquals(login.getString(R.string.tip_input_password), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginAskedForACompanyOpensItsHome() throws Exception {
        // The uuid extra names a company. A successful login must start that company's home with
        // the same id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("uuid", CompanyHomeTest.COMPANY);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(login, R.id.login_phone_et, PHONE);
        type(login, R.id.login_password_et, PASSWORD);
        click(login, R.id.login_btn);
        waitUntil(login::isFinishing);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(EnterpriseIndexActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(CompanyHomeTest.COMPANY, home.getStringExtra("uuid"));
    }

    @Test
    public void registersWithACodeThenLogsIn() throws Exception {
        RegisterActivity register = openRegister();
        String phone = "13912345678";
        type(register, R.id.register_phone_et, phone);
        click(register, R.id.vercode_btn);
        // The test server records the code it sent for each phone; waiting for one shows the
        // request went through.
        waitUntil(() -> server.lastCode(phone) != null);
        ShadowLooper.idleMainLooper();
        // Right after a code is sent, the code button must be disabled.
        assertFalse(((Button) register.findViewById(R.id.vercode_btn)).isEnabled());

        // Picks a code that is sure to be wrong. If the sent code is 0000 it types 1111, and
        // otherwise it types 0000.
        type(register, R.id.register_valid_et, "0000".equals(server.lastCode(phone)) ? "1111" : "0000");
        type(register, R.id.register_nickname_et, "新用户");
        type(register, R.id.register_password_et, "secret1");
        click(register, R.id.register_btn);
        // Waits for a toast while the screen stays open, then checks that the toast is not the
        // success message.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && !register.isFinishing());
        assertFalse("注册成功！".equals(ShadowToast.getTextOfLatestToast()));

        type(register, R.id.register_valid_et, server.lastCode(phone));
        click(register, R.id.register_btn);
        waitToast("注册成功！");
        // Advances the main looper by 3 seconds so work posted with a delay after success runs,
        // after which the screen must be finishing.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(register.isFinishing());

        login(phone, "secret1");
        assertTrue(MyApplication.isLoggedIn);
        // The nickname given at registration must come back with the login.
        assertEquals("新用户", MyApplication.user.getNickname());
    }

    @Test
    public void registerRefusesBadInputAndKnownPhones() throws Exception {
        RegisterActivity register = openRegister();
        // Phone checks in order: 7 digits is too short, 11 digits starting with 2 is refused as
        // malformed, and the already registered PHONE passes these checks but is refused by the
        // server.
        type(register, R.id.register_phone_et, "1380013");
        click(register, R.id.vercode_btn);
        assertEquals("手机号长度小于11。", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_phone_et, "23800138000");
        click(register, R.id.vercode_btn);
        assertEquals("请输入正确的手机号。", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_phone_et, PHONE);
        click(register, R.id.vercode_btn);
        waitToast("该手机号已注册!");
        // The register button's own checks: a two-digit code, a nickname of only spaces, then a
        // five-character password, each refused with its own toast.
        type(register, R.id.register_valid_et, "12");
        click(register, R.id.register_btn);
        assertEquals("验证码不正确。", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_valid_et, "1234");
        type(register, R.id.register_nickname_et, "  ");
        click(register, R.id.register_btn);
        assertEquals("昵称不能为空格。", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_nickname_et, "名字");
        type(register, R.id.register_password_et, "12345");
        click(register, R.id.register_btn);
        assertEquals("密码的长度小于6。", ShadowToast.getTextOfLatestToast());

        click(register, R.id.agreement_tv);
        AgreementActivity agreement = next(register, AgreementActivity.class);
        assertTrue(((TextView) agreement.findViewById(R.id.agreement_content_tv)).getText().length() > 0);
    }

    @Test
    public void bindModeRegistersLogsInAndBindsTheAccount() throws Exception {
        // The bind action, together with platform and uid extras, puts the register screen in bind
        // mode. The platform qq appears as QQ in the tip. Success must log in and start
        // MainActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .setAction("unite_activity_launch_action").putExtra("platform", "qq").putExtra("uid", "qq-42");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        assertEquals(String.format(register.getString(R.string.register_tip), "QQ"),
                ((TextView) register.findViewById(R.id.tv_register_bind_tip)).getText().toString());
        assertEquals(register.getString(R.string.title_bind_register),
                ((TextView) register.findViewById(R.id.title_tv)).getText().toString());
        String phone = "13700001111";
        type(register, R.id.register_phone_et, phone);
        click(register, R.id.vercode_btn);
        waitUntil(() -> server.lastCode(phone) != null);
        type(register, R.id.register_valid_et, server.lastCode(phone));
        type(register, R.id.register_nickname_et, "QQ用户");
        type(register, R.id.register_password_et, "secret1");
        click(register, R.id.register_btn);
        waitUntil(register::isFinishing);
        assertTrue(MyApplication.isLoggedIn);
        assertEquals(phone, MyApplication.user.getPhone());
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reaches the register screen the way a guest does: the user entry, then the register link on
     * the login screen.
     */
    private static RegisterActivity openRegister() {
        MainActivity main = main();
        click(main, R.id.entry_user);
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.tv_to_register);
        return next(login, RegisterActivity.class);
    }
}
