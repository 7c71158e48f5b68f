/*
 * Shows PatentBean.DataBean entries as rows inflated from item_patent_information, with the name
 * as title and the public date after the prefix 授权. A PatentViewHolder cached in each row's tag
 * lets recycled rows skip findViewById.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldatra.app.R;
import com.caldatra.app.bean.PatentBean;

import java.util.List;

/**
 * 专利信息adapter
 */

public class PatentAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    Context context;
    private List<PatentBean.DataBean> patents;


    /**
     * The list is kept by reference, so later changes to it show after notifyDataSetChanged, and
     * it must not be null because getCount calls size on it.
     */
    public PatentAdapter(Context context, List<PatentBean.DataBean> patents) {
        this.context = context;
        this.patents = patents;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return patents.size();
    }

    @Override
    public Object getItem(int position) {
        return patents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatentViewHolder viewHolder;
        // Views are looked up only when a row is first inflated; a recycled row brings its holder
        // back through getTag.
        if (convertView == null) {
            viewHolder = new PatentViewHolder();
            convertView = inflater.inflate(R.layout.item_patent_information, null);
            viewHolder.leftImage = (ImageView) convertView.findViewById(R.id.left_image);
            viewHolder.patentTitleTv = (TextView) convertView.findViewById(R.id.patent_title_tv);
            viewHolder.patentTimeTv = (TextView) convertView.findViewById(R.id.patent_time);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (PatentViewHolder) convertView.getTag();
        }

        // 获取数据
        PatentBean.DataBean bean = patents.get(position);
        viewHolder.patentTitleTv.setText(bean.getName());
        // The public date is appended to the literal prefix as one string.
        viewHolder.patentTimeTv.setText("授权" + bean.getPublicDate());

        return convertView;
    }

    public static class PatentViewHolder {
        public ImageView leftImage;
        public TextView patentTitleTv;
        public TextView patentTimeTv;
    }

}
