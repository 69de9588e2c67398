/*
 * Plays the video passed in the intent and saves its audio track in a chosen format. An ExoPlayer
 * drives the preview. A main-thread tick copies the player position to the seek bar, and dragging
 * the bar seeks the player. The selected index picks both the extension and the ffmpeg template.
 * extract runs that command on an io thread and records the file when it exists.
 */
package com.sollevik.edit.ui.mime.extract;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbvActivityToAudioBinding;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.MediaPlayerUtil;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseViewModel;

import java.io.File;

import app.permission.ToastUtils2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Video to audio: previews the video, lets the user choose mp3, wav, aac or m4a, and saves the
 * video's audio track in that format into the module's save folder.
 */
public class VideoToAudioActivity extends BaseActivity<VbvActivityToAudioBinding, BaseViewModel> {
    /**
     * FORMATS and CMDS are index-aligned. format indexes both, and index i must match the i-th
     * con_ row and tv0 label.
     */
    private static final String[] FORMATS = {"mp3", "wav", "aac", "m4a"};
    private static final String[] CMDS = {
            "ffmpeg -i %s -vn -f mp3 -acodec libmp3lame %s",
            "ffmpeg -i %s -vn -f wav %s",
            "ffmpeg -i %s -vn -acodec aac -strict experimental -y %s",
            "ffmpeg -i %s -vn %s"};
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SimpleExoPlayer player;
    private String videoPath;
    private int format;

    /**
     * While playing, this reposts itself every 500 ms on the main looper. It is removed on pause
     * and in onDestroy.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            binding.seekBar.setProgress((int) player.getCurrentPosition());
            binding.tvCurrentTotal.setText(VTBStringUtils.durationToString((int) player.getCurrentPosition()));
            handler.postDelayed(this, 500);
        }
    };

    public static void startActivity(Context context, String path, int duration, boolean flag) {
        Intent intent = new Intent(context, VideoToAudioActivity.class);
        intent.putExtra("path", path);
        // The duration is in milliseconds. initView reads it back with a default of 0 and uses it
        // as the seek bar maximum.
        intent.putExtra("duration", duration);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_to_audio);
    }

    @Override
    public void initView() {
        videoPath = getIntent().getStringExtra("path");
        int duration = getIntent().getIntExtra("duration", 0);
        binding.tvSaveName.setText(new File(videoPath).getName());
        binding.tvDurationTotal.setText(VTBStringUtils.durationToString(duration));
        // Because the maximum is the duration in milliseconds, progress values are player
        // positions. That is why tick and seekOnDrag pass them through unchanged.
        binding.seekBar.setMax(duration);
        player = new SimpleExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(videoPath))));
        player.prepare();
        // Only user drags reach seekTo. The tick's own setProgress calls are not from the user, so
        // they do not seek back.
        MediaPlayerUtil.seekOnDrag(binding.seekBar, progress -> player.seekTo(progress));
        // Starts with mp3 selected.
        selectFormat(0);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_play) {
            boolean play = !player.getPlayWhenReady();
            player.setPlayWhenReady(play);
            binding.ivPlay.setImageResource(play ? R.mipmap.vba_ic_stop : R.mipmap.vba_ic_play);
            // Pending ticks are removed first, so repeated taps never leave two ticks posted.
            handler.removeCallbacks(tick);
            if (play) {
                handler.post(tick);
            }
        } else if (id == R.id.con_01) {
            selectFormat(0);
        } else if (id == R.id.con_02) {
            selectFormat(1);
        } else if (id == R.id.con_03) {
            selectFormat(2);
        } else if (id == R.id.con_04) {
            selectFormat(3);
        } else if (id == R.id.tv_extract_audio) {
            extract();
        }
    }

    private void selectFormat(int index) {
        format = index;
        TextView[] names = {binding.tv01, binding.tv02, binding.tv03, binding.tv04};
        for (int i = 0; i < names.length; i++) {
            names[i].setTextColor(i == index ? Color.parseColor("#FF46A2FF") : Color.WHITE);
        }
    }

    private void extract() {
        showLoadingDialog();
        // For "/x/clip.mp4" with mp3 chosen this gives "<save folder>/clip_<millis>.mp3".
        String out = FileUtils.getSavePath(mContext) + File.separator + FileUtils.getFileNameNoExtension(videoPath) + "_"
                + VTBTimeUtils.currentDateParserLong() + "." + FORMATS[format];
        // The command is built on the main thread before the callable. The lambda captures cmd and
        // out.
        String[] cmd = VTBStringUtils.getFFmpegCmd(CMDS[format], videoPath, out);
        Observable.fromCallable(() -> {
            VTBStringUtils.runFFmpeg(cmd, null);
            // An empty string stands for failure, judged by whether the output file exists.
            return new File(out).exists() ? out : "";
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(path -> {
            hideLoadingDialog();
            if (StringUtils.isEmpty(path)) {
                ToastUtils2.show(getString(R.string.vba_toast_warn_error_save_03));
                return;
            }
            VTBStringUtils.insert(mContext, path, "type_video_to_audio");
            ToastUtils2.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_text_audio_extract)));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ticks are removed before the player is released, so none runs against a released player.
        handler.removeCallbacks(tick);
        player.release();
    }
}
