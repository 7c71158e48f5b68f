/*
 * Runs the phone sign-up screen, which also registers a phone for a QQ or WeChat account. initData
 * builds the watchers and countdown timer, initViews reads the launch action to choose plain or
 * bind mode, and initEvents attaches the watchers and timer callbacks, so initData must run before
 * initEvents. The code button validates the phone, then checkPhone asks the server whether it is
 * taken, and only an unregistered answer leads to sendVcode, which starts the countdown. The
 * register button validates all fields and posts them through register, which then either logs in
 * or closes the screen.
 */
package com.caldatra.app.ui;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.bean.VcodeBean;
import com.caldatra.app.callback.CodeParser;
import com.caldatra.app.callback.RawDataParser;
import com.caldatra.app.listener.EnableButtonWatcher;
import com.caldatra.app.listener.TickListener;
import com.caldatra.app.util.CountdownCallbackTimer;
import com.caldatra.app.util.NetUtils;
import com.caldatra.app.util.ProgressWheel;
import com.caldatra.app.util.ToastUtil;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;
import com.lzy.okhttputils.https.TaskException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;
import okhttp3.Request;

/**
 * 注册界面
 * 此界面也是绑定手机号的界面
 */
public class RegisterActivity extends BaseLoginActivity implements View.OnClickListener {

    /**
     * 返回按钮
     */
    @BindView(R.id.top_left_icon)
    ImageView topLeftIcon;
    /**
     * 服务协议
     */
    @BindView(R.id.agreement_tv)
    TextView agreementTV;
    /**
     * 手机号输入
     */
    @BindView(R.id.register_phone_et)
    EditText registerPhone;
    /**
     * 昵称输入
     */
    @BindView(R.id.register_nickname_et)
    EditText registerNickname;
    /**
     * 验证码输入
     */
    @BindView(R.id.register_valid_et)
    EditText registerValid;
    /**
     * 获取验证码按钮
     */
    @BindView(R.id.vercode_btn)
    Button vercodeBtn;
    /**
     * 密码输入
     */
    @BindView(R.id.register_password_et)
    EditText registerPassword;
    /**
     * 注册按钮
     */
    @BindView(R.id.register_btn)
    Button registerButton;
    /**
     * 注册提示
     */
    @BindView(R.id.tv_register_bind_tip)
    TextView registerBind;
    /**
     * 进度条
     */
    @BindView(R.id.progress_wheel)
    ProgressWheel progressWheel;

    /**
     * Trimmed copies of the four inputs, refreshed from the fields at the start of every onClick.
     */
    private String phone;
    private String password;
    private String nickname;
    private String validCode;

    /**
     * Last answer from checkPhone; it stays false until a code of 1 arrives, and a code other than
     * 0 or 1 leaves the previous value in place.
     */
    private boolean phoneRegistered;
    private EnableButtonWatcher phoneWatcher;
    private EnableButtonWatcher registerWatcher;
    private CountdownCallbackTimer countDownTimer;

    /**
     * 网络是否联通
     */
    private boolean networkConnected;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * 设置顶栏text
     */
    @Override
    protected String getTitleText() {
        return getString(isBindMode ? R.string.title_bind_register : R.string.app_title_register);
    }

    /**
     * 监测网络，手机和注册的输入框字符个数监测
     * 超时计时器
     * 密码框设置为密文显示
     */
    @Override
    public void initData() {
        // Connectivity is sampled once here and both click branches test this stored value, so a
        // network change after the screen opens is not seen.
        networkConnected = NetUtils.isNetworkAvailable(RegisterActivity.this);
            // vercodeBtn is tied only to the phone field, while registerButton is tied to all four
            // inputs.
            phoneWatcher = new EnableButtonWatcher(vercodeBtn, registerPhone);
        registerWatcher = new EnableButtonWatcher(registerButton, registerPhone, registerValid, registerPassword, registerNickname);
        // 超时倒计时
        countDownTimer = new CountdownCallbackTimer(120 * 1000, 1000);
        //密码框设置为密文显示
        registerPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

    }

