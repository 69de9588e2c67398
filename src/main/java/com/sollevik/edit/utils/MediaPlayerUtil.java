package com.sollevik.edit.utils;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import androidx.core.util.Consumer;

/**
 * One MediaPlayer for previewing an audio file: start, pause, resume, switch file, position.
 */
public class MediaPlayerUtil {
    private MediaPlayer mediaPlayer;
    private final MediaPlayer.OnErrorListener errorListener;
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnCompletionListener completionListener;

    /**
     * Makes dragging the bar seek: onSeek gets each position the user drags it to.
     */
    public static void seekOnDrag(SeekBar bar, Consumer<Integer> onSeek) {
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    onSeek.accept(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public MediaPlayerUtil(MediaPlayer.OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * True while no file has been started.
     */
    public boolean meaIsNull() {
        return mediaPlayer == null;
    }

    /**
     * Prepares the file asynchronously; the prepared listener decides when to play.
     */
    public void startMusic(String path, MediaPlayer.OnPreparedListener onPrepared, MediaPlayer.OnCompletionListener onCompletion) {
        preparedListener = onPrepared;
        completionListener = onCompletion;
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(onPrepared);
        mediaPlayer.setOnCompletionListener(onCompletion);
        if (errorListener != null) {
            mediaPlayer.setOnErrorListener(errorListener);
        }
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays another file with the listeners of the last start.
     */
    public void next(String path) {
        startMusic(path, preparedListener, completionListener);
    }

    public void rePlayMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void pauseMusic() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Length of the prepared file in milliseconds.
     */
    public int getDuring() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public int getcurrentduring() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public void seekTo(int msec) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(msec);
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
