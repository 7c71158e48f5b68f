package com.caldatra.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldatra.app.R;

/**
 * A section header: the title (the layout's android:text) on the left and an arrow on the right
 * that tells whether the section below is expanded (arrow_up_expand) or collapsed
 * (arrow_down_close). Screens swap the arrow when they show or hide the section.
 */
public class titleView extends LinearLayout {

    private final TextView titleTv;
    private final ImageView arrowIv;

    public titleView(Context context) {
        this(context, null);
    }

    public titleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);

        CharSequence text = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            text = a.getText(0);
            a.recycle();
        }
        titleTv = new TextView(context);
        titleTv.setText(text);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(titleTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        arrowIv = new ImageView(context);
        arrowIv.setImageResource(R.mipmap.arrow_up_expand);
        addView(arrowIv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The arrow icon, a mipmap resource id. */
    public void setTitleLayoutArrowIv(int resId) {
        arrowIv.setImageResource(resId);
    }

    /** The title colour, a colour resource id. */
    public void setTitleLayoutTextColor(int colorRes) {
        titleTv.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
