/*
 * Shows one shareholder name per row from a list of AnnShaInvestAllBean.DataBean. Rows inflate
 * item_share_informatin, cache their title TextView in a private holder and set it from
 * getShareholder.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldatra.app.R;
import com.caldatra.app.bean.AnnShaInvestAllBean;

import java.util.List;

public class ShareholderAdapter extends BaseAdapter {
    private List<AnnShaInvestAllBean.DataBean> shareholders;   // 股东信息

    private LayoutInflater inflater;

    /**
     * The list is kept as passed and there is no setter, so the list view sees later changes to it
     * only after notifyDataSetChanged.
     */
    public ShareholderAdapter(Context context, List<AnnShaInvestAllBean.DataBean> shareholders) {
        this.inflater = LayoutInflater.from(context);
        this.shareholders = shareholders;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the adapter can be built before data arrives.
        return shareholders == null ? 0 : shareholders.size();
    }

    @Override
    public Object getItem(int position) {
        return shareholders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareholderHolder holder;
        if (convertView == null) {
            holder = new ShareholderHolder();
            convertView = inflater.inflate(R.layout.item_share_informatin, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (ShareholderHolder) convertView.getTag();
        }

        AnnShaInvestAllBean.DataBean item = shareholders.get(position);
        // Null entries are skipped, so the row keeps whatever text its TextView already holds.
        if (item != null) {
            holder.nameView.setText(item.getShareholder());
        }
        return convertView;
    }

    /**
     * Private because only getView creates it and reads it back through the row's tag.
     */
    private class ShareholderHolder {
        TextView nameView;
    }
}