    /**
     * 设置协议文字，并显示下划线
     * 设置点击事件，到达协议界面
     * 各个点击事件
     * 判断注册和绑定界面，并显示相关内容
     *
     */
    @Override
    public void initViews() {
        // Wraps the agreement text in underline markup so it reads as a link; taps on it reach
        // onClick.
        agreementTV.setText(Html.fromHtml("<u>" + getString(R.string.tv_agreement) + "<u>"));
        agreementTV.setOnClickListener(this);
        vercodeBtn.setOnClickListener(this);
        registerButton.setOnClickListener(this);

        Intent launchIntent = getIntent();
        // The launch action decides the mode: from login it is plain sign-up with the tip hidden;
        // from a third-party binding the extras supply platform and uid and the tip is shown. Any
        // other action leaves isBindMode and the tip view as they were.
        if ("login_activity_launch_action".equals(launchIntent.getAction())) {
            // 从登录界面启动
            setTitle(getString(R.string.app_title_register));
            registerBind.setVisibility(View.GONE);
            isBindMode = false;
        } else if ("unite_activity_launch_action".equals(launchIntent.getAction())) {
            //从第三方绑定启动
            setTitle(getString(R.string.title_bind_register));
            // This branch expects the launching intent to carry extras holding platform and uid.
            platform = launchIntent.getExtras().getString("platform");
            uid = launchIntent.getExtras().getString("uid");
            registerBind.setVisibility(View.VISIBLE);
            // A platform other than qq or wechat leaves the tip view with its layout text.
            if ("qq".equals(platform)) {
                registerBind.setText(String.format(getString(R.string.register_tip), "QQ"));
            } else if ("wechat".equals(platform)) {
                registerBind.setText(String.format(getString(R.string.register_tip), "微信"));
            }
            isBindMode = true;
        }
    }

