/*
 * Minimal screen with the activity_test layout, a fixed title and one bound button; its setup
 * hooks do nothing.
 */
package com.caldatra.app.ui;

import android.widget.Button;

import butterknife.BindView;

import com.caldatra.app.R;

public class TestActivity extends BaseActivity {

    @BindView(R.id.test_btn)
    Button mTestBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    protected String getTitleText() {
        return "测试";
    }
}
