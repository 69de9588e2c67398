/*
 * Previews one local video, then re-encodes it at a chosen frame rate and resolution and saves the
 * result to the album. initView reads the path and duration from the intent, builds the player,
 * reads width and height from file metadata and starts a one-second timer that moves the seek bar
 * during playback. The three radio groups only change mode, compression and rat. Encoding starts
 * only after the save dialog is confirmed and the reward ad completes; startFfmpeg then runs the
 * compressor on an io thread with a progress dialog. onDestroy disposes the timer and any running
 * compression and releases the player.
 */
package com.seldelix.new_movies_19.ui.mime.main.one;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.seldelix.new_movies_19.databinding.ActivityCompressVideoBinding;
import com.seldelix.new_movies_19.utils.VTBStringUtils;
import com.seldelix.new_movies_19.utils.VTBTimeUtils;
import com.seldelix.new_movies_19.utils.VideoPlayer;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.widget.dialog.DialogCallbacks;
import com.viterbi.common.widget.dialog.DialogHelper;

import app.ads.AdManager;

import app.permission.DurationUtils;
import app.permission.LogUtils;
import app.permission.MediaFileUtil;
import app.permission.ToastUtils2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import sheng.honmy.videolgj.R;

import compressor.VideoCompressor;

import progress.ProgressListener;

/**
 * Acts as the checked-change listener for all three radio groups, so onCheckedChanged must tell
 * them apart by button id.
 */
public class CompressVideoActivity extends BaseActivity<ActivityCompressVideoBinding, BaseViewModel> implements RadioGroup.OnCheckedChangeListener {
    private VideoPlayer mVideoPlayer;  //播放器
    private boolean isVideoPlaying;   //播放器是否播放
    private String videoPath;  //视频本地路径
    /**
     * Used only for the total-time label; the seek bar maximum is read from the file itself.
     */
    private int duration;    //视频总时长
    private String rbs[]; //radio模块 文字
    private String rbs2[]; //radio模块 文字
    private String rbs3[]; //radio模块 文字
    /**
     * Timer subscription; setObservable creates it only while this is null, so a second call
     * starts no extra timer.
     */
    Disposable observable = null;
    /**
     * Held so onDestroy can dispose an encode that is still running.
     */
    private Disposable compressing;
    /**
     * Values 1 to 4 follow rbs; only 4 (自定) changes what is passed to the compressor.
     */
    private int mode = 1;//操作模式 智能 清晰 1~4
    /**
     * Frame rate used for every encode except 自定 with a non-original rate row.
     */
    private int ratio = 60;//压缩到多少帧
    /**
     * Values 1 to 4, used as rbs3[rat - 1]; 1 means the 原始 row.
     */
    private int rat = 1;  //帧率选项

    private int width;   //视频 宽
    private int height;  //视频 高
    /**
     * 1 means keep the source size; any other value is the target height in pixels.
     */
    private int compression = 1;   //压缩的分辨率


