/*
 * Wraps one ExoPlayer and reports the playback position to a listener: once when the media first
 * reaches the ready state, then on a repeating tick posted to the main looper. onIsPlayingChanged
 * stops and restarts that tick, so it runs only while the player is playing.
 */
package com.seldelix.new_movies_19.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * A video player over ExoPlayer, to be shown in a PlayerView (setPlayer(getPlayer())). While it
 * plays, the listener hears the position every half second; release() frees it and getPlayer()
 * is null afterwards.
 */
public class VideoPlayer {
    private SimpleExoPlayer player;
    private OnProgressUpdateListener listener;
    /**
     * Cleared at the first reported ready state and never set back, so media loaded later into the
     * same instance gets no onFirstTimeUpdate.
     */
    private boolean firstUpdate = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            // The loop ends itself when playback stops, the player is released or no listener is
            // set; in those cases it is not posted again.
            if (player == null || listener == null || !player.isPlaying()) {
                return;
            }
            listener.onProgressUpdate(player.getCurrentPosition(), player.getDuration(), player.getBufferedPosition());
            handler.postDelayed(this, 500);
        }
    };

    public interface OnProgressUpdateListener {
        /** Once the file is ready: the start position and the length in ms. */
        void onFirstTimeUpdate(long currentPosition, long duration);

        void onProgressUpdate(long newPosition, long maxPosition, long bufferedPosition);
    }

    public VideoPlayer(Context context) {
        player = new SimpleExoPlayer.Builder(context).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Without a listener, the flag stays set, so the call comes at a later ready
                // state, such as after a seek, once a listener is registered.
                if (state == Player.STATE_READY && firstUpdate && listener != null) {
                    firstUpdate = false;
                    listener.onFirstTimeUpdate(player.getCurrentPosition(), player.getDuration());
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Any pending tick is removed first, so pausing and playing again never leaves two
                // loops running.
                handler.removeCallbacks(update);
                if (isPlaying) {
                    handler.post(update);
                }
            }
        });
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    /** Loads the local file at path; playback starts with play(true). */
    public void initMediaSource(Context context, String path) {
        player.setMediaItem(MediaItem.fromUri(Uri.parse(path)));
        player.prepare();
    }

    public void setUpdateListener(OnProgressUpdateListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void play(boolean play) {
        player.setPlayWhenReady(play);
    }

    public void seekTo(long position) {
        player.seekTo(position);
    }

    public void release() {
        handler.removeCallbacks(update);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
