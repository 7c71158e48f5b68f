/*
 * Draws a 270-degree arc that moves 10 degrees further on each draw. After each draw it asks to be
 * drawn again after 16 ms while it is shown, so it animates itself without an outside timer.
 */
package com.caldatra.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning arc shown while a request is on its way.
 */
public class ProgressWheel extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float angle;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x2a, 0x8c, 0xe6));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by the stroke width keeps the thick stroke inside the view's edges.
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, angle, 270, false, paint);
        // The angle wraps around, for example from 350 to 0.
        angle = (angle + 10) % 360;
        // Once the view is no longer shown, no further frame is scheduled; the spin continues only
        // when something draws the view again.
        if (isShown()) {
            postInvalidateDelayed(16);
        }
    }
}
