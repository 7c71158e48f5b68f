/*
 * Shows WechatBean entries in item_wechat rows. For the item at each position, it reads the public
 * title and content fields into two TextViews cached in a WechatHolder tag.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldatra.app.R;
import com.caldatra.app.bean.WechatBean;

import java.util.List;

public class WechatAdapter extends BaseAdapter {
    private List<WechatBean> wechats;

    private LayoutInflater inflater;

    /**
     * The list is held by reference and must be non-null, because getCount and getView read it
     * unchecked.
     */
    public WechatAdapter(Context context, List<WechatBean> wechats) {
        this.wechats = wechats;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return wechats.size();
    }

    @Override
    public Object getItem(int position) {
        return wechats.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WechatHolder holder;
        // Inflation and both findViewById lookups happen only when the list view has no row to
        // recycle.
        if (convertView == null) {
            holder = new WechatHolder();
            convertView = inflater.inflate(R.layout.item_wechat, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.wechat_title_tv);
            holder.contentView = (TextView) convertView.findViewById(R.id.wechat_content_tv);
            convertView.setTag(holder);
        } else {
            holder = (WechatHolder) convertView.getTag();
        }

        WechatBean item = wechats.get(position);
        holder.titleView.setText(item.title);
        holder.contentView.setText(item.content);
        return convertView;
    }

    /**
     * Stored as the row's tag, so a recycled row yields its two TextViews with a single cast.
     */
    public static class WechatHolder {
        public TextView titleView;
        public TextView contentView;
    }
}
