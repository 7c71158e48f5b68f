/*
 * Holds the look of one swipe menu item. Its setters are public, but its getters are
 * package-private, so they are read only by code in this package, such as the row builder of
 * SwipeMenuListView.
 */
package com.caldatra.app.widget.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One item of a row's swipe menu: background, width in pixels and icon.
 */
public class SwipeMenuItem {

    private Drawable background;
    /**
     * Pixels; used as the item view's width and summed to get how far the row slides.
     */
    private int width;
    /**
     * A drawable resource id; 0 means no icon is set.
     */
    private int icon;

    public SwipeMenuItem(Context context) {
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    Drawable getBackground() {
        return background;
    }

    int getWidth() {
        return width;
    }

    int getIcon() {
        return icon;
    }
}
