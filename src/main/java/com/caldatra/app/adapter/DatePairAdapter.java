/*
 * Shows two parallel string lists side by side, one pair per row of item_finance_date. The left
 * list decides the row count and getItem. getView reads the same index from both lists into the
 * left and right TextViews.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldatra.app.R;

import java.util.List;

public class DatePairAdapter extends BaseAdapter {
    private List<String> leftItems;
    private List<String> rightItems;

    private LayoutInflater inflater;

    public DatePairAdapter(Context context, List<String> leftItems, List<String> rightItems) {
        this.leftItems = leftItems;
        this.rightItems = rightItems;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The right list must have at least as many entries as the left one. Otherwise getView
        // throws IndexOutOfBoundsException on the missing index.
        return leftItems.size();
    }

    @Override
    public Object getItem(int position) {
        return leftItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DatePairHolder holder;
        if (convertView == null) {
            holder = new DatePairHolder();
            convertView = inflater.inflate(R.layout.item_finance_date, null);
            holder.leftView = (TextView) convertView.findViewById(R.id.left_tv);
            holder.rightView = (TextView) convertView.findViewById(R.id.right_tv);
            convertView.setTag(holder);
        } else {
            holder = (DatePairHolder) convertView.getTag();
        }

        String leftItem = leftItems.get(position);
        String rightItem = rightItems.get(position);
        holder.leftView.setText(leftItem);
        holder.rightView.setText(rightItem);
        return convertView;
    }

    /**
     * Replaces both lists without calling notifyDataSetChanged, so the caller must notify the
     * adapter before the list view shows the new rows.
     */
    public void setItems(List<String> leftList, List<String> rightList) {
        this.leftItems = leftList;
        this.rightItems = rightList;
    }

    public static class DatePairHolder {
        public TextView leftView;
        public TextView rightView;
    }
}
