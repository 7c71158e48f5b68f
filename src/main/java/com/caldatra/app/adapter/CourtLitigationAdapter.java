/*
 * Lists court litigation entries in item_court_litigation rows, putting the bean's aname,
 * publicdate and ntype values into the title, date and instruction TextViews. Views are recycled
 * through a tagged ViewHolder. setData can replace the list at any time and notifies the list view
 * so it redraws.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldatra.app.R;
import com.caldatra.app.bean.CourtBean;

import java.util.List;

//和司法那个差不多定制

public class CourtLitigationAdapter extends BaseAdapter {

    private List<CourtBean> items;
    private LayoutInflater inflater;

    public CourtLitigationAdapter(Context context,List<CourtBean> items){
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // A null list gives zero rows, so the adapter may be created with null and filled through
        // setData.
        return items!=null ? items.size():0;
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
            convertView = inflater.inflate(R.layout.item_court_litigation,
                    null);
            holder.titleView = (TextView)convertView.findViewById(R.id.court_litigation_title_tv);
            holder.dateView = (TextView)convertView.findViewById(R.id.court_litigation_date_tv);
            holder.instructionView = (TextView)convertView.findViewById(R.id.court_litigation_instruction_tv);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        // All three fields are rebound on each call. This lookup, like getItem, assumes the list
        // is non-null and position is below getCount.
        CourtBean bean = items.get(position);
        holder.titleView.setText(bean.getAname());
        holder.dateView.setText(bean.getPublicdate());
        holder.instructionView.setText(bean.getNtype());

        return convertView;
    }


    /**
     * Assigns the list by reference and calls notifyDataSetChanged. Passing null clears the view,
     * since getCount then reports 0.
     */
    public void setData(List<CourtBean> items){
        this.items = items;
        this.notifyDataSetChanged();
    }

    public static class ViewHolder{
        public TextView titleView;
        public TextView dateView;
        public TextView instructionView;
    }
}
