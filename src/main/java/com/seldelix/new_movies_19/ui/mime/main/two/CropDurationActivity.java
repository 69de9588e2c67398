package com.seldelix.new_movies_19.ui.mime.main.two;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.example.videoedit.adapter.TrimVideoAdapter;
import com.example.videoedit.model.VideoEditInfo;
import com.example.videoedit.view.RangeSeekBar;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.seldelix.new_movies_19.databinding.ActivityCropDurationBinding;
import com.seldelix.new_movies_19.utils.ExtractVideoInfoUtil;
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

import videoutil.ExtractFrameWorkThread;
import videoutil.ScreenUtil;

/**
 * Plays the chosen video and keeps, on save, only the span chosen on the trim strip under it.
 */
public class CropDurationActivity extends BaseActivity<ActivityCropDurationBinding, BaseViewModel> {
    private static final long MIN_CUT_DURATION = 1000L;
    private static final int MAX_COUNT_RANGE = 10;  //缩略图个数

    private String mVideoPath;
    private String mKey;
    private MediaPlayer mMediaPlayer;
    private ExtractVideoInfoUtil mExtractVideoInfoUtil;
    private ExtractFrameWorkThread mExtractFrameWorkThread;
    private TrimVideoAdapter videoEditAdapter;
    private long duration;
    /**
     * The kept span in ms of the video; the preview plays only inside it.
     */
    private long leftProgress;
    private long rightProgress;
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 0 && videoEditAdapter != null) {
            videoEditAdapter.addItemVideoInfo((VideoEditInfo) msg.obj);
        }
        return true;
    });
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;

    /**
     * The extra keys "videoPath" and "key" must match the ones read back in initView.
     */
    public static void startActivity(Context context, String videoPath, String key) {
        Intent intent = new Intent(context, CropDurationActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_crop_duration);
    }

    @Override
    public void initView() {
        mVideoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();

        mExtractVideoInfoUtil = new ExtractVideoInfoUtil(mVideoPath);
        duration = Long.valueOf(mExtractVideoInfoUtil.getVideoLength());
        leftProgress = 0;
        rightProgress = duration;

        // The strip spans the whole video: MAX_COUNT_RANGE thumbnails under a bar from 0 to duration.
        int itemWidth = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(32)) / MAX_COUNT_RANGE;
        binding.recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        videoEditAdapter = new TrimVideoAdapter(this, itemWidth);
        binding.recycler.setAdapter(videoEditAdapter);
        mExtractFrameWorkThread = new ExtractFrameWorkThread(itemWidth, ScreenUtil.dp2px(60), handler, mVideoPath,
                getCacheDir().getAbsolutePath(), 0L, duration, MAX_COUNT_RANGE);
        mExtractFrameWorkThread.start();

        RangeSeekBar seekBar = new RangeSeekBar(this, 0L, duration);
        seekBar.setMin_cut_time(MIN_CUT_DURATION);
        seekBar.setNotifyWhileDragging(true);
        seekBar.setOnRangeSeekBarChangeListener((bar, minValue, maxValue, action, isMin, pressedThumb) -> {
            leftProgress = minValue;
            rightProgress = maxValue;
            if (action == MotionEvent.ACTION_DOWN) {
                videoPause();
            } else if (mMediaPlayer != null) {
                // While dragging the preview shows the held thumb's frame, on release the span's start.
                mMediaPlayer.seekTo((int) (action == MotionEvent.ACTION_MOVE && !isMin ? rightProgress : leftProgress));
            }
            binding.tvShootTip.setText(String.format(getString(R.string.vd_hint_01), (rightProgress - leftProgress) / 1000));
        });
        binding.llSeekBar.addView(seekBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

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
        } else if (id == R.id.rl_surface_view) {
            playPause();
        } else if (id == R.id.ic_save) {
            DialogHelper.showConfirm(mContext, "", "点击确定开始保存", new DialogCallbacks.DialogListener() {
                @Override
                public void onConfirm() {
                    AdManager.getInstance().showRewardAd(CropDurationActivity.this, () -> crop());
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
            handler.removeCallbacks(run);
        }
    }

    private void videoStart() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            handler.removeCallbacks(run);
            handler.post(run);
        }
    }

    /**
     * Moves the play mark along the strip and loops the preview inside the kept span.
     */
    private final Runnable run = new Runnable() {
        @Override
        public void run() {
            long position = mMediaPlayer.getCurrentPosition();
            if (position >= rightProgress || position < leftProgress) {
                mMediaPlayer.seekTo((int) leftProgress);
                position = leftProgress;
            }
            binding.positionIcon.setTranslationX(duration > 0 ? binding.llSeekBar.getWidth() * position / (float) duration : 0);
            handler.postDelayed(this, 200);
        }
    };

    private void initMediaPlayer(SurfaceTexture surfaceTexture) {
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mVideoPath);
            Surface surface = new Surface(surfaceTexture);
            mMediaPlayer.setSurface(surface);
            surface.release();
            mMediaPlayer.setOnPreparedListener(mp -> fitVideo(mp.getVideoWidth(), mp.getVideoHeight()));
            mMediaPlayer.prepare();
            videoStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fits the preview inside rl_surface_view, keeping the video's aspect ratio.
     */
    private void fitVideo(int videoWidth, int videoHeight) {
        ViewGroup.LayoutParams params = binding.glsurfaceview.getLayoutParams();
        float videoProportion = (float) videoWidth / videoHeight;
        int screenWidth = binding.rlSurfaceView.getWidth();
        int screenHeight = binding.rlSurfaceView.getHeight();
        if (videoProportion > (float) screenWidth / screenHeight) {
            params.width = screenWidth;
            params.height = (int) (screenWidth / videoProportion);
        } else {
            params.width = (int) (videoProportion * screenHeight);
            params.height = screenHeight;
        }
        binding.glsurfaceview.setLayoutParams(params);
    }

    private void crop() {
        videoPause();
        builder.setProgress(0).setTitle("时长裁剪");
        dialog.show();
        long start = leftProgress;
        long length = rightProgress - leftProgress;
        Observable.<String>create(emitter -> {
            String outPath = MediaFileUtil.getOrCreateDir(mContext, "dearxy") + File.separator
                    + VTBStringUtils.getSaveFileName("时长裁剪") + VTBTimeUtils.currentDateParserLong() + ".mp4";
            String cmd = "ffmpeg -y -ss %s -t %s -i %s -preset superfast %s";
            boolean ok = runFFmpeg(VTBStringUtils.getFFmpegCmd(cmd, String.valueOf(start / 1000f), String.valueOf(length / 1000f), mVideoPath, outPath));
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
                        ToastUtils2.show("时长裁剪处理失败，请重试");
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
        handler.removeCallbacksAndMessages(null);
        if (mExtractFrameWorkThread != null) {
            mExtractFrameWorkThread.stopExtract();
        }
        if (mExtractVideoInfoUtil != null) {
            mExtractVideoInfoUtil.release();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }
}
