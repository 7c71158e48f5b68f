/*
 * Row holder for a title: inflates R.layout.holder_title and, on bind, sets the string on its root
 * view.
 */
package com.caldatra.app.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldatra.app.R;
import com.caldatra.app.util.DisplayUtil;

public class TitleHolder extends RecyclerView.ViewHolder {
    public TitleHolder(Context context, ViewGroup parent) {
        super(DisplayUtil.inflate(context, R.layout.holder_title, parent));
    }

    /**
     * The layout's root must be a TextView, or this cast throws.
     */
    public void bind(String model) {
        ((TextView) itemView).setText(model);
    }
}
