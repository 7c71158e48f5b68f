/*
 * Adapter over a list of CompanyLogoBean.DataBean whose size sets the row count. Each row inflates
 * item_app_flow, and its holder caches a single child view, which is hidden for the first row.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldatra.app.R;
import com.caldatra.app.bean.CompanyLogoBean;

import java.util.List;

public class FinanceRecordAdapter extends BaseAdapter {
    private List<CompanyLogoBean.DataBean> items;

    private LayoutInflater inflater;

    /**
     * The list must be non-null because getCount and getItem use it unchecked.
     */
    public FinanceRecordAdapter(Context context, List<CompanyLogoBean.DataBean> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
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
        FinanceRecordHolder holder;
        if (convertView == null) {
            holder = new FinanceRecordHolder();
            convertView = inflater.inflate(R.layout.item_app_flow, null);
            // The holder keeps this as a plain View, since only its visibility is changed.
            holder.firstView = convertView.findViewById(R.id.finance_record_first_view);
            convertView.setTag(holder);
        } else {
            holder = (FinanceRecordHolder) convertView.getTag();
        }
        // Hiding uses INVISIBLE rather than GONE, so the first row still reserves the view's space
        // in its layout.
        if (position == 0) {
            holder.firstView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    public static class FinanceRecordHolder {
        View firstView;
        public TextView firstText;
        public TextView secondText;
        public TextView thirdText;
        public TextView fourthText;
    }
}
