/*
 * Lists change records: each row shows a bean's changed item, value before, value after and date
 * in the four TextViews of item_line_layout. Rows are recycled through a ViewHolder kept as the
 * view's tag. setData swaps in a new list and calls notifyDataSetChanged so the attached list view
 * asks for its rows again.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldatra.app.R;
import com.caldatra.app.bean.ChangeAllBean;

import java.util.List;

public class ChangeAdapter extends BaseAdapter {


    private LayoutInflater inflater;
    private List<ChangeAllBean.DataBean> data;

    public ChangeAdapter(Context context, List<ChangeAllBean.DataBean> data){
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be built before data exists and
        // filled later through setData. getItem and getView do not check for null and expect
        // positions below getCount.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_line_layout,null);
            holder.itemView = (TextView)convertView.findViewById(R.id.show_title1);
            holder.beforeView = (TextView)convertView.findViewById(R.id.show_title2);
            holder.afterView = (TextView)convertView.findViewById(R.id.show_title3);
            holder.dateView = (TextView)convertView.findViewById(R.id.show_title4);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        ChangeAllBean.DataBean bean = data.get(position);
        holder.itemView.setText(bean.getChangeItem());
        holder.beforeView.setText(bean.getChangeBefore());
        holder.afterView.setText(bean.getChangeAfter());
        holder.dateView.setText(bean.getChangeDate());

        return convertView;
    }

    /**
     * Caches the four TextViews found once per inflated row, so rebinding skips findViewById.
     */
    private class ViewHolder {
        TextView itemView;
        TextView beforeView;
        TextView afterView;
        TextView dateView;
    }

    /**
     * Replaces the backing list by reference. Passing null empties the list view, because getCount
     * then returns 0.
     */
    public void setData(List<ChangeAllBean.DataBean> data){
        this.data = data;
        this.notifyDataSetChanged();
    }
}
