package com.seldelix.new_movies_19.ui.mime.main.two;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.seldelix.new_movies_19.databinding.ActivitySubtitleBinding;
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
 * Plays the chosen video under the typed subtitle and, on save, burns the subtitle layer into the
 * video with ffmpeg.
 */
public class SubtitleActivity extends BaseActivity<ActivitySubtitleBinding, BaseViewModel> {
    private String mVideoPath;
    private String mKey;
    private MediaPlayer mMediaPlayer;
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;

    /**
     * The extra keys "videoPath" and "key" must match the ones read back in initView.
     */
    public static void startActivity(Context context, String videoPath, String key) {
        Intent intent = new Intent(context, SubtitleActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_subtitle);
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
        binding.etSubtitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tvSubtitle.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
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
                    AdManager.getInstance().showRewardAd(SubtitleActivity.this, () -> addSubtitle());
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

    private void addSubtitle() {
        videoPause();
        builder.setProgress(0).setTitle("添加字幕");
        dialog.show();
        Observable.<String>create(emitter -> {
            try {
                String imgDir = MediaFileUtil.getOrCreateDir(mContext, "dearxy");
                String pngPath = imgDir + File.separator + System.currentTimeMillis() + ".png";
                // The subtitle layer covers the preview exactly, so scaled to the video's size it
                // lands where it was shown.
                ImageUtils.save(ConvertUtils.view2Bitmap(binding.rlSubtitle), pngPath, Bitmap.CompressFormat.PNG);
                String outPath = imgDir + File.separator + VTBStringUtils.getSaveFileName("添加字幕")
                        + VTBTimeUtils.currentDateParserLong() + ".mp4";
                String cmd = "ffmpeg -y -i %s -i %s -filter_complex [1:v][0:v]scale2ref[s][v];[v][s]overlay=0:0 -preset superfast %s";
                boolean ok = runFFmpeg(VTBStringUtils.getFFmpegCmd(cmd, mVideoPath, pngPath, outPath));
                // An empty string is the failure signal the subscriber checks.
                emitter.onNext(ok ? outPath : "");
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    dialog.dismiss();
                    if (!StringUtils.isEmpty(s)) {
                        MediaFileUtil.saveVideoToAlbum2(mContext, s);
                        ToastUtils2.show("保存成功");
                        finish();
                    } else {
                        ToastUtils2.show("添加字幕处理失败，请重试");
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
