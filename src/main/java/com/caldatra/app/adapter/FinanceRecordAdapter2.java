/*
 * Lists financing records in item_finance_record rows, showing each bean's finance date, amount
 * and stage. A tagged ViewHolder caches the row's views, including a divider view above the row.
 * The divider's visibility depends on the position, so it is set on every bind rather than only
 * when the row is inflated.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldatra.app.R;
import com.caldatra.app.bean.TouRongBean;

import java.util.List;

public class FinanceRecordAdapter2 extends BaseAdapter {

    private List<TouRongBean.DataBean> items;
    private LayoutInflater inflater;

    public FinanceRecordAdapter2(Context context, List<TouRongBean.DataBean> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // items must be non-null. It is set only in the constructor.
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
            convertView = inflater.inflate(R.layout.item_finance_record,
                    null);
            // The divider is a plain View, so it is stored without a cast.
            holder.firstDivider = convertView.findViewById(R.id.finance_record_first_view);
            holder.timeView = (TextView) convertView.findViewById(R.id.finance_record_time_tv);
            holder.moneyView = (TextView) convertView.findViewById(R.id.finance_record_money_tv);
            holder.recordView = (TextView) convertView.findViewById(R.id.finance_record_tv);
            holder.contentView = (TextView) convertView.findViewById(R.id.finance_record_content_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TouRongBean.DataBean bean = items.get(position);
        // 首项隐藏上方分隔线，复用的视图需恢复显示
        if (position == 0) {
            // INVISIBLE keeps the divider's space in the layout, unlike GONE, so the first row
            // stays the same height as the others.
            holder.firstDivider.setVisibility(View.INVISIBLE);
        } else {
            holder.firstDivider.setVisibility(View.VISIBLE);
        }

        holder.timeView.setText(bean.getFinanceDate());
        holder.moneyView.setText(bean.getAmount());
        holder.recordView.setText(bean.getStage());

        return convertView;
    }


    public static class ViewHolder {
        public TextView timeView;
        public TextView moneyView;
        public TextView recordView;
        public TextView contentView;
        View firstDivider;
    }
}
