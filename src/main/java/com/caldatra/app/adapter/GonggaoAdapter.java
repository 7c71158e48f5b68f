/*
 * Adapter over GonggaoBean items, which are absent until setBeans supplies a list. Rows inflate
 * item_gonggao, and a ViewHolder binds its three views through ButterKnife once per inflated row.
 * Each bind loads the item's image url with Picasso and sets its title and time text.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldatra.app.R;
import com.caldatra.app.bean.GonggaoBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GonggaoAdapter extends BaseAdapter {
    private List<GonggaoBean> beans;
    private LayoutInflater inflater;
    private final Context context;

    public GonggaoAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list view can be attached before setBeans is
        // called.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gonggao, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GonggaoBean bean = beans.get(position);
        // Picasso ties the load to the ImageView, so when a row is recycled this request replaces
        // the earlier one for that view.
        Picasso.with(context)
                .load(bean.url)
                .into(holder.gonggaoImg);
        holder.gonggaoTitle.setText(bean.title_name);
        holder.gonggaoTime.setText(bean.time);

        return convertView;
    }

    /**
     * Stores the given list itself and notifies, so later edits to that list show only after
     * another notification.
     */
    public void setBeans(List<GonggaoBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.gonggao_img)
        ImageView gonggaoImg;
        @BindView(R.id.gonggao_title)
        TextView gonggaoTitle;
        @BindView(R.id.gonggao_time)
        TextView gonggaoTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
