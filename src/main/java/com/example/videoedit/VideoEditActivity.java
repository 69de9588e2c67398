/*
 * Edits one video and exports the result. A MediaPlayer drawing into a GL view plays the clip on a
 * loop. A thumbnail strip and a range bar pick the time window, and side panels pick a filter, a
 * crop box, a speed, stickers, freehand marks and background music. Scrolling, dragging and
 * playback share leftProgress, rightProgress, scrollPos and isSeeking, which decide where the
 * player seeks and whether it restarts. Saving runs a fixed chain in which each step starts the
 * next when it ends: trim, filter, crop, speed, then music mixing and the sticker overlay only
 * when they are used. The last file written is saved to the album and returned as the result.
 */
package com.example.videoedit;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.videoedit.adapter.TrimVideoAdapter;
import com.example.videoedit.databinding.VeActivityVideoEditingBinding;
import com.example.videoedit.model.FilterModel;
import com.example.videoedit.model.VideoEditInfo;
import com.example.videoedit.utils.VideoThumbSpacingItemDecoration;
import com.example.videoedit.view.CutView;
import com.example.videoedit.view.RangeSeekBar;
import com.example.videoedit.view.RulerView;
import com.example.videoedit.view.TouchView;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.marvhong.videoeffect.GlVideoView;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.baseUi.AudioListBaseActivity;

import videoutil.PlayerUtil;
import videoutil.ExtractFrameWorkThread;
import videoutil.ExtractVideoInfoUtil;
import videoutil.FormatUtil;
import videoutil.ScreenUtil;
import videoutil.UniqueNameUtil;
import videoutil.VideoFileUtil;
import soundfile.SoundFile;
import fillmode.FillMode;
import audioinfo.AudioInfo;
import composer.VideoComposer;
import magicfilter.MagicFilterFactory;
import magicfilter.MagicFilterType;
import filterconfig.FilterManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.permission.MediaFileUtil;

/**
 * Built on the wrapper base activity with the video-editing layout binding; every binding field
 * used below comes from that layout.
 */
public class VideoEditActivity extends WrapperBaseActivity<VeActivityVideoEditingBinding, BaseViewModel> {
    private static final String TAG = VideoEditActivity.class.getSimpleName();
    /**
     * Static but not final: initView overwrites it from the "duration" extra, falling back to 10
     * s. It then sets the range bar's span and, when the clip is longer, how many thumbnails the
     * strip holds.
     */
    private static long MAX_CUT_DURATION = 10 * 1000L;//视频最多剪切多长时间
    /**
     * Handed to the range bar as its minimum cut time.
     */
    private static final long MIN_CUT_DURATION = 3 * 1000L;// 最小剪切时长为3s

    /**
     * The strip's visible width is split into this many slots, so each thumbnail is mMaxWidth / 10
     * pixels wide; a 744 px strip gives 74 px thumbnails.
     */
    private static final int MAX_COUNT_RANGE = 10;  //seekBar的区域内一共有多少张图片
    /**
     * Space kept at each end of the thumbnail strip; the scroll math, the thumbnail decoration and
     * the position indicator all measure from it.
     */
    private static final int MARGIN = ScreenUtil.dp2px(56);
    /**
     * Screen width minus MARGIN on both sides, set in initPath; it is the width the selected
     * window fills.
     */
    private int mMaxWidth;

    private String mVideoPath;
    /**
     * Video length in milliseconds, rounded to whole seconds in initPath, so 12,600 ms is stored
     * as 13,000.
     */
    private long duration;

    /**
     * Holds the subscriptions registered through subscribe(), and onDestroy disposes them
     * together.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();
    private RangeSeekBar seekBar;
    /*拖动的时候视频已经滚动的距离*/
    private long scrollPos = 0;
    /*当前左边的间距*/
    private long leftProgress;
    /*当前右边的间距*/
    private long rightProgress;
    private RecyclerView mRecyclerView;
    private TrimVideoAdapter videoEditAdapter;
    /**
     * Smallest change in strip scroll, in pixels, that onScrolled treats as a real move.
     */
    private int mScaledTouchSlop;
    /**
     * Scroll position last accepted by onScrolled. Moves under the slop are measured against it,
     * so they add up until together they pass the slop.
     */
    private int lastScrollX;
    /**
     * While true, a finished seek does not restart playback; drags set it and videoPause clears
     * it.
     */
    private boolean isSeeking;
    private GlVideoView mSurfaceView;
    private RelativeLayout mRlVideo;
    /**
     * Null until the GL view hands over its texture and initMediaPlayer runs.
     */
    private MediaPlayer mMediaPlayer;
    private SurfaceTexture mSurfaceTexture;
    private ImageView mIvPosition;
    private LinearLayout mLlEffectContainer;
    private HorizontalScrollView mHsvEffect;
    private List<FilterModel> mVideoEffects = new ArrayList<>();
    /**
     * Source frame size in pixels, set when the player is prepared. It turns the crop box into
     * source pixels and sets the size the drawing layer is scaled to for the overlay.
     */
    private int mOriginalWidth;
    private int mOriginalHeight;

    /**
     * Crop box over the preview; editVideo reads its edges and size.
     */
    private CutView mCutContainer;

    private String basePath;

    /**
     * Playback and export speed factor; 1 keeps the pace, and speedVideo passes the same value to
     * both the video and the audio filter.
     */
    private float speed = 1f;
    /**
     * Progress-bar ticker; videoStart always replaces it, and videoPause cancels it and sets it to
     * null.
     */
    private Timer timer = new Timer();
    /**
     * Path of the chosen music, or null; a non-empty value makes the export chain run addMusic
     * after the speed step.
     */
    private String music_path = null;
    private LinearLayout mLlTrimContainer, mLlSpeedContainer;
    /**
     * Sticker images, laid out four to a row in initExpression.
     */
    private int[] expressions = {
            R.mipmap.ve_expression1, R.mipmap.ve_expression2, R.mipmap.ve_expression3,
            R.mipmap.ve_expression4, R.mipmap.ve_expression5, R.mipmap.ve_expression6,
            R.mipmap.ve_expression7, R.mipmap.ve_expression8};
    /**
     * Paired with colors by index: entry i is the swatch shown and colors[i] is the paint it
     * selects, so both arrays must stay the same length.
     */
    private int[] drawableBg = {R.drawable.ve_color1, R.drawable.ve_color2, R.drawable.ve_color3, R.drawable.ve_color4, R.drawable.ve_color5};
    private int[] colors = {R.color.color1, R.color.color2, R.color.color3, R.color.color4, R.color.color5};