    //进度弹窗
    private FFmepgProgressDialog.Builder builder;
    /**
     * Created once in initView from builder; builder is kept so the title and progress can be
     * updated on the same dialog.
     */
    private FFmepgProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_compress_video);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.group01.setOnCheckedChangeListener(this);
        binding.group02.setOnCheckedChangeListener(this);
        binding.group03.setOnCheckedChangeListener(this);
    }

    @Override
    public void initView() {
        rbs = new String[]{"智能", "清晰", "缩小", "自定"};
        rbs2 = new String[]{"原始", "480P", "720", "1080"};
        rbs3 = new String[]{"原始", "30", "60", "90"};
        // videoPath must be non-null, since the player, the metadata retriever and File all read
        // it below.
        videoPath = getIntent().getStringExtra("videoPath");
        duration = getIntent().getIntExtra("duration", 0);
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();

        initVideo();

        String durationStr = DurationUtils.formatDuration(duration);
        // The maximum comes from the file, in the same units as the player position the timer
        // writes into the bar.
        binding.seekBar.setMax(VTBStringUtils.getLocalVideoDuration(videoPath));
        binding.tvDurationTotal.setText(durationStr);

        binding.radio01.setText(rbs[0]);
        binding.radio02.setText(rbs[1]);
        binding.radio03.setText(rbs[2]);
        binding.radio04.setText(rbs[3]);

        binding.radio05.setText(rbs2[0]);
        binding.radio06.setText(rbs2[1]);
        binding.radio07.setText(rbs2[2]);
        binding.radio08.setText(rbs2[3]);

        binding.radio09.setText(rbs3[0]);
        binding.radio10.setText(rbs3[1]);
        binding.radio11.setText(rbs3[2]);
        binding.radio12.setText(rbs3[3]);
        // Width and height come from the file's metadata; with ratio they are the values later handed to
        // the compressor unless 自定 chooses others.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        // extractMetadata returns a string, so a file without a video width or height gives
        // parseInt no number and initView throws.
        width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        try {
            retriever.release();
        } catch (IOException ignored) {
        }

        binding.tvSize.setText(VTBStringUtils.formetFileSize(new File(videoPath).length()));
        binding.tvRatio.setText(width + " * " + height);
        // Started after initVideo because each tick reads mVideoPlayer.
        setObservable();

        AdManager.getInstance().showPageAd(this);
    }


    /**
     * 初始化视频
     */
    private void initVideo() {
        // An existing player that is playing is stopped and released before a new one replaces it.
        if (mVideoPlayer != null && mVideoPlayer.isPlaying()) {
            mVideoPlayer.play(false);
            mVideoPlayer.release();
            mVideoPlayer = null;
        }

        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.initMediaSource(this, videoPath);
        mVideoPlayer.setUpdateListener(new VideoPlayer.OnProgressUpdateListener() {
            @Override
            public void onFirstTimeUpdate(long currentPosition, long duration) {

            }

            @Override
            public void onProgressUpdate(long newPosition, long maxPosition, long bufferedPosition) {

            }
        });
        // Built-in controls are hidden; ivPlay toggles playback and the timer drives the seek bar.
        binding.playerView.setUseController(false);
    }

    /**
     * 播放暂停
     */
    private void playPause() {
        // Stores the state playback will have after the toggle, read before play is called.
        isVideoPlaying = !mVideoPlayer.isPlaying();
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.aa_play);
        } else {
            // Seeks to the current position before resuming, then starts playback and shows the
            // pause icon.
            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.aa_pause);
        }
    }

    private void setObservable() {
        if (null == observable) {
            // Emits every second on an io thread and delivers on the main thread, where binding
            // views may be changed.
            observable =  Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long along) throws Throwable {

                            // Skips the tick when the player has no underlying player yet.
                            if (mVideoPlayer.getPlayer() == null) {
                                return;
                            }
                            if (isPlaying()) {
                                LogUtils.debug("-------------------", "定时器" + mVideoPlayer.getPlayer().getCurrentPosition());
                                binding.seekBar.setProgress((int) mVideoPlayer.getPlayer().getCurrentPosition());
                                binding.tvCurrentTotal.setText(VTBStringUtils.durationToString(mVideoPlayer.getPlayer().getCurrentPosition()));

                            }
                            // Needs exact equality of position and duration; when they match the
                            // bar, time label and icon reset to the not-playing state.
                            if (mVideoPlayer.getPlayer().getCurrentPosition() == mVideoPlayer.getPlayer().getDuration()) {
                                binding.seekBar.setProgress(0);
                                binding.tvCurrentTotal.setText("00:00");
                                binding.ivPlay.setImageResource(R.mipmap.aa_play);
                            }
                        }
                    });
        }
    }

    public boolean isPlaying() {
        // Returns false when the underlying player is missing.
        if (mVideoPlayer.getPlayer() != null) {
            //判断是否正在播放
            return mVideoPlayer.getPlayer().isPlaying();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Disposing the timer stops ticks that would otherwise touch binding and the player after
        // destroy; disposing a running compression keeps its result from closing this screen.
        super.onDestroy();
        //取消定时器
        if (observable != null) {
            observable.dispose();
        }
        if (compressing != null) {
            compressing.dispose();
        }
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        // Only the mode rows show or hide clMore, which holds the extra rows, visible just for
        // radio04; the resolution and rate rows change their value without touching mode.
        if (checkId == R.id.radio01) {
            binding.clMore.setVisibility(View.GONE);
            mode = 1;
        } else if (checkId == R.id.radio02) {
            binding.clMore.setVisibility(View.GONE);
            mode = 2;
        } else if (checkId == R.id.radio03) {
            binding.clMore.setVisibility(View.GONE);
            mode = 3;
        } else if (checkId == R.id.radio04) {
            binding.clMore.setVisibility(View.VISIBLE);
            mode = 4;
        } else if (checkId == R.id.radio05) {
            compression = 1;
        } else if (checkId == R.id.radio06) {
            compression = 480;
        } else if (checkId == R.id.radio07) {
            compression = 720;
        } else if (checkId == R.id.radio08) {
            compression = 1080;
        } else if (checkId == R.id.radio09) {
            rat = 1;
        } else if (checkId == R.id.radio10) {
            rat = 2;
        } else if (checkId == R.id.radio11) {
            rat = 3;
        } else if (checkId == R.id.radio12) {
            rat = 4;
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.iv_play) {
            playPause();
        } else if (id == R.id.ic_save) {
            // Saving takes two steps: confirm this dialog, then complete the reward ad;
            // startFfmpeg runs only from onComplete, so cancelling either step encodes nothing.
            DialogHelper.show(mContext, "", "点击确定开始保存", new DialogCallbacks.DialogListener() {
                @Override
                public void cancel() {

                }

                @Override
                public void onConfirm() {
                    AdManager.getInstance().showRewardAd(CompressVideoActivity.this, new AdManager.AdCloseListener() {
                        @Override
                        public void onComplete() {
                            startFfmpeg();
                        }
                    });
                }
            });
        }
    }

    private void startFfmpeg() {
        // Pauses the preview so it does not keep playing while the encode runs.
        mVideoPlayer.play(false);
        builder.setTitle("视频压缩");
        dialog.show();
        // Emits exactly one string: the output path on success, or an empty string when anything
        // throws, which the subscriber treats as failure.
        compressing = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // Output goes to the "dearxy" directory, created if needed, named from the
                    // save-name prefix plus the current time and ending in .mp4.
                    String outPath = MediaFileUtil.getOrCreateDir(mContext, "dearxy") + File.separator + VTBStringUtils.getSaveFileName("视频压缩") + VTBTimeUtils.currentDateParserLong() + ".mp4";
                    //编码
                    boolean isOk = true;
                    long start = 0;
                    try {
                        start = System.currentTimeMillis();
                        // Example with a 1920x1080 source: 自定 with compression 720 and rat 3 gives
                        // frame rate rbs3[2] = 60 and width round(1920*720 / 2160) * 2 = 1280, so
                        // 1280x720; any other mode gives 60 fps at 1920x1080.
                        VideoCompressor.with(mContext)
                                .input(videoPath)  //输入文件路径
                                .output(outPath)   //输出文件路径
                                .progressListener(new ProgressListener() {
                                    @Override
                                    public void onProgress(final float percent) {     //进度回调
                                        // Progress arrives on the compressor's thread, so the
                                        // dialog update is posted to the UI thread.
                                        mContext.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                builder.setProgress(Math.round(percent));
                                            }
                                        });
                                    }
                                })
                                // 自定 (mode 4) hands on the chosen rows; the width keeps the aspect ratio, even
                                .frameRate(mode == 4 && rat > 1 ? Integer.parseInt(rbs3[rat - 1]) : ratio)               //输出视频帧率
                                .outWidth(mode == 4 && compression > 1 ? Math.round(width * compression / (2f * height)) * 2 : width)   //输出视频的分辨率
                                .outHeight(mode == 4 && compression > 1 ? compression : height)
                                .process();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Failure is recorded in the flag, not rethrown, so the stream still emits
                        // a value.
                        isOk = false;
                    }
                    if (isOk) {
                        long end = System.currentTimeMillis();
                        // Only logging; the sizes use integer division, so files under 1 MB show
                        // as 0.
                        Log.e("aaa", "压缩耗时：" + (end - start) / 1000 + "秒");

                        File out = new File(outPath);
                        Log.e("aaa", "视频压缩后大小：" + out.length() / 1024 / 1024 + "MB");
                        Log.e("aaa", "视频大小：" + new File(videoPath).length() / 1024 / 1024 + "MB");
                        emitter.onNext(outPath);
                    } else {
                        emitter.onNext("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String outPat) throws Exception {
                        // The dialog closes before either branch, so it is dismissed on failure
                        // too.
                        dialog.dismiss();
                        if (!StringUtils.isEmpty(outPat)) {
                            ToastUtils2.show("保存成功");
                            LogUtils.debug("------------------", outPat);
                            //保存视频到相册
                            MediaFileUtil.saveVideoToAlbum2(mContext, outPat);
                            finish();
                        } else {
                            // On failure the screen stays open with its current settings for
                            // another try.
                            ToastUtils2.show("视频压缩处理失败,请重试");
                        }
                    }
                });
    }
}
