/*
 * Lists a fixed pair of search keywords in historyLv, with one item_hot_search row per keyword.
 */
package com.caldatra.app.fragment;

import android.widget.ListView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.adapter.GenericAdapter;
import com.caldatra.app.holder.RecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public class HistorySearchFragment extends BaseFragment {

    @BindView(R.id.history_lv)
    ListView historyLv;
    List<String> keywords = null;
    private GenericAdapter<String> adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_search;
    }

    @Override
    protected void initData() {
        super.initData();
        // A new list is made on every call, but the adapter is built only when it is null. After
        // the first call, the adapter keeps showing the first list.
        keywords = new ArrayList<>();
        keywords.add("阿里巴巴中国有限公司");
        keywords.add("深圳腾讯科技有限公司");

        if (adapter == null) {
            adapter = new GenericAdapter<String>(getContext(), keywords, R.layout.item_hot_search) {
                @Override
                public void bindHolder(RecyclerHolder holder, String s) {
                    holder.setText(R.id.search_hot_tv, s);
                }
            };
        }

        // The adapter is attached on each call, reusing the same instance.
        historyLv.setAdapter(adapter);
    }
}
