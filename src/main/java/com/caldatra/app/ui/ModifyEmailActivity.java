/*
 * Screen where the user enters a new email address and submits it. initEvents wires two click
 * handlers. The submit button trims the field and rejects an empty value with a toast; otherwise
 * it passes a JSON body holding the email into the request chain, and on a reply code of "0" it
 * stores the email on MyApplication.user and closes the screen. The top-left icon closes the
 * screen without sending anything.
 */
package com.caldatra.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.caldatra.app.MyApplication;
import com.caldatra.app.R;
import com.caldatra.app.callback.ObjectCallback;
import com.caldatra.app.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyEmailActivity extends BaseActivity {


    @BindView(R.id.top_left_icon)
    ImageView topLeftIcon;

    @BindView(R.id.modify_email_et)
    EditText emailET;

    @BindView(R.id.submit_btn)
    Button btnSubmit;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_email;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.app_title_modify_email);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means input of only spaces counts as empty; the value is final so
                // the callback below can store it on success.
                final String email = emailET.getText().toString().trim();
                if (email.isEmpty()) {
                    ToastUtil.showToast(ModifyEmailActivity.this, "邮箱不能为空。");
                } else {
                    d.c("http://api.example/icinfo/user/updateEmail.do")
                            .a(this)
                            .d(buildRequestJson(email))
                            .a(ModifyEmailActivity.this, new ObjectCallback() {
                                @Override
                                public void a(Object result) {
                                    JSONObject jsonObject = null;
                                    try {
                                        // The result arrives as a plain Object, so Gson serializes
                                        // it back to JSON text, which is then reparsed into an
                                        // org.json object so its fields can be read by name.
                                        jsonObject = new JSONObject(new Gson().toJson(result));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    String code = jsonObject.optString("code");
                                    // Only codes "0" and "1" are handled; any other code, or a
                                    // missing one (optString then gives ""), leaves the screen
                                    // open with no message.
                                    if (code.equals("0")) {
                                        MyApplication.user.setEmail(email);
                                        ModifyEmailActivity.this.finish();
                                    } else if (code.equals("1")) {
                                        ToastUtil.showToast(ModifyEmailActivity.this, jsonObject.optString("data"));
                                    }
                                }
                            });
                }
            }

            // For input x this yields {"email":"x"}.
            private String buildRequestJson(String email) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("email", email);
                return jsonObject.toString();
            }
        });

        topLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModifyEmailActivity.this.finish();
            }
        });
    }
}
