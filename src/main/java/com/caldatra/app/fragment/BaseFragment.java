/*
 * Base for fragments that name a layout resource: onCreateView inflates it, binds the subclass's
 * ButterKnife fields to the inflated tree and then calls initViews and initData in that order, so
 * both hooks can use bound views. When getLayoutId returns zero or less, the default Fragment view
 * is returned and neither hook runs.
 */
package com.caldatra.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;

public abstract class BaseFragment extends Fragment {

    private ViewGroup contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(@SuppressWarnings("NullableProblems") LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutId() > 0){

            // Fresco is set up before inflation so that Fresco views in the layout can be created.
            Fresco.initialize(getActivity());
            contentView = (ViewGroup) inflater.inflate(getLayoutId(),null);
            ButterKnife.bind(this, contentView);
            initViews(contentView);
            initData();
            return contentView;
        } else
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected void initViews(View contentView) {
    }

    protected void initData() {
    }

}
