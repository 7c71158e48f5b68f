package com.caldatra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldatra.app.R;
import com.caldatra.app.bean.CopyRightBean;

import java.util.List;

public class CopyRightAdapter extends BaseAdapter {

    private List<CopyRightBean> items;
    private LayoutInflater inflater;

    public CopyRightAdapter(Context context, List<CopyRightBean> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must not be null. Unlike ChangeAdapter and CourtLitigationAdapter, there is no
        // null check here.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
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
            convertView = inflater.inflate(R.layout.item_copy_right, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.copy_right_title_tv);
            holder.typeView = (TextView) convertView.findViewById(R.id.copy_right_type_tv);
            holder.numberView = (TextView) convertView.findViewById(R.id.copy_right_number_tv);
            holder.dateView = (TextView) convertView.findViewById(R.id.copy_right_data_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CopyRightBean bean = items.get(position);
        holder.titleView.setText(bean.title);
        holder.typeView.setText(bean.type);
        holder.numberView.setText(bean.number);
        // The date TextView is filled from the field named data. Every call rewrites all four
        // fields, so a recycled row shows only the current record.
        holder.dateView.setText(bean.data);

        return convertView;
    }


    public static class ViewHolder {
        public TextView titleView;
        public TextView typeView;
        public TextView numberView;
        public TextView dateView;

    }
}
