/*
 * Plays the audio file named by the "path" extra, with play/pause, a seek bar, and elapsed and
 * total time. The player is prepared on the first play tap. Its prepared callback sets the seek
 * bar's range and total time and starts playback; its completion callback stops the tick and
 * resets the icon. While playing, tick re-posts itself on the main handler every 500 ms to mirror
 * the player position; pause, completion and onDestroy remove it. Leaving the screen pauses
 * playback.
 */
package com.sollevik.edit.ui.mime.banzou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbaActivityAudioShowBinding;
import com.sollevik.edit.utils.MediaPlayerUtil;
import com.sollevik.edit.utils.VTBStringUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseViewModel;

import java.io.File;

/**
 * Plays one audio file: play/pause, position and seeking.
 */
public class AudioShowActivity extends BaseActivity<VbaActivityAudioShowBinding, BaseViewModel> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayerUtil player;
    private String path;

    /**
     * Writes the player position onto the seek bar, whose max comes from getDuring in the same
     * unit, and re-posts itself every 500 ms until removed.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            binding.seekBar.setProgress(player.getcurrentduring());
            binding.tvCurrent.setText(VTBStringUtils.durationToString(player.getcurrentduring()));
            handler.postDelayed(this, 500);
        }
    };

    /**
     * isResult: the file was just made, and the title says it was saved.
     */
    public static void start(Activity activity, String path, boolean isResult) {
        Intent intent = new Intent(activity, AudioShowActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("isResult", isResult);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_audio_show);
    }

    @Override
    public void initView() {
        path = getIntent().getStringExtra("path");
        if (getIntent().getBooleanExtra("isResult", false)) {
            binding.tvTitle.setText(R.string.vba_text_saved);
        }
        binding.tvName.setText(new File(path).getName());
        player = new MediaPlayerUtil(null);
        // Dragging the seek bar seeks the player to the progress value, the same unit the tick
        // writes.
        MediaPlayerUtil.seekOnDrag(binding.seekBar, progress -> player.seekTo(progress));
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ic_back) {
            finish();
        } else if (v.getId() == R.id.iv_play) {
            // When meaIsNull reports true, the file is loaded and set up in the prepared callback;
            // otherwise the tap toggles between pause and play.
            if (player.meaIsNull()) {
                player.startMusic(path, mp -> {
                    binding.seekBar.setMax(player.getDuring());
                    binding.tvDuration.setText(VTBStringUtils.durationToString(player.getDuring()));
                    play();
                }, mp -> {
                    // At the end of the file the tick stops and the icon returns to play.
                    handler.removeCallbacks(tick);
                    binding.ivPlay.setImageResource(R.mipmap.vba_ic_play);
                });
            } else if (player.isPlaying()) {
                pause();
            } else {
                play();
            }
        }
    }

    private void play() {
        player.rePlayMusic();
        binding.ivPlay.setImageResource(R.mipmap.vba_ic_stop);
        handler.post(tick);
    }

    private void pause() {
        player.pauseMusic();
        handler.removeCallbacks(tick);
        binding.ivPlay.setImageResource(R.mipmap.vba_ic_play);
    }

    @Override
    protected void onPause() {
        super.onPause();
        pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tick is removed before release so a pending tick cannot read the released player.
        handler.removeCallbacks(tick);
        player.release();
    }
}
