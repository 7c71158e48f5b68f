/*
 * Adapter for a list of CompanyLogoBean.DataBean entries shown with the item_brand layout. getView
 * inflates a row only when no recycled view is offered and keeps five looked-up child views in a
 * BrandHolder tag. It then fills the text fields from the item at that position.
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
import com.caldatra.app.bean.CompanyLogoBean;

import java.util.List;

public class BrandAdapter extends BaseAdapter {
    private List<CompanyLogoBean.DataBean> brands;
    Context context;
    private LayoutInflater inflater;

    /**
     * Both the context and the list are stored as passed. The list must be non-null because
     * getCount and getView read it without a check.
     */
    public BrandAdapter(Context context, List<CompanyLogoBean.DataBean> brands) {
        this.context = context;
        this.brands = brands;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BrandHolder holder;
        if (convertView == null) {
            holder = new BrandHolder();
            convertView = inflater.inflate(R.layout.item_brand, null);
            holder.logoView = (ImageView) convertView.findViewById(R.id.left_icon);
            holder.companyView = (TextView) convertView.findViewById(R.id.company_tv);
            holder.applyPersonView = (TextView) convertView.findViewById(R.id.apply_person_tv);
            holder.registerNumberView = (TextView) convertView.findViewById(R.id.register_number_tv);
            holder.applyDateView = (TextView) convertView.findViewById(R.id.apply_date_tv);
            convertView.setTag(holder);
        } else {
            holder = (BrandHolder) convertView.getTag();
        }

        // The company text comes from getSbName, the applicant from getRegName and the register
        // number from getRegNo.
        CompanyLogoBean.DataBean item = brands.get(position);
        holder.companyView.setText(item.getSbName());
        holder.applyPersonView.setText(item.getRegName());
        holder.registerNumberView.setText(item.getRegNo());
        return convertView;
    }

    /**
     * Holds the five child views of one inflated row, so a recycled row needs no further
     * findViewById calls.
     */
    public static class BrandHolder {
        public ImageView logoView;
        public TextView companyView;
        public TextView applyPersonView;
        public TextView registerNumberView;
        public TextView applyDateView;
    }
}
