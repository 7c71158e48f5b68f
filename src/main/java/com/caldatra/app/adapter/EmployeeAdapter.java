/*
 * Binds a list of EmployeeAllBean.DataBean entries to rows inflated from two_line_layout, putting
 * each entry's name in title_name and its job in title_content. getView reuses recycled rows
 * through an EmployeeViewHolder kept in the row's tag, so findViewById runs only when a row is
 * first inflated.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldatra.app.R;
import com.caldatra.app.bean.EmployeeAllBean;
import com.caldatra.app.bean.TwoLineBean;

import java.util.List;

/**
 * 主要人员adapter
 */

public class EmployeeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<EmployeeAllBean.DataBean> employees;

    public EmployeeAdapter(Context context, List<EmployeeAllBean.DataBean> employees) {
        inflater = LayoutInflater.from(context);
        this.employees = employees;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing here.
        return employees == null ? 0 : employees.size();
    }

    @Override
    public Object getItem(int position) {
        return employees.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        EmployeeViewHolder viewHolder;
        // Only a new row is inflated and searched for its views; the holder is stored in the tag
        // so a recycled row's views come back without another lookup.
        if (convertView == null) {
            viewHolder = new EmployeeViewHolder();
            convertView = inflater.inflate(R.layout.two_line_layout, null);
            viewHolder.titleName = (TextView) convertView.findViewById(R.id.title_name);
            viewHolder.titleContent = (TextView) convertView.findViewById(R.id.title_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (EmployeeViewHolder) convertView.getTag();
        }

        EmployeeAllBean.DataBean item = employees.get(position);
        if (item != null) {
            viewHolder.titleName.setText(item.getName());
            viewHolder.titleContent.setText(item.getJob());
        }

        return convertView;
    }

    private class EmployeeViewHolder {
        TextView titleName;
        TextView titleContent;
    }

    /**
     * Asks the list view to rebind its rows from the employees list this adapter holds.
     */
    public void refresh(List<TwoLineBean> list) {
        notifyDataSetChanged();
    }

}
