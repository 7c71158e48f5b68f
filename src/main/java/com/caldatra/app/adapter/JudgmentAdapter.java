/*
 * Lists court judgments in item_court_judgement rows, with each bean's case name, case type, case
 * number and judgment date in four TextViews. When a row is new, getView inflates it and stores a
 * ViewHolder as its tag; when a recycled view is passed in, it reads that holder back. In both
 * cases all four fields are then rewritten. The list is set once in the constructor and must be
 * non-null, since getCount calls size() directly.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldatra.app.R;
import com.caldatra.app.bean.JdgmentBean;

import java.util.List;

/**
 * @描述: 司法Adapter
 */
public class JudgmentAdapter extends BaseAdapter {

    private List<JdgmentBean.DataBean> items;
    private LayoutInflater inflater;

    public JudgmentAdapter(Context context, List<JdgmentBean.DataBean> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_court_judgement, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.court_judgment_title_tv);
            holder.typeView = (TextView) convertView.findViewById(R.id.court_judgment_type_tv);
            holder.numberView = (TextView) convertView.findViewById(R.id.court_judgment_number_tv);
            holder.dateView = (TextView) convertView.findViewById(R.id.court_judgment_data_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // position runs from 0 to getCount() - 1, so a list of 3 beans is read at 0, 1 and 2.
        JdgmentBean.DataBean bean = items.get(position);
        holder.titleView.setText(bean.getCaseName());
        holder.typeView.setText(bean.getCaseType());
        holder.numberView.setText(bean.getCaseNumber());
        holder.dateView.setText(bean.getJudgeDate());

        return convertView;
    }


    public static class ViewHolder {
        public TextView titleView;
        public TextView typeView;
        public TextView numberView;
        public TextView dateView;


    }
}
