/*
 * Draws and drives a two-thumb range selector whose values map linearly from
 * absoluteMinValue..absoluteMaxValue onto the view's width. On ACTION_DOWN the touch picks the
 * nearer thumb. Later moves convert x back to a value and clamp the pressed thumb, and onDraw dims
 * everything outside the span and outlines it. selectedMin and selectedMax are the shared state:
 * the setters, the touch handler and drawing all read or write them, and the listener receives
 * them with the raw action. The pressed thumb lives from ACTION_DOWN until ACTION_UP or
 * ACTION_CANCEL, and events arriving without one are refused.
 */
package com.example.videoedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import videoutil.ScreenUtil;

/**
 * Two-thumb bar over the thumbnail strip that selects a span between an absolute minimum and
 * maximum (milliseconds). The thumbs keep at least min_cut_time apart.
 */
public class RangeSeekBar extends View {
    public enum Thumb {MIN, MAX}

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, Thumb pressedThumb);
    }

    /**
     * The fixed ends of the scale; both conversion methods measure against their difference.
     */
    private final long absoluteMinValue, absoluteMaxValue;
    private long selectedMin, selectedMax;
    private long minCutTime;
    private boolean notifyWhileDragging;
    private Thumb pressedThumb;
    private OnRangeSeekBarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int thumbWidth = ScreenUtil.dp2px(8);

    public RangeSeekBar(Context context, long absoluteMinValue, long absoluteMaxValue) {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMaxValue = absoluteMaxValue;
        selectedMin = absoluteMinValue;
        selectedMax = absoluteMaxValue;
    }

    /**
     * Clamps into absoluteMinValue..selectedMax, so the min thumb cannot pass the max thumb; only
     * dragging applies minCutTime.
     */
    public void setSelectedMinValue(long value) {
        selectedMin = Math.max(absoluteMinValue, Math.min(value, selectedMax));
        invalidate();
    }

    /**
     * Mirror of setSelectedMinValue: clamps into selectedMin..absoluteMaxValue.
     */
    public void setSelectedMaxValue(long value) {
        selectedMax = Math.min(absoluteMaxValue, Math.max(value, selectedMin));
        invalidate();
    }

    public long getSelectedMinValue() {
        return selectedMin;
    }

    public long getSelectedMaxValue() {
        return selectedMax;
    }

    public void setMin_cut_time(long minCutTime) {
        this.minCutTime = minCutTime;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    /**
     * Linear map: with the range 0..10000 and a 500 px wide view, value 2500 gives 125 px.
     */
    private float valueToX(long value) {
        return (float) (value - absoluteMinValue) / (absoluteMaxValue - absoluteMinValue) * getWidth();
    }

    private long xToValue(float x) {
        // The fraction is clamped to 0..1, so touches left of or beyond the view give the absolute
        // ends; Math.max(1, width) keeps the division defined before layout.
        float f = Math.max(0, Math.min(1, x / Math.max(1, getWidth())));
        return absoluteMinValue + (long) (f * (absoluteMaxValue - absoluteMinValue));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Ties go to MIN, so when both thumbs sit at the same x the min thumb is chosen.
            pressedThumb = Math.abs(x - valueToX(selectedMin)) <= Math.abs(x - valueToX(selectedMax)) ? Thumb.MIN : Thumb.MAX;
        } else if (pressedThumb == null) {
            return false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            long value = xToValue(x);
            if (pressedThumb == Thumb.MIN) {
                // The min thumb stays at least minCutTime below selectedMax and not under
                // absoluteMinValue; with max 8000 and minCutTime 3000, dragging to 6000 gives
                // 5000.
                selectedMin = Math.max(absoluteMinValue, Math.min(value, selectedMax - minCutTime));
            } else {
                selectedMax = Math.min(absoluteMaxValue, Math.max(value, selectedMin + minCutTime));
            }
            invalidate();
            // Without notifyWhileDragging, moves only redraw, and the listener hears only the
            // non-move events.
            if (!notifyWhileDragging) return true;
        }
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, selectedMin, selectedMax, action, pressedThumb == Thumb.MIN, pressedThumb);
        }
        // Cleared after the listener call so the final callback still reports which thumb was
        // released.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) pressedThumb = null;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = valueToX(selectedMin), right = valueToX(selectedMax);
        int h = getHeight();
        // Translucent black dims the parts outside the selection.
        paint.setColor(0xAA000000);
        canvas.drawRect(0, 0, left, h, paint);
        canvas.drawRect(right, 0, getWidth(), h, paint);
        paint.setColor(Color.WHITE);
        // White top and bottom borders 3 px thick, then a thumbWidth bar inside each end of the
        // span.
        canvas.drawRect(left, 0, right, 3, paint);
        canvas.drawRect(left, h - 3, right, h, paint);
        canvas.drawRect(left, 0, left + thumbWidth, h, paint);
        canvas.drawRect(right - thumbWidth, 0, right, h, paint);
    }
}
