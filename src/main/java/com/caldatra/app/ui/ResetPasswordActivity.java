/*
 * Runs the password reset screen: initViews looks up the views by id and creates the watchers and
 * timer, then bindListeners attaches click handlers, watchers and countdown callbacks. The code
 * button validates the phone and calls checkPhone, which, unlike sign-up, requests a code through
 * sendVcode only when the server reports the number as registered. The submit button checks the
 * two password fields and sends phone, code and new password through resetPassword, which closes
 * the screen on success.
 */
package com.caldatra.app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldatra.app.R;
import com.caldatra.app.bean.VcodeBean;
import com.caldatra.app.callback.CodeParser;
import com.caldatra.app.callback.RawDataParser;
import com.caldatra.app.callback.VcodeParser;
import com.caldatra.app.listener.EnableButtonWatcher;
import com.caldatra.app.listener.TickListener;
import com.caldatra.app.util.CountdownCallbackTimer;
import com.caldatra.app.util.NetUtils;
import com.caldatra.app.util.ToastUtil;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;
import com.lzy.okhttputils.https.TaskException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;
import okhttp3.Request;

/**
 * 重置密码界面
 *
 */

public class ResetPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    private Button validCodeBtn;
    private Button submitBtn;

    private TextView titleTv;

    private EditText phoneEt;
    private EditText passwordEt;
    private EditText rePasswordEt;
    private EditText validCodeEt;

    private EnableButtonWatcher validCodeWatcher;
    private EnableButtonWatcher submitWatcher;

    private CountdownCallbackTimer countDownTimer;
    private ImageView backIcon;

    /**
     * Holds the latest checkPhone answer; it decides whether a code is sent or the user is told to
     * sign up.
     */
    private boolean phoneRegistered;
    private boolean networkConnected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        // initViews must run before bindListeners, because bindListeners uses the views, watchers
        // and timer created there.
        initViews();
        bindListeners();
    }

    /**
     * 设置点击、输入和倒计时的监听
     */
    private void bindListeners() {
        submitBtn.setOnClickListener(this);
        validCodeBtn.setOnClickListener(this);
        // The phone field feeds both watchers, while submitBtn waits on all four inputs.
        phoneEt.addTextChangedListener(validCodeWatcher);
        phoneEt.addTextChangedListener(submitWatcher);
        validCodeEt.addTextChangedListener(submitWatcher);
        passwordEt.addTextChangedListener(submitWatcher);
        rePasswordEt.addTextChangedListener(submitWatcher);
        countDownTimer.setListener(new TickListener() {
            @Override
            public void onFinish() {
                validCodeBtn.setEnabled(true);
                validCodeBtn.setText(R.string.get_validcode);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                validCodeBtn.setEnabled(false);
                validCodeBtn.setText(String.format(getString(R.string.time_count_tips), millisUntilFinished / 1000));
            }
        });
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initViews() {
        // Connectivity is read once at creation and reused by every later click.
        networkConnected = NetUtils.isNetworkAvailable(ResetPasswordActivity.this);
        titleTv = (TextView) findViewById(R.id.title_tv);
        titleTv.setText("重置密码");
        phoneEt = (EditText) findViewById(R.id.edt_phone);
        validCodeEt = (EditText) findViewById(R.id.edt_validcode);
        passwordEt = (EditText) findViewById(R.id.edt_password);
        rePasswordEt = (EditText) findViewById(R.id.edt_repassword);
        submitBtn = (Button) findViewById(R.id.btn_submit);
        validCodeBtn = (Button) findViewById(R.id.btn_validcode);
        countDownTimer = new CountdownCallbackTimer(120 * 1000, 1000);
        validCodeWatcher = new EnableButtonWatcher(validCodeBtn, phoneEt);
        submitWatcher = new EnableButtonWatcher(submitBtn, phoneEt, validCodeEt, passwordEt, rePasswordEt);
        backIcon = (ImageView) findViewById(R.id.top_left_icon);
    }

    @Override
    public void onClick(View v) {
        // Unlike sign-up, inputs are taken without trimming, so spaces count toward the length
        // checks and are sent as typed.
        String phone = phoneEt.getText().toString();
        String validCode = validCodeEt.getText().toString();
        switch (v.getId()) {
            case R.id.btn_validcode:
                if (networkConnected) {
                    if (phone.length() < 11) {
                        ToastUtil.showToast(this, "手机号长度小于11。");
                        break;
                    }
                    if (!isValidPhone(phone)) {
                        ToastUtil.showToast(this, "请输入正确的手机号。");
                        break;
                    }
                    checkPhone(phone);
                } else {
                    ToastUtil.showToast(this, getString(R.string.no_network_connected));
                }
                break;
            case R.id.btn_submit:
                if (networkConnected) {
                    // Submit checks only that the password has at least 6 characters and that both
                    // entries match; the code is passed to the server as entered.
                    String password = passwordEt.getText().toString();
                    String rePassword = rePasswordEt.getText().toString();

                    if (password.length() < 6) {
                        ToastUtil.showToast(this, "密码的长度不能小于6。");
                        break;
                    }
                    if (!password.equals(rePassword)) {
                        ToastUtil.showToast(this, "两次密码不一致。");
                        break;
                    }
                    resetPassword(phone, validCode, password);
                } else {
                    ToastUtil.showToast(this, getString(R.string.no_network_connected));
                }
            default:
                break;
        }
    }

    private void resetPassword(String phone, String validCode, String password) {
        d.c("http://api.backend.example/icinfo/user/forgetPassword.do")
                .a(this)
                .d(buildResetJson(phone, validCode, password))
                .a(this, new RawDataParser<VcodeBean>() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException e) {
                        ToastUtil.showToast(ResetPasswordActivity.this, e == null ? "请求失败" : e.getMessage());
                    }

                    @Override
                    public void a(VcodeBean vcodeBean) {
                        // A success toast is followed by finish, which closes this screen.
                        ToastUtil.showToast(ResetPasswordActivity.this, "修改成功");
                        finish();
                    }
                });
    }

    private void checkPhone(final String phone) {
        // Set to true before each request, so only an explicit code of 0 blocks the code request;
        // any other unknown code counts as registered.
        phoneRegistered = true;
        d.c("http://api.backend.example/icinfo/user/checkPhone.do")
                .a(this)
                .d(buildPhoneJson(phone))
                .a(this, new CodeParser() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException e) {
                        ToastUtil.showToast(ResetPasswordActivity.this, e == null ? "请求失败" : e.getMessage());
                    }

                    @Override
                    public void a(String code) {
                        if ("0".equals(code)) phoneRegistered = false;
                        if ("1".equals(code)) phoneRegistered = true;

                        // A registered number gets a code, while an unregistered one is told to
                        // sign up first.
                        if (phoneRegistered) {
                            sendVcode(phone);
                        } else {
                            ToastUtil.showToast(ResetPasswordActivity.this, "手机号未注册,请先注册!");
                        }
                    }
                });
    }

    private void sendVcode(String phone) {
        // The countdown starts before the request, so the button stays locked even if sending
        // fails.
        countDownTimer.start();
        /**
         * 发送验证码请求
         */
        d.c("http://api.backend.example/icinfo/user/sendVcode.json")
                .a(this)
                .d(buildPhoneJson(phone))
                .a(this, new VcodeParser() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException e) {
                        ToastUtil.showToast(ResetPasswordActivity.this, e == null ? "请求失败" : e.getMessage());
                    }

                    @Override
                    public void a(VcodeBean vcodeBean) {

                    }
                });
    }

    private boolean isValidPhone(String phone){
        // Same rule as sign-up: in effect exactly 11 digits beginning with 1.
        Pattern p = Pattern.compile("^[1]([0-9][0-9]{1}|59|58|88|89)[0-9]{8}$");
        Matcher m = p.matcher(phone);
        return m.find();
    }

    public String buildPhoneJson(String phone) {
        JsonObject o = new JsonObject();
        o.addProperty("phone", phone);
        return o.toString();
    }

    /**
     * Body for the reset call, with the same phone, vcode and password keys as the sign-up body
     * but no nickname.
     */
    public String buildResetJson(String phone, String vcode, String password){
        JsonObject o = new JsonObject();
        o.addProperty("phone", phone);
        o.addProperty("vcode", vcode);
        o.addProperty("password", password);
        return o.toString();
    }
}
