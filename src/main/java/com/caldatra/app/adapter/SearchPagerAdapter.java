/*
 * Supplies a two-page pager of search fragments. The constructor creates both fragments up front,
 * getItem returns them by index, and getPageTitle resolves the matching string resource.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caldatra.app.R;
import com.caldatra.app.fragment.BaseFragment;
import com.caldatra.app.fragment.HistorySearchFragment;
import com.caldatra.app.fragment.RecentlySearchFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchPagerAdapter extends FragmentPagerAdapter {
    /**
     * Index-aligned with fragments: position 0 is the recently search title for
     * RecentlySearchFragment, and 1 is the browse history title for HistorySearchFragment.
     */
    private final int[] titleResIds = {R.string.recently_search, R.string.browse_history};
    private List<BaseFragment> fragments = null;
    private final Context context;

    public SearchPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        fragments = new ArrayList<>();
        fragments.add(new RecentlySearchFragment());
        fragments.add(new HistorySearchFragment());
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
        // Fixed at 2 to match both arrays; any larger position would throw when indexing them.
        return 2;
    }
}
