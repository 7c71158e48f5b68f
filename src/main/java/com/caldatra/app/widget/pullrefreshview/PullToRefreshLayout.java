/*
 * Stacks a header text above one content view and a footer text below it, and shifts all three
 * vertically by offset. dispatchTouchEvent turns vertical drags into offset only while state is
 * INIT and the content is Pullable. On release, release() either holds the header or footer open
 * and calls the listener, or snaps back. While a refresh or load runs, touches bypass the pull
 * logic, so the listener must call refreshFinish to allow the next pull. onMeasure and onLayout
 * turn offset into positions.
 */
package com.caldatra.app.widget.pullrefreshview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Holds one Pullable content view. Pulling it down past the header's height refreshes, pulling it
 * up past the footer's height loads more; the listener does the work and calls refreshFinish.
 */
public class PullToRefreshLayout extends ViewGroup {

    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    /**
     * In any state other than INIT, dispatchTouchEvent passes events straight through, so no new
     * pull can start during a refresh or load.
     */
    private static final int INIT = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private OnRefreshListener listener;
    private final TextView header;
    private final TextView footer;
    /**
     * 60dp in pixels, for example 120px at density 2. It is both the height of the header and
     * footer and the offset a pull must reach to trigger.
     */
    private final int triggerDistance;
    private int state = INIT;
    /** Positive while pulled down, negative while pulled up. */
    private float offset;
    /**
     * Y of the previous event; each move adds only the change since then.
     */
    private float lastY;
    /**
     * True once the current gesture has been taken over as a pull.
     */
    private boolean pulling;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        triggerDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        // The header and footer are added here, before any child from the layout file, and
        // content() later finds the content by identity rather than by index.
        header = edge(context, "下拉刷新");
        footer = edge(context, "上拉加载更多");
        addView(header);
        addView(footer);
    }

    private TextView edge(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Ends a refresh or a load; the content springs back. */
    public void refreshFinish(int result) {
        // Going back to INIT lets the next gesture be handled again, and offset 0 with
        // requestLayout lays the content back at the top.
        state = INIT;
        offset = 0;
        header.setText("下拉刷新");
        footer.setText("上拉加载更多");
        requestLayout();
    }

    /**
     * Returns the first child that is neither header nor footer, or null; null is not Pullable, so
     * touches then pass straight through.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = content();
        if (!(content instanceof Pullable) || state != INIT) {
            return super.dispatchTouchEvent(ev);
        }
        Pullable pullable = (Pullable) content;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Halving makes the content move half as far as the finger. For example, a 40px
                // finger move adds 20px, so the finger must travel twice triggerDistance to
                // trigger.
                float dy = (ev.getY() - lastY) / 2;
                lastY = ev.getY();
                boolean wasPulling = pulling;
                // Once a downward pull exists it follows the finger both ways, but it is clamped
                // at 0, so dragging back past rest cannot turn into a pull up in the same move. A
                // new pull starts only from rest, with the content at its top.
                if (offset > 0 || (offset == 0 && dy > 0 && pullable.canPullDown())) {
                    offset = Math.max(0, offset + dy);
                    pulling = true;
                } else if (offset < 0 || (offset == 0 && dy < 0 && pullable.canPullUp())) {
                    offset = Math.min(0, offset + dy);
                    pulling = true;
                }
                // pulling stays true for the rest of the gesture even if offset returns to 0, so
                // the content receives no further moves until the next down.
                if (pulling) {
                    if (!wasPulling) {
                        // The content gave up this gesture: its pressed row is released.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    // Each label switches to its release text once the pull reaches
                    // triggerDistance in its direction.
                    header.setText(offset >= triggerDistance ? "释放立即刷新" : "下拉刷新");
                    footer.setText(-offset >= triggerDistance ? "释放立即加载" : "上拉加载更多");
                    requestLayout();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The up that ends a pull is consumed, so the content never receives it and no row
                // click fires.
                if (pulling) {
                    pulling = false;
                    release();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void release() {
        // A pull past the trigger is held at exactly triggerDistance so the header is fully shown,
        // and the listener is called after the layout request.
        if (offset >= triggerDistance) {
            state = REFRESHING;
            offset = triggerDistance;
            header.setText("正在刷新...");
            requestLayout();
            if (listener != null) {
                listener.onRefresh(this);
            }
        } else if (-offset >= triggerDistance) {
            state = LOADING;
            offset = -triggerDistance;
            footer.setText("正在加载...");
            requestLayout();
            if (listener != null) {
                listener.onLoadMore(this);
            }
        } else {
            // A pull that is too short snaps back without calling the listener.
            offset = 0;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean edge = child == header || child == footer;
            // Every child is measured exactly at this layout's width: header and footer at
            // triggerDistance tall, the content at the full height.
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(edge ? triggerDistance : height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Offset is truncated to whole pixels for layout.
        int top = (int) offset;
        int width = r - l;
        int height = b - t;
        // The header ends where the content begins and the footer starts where the content ends.
        // At offset 0 with trigger 120 and height 800, the header spans -120 to 0 and the footer
        // 800 to 920, both outside this layout's bounds.
        header.layout(0, top - triggerDistance, width, top);
        View content = content();
        if (content != null) {
            content.layout(0, top, width, top + height);
        }
        footer.layout(0, top + height, width, top + height + triggerDistance);
    }
}