    /**
     * 超时监测
     * 返回按钮监测
     */
    @Override
    public void initEvents() {
        // The phone field feeds both watchers, so typing there can enable the code button and the
        // register button together.
        registerPhone.addTextChangedListener(phoneWatcher);
        registerPhone.addTextChangedListener(registerWatcher);
        registerNickname.addTextChangedListener(registerWatcher);
        registerPassword.addTextChangedListener(registerWatcher);
        registerValid.addTextChangedListener(registerWatcher);

        countDownTimer.setListener(new TickListener() {
            @Override
            public void onFinish() {
                /**
                 * 到时后，设置按钮为可用，文字为获取验证码
                 */
                vercodeBtn.setEnabled(true);
                vercodeBtn.setText(R.string.get_validcode);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                /**
                 * 没到点时，设置为不可用，显示剩余秒数
                 */
                vercodeBtn.setEnabled(false);
                // Remaining milliseconds are divided by 1000 with integer division, so 45999 shows
                // as 45 seconds; the button stays disabled until onFinish restores it.
                vercodeBtn.setText(String.format(getString(R.string.time_count_tips), millisUntilFinished / 1000));
            }
        });

        topLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegisterActivity.this.finish();
            }
        });
    }

    /**
     * 获取验证码、注册和协议的点击处理
     */
    @Override
    public void onClick(View v) {
        // All four inputs are read and trimmed on every click, the agreement link included, so the
        // fields always hold the values from the latest tap.
        phone = registerPhone.getText().toString().trim();
        password = registerPassword.getText().toString().trim();
        nickname = registerNickname.getText().toString().trim();
        validCode = registerValid.getText().toString().trim();
        Intent intent = null;
        switch (v.getId()) {
            case R.id.vercode_btn:
                /**
                 * 联网检测
                 */
                if (networkConnected) {
                    // Checks run in order and the first failure shows a toast and breaks out,
                    // skipping the request; for example 1380013800, with 10 digits, stops at this
                    // length check.
                    if (phone.length() < 11) {
                        ToastUtil.showToast(this, "手机号长度小于11。");
                        break;
                    }
                    /**
                     * 检测手机号是否正确
                     */
                    if (!isValidPhone(phone)) {
                        ToastUtil.showToast(this, "请输入正确的手机号。");
                        break;
                    }
                    //网络
                    checkPhone(phone);
                } else {
                    ToastUtil.showToast(this, getString(R.string.no_network_connected));
                }
                break;
            case R.id.register_btn:
                if (networkConnected) {
                    /**
                     * 验证码长度检测
                     */
                    if (validCode.length() < 4) {
                        ToastUtil.showToast(this, "验证码不正确。");
                        break;
                    }
                    /**
                     * 昵称输入为空检测
                     */
                    if ("".equals(nickname.trim())) {
                        ToastUtil.showToast(this, "昵称不能为空格。");
                        break;
                    }
                    /**
                     * 密码长度检测
                     */
                    if (password.length() < 6) {
                        ToastUtil.showToast(this, "密码的长度小于6。");
                        break;
                    }
                    register(phone, password, nickname, validCode);
                } else {
                    ToastUtil.showToast(this, getString(R.string.no_network_connected));
                }
                break;
            case R.id.agreement_tv:
                intent = new Intent(RegisterActivity.this, AgreementActivity.class);
                break;
        }

        // Only the agreement case sets an intent, so only that tap starts another activity.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 发送验证码，并开始倒计时
     */
    private void sendVcode(String phone) {
        // The countdown is started before the request is issued, so it runs whether or not the
        // code request later fails.
        countDownTimer.start();
        /**
         * 发送验证码
         */
        d.c("http://api.backend.example/icinfo/user/sendVcode.json")
                .a(this)
                .d(buildPhoneJson(phone))
                .a(this, new RawDataParser<VcodeBean>() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException e) {
                        // On failure the exception message is shown, or a generic failure text
                        // when no exception was passed; the success callback below does nothing.
                        ToastUtil.showToast(getApplicationContext(), e == null ? "请求失败" : e.getMessage());
                    }

                    @Override
                    public void a(VcodeBean vcodeBean) {

                    }
                });
    }

    /**
     * 检测手机号是否已经注册
     * onSuccess返回一个code，返回1则提示手机号已注册，返回0则发送验证码
     */
    private void checkPhone(final String phone) {
        d.c("http://api.backend.example/icinfo/user/checkPhone.do")
                .a(this)
                .d(buildPhoneJson(phone))
                .a(this, new CodeParser() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException e) {
                        ToastUtil.showToast(RegisterActivity.this, e == null ? "请求失败" : e.getMessage());
                    }

                    @Override
                    public void a(String code) {
                        // 0 means the number is free and 1 means it is taken; a free number goes
                        // straight to sendVcode, so a code is requested only after this check
                        // answers.
                        if ("0".equals(code)) phoneRegistered = false;
                        if ("1".equals(code)) phoneRegistered = true;
                        if (phoneRegistered) {
                            ToastUtil.showToast(RegisterActivity.this, "该手机号已注册!");
                        } else {
                            sendVcode(phone);
                        }
                    }
                });
    }

    /**
     * 注册按钮的事件，实现注册功能
     * onSuccess的时候，停顿两秒钟,就finish这个注册界面
     */
    private void register(String phone, String password, String nickname, String validCode) {
        d.c("http://api.backend.example/icinfo/user/register.do")
                .a(this)
                .d(buildRegisterJson(phone, validCode, password, nickname))
                .a(this, new RawDataParser<VcodeBean>() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException e) {

                        ToastUtil.showToast(getApplicationContext(), e == null ? "请求失败" : e.getMessage());

                    }

                    @Override
                    public void a(VcodeBean vcodeBean) {
                        ToastUtil.showToast(RegisterActivity.this, "注册成功！");
                        // In bind mode a successful sign-up logs in at once with the same phone
                        // and password and skips the delayed close.
                        if (isBindMode) {
                            login(phone, password);
                            return;
                        }
                        // Otherwise the progress wheel is shown and the screen finishes 2000 ms
                        // later.
                        progressWheel.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RegisterActivity.this.finish();
                            }
                        }, 2000);
                    }
                });
    }

    private boolean isValidPhone(String phone){
        // The first alternative already accepts any two digits, so in effect the pattern matches
        // exactly 11 digits starting with 1: 13800138000 passes, while 23800138000 and 1380013800a
        // fail.
        Pattern p = Pattern.compile("^[1]([0-9][0-9]{1}|59|58|88|89)[0-9]{8}$");
        Matcher m = p.matcher(phone);
        return m.find();
    }
    /**
     * 创建注册请求的Json包
     */
    public String buildRegisterJson(String phone, String vcode, String password, String nickname) {
        // Gson escapes each value, so a nickname or password containing quotes still yields valid
        // JSON.
        JsonObject o = new JsonObject();
        o.addProperty("phone", phone);
        o.addProperty("vcode", vcode);
        o.addProperty("password", password);
        o.addProperty("nickname", nickname);
        return o.toString();
    }

    /**
     * 创建只有Phone的JSon包
     */
    public String buildPhoneJson(String phone) {
        JsonObject o = new JsonObject();
        o.addProperty("phone", phone);
        return o.toString();
    }
}
