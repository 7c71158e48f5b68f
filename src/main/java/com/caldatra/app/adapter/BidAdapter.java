/*
 * Backs a list of ZhaobiaoBean rows. Each row inflates item_bid once and caches its three
 * TextViews in a BidHolder stored as the view's tag. On every bind it copies three string fields
 * of the item at that position into those views.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldatra.app.R;
import com.caldatra.app.bean.BidBean;

import java.util.List;

public class BidAdapter extends BaseAdapter {
    private List<BidBean.ZhaobiaoBean> zhaobiaos;

    private LayoutInflater inflater;

    /**
     * The list is kept as given and must not be null, since getCount calls size on it directly.
     */
    public BidAdapter(Context context, List<BidBean.ZhaobiaoBean> zhaobiaos) {
        this.zhaobiaos = zhaobiaos;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return zhaobiaos.size();
    }

    @Override
    public Object getItem(int position) {
        return zhaobiaos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BidHolder holder;
        if (convertView == null) {
            holder = new BidHolder();
            convertView = inflater.inflate(R.layout.item_bid, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.bid_title_tv);
            holder.addressView = (TextView) convertView.findViewById(R.id.bid_address_tv);
            holder.timeView = (TextView) convertView.findViewById(R.id.bid_time_tv);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses the holder from its tag, so the findViewById lookups run only
            // once per inflated view.
            holder = (BidHolder) convertView.getTag();
        }

        // Going by the getters, the title view shows the agent org, the address view the category
        // and the time view the ZBID value.
        BidBean.ZhaobiaoBean item = zhaobiaos.get(position);
        holder.titleView.setText(item.getAgentOrg());
        holder.addressView.setText(item.getCategory());
        holder.timeView.setText(item.getZBID());
        return convertView;
    }

    public static class BidHolder {
        public TextView titleView;
        public TextView addressView;
        public TextView timeView;
    }
}
