/*
 * Lets the user draw over a looping video and bake the drawing into a new video file. initView
 * reads the source path from the launching intent, sets up the drawing view and progress dialog,
 * and waits for the texture view's surface before starting a MediaPlayer. When the player is
 * prepared, the texture view is resized to fit its container without changing the video's aspect
 * ratio. The same step stores the ratio between the file's real size and the on-screen size in wei
 * and hei. Saving goes through a confirm dialog and a reward ad, snapshots the drawing layer as a
 * PNG, and runs ffmpeg on an io thread to overlay that PNG on the source video. The result comes
 * back on the main thread, and onDestroy tears down the export, the ffmpeg run and the player.
 */
package com.seldelix.new_movies_19.ui.mime.main.two;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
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
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.seldelix.new_movies_19.databinding.ActivityDoodleBinding;
import com.seldelix.new_movies_19.utils.VTBStringUtils;
import com.seldelix.new_movies_19.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogHelper;
import com.xw.repo.BubbleSeekBar;

import app.ads.AdManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import app.permission.LogUtils;
import app.permission.ToastUtils2;
import app.permission.MediaFileUtil;

import sheng.honmy.videolgj.R;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class DoodleActivity extends BaseActivity<ActivityDoodleBinding, BaseViewModel> {
    /**
     * Source video path from the intent extra, used both for playback and as ffmpeg's first input.
     */
    private String mVideoPath;
    private String mKey;
    /**
     * Created anew inside each export's worker and kept in a field so onDestroy can cancel a run
     * that is still going.
     */
    private FFmpegHandler ffmpegHandler;
    /**
     * Null until the surface texture arrives and again after onDestroy, which is why every
     * playback helper checks for null first.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * File width divided by displayed width, set in onPrepared; it stays 0 until the player has
     * been prepared.
     */
    private float wei;
    private float hei;

    /**
     * Both extras are read back by name in initView, so these keys must match there.
     */
    public static void startActivity(Context context, String videoPath, String key) {
        Intent intent = new Intent(context, DoodleActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_doodle);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        binding.seekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // The seek bar's integer progress is used directly as the brush stroke width, with
                // no scaling.
                binding.tvVideo.setStrokeWidth(progress);
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }

    @Override
    public void initView() {
        mVideoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");

        // The brush starts white with drawing enabled; the color picker replaces the color later.
        binding.tvVideo.setNewPaintColor(Color.WHITE);
        binding.tvVideo.setDrawMode(true);

        // The dialog is built once here and reused by every export; addTags only retitles and
        // shows it.
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        // Playback needs a SurfaceTexture to render into, so player setup waits for this callback
        // instead of running in initView.
        binding.glsurfaceview.setSurfaceTextureListener(surfaceTexture -> initMediaPlayer(surfaceTexture));
    }

    /**
     * Toggles on the player's live state, so one button serves as both play and pause.
     */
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
        // Checking isPlaying keeps the icon and player untouched when playback is already paused.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            binding.ivPlay.setImageResource(R.mipmap.bb_play);
            mMediaPlayer.pause();
        }
    }

    private void videoStart() {
        // Starts or resumes playback and switches the button to the pause icon; seek completion
        // also calls this to keep playing after a jump.
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            binding.ivPlay.setImageResource(R.mipmap.bb_pause);
        }
    }

    /*初始化播放器*/
    private void initMediaPlayer(SurfaceTexture surfaceTexture) {
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mVideoPath);
            Surface surface = new Surface(surfaceTexture);
            mMediaPlayer.setSurface(surface);
            surface.release();
            //获取媒体文件的宽高参数
            FFmpegMediaMetadataRetriever ffmpegMediaMetadataRetriever = new FFmpegMediaMetadataRetriever();
            ffmpegMediaMetadataRetriever.setDataSource(new File(mVideoPath).getAbsolutePath());
            // The retriever reads the file's own dimensions; if either key is missing, parsing
            // throws and the catch below abandons the rest of setup.
            int metaWidth = Integer.valueOf(ffmpegMediaMetadataRetriever.extractMetadata("video_width"));
            int metaHeight = Integer.valueOf(ffmpegMediaMetadataRetriever.extractMetadata("video_height"));

            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    ViewGroup.LayoutParams layoutParams = binding.glsurfaceview.getLayoutParams();
                    //加了这句可以循环播放
                    mp.setLooping(true);

                    //该值在onPrepared之后才能取到
                    int videoWidth = mp.getVideoWidth();
                    int videoHeight = mp.getVideoHeight();
                    // Width over height, for example 1920x1080 gives about 1.78 and 720x1280 gives
                    // 0.5625.
                    float videoProportion = (float) videoWidth / videoHeight; //计算视频宽高比

                    int screenWidth = binding.layoutSurfaceView.getWidth();
                    int screenHeight = binding.layoutSurfaceView.getHeight();
                    float screenProportion = (float) screenWidth / screenHeight; //计算容器宽高比

                    // A video wider than its container fills the width: a 1920x1080 video in a
                    // 1080x1920 container gets width 1080 and height 1080 / 1.78 ≈ 607.
                    if (videoProportion > screenProportion) { //以screenWidth为基准
                        layoutParams.width = screenWidth;
                        layoutParams.height = (int) (screenWidth / videoProportion);
                    } else {   //以screenHeight为基准
                        // A taller video fills the height: a 720x1280 video (0.5625) in a
                        // 1080x1500 container (0.72) gets height 1500 and width 0.5625 × 1500 ≈
                        // 843.
                        layoutParams.width = (int) (videoProportion * screenHeight);
                        layoutParams.height = screenHeight;
                    }
                    // These ratios relate file pixels to displayed pixels. For the 1920x1080 case
                    // sized to 1080x607, both come out near 1.78, and they are later passed to
                    // VTBStringUtils.small with the drawing snapshot.
                    wei = (float) metaWidth / layoutParams.width;
                    hei = (float) metaHeight / layoutParams.height;
                    //设置surfaceView的布局参数
                    binding.glsurfaceview.setLayoutParams(layoutParams);
                    Log.e("videoView", "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);
                    // 跳转完成后继续播放
                    mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            videoStart();
                        }
                    });
                }
            });
            mMediaPlayer.prepare();//回调到onPrepared
            videoStart();
        } catch (Exception e) {
            // Setup failures are only printed, so no size is computed and wei and hei keep their
            // previous values.
            e.printStackTrace();
        }
    }

    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    /**
     * Subscription for the running export, held so onDestroy can dispose it.
     */
    private Disposable exporting;

    /**
     * Exports the drawing: the snapshot, PNG save and ffmpeg run happen on an io thread, and the
     * result string, either an output path or an empty string, is handled on the main thread.
     */
    private void addTags() {
        builder.setTitle("视频涂鸦");

        dialog.show();
        exporting = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    String imgDir = MediaFileUtil.getOrCreateDir(mContext, "dearxy");
                    // A millisecond timestamp gives each snapshot its own name, so repeated
                    // exports do not overwrite each other's PNG.
                    String tuyaPath = imgDir + File.separator + System.currentTimeMillis() + ".png";

                    // Captures the drawing container as it is drawn on screen, in displayed pixels
                    // rather than video pixels.
                    Bitmap tuyaBmp = ConvertUtils.view2Bitmap(binding.rlTuya);
                    Bitmap smallBitmap = VTBStringUtils.small(tuyaBmp, hei, wei);

                    ImageUtils.save(smallBitmap, tuyaPath, Bitmap.CompressFormat.PNG);

                    String outengBufferPath = imgDir + File.separator + VTBStringUtils.getSaveFileName("视频涂鸦") +
                            VTBTimeUtils.currentDateParserLong() + ".mp4";

                    // With -y, ffmpeg overwrites any existing output. overlay=0:0 places the
                    // second input, the PNG, at the video's top-left corner.
                    String cmd = "ffmpeg -y -threads 5 -i %s -i %s -filter_complex overlay=0:0 -preset superfast %s";

                    // The three %s slots are filled in order: source video, drawing PNG, output
                    // file.
                    String[] commands = VTBStringUtils.getFFmpegCmd(cmd, mVideoPath, tuyaPath, outengBufferPath);
                    ffmpegHandler = new FFmpegHandler(null);
                    // Runs on the io scheduler thread, and the output path below is emitted only
                    // after executeSync returns with ffmpeg's success.
                    ffmpegHandler.executeSync(commands, new OnHandleListener() {
                        @Override
                        public void onBegin() {
                        }

                        @Override
                        public void onProgress(int progress, int max) {
                            LogUtils.log("--------------------", progress + "onProgress" + max);
                            // Progress arrives on the worker thread, so the dialog update is
                            // posted to the UI thread.
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setProgress(progress);
                                }
                            });
                        }

                        @Override
                        public void onMsg(@NonNull String msg) {
                        }

                        @Override
                        public void onEnd(int resultCode, @NonNull String resultMsg) {
                            LogUtils.log("--------------------", "onEnd");
                            // A failed run ends in the catch below, which emits the failure signal.
                            if (resultCode != 0) {
                                throw new IllegalStateException("ffmpeg " + resultCode + ": " + resultMsg);
                            }
                        }
                    });

                    emitter.onNext(outengBufferPath);

                } catch (Exception e) {
                    e.printStackTrace();
                    // The empty string is the failure value that the subscriber tests with
                    // StringUtils.isEmpty.
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // This runs on the main thread. The dialog closes either way; on success the
                        // file is added to the album and the screen closes.
                        dialog.dismiss();
                        if (!StringUtils.isEmpty(s)) {
                            ToastUtils2.show("保存成功");
                            LogUtils.log("------------------", s);
                            // The new file goes into the album before finish so the user can find
                            // it after leaving this screen.
                            MediaFileUtil.saveVideoToAlbum2(mContext, s);
                            finish();
                        } else {
                            ToastUtils2.show("视频涂鸦处理失败，请重试");
                        }
                    }
                });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.ic_save:
                // Saving is gated twice: the user confirms first, and the export starts only when
                // the reward ad reports completion.
                DialogHelper.showConfirmDialog(mContext, "", "点击确定开始保存", new ConfirmDialog.OnDialogListener() {
                    @Override
                    public void confirm() {
                        AdManager.getInstance().showRewardAd(DoodleActivity.this, new AdManager.AdCloseListener() {
                            @Override
                            public void onComplete() {
                                addTags();
                            }
                        });
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.cl_color:
                //调色板
                new ColorPickerDialog.Builder(this, R.style.MyDialog).setTitle("视频涂鸦").setPreferenceName("MyColorPickerDialog")
                        .setPositiveButton("确定", new ColorEnvelopeListener() {
                            @Override
                            public void onColorSelected(ColorEnvelope colorEnvelope, boolean b) {
                                // The brush and the color swatch view get the same color so the
                                // swatch shows the current brush.
                                binding.tvVideo.setNewPaintColor(colorEnvelope.getColor());
                                binding.view.setBackgroundColor(colorEnvelope.getColor());
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .attachAlphaSlideBar(true)
                        .attachBrightnessSlideBar(true)
                        .setBottomSpace(12)
                        // set a bottom space between the last slidebar and buttons.
                        .show();
                break;
            case R.id.iv_play:
                playPause();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // A running export is dropped with its ffmpeg, so it does not finish this screen later.
        if (exporting != null) {
            exporting.dispose();
        }
        if (ffmpegHandler != null) {
            ffmpegHandler.cancel();
        }
        if (mMediaPlayer != null) {
            // Setting the field to null turns any later playback helper call into a no-op instead
            // of using a released player.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Cleanup runs before the base class's onDestroy, while the binding and player are still
        // reachable.
        super.onDestroy();
    }
}
