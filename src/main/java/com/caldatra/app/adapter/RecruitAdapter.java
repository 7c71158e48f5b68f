/*
 * Lists job postings in item_employee rows. When no recycled view is given, getView inflates a
 * row, finds six TextViews and keeps them in a ViewHolder tag. It then fills the views from the
 * bean's job name, publish date, getJobAddress2, experience and job number.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldatra.app.R;
import com.caldatra.app.bean.RecruitBean;

import java.util.List;

/**
 * @描述: 招聘信息Adapter
 */
public class RecruitAdapter extends BaseAdapter {

    private List<RecruitBean.DataBean> items;
    private LayoutInflater inflater;

    public RecruitAdapter(Context context,List<RecruitBean.DataBean> items){
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // items must be non-null and is set only at construction.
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
            // With a null parent, layout parameters declared on the layout's root element are not
            // applied to the inflated row.
            convertView = inflater.inflate(R.layout.item_employee,
                    null);
            holder.jobNameView = (TextView)convertView.findViewById(R.id.employee_data_tv);
            holder.publishTimeView = (TextView)convertView.findViewById(R.id.employee_time_tv);
            holder.salaryView = (TextView)convertView.findViewById(R.id.employee_salary_tv);
            holder.locationView = (TextView)convertView.findViewById(R.id.employe_location);
            holder.educationView = (TextView)convertView.findViewById(R.id.employee_education_tv);
            holder.sourceView = (TextView)convertView.findViewById(R.id.employee_laiyuan_tv);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        RecruitBean.DataBean bean = items.get(position);
        holder.jobNameView.setText(bean.getJobName());
        holder.publishTimeView.setText(bean.getJobPublicDate());
        holder.locationView.setText(bean.getJobAddress2());
        holder.educationView.setText(bean.getJobExperience());
        holder.sourceView.setText(bean.getJobNumber());


        return convertView;
    }



    /**
     * Caches the six TextViews located once when the row is inflated, so rebinding does not call
     * findViewById again.
     */
    public static class ViewHolder{
        public TextView jobNameView;
        public TextView publishTimeView;
        public TextView salaryView;
        public TextView locationView;
        public TextView educationView;
        public TextView sourceView;

    }
}
