/*
 * Draws a dimmed frame around a crop rectangle and lets the user drag it. ensureRect creates the
 * rectangle lazily to fill the video area the first time the view has a width after setMargin or a
 * size change, so either of those resets any crop already made. ACTION_DOWN picks a corner or the
 * inside to start a drag. Each ACTION_MOVE changes the rectangle within the margins and redraws,
 * and any other action ends the drag.
 */
package com.example.videoedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import videoutil.ScreenUtil;

/**
 * Crop rectangle over the video preview: the corners resize it, the inside moves it. The
 * rectangle stays inside the view less the margins given by setMargin (the video's area).
 */
public class CutView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final RectF rect = new RectF();
    /**
     * Half-width of each corner's hit zone: a touch within 24dp of both a vertical and a
     * horizontal edge grabs that corner.
     */
    private final int touchSize = ScreenUtil.dp2px(24);
    /**
     * Smallest width and height a corner drag may leave.
     */
    private final int minSize = ScreenUtil.dp2px(40);
    private float marginLeft, marginTop, marginRight, marginBottom;
    /**
     * False until ensureRect has filled rect from the current size and margins.
     */
    private boolean rectSet;
    /* 0 nothing, 1..4 corner (lt, rt, lb, rb), 5 move */
    private int dragMode;
    private float lastX, lastY;

    public CutView(Context context) {
        this(context, null);
    }

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(ScreenUtil.dp2px(2));
        // Black with alpha 0x99 out of 0xFF, which is about 60% opaque.
        shadePaint.setColor(0x99000000);
    }

    public void setMargin(float left, float top, float right, float bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        // New margins discard the old rectangle. It is rebuilt on the next draw, touch or
        // getCutArr call.
        rectSet = false;
        invalidate();
    }

    private void ensureRect() {
        // Before layout the width is 0 and the margins can't be applied, so the rectangle stays
        // unset and this check repeats on the next call.
        if (!rectSet && getWidth() > 0) {
            rect.set(marginLeft, marginTop, getWidth() - marginRight, getHeight() - marginBottom);
            rectSet = true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rectSet = false;
    }

    /** left, top, right, bottom of the rectangle, measured from the video area's top-left. */
    public float[] getCutArr() {
        ensureRect();
        // Example: margins of 20 left and 50 top with rect 100, 150, 300, 450 give 80, 100, 280,
        // 400.
        return new float[]{rect.left - marginLeft, rect.top - marginTop, rect.right - marginLeft, rect.bottom - marginTop};
    }

    public int getRectWidth() {
        // This is the size of the whole video area derived from the margins, not the size of the
        // crop rectangle.
        return (int) (getWidth() - marginLeft - marginRight);
    }

    public int getRectHeight() {
        return (int) (getHeight() - marginTop - marginBottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ensureRect();
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Example: with touchSize 60 px, rect.left 100 and rect.top 200, a touch at 130,
                // 180 is within 60 of both edges, so it grabs the top-left corner (mode 1).
                boolean left = Math.abs(x - rect.left) < touchSize, right = Math.abs(x - rect.right) < touchSize;
                boolean top = Math.abs(y - rect.top) < touchSize, bottom = Math.abs(y - rect.bottom) < touchSize;
                // Corners are tried before the inside, so a touch near a corner resizes even
                // though it also lies inside the rectangle.
                dragMode = left && top ? 1 : right && top ? 2 : left && bottom ? 3 : right && bottom ? 4 : rect.contains(x, y) ? 5 : 0;
                lastX = x;
                lastY = y;
                // Returning false for a touch away from the corners and outside the rectangle
                // leaves the rest of that gesture to other views.
                return dragMode != 0;
            case MotionEvent.ACTION_MOVE:
                float minL = marginLeft, minT = marginTop, maxR = getWidth() - marginRight, maxB = getHeight() - marginBottom;
                if (dragMode == 5) {
                    // The step is clamped so the whole rectangle stays inside the margins. With
                    // rect.right 290, maxR 300 and a drag of +25, dx becomes 10.
                    float dx = Math.max(minL - rect.left, Math.min(maxR - rect.right, x - lastX));
                    float dy = Math.max(minT - rect.top, Math.min(maxB - rect.bottom, y - lastY));
                    rect.offset(dx, dy);
                } else if (dragMode != 0) {
                    // Each moved edge stays inside the margins and at least minSize away from the
                    // opposite edge.
                    if (dragMode == 1 || dragMode == 3) rect.left = Math.max(minL, Math.min(x, rect.right - minSize));
                    if (dragMode == 2 || dragMode == 4) rect.right = Math.min(maxR, Math.max(x, rect.left + minSize));
                    if (dragMode == 1 || dragMode == 2) rect.top = Math.max(minT, Math.min(y, rect.bottom - minSize));
                    if (dragMode == 3 || dragMode == 4) rect.bottom = Math.min(maxB, Math.max(y, rect.top + minSize));
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                // ACTION_UP, ACTION_CANCEL and any other action end the drag.
                dragMode = 0;
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ensureRect();
        // Four shade rectangles cover the areas above, below, left and right of the crop,
        // including the margins, so only the crop itself stays undimmed.
        canvas.drawRect(0, 0, getWidth(), rect.top, shadePaint);
        canvas.drawRect(0, rect.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, rect.top, rect.left, rect.bottom, shadePaint);
        canvas.drawRect(rect.right, rect.top, getWidth(), rect.bottom, shadePaint);
        canvas.drawRect(rect, linePaint);
    }
}
