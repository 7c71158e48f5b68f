/*
 * Shows a fixed pair of tags in the FlowTagView from the fragment_lately_search layout: initViews
 * passes the tags array to the bound tagGroup, and initData only calls the base implementation.
 */
package com.caldatra.app.fragment;

import android.view.View;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.widget.FlowTagView;

public class LatelySearchFragment extends BaseFragment {

    @BindView(R.id.tag_group)
    FlowTagView tagGroup;

    String[] tags = new String[]{"阿里巴巴", "阿里巴巴爸爸吧"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lately_search;
    }

    @Override
    protected void initViews(View view) {
        tagGroup.setTags(tags);
    }

    @Override
    protected void initData() {
        super.initData();

    }
}
