/*
 * Shows a swipeable intro of two fragments with an indicator that follows the selected page.
 * onCreate first runs initLayout, which sets the content view and binds the fields. setupPager
 * then fills the fragment list, attaches the adapter and links page selection to the indicator.
 * That order matters because setupPager uses mPager and mXcircleindicator directly.
 */
package com.caldatra.app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldatra.app.R;
import com.caldatra.app.fragment.BaseFragment;
import com.caldatra.app.fragment.Splash2Fragment;
import com.caldatra.app.fragment.SplashFragment;
import com.caldatra.app.fragment.SplashPagerAdapter;
import com.caldatra.app.util.Xcircleindicator;

import java.util.ArrayList;

public class SplashActivity3 extends FragmentActivity {

    /**
     * Pages in display order. Its size is also passed to the indicator, so a fragment added here
     * changes both.
     */
    ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();
    @BindView(R.id.Xcircleindicator)
    Xcircleindicator mXcircleindicator;

    @BindView(R.id.ViewPager)
    ViewPager mPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initLayout must run before setupPager, because it sets the content view and binds the
        // fields that setupPager uses.
        initLayout();
        setupPager();
        setupPlaceholder();
        ButterKnife.bind(this);


    }

    private void setupPlaceholder() {
    }

    private void setupPager() {
        fragments.add(new SplashFragment());
        fragments.add(new Splash2Fragment());

        mPager.setAdapter(new SplashPagerAdapter(this, fragments, getSupportFragmentManager()));
        mXcircleindicator.setFillColor(ContextCompat.getColor(this, R.color.blue_base_bg));
        // The size of fragments is passed so the indicator follows the list; page 0 is set to
        // match the pager's starting page.
        mXcircleindicator.initData(fragments.size(),0);
        mXcircleindicator.setCurrentPage(0);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only page selection is mirrored and scroll progress is ignored, so the indicator
                // moves only once a page is selected.
                mXcircleindicator.setCurrentPage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initLayout() {
        setContentView(R.layout.activity_splash3);
        ButterKnife.bind(this);
    }
}
