/*
 * Inflates R.layout.holder_item for a RecyclerView row and finds its FilterCheckedTextView by
 * R.id.tv_item. Each bind shows a string and attaches the listener given at construction.
 */
package com.caldatra.app.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.caldatra.app.R;
import com.caldatra.app.util.DisplayUtil;
import com.caldatra.app.widget.dropdownmenu.FilterCheckedTextView;

public class FilterItemHolder extends RecyclerView.ViewHolder {

    private final FilterCheckedTextView textView;
    private View.OnClickListener clickListener;

    public FilterItemHolder(Context context, ViewGroup parent, View.OnClickListener listener) {
        super(DisplayUtil.inflate(context, R.layout.holder_item, parent));
        textView = ButterKnife.findById(itemView, R.id.tv_item);
        clickListener = listener;
    }

    public void bind(String model) {
        textView.setText(model);
        // The tag carries the same string, so the one shared listener can tell which item was
        // clicked from the view it receives.
        textView.setTag(model);
        textView.setOnClickListener(clickListener);
    }
}
