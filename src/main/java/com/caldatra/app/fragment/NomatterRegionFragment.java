/*
 * Shows a fixed list of Chinese region names and passes the two-letter code of the tapped one to
 * the hosting SeniorSearchActivity. initData fills the list and binds it to historyLv through a
 * GenericAdapter, while initViews registers this fragment as the item click listener. onItemClick
 * turns the tapped position into a code by indexing a parallel array, so the two orders must stay
 * aligned.
 */
package com.caldatra.app.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.adapter.GenericAdapter;
import com.caldatra.app.holder.RecyclerHolder;
import com.caldatra.app.ui.SeniorSearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 全国各地区列表
 */

public class NomatterRegionFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.history_lv)
    ListView historyLv;
    /**
     * Replaced with a fresh list on each initData call, so repeated calls do not pile up duplicate
     * names.
     */
    List<String> regions = null;
    private GenericAdapter<String> adapter;
    private String regionCode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_search;
    }

    @Override
    protected void initData() {
        super.initData();

        // This order must match the regionCodes array in onItemClick index for index. Both hold 34
        // entries; for example, position 1 is 上海 and maps to "SH".
        regions = new ArrayList<>();
        regions.add("安徽省");
        regions.add("上海");
        regions.add("重庆");
        regions.add("山西");
        regions.add("辽宁");
        regions.add("黑龙江");
        regions.add("浙江");
        regions.add("江西");
        regions.add("河南");
        regions.add("湖南");
        regions.add("广西");
        regions.add("四川");
        regions.add("云南");
        regions.add("陕西");
        regions.add("青海");
        regions.add("新疆");
        regions.add("香港");
        regions.add("北京");
        regions.add("天津");
        regions.add("河北");
        regions.add("内蒙古");
        regions.add("吉林");
        regions.add("江苏");
        regions.add("福建");
        regions.add("山东");
        regions.add("湖北");
        regions.add("广东");
        regions.add("海南");
        regions.add("贵州");
        regions.add("西藏");
        regions.add("甘肃");
        regions.add("宁夏");
        regions.add("台湾");
        regions.add("澳门");


        // The adapter is created only on the first initData call; later calls just attach the
        // existing one to historyLv again.
        if (adapter == null) {
            adapter = new GenericAdapter<String>(getContext(), regions, R.layout.item_nomatter_region) {
                @Override
                public void bindHolder(RecyclerHolder holder, String item) {
                    holder.setText(R.id.region_text, item);
                }
            };
        }
        historyLv.setAdapter(adapter);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        historyLv.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rebuilt on every click and indexed directly by the ListView position; for example,
        // position 17 is 北京 in regions and gives "BJ" here.
        String[] regionCodes = {"AH", "SH", "CQ", "SX", "LN", "HL", "ZJ", "JX", "HA", "HN", "GX",
                "SC", "YN", "SN", "QH", "XJ", "HK", "BJ", "TJ", "HE", "NM", "JL", "JS", "FJ",
                "SD", "HB", "GD", "HI", "GZ", "XZ", "GS", "NX", "TW", "MO"};
        // The cast assumes the fragment is hosted by a SeniorSearchActivity and throws
        // ClassCastException under any other activity.
        this.regionCode = regionCodes[position];
        ((SeniorSearchActivity) getActivity()).setRegionCode(this.regionCode);
    }
}
