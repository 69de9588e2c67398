// Stand-in for the audio waveform view library (com.lhd.audiowave), which can't be had: a small
// working view with the members the audio module calls. It decodes the file (soundfile.SoundFile),
// draws the audio levels, and keeps the progress and the selected span (min/max) in milliseconds.
package com.lhd.audiowave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import soundfile.SoundFile;

public class AudioWaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler main = new Handler(Looper.getMainLooper());
    private float[] levels = new float[0];
    private float duration;
    private float progress;
    private float minProgress;
    private float maxProgress;
    private AudioListener audioListener;
    private InteractedListener interactedListener;
    private ThumbProgressMode thumbProgressMode = ThumbProgressMode.FLEXIBLE;

    public AudioWaveView(Context context) {
        super(context);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Decodes the file off the main thread (soundfile.SoundFile); the audio listener then hears
     * onLoading(100, true) and onLoaded(), or onError(e) when decoding fails. The selection becomes the whole file;
     * until then the view is empty (duration 0).
     */
    public void setAudioPath(String path) {
        levels = new float[0];
        duration = progress = minProgress = maxProgress = 0;
        invalidate();
        new Thread(() -> {
            try {
                SoundFile soundFile = SoundFile.create(path, null);
                int[] gains = soundFile.getFrameGains();
                int max = 1;
                for (int gain : gains) {
                    max = Math.max(max, gain);
                }
                float[] decoded = new float[gains.length];
                for (int i = 0; i < gains.length; i++) {
                    decoded[i] = gains[i] / (float) max;
                }
                float length = soundFile.getNumFrames() * (float) soundFile.getSamplesPerFrame() * 1000f / soundFile.getSampleRate();
                main.post(() -> {
                    levels = decoded;
                    duration = length;
                    progress = 0;
                    minProgress = 0;
                    maxProgress = duration;
                    invalidate();
                    if (audioListener != null) {
                        audioListener.onLoading(100, true);
                        audioListener.onLoaded();
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (audioListener != null) {
                        audioListener.onError(e);
                    }
                });
            }
        }).start();
    }

    /** Length of the loaded audio in milliseconds. */
    public float getDuration() {
        return duration;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(progress, duration));
        invalidate();
    }

    /** Moves the playhead; the flag says whether the move came from the user. */
    public void setProgress(float progress, boolean fromUser) {
        setProgress(progress);
    }

    public float getMinProgress() {
        return minProgress;
    }

    public void setMinProgress(float minProgress) {
        this.minProgress = minProgress;
        invalidate();
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public ThumbProgressMode getThumbProgressMode() {
        return thumbProgressMode;
    }

    public void setAudioListener(AudioListener listener) {
        audioListener = listener;
    }

    public void setInteractedListener(InteractedListener listener) {
        interactedListener = listener;
    }

    /** Touching or dragging on the wave reports the time under the finger. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() > 0 && interactedListener != null
                && (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)) {
            float at = Math.max(0, Math.min(event.getX() / getWidth(), 1)) * duration;
            interactedListener.onProgressChanged(at, true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || levels.length == 0 || duration <= 0) {
            return;
        }
        paint.setColor(0x3346A2FF);
        canvas.drawRect(minProgress / duration * w, 0, maxProgress / duration * w, h, paint);
        paint.setColor(Color.WHITE);
        for (int x = 0; x < w; x++) {
            float level = levels[(int) ((long) x * levels.length / w)];
            canvas.drawLine(x, h / 2f * (1 - level), x, h / 2f * (1 + level), paint);
        }
        paint.setColor(Color.RED);
        float px = progress / duration * w;
        canvas.drawLine(px, 0, px, h, paint);
    }

    /** Loading of the audio. */
    public interface AudioListener {
        void onLoaded();

        void onError(Exception e);

        void onLoading(int percent, boolean done);
    }

    /** Touch on the wave: onProgressChanged is the one this view reports. */
    public interface InteractedListener {
        void onProgressChanged(float progress, boolean fromUser);

        void b(float x, float y, ScreenPoint point);

        void c(float progress, boolean fromUser);

        void d(float progress, boolean fromUser);

        void e();

        void f(float progress, SeekPosition position);

        void onStopFling(boolean byForce);

        void onStartFling();
    }

    /** How the playhead follows a touch. */
    public enum ThumbProgressMode {
        FIXED, FLEXIBLE
    }

    /** A point on the screen. */
    public static class ScreenPoint {
        public float x;
        public float y;
    }

    /** Which end of the selection a seek refers to. */
    public enum SeekPosition {
        MIN, MAX
    }
}
