/*
 * A LinearLayout of equal-width tab labels for a ViewPager, with a coloured line under the
 * selected tab. setViewPager listens to the pager, builds one tab per adapter page and selects the
 * pager's current item. A tap on a tab only asks the pager to change page, and the pager's
 * onPageSelected callback then calls select, which recolours the labels and redraws the line. The
 * selected index is stored in selected and read by onDraw.
 */
package com.caldatra.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldatra.app.R;

/**
 * A row of tabs for a ViewPager: one equal-width tab per page, titled with the adapter's
 * getPageTitle, and a line under the selected tab. Tapping a tab turns to its page; turning the
 * page moves the line.
 */
public class LineTabIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private final Paint linePaint = new Paint();
    private final int lineHeight;
    private final int selectedColor;
    private final int normalColor;
    private ViewPager viewPager;
    private int selected;

    public LineTabIndicator(Context context) {
        this(context, null);
    }

    public LineTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default, and the underline is drawn there.
        setWillNotDraw(false);
        selectedColor = ContextCompat.getColor(context, R.color.blue_base_bg);
        normalColor = ContextCompat.getColor(context, R.color.black_5a626d);
        // The line is 2 dp thick, and the same value scales the tab padding.
        lineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                context.getResources().getDisplayMetrics());
        linePaint.setColor(selectedColor);
    }

    public void setViewPager(ViewPager pager) {
        // Unhooking the previous pager stops it from moving this indicator after a switch.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        // Tabs are rebuilt on every call; a pager with no adapter gets no tabs.
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            addView(createTab(i, adapter.getPageTitle(i)),
                    new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(pager.getCurrentItem());
    }

    private TextView createTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The vertical padding is four line heights, that is 8 dp above and below the title.
        tab.setPadding(0, lineHeight * 4, 0, lineHeight * 4);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight is not changed here; it follows when the pager reports the new
                // page through onPageSelected.
                viewPager.setCurrentItem(position);
            }
        });
        return tab;
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Marking the selected child also drives any selected-state drawables on it.
            child.setSelected(i == position);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == position ? selectedColor : normalColor);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An index outside the tabs, as when there are none, draws no line.
        if (selected >= 0 && selected < getChildCount()) {
            View tab = getChildAt(selected);
            // The line spans the selected tab's width along the bottom edge.
            canvas.drawRect(tab.getLeft(), getHeight() - lineHeight, tab.getRight(), getHeight(),
                    linePaint);
        }
    }

    /**
     * Scroll offsets are ignored, so the line jumps to a tab only when a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
