/*
 * The constructor starts async preparation at once. The prepared flag and the listener share the
 * object's lock, so a listener hears onPrepared whether it is set before or after preparation
 * ends. play starts playback and a 200ms tick that reports the position while the player plays.
 * release stops the tick and drops the player, after which every other call does nothing.
 */
package videoutil;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one music file. Preparing starts at once; the listener hears when it is ready (at once if it already is), the
 * position while it plays and the end.
 */
public class PlayerUtil {
    public MediaPlayer mediaPlayer;
    private Listener listener;
    private boolean prepared;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Ends itself when the player is paused, finished or released, so pause need not remove it.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                if (listener != null) listener.onProgress(mediaPlayer.getCurrentPosition());
                handler.postDelayed(this, 200);
            }
        }
    };

    public interface Listener {
        void onPrepared();

        void onProgress(int progress);

        void onComplete();
    }

    public PlayerUtil(String path) {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(mp -> {
                // Inside a lambda, this is the PlayerUtil, so this lock is the same one
                // synchronized setListener holds.
                synchronized (this) {
                    prepared = true;
                    if (listener != null) listener.onPrepared();
                }
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                if (listener != null) listener.onComplete();
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A listener set after the player got ready hears onPrepared at once. */
    public synchronized void setListener(Listener listener) {
        this.listener = listener;
        if (prepared) listener.onPrepared();
    }

    public void play() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            // Removing before posting keeps repeated play calls from running two progress loops.
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void seekTo(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    public void release() {
        handler.removeCallbacks(tick);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Set to null so later play, pause, seekTo and release calls skip the released player.
            mediaPlayer = null;
        }
    }
}
