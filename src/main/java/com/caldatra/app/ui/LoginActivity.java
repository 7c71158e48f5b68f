/*
 * Takes a phone and password, checks that neither is empty after trimming, and passes them to the
 * shared login. The other links open registration, with an action string set on the intent, or
 * password reset. Its afterLogin replaces the default, so a successful login returns to the caller
 * instead of opening the main screen.
 */
package com.caldatra.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.caldatra.app.R;
import com.caldatra.app.util.ToastUtil;

/**
 * 登录界面: phone and password, logged in through the shared login of BaseLoginActivity. On success
 * the result is OK, and when the caller passed a company "uuid" its home page opens.
 */
public class LoginActivity extends BaseLoginActivity implements View.OnClickListener {

    private EditText phoneEt;
    private EditText passwordEt;
    private Button loginBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_login);
    }

    @Override
    public void initViews() {
        phoneEt = (EditText) findViewById(R.id.login_phone_et);
        passwordEt = (EditText) findViewById(R.id.login_password_et);
        loginBtn = (Button) findViewById(R.id.login_btn);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvents() {
        loginBtn.setOnClickListener(this);
        findViewById(R.id.tv_to_register).setOnClickListener(this);
        findViewById(R.id.tv_forget_password).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                // Both inputs are trimmed, so spaces alone count as empty and never reach the
                // server.
                String phone = phoneEt.getText().toString().trim();
                String password = passwordEt.getText().toString().trim();
                // The phone is checked first, so only one tip shows per tap.
                if (phone.isEmpty()) {
                    ToastUtil.showToast(this, getString(R.string.tip_input_phone));
                } else if (password.isEmpty()) {
                    ToastUtil.showToast(this, getString(R.string.tip_input_password));
                } else {
                    login(phone, password);
                }
                break;
            case R.id.tv_to_register:
                startActivity(new Intent(this, RegisterActivity.class).setAction("login_activity_launch_action"));
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;
            default:
                break;
        }
    }

    /** The caller gets RESULT_OK; a company id it passed opens that company's home page. */
    @Override
    protected void afterLogin() {
        // The result is set before finish, so the caller's onActivityResult sees RESULT_OK, which
        // EnterpriseIndexActivity uses to reload.
        setResult(RESULT_OK);
        String uuid = getIntent().getStringExtra("uuid");
        // Without a uuid only the result is returned; with one, the company's home page opens as a
        // new screen on top of the caller.
        if (uuid != null) {
            startActivity(new Intent(this, EnterpriseIndexActivity.class).putExtra("uuid", uuid));
        }
        finish();
    }
}
