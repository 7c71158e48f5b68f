/*
 * Shows PartnerAllBean records as rows inflated from item_shareholder, copying stock name, org,
 * onId and identifyNo into their text views. Rows are recycled through a PartnerViewHolder held in
 * each row's tag.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldatra.app.R;
import com.caldatra.app.bean.PartnerAllBean;

import java.util.List;

/**
 * 股东信息adapter
 */
public class PartnerAdapter extends BaseAdapter {

    private List<PartnerAllBean> partners;
    private LayoutInflater inflater;

    /**
     * The list is kept by reference and must not be null, since getCount calls size on it
     * directly.
     */
    public PartnerAdapter(Context context, List<PartnerAllBean> partners) {
        this.partners = partners;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return partners.size();
    }

    @Override
    public Object getItem(int i) {
        return partners.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        PartnerViewHolder viewHolder;
        // A fresh row is inflated and its five text views are looked up once; later calls reuse
        // the holder from the tag.
        if (convertView == null) {
            viewHolder = new PartnerViewHolder();
            convertView = inflater.inflate(R.layout.item_shareholder, null);
            viewHolder.companyTv = (TextView) convertView.findViewById(R.id.company_tv);
            viewHolder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
            viewHolder.stateTv = (TextView) convertView.findViewById(R.id.state_tv);
            viewHolder.financeTv = (TextView) convertView.findViewById(R.id.finance_tv);
            viewHolder.birthTv = (TextView) convertView.findViewById(R.id.birth_tv);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (PartnerViewHolder) convertView.getTag();
        }
        // 获取数据
        PartnerAllBean bean = partners.get(i);
        viewHolder.companyTv.setText(bean.getStockName());
        viewHolder.nameTv.setText(bean.getOrg());
        // Concatenating with an empty string makes a String from onId, so setText shows the value
        // itself; TextView.setText with an int argument would look it up as a string resource
        // instead.
        viewHolder.stateTv.setText(bean.getOnId() + "");
        viewHolder.birthTv.setText(bean.getIdentifyNo());
        return convertView;
    }

    public static class PartnerViewHolder {
        public TextView companyTv;
        public TextView nameTv;
        public TextView stateTv;
        public TextView financeTv;
        public TextView birthTv;
    }
}
