/*
 * Screen for changing the user's nickname. The submit handler trims the input and shows a toast
 * when it is empty; otherwise it passes {"nickname": value} into the request chain. The typed
 * callback then writes the nickname onto MyApplication.user and closes the screen. The top-left
 * icon closes it without sending.
 */
package com.caldatra.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldatra.app.MyApplication;
import com.caldatra.app.R;
import com.caldatra.app.callback.RawDataParser;
import com.caldatra.app.bean.AttentionBean;
import com.caldatra.app.util.ToastUtil;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;

public class ModifyNickNameActivity extends BaseActivity {

    @BindView(R.id.top_left_icon)
    ImageView topLeftIcon;

    @BindView(R.id.title_tv)
    TextView titleTV;

    @BindView(R.id.nickname_et)
    EditText nicknameEt;

    @BindView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Refreshed from MyApplication.user on every submit click, before the empty check.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.app_title_modify_name);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input trims to "" and is rejected by the empty check.
                final String nickname = nicknameEt.getText().toString().trim();
                phone = MyApplication.user.getPhone();
                if (nickname.isEmpty()) {
                    ToastUtil.showToast(ModifyNickNameActivity.this, "昵称不能为空。");
                } else {
                    d.c("http://api.example/icinfo/user/updateNickName.do")
                            .a(this)
                            .d(buildRequestJson(nickname))
                            .a(ModifyNickNameActivity.this, new RawDataParser<AttentionBean>() {
                                @Override
                                public void a(AttentionBean result) {
                                    MyApplication.user.setNickname(nickname);
                                    ModifyNickNameActivity.this.finish();
                                }
                            });

                }
            }

            // For input abc the body is {"nickname":"abc"}.
            private String buildRequestJson(String nickname) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("nickname", nickname);
                return jsonObject.toString();
            }
        });

        // The top-left icon acts as a back button, finishing without saving.
        topLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModifyNickNameActivity.this.finish();
            }
        });
    }
}
