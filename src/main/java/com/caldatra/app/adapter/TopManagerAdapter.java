/*
 * Lists ManagerListBean entries by name. Each row inflates item_top_manager once, keeps its single
 * TextView in a TopManagerHolder tag and sets it from getName on every bind.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldatra.app.R;
import com.caldatra.app.bean.ManagerListBean;

import java.util.List;

public class TopManagerAdapter extends BaseAdapter {
    private List<ManagerListBean> managers;

    private LayoutInflater inflater;

    /**
     * The list must be non-null, since getCount calls size on it without a check.
     */
    public TopManagerAdapter(Context context, List<ManagerListBean> managers) {
        this.managers = managers;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return managers.size();
    }

    @Override
    public Object getItem(int position) {
        return managers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id does not stay with its item if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TopManagerHolder holder;
        if (convertView == null) {
            holder = new TopManagerHolder();
            convertView = inflater.inflate(R.layout.item_top_manager, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.top_manager_content);
            convertView.setTag(holder);
        } else {
            // Recycled rows carry their holder in the tag, so this cast relies on every row having
            // been inflated by this method.
            holder = (TopManagerHolder) convertView.getTag();
        }

        ManagerListBean item = managers.get(position);
        holder.nameView.setText(item.getName());
        return convertView;
    }

    public static class TopManagerHolder {
        public TextView nameView;
    }
}
