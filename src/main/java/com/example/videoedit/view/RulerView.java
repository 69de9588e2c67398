/*
 * A horizontal speed picker draws ticks for 0.5 to 2.0 in 0.1 steps relative to the current value,
 * so the ruler appears to slide under a fixed red centre line. Dragging changes value by one step
 * per spacing pixels moved and clamps it. It then sends the one-decimal text to onChooseChanged.
 * Lifting rounds to the nearest step and sends the result to onChooseResult. value and lastX are
 * the only state, shared between touch handling and drawing.
 */
package com.example.videoedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

import videoutil.ScreenUtil;

/**
 * Speed ruler: marks from 0.5 to 2.0 in steps of 0.1 scroll under a fixed centre pointer.
 * Dragging reports onChooseChanged, releasing snaps to a mark and reports onChooseResult.
 */
public class RulerView extends View {
    private static final float MIN = 0.5f, MAX = 2.0f, STEP = 0.1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int spacing = ScreenUtil.dp2px(12);
    /**
     * Current speed, starting at 1.0 and kept within MIN..MAX while dragging.
     */
    private float value = 1.0f;
    /**
     * Last x seen, so each ACTION_MOVE applies only the movement since the previous event.
     */
    private float lastX;
    private OnChooseResultListener listener;

    public interface OnChooseResultListener {
        void onChooseResult(String result);

        void onChooseChanged(String result);
    }

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(ScreenUtil.dp2px(11));
        paint.setStrokeWidth(ScreenUtil.dp2px(1));
    }

    public void setOnChooseResulterListener(OnChooseResultListener listener) {
        this.listener = listener;
    }

    private String text(float v) {
        // Locale.US makes the text always use a dot as decimal separator, whatever the device
        // locale.
        return String.format(Locale.US, "%.1f", v);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left raises the value: if spacing is 36 px, a 72 px move to the left
                // adds 72 / 36 * 0.1 = 0.2.
                value = Math.max(MIN, Math.min(MAX, value + (lastX - event.getX()) / spacing * STEP));
                lastX = event.getX();
                if (listener != null) listener.onChooseChanged(text(value));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Snaps to the nearest multiple of STEP, so 1.26 becomes round(12.6) = 13 times
                // 0.1 and the listener sees "1.3"; ACTION_CANCEL falls to default and does not
                // snap.
                value = Math.round(value / STEP) * STEP;
                if (listener != null) listener.onChooseResult(text(value));
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f;
        int h = getHeight();
        // 15 intervals, hence 16 marks; rounding guards against float error in (2.0 - 0.5) / 0.1.
        int marks = Math.round((MAX - MIN) / STEP);
        for (int i = 0; i <= marks; i++) {
            float v = MIN + i * STEP;
            // Each mark sits spacing pixels per step from the centre, offset by the current value;
            // at value 1.0 the 1.2 mark lies two spacings right of centre.
            float x = centre + (v - value) / STEP * spacing;
            // Every fifth mark (0.5, 1.0, 1.5, 2.0) is long and labelled.
            boolean major = i % 5 == 0;
            canvas.drawLine(x, 0, x, major ? h / 2f : h / 4f, paint);
            if (major) canvas.drawText(text(v) + "x", x, h * 0.8f, paint);
        }
        // The pointer is drawn in red, then the colour is reset so the next onDraw starts with
        // white ticks.
        paint.setColor(Color.RED);
        canvas.drawLine(centre, 0, centre, h * 0.6f, paint);
        paint.setColor(Color.WHITE);
    }
}
