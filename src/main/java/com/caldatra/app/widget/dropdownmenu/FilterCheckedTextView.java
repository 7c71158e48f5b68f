package com.caldatra.app.widget.dropdownmenu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import com.caldatra.app.R;

/**
 * One choice in a filter menu: a text that turns blue while it is the checked choice.
 */
public class FilterCheckedTextView extends CheckedTextView {

    public FilterCheckedTextView(Context context) {
        this(context, null);
    }

    public FilterCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{ContextCompat.getColor(context, R.color.blue_base_bg),
                        ContextCompat.getColor(context, R.color.black_5a626d)}));
    }
}
