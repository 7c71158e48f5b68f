/*
 * Supplies the litigation search layout to BaseActivity; the title hook returns null and the data,
 * view and event hooks do nothing.
 */
package com.caldatra.app.ui;

import com.caldatra.app.R;

public class SearchLitigationActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_litigation;
    }

    @Override
    protected String getTitleText() {
        return null;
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
}
