/*
 * Previews a video with a selectable color filter and exports it as a filtered MP4. A fixed array
 * of filter types becomes a row of tappable items, one VideoEffect per type at the same index.
 * Tapping an item stores its type in the shared FilterManager and rebuilds the preview filter.
 * Playback begins only after the GL view hands over its SurfaceTexture, which creates and prepares
 * the MediaPlayer. Saving asks for storage permission and then confirmation, and runs
 * VideoComposer with a filter built from the same FilterManager state while a progress dialog is
 * shown.
 */
package com.seldelix.new_movies_19.ui.mime.main.two;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.marvhong.videoeffect.GlVideoView;
import com.seldelix.new_movies_19.databinding.ActivityFilterBinding;
import videoutil.ExtractVideoInfoUtil;
import com.seldelix.new_movies_19.utils.UIUtils;
import com.seldelix.new_movies_19.utils.VTBStringUtils;
import com.seldelix.new_movies_19.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.widget.dialog.DialogCallbacks;
import com.viterbi.common.widget.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import composer.VideoComposer;

import app.permission.ToastUtils2;
import app.permission.MediaFileUtil;
import app.permission.PermissionHelper;

import magicfilter.MagicFilterType;
import magicfilter.MagicFilterFactory;

import fillmode.FillMode;

import sheng.honmy.videolgj.R;

import effect.VideoEffect;

import filterconfig.FilterManager;

public class FilterActivity extends BaseActivity<ActivityFilterBinding, BaseViewModel> {


    private GlVideoView mSurfaceView;
    private RelativeLayout mRlVideo;
    private HorizontalScrollView mHsvEffect;
    private LinearLayout mLlEffectContainer;
    private String mVideoPath;
    /**
     * The order of this array fixes the order of the row: index i here, in mVideoEffects and among
     * the container's children all refer to the same filter.
     */
    private MagicFilterType[] mMagicFilterTypes;
    /**
     * Kept parallel to mMagicFilterTypes; each entry holds the label text and the open flag that
     * decides whether a tap animates that item.
     */
    private List<VideoEffect> mVideoEffects = new ArrayList<>();
    private MediaPlayer mMediaPlayer;
    /**
     * Holds only the most recently started label animation, so onDestroy can cancel that one but
     * not earlier ones still running.
     */
    private ValueAnimator mEffectAnimator;
    private ExtractVideoInfoUtil mExtractVideoInfoUtil;
    /**
     * Read by the seek-complete listener, which restarts playback after a seek only while this is
     * false; videoPause resets it to false.
     */
    private boolean isSeeking;
    private SurfaceTexture mSurfaceTexture;
    /**
     * Non-null once an export has started; onDestroy cancels it, so leaving the screen stops a
     * running export.
     */
    private VideoComposer mMp4Composer;
    private String mKey;
    /**
     * Carries the self-reposting run ticker; videoStart, videoPause and onDestroy remove its
     * callbacks.
     */
    private Handler handler = new Handler();
    private FFmepgProgressDialog dialog;
    /**
     * The dialog is created from this builder in initView, and later title and progress changes
     * are made through the builder.
     */
    private FFmepgProgressDialog.Builder builder;


