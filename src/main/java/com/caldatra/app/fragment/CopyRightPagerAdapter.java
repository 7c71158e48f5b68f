package com.caldatra.app.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caldatra.app.R;

import java.util.ArrayList;
import java.util.List;

public class CopyRightPagerAdapter extends FragmentPagerAdapter {

    private final Context context;

    private List<BaseFragment> fragments = null;
    private final int[] titleResIds = {R.string.work_right, R.string.computer_right};

    public CopyRightPagerAdapter(Context context, FragmentManager fm) {
        super(fm);

        this.context = context;
        fragments = new ArrayList<BaseFragment>();

        fragments.add(new WorkRightFragment());
        fragments.add(new ComputerRightFragment());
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
        // Must equal both the list size and the titleResIds length, since each position indexes
        // both.
        return 2;
    }
}
