/*
 * Base for list adapters whose rows all use one layout resource; subclasses supply only
 * bindHolder. getView asks RecyclerHolder.get for a holder, passing the convertView, parent,
 * layout and position. It then hands that holder the item at the position and returns the holder's
 * root view as the row.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.caldatra.app.holder.RecyclerHolder;

import java.util.List;

/**
 * @描述: 基于 RecyclerHolder 的通用 Adapter
 */
public abstract class GenericAdapter<T> extends BaseAdapter {
    protected Context context;
    protected LayoutInflater inflater;

    protected List<T> items;
    protected final int layoutResId;

    public GenericAdapter(Context context, List<T> items, int layoutResId ) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.layoutResId = layoutResId;
    }
    @Override
    public int getCount() {
        // items must not be null.
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecyclerHolder holder = obtainHolder(position,convertView,parent);
        bindHolder(holder, getItem(position));
        return holder.getRootView();
    }

    private RecyclerHolder obtainHolder(int position, View convertView, ViewGroup parent){
        return RecyclerHolder.get(context,convertView,parent,layoutResId,position);
    }

    /**
     * Called on every getView, for new and reused rows alike, so implementations should set every
     * field the row shows.
     */
    public abstract void bindHolder(RecyclerHolder holder, T item);

}
