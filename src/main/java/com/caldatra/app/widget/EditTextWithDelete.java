/*
 * A single-line EditText that draws a grey cross in a strip reserved at its right edge while it
 * holds text and is enabled. The constructor reserves the strip by widening the right padding and
 * redraws on every text change. onDraw paints the cross in that strip, and onTouchEvent empties
 * the field when a finger lifts there.
 */
package com.caldatra.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * A search box with a clear mark at its right end: the mark shows while the box holds text,
 * and a tap on it empties the box.
 */
public class EditTextWithDelete extends EditText {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int markSize;

    public EditTextWithDelete(Context context) {
        this(context, null);
    }

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithDelete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cross's area is 18 dp wide, scaled by screen density.
        markSize = (int) (18 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setSingleLine(true);
        // The widened right padding keeps text from running under the cross, and the tap test in
        // onTouchEvent uses the same padding.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + markSize, getPaddingBottom());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Redrawing on each change makes the cross appear on the first character and
                // disappear when the field is emptied.
                invalidate();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private boolean hasMark() {
        // A disabled field shows no cross, and taps on the strip then go to the EditText as usual.
        return length() > 0 && isEnabled();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasMark()) {
            return;
        }
        float half = markSize / 3f;
        // The scroll offsets are added because the canvas is translated by the text scroll. The
        // cross is centred near the middle of the reserved strip, and each arm reaches a third of
        // markSize from the centre.
        float cx = getScrollX() + getWidth() - getPaddingRight() + markSize / 2f - half / 2f;
        float cy = getScrollY() + getHeight() / 2f;
        canvas.drawLine(cx - half, cy - half, cx + half, cy + half, paint);
        canvas.drawLine(cx - half, cy + half, cx + half, cy - half, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && hasMark()
                && event.getX() > getWidth() - getPaddingRight()) {
            setText("");
            // Returning true consumes the lift, so EditText does not also act on it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
