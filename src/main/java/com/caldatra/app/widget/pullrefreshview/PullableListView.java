/*
 * Answers Pullable from the list's scroll position: down only at the first row with its top not
 * above the list, up only at the last row with its bottom not below it; an empty list allows both.
 */
package com.caldatra.app.widget.pullrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView that can be pulled down at its first row and up at its last.
 */
public class PullableListView extends ListView implements Pullable {

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        // An empty list can still be refreshed and loaded.
        if (getCount() == 0) {
            return true;
        }
        // Child 0 is the first visible row; it is null before any row is laid out, and that case
        // counts as at the top.
        View first = getChildAt(0);
        return getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= 0);
    }

    @Override
    public boolean canPullUp() {
        if (getCount() == 0) {
            return true;
        }
        // The last visible row's child index is the last minus the first visible position; for
        // example, with rows 5 to 12 visible it is child 7.
        View last = getChildAt(getLastVisiblePosition() - getFirstVisiblePosition());
        return getLastVisiblePosition() == getCount() - 1
                && (last == null || last.getBottom() <= getMeasuredHeight());
    }
}
