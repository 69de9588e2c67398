/*
 * Plays one of the user's recorded works with a MediaPlayer, but writes no history row and shows
 * no ad. initView shows the name, the singer and the duration string passed in, prepares the
 * player synchronously and starts it. It then starts a one-second ticker that copies the position
 * to the seek bar and the elapsed label. Releasing the seek bar seeks the player, the play button
 * toggles pause and start, and onDestroy disposes the ticker and frees the player.
 */
package com.seldelix.new_movies_19.ui.mime.main.three;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import app.permission.LogUtils;

import com.seldelix.new_movies_19.databinding.ActivityMyWorkPlayBinding;
import com.seldelix.new_movies_19.utils.VTBStringUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import sheng.honmy.videolgj.R;

public class MyWorkPlayActivity extends BaseActivity<ActivityMyWorkPlayBinding, BaseViewModel> {
    /**
     * Created in initView; the ticker and seek bar callbacks test it for null, and isPlaying
     * returns false while it is null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Ticker subscription; it stays null until setObservable runs, which keeps a second call from
     * starting another ticker.
     */
    Disposable observable = null;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mediaPlayer != null) {
                    // Seeks only when the drag ends, handing the bar's progress to seekTo as
                    // milliseconds, the unit getCurrentPosition fills it with.
                    mediaPlayer.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    @Override
    public void initView() {
        mediaPlayer = new MediaPlayer();
        Intent intent = getIntent();
        String path = intent.getStringExtra("path");
        // Read as a String and shown unchanged as the total. A missing or non-String extra gives
        // null, and the seek bar's range below does not depend on it.
        String duration = intent.getStringExtra("duration");
        String gname = intent.getStringExtra("music_gname");
        String name = intent.getStringExtra("music_name");

        binding.gname.setText(gname);
        binding.name.setText(name);


        // The range is measured from the file at the path, not taken from the duration extra.
        binding.seekBar.setMax(VTBStringUtils.getLocalVideoDuration(path));
        binding.tvDurationTotal.setText(duration);
        // The player tells when the track has ended; its last position may fall short of the
        // duration, so the ticker's check alone could miss the end.
        mediaPlayer.setOnCompletionListener(mp -> {
            binding.seekBar.setProgress(0);
            binding.tvCurrentTotal.setText("00:00");
            binding.ivPlay.setImageResource(R.mipmap.aa_play);
        });
        try {
            mediaPlayer.setDataSource(path);
            // prepare() blocks the main thread until the source is ready. An IOException from here
            // or from setDataSource is only printed, start() is skipped and the screen stays open.
            mediaPlayer.prepare();

            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }

        setObservable();
    }

    /**
     * Starts at most one ticker; each tick is delivered on the main thread so the bar and label
     * can be changed directly.
     */
    private void setObservable() {
        if (observable == null)
            observable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            if (mediaPlayer != null) {
                                // Only a playing track updates the bar and label, so after a pause
                                // they keep the last shown position.
                                if (isPlaying()) {
                                    LogUtils.log("-------------------", "定时器" + mediaPlayer.getCurrentPosition());
                                    binding.seekBar.setProgress(mediaPlayer.getCurrentPosition());
                                    binding.tvCurrentTotal.setText(VTBStringUtils.durationToString(mediaPlayer.getCurrentPosition()));
                                }
                                // Checked even when not playing, since the player stops at the end
                                // of the track. The reset fires here only when the position equals
                                // the duration exactly; the completion listener covers a track that
                                // ends short of it.
                                if (mediaPlayer.getCurrentPosition() == mediaPlayer.getDuration()) {
                                    binding.seekBar.setProgress(0);
                                    binding.tvCurrentTotal.setText("00:00");
                                    binding.ivPlay.setImageResource(R.mipmap.aa_play);
                                }

                            }
                        }
                    });


    }

    public boolean isPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.iv_play) {
            // The icon follows the new state: aa_play after pausing, aa_pause after starting.
            if (isPlaying()) {
                binding.ivPlay.setImageResource(R.mipmap.aa_play);
                mediaPlayer.pause();
            } else {
                binding.ivPlay.setImageResource(R.mipmap.aa_pause);
                mediaPlayer.start();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_my_work_play);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ticker is disposed before the player is stopped, reset and released, so no later
        // tick reads the released player.
        if (observable != null)
            observable.dispose();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
        }
    }
}
