/*
 * Lists StockAnnounceAllBean items in item_news rows, and the list is absent until setBeans is
 * called. Each new row gets a ViewHolder whose four views ButterKnife binds. Each bind writes the
 * stock name, announce title and announce date of the item at that position.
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
import com.caldatra.app.bean.StockAnnounceAllBean;

import java.util.List;

public class NewsFragmentAdapter extends BaseAdapter {
    private List<StockAnnounceAllBean> beans;
    private LayoutInflater inflater;
    private final Context context;

    public NewsFragmentAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // With no list set yet, the adapter reports zero rows.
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
            convertView = inflater.inflate(R.layout.item_news, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        StockAnnounceAllBean bean = beans.get(position);
        // The stock name goes into the view named newsFrom, not into a title field.
        holder.newsFrom.setText(bean.getStockName());
        holder.newsTitle.setText(bean.getAnnounceTitle());
        holder.newsTime.setText(bean.getAnnounceDate());
        return convertView;
    }

    /**
     * Keeps the caller's list itself and asks the list view to redraw at once.
     */
    public void setBeans(List<StockAnnounceAllBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * Unlike the other holders this one is a non-static inner class, so each instance also refers
     * to its adapter.
     */
    class ViewHolder {
        @BindView(R.id.news_img)
        ImageView newsImg;
        @BindView(R.id.news_title)
        TextView newsTitle;
        @BindView(R.id.news_from)
        TextView newsFrom;
        @BindView(R.id.news_time)
        TextView newsTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
