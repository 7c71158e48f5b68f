/*
 * Shows the service agreement from a fixed layout under a title. It loads no data, and its only
 * event is the top-left icon closing the screen.
 */
package com.caldatra.app.ui;

import android.view.View;

import com.caldatra.app.R;

/**
 * 用户协议: the service agreement, a plain page reached from the register screen.
 */
public class AgreementActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_agreement);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvents() {
        // The top-left icon acts as back and ends this activity.
        findViewById(R.id.top_left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
