/*
 * Supplies the two pages of a ViewPager: a NewsFragment at position 0 and a GonggaoFragment at
 * position 1. Both are created once in the constructor and kept for the adapter's life, and each
 * tab title is read from string resources by the same index.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caldatra.app.R;
import com.caldatra.app.fragment.BaseFragment;
import com.caldatra.app.fragment.GonggaoFragment;
import com.caldatra.app.fragment.NewsFragment;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * Parallel to fragments: entry i is the title of page i.
     */
    private final int[] titleResIds = new int[]{R.string.news_txt, R.string.gonggao_txt};
    private final Context context;
    private List<BaseFragment> fragments = null;

    public MainPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        fragments = new ArrayList<>();
        fragments.add(new NewsFragment());
        fragments.add(new GonggaoFragment());

    }


    @Override
    public int getCount() {
        // Fixed to match the two fragments and the two titles; adding a page means changing all
        // three.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(titleResIds[position]);
    }
}
