/*
 * Feeds the search pager two fragments made in the constructor, a NomatterRegionFragment at
 * position 0 and a MoreSearchFragment at 1. getItem returns the stored instance for a position and
 * getPageTitle resolves the title resource with the same index.
 */
package com.caldatra.app.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caldatra.app.R;

import java.util.ArrayList;
import java.util.List;

public class SearchPagerAdapter extends FragmentPagerAdapter {

    private final Context context;

    private List<BaseFragment> fragments = null;
    private final int[] titleResIds = {R.string.nomatter_region, R.string.more_search};

    public SearchPagerAdapter(Context context, FragmentManager fm) {
        super(fm);

        this.context = context;
        fragments = new ArrayList<BaseFragment>();

        fragments.add(new NomatterRegionFragment());
        fragments.add(new MoreSearchFragment());
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(titleResIds[position]);
    }
    @Override
    public int getCount() {
        // Fixed at 2, the size of both the fragment list and titleResIds.
        return 2;
    }


}