    /**
     * The extra names "videoPath" and "key" must match the ones read back in initView.
     */
    public static void startActivity(Context mContext, String mVideoPath, String key) {
        Intent intent = new Intent(mContext, FilterActivity.class);
        intent.putExtra("videoPath", mVideoPath);
        intent.putExtra("key", key);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_filter);
    }

    @Override
    public void initView() {
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        mSurfaceView = binding.glsurfaceview;
        mRlVideo = binding.layoutSurfaceView;
        mHsvEffect = binding.hsvEffect;
        mLlEffectContainer = binding.llEffectContainer;


        mVideoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");

        // The extractor is built from the path straight away and released in onDestroy.
        mExtractVideoInfoUtil = new ExtractVideoInfoUtil(mVideoPath);

        // The player can only be created here, because it needs a Surface made from the GL
        // texture; until this runs, mMediaPlayer stays null and playPause does nothing.
        mSurfaceView.setSurfaceTextureListener(surfaceTexture -> {
            mSurfaceTexture = surfaceTexture;
            initMediaPlayer(mSurfaceTexture);
        });
        mMagicFilterTypes = new MagicFilterType[]{MagicFilterType.NONE, MagicFilterType.INVERT, MagicFilterType.SEPIA, MagicFilterType.BLACKANDWHITE,
                MagicFilterType.TEMPERATURE, MagicFilterType.OVERLAY, MagicFilterType.BARRELBLUR,
                MagicFilterType.POSTERIZE, MagicFilterType.CONTRAST,
                MagicFilterType.GAMMA, MagicFilterType.HUE,
                MagicFilterType.CROSSPROCESS, MagicFilterType.GRAYSCALE, MagicFilterType.CGACOLORSPACE};
        // Each label is looked up from the string resource of the type at the same index, so the
        // labels follow the array order.
        for (int i = 0; i < mMagicFilterTypes.length; i++) {
            VideoEffect video = new VideoEffect();
            video.setName(UIUtils.getString(mContext, MagicFilterFactory.getNameRes(mMagicFilterTypes[i])));
            mVideoEffects.add(video);
        }
        addEffectView();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {

        // Clicks are dispatched by view id; ids other than back, play and save are ignored.
        if (view.getId() == R.id.ic_back) {
            finish();
        } else if (view.getId() == R.id.iv_play) {
            playPause();
        } else if (view.getId() == R.id.ic_save) {
            // Export needs both storage permissions granted and then an accepted confirm dialog; a
            // denial or a cancel leaves nothing started.
            PermissionHelper.requestWithDialog(FilterActivity.this, true, true, "",
                    "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionResultCallback() {
                        @Override
                        public void onResult(boolean allPermissionSuccess) {
                            if (allPermissionSuccess) {
                                DialogHelper.showConfirm(mContext,
                                        "",
                                        "点击确定开始保存", new DialogCallbacks.DialogListener() {
                                            @Override
                                            public void onConfirm() {
                                                startMediaCodec();
                                            }

                                            @Override
                                            public void cancel() {

                                            }
                                        });
                            }
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
    }

    private void addEffectView() {
        // Clearing first keeps a rebuild from appending a second set of items.
        mLlEffectContainer.removeAllViews();
        for (int i = 0; i < mVideoEffects.size(); i++) {
            View item = LayoutInflater.from(FilterActivity.this).inflate(R.layout.vbv_item_video_effect, mLlEffectContainer, false);
            TextView tv = item.findViewById(R.id.tv);
            final ImageView iv = item.findViewById(R.id.iv);
            VideoEffect videoEffect = mVideoEffects.get(i);
            // The thumbnail comes from the type at the same index as the effect, which relies on
            // both lists having equal length.
            int DrawableId = MagicFilterFactory.getThumbRes(mMagicFilterTypes[i]);
            //加载图片
            Glide.with(mContext).load(DrawableId).into(iv);
            tv.setText(videoEffect.getName());
            // The index is copied into a final local so the click lambda sees this item's
            // position.
            final int position = i;
            item.setOnClickListener(v -> {
                // Walks every child so that only the tapped item ends up open: it opens if it was
                // closed, and any other open item closes. Tapping the item that is already open
                // runs no animation but still reapplies the filter.
                for (int j = 0; j < mLlEffectContainer.getChildCount(); j++) {
                    View childAt = mLlEffectContainer.getChildAt(j);
                    final TextView childTv = childAt.findViewById(R.id.tv);
                    VideoEffect childVideoEffect = mVideoEffects.get(j);
                    if (j == position) {
                        if (!childVideoEffect.isOpen()) {
                            openEffectAnimation(childTv, childVideoEffect, true);
                        }

                        // The chosen type is stored in the shared FilterManager.
                        // createFilter reads it both for the preview and for the export, so
                        // what is saved matches what was last tapped.
                        FilterManager.getInstance().setFilterType(mMagicFilterTypes[j]);
                        // A new filter instance is built on every tap from the type just stored.
                        mSurfaceView.setFilter(MagicFilterFactory.createFilter());
                    } else if (childVideoEffect.isOpen()) {
                        openEffectAnimation(childTv, childVideoEffect, false);
                    }
                }
            });
            mLlEffectContainer.addView(item);
        }
    }

    private void initMediaPlayer(SurfaceTexture surfaceTexture) {
        mMediaPlayer = new MediaPlayer();
        try {
            // Any failure while setting the source or surface, or while preparing, is caught and
            // printed, and playback is not started.
            mMediaPlayer.setDataSource(mVideoPath);
            Surface surface = new Surface(surfaceTexture);
            mMediaPlayer.setSurface(surface);
            surface.release();
            mMediaPlayer.setLooping(true);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    ViewGroup.LayoutParams params = mSurfaceView.getLayoutParams();
                    int videoWidth = mp.getVideoWidth();
                    int videoHeight = mp.getVideoHeight();
                    // Example: a 1920x1080 video (ratio 1.78) in a 1080x1500 container (ratio
                    // 0.72) is wider than the container, so it gets width 1080 and height 1080 /
                    // 1.78 = 607.
                    float videoProportion = (float) videoWidth / videoHeight;
                    int screenWidth = mRlVideo.getWidth();
                    int screenHeight = mRlVideo.getHeight();
                    float screenProportion = (float) screenWidth / screenHeight;
                    // Fit the video into the container while keeping its aspect ratio
                    if (videoProportion > screenProportion) {
                        params.width = screenWidth;
                        params.height = (int) (screenWidth / videoProportion);
                    } else {
                        params.width = (int) (videoProportion * screenHeight);
                        params.height = screenHeight;
                    }
                    mSurfaceView.setLayoutParams(params);
                    Log.e("videoView", "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);
                    // Registered once the player is prepared; after any seek, it resumes playback
                    // unless isSeeking is true.
                    mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            if (!isSeeking) {
                                videoStart();
                            }
                        }
                    });
                }
            });
            mMediaPlayer.prepare();
            // prepare() is synchronous, so playback can start straight after it.
            videoStart();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Animates the label height of an effect item to show it as selected or not
    private void openEffectAnimation(final TextView tv, VideoEffect videoEffect, boolean open) {
        // The flag changes before the animation runs, so a quick second tap already sees the new
        // state.
        videoEffect.setOpen(open);
        // Both values serve as the start and end of the label's height: opening grows it from 30dp
        // to 100dp, and closing shrinks it from 100dp back to 30dp.
        int topMargin = UIUtils.dp2Px(mContext, 30);
        int bottomMargin = UIUtils.dp2Px(mContext, 100);
        if (!open) {
            topMargin = UIUtils.dp2Px(mContext, 100);
            bottomMargin = UIUtils.dp2Px(mContext, 30);
        }
        mEffectAnimator = ValueAnimator.ofInt(topMargin, bottomMargin);
        mEffectAnimator.setDuration(300);
        mEffectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int anim = (Integer) animation.getAnimatedValue();
                // Each frame sets fresh params with the animated height and bottom gravity, so the
                // label grows upward from the item's bottom edge; the label's parent must accept
                // FrameLayout params.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, anim, Gravity.BOTTOM);
                tv.setLayoutParams(params);
                tv.requestLayout();
            }
        });
        mEffectAnimator.start();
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

    @Override
    protected void onDestroy() {
        // Resets the shared filter type so the next use of FilterManager starts with no filter.
        FilterManager.getInstance().setFilterType(MagicFilterType.NONE);
        if (mEffectAnimator != null) {
            mEffectAnimator.cancel();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        if (mMp4Composer != null) {
            mMp4Composer.cancel();
        }
        if (mExtractVideoInfoUtil != null) {
            mExtractVideoInfoUtil.release();
        }
        // Stops the run ticker from reposting itself after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused when the activity leaves the foreground, and onResume does not
        // restart it; the user has to tap play.
        videoPause();
    }

    private void videoPause() {
        isSeeking = false;
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            binding.ivPlay.setImageResource(R.mipmap.bb_play);
            // The ticker only runs while playing, so pausing removes it.
            handler.removeCallbacks(run);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void videoStart() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            binding.ivPlay.setImageResource(R.mipmap.bb_pause);
            // Removing before posting keeps a single ticker chain, even when videoStart is called
            // repeatedly.
            handler.removeCallbacks(run);
            handler.post(run);
        }
    }

    private Runnable run = () -> {
        // Reposts itself every 1000 ms and does nothing else, until videoPause or onDestroy
        // removes it.
        handler.postDelayed(this.run, 1000);
    };


    //导出的方法


    private void startMediaCodec() {
        // The output goes into the "dearxy" directory, named from a save-name prefix, the current
        // date and ".mp4".
        String outPath = MediaFileUtil.getOrCreateDir(mContext, "dearxy")
                + "/" + VTBStringUtils.getSaveFileName("视频滤镜") + VTBTimeUtils.getNowDate() + ".mp4";
        builder.setProgress(0)
               .setTitle("正在合成，请稍等...")
               .setOnClick(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                   }
               });
        // The check keeps a second save from showing the same dialog twice.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        mMp4Composer = new VideoComposer(mVideoPath, outPath)
                .setFillMode(FillMode.PRESERVE_ASPECT_FIT)
                .setFilter(MagicFilterFactory.createFilter())
                .setIncludeAudio(false)
                .setFlipHorizontal(false)
                .setMute(false)
                .setListener(new VideoComposer.Listener() {
                    @Override
                    public void onProgress(double progress) {
                        // Composer callbacks may arrive off the main thread, so progress and
                        // result handling go through runOnUiThread.
                        runOnUiThread(() -> updateExportProgress(progress));
                    }

                    @Override
                    public void onCompleted() {
                        dialog.dismiss();
                        runOnUiThread(() -> onExportSuccess(outPath));

                    }

                    @Override
                    public void onFailed(Exception exception) {
                        dialog.dismiss();
                        runOnUiThread(() -> ToastUtils2.show("导出失败，请重试"));

                    }
                })
                .start();

    }


    private void updateExportProgress(double progress) {
        // The composer reports 0..1; the dialog shows whole percent, so 0.429 is shown as 42.
        builder.setProgress((int) (progress * 100));
    }

    private void onExportSuccess(String path) {
        // The file is copied into the album and the activity then closes, which also releases the
        // player in onDestroy.
        MediaFileUtil.saveVideoToAlbum2(mContext, path);
        ToastUtils2.show("导出成功—>已保存相册" + path);
        finish();
    }
}
