/*
 * Base for single-line filter lists that reuses BaseListAdapter's item storage and supplies
 * getView. getView builds a FilterCheckedTextView row once and afterwards only sets its text from
 * getItemText. Subclasses decide the text and may style new rows in onViewCreated.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldatra.app.R;
import com.caldatra.app.util.DisplayUtil;
import com.caldatra.app.widget.dropdownmenu.FilterCheckedTextView;

import java.util.List;

public abstract class FilterAdapter<T> extends BaseListAdapter<T> {

    private final LayoutInflater inflater;

    public FilterAdapter(List<T> list, Context context) {
        super(list, context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        FilterHolder holder;
        if (convertView == null) {
            // Inflating against the parent without attaching keeps the layout's params. The cast
            // below requires the layout's root to be a FilterCheckedTextView.
            view = inflater.inflate(R.layout.lv_item_filter, parent, false);
            holder = new FilterHolder();
            holder.checkedView = (FilterCheckedTextView) view;
            holder.checkedView.setPadding(0, DisplayUtil.dip2px(context, 15), 0, DisplayUtil.dip2px(context, 15));
            // Runs only for newly inflated rows, not recycled ones, so per-item state must not be
            // set here.
            onViewCreated(holder.checkedView);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (FilterHolder) view.getTag();
        }
        T item = items.get(position);
        holder.checkedView.setText(getItemText(item));

        return view;
    }

    /**
     * 返回显示在{@link FilterCheckedTextView }上的文字
     */
    public abstract String getItemText(T item);

    /**
     * {@link FilterCheckedTextView}创建后，可做更进一步初始化
     */
    protected void onViewCreated(FilterCheckedTextView checkedTextView) {

    }

    public static class FilterHolder {
        FilterCheckedTextView checkedView;
    }
}
