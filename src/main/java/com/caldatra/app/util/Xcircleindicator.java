/*
 * Draws a centred row of page dots and fills the one for the current page. initData and
 * setCurrentPage store the count and the current page, and setFillColor stores the colour; each
 * setter invalidates so the row is redrawn. The dot size and spacing come from the view's height.
 */
package com.caldatra.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page; the current page's dot is filled.
 */
public class Xcircleindicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int fillColor = Color.WHITE;
    private int count;
    private int currentPage;

    public Xcircleindicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidate();
    }

    public void initData(int count, int currentPage) {
        this.count = count;
        this.currentPage = currentPage;
        invalidate();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        invalidate();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is a quarter of the height and centres are four radii apart, leaving a gap of
        // two radii between dots.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        // For width 200, height 20 and 3 dots: radius 5, step 20, left = (200 - 40) / 2 = 80, so
        // the centres fall at 80, 100 and 120.
        float left = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(fillColor);
            // A currentPage outside 0..count-1 leaves every dot hollow, and a count of 0 draws
            // nothing.
            paint.setStyle(i == currentPage ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(left + step * i, getHeight() / 2f, radius, paint);
        }
    }
}
