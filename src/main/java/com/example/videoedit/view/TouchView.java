/*
 * A draggable view moves by translation, so its position follows the finger's raw screen
 * coordinates. On each move it checks whether its centre lies outside the configured x/y box. Only
 * when that state flips does it report entering or leaving through OnLimitsListener, while
 * OnTouchActionListener hears every down, move and up or cancel. The limits should be set before
 * dragging: unset, all four are 0, so almost any position counts as outside.
 */
package com.example.videoedit.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker that follows the finger. Its centre leaving the x/y limits puts it into the delete
 * area (reported through OnLimitsListener) until it comes back.
 */
public class TouchView extends View {
    /**
     * Bounds in the parent's coordinates, compared against the view centre computed from getX and
     * getY.
     */
    private float minX, maxX, minY, maxY;
    /**
     * Offset between the finger's raw position and the current translation, captured on
     * ACTION_DOWN so the view does not jump to the finger.
     */
    private float downX, downY;
    private boolean inDeleteArea;
    private OnLimitsListener limitsListener;
    private OnTouchActionListener touchListener;

    public interface OnLimitsListener {
        void onEnterLimit(float x, float y);

        void onExitLimit(float x, float y);
    }

    public interface OnTouchActionListener {
        void onActionDown(TouchView touchView, MotionEvent event);

        void onActionMove(TouchView touchView, MotionEvent event);

        void onActionUp(TouchView touchView, MotionEvent event);
    }

    public TouchView(Context context) {
        super(context);
    }

    public void setXLimits(float min, float max) {
        minX = min;
        maxX = max;
    }

    public void setYLimits(float min, float max) {
        minY = min;
        maxY = max;
    }

    public void setOnLimitsListener(OnLimitsListener listener) {
        limitsListener = listener;
    }

    public void setOnTouchListener(OnTouchActionListener listener) {
        touchListener = listener;
    }

    public boolean isInDeleteArea() {
        return inDeleteArea;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // With the finger at raw x 300 and translation 50, downX is 250; moving the finger
                // to 340 then sets translation 90.
                downX = event.getRawX() - getTranslationX();
                downY = event.getRawY() - getTranslationY();
                if (touchListener != null) touchListener.onActionDown(this, event);
                break;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(event.getRawX() - downX);
                setTranslationY(event.getRawY() - downY);
                float cx = getX() + getWidth() / 2f, cy = getY() + getHeight() / 2f;
                // Outside when the centre passes any of the four bounds; a centre exactly on a
                // bound counts as inside.
                boolean out = cx < minX || cx > maxX || cy < minY || cy > maxY;
                // Notifies only on a change of state, so staying outside across many moves fires
                // onEnterLimit once.
                if (out != inDeleteArea) {
                    inDeleteArea = out;
                    if (limitsListener != null) {
                        if (out) limitsListener.onEnterLimit(cx, cy);
                        else limitsListener.onExitLimit(cx, cy);
                    }
                }
                if (touchListener != null) touchListener.onActionMove(this, event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchListener != null) touchListener.onActionUp(this, event);
                break;
        }
        // Always consumes the event so the rest of the gesture keeps arriving here.
        return true;
    }
}
