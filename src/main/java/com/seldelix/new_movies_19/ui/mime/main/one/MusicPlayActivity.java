/*
 * Plays one audio file named by the launching intent's extras and shows its progress on screen.
 * initView builds the MediaPlayer, prepares it synchronously and starts it. It then starts a
 * one-second ticker that copies the player position into the seek bar and the elapsed-time label.
 * Releasing the seek bar seeks the player, and the play button toggles pause and start. Each open
 * also inserts a SeeBean row of type 1 and shows a page ad; onDestroy tears down the ticker and
 * the player, which are the shared state.
 */
package com.seldelix.new_movies_19.ui.mime.main.one;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import app.ads.AdManager;
import app.permission.DurationUtils;
import app.permission.LogUtils;

import com.seldelix.new_movies_19.dao.DataBaseManager;
import com.seldelix.new_movies_19.databinding.ActivityMusicPlayBinding;
import com.seldelix.new_movies_19.entitys.SeeBean;
import com.seldelix.new_movies_19.utils.VTBStringUtils;
import com.seldelix.new_movies_19.utils.VTBTimeUtils;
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

public class MusicPlayActivity extends BaseActivity<ActivityMusicPlayBinding, BaseViewModel> {

    /**
     * Created in initView; the ticker and seek bar callbacks test it for null, and isPlaying
     * returns false while it is null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Subscription of the position ticker; it stays null until setObservable runs, which lets that
     * method start at most one ticker.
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
                    // Seeks once, when the finger lifts. The bar's progress is passed as
                    // milliseconds, the same unit getCurrentPosition fills it with, so the bar's
                    // max must be in milliseconds too.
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
        // A missing extra gives 0, which is still formatted for the total label.
        long duration = intent.getLongExtra("duration", 0);
        String gname = intent.getStringExtra("music_gname");
        String name = intent.getStringExtra("music_name");

        binding.gname.setText(gname);
        binding.name.setText(name);

        String dur = DurationUtils.formatDuration(duration);
        // The bar's range is measured from the file itself, while the total label comes from the
        // intent extra, so the two are set independently.
        binding.seekBar.setMax(VTBStringUtils.getLocalVideoDuration(path));
        binding.tvDurationTotal.setText(dur);
        // The player tells when the track has ended; its last position may fall short of the
        // duration, so the ticker's check alone could miss the end.
        mediaPlayer.setOnCompletionListener(mp -> {
            binding.seekBar.setProgress(0);
            binding.tvCurrentTotal.setText("00:00");
            binding.ivPlay.setImageResource(R.mipmap.aa_play);
        });
        try {
            mediaPlayer.setDataSource(path);
            // prepare() blocks the main thread until the source is ready. If it or setDataSource
            // throws IOException, only the stack trace is printed, start() is skipped and the
            // screen stays open.
            mediaPlayer.prepare();

            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }

        setObservable();

        String time = VTBTimeUtils.formatDateTime(VTBTimeUtils.gainCurrentDate(), "yyyy-MM-dd HH:mm");
        SeeBean bean = new SeeBean();
        bean.setType(1);
        bean.setPath(path);
        bean.setTitle(name);
        bean.setTime(time);
        // A new row is inserted on every open of this screen, with a minute-precision timestamp.
        DataBaseManager.getLearningDatabase(mContext).getSeeDao().insert(bean);

        AdManager.getInstance().showPageAd(this);


    }



    /**
     * Repeated calls do nothing while the field holds a subscription. Ticks are observed on the
     * main thread, where the binding's views may be changed.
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
                                // Position is copied only while playing, so a paused track keeps
                                // its bar and label where they stopped.
                                if (isPlaying()) {
                                    LogUtils.log("-------------------", "定时器" + mediaPlayer.getCurrentPosition());
                                    binding.seekBar.setProgress(mediaPlayer.getCurrentPosition());
                                    binding.tvCurrentTotal.setText(VTBStringUtils.durationToString(mediaPlayer.getCurrentPosition()));
                                }
                                // Checked outside the isPlaying() branch because the player has
                                // stopped playing by the time the track ends. The reset fires here
                                // only when the position equals the duration exactly; the completion
                                // listener covers a track that ends short of it.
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
            // The icon shows the action the next tap will take: aa_play while paused, aa_pause
            // while playing.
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
        setDataBindingLayout(R.layout.activity_music_play);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ticker is disposed before the player is stopped and released, so no later tick
        // reads a released player.
        if (observable != null)
            observable.dispose();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
        }
    }
}
