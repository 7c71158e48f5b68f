/*
 * Lets the user submit a new phone number for the signed-in user. The overridden BaseActivity
 * hooks supply the layout and title, initViews finds the input and submit button, and initEvents
 * wires the submit and back taps. A submit with a blank entry only shows a tip. Otherwise the
 * number is sent as a small JSON body, and the callback reads the server's reply as JSON to decide
 * whether to update MyApplication.user and close.
 */
package com.caldatra.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.caldatra.app.MyApplication;
import com.caldatra.app.R;
import com.caldatra.app.callback.ObjectCallback;
import com.caldatra.app.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for entering a new phone number, like ModifyEmailActivity: the stored user phone changes
 * only after the server answers with code "0".
 */
public class ModifyPhoneActivity extends BaseActivity {

    private EditText phoneET;
    private Button btnSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_modify_phone);
    }

    @Override
    public void initViews() {
        phoneET = (EditText) findViewById(R.id.modify_phone_et);
        btnSubmit = (Button) findViewById(R.id.submit_btn);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvents() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes a spaces-only entry count as empty, and the number sent and
                // stored has no surrounding spaces.
                final String phone = phoneET.getText().toString().trim();
                if (phone.isEmpty()) {
                    ToastUtil.showToast(ModifyPhoneActivity.this, getString(R.string.tip_phone_empty));
                } else {
                    // The body holds a single property; for example, an entry of 5551234 gives
                    // {"phone":"5551234"}.
                    JsonObject body = new JsonObject();
                    body.addProperty("phone", phone);
                    d.c("http://api.example/icinfo/user/updatePhone.do")
                            .a(this)
                            .d(body.toString())
                            .a(ModifyPhoneActivity.this, new ObjectCallback() {
                                @Override
                                public void a(Object result) {
                                    JSONObject jsonObject;
                                    try {
                                        // Gson turns the result back into JSON text so org.json
                                        // can read "code" and "data" by name whatever type result
                                        // has; if that text cannot be parsed, the callback returns
                                        // and the screen stays open with nothing shown.
                                        jsonObject = new JSONObject(new Gson().toJson(result));
                                    } catch (JSONException e) {
                                        return;
                                    }
                                    // Code "0" updates the in-memory user and closes the screen;
                                    // code "1" shows the server's "data" text.
                                    String code = jsonObject.optString("code");
                                    if (code.equals("0")) {
                                        // phone was captured when the button was tapped, so the
                                        // stored value is the one sent even if the field has been
                                        // edited since.
                                        MyApplication.user.setPhone(phone);
                                        ModifyPhoneActivity.this.finish();
                                    } else if (code.equals("1")) {
                                        ToastUtil.showToast(ModifyPhoneActivity.this, jsonObject.optString("data"));
                                    }
                                }
                            });
                }
            }
        });

        findViewById(R.id.top_left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top-left icon closes the screen without sending anything.
                finish();
            }
        });
    }
}
