/*
 * Keeps two parallel lists, one Path and one Paint per stroke, filled by onTouchEvent and read by
 * onDraw; index i in both lists belongs to the same stroke. The colour and width setters only
 * affect strokes begun after the call, because each stroke's Paint copies them on its first touch.
 */
package com.seldelix.new_movies_19.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 涂鸦层: records the strokes drawn with a finger while draw mode is on and draws them, each in the
 * colour and width it was drawn with. Touches pass through while draw mode is off.
 */
public class TuyaView extends View {

    /**
     * Must stay the same length as paints, since undo removes from both and onDraw pairs them by
     * index.
     */
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private boolean drawMode;
    private int paintColor = Color.RED;
    private float strokeWidth = 10f;

    public TuyaView(Context context) {
        this(context, null);
    }

    public TuyaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawMode(boolean drawMode) {
        this.drawMode = drawMode;
    }

    public void setNewPaintColor(int color) {
        this.paintColor = color;
    }

    public void setStrokeWidth(float width) {
        this.strokeWidth = width;
    }

    /** Removes the last stroke. */
    public void undo() {
        if (!paths.isEmpty()) {
            paths.remove(paths.size() - 1);
            paints.remove(paints.size() - 1);
            invalidate();
        }
    }

    /** Number of strokes drawn. */
    public int getPathSum() {
        return paths.size();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN also means the view receives no later events of that
        // gesture, so no stroke is started or extended.
        if (!drawMode) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new Paint per stroke freezes the current colour and width; one shared Paint
                // would recolour every earlier stroke on the next redraw.
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(paintColor);
                paint.setStrokeWidth(strokeWidth);
                Path path = new Path();
                path.moveTo(x, y);
                // a tap leaves a dot
                path.lineTo(x + 0.1f, y);
                paths.add(path);
                paints.add(paint);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // With no stroke recorded there is nothing to extend, so the point is dropped.
                if (!paths.isEmpty()) {
                    paths.get(paths.size() - 1).lineTo(x, y);
                }
                break;
            default:
                break;
        }
        // Redraws after every event taken while draw mode is on, including actions the switch
        // ignores.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes are drawn in the order they were added, so later ones cover earlier ones where
        // they cross.
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }
}
