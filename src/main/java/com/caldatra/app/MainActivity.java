/*
 * Decides at launch whether to hand off to the intro pages, and otherwise builds the home screen.
 * That screen has a pager of pages with its tab indicator, a set of entry buttons each bound to a
 * prebuilt Intent, and a radio group that swaps a top-level fragment over the home view. Each tab
 * change goes through onCheckedChanged to showTab, which empties main_container, adds the new
 * fragment and shows or hides homeView. Login results that arrive here are passed on to the
 * fragments the support manager holds. homeView must be set in initViews before any tab change
 * reaches showTab.
 */
package com.caldatra.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.caldatra.app.adapter.MainPagerAdapter;
import com.caldatra.app.api.ApiUrls;
import com.caldatra.app.fragment.AttentionFragment;
import com.caldatra.app.fragment.FindFragment;
import com.caldatra.app.fragment.ReportFragment;
import com.caldatra.app.ui.AdvancedSearchActitity;
import com.caldatra.app.ui.BaseActivity;
import com.caldatra.app.ui.EnterpriseNameActivity;
import com.caldatra.app.ui.EnterpriseRankActivity;
import com.caldatra.app.ui.LoginActivity;
import com.caldatra.app.ui.ManageRangeActivity;
import com.caldatra.app.ui.SearchActivity;
import com.caldatra.app.ui.ShangBiaoActivity;
import com.caldatra.app.ui.ShareHolderSearchActivity;
import com.caldatra.app.ui.SheSuActivity;
import com.caldatra.app.ui.ShixinActivity;
import com.caldatra.app.ui.SplashActivity3;
import com.caldatra.app.ui.TelephoneActivity;
import com.caldatra.app.ui.TopSearchActivity;
import com.caldatra.app.ui.UserActivity;
import com.caldatra.app.ui.WebsiteActivity;
import com.caldatra.app.ui.ZhuanliActivity;
import com.caldatra.app.ui.ZhuzuoActivity;
import com.caldatra.app.widget.LineTabIndicator;

/**
 * The launcher and hub: on the first run it opens the intro pages; otherwise it shows the entries
 * to the searches and the top-level tabs.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Set in initViews; showTab hides it while a tab fragment fills main_container and shows it
     * again when no tab fragment is chosen.
     */
    private View homeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag defaults to true, so a fresh install with no stored value goes to
        // SplashActivity3; this class only reads the flag and never writes it.
        if (getSharedPreferences("first_pref", MODE_PRIVATE).getBoolean("isFirstIn", true)) {
            startActivity(new Intent(this, SplashActivity3.class));
            // Finishing takes this activity off the back stack, so Back from the intro pages does
            // not land on an empty hub.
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
        // The user entry: the user centre when logged in, the login screen otherwise.
        findViewById(R.id.entry_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLoggedIn is read at click time, not when the listener is set, so logging in
                // later changes where the same button leads.
                startActivity(new Intent(MainActivity.this, MyApplication.isLoggedIn ? UserActivity.class : LoginActivity.class));
            }
        });
        ViewPager pager = (ViewPager) findViewById(R.id.main_pager);
        // The pager uses this activity's own fragment manager, so its pages are among the
        // fragments that onActivityResult passes login results to.
        pager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
        ((LineTabIndicator) findViewById(R.id.main_pager_tabs)).setViewPager(pager);
        // Each Intent is built once here and the same object is started on every click of its
        // button.
        entry(R.id.entry_search, new Intent(this, SearchActivity.class));
        entry(R.id.entry_enterprise_name, new Intent(this, EnterpriseNameActivity.class));
        entry(R.id.entry_top_search, new Intent(this, TopSearchActivity.class));
        entry(R.id.entry_shareholder_search, new Intent(this, ShareHolderSearchActivity.class));
        entry(R.id.entry_manage_range, new Intent(this, ManageRangeActivity.class));
        entry(R.id.entry_telephone, new Intent(this, TelephoneActivity.class));
        entry(R.id.entry_website, new Intent(this, WebsiteActivity.class));
        entry(R.id.entry_zhuanli, new Intent(this, ZhuanliActivity.class));
        entry(R.id.entry_shesu, new Intent(this, SheSuActivity.class));
        entry(R.id.entry_shangbiao, new Intent(this, ShangBiaoActivity.class));
        entry(R.id.entry_zhuzuo, new Intent(this, ZhuzuoActivity.class));
        entry(R.id.entry_shixin, new Intent(this, ShixinActivity.class));
        entry(R.id.entry_advanced_search, new Intent(this, AdvancedSearchActitity.class));
        // The rank URL is read from ApiUrls once, during view setup, and carried as the sourceUrl
        // extra.
        entry(R.id.entry_enterprise_rank, new Intent(this, EnterpriseRankActivity.class)
                .putExtra("sourceUrl", ApiUrls.getInstance().getCompanyRankUrl()));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvents() {
    }

    /** Each entry button opens its screen. */
    private void entry(int buttonId, final Intent screen) {
        // The button id must exist in activity_main, since findViewById returns null for an id it
        // cannot find.
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(screen);
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Stays null for any id not listed below, and showTab treats null as a return to the home
        // page.
        Fragment tab = null;
        switch (checkedId) {
            case R.id.tab_attention:
                // A new fragment is built on every check, so a tab's earlier state is not kept
                // when the user switches back to it.
                tab = new AttentionFragment();
                break;
            case R.id.tab_find:
                tab = new FindFragment();
                break;
            case R.id.tab_report:
                tab = new ReportFragment();
                break;
            default:
                break;
        }
        showTab(tab);
    }

    /** Shows a top-level fragment over the home page, or the home page itself for null. */
    private void showTab(Fragment tab) {
        // At most one tab fragment sits in main_container: the current one is removed in its own
        // transaction before the new one is added in a second.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if (current != null) {
            getSupportFragmentManager().beginTransaction().remove(current).commit();
        }
        if (tab != null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, tab).commit();
        }
        // For example, checking tab_find adds a FindFragment and homeView goes GONE; checking an
        // unlisted id passes null, so the container is left empty and homeView becomes VISIBLE.
        homeView.setVisibility(tab == null ? View.VISIBLE : View.GONE);
    }

    /** The tabs start the login screen from here, so its result is handed on to them. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only login results are passed on; the null check guards the loop in case the manager
        // hands back no list.
        if (requestCode == RequestCodes.REQUEST_LOGIN && getSupportFragmentManager().getFragments() != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                // Entries in the list may be null, so each is checked before the result is passed
                // to it.
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
