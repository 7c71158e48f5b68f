/*
 * Runs the login shared by the login and register screens. login sends the credentials; the parsed
 * user is kept in userBean. In bind mode a second call with the third-party uid follows; otherwise
 * the login finishes at once. Both paths end the same way: the user is saved to preferences and
 * MyApplication, the login flag is set, the login-success broadcast goes out, and afterLogin runs,
 * which subclasses may override.
 */
package com.caldatra.app.ui;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.caldatra.app.MainActivity;
import com.caldatra.app.MyApplication;
import com.caldatra.app.R;
import com.caldatra.app.api.ApiUrls;
import com.caldatra.app.bean.QihaosouBean;
import com.caldatra.app.bean.UserBean;
import com.caldatra.app.callback.GenericDataParser;
import com.caldatra.app.callback.QihaosouCallback;
import com.caldatra.app.storage.SpUtils;
import com.caldatra.app.util.ToastUtil;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.Response;
import okhttp3.Request;

/**
 * The screens that log in: LoginActivity, and RegisterActivity, which in bind mode logs in and
 * binds the third-party account.
 */
public abstract class BaseLoginActivity extends BaseActivity {

    /**
     * platform and uid name the third-party account; only uid is used here, in the binding call.
     */
    protected String platform;
    protected String uid;
    /**
     * The user from the login reply, kept so loginByUid can save it once its own reply arrives.
     */
    protected UserBean userBean;
    /**
     * 是否是绑定、注册
     */
    protected boolean isBindMode = false;

    /**
     * 登录，绑定模式下登录后再绑定第三方账号
     */
    protected void login(String username, String password) {
        d.b();
        // params becomes JSON text, for example {"username":"u","password":"p"}.
        JsonObject params = new JsonObject();
        params.addProperty("username", username);
        params.addProperty("password", password);
        d.c(ApiUrls.getInstance().getLoginUrl("android"))
                .a(this)
                .d(params.toString())
                .a(this, new GenericDataParser<UserBean>() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException e) {
                        // A failure with no exception shows a generic failure text; otherwise the
                        // exception's message is shown.
                        ToastUtil.showToast(BaseLoginActivity.this, e == null ? "请求失败" : e.getMessage());
                    }

                    @Override
                    public void a(UserBean _userBean) {
                        userBean = _userBean;
                        // In bind mode nothing is saved yet; success waits for the binding reply.
                        if (isBindMode) {
                            loginByUid(uid);
                        } else {
                            ToastUtil.showToast(getApplicationContext(), getString(R.string.login_success));
                            try {
                                // Saving comes before the avatar change on the same object, so
                                // preferences keep the avatar as received, while
                                // MyApplication.user gets it with ".jpg" appended.
                                SpUtils.saveUserBean(userBean);
                                MyApplication.user = userBean;
                                MyApplication.user.setAvatar(userBean.getAvatar()+".jpg");
                                saveLoginState(true);
                            } catch (IllegalAccessException e) {
                                // If reflection fails, MyApplication.user and the login flag are
                                // not set, yet the broadcast and afterLogin still run.
                                e.printStackTrace();
                            }
                            /**
                             * 发送实现登陆的广播
                             */
                            Intent refreshForUserinfo = new Intent();
                            refreshForUserinfo.setAction("com.qihaosou.login.successed");
                            refreshForUserinfo.putExtra("userinfo", userBean);
                            // Receivers get the whole user as the Serializable "userinfo" extra.
                            sendBroadcast(refreshForUserinfo);

                            afterLogin();
                        }
                    }
                });
    }

    private void loginByUid(String uid) {
        // Only the uid goes into the binding URL; the QihaosouBean reply is not read, and any
        // success counts.
        d.c(ApiUrls.getInstance().getOauthBindingUrl(uid))
                .a(this)
                .a(this, new QihaosouCallback() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException e) {
                        ToastUtil.showToast(BaseLoginActivity.this, e == null ? "请求失败" : e.getMessage());
                    }

                    @Override
                    public void a(QihaosouBean qihaosouBean) {
                        ToastUtil.showToast(getApplicationContext(), getString(R.string.login_success));
                        try {
                            SpUtils.saveUserBean(userBean);
                            MyApplication.user = userBean;
                            MyApplication.user.setAvatar(userBean.getAvatar()+".jpg");
                            saveLoginState(true);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        Intent refreshForUserinfo = new Intent();
                        refreshForUserinfo.setAction("com.qihaosou.login.successed");
                        refreshForUserinfo.putExtra("userinfo", userBean);
                        sendBroadcast(refreshForUserinfo);
                        afterLogin();
                    }
                });

    }

    /**
     * 登录主界面
     */
    protected void afterLogin() {
        // The default after login opens the main screen and closes this one; LoginActivity
        // overrides it.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

        finish();
    }

    private void saveLoginState(boolean login) {
        // Keeps the in-memory flag and the stored "islogin" entry in step.
        MyApplication.isLoggedIn = login;
        SpUtils.putBoolean("islogin", login);
    }
}