    /**
     * Tab switching for the seven radio buttons: each one shows its own panel and hides the
     * others, and only rb7 turns drawing on.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Fires both for the button being checked and for the one being unchecked; only the
            // checked one acts.
            if (isChecked) {
                int i = buttonView.getId();
                if (i == R.id.rb1) {
                    mLlTrimContainer.setVisibility(View.VISIBLE);
                    mHsvEffect.setVisibility(View.GONE);
                    binding.info.setVisibility(View.GONE);
                    mLlSpeedContainer.setVisibility(View.INVISIBLE);
                    mCutContainer.setVisibility(View.INVISIBLE);
                    binding.llColor.setVisibility(View.GONE);
                    changePenState(false);
                    binding.rlExpression.setVisibility(View.GONE);
                } else if (i == R.id.rb2) {
                    mLlTrimContainer.setVisibility(View.GONE);
                    mHsvEffect.setVisibility(View.VISIBLE);
                    mLlSpeedContainer.setVisibility(View.INVISIBLE);
                    mCutContainer.setVisibility(View.INVISIBLE);
                    binding.info.setVisibility(View.GONE);
                    binding.llColor.setVisibility(View.GONE);
                    changePenState(false);
                    binding.rlExpression.setVisibility(View.GONE);
                } else if (i == R.id.rb3) {
                    mLlTrimContainer.setVisibility(View.INVISIBLE);
                    mHsvEffect.setVisibility(View.INVISIBLE);
                    mLlSpeedContainer.setVisibility(View.INVISIBLE);
                    mCutContainer.setVisibility(View.VISIBLE);
                    binding.info.setVisibility(View.GONE);
                    binding.llColor.setVisibility(View.GONE);
                    changePenState(false);
                    binding.rlExpression.setVisibility(View.GONE);
                } else if (i == R.id.rb4) {
                    mCutContainer.setVisibility(View.INVISIBLE);
                    mHsvEffect.setVisibility(View.GONE);
                    mLlTrimContainer.setVisibility(View.INVISIBLE);
                    mLlSpeedContainer.setVisibility(View.VISIBLE);
                    binding.info.setVisibility(View.GONE);
                    binding.llColor.setVisibility(View.GONE);
                    changePenState(false);
                    binding.rlExpression.setVisibility(View.GONE);
                } else if (i == R.id.rb5) {
                    mCutContainer.setVisibility(View.INVISIBLE);
                    mHsvEffect.setVisibility(View.GONE);
                    mLlTrimContainer.setVisibility(View.INVISIBLE);
                    mLlSpeedContainer.setVisibility(View.GONE);
                    binding.info.setVisibility(View.GONE);
                    binding.llColor.setVisibility(View.GONE);
                    changePenState(false);
                    binding.rlExpression.setVisibility(View.VISIBLE);
                } else if (i == R.id.rb6) {
                    mCutContainer.setVisibility(View.INVISIBLE);
                    mHsvEffect.setVisibility(View.GONE);
                    mLlTrimContainer.setVisibility(View.INVISIBLE);
                    mLlSpeedContainer.setVisibility(View.GONE);
                    binding.info.setVisibility(View.VISIBLE);
                    binding.rlExpression.setVisibility(View.GONE);
                    binding.llColor.setVisibility(View.GONE);
                    changePenState(false);
                    // Opens the audio picker only while no music is loaded, passing the clip
                    // length in ms as "maxtime"; the pick comes back through launcher.
                    if (StringUtils.isEmpty(music_path)) {
                        Intent intent = new Intent(mContext, AudioListBaseActivity.class);
                        intent.putExtra("maxtime", (int) duration);
                        launcher.launch(intent);
                    }
                } else if (i == R.id.rb7) {
                    mCutContainer.setVisibility(View.INVISIBLE);
                    mHsvEffect.setVisibility(View.GONE);
                    mLlTrimContainer.setVisibility(View.INVISIBLE);
                    mLlSpeedContainer.setVisibility(View.GONE);
                    binding.info.setVisibility(View.GONE);
                    binding.rlExpression.setVisibility(View.GONE);
                    binding.llColor.setVisibility(View.VISIBLE);
                    changePenState(true);
                }
            }
        }
    };

    /**
     * Turning drawing on also reapplies the paint color of the selected swatch, so the pen matches
     * the ring shown in the color row.
     */
    private void changePenState(boolean state) {
        if (state) {
            binding.tvVideo.setDrawMode(state);
            binding.tvVideo.setNewPaintColor(getResources().getColor(colors[currentColorPosition]));
        } else {
            binding.tvVideo.setDrawMode(state);
        }
    }

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // While the strip moves, playback pauses only if the last onScrolled step passed the touch
        // slop. At rest isSeeking is cleared, so the next finished seek restarts playback.
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            Log.d(TAG, "-------newState:>>>>>" + newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isSeeking = false;
            } else {
                isSeeking = true;
                if (isOverScaledTouchSlop) {
                    videoPause();
                }
            }
        }

        // Turns the strip's scroll into a time offset, scrollPos, and shifts the selected window
        // by it while keeping the range bar's own min and max.
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            isSeeking = false;
            int scrollX = getScrollXDistance();
            // Returns before lastScrollX is updated, so small moves pile up until together they
            // pass the slop.
            if (Math.abs(lastScrollX - scrollX) < mScaledTouchSlop) {
                isOverScaledTouchSlop = false;
                return;
            }
            isOverScaledTouchSlop = true;

            Log.d(TAG, "-------scrollX:>>>>>" + scrollX);
            /*如果父控件的x坐标 导致 onscroll回调时 距离不足的时候 会返回-margin的距离出来*/
            if (scrollX == -MARGIN) {
                // At rest the first thumbnail sits MARGIN in, which getScrollXDistance reports as
                // -MARGIN, meaning no offset.
                scrollPos = 0;
            } else {
                // videoPause clears isSeeking, so it is set again after the pause to keep the
                // coming seek from restarting playback.
                videoPause();
                isSeeking = true;
                // MARGIN + scrollX is the number of pixels scrolled past rest; at 13.5 ms per
                // pixel, a 100 px scroll gives 1,350 ms.
                scrollPos = (long) (averageMsPx * (MARGIN + scrollX));
                Log.d(TAG, "-------scrollPos:>>>>>" + scrollPos);
                // Both edges move by the same offset, so the window length stays the same; a
                // selection of 0 to 10,000 ms scrolled by 1,350 ms becomes 1,350 to 11,350.
                leftProgress = seekBar.getSelectedMinValue() + scrollPos;
                rightProgress = seekBar.getSelectedMaxValue() + scrollPos;
                Log.d(TAG, "-------leftProgress:>>>>>" + leftProgress);
                // The preview jumps to the new left edge.
                mMediaPlayer.seekTo((int) leftProgress);
            }
            lastScrollX = scrollX;
        }
    };

    /**
     * Set by onScrolled and read by onScrollStateChanged, so a pause on scroll follows the last
     * measured step.
     */
    private boolean isOverScaledTouchSlop;
    /**
     * Moves the position indicator across the window; anim() replaces it on every call.
     */
    private ValueAnimator animator;
    /**
     * Receives extracted thumbnails from the frame thread on the main thread.
     */
    private final WeakActivityHandler mUIHandler = new WeakActivityHandler(this);
    //滑动条


    private RangeSeekBar.OnRangeSeekBarChangeListener mOnRangeSeekBarChangeListener = new RangeSeekBar.OnRangeSeekBarChangeListener() {
        // Range-bar values count from the strip's visible start, so scrollPos is added to turn
        // them into clip time; the preview is then scrubbed according to the touch phase.
        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, RangeSeekBar.Thumb pressedThumb) {
            Log.d(TAG, "-----minValue----->>>>>>" + minValue);
            Log.d(TAG, "-----maxValue----->>>>>>" + maxValue);

            //这里获取到的leftProgress 和 rightProgress是假设从0开始的影片的真实的progress
            leftProgress = minValue + scrollPos;
            rightProgress = maxValue + scrollPos;
            Log.d(TAG, "-----leftProgress----->>>>>>" + leftProgress);
            Log.d(TAG, "-----rightProgress----->>>>>>" + rightProgress);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    Log.d(TAG, "-----ACTION_DOWN---->>>>>>");
                    isSeeking = false;
                    videoPause();
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.d(TAG, "-----ACTION_MOVE---->>>>>>");
                    // Scrubs to whichever thumb is being dragged; isSeeking keeps each finished
                    // seek from restarting playback mid-drag.
                    isSeeking = true;
                    mMediaPlayer.seekTo((int) (pressedThumb == RangeSeekBar.Thumb.MIN ? leftProgress : rightProgress));
                    break;
                case MotionEvent.ACTION_UP:
                    Log.d(TAG, "-----ACTION_UP--leftProgress--->>>>>>" + leftProgress);
                    // With isSeeking cleared, the seek to the left edge ends in onSeekComplete,
                    // which restarts playback from there.
                    isSeeking = false;
                    mMediaPlayer.seekTo((int) leftProgress);
                    // Shows the window length in whole seconds by integer division: 2,000 to 9,500
                    // ms shows 7.
                    mTvShootTip.setText(String.format(getString(R.string.vd_hint_01), ((rightProgress - leftProgress) / 1000)));
                    break;
                default:
                    break;
            }
        }
    };

    private LinearLayout seekBarLayout;

    /**
     * Milliseconds per strip pixel: clip length over the full strip width, set in initEditVideo
     * and used to turn scroll distance into scrollPos.
     */
    private float averageMsPx;
    /*一毫秒占多少像素*/
    private float averagePxMs;
    /**
     * Kept so onDestroy can cancel a filter pass still running.
     */
    private VideoComposer mMp4Composer;
    /**
     * Index-aligned with mVideoEffects and the views in the effect row: position i in each refers
     * to the same filter.
     */
    private MagicFilterType[] mMagicFilterTypes;


    /**
     * Waveform width for the progress-to-scroll conversion. It is read lazily because the view has
     * no width before layout.
     */
    private BigDecimal widthB;
    /**
     * Outputs of the filter, crop, speed, music and overlay steps, in that order; the music and
     * overlay steps delete the earlier files when they finish.
     */
    private String targetFile1;
    private String targetFile2;
    private String targetFile3;
    private String targetFile4;
    private String targetFile5;
    /**
     * Overlay position "x:y", which cutVideo sets to the negated crop offset.
     */
    private String tagsOffset;
    /**
     * Thumbnail cache directory, deleted in onDestroy.
     */
    private String OutPutFileDirPath;

    private TextView mTvShootTip;
    /**
     * run checks the loop end once a second and reposts itself; videoStart starts it, and
     * videoPause and onDestroy remove it.
     */
    private Handler handler = new Handler();
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            videoProgressUpdate();
            handler.postDelayed(run, 1000);
        }
    };
    /**
     * Reads the source length; onDestroy releases it.
     */
    private ExtractVideoInfoUtil mExtractVideoInfoUtil;
    private ExtractFrameWorkThread mExtractFrameWorkThread;
    /**
     * Runs the crop, speed, music and overlay commands.
     */
    private FFmpegHandler ffmpegHandler;
    /**
     * One builder and dialog shared by all export steps; each step sets its own title and progress
     * on it.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    /**
     * Plays the chosen music beside the video; null until load runs.
     */
    private PlayerUtil playerUtil;

    /**
     * Receives the audio picker's result; a non-OK result or missing data leaves the music as it
     * was.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    AudioInfo audio = (AudioInfo) result.getData().getSerializableExtra("audio");
                    Log.e("onActivityResult: ----", audio.getPath());
                    load(audio.getPath());
                }
            }
        }
    });

    /**
     * Loads picked music. On an io thread it stores the path, pauses the video, decodes the file
     * and prepares a PlayerUtil, emitting once the player is ready. On the main thread it sizes
     * the waveform and its time ruler, then restarts video and music together through videoStart.
     */
    private void load(String musicPath) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<SoundFile>() {
            @Override
            public void subscribe(ObservableEmitter<SoundFile> emitter) throws Exception {
                if (StringUtils.isEmpty(musicPath)) return;
                // Stored before decoding so the error handler below can drop it if the file cannot
                // be read.
                music_path = musicPath;
                videoPause();
                final SoundFile soundFile = SoundFile.create(musicPath, null);
                playerUtil = new PlayerUtil(musicPath);
                playerUtil.setListener(new PlayerUtil.Listener() {
                    @Override
                    public void onPrepared() {
                        // Emits from the player's ready callback rather than right after decoding,
                        // so the waveform is built only once the music can play.
                        emitter.onNext(soundFile);
                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SoundFile>() {
            @Override
            public void accept(SoundFile soundFile) throws Exception {
                hideLoadingDialog();
                binding.waveview.setLine_offset(42);
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int width_screen = metrics.widthPixels;
                // Half a screen of padding at each end lets the waveform's start and end scroll to
                // the middle of the screen.
                binding.llWaveContent.setPadding(width_screen / 2 - ScreenUtil.dp2px(5), 0, width_screen / 2 - ScreenUtil.dp2px(5), 0);
                if (soundFile != null) {
                    DisplayMetrics metrics1 = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics1);
                    binding.waveview.setSoundFile(soundFile);
                    binding.waveview.setDensity(metrics1.density);
                    // Counts whole seconds only: a 12,400 ms track gives 12, so the content is 12
                    // × 60 dp wide with twelve spacer views.
                    int time = binding.waveview.getDurationMs() / 1000;
                    binding.llTimeCounter1.removeAllViews();
                    FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(ScreenUtil.dp2px(60) * time, ViewGroup.LayoutParams.MATCH_PARENT);
                    binding.llWaveContent.setLayoutParams(layoutParam);
                    for (int i = 0; i < time; i++) {
                        TextView textView = new TextView(mContext);
                        textView.setWidth(ScreenUtil.dp2px(60) - 2);
                        binding.llTimeCounter1.addView(textView);
                    }
                }
                // videoStart also sets the music looping and plays it.
                videoStart();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Music that cannot be read is not kept, so the export does not mix it in.
                hideLoadingDialog();
                music_path = null;
            }
        });
    }

    /**
     * Reads the "videoPath" and "duration" extras, prepares the output folder and the progress
     * dialog, and caches the views. Stickers, colors, length reading and the thumbnail strip are
     * set up only when the file exists; otherwise a toast appears and the player is never created.
     */
    @Override
    public void initView() {
        // Built with a null argument; progress and results come back through the listener passed
        // to each executeSync call.
        ffmpegHandler = new FFmpegHandler(null);
        initToolBar(getString(R.string.vd_title_01));
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.ve_icon_back);
        getTopicTitle().setTextColor(Color.WHITE);
        // Folder for the speed, music and overlay outputs and the overlay PNG, so the returned
        // video lives here.
        basePath = MediaFileUtil.getOrCreateDir(mContext, "sampleclip");
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        mVideoPath = getIntent().getStringExtra("videoPath");
        // Overwrites the static limit on every launch; a missing extra means 10 s.
        MAX_CUT_DURATION = getIntent().getLongExtra("duration", 10 * 1000L);
        // Must run first, because the init steps below read the fields it fills.
        initDate();
        File file = new File(mVideoPath);
        if (file.exists()) {
            initExpression();
            initColors();
            initPath();
            initRy();
            Log.e("-----", "initView");
        } else {
            showToast(getString(R.string.vd_toast_01));
        }
    }

    /**
     * Wires taps, the tab buttons, the playback bar, the speed ruler and the placement of the crop
     * box.
     */
    @Override
    public void bindEvent() {
        binding.waveview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        binding.setOnClickListener(this::onClickCallback);
        binding.rb1.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rb2.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rb3.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rb4.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rb5.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rb6.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rb7.setOnCheckedChangeListener(onCheckedChangeListener);
        // Keeps the music waveform in step with the playback bar while music is loaded.
        binding.progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (playerUtil != null) {
                    // Retried while the width is still 0, as it is before the waveform is laid
                    // out.
                    if (widthB == null || widthB.intValue() == 0) {
                        widthB = new BigDecimal(binding.waveview.getWidth());
                    }
                    // Scrolls the waveform by the played fraction of its width, rounded up at five
                    // decimals: 3,000 of 12,000 ms on a 2,000 px waveform gives 0.25 × 2,000 = 500
                    // px.
                    int p = new BigDecimal(seekBar.getProgress()).divide(new BigDecimal(seekBar.getMax()), 5, BigDecimal.ROUND_CEILING).multiply(widthB).intValue();
                    binding.hlvScroll.scrollTo(p, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the video and the music jump to the same millisecond, and the clock
                // shows the new spot.
                mMediaPlayer.seekTo(seekBar.getProgress());
                if (playerUtil != null) {
                    playerUtil.seekTo(seekBar.getProgress());
                }
                binding.start.setText(calculateTime(mMediaPlayer.getCurrentPosition()));
            }
        });

        // The chosen value is parsed as the speed factor; text that is not a number throws
        // NumberFormatException.
        binding.rulerView.setOnChooseResulterListener(new RulerView.OnChooseResultListener() {
            @Override
            public void onChooseResult(String result) {
                float speed = Float.parseFloat(result);
                setSpeed(speed);
            }

            @Override
            public void onChooseChanged(String result) {
            }
        });
        // Places the crop box over the video picture; only the first two layout passes set it, and
        // later passes leave it alone.
        mSurfaceView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            int layoutChangeCount = 0;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (layoutChangeCount <= 1) {
                    mCutContainer.setMargin(mSurfaceView.getLeft(), mSurfaceView.getTop(), mSurfaceView.getRight() - mSurfaceView.getWidth(), mSurfaceView.getBottom() - mSurfaceView.getHeight());
                }
                layoutChangeCount++;
            }
        });
    }

    /**
     * Caches binding views in fields used throughout; nothing here reads the video.
     */
    private void initDate() {
        mSurfaceView = binding.glsurfaceview;
        mTvShootTip = binding.videoShootTip;
        mRecyclerView = binding.videoThumbListview;
        mIvPosition = binding.positionIcon;
        seekBarLayout = binding.idSeekBarLayout;
        mRlVideo = binding.layoutSurfaceView;
        mLlTrimContainer = binding.llTrimContainer;
        mHsvEffect = binding.hsvEffect;
        mLlEffectContainer = binding.llEffectContainer;

        mCutContainer = binding.viewCut;
        mLlSpeedContainer = binding.llSpeedContainer;
    }

    /**
     * Index of the selected swatch; it starts at 0, matching the first ring shown.
     */
    private int currentColorPosition;

    /**
     * Builds one equal-width cell per swatch, each a 20 dp color dot with a 25 dp selection ring
     * on top; only the first ring starts visible.
     */
    private void initColors() {

        int width = (int) getResources().getDimension(R.dimen.dp20);
        int width25 = (int) getResources().getDimension(R.dimen.dp25);
        for (int i = 0; i < drawableBg.length; i++) {
            final int index = i;
            RelativeLayout relativeLayout = new RelativeLayout(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;

            relativeLayout.setLayoutParams(layoutParams);

            View view = new View(this);
            view.setBackground(getDrawable(drawableBg[index]));
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width, width);
            layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
            view.setLayoutParams(layoutParams1);
            relativeLayout.addView(view);

            final View clickView = new View(this);
            clickView.setBackgroundResource(R.mipmap.ve_color_click);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width25, width25);
            layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
            clickView.setLayoutParams(layoutParams2);
            if (i != 0) {
                clickView.setVisibility(View.GONE);
            }
            relativeLayout.addView(clickView);

            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the selected swatch again does nothing.
                    if (currentColorPosition != index) {
                        //新的颜色
                        clickView.setVisibility(View.VISIBLE);
                        // Works because cell i is added at index i of the color row and each ring
                        // is child 1, after its dot; the old cell's ring is hidden before
                        // currentColorPosition moves.
                        ViewGroup viewGroup = (ViewGroup) ((ViewGroup) v.getParent()).getChildAt(currentColorPosition);
                        viewGroup.getChildAt(1).setVisibility(View.GONE);
                        binding.tvVideo.setNewPaintColor(getResources().getColor(colors[index]));
                        currentColorPosition = index;
                    }
                }
            });
            binding.llColor.addView(relativeLayout, i);

        }
    }

    /**
     * Fills the sticker panel with a grid four columns wide and 80 dp per row.
     */
    private void initExpression() {
        int width = (int) getResources().getDimension(R.dimen.dp80);
        int padding = (int) getResources().getDimension(R.dimen.dp10);
        for (int i = 0; i < expressions.length; i++) {
            final int expressionRes = expressions[i];
            ImageView imageView = new ImageView(this);
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setImageResource(expressionRes);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(mContext.getWindowManager().getDefaultDisplay().getWidth() / 4, width));
            // The column is i % 4 times a quarter screen and the row is i / 4 times the row
            // height, so sticker 5 sits at x = screen/4, y = 80 dp.
            imageView.setX(i % 4 * mContext.getWindowManager().getDefaultDisplay().getWidth() / 4);
            imageView.setY((i / 4) * width);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.rlExpression.setVisibility(View.GONE);
                    addExpressionToWindow(expressionRes);
                }
            });
            binding.rlExpression.addView(imageView);
        }
    }

    /**
     * Adds a sticker as a draggable 100 dp TouchView in the center of the sticker layer. While it
     * is held the tabs hide and the delete hint shows, turning red inside the limits. A sticker
     * released in the delete area is removed, and any sticker left makes the export run the
     * overlay step.
     */
    private void addExpressionToWindow(int expressionRes) {
        TouchView touchView = new TouchView(this);
        touchView.setBackgroundResource(expressionRes);
        // 设置一个默认大小
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtil.dp2px(100), ScreenUtil.dp2px(100));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT); // 相对于父控件居中
        touchView.setLayoutParams(layoutParams);
        // 设置边界
        touchView.setXLimits(0, mContext.getWindowManager().getDefaultDisplay().getWidth());
        // Both limits use the screen width; the vertical one ends half a sticker (50 dp) short of
        // it.
        touchView.setYLimits(0, mContext.getWindowManager().getDefaultDisplay().getWidth() - ScreenUtil.dp2px(100) / 2);
        // 边界监听
        touchView.setOnLimitsListener(new TouchView.OnLimitsListener() {
            @Override
            public void onEnterLimit(float x, float y) {
                binding.tvHintDelete.setTextColor(Color.RED);
            }

            @Override
            public void onExitLimit(float x, float y) {
                binding.tvHintDelete.setTextColor(Color.WHITE);
            }
        });
        // touch事件的监听
        touchView.setOnTouchListener(new TouchView.OnTouchActionListener() {
            @Override
            public void onActionDown(TouchView touchView, MotionEvent event) {
                // 按下的时候显示删除文佳
                binding.tvHintDelete.setVisibility(View.VISIBLE);
                changeMode(false);
            }

            @Override
            public void onActionMove(TouchView touchView, MotionEvent event) {

            }

            @Override
            public void onActionUp(TouchView touchView, MotionEvent event) {
                // 松开的时候隐藏删文
                binding.tvHintDelete.setVisibility(View.GONE);
                changeMode(true);
                if (touchView.isInDeleteArea()) {
                    //见删除线移除控件
                    binding.rlTouchView.removeView(touchView);
                }
            }
        });
        binding.rlTouchView.addView(touchView);
    }

    /**
     * Shows the tab row for true and hides it for false.
     */
    private void changeMode(boolean b) {
        if (b) {
            binding.rg.setVisibility(View.VISIBLE);
        } else {
            binding.rg.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the thumbnail strip, the player hook-up and the filter list.
     */
    private void initRy() {

        //线性布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each thumbnail takes one tenth of the strip width.
        videoEditAdapter = new TrimVideoAdapter(this, mMaxWidth / MAX_COUNT_RANGE);
        mRecyclerView.setAdapter(videoEditAdapter);
        mRecyclerView.addOnScrollListener(mOnScrollListener);

        // The player is created only once the GL view supplies its texture; until then
        // mMediaPlayer is null.
        mSurfaceView.setSurfaceTextureListener(surfaceTexture -> {
            mSurfaceTexture = surfaceTexture;
            initMediaPlayer(surfaceTexture);
        });

        // Order matters: position i here, in mVideoEffects and in the effect row all mean the same
        // filter.
        mMagicFilterTypes = new MagicFilterType[]{
                MagicFilterType.NONE, MagicFilterType.INVERT, MagicFilterType.SEPIA,
                MagicFilterType.BLACKANDWHITE, MagicFilterType.TEMPERATURE, MagicFilterType.OVERLAY,
                MagicFilterType.BARRELBLUR, MagicFilterType.POSTERIZE, MagicFilterType.CONTRAST,
                MagicFilterType.GAMMA, MagicFilterType.HUE, MagicFilterType.CROSSPROCESS,
                MagicFilterType.GRAYSCALE, MagicFilterType.CGACOLORSPACE
        };
        for (int i = 0; i < mMagicFilterTypes.length; i++) {
            FilterModel effect = new FilterModel();
            effect.setName(ScreenUtil.getString(MagicFilterFactory.getNameRes(mMagicFilterTypes[i])));
            mVideoEffects.add(effect);
        }
        addEffectView();
    }

    /**
     * Rebuilds the effect row with one view per filter, showing its thumbnail and name. A tap
     * opens the tapped label, closes any other open one, and makes its filter current for both the
     * preview and the export's filter step.
     */
    private void addEffectView() {
        mLlEffectContainer.removeAllViews();
        for (int i = 0; i < mVideoEffects.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.ve_item_video_effect, mLlEffectContainer, false);
            TextView tv = view.findViewById(R.id.tv);
            ImageView iv = view.findViewById(R.id.iv);

            FilterModel effect = mVideoEffects.get(i);
            MagicFilterType filterType = mMagicFilterTypes[i];
            int thumbRes = MagicFilterFactory.getThumbRes(filterType);
            Glide.with(mContext).load(thumbRes).into(iv);
            tv.setText(effect.getName());
            final int index = i;
            view.setOnClickListener(v -> {
                for (int j = 0; j < mLlEffectContainer.getChildCount(); j++) {
                    View childView = mLlEffectContainer.getChildAt(j);
                    TextView childTv = childView.findViewById(R.id.tv);
                    FilterModel childEffect = mVideoEffects.get(j);
                    // Tapping the current filter again skips the animation but still sets the
                    // filter.
                    if (j == index) {
                        if (!childEffect.isChecked()) {
                            openEffectAnimation(childTv, childEffect, true);
                        }

                        // FilterManager holds the choice globally.
                        // MagicFilterFactory.createFilter() reads it here and in startMediaCodec,
                        // and onDestroy resets it to NONE.
                        FilterManager.getInstance().setFilterType(mMagicFilterTypes[j]);
                        mSurfaceView.setFilter(MagicFilterFactory.createFilter());
                    } else if (childEffect.isChecked()) {
                        openEffectAnimation(childTv, childEffect, false);
                    }
                }
            });
            mLlEffectContainer.addView(view);
        }
    }

    private ValueAnimator mEffectAnimator;

    /**
     * Marks the effect checked or unchecked and animates its label's height between 30 dp and 100
     * dp over 300 ms, growing when opened and shrinking when closed.
     */
    private void openEffectAnimation(TextView tv, FilterModel effect, boolean isOpen) {
        effect.setChecked(isOpen);
        int animSize = 100;
        int startHeight = ScreenUtil.dp2px(animSize - 70);
        int endHeight = ScreenUtil.dp2px(animSize);
        if (!isOpen) {
            startHeight = ScreenUtil.dp2px(animSize);
            endHeight = ScreenUtil.dp2px(animSize - 70);
        }
        // Only the latest animator is kept, so onDestroy cancels that one.
        mEffectAnimator = ValueAnimator.ofInt(startHeight, endHeight);
        mEffectAnimator.setDuration(300);
        mEffectAnimator.addUpdateListener(valueAnimator -> {
            int height = (int) valueAnimator.getAnimatedValue();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM);
            tv.setLayoutParams(layoutParams);
            tv.requestLayout();
        });
        mEffectAnimator.start();
    }

    /**
     * Prepares the clip synchronously on the GL texture, with looping on. Once prepared, the
     * surface view is fitted to the video area keeping the aspect ratio, the source size is
     * stored, and a seek listener restarts playback after any seek made while isSeeking is false.
     * Any failure is only printed, which leaves the player unprepared.
     */
    private void initMediaPlayer(SurfaceTexture surface) {
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mVideoPath);
            Surface s = new Surface(surface);
            mMediaPlayer.setSurface(s);
            s.release();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();
                    mp.setLooping(true);
                    int videoWidth = mp.getVideoWidth();
                    int videoHeight = mp.getVideoHeight();

                    float videoRatio = videoWidth / (float) videoHeight;
                    int layoutWidth = mRlVideo.getWidth();
                    int layoutHeight = mRlVideo.getHeight();
                    // A video wider than the area fills its width: 1920×1080 (1.78) in a 1080×1200
                    // area gives 1080×607. A taller video fills the height instead.
                    if (videoRatio > layoutWidth / (float) layoutHeight) {
                        layoutParams.width = layoutWidth;
                        layoutParams.height = (int) (layoutWidth / videoRatio);
                    } else {
                        layoutParams.width = (int) (videoRatio * layoutHeight);
                        layoutParams.height = layoutHeight;
                    }
                    mSurfaceView.setLayoutParams(layoutParams);
                    mOriginalWidth = videoWidth;
                    mOriginalHeight = videoHeight;
                    Log.e("videoView", "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);

                    mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            Log.d(TAG, "------ok----real---start-----");
                            Log.d(TAG, "------isSeeking-----" + isSeeking);
                            // Scrub and scroll seeks set isSeeking, so only seeks made while idle,
                            // such as the drag release or the loop back, restart playback.
                            if (!isSeeking) {

                                videoStart();
                            }
                        }
                    });
                }
            });
            mMediaPlayer.prepare();
            videoStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last optional step. It renders the sticker and drawing layer at the source frame size, saves
     * it as a PNG and overlays it on the video into targetFile5. On success it deletes the four
     * earlier step files, saves the result to the album and returns it; a nonzero end code only
     * closes the dialog.
     */
    private void addTags(String videoPath) {

        String pngPath = basePath + File.separator + System.currentTimeMillis() + ".png";
        //View编程Bitmap保存到本机
        Bitmap bitmap = Bitmap.createScaledBitmap(ConvertUtils.view2Bitmap(binding.rlTuya), mOriginalWidth, mOriginalHeight, true);
        ImageUtils.save(bitmap, pngPath, Bitmap.CompressFormat.PNG);// 保存模式  >>png

        targetFile5 = basePath + File.separator + UniqueNameUtil.generate() + ".mp4";
        // The sticker/drawing layer covers the picture: it is scaled to the source size, saved as a
        // PNG and laid over the video shifted by the crop's offset, so each mark keeps its place.
        String cmd = "ffmpeg -i %s -i %s -filter_complex overlay=" + tagsOffset + " %s";
        if (ffmpegHandler != null) {
            ffmpegHandler.executeSync(FormatUtil.format(cmd, videoPath, pngPath, targetFile5), new OnHandleListener() {
                @Override
                public void onBegin() {
                    runOnUiThread(() -> showTagsTitle());

                }

                @Override
                public void onMsg(@NonNull String s) {
                }

                @Override
                public void onProgress(int progress, int max) {
                    runOnUiThread(() -> setTagsProgress(progress));
                }

                @Override
                public void onEnd(int i, @NonNull String s) {
                    if (i != 0) {
                        runOnUiThread(() -> dialog.dismiss());
                        return;
                    }
                    runOnUiThread(() -> finishTags());

                }

                private void showTagsTitle() {
                    builder.setTitle(getString(R.string.vd_hint_05));
                }

                private void setTagsProgress(int progress) {
                    builder.setProgress(progress);
                }

                // Runs on the main thread and deletes the filter, crop, speed and music outputs,
                // keeping only targetFile5.
                private void finishTags() {
                    builder.setProgress(100);
                    dialog.dismiss();
                    FileUtils.delete(targetFile1);
                    FileUtils.delete(targetFile2);
                    FileUtils.delete(targetFile3);
                    FileUtils.delete(targetFile4);
                    MediaFileUtil.saveVideoToAlbum2(mContext, targetFile5);
                    ToastUtils.showShort(getString(R.string.vd_toast_02));
                    setFinish(targetFile5);
                }
            });
        }

    }

    /**
     * Mixes the picked music into the sped-up video, writing targetFile4. It ends the chain when
     * there are no stickers and no drawn paths, and otherwise passes targetFile4 to addTags.
     */
    private void addMusic(String videoPath) {

        targetFile4 = basePath + File.separator + UniqueNameUtil.generate() + ".mp4";
        // amix mixes the video's sound with the music; -shortest ends the file with its picture.
        String cmd = "ffmpeg -y -threads 5 -i %s -i %s -filter_complex amix=inputs=2 -shortest -preset superfast %s";
        if (ffmpegHandler != null) {
            ffmpegHandler.executeSync(FormatUtil.format(cmd, videoPath, music_path, targetFile4), new OnHandleListener() {
                @Override
                public void onBegin() {
                    runOnUiThread(() -> showMixTitle());
                }

                @Override
                public void onMsg(@NonNull String s) {
                }

                @Override
                public void onProgress(int progress, int max) {
                    runOnUiThread(() -> setMixProgress(progress));
                }

                @Override
                public void onEnd(int i, @NonNull String s) {
                    if (i != 0) {
                        runOnUiThread(() -> dialog.dismiss());
                        return;
                    }
                    // The overlay step is skipped only when the sticker layer is empty and nothing
                    // is drawn.
                    if (binding.rlTouchView.getChildCount() <= 0 && binding.tvVideo.getPathSum() == 0) {
                        runOnUiThread(() -> finishMix());
                    } else {
                        addTags(targetFile4);
                    }
                }

                private void showMixTitle() {
                    builder.setTitle(getString(R.string.vd_hint_04));
                }

                private void setMixProgress(int progress) {
                    builder.setProgress(progress);
                }

                // Deletes the filter, crop and speed outputs, keeping targetFile4.
                private void finishMix() {
                    builder.setProgress(100);
                    dialog.dismiss();
                    FileUtils.delete(targetFile1);
                    FileUtils.delete(targetFile2);
                    FileUtils.delete(targetFile3);
                    MediaFileUtil.saveVideoToAlbum2(mContext, targetFile4);
                    ToastUtils.showShort(getString(R.string.vd_toast_02));
                    setFinish(targetFile4);
                }
            });
        }
    }

    /**
     * Returns the finished path under the "videoPath" extra with RESULT_OK and closes the screen.
     */
    private void setFinish(String path) {
        Intent intent = new Intent();
        intent.putExtra("videoPath", path);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Changes the pace of the cropped video, writing targetFile3. Next it mixes music when some
     * was picked, otherwise runs the overlay when there are stickers or drawings, and otherwise
     * finishes with this file.
     */
    private void speedVideo(String videoPath) {
        targetFile3 = basePath + File.separator + UniqueNameUtil.generate() + ".mp4";
        // setpts divides the timestamps and atempo speeds up the sound by the same factor: at 2.0
        // a 10 s clip becomes 5 s, and the float prints as "2.0".
        String cmd = "ffmpeg -y -threads 5 -i %s -filter_complex [0:v]setpts=PTS/" + speed + "[v];[0:a]atempo=" + speed + "[a] -map [v] -map [a] -preset superfast %s";

        if (ffmpegHandler != null) {
            ffmpegHandler.executeSync(FormatUtil.format(cmd, videoPath, targetFile3), new OnHandleListener() {
                @Override
                public void onBegin() {
                    runOnUiThread(() -> showSpeedTitle());

                }

                @Override
                public void onMsg(@NonNull String s) {
                }

                @Override
                public void onProgress(int progress, int max) {
                    runOnUiThread(() -> setSpeedProgress(progress));
                }

                @Override
                public void onEnd(int i, @NonNull String s) {
                    if (i != 0) {
                        runOnUiThread(() -> dialog.dismiss());
                        return;
                    }
                    // Music is checked first; addMusic then decides on the overlay itself.
                    if (StringUtils.isEmpty(music_path)) {
                        if (binding.rlTouchView.getChildCount() <= 0 && binding.tvVideo.getPathSum() == 0) {
                            runOnUiThread(() -> finishSpeed());
                        } else {
                            addTags(targetFile3);
                        }
                    } else {
                        addMusic(targetFile3);
                    }
                }

                private void showSpeedTitle() {
                    builder.setTitle(getString(R.string.vd_hint_03));
                }

                private void setSpeedProgress(int progress) {
                    builder.setProgress(progress);
                }

                // Finishes with targetFile3 and deletes no step files.
                private void finishSpeed() {
                    dialog.dismiss();
                    MediaFileUtil.saveVideoToAlbum2(mContext, targetFile3);
                    ToastUtils.showShort(getString(R.string.vd_toast_02));
                    setFinish(targetFile3);
                }
            });
        }
    }

    /**
     * Crops the filtered video to the box in source pixels, writing targetFile2, and on success
     * hands it to speedVideo. It also stores the negated offset for addTags.
     */
    private void cutVideo(String videoPath, int cropW, int cropH, int offsetX, int offsetY) {
        targetFile2 = VideoFileUtil.getTempFilePath(this, "small_video/trimmedVideo", "_cutVideo");
        // A crop at 192,96 gives "-192:-96", the shift that lines up the full-size overlay PNG
        // with the cropped picture.
        tagsOffset = -offsetX + ":" + -offsetY;
        // crop=w:h:x:y takes the output size first and the top-left corner second, all in source
        // pixels.
        String cmd = "ffmpeg -y -threads 5 -i %s -strict -2 -vf crop=" + cropW + ":" + cropH + ":" + offsetX + ":" + offsetY + " -preset superfast %s";
        dialog.show();
        if (ffmpegHandler != null) {
            ffmpegHandler.executeSync(FormatUtil.format(cmd, videoPath, targetFile2), new OnHandleListener() {
                @Override
                public void onBegin() {
                    runOnUiThread(() -> showCropTitle());
                }

                @Override
                public void onMsg(@NonNull String s) {
                }

                @Override
                public void onProgress(int progress, int max) {
                    runOnUiThread(() -> setCropProgress(progress));
                }

                @Override
                public void onEnd(int i, @NonNull String s) {
                    // A failed step ends the chain: its output is neither passed on nor saved.
                    if (i != 0) {
                        runOnUiThread(() -> dialog.dismiss());
                        return;
                    }
                    speedVideo(targetFile2);
                }

                private void showCropTitle() {
                    builder.setTitle(getString(R.string.vd_hint_02));
                }

                private void setCropProgress(int progress) {
                    builder.setProgress(progress);
                }
            });
        }
    }

    /**
     * Turns the crop box, given in crop-view pixels, into source pixels by taking each edge as a
     * fraction of the box area's full size.
     */
    private void editVideo(String videoPath) {
        // The array is read as left, top, right, bottom.
        float[] cutArr = mCutContainer.getCutArr();
        float left = cutArr[0];
        float top = cutArr[1];
        float right = cutArr[2];
        float bottom = cutArr[3];
        int rectWidth = mCutContainer.getRectWidth();
        int rectHeight = mCutContainer.getRectHeight();

        float offsetX = left / rectWidth;
        float offsetY = top / rectHeight;

        // With a 1000×562 area, edges 100, 50, 600, 300 and a 1920×1080 source: the offsets are
        // 0.1 and 0.089, the size is (0.6 − 0.1) × 1920 = 960 by (0.534 − 0.089) × 1080 = 480, and
        // the corner is 192, 96; the casts truncate.
        int cropW = (int) ((right / rectWidth - offsetX) * mOriginalWidth);
        int cropH = (int) ((bottom / rectHeight - offsetY) * mOriginalHeight);

        cutVideo(videoPath, cropW, cropH, (int) (offsetX * mOriginalWidth), (int) (offsetY * mOriginalHeight));
    }

    /**
     * The filter step. It re-encodes with the filter type currently stored in FilterManager,
     * with its audio, into targetFile1, and then hands off to the crop step.
     */
    private void startMediaCodec(String videoPath) {
        targetFile1 = VideoFileUtil.getTempFilePath(this, "small_video/trimmedVideo", "filterVideo_");
        // The composer reports progress as a fraction from 0 to 1, shown as a percent, so 0.42
        // shows 42. On completion it goes on to the crop step with targetFile1.
        mMp4Composer = new VideoComposer(videoPath, targetFile1).setFillMode(FillMode.PRESERVE_ASPECT_FIT).setFilter(MagicFilterFactory.createFilter()).setIncludeAudio(true).setFlipHorizontal(false).setMute(false).setListener(new VideoComposer.Listener() {
            @Override
            public void onProgress(double progress) {
                Log.d(TAG, "filterVideo---onProgress: " + (int) (progress * 100));
                runOnUiThread(() -> setComposeProgress(progress));
            }

            private void setComposeProgress(double progress) {
                builder.setProgress((int) (progress * 100));
            }

            @Override
            public void onFailed(Exception e) {
                // A failed filter pass closes the dialog and stops the chain.
                dialog.dismiss();
                Log.e(TAG, "filterVideo---onFailed()");
            }

            @Override
            public void onCompleted() {
                Log.d(TAG, "filterVideo---onCompleted");
                editVideo(targetFile1);
            }
        }).start();
    }

    /**
     * Called once a second by run. When playback reaches the window's right edge it jumps back to
     * the left edge and restarts the indicator, so the preview loops over the selection only.
     */
    private void videoProgressUpdate() {
        long currentPosition = mMediaPlayer.getCurrentPosition();
        Log.d(TAG, "----onProgressUpdate-cp---->>>>>>>" + currentPosition);
        if (currentPosition >= rightProgress) {
            mMediaPlayer.seekTo((int) leftProgress);
            mIvPosition.clearAnimation();
            if (null != animator && animator.isRunning()) {
                animator.cancel();
            }
            anim();
        }
    }

    /**
     * Resumes the video and, when loaded, the music. It resets the playback bar to the clip's
     * length and restarts the 50 ms ticker, the indicator animation and the once-a-second loop
     * check. mMediaPlayer must already exist.
     */
    private void videoStart() {
        Log.d(TAG, "----videoStart----->>>>>>>");
        if (playerUtil != null) {
            playerUtil.mediaPlayer.setLooping(true);
            playerUtil.pause();
            playerUtil.play();
        }

        binding.ivStop.setImageResource(R.mipmap.ve_icon_play);
        mMediaPlayer.start();
        binding.ivStop.setImageResource(R.mipmap.ve_icon_play);
        binding.progress.setProgress(0);
        binding.end.setText(calculateTime(mMediaPlayer.getDuration()));
        binding.progress.setMax(mMediaPlayer.getDuration());
        // A cancelled Timer cannot be scheduled again, so a new one is made on every start, after
        // the live one is cancelled. The task refreshes the progress bar and clock every 50 ms.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMediaPlayer != null) {
                            binding.progress.setProgress(mMediaPlayer.getCurrentPosition());
                            binding.start.setText(calculateTime(mMediaPlayer.getCurrentPosition()));
                        }
                    }
                });
            }
        }, 0, 50);
        mIvPosition.clearAnimation();
        if (null != animator && animator.isRunning()) {
            animator.cancel();
        }
        anim();
        // Removing first keeps a single loop check pending even when videoStart runs again during
        // playback.
        handler.removeCallbacks(run);
        handler.post(run);
    }

    /**
     * Formats milliseconds as mm:ss with the seconds truncated: 75,000 gives "01:15" and 9,000
     * gives "00:09". Minutes are not wrapped into hours, so 3,725,000 gives "62:05".
     */
    private String calculateTime(int time) {
        int secondsAll = time / 1000;
        if (secondsAll >= 60) {
            int minutes = secondsAll / 60;
            int seconds = secondsAll % 60;
            if (minutes < 10) {
                if (seconds < 10) {
                    return "0" + minutes + ":0" + seconds;
                } else {
                    return "0" + minutes + ":" + seconds;
                }
            } else {
                if (seconds < 10) {
                    return minutes + ":0" + seconds;
                } else {
                    return minutes + ":" + seconds;
                }
            }
        } else {
            if (secondsAll >= 0 && secondsAll < 10) {
                return "00:0" + secondsAll;
            } else {
                return "00:" + secondsAll;
            }
        }
    }

    /**
     * First export step, run on save. It opens the dialog, pauses, trims the source to the
     * selected window in whole seconds, then passes the trimmed file to the filter step. A trim
     * error closes the dialog.
     */
    private void trimmerVideo() {
        if (!dialog.isShowing()) {
            dialog.show();
        }

        videoPause();
        Log.e(TAG, "trimVideo...startSecond:" + leftProgress + ", endSecond:" + rightProgress);
        // Milliseconds become seconds by integer division, so a window of 2,500 to 9,800 ms trims
        // 2 to 9 s.
        VideoFileUtil.trimVideo(mVideoPath, VideoFileUtil.getTempFilePath(this, "small_video/trimmedVideo", "trimmedVideo_"), leftProgress / 1000, rightProgress / 1000).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                subscribe(d);
                // The trim shows a fixed 20 percent when it starts.
                builder.setProgress(20);

            }

            @Override
            public void onNext(String path) {
                Log.e(TAG, "cutVideo---onSuccess");
                try {
                    // An exception thrown while setting up the filter step is only printed.
                    startMediaCodec(path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.e(TAG, "cutVideo---onError:" + e.toString());
                dialog.dismiss();
            }

            @Override
            public void onComplete() {
            }

        });
    }


    /**
     * Launches the editor with the extras initView reads: the source path and the longest window
     * in ms.
     */
    public static void startActivity(Context context, String videoPath, long duration) {
        Intent intent = new Intent(context, VideoEditActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("duration", duration);
        context.startActivity(intent);
    }

    /**
     * Handles save, the play/pause toggle and undo on the drawing view; each id is checked on its
     * own.
     */
    @Override
    public void onClickCallback(View v) {
        int i = v.getId();
        if (i == R.id.save) {
            trimmerVideo();

        }
        if (i == R.id.iv_stop) {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                videoPause();
            } else {
                videoStart();
            }

        }
        if (i == R.id.rl_back) {
            binding.tvVideo.undo();

        }
    }

    /**
     * Stops the video, the music, the ticker and the indicator, and clears isSeeking. The video
     * pause and the loop-check removal happen only when the player exists and is playing.
     */
    private void videoPause() {
        isSeeking = false;
        if (playerUtil != null) {
            playerUtil.pause();
        }
        if (timer != null) {
            timer.cancel();
            // Set to null so onDestroy skips it; videoStart makes a fresh one.
            timer = null;
        }
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            binding.ivStop.setImageResource(R.mipmap.ve_icon_stop);
            mMediaPlayer.pause();
            handler.removeCallbacks(run);
        }
        Log.d(TAG, "----videoPause----->>>>>>>");
        if (mIvPosition.getVisibility() == View.VISIBLE) {
            mIvPosition.setVisibility(View.GONE);
        }
        mIvPosition.clearAnimation();
        if (null != animator && animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * Sets the strip width and the touch slop, then reads the clip length on a new thread. On the
     * main thread the length is rounded to whole seconds, and the strip and range bar are built.
     */
    public void initPath() {
        mExtractVideoInfoUtil = new ExtractVideoInfoUtil(mVideoPath);
        // On a 1,080 px screen with MARGIN at 168 px, this is 744 px.
        mMaxWidth = ScreenUtil.getScreenWidth() - MARGIN * 2;
        mScaledTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop();

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                emitter.onNext(mExtractVideoInfoUtil.getVideoLength());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                subscribe(d);
            }

            @Override
            public void onNext(String value) {
                duration = Long.valueOf(mExtractVideoInfoUtil.getVideoLength());
                float timeF = duration / 1000f;
                // Rounded half up: 12,499 ms gives 12,000 and 12,500 gives 13,000.
                duration = new BigDecimal(timeF).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() * 1000;
                Log.e(TAG, "视频总时长：" + duration);
                initEditVideo();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Sizes the strip and range bar for the clip. A clip within the limit fits one screen with ten
     * thumbnails, and the bar spans all of it. A longer clip gets proportionally more thumbnails
     * on a scrolling strip, while the bar spans only the limit. This method also starts thumbnail
     * extraction and sets the first window and both scale factors.
     */
    private void initEditVideo() {
        /*if duration <= MAX_CUT_DURATION,DP"一页"不需要滑动 ,max_width刚好设置为屏幕宽度就行*/
        int rangeWidth;
        boolean isOverMaxCut = duration > MAX_CUT_DURATION;
        int interval;
        if (isOverMaxCut) {
            /*如果大于一页,最大宽度就是MAX_COUNT_RANGE这么多个格子 */
            interval = (int) (duration * 1.0f / MAX_CUT_DURATION * MAX_COUNT_RANGE);
            // With a 25,000 ms clip and a 10,000 ms limit: 25 thumbnails, a strip of 74 × 25 =
            // 1,850 px, and 13.5 ms per pixel.
            rangeWidth = mMaxWidth / MAX_COUNT_RANGE * interval;
        } else {
            rangeWidth = mMaxWidth;
            //一个屏幕 总共只有这么多个图片
            interval = MAX_COUNT_RANGE;
        }

        mRecyclerView.addItemDecoration(new VideoThumbSpacingItemDecoration(MARGIN, interval));
           /*
           SeekBar中设置第一张和最后一张图片的距离为MARGIN,其他没有间距,*/

        if (isOverMaxCut) {
            // The bar covers one screen of the strip; scrolling adds the rest.
            seekBar = new RangeSeekBar(this, 0L, MAX_CUT_DURATION);
            seekBar.setSelectedMinValue(0L);
            seekBar.setSelectedMaxValue(MAX_CUT_DURATION);
        } else {
            seekBar = new RangeSeekBar(this, 0L, duration);
            seekBar.setSelectedMinValue(0L);
            seekBar.setSelectedMaxValue(duration);
        }
        //设置滑动模式的最小间距(无所谓)
        seekBar.setMin_cut_time(MIN_CUT_DURATION);
        // Reports while dragging so ACTION_MOVE can scrub the preview.
        seekBar.setNotifyWhileDragging(true);
        //设置滑动监听器
        seekBar.setOnRangeSeekBarChangeListener(mOnRangeSeekBarChangeListener);
        //添加seekBar控件
        seekBarLayout.addView(seekBar);

        Log.d(TAG, "-------thumbnailsCount--->>>>" + interval);
        averageMsPx = duration * 1.0f / rangeWidth; //毫秒
        Log.d(TAG, "-------rangeWidth--->>>>" + rangeWidth);
        Log.d(TAG, "-------localMedia.getDuration()--->>>>" + duration);

        Log.d(TAG, "-------averageMsPx--->>>>" + averageMsPx);

        OutPutFileDirPath = VideoFileUtil.getCacheDirPath(this);
        // Extracts interval frames across the whole clip into the cache folder, each mMaxWidth /
        // 10 wide and 62 dp high; each frame is delivered to mUIHandler.
        mExtractFrameWorkThread = new ExtractFrameWorkThread(mMaxWidth / MAX_COUNT_RANGE, ScreenUtil.dp2px(62), mUIHandler, mVideoPath, OutPutFileDirPath, 0L, duration, interval);
        mExtractFrameWorkThread.start();

        leftProgress = 0;

        if (isOverMaxCut) {
            rightProgress = MAX_CUT_DURATION;
        } else {
            rightProgress = duration;
        }
        mTvShootTip.setText(String.format(getString(R.string.vd_hint_01), (rightProgress / 1000)));
        // The first window fills the visible strip: 744 px over 10,000 ms is 0.0744 px per ms.
        averagePxMs = (mMaxWidth * 1.0f / (rightProgress - leftProgress));
        Log.d(TAG, "------averagePxMs----:>>>>>" + averagePxMs);
    }

    /**
     * Static, with a weak reference, so queued thumbnail messages do not keep a closed screen in
     * memory; messages that arrive after it is gone are dropped.
     */
    private static class WeakActivityHandler extends Handler {
        private final WeakReference<VideoEditActivity> activityRef;

        WeakActivityHandler(VideoEditActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Appends each saved thumbnail to the strip's adapter; other message codes are ignored.
         */
        @Override
        public void handleMessage(Message msg) {
            VideoEditActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case ExtractFrameWorkThread.MSG_SAVE_SUCCESS:
                        final VideoEditInfo info = (VideoEditInfo) msg.obj;
                        if (null != activity.videoEditAdapter) {
                            activity.videoEditAdapter.addItemVideoInfo(info);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Stores the factor for export and applies it to the preview through PlaybackParams.
     */
    private void setSpeed(float speed) {
        this.speed = speed;
        PlaybackParams params = mMediaPlayer.getPlaybackParams();
        params.setSpeed(this.speed);
        mMediaPlayer.setPlaybackParams(params);
    }

    /**
     * Returns how many pixels the strip has scrolled, assuming all items are the same width. First
     * visible item 3 at width 74 with left −20 gives 3 × 74 + 20 = 242; at rest item 0 sits at
     * MARGIN, giving −MARGIN.
     */
    private int getScrollXDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        int itemWidth = firstVisibleChildView.getWidth();
        return (position) * itemWidth - firstVisibleChildView.getLeft();
    }

    /**
     * Moves the indicator linearly from the window's left edge to its right edge over the window's
     * length in ms, matching playback at 1×.
     */
    private void anim() {

        Log.d(TAG, "--anim--onProgressUpdate---->>>>>>>" + mMediaPlayer.getCurrentPosition());
        if (mIvPosition.getVisibility() == View.GONE) {
            mIvPosition.setVisibility(View.VISIBLE);
        }
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mIvPosition.getLayoutParams();
        // Window edges minus scrollPos are positions on the visible strip. A window from scrollPos
        // + 1,000 to scrollPos + 6,000 ms at 0.0744 px/ms with a 168 px margin runs from 242 to
        // 614 px over 5,000 ms.
        int start = (int) (MARGIN + (leftProgress - scrollPos) * averagePxMs);
        int end = (int) (MARGIN + (rightProgress - scrollPos) * averagePxMs);
        // The scrollPos terms cancel, leaving rightProgress − leftProgress.
        animator = ValueAnimator.ofInt(start, end)
                .setDuration((rightProgress - scrollPos) - (leftProgress - scrollPos));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.leftMargin = (int) animation.getAnimatedValue();
                mIvPosition.setLayoutParams(params);
            }
        });
        animator.start();
    }

    /**
     * Leaving the screen stops the video, the music and the ticker.
     */
    @Override
    protected void onPause() {
        super.onPause();
        videoPause();
    }

    /**
     * Releases the players, animators, ticker, any running filter pass, the info reader and the
     * extraction thread. It also disposes subscriptions, drops pending messages, and deletes the
     * thumbnail cache and the trimmed-video temp folder. Returned videos are in basePath, outside
     * both folders.
     */
    @Override
    protected void onDestroy() {
        // The filter choice is global, so it is reset to NONE before the next editor opens.
        FilterManager.getInstance().setFilterType(MagicFilterType.NONE);
        if (playerUtil != null) {
            playerUtil.release();
        }
        if (animator != null) {
            animator.cancel();
        }
        if (mEffectAnimator != null) {
            mEffectAnimator.cancel();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mMp4Composer != null) {
            mMp4Composer.cancel();
        }
        if (mExtractVideoInfoUtil != null) {
            mExtractVideoInfoUtil.release();
        }
        if (mExtractFrameWorkThread != null) {
            mExtractFrameWorkThread.stopExtract();
        }
        mDisposables.dispose();
        mRecyclerView.removeOnScrollListener(mOnScrollListener);
        mUIHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        if (!TextUtils.isEmpty(OutPutFileDirPath)) {
            VideoFileUtil.deleteFile(new File(OutPutFileDirPath));
        }
        // targetFile1 and targetFile2 were written in this folder, so they are deleted with it.
        String trimmedPath = VideoFileUtil.getExistingDirPath(this, "small_video/trimmedVideo");
        if (!TextUtils.isEmpty(trimmedPath)) {
            VideoFileUtil.deleteFile(new File(trimmedPath));
        }
        super.onDestroy();

    }


    private List<Bitmap> mThumbBitmap = new ArrayList<>();

    private Handler myHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (mThumbBitmap != null) {
                Bitmap bitmap = (Bitmap) msg.obj;
                int arg1 = msg.arg1;
                mThumbBitmap.add(arg1, bitmap);
            }
        }
    };

    /**
     * Installs the data-binding layout that binding refers to.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.ve_activity_video_editing);

    }


    /**
     * Registers a subscription for disposal in onDestroy; the trim and length-reading observers
     * call it from onSubscribe.
     */
    public void subscribe(Disposable disposable) {
        mDisposables.add(disposable);
    }
}
