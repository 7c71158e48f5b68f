/*
 * Shows two parallel string lists side by side. Row i pairs leftItems[i] in left_tv with
 * rightItems[i] in right_tv of item_finance_date. The row count and getItem come from the left
 * list only. Views are inflated once and recycled through a tagged ViewHolder.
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

/**
 * @描述: 财务Adapter
 */
public class FinanceDateAdapter extends BaseAdapter {

    private List<String> leftItems;
    private List<String> rightItems;
    private LayoutInflater inflater;

    public FinanceDateAdapter(Context context, List<String> leftItems, List<String> rightItems) {
        this.leftItems = leftItems;
        this.rightItems = rightItems;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // rightItems must have at least as many entries as leftItems. For example, with 5 left and
        // 4 right entries, getView at position 4 throws IndexOutOfBoundsException.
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
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_finance_date,
                    null);
            holder.leftView = (TextView) convertView.findViewById(R.id.left_tv);
            holder.rightView = (TextView) convertView.findViewById(R.id.right_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String itemLeft = leftItems.get(position);
        String itemRight = rightItems.get(position);
        holder.leftView.setText(itemLeft);
        holder.rightView.setText(itemRight);


        return convertView;
    }

    /**
     * Replaces both lists by reference; the same length rule applies to the new pair.
     */
    public void setData(List<String> leftItems, List<String> rightItems) {
        this.leftItems = leftItems;
        this.rightItems = rightItems;
    }


    public static class ViewHolder {
        public TextView leftView;
        public TextView rightView;

    }
}
