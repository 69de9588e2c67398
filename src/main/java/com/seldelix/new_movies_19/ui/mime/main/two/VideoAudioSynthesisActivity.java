package com.seldelix.new_movies_19.ui.mime.main.two;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldelix.new_movies_19.databinding.ActivityVideoAudioSynthesisBinding;
import com.seldelix.new_movies_19.utils.GlideEngine2;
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
import java.util.ArrayList;

import app.permission.MediaFileUtil;
import app.permission.ToastUtils2;

import pickercallback.ResultListener;

import pickerconfig.PictureConfigs;

import sheng.honmy.videolgj.R;

/**
 * Plays the chosen video and, on save, mixes a picked audio file into its sound.
 */
public class VideoAudioSynthesisActivity extends BaseActivity<ActivityVideoAudioSynthesisBinding, BaseViewModel> {
    private String mVideoPath;
    private String mKey;
    private String mMusicPath;
    private MediaPlayer mMediaPlayer;
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;

    /**
     * The extra keys "videoPath" and "key" must match the ones read back in initView.
     */
    public static void startActivity(Context context, String videoPath, String key) {
        Intent intent = new Intent(context, VideoAudioSynthesisActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_audio_synthesis);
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
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.iv_play) {
            playPause();
        } else if (id == R.id.tv_music) {
            PictureSelector.create(mContext)
                    .c(PictureConfigs.ofAudio())
                    .e(GlideEngine2.createGlideEngine())
                    .f(1)
                    .a(new ResultListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            mMusicPath = VTBStringUtils.getPictureSelectorPath(mContext, result.get(0));
                            binding.tvMusic.setText(result.get(0).n());
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else if (id == R.id.ic_save) {
            if (StringUtils.isEmpty(mMusicPath)) {
                ToastUtils2.show("请先选择音乐");
                return;
            }
            DialogHelper.showConfirm(mContext, "", "点击确定开始保存", new DialogCallbacks.DialogListener() {
                @Override
                public void onConfirm() {
                    AdManager.getInstance().showRewardAd(VideoAudioSynthesisActivity.this, () -> synthesis());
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
            binding.ivPlay.setImageResource(R.mipmap.bb_pause);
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

    private void synthesis() {
        videoPause();
        builder.setProgress(0).setTitle("视频配乐");
        dialog.show();
        Observable.<String>create(emitter -> {
            String outPath = MediaFileUtil.getOrCreateDir(mContext, "dearxy") + File.separator
                    + VTBStringUtils.getSaveFileName("视频配乐") + VTBTimeUtils.currentDateParserLong() + ".mp4";
            // amix mixes the video's sound with the music; -shortest ends the result with the
            // video when the music is longer.
            String cmd = "ffmpeg -y -i %s -i %s -filter_complex amix=inputs=2 -shortest -preset superfast %s";
            boolean ok = runFFmpeg(VTBStringUtils.getFFmpegCmd(cmd, mVideoPath, mMusicPath, outPath));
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
                        ToastUtils2.show("视频配乐处理失败，请重试");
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
