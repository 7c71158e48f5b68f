package com.caldatra.app.adapter;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Item Provider
 */
public interface ItemProvider {
    /**
     * Returns the view type for a position. Positions run from 0 to getCount() minus one.
     */
    int getItemType(int position);

    /**
     * Return the item count
     *
     * @return the count
     */
    int getCount();

    /**
     * Return the item view for specified position
     *
     * @return the view
     */
    View getItemView(int position, FrameLayout frameLayout);

    /**
     * Return the title for specified position
     *
     * @return the string
     */
    String getTitle(int position);
}
