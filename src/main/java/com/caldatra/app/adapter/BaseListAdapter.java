/*
 * Abstract list adapter that holds one List of items and lets callers replace it or add items at
 * either end. Each change is followed by notifyDataSetChanged so the attached list view redraws.
 * Subclasses supply only getView and read the shared items field.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    /**
     * Public and shared with subclasses. After construction it is never null, because setItems
     * swaps a null argument for an empty list.
     */
    public List<T> items;
    protected Context context;

    public BaseListAdapter(List<T> list, Context context) {
        setItems(list);
        this.context = context;
    }

    public void setItems(List<T> list) {
        this.items = list == null ? new ArrayList<T>(0) : list;
        this.notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Adds into the stored list itself, so that list must be mutable. Prepending three items to
     * five moves the old row 0 to position 3, and getCount becomes 8.
     */
    public void prependItems(List<T> list) {
        if (list != null) {
            this.items.addAll(0, list);
            this.notifyDataSetChanged();
        }
    }

    public void prependItem(T item) {
        if (item != null) {
            this.items.add(0, item);
            this.notifyDataSetChanged();
        }
    }

    public void appendItems(List<T> list) {
        if (list != null) {
            this.items.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    public void appendItem(T item) {
        if (item != null) {
            this.items.add(item);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public T getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
