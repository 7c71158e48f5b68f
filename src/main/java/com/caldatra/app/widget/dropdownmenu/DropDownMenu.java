/*
 * Builds a vertical widget of a 44dp tab strip, a 1px divider and a panel that starts hidden. The
 * panel holds one 300dp-tall menu view per adapter item, in the same order as the tabs, so tab i
 * and panel child i always belong together. Tabs exist only after setMenuAdapter; until then the
 * strip is empty. Tab taps call open or close, which recolour the tab, show or hide its menu and
 * keep the single open index in openPosition.
 */
package com.caldatra.app.widget.dropdownmenu;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldatra.app.R;
import com.caldatra.app.adapter.ItemProvider;
import com.caldatra.app.util.DisplayUtil;
import com.caldatra.app.util.SearchConditions;

/**
 * A row of tabs over a panel. Tapping a tab opens its menu (the view the adapter gives for that
 * position) in the panel, tapping it again or {@link #close()} closes it. The index of the open
 * tab is kept in {@link SearchConditions#selectedPosition}, so a pick made in its menu can be
 * written back on the right tab with {@link #setTabText(int, String)}.
 */
public class DropDownMenu extends LinearLayout {

    private final LinearLayout tabBar;
    private final FrameLayout panel;
    private ItemProvider adapter;
    /**
     * -1 means no menu is open; close and isShowing test for a negative value rather than for a
     * tab.
     */
    private int openPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Children of this layout in order: the tab strip at 0, the divider at 1 and the panel at
        // 2.
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 44)));
        View line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_e7e7e7));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        panel = new FrameLayout(context);
        panel.setVisibility(GONE);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** One tab per item of the adapter; each tab's menu view goes into the panel, hidden. */
    public void setMenuAdapter(ItemProvider adapter) {
        this.adapter = adapter;
        // Both containers are emptied together so that a new adapter starts again with tab i
        // matching panel child i.
        tabBar.removeAllViews();
        panel.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            tabBar.addView(newTab(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            View menu = adapter.getItemView(i, panel);
            // A null menu is replaced by an empty View, so the panel has a child at every tab
            // index; open and close call getChildAt(position) and use the result without a null
            // check.
            if (menu == null) {
                menu = new View(getContext());
            }
            menu.setVisibility(GONE);
            // The explicit index i keeps the panel's child order the same as the tab order.
            panel.addView(menu, i, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(getContext(), 300)));
        }
    }

    private TextView newTab(final int position) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(ContextCompat.getColor(getContext(), R.color.black_5a626d));
        tab.setText(adapter.getTitle(position));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already open closes it; tapping any other tab switches
                // straight to that tab's menu.
                if (openPosition == position) {
                    close();
                } else {
                    open(position);
                }
            }
        });
        return tab;
    }

    private void open(int position) {
        // Closing first recolours the previous tab and hides its menu, so at most one menu is ever
        // visible.
        close();
        openPosition = position;
        SearchConditions.getInstance().selectedPosition = position;
        getTab(position).setTextColor(ContextCompat.getColor(getContext(), R.color.blue_base_bg));
        panel.getChildAt(position).setVisibility(VISIBLE);
        panel.setVisibility(VISIBLE);
    }

    public void setTabText(int position, String text) {
        // Positions out of range are ignored; before setMenuAdapter the strip has no children, so
        // every call does nothing.
        if (position >= 0 && position < tabBar.getChildCount()) {
            getTab(position).setText(text);
        }
    }

    public void close() {
        // The guard skips the lookup when nothing is open, because getTab(-1) would return null.
        if (openPosition >= 0) {
            getTab(openPosition).setTextColor(ContextCompat.getColor(getContext(), R.color.black_5a626d));
            panel.getChildAt(openPosition).setVisibility(GONE);
        }
        openPosition = -1;
        panel.setVisibility(GONE);
    }

    public boolean isShowing() {
        return openPosition >= 0;
    }

    public TextView getTab(int position) {
        // ViewGroup.getChildAt returns null for an index out of range, so callers get null rather
        // than an exception.
        return (TextView) tabBar.getChildAt(position);
    }

    public View getMenuView(int position) {
        return panel.getChildAt(position);
    }
}
