/*
 * Trims a video to one span. initView reads the video length, fills a horizontal strip with
 * MAX_COUNT_RANGE thumbnails that a worker thread extracts and returns through handler, and lays a
 * RangeSeekBar over the whole length. Moving the thumbs updates leftProgress and rightProgress,
 * seeks the preview and updates the shown span length in seconds. While playing, run repeats every
 * 200 ms to keep playback inside the span and move the play mark. command turns the span into
 * ffmpeg arguments, and onDestroy stops the thread and the posted work.
 */
package com.seldelix.new_movies_19.ui.mime.main.two;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.videoedit.adapter.TrimVideoAdapter;
import com.example.videoedit.model.VideoEditInfo;
import com.example.videoedit.view.RangeSeekBar;
import com.seldelix.new_movies_19.databinding.ActivityCropDurationBinding;
import videoutil.ExtractVideoInfoUtil;
import com.seldelix.new_movies_19.utils.VTBStringUtils;

import sheng.honmy.videolgj.R;

import videoutil.ExtractFrameWorkThread;
import videoutil.ScreenUtil;

/**
 * Plays the chosen video and keeps, on save, only the span chosen on the trim strip under it.
 */
public class CropDurationActivity extends VideoJobActivity<ActivityCropDurationBinding> {
    /**
     * Shortest span, in ms, that the seek bar lets the thumbs enclose; it is handed to the bar in
     * initView.
     */
    private static final long MIN_CUT_DURATION = 1000L;
    private static final int MAX_COUNT_RANGE = 10;  //缩略图个数

    private ExtractVideoInfoUtil mExtractVideoInfoUtil;
    private ExtractFrameWorkThread mExtractFrameWorkThread;
    private TrimVideoAdapter videoEditAdapter;
    private long duration;
    /**
     * The kept span in ms of the video; the preview plays only inside it.
     */
    private long leftProgress;
    private long rightProgress;
    /**
     * Runs on the main thread. A what 0 message from the extraction thread carries a VideoEditInfo
     * that is appended to the strip, and is skipped if the adapter does not exist yet. Every
     * message returns true, marking it handled.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 0 && videoEditAdapter != null) {
            videoEditAdapter.addItemVideoInfo((VideoEditInfo) msg.obj);
        }
        return true;
    });

    public CropDurationActivity() {
        super(R.layout.activity_crop_duration, "时长裁剪");
    }

    public static void startActivity(Context context, String videoPath, String key) {
        start(context, CropDurationActivity.class, videoPath, key);
    }

    @Override
    public void initView() {
        super.initView();
        mExtractVideoInfoUtil = new ExtractVideoInfoUtil(mVideoPath);
        duration = Long.valueOf(mExtractVideoInfoUtil.getVideoLength());
        // The kept span starts as the whole video, 0 to duration, until the seek bar reports a
        // change.
        leftProgress = 0;
        rightProgress = duration;

        // The strip spans the whole video: MAX_COUNT_RANGE thumbnails under a bar from 0 to duration.
        int itemWidth = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(32)) / MAX_COUNT_RANGE;
        binding.recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each thumbnail cell is itemWidth wide. With a screen width of 1080 and dp2px(32)
        // returning 96, (1080 - 96) / 10 gives 98 px, with the integer division dropping any
        // remainder.
        videoEditAdapter = new TrimVideoAdapter(this, itemWidth);
        binding.recycler.setAdapter(videoEditAdapter);
        // Extraction runs off the main thread and covers 0 to duration with MAX_COUNT_RANGE frames
        // of itemWidth by dp2px(60). Each result reaches the strip through handler.
        mExtractFrameWorkThread = new ExtractFrameWorkThread(itemWidth, ScreenUtil.dp2px(60), handler, mVideoPath,
                getCacheDir().getAbsolutePath(), 0L, duration, MAX_COUNT_RANGE);
        mExtractFrameWorkThread.start();

        RangeSeekBar seekBar = new RangeSeekBar(this, 0L, duration);
        seekBar.setMin_cut_time(MIN_CUT_DURATION);
        // Because the bar notifies while dragging, the listener fires on each move, so the span
        // and the tip follow the thumb live.
        seekBar.setNotifyWhileDragging(true);
        seekBar.setOnRangeSeekBarChangeListener((bar, minValue, maxValue, action, isMin, pressedThumb) -> {
            leftProgress = minValue;
            rightProgress = maxValue;
            // A press only pauses; move and release events seek the preview.
            if (action == MotionEvent.ACTION_DOWN) {
                videoPause();
            } else if (mMediaPlayer != null) {
                // While dragging the preview shows the held thumb's frame, on release the span's start.
                mMediaPlayer.seekTo((int) (action == MotionEvent.ACTION_MOVE && !isMin ? rightProgress : leftProgress));
            }
            // The tip shows whole seconds. A span of 1000 to 4500 ms gives 3500 / 1000 = 3 by long
            // division.
            binding.tvShootTip.setText(String.format(getString(R.string.vd_hint_01), (rightProgress - leftProgress) / 1000));
        });
        // The bar fills llSeekBar, whose width run also uses to place the play mark.
        binding.llSeekBar.addView(seekBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * The preview loops inside the kept span by itself (run), not through the player.
     */
    @Override
    protected boolean loops() {
        return false;
    }

    @Override
    protected void showPlaying(boolean playing) {
        // Removing before posting keeps at most one run chain alive however often this is called;
        // passing false just stops it.
        handler.removeCallbacks(run);
        if (playing) {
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
            // Example: with a span of 2000 to 5000, a position of 5000 or 1500 seeks back to 2000
            // and the mark is drawn there, so the preview loops inside the span.
            if (position >= rightProgress || position < leftProgress) {
                mMediaPlayer.seekTo((int) leftProgress);
                position = leftProgress;
            }
            // The mark moves in proportion. A 1000 px strip, position 2500 and duration 10000 give
            // 250 px; with duration 0 it stays at 0 rather than taking a NaN or infinite offset.
            binding.positionIcon.setTranslationX(duration > 0 ? binding.llSeekBar.getWidth() * position / (float) duration : 0);
            // Reposts itself until showPlaying or onDestroy removes it.
            handler.postDelayed(this, 200);
        }
    };

    @Override
    protected String[] command(String outPath) {
        // -y overwrites outPath. -ss before -i seeks the input to the span start, and -t limits
        // the output to the span length, both in seconds; leftProgress 1500 and rightProgress 4000
        // give 1.5 and 2.5.
        String cmd = "ffmpeg -y -ss %s -t %s -i %s -preset superfast %s";
        return VTBStringUtils.getFFmpegCmd(cmd, String.valueOf(leftProgress / 1000f),
                String.valueOf((rightProgress - leftProgress) / 1000f), mVideoPath, outPath);
    }

    @Override
    protected void onDestroy() {
        // Dropping run and any queued thumbnail messages first means neither runs after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (mExtractFrameWorkThread != null) {
            mExtractFrameWorkThread.stopExtract();
        }
        if (mExtractVideoInfoUtil != null) {
            mExtractVideoInfoUtil.release();
        }
        super.onDestroy();
    }
}
