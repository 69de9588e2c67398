/*
 * Renders a sound file's per-frame gains as vertical lines, one per pixel column. The lines are
 * scaled so the loudest frame fills the usable half-height around the middle. setSoundFile loads
 * the gains, their maximum and the track length, and onDraw then samples the gains by column.
 * density sets the stroke width and lineOffset shrinks the usable height.
 */
package com.example.videoedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import soundfile.SoundFile;

/**
 * Waveform of the picked music, drawn across the view's width around its middle; line_offset
 * pixels of the height are kept free.
 */
public class WaveformView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float density = 1f;
    private int lineOffset;
    private int[] levels = new int[0];
    /**
     * Starts at 1 and never drops below it, so scaling divides by a positive number even when
     * every gain is 0.
     */
    private int maxLevel = 1;
    private int durationMs;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setLine_offset(int lineOffset) {
        this.lineOffset = lineOffset;
        invalidate();
    }

    public void setDensity(float density) {
        this.density = density;
        invalidate();
    }

    public void setSoundFile(SoundFile soundFile) {
        levels = soundFile.getFrameGains();
        maxLevel = 1;
        for (int level : levels) {
            maxLevel = Math.max(maxLevel, level);
        }
        // Length in ms is frames times samples per frame over sample rate, computed in long; 1000
        // frames of 1152 samples at 44100 Hz give 26122 ms.
        durationMs = (int) ((long) soundFile.getNumFrames() * soundFile.getSamplesPerFrame() * 1000 / soundFile.getSampleRate());
        invalidate();
    }

    public int getDurationMs() {
        return durationMs;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        if (levels.length == 0 || width == 0) return;
        float mid = getHeight() / 2f;
        // At least 1, which keeps the half-height positive when lineOffset exceeds the height.
        float half = Math.max(1, (getHeight() - lineOffset) / 2f);
        paint.setStrokeWidth(density);
        for (int x = 0; x < width; x++) {
            // Column x uses gain index x * length / width, so 2000 gains on a 500 px view take
            // every fourth gain; long arithmetic keeps the product from overflowing int.
            float h = levels[(int) ((long) x * levels.length / width)] * half / maxLevel;
            canvas.drawLine(x, mid - h, x, mid + h, paint);
        }
    }
}
