/*
 * Shows a list of plain strings, one per row in the item_enterprise_certificate layout. getView
 * inflates a row only when no recycled view is offered, keeps its TextView in a ViewHolder stored
 * as the view's tag, and on reuse reads that tag back instead of searching the layout again.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldatra.app.R;

import java.util.List;

/**
 * @描述: 资质证书Adapter
 */
public class CertificateAdapter extends BaseAdapter {

    private List<String> items;
    private LayoutInflater inflater;

    public CertificateAdapter(Context context,List<String> items){
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list given to the constructor must be non-null. It is kept by reference, so changes
        // made to it after construction are seen by later calls.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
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
            convertView = inflater.inflate(R.layout.item_enterprise_certificate,
                    null);
            holder.certificateView = (TextView)convertView.findViewById(R.id.enterprise_certificate_tv);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        // The text is set on every call, new row or reused, so a recycled view never keeps the
        // previous string.
        String item = items.get(position);
        holder.certificateView.setText(item);

        return convertView;
    }



    public static class ViewHolder{
        public TextView certificateView;

    }
}
