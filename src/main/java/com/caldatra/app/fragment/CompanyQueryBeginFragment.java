/*
 * Inflates the query tab layout in onCreateView but wires it only in onActivityCreated, when
 * getView() returns that view. initViews finds the tab indicator and the pager, fills the pager
 * from a SearchPagerAdapter and then hands the pager to the indicator.
 */
package com.caldatra.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldatra.app.R;
import com.caldatra.app.adapter.SearchPagerAdapter;
import com.caldatra.app.widget.LineTabIndicator;

/**
 * Hosts the company query tabs: a ViewPager filled by SearchPagerAdapter, with a
 * LineTabIndicator above it.
 */
public class CompanyQueryBeginFragment extends Fragment {
    LineTabIndicator tabIndicator;
    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(@SuppressWarnings("NullableProblems") LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_company_querybegin,null);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews(getView());
    }


    private void initViews(View contentView) {

        tabIndicator = (LineTabIndicator)contentView.findViewById(R.id.line_tab_indicator);
        viewPager = (ViewPager) contentView.findViewById(R.id.vPager);
                // getChildFragmentManager is used because the pages are fragments nested inside
                // this one, so they are managed within this fragment's lifecycle.
                viewPager.setAdapter(new SearchPagerAdapter(getContext(),getChildFragmentManager()));
        tabIndicator.setViewPager(viewPager);
    }


}
