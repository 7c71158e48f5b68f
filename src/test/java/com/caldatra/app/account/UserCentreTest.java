/*
 * Tests the user centre reached from MainActivity after logging in. Nickname, email and phone are
 * edited through their own screens, and each change must land in MyApplication.user; the phone is
 * then changed back to PHONE. An avatar is picked from the gallery or taken with the camera, the
 * pick, camera and crop results are fed back through Robolectric, and the test waits for the
 * upload toast. Other tests check that BitmapLoader gives up on a silent host within 3 seconds and
 * that logout ends the session.
 */
package com.caldatra.app.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.caldatra.app.MainActivity;
import com.caldatra.app.MyApplication;
import com.caldatra.app.R;
import com.caldatra.app.ui.LoginActivity;
import com.caldatra.app.ui.ModifyEmailActivity;
import com.caldatra.app.ui.ModifyNickNameActivity;
import com.caldatra.app.ui.ModifyPhoneActivity;
import com.caldatra.app.ui.ResetPasswordActivity;
import com.caldatra.app.ui.UserActivity;
import com.caldatra.app.util.BitmapLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserCentreTest extends AccountTestBase {

    /**
     * Logs in first, so the user entry opens UserActivity rather than the login screen.
     */
    private static UserActivity openUserCentre() throws Exception {
        login(PHONE, PASSWORD);
        MainActivity main = main();
        click(main, R.id.entry_user);
        return next(main, UserActivity.class);
    }

    @Test
    public void showsTheUserAndChangesNicknameEmailAndPhone() throws Exception {
        UserActivity user = openUserCentre();
        assertEquals("示例用户", text(user, R.id.username_tv));
        assertEquals("user1001@mail.example", text(user, R.id.useremail_tv));

        click(user, R.id.rl_modify_nickname);
        ModifyNickNameActivity nickname = next(user, ModifyNickNameActivity.class);
        type(nickname, R.id.nickname_et, " ");
        click(nickname, R.id.submit_btn);
        assertEquals("昵称不能为空。", ShadowToast.getTextOfLatestToast());
        type(nickname, R.id.nickname_et, "新昵称");
        click(nickname, R.id.submit_btn);
        waitUntil(nickname::isFinishing);
        assertEquals("新昵称", MyApplication.user.getNickname());

        click(user, R.id.rl_modify_email);
        ModifyEmailActivity email = next(user, ModifyEmailActivity.class);
        type(email, R.id.modify_email_et, "");
        click(email, R.id.submit_btn);
        assertEquals("邮箱不能为空。", ShadowToast.getTextOfLatestToast());
        type(email, R.id.modify_email_et, "new@mail.example");
        click(email, R.id.submit_btn);
        waitUntil(email::isFinishing);
        assertEquals("new@mail.example", MyApplication.user.getEmail());

        click(user, R.id.rl_modify_phone);
        ModifyPhoneActivity phone = next(user, ModifyPhoneActivity.class);
        type(phone, R.id.modify_phone_et, "");
        click(phone, R.id.submit_btn);
        assertEquals(phone.getString(R.string.tip_phone_empty), ShadowToast.getTextOfLatestToast());
        // A 7-digit phone gets past the empty check but is refused with a toast the test waits
        // for, and the screen stays open.
        type(phone, R.id.modify_phone_et, "1367700");
        click(phone, R.id.submit_btn);
        waitToast("手机号格式不正确");
        assertFalse(phone.isFinishing());
        type(phone, R.id.modify_phone_et, "13800138111");
        click(phone, R.id.submit_btn);
        waitUntil(phone::isFinishing);
        assertEquals("13800138111", MyApplication.user.getPhone());
        // Changes the phone back so the account matches the shared PHONE again.
        click(user, R.id.rl_modify_phone);
        ModifyPhoneActivity back = next(user, ModifyPhoneActivity.class);
        type(back, R.id.modify_phone_et, PHONE);
        click(back, R.id.submit_btn);
        waitUntil(back::isFinishing);

        click(user, R.id.rl_modify_password);
        next(user, ResetPasswordActivity.class);
    }

    @Test
    public void uploadsACroppedAvatar() throws Exception {
        UserActivity user = openUserCentre();
        String before = MyApplication.user.getAvatar();
        // An 8 by 8 bitmap filled with one colour. After the upload the header must show it, so
        // its centre pixel at (4, 4) must equal the fill.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff3366cc);
        click(user, R.id.iv_user_header);
        ShadowDialog.getLatestDialog().findViewById(R.id.gallary).performClick();
        Intent pick = shadowOf(user).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // -1 is Activity.RESULT_OK. The pick result carries a content Uri, which must lead to a
        // crop request.
        shadowOf(user).receiveResult(pick, -1, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Intent crop = shadowOf(user).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop hands back the bitmap as the data extra.
        shadowOf(user).receiveResult(crop, -1, new Intent().putExtra("data", picture));
        waitToast("上传成功");
        assertNotEquals(before, MyApplication.user.getAvatar());
        ImageView header = (ImageView) user.findViewById(R.id.iv_user_header);
        assertEquals(0xff3366cc, ((BitmapDrawable) header.getDrawable()).getBitmap().getPixel(4, 4));
    }

    /** A cancelled camera crops nothing; the upload needs no user in memory (logged in, user not cached). */
    @Test
    public void cancelledCameraCropsNothingAndUploadNeedsNoCachedUser() throws Exception {
        openUserCentre();
        // Clearing the cached user and building a fresh UserActivity shows that the upload works
        // while logged in without a user in memory.
        MyApplication.user = null;
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        // External storage is marked as mounted before the camera option is tapped.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(user, R.id.iv_user_header);
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        Intent camera = shadowOf(user).getNextStartedActivity();
        // A cancelled camera result must start nothing. An OK result must start the crop, even
        // with null data.
        shadowOf(user).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(user).getNextStartedActivity());
        shadowOf(user).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(user).getNextStartedActivity();
        ShadowToast.reset();
        shadowOf(user).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        waitToast("上传成功");
    }

    /** Avatars load on the main thread: a host that never answers holds it up briefly, and no later avatar. */
    @Test
    public void aSilentAvatarHostHoldsNothingUp() throws Exception {
        // Port 0 binds any free local port. The socket is never accepted from or answered, so
        // loading from it must return null within 3 seconds.
        try (ServerSocket silent = new ServerSocket(0)) {
            long start = System.currentTimeMillis();
            assertNull(BitmapLoader.loadBitmap("http://127.0.0.1:" + silent.getLocalPort() + "/avatar/u1"));
            assertTrue(System.currentTimeMillis() - start < 3000);
            // The loader must still work afterwards against the test server.
            assertNotNull(BitmapLoader.loadBitmap(server.url() + "/avatar/default"));
        }
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        UserActivity user = openUserCentre();
        // Logout shows its toast at once, clears the logged-in flag and the user, and finishes the
        // screen.
        click(user, R.id.logout_btn);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.isLoggedIn);
        assertNull(MyApplication.user);
        assertTrue(user.isFinishing());

        // A new MainActivity's user entry must lead to the login screen again.
        MainActivity main = main();
        click(main, R.id.entry_user);
        next(main, LoginActivity.class);
    }
}
