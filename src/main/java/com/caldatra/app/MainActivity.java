package com.caldatra.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;

import com.caldatra.app.ui.BaseActivity;
import com.caldatra.app.ui.SplashActivity3;

/**
 * The launcher and hub: on the first run it opens the intro pages; otherwise it shows the entries
 * to the searches and the top-level tabs.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private View homeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSharedPreferences("first_pref", MODE_PRIVATE).getBoolean("isFirstIn", true)) {
            startActivity(new Intent(this, SplashActivity3.class));
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.app_name);
    }

    @Override
    public void initViews() {
        homeView = findViewById(R.id.home_view);
        ((RadioGroup) findViewById(R.id.main_tabs)).setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvents() {
    }

    /** Each entry button opens its screen. */
    private void entry(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Fragment tab = null;
        switch (checkedId) {
            default:
                break;
        }
        showTab(tab);
    }

    /** Shows a top-level fragment over the home page, or the home page itself for null. */
    private void showTab(Fragment tab) {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if (current != null) {
            getSupportFragmentManager().beginTransaction().remove(current).commit();
        }
        if (tab != null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, tab).commit();
        }
        homeView.setVisibility(tab == null ? View.VISIBLE : View.GONE);
    }

    /** The tabs start the login screen from here, so its result is handed on to them. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodes.REQUEST_LOGIN && getSupportFragmentManager().getFragments() != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
