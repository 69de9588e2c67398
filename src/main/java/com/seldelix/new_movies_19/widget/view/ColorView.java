/*
 * Draws one circle sized to the smaller side of the view; setColor changes the colour and the
 * selection and asks for a redraw.
 */
package com.seldelix.new_movies_19.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Colour swatch: a filled circle of its colour, with a ring around it while it is the selected one.
 */
public class ColorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.WHITE;
    private boolean selected;

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color, boolean selected) {
        this.color = color;
        this.selected = selected;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // A selected swatch shrinks its fill to 0.7 of the radius. For a 40px view (radius 20),
        // the fill is 14px, and the ring, centred at 18 with width 3, covers 16.5 to 19.5, leaving
        // a gap between the fill and the ring.
        canvas.drawCircle(cx, cy, selected ? radius * 0.7f : radius, paint);
        if (selected) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius * 0.15f);
            canvas.drawCircle(cx, cy, radius * 0.9f, paint);
        }
    }
}
