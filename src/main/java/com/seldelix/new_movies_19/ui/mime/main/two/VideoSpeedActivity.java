package com.seldelix.new_movies_19.ui.mime.main.two;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.seldelix.new_movies_19.databinding.ActivityVideoSpeedBinding;
import com.seldelix.new_movies_19.utils.VTBStringUtils;
import com.seldelix.new_movies_19.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.widget.dialog.DialogCallbacks;
import com.viterbi.common.widget.dialog.DialogHelper;

import app.ads.AdManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import app.permission.MediaFileUtil;
import app.permission.ToastUtils2;

import sheng.honmy.videolgj.R;

/**
 * Plays the chosen video at the speed chosen below it and saves it at that speed, picture and
 * sound together.
 */
public class VideoSpeedActivity extends BaseActivity<ActivityVideoSpeedBinding, BaseViewModel> {
    private String mVideoPath;
    private String mKey;
    private MediaPlayer mMediaPlayer;
    private float speed = 1.0f;
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;

    /**
     * The extra keys "videoPath" and "key" must match the ones read back in initView.
     */
    public static void startActivity(Context context, String videoPath, String key) {
        Intent intent = new Intent(context, VideoSpeedActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_speed);
    }

    @Override
    public void initView() {
        mVideoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        binding.glsurfaceview.setSurfaceTextureListener(this::initMediaPlayer);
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
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.iv_play) {
            playPause();
        } else if (id == R.id.ic_save) {
            DialogHelper.showConfirm(mContext, "", "点击确定开始保存", new DialogCallbacks.DialogListener() {
                @Override
                public void onConfirm() {
                    AdManager.getInstance().showRewardAd(VideoSpeedActivity.this, () -> changeSpeed());
                }

                @Override
                public void cancel() {
                }
            });
        }
    }

    private void playPause() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                videoPause();
            } else {
                videoStart();
            }
        }
    }

    private void videoPause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            binding.ivPlay.setImageResource(R.mipmap.bb_play);
        }
    }

    private void videoStart() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            applySpeed();
            binding.ivPlay.setImageResource(R.mipmap.bb_pause);
        }
    }

    /**
     * Setting playback params also starts a paused player, so it is only called while playing.
     */
    private void applySpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mMediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    private void initMediaPlayer(SurfaceTexture surfaceTexture) {
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mVideoPath);
            Surface surface = new Surface(surfaceTexture);
            mMediaPlayer.setSurface(surface);
            surface.release();
            mMediaPlayer.setLooping(true);
            mMediaPlayer.setOnPreparedListener(mp -> fitVideo(mp.getVideoWidth(), mp.getVideoHeight()));
            mMediaPlayer.prepare();
            videoStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fits the preview inside layout_surface_view, keeping the video's aspect ratio.
     */
    private void fitVideo(int videoWidth, int videoHeight) {
        ViewGroup.LayoutParams params = binding.glsurfaceview.getLayoutParams();
        float videoProportion = (float) videoWidth / videoHeight;
        int screenWidth = binding.layoutSurfaceView.getWidth();
        int screenHeight = binding.layoutSurfaceView.getHeight();
        if (videoProportion > (float) screenWidth / screenHeight) {
            params.width = screenWidth;
            params.height = (int) (screenWidth / videoProportion);
        } else {
            params.width = (int) (videoProportion * screenHeight);
            params.height = screenHeight;
        }
        binding.glsurfaceview.setLayoutParams(params);
    }

    private void changeSpeed() {
        videoPause();
        builder.setProgress(0).setTitle("视频变速");
        dialog.show();
        String rate = String.valueOf(speed);
        Observable.<String>create(emitter -> {
            String outPath = MediaFileUtil.getOrCreateDir(mContext, "dearxy") + File.separator
                    + VTBStringUtils.getSaveFileName("视频变速") + VTBTimeUtils.currentDateParserLong() + ".mp4";
            // setpts shortens the picture's timestamps by the speed, atempo the sound's; a video
            // without sound gets no audio output, so -af then does nothing.
            String cmd = "ffmpeg -y -i %s -vf setpts=PTS/%s -af atempo=%s -preset superfast %s";
            boolean ok = runFFmpeg(VTBStringUtils.getFFmpegCmd(cmd, mVideoPath, rate, rate, outPath));
            // An empty string is the failure signal the subscriber checks.
            emitter.onNext(ok ? outPath : "");
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    dialog.dismiss();
                    if (!StringUtils.isEmpty(s)) {
                        MediaFileUtil.saveVideoToAlbum2(mContext, s);
                        ToastUtils2.show("保存成功");
                        finish();
                    } else {
                        ToastUtils2.show("视频变速处理失败，请重试");
                    }
                });
    }

    /**
     * Runs ffmpeg on the calling thread, showing its progress; true when it ended with code 0.
     */
    private boolean runFFmpeg(String[] commands) {
        boolean[] ok = new boolean[1];
        new FFmpegHandler(null).executeSync(commands, new OnHandleListener() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onProgress(int progress, int max) {
                runOnUiThread(() -> builder.setProgress(progress));
            }

            @Override
            public void onMsg(@NonNull String msg) {
            }

            @Override
            public void onEnd(int resultCode, @NonNull String resultMsg) {
                ok[0] = resultCode == 0;
            }
        });
        return ok[0];
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPause();
    }

    @Override
    protected void onDestroy() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }
}
