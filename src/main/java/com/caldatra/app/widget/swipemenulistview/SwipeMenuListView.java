/*
 * setAdapter wraps any adapter in MenuAdapter, so each row is a SwipeRow: the adapter's view plus
 * a hidden strip of ImageViews built from a SwipeMenu that the creator fills once per new row.
 * onTouchEvent treats a mostly horizontal drag past the touch slop as a swipe and, at that moment,
 * opens the row under the down point (swipe left) or closes it (swipe right), with no animation.
 * openRow tracks the one open row, so opening another closes it first. Recycled rows are closed,
 * rebound and given their new position.
 */
package com.caldatra.app.widget.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * A ListView whose rows show a menu (built by the SwipeMenuCreator) when swiped to the left; a
 * swipe to the right or a new swipe elsewhere closes it. A tap on a menu item goes to the
 * OnMenuItemClickListener with the row position and the item index; returning false closes the menu.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    /**
     * Distance in pixels that a drag must exceed before it can count as a swipe.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Set at most once per gesture; after that, moves are consumed and the up is turned into a
     * cancel.
     */
    private boolean swiping;
    /**
     * The row currently showing its menu, or null; SwipeRow.close clears it.
     */
    private SwipeRow openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // null stays null so the list can be emptied; any other adapter is wrapped, so getAdapter
        // returns the wrapper.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // onInterceptTouchEvent sees every down, even one consumed by a clickable menu item, so
        // the down point is recorded here as well.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Decided once per gesture: horizontal travel must exceed both the slop and the
                // vertical travel. For example, dx -30 and dy 10 with slop 16 is a left swipe.
                if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    // pointToPosition gives -1 when the down was on no row, so the index is
                    // negative, getChildAt returns null and the instanceof check fails.
                    View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
                    if (child instanceof SwipeRow) {
                        if (dx < 0) {
                            open((SwipeRow) child);
                        } else {
                            ((SwipeRow) child).close();
                        }
                    }
                }
                // Consuming swipe moves keeps the list from scrolling during a swipe.
                if (swiping) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // ListView gets a cancel instead of the up, so it ends its touch tracking
                    // without treating the swipe as a tap on the row.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void open(SwipeRow row) {
        // Only one row stays open; the previous one closes before this one opens.
        if (openRow != null && openRow != row) {
            openRow.close();
        }
        row.open();
        openRow = row;
    }

    /** A row: the adapter's view with the menu behind it on the right. */
    private class SwipeRow extends FrameLayout {

        final SwipeMenu menu;
        final LinearLayout menuView;
        View content;
        /**
         * Rewritten by MenuAdapter on every bind, so a menu click reports the row's current
         * position.
         */
        int position;

        SwipeRow(Context context, View content, final SwipeMenu menu) {
            super(context);
            this.menu = menu;
            menuView = new LinearLayout(context);
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            menuView.setVisibility(GONE);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                SwipeMenuItem item = items.get(i);
                ImageView itemView = new ImageView(context);
                itemView.setScaleType(ImageView.ScaleType.CENTER);
                itemView.setBackgroundDrawable(item.getBackground());
                if (item.getIcon() != 0) {
                    itemView.setImageResource(item.getIcon());
                }
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The menu stays open only if a listener exists and returns true.
                        boolean keepOpen = menuItemClickListener != null
                                && menuItemClickListener.onMenuItemClick(position, menu, index);
                        if (!keepOpen) {
                            close();
                        }
                    }
                });
                // Each item is as wide as its own width in pixels and as tall as the row.
                menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            }
            setContent(content);
            // Added after the content, so it is drawn above it, anchored to the right edge;
            // setContent keeps the content at index 0 under it.
            addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        }

        void setContent(View view) {
            // When the adapter returns the same view on rebind, nothing changes; a different view
            // replaces the old one at index 0.
            if (content != view) {
                if (content != null) {
                    removeView(content);
                }
                content = view;
                addView(content, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        /**
         * Sum of the item widths, for example 180 for two items 90px wide.
         */
        int menuWidth() {
            int width = 0;
            for (SwipeMenuItem item : menu.getMenuItems()) {
                width += item.getWidth();
            }
            return width;
        }

        void open() {
            menuView.setVisibility(VISIBLE);
            // A translation moves the content left by the menu width without a new layout, so the
            // menu shows beside it.
            content.setTranslationX(-menuWidth());
        }

        void close() {
            menuView.setVisibility(GONE);
            content.setTranslationX(0);
            // openRow is cleared only if it points at this row, so closing a recycled row does not
            // forget another open row.
            if (openRow == this) {
                openRow = null;
            }
        }
    }

    /** Wraps each row of the given adapter in a SwipeRow. */
    private class MenuAdapter extends BaseAdapter {

        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            // Changes in the wrapped adapter are forwarded, so the list refreshes as it would with
            // the plain adapter.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeRow row;
            // A recycled row is closed first so it does not show an open menu at its new position.
            // Its old content goes back to the adapter as convertView, and its menu is kept
            // without calling the creator again.
            if (convertView instanceof SwipeRow) {
                row = (SwipeRow) convertView;
                row.close();
                row.setContent(adapter.getView(position, row.content, parent));
            } else {
                SwipeMenu menu = new SwipeMenu();
                // Without a creator the menu is empty, so a swipe has no items to show.
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                row = new SwipeRow(getContext(), adapter.getView(position, null, parent), menu);
            }
            row.position = position;
            return row;
        }
    }
}
