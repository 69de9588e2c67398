/*
 * setData stores the path and shows the name and the given duration, and prepare hands that path
 * to MediaPlayerUtil, so setData (or setAudio) must come before prepare. Once the file is ready,
 * the seek bar's maximum and the duration text come from the player. The tick runnable updates the
 * seek bar and time every 500ms on the main looper until pause or release removes it. The play
 * button either pauses or resumes, and finishing playback runs the same pause step.
 */
package presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbaLayoutPlayerBinding;
import com.sollevik.edit.utils.MediaPlayerUtil;
import com.sollevik.edit.utils.VTBStringUtils;

import java.io.File;

/**
 * Plays one audio file in an included player row (vba_layout_player): play/pause, position and
 * seeking. setData shows the file, prepare loads it, release frees the player.
 */
public class AudioPlayerPresenter {
    protected final Activity activity;
    protected final VbaLayoutPlayerBinding binding;
    protected String path;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MediaPlayerUtil player = new MediaPlayerUtil(null);

    /**
     * Reposts itself, so it runs until pause or release removes it.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            binding.seekBar.setProgress(player.getcurrentduring());
            binding.tvCurrent.setText(VTBStringUtils.durationToString(player.getcurrentduring()));
            handler.postDelayed(this, 500);
        }
    };

    public AudioPlayerPresenter(Activity activity, VbaLayoutPlayerBinding binding) {
        this.activity = activity;
        this.binding = binding;
        binding.ivPlay.setOnClickListener(v -> {
            if (player.isPlaying()) {
                pause();
            } else if (!player.meaIsNull()) {
                player.rePlayMusic();
                binding.ivPlay.setImageResource(R.mipmap.vba_ic_stop);
                handler.post(tick);
            }
        });
        // The dragged seek bar progress goes straight to seekTo, in the same unit as the maximum
        // set in prepare.
        MediaPlayerUtil.seekOnDrag(binding.seekBar, progress -> player.seekTo(progress));
    }

    /**
     * duration: the length as the caller shows it, e.g. "01:05".
     */
    public void setData(String path, String duration) {
        this.path = path;
        // Shows only the last path part, e.g. "/x/song.mp3" gives "song.mp3".
        binding.tvName.setText(new File(path).getName());
        // This text stays until the prepared callback replaces it with the player's own length.
        binding.tvDuration.setText(duration);
    }

    /** Shows the file and loads it. */
    public void setAudio(String path, String duration) {
        setData(path, duration);
        prepare();
    }

    public void prepare() {
        player.startMusic(path, mp -> {
            binding.seekBar.setMax(player.getDuring());
            binding.tvDuration.setText(VTBStringUtils.durationToString(player.getDuring()));
        }, mp -> pause());
    }

    private void pause() {
        player.pauseMusic();
        handler.removeCallbacks(tick);
        binding.ivPlay.setImageResource(R.mipmap.vba_ic_play);
    }

    public void release() {
        // The tick is removed first so no pending update reads the player after it is released.
        handler.removeCallbacks(tick);
        player.release();
    }
}
