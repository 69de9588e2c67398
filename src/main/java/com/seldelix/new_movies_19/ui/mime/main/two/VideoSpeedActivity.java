package com.seldelix.new_movies_19.ui.mime.main.two;

import android.content.Context;
import android.media.PlaybackParams;
import android.os.Build;

import com.seldelix.new_movies_19.databinding.ActivityVideoSpeedBinding;
import com.seldelix.new_movies_19.utils.VTBStringUtils;

import sheng.honmy.videolgj.R;

/**
 * Plays the chosen video at the speed chosen below it and saves it at that speed, picture and
 * sound together.
 */
public class VideoSpeedActivity extends VideoJobActivity<ActivityVideoSpeedBinding> {
    private float speed = 1.0f;

    public VideoSpeedActivity() {
        super(R.layout.activity_video_speed, "视频变速");
    }

    public static void startActivity(Context context, String videoPath, String key) {
        start(context, VideoSpeedActivity.class, videoPath, key);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.rgSpeed.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_speed_half) {
                speed = 0.5f;
            } else if (checkedId == R.id.rb_speed_one_half) {
                speed = 1.5f;
            } else if (checkedId == R.id.rb_speed_double) {
                speed = 2.0f;
            } else {
                speed = 1.0f;
            }
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                applySpeed();
            }
        });
    }

    @Override
    protected void showPlaying(boolean playing) {
        if (playing) {
            applySpeed();
        }
        super.showPlaying(playing);
    }

    /**
     * Setting playback params also starts a paused player, so it is only called while playing.
     */
    private void applySpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mMediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    @Override
    protected String[] command(String outPath) {
        String rate = String.valueOf(speed);
        // setpts shortens the picture's timestamps by the speed, atempo the sound's; a video
        // without sound gets no audio output, so -af then does nothing.
        String cmd = "ffmpeg -y -i %s -vf setpts=PTS/%s -af atempo=%s -preset superfast %s";
        return VTBStringUtils.getFFmpegCmd(cmd, mVideoPath, rate, rate, outPath);
    }
}
