/*
 * Serves two splash pages built once in the constructor, a SplashFragment at position 0 and a
 * Splash2Fragment at 1. getItem returns them by index and getPageTitle resolves the title resource
 * at the same index in titleResIds.
 */
package com.caldatra.app.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caldatra.app.R;

import java.util.ArrayList;
import java.util.List;

public class SplashPagerAdapter  extends FragmentPagerAdapter {

    private final Context context;

    private List<BaseFragment> fragments = null;
    private final int[] titleResIds = {R.string.work_right, R.string.computer_right};

    public SplashPagerAdapter(Context context, ArrayList<BaseFragment> splashFragments, FragmentManager supportFragmentManager) {
        super(supportFragmentManager);

        this.context = context;
        fragments = new ArrayList<BaseFragment>();

        fragments.add(new SplashFragment());
        fragments.add(new Splash2Fragment());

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
        // The pager asks only for positions 0 and 1, which both the list and titleResIds cover.
        return 2;
    }
}
