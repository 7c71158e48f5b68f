/*
 * Splash page whose only behaviour is its layout; BaseFragment inflates and binds it, and the two
 * hook overrides just call the base versions.
 */
package com.caldatra.app.fragment;

import android.view.View;

import com.caldatra.app.R;

public class SplashFragment extends  BaseFragment{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash1;
    }

    @Override
    protected void initViews(View contentView) {
        super.initViews(contentView);


    }

    @Override
    protected void initData() {
        super.initData();
    }
}
