/*
 * Builds a fixed list of two search terms and shows it in both a GridView and a ListView through
 * one shared GenericAdapter, each row using the item_hot_search layout.
 */
package com.caldatra.app.fragment;

import android.widget.GridView;
import android.widget.ListView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.adapter.GenericAdapter;
import com.caldatra.app.holder.RecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public class RecentlySearchFragment extends BaseFragment {

    @BindView(R.id.search_gv)
    GridView searchGv;

    @BindView(R.id.search_lv)
    ListView searchLv;

    List<String> items = null;
    List<String> history = new ArrayList<>();
    private GenericAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recent_search;
    }

    @Override
    protected void initData() {
        super.initData();
        // items gets a new list on every initData call, while the adapter below is created only on
        // the first call.
        items = new ArrayList<>();
        items.add("阿里巴巴");
        items.add("阿里巴巴.马云");

        if (adapter == null) {
            adapter = new GenericAdapter<String>(getContext(), items, R.layout.item_hot_search) {
                @Override
                public void bindHolder(RecyclerHolder holder, String item) {
                    holder.setText(R.id.search_hot_tv, item);

                }
            };
        }
        // One adapter instance backs both views, so the grid and the list always show the same
        // terms in search_hot_tv.
        searchLv.setAdapter(adapter);
        searchGv.setAdapter(adapter);
    }
}
