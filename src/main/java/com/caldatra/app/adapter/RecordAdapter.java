/*
 * Shows RecordBean entries as rows inflated from item_register: website detail, company name,
 * accept number and accept time each go to their own text view. A RecordViewHolder stored in the
 * row's tag lets recycled rows be rebound without searching for views again.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldatra.app.R;
import com.caldatra.app.bean.RecordBean;

import java.util.List;

/**
 * 网站备案信息adapter
 */
public class RecordAdapter extends BaseAdapter {

    private List<RecordBean> records;
    private LayoutInflater inflater;

    /**
     * The records list must be non-null, since getCount and getItem use it without a check; it is
     * held by reference.
     */
    public RecordAdapter(Context context, List<RecordBean> records) {
        this.records = records;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordViewHolder viewHolder;
        // Only a freshly inflated row has its four text views looked up; they are saved in the
        // holder and set as the row's tag for later reuse.
        if (convertView == null) {
            viewHolder = new RecordViewHolder();
            convertView = inflater.inflate(R.layout.item_register, null);
            viewHolder.websiteTv = (TextView) convertView.findViewById(R.id.website_tv);
            viewHolder.websiteNameTv = (TextView) convertView.findViewById(R.id.website_name_tv);
            viewHolder.registerNumberTv = (TextView) convertView.findViewById(R.id.register_number_tv);
            viewHolder.registerDateTv = (TextView) convertView.findViewById(R.id.register_date_tv);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (RecordViewHolder) convertView.getTag();
        }
        // 获取数据
        RecordBean bean = records.get(position);
        // All four views are set on every call, since a recycled row still shows the text of the
        // record it displayed before.
        viewHolder.websiteTv.setText(bean.getWebsiteDetail());
        viewHolder.websiteNameTv.setText(bean.getCompanyName());
        viewHolder.registerNumberTv.setText(bean.getAcceptNo());
        viewHolder.registerDateTv.setText(bean.getAcceptTime());
        return convertView;
    }

    public static class RecordViewHolder {
        public TextView websiteTv;
        public TextView websiteNameTv;
        public TextView registerNumberTv;
        public TextView registerDateTv;
    }
}
