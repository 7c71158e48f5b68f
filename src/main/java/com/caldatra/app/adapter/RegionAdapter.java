/*
 * Shows region names from a list of strings as rows inflated from item_more_search and marks at
 * most one of them as selected. The selected row gets the blue_base_bg background with white text,
 * every other row gray_e7e7e7 with black_5a626d text; setSelectedPosition moves the mark and
 * redraws the list.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldatra.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域列表adapter
 */
public class RegionAdapter extends BaseAdapter {

    Context context;
    private List<String> regions;
    private List<Boolean> selectedFlags = new ArrayList<>();
    private LayoutInflater inflater;

    private int lastPosition = -1;
    /**
     * Index of the highlighted row, or -1 when none is selected.
     */
    private int selectedPosition = -1;

    public RegionAdapter(Context context, List<String> regions) {
        this.context = context;
        this.regions = regions;
        inflater = LayoutInflater.from(context);
        // Gives selectedFlags one false entry per region, so its size equals that of regions at
        // construction.
        for (int i = 0; i < regions.size(); i++) {
            selectedFlags.add(false);
        }
    }

    @Override
    public int getCount() {
        return regions.size();
    }

    @Override
    public Object getItem(int position) {
        return regions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        RegionViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new RegionViewHolder();
            convertView = inflater.inflate(R.layout.item_more_search, null);
            viewHolder.regionText = (TextView) convertView.findViewById(R.id.region_text);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (RegionViewHolder) convertView.getTag();
        }
        // 选中状态
        if (selectedPosition != -1 && selectedPosition == position) {
            viewHolder.regionText.setBackgroundColor(context.getResources().getColor(R.color.blue_base_bg));
            viewHolder.regionText.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            viewHolder.regionText.setBackgroundColor(context.getResources().getColor(R.color.gray_e7e7e7));
            viewHolder.regionText.setTextColor(context.getResources().getColor(R.color.black_5a626d));
        }

        String region = regions.get(position);
        viewHolder.regionText.setText(region);
        return convertView;
    }


    /**
     * Passing -1 clears the highlight; notifyDataSetChanged makes the list redraw so the old row
     * turns gray and the new one blue.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public static class RegionViewHolder {
        public TextView regionText;
    }
}
