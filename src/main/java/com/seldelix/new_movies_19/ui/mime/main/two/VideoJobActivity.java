/*
 * Base screen for one-shot video edits. It previews the video passed in the launch intent, and
 * after the save is confirmed and the reward ad calls back, it runs the subclass's ffmpeg command
 * off the main thread and saves the result to the album. The MediaPlayer is created only once the
 * glsurfaceview's texture exists, and it is released in onDestroy. Start and pause go through
 * videoStart and videoPause, so the showPlaying hook follows each change.
 */
package com.seldelix.new_movies_19.ui.mime.main.two;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.marvhong.videoeffect.GlVideoView;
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
 * A video-tab screen that previews the chosen video on its glsurfaceview and, on save (confirm,
 * then the reward ad), runs one ffmpeg job into the album. A subclass gives its layout, the job's
 * title and its command.
 */
public abstract class VideoJobActivity<B extends ViewDataBinding> extends BaseActivity<B, BaseViewModel> {
    /**
     * Both are fixed by the subclass constructor: the layout bound in onCreate, and the title used
     * for the progress dialog, the output file name and the failure toast.
     */
    private final int layoutId;
    private final String title;
    /**
     * Read from the intent extras in initView; mVideoPath feeds both the preview and the ffmpeg
     * job.
     */
    protected String mVideoPath;
    protected String mKey;
    protected MediaPlayer mMediaPlayer;
    private GlVideoView videoView;
    /**
     * Built once in initView and reused for every save; builder is kept so the title and progress
     * can still be set after create.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;

    protected VideoJobActivity(int layoutId, String title) {
        this.layoutId = layoutId;
        this.title = title;
    }

    /**
     * The extra keys "videoPath" and "key" must match the ones read back in initView.
     */
    protected static void start(Context context, Class<?> screen, String videoPath, String key) {
        Intent intent = new Intent(context, screen);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    /**
     * The job's ffmpeg command writing outPath, built on the io thread; null when it can't be made.
     */
    protected abstract String[] command(String outPath);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(layoutId);
    }

    @Override
    public void initView() {
        mVideoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        videoView = findViewById(R.id.glsurfaceview);
        // The MediaPlayer is built only when the texture becomes available; until then
        // mMediaPlayer is null and play and pause do nothing.
        videoView.setSurfaceTextureListener(this::initMediaPlayer);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.iv_play || id == R.id.rl_surface_view) {
            playPause();
        } else if (id == R.id.ic_save) {
            DialogHelper.showConfirm(mContext, "", "点击确定开始保存", new DialogCallbacks.DialogListener() {
                @Override
                public void onConfirm() {
                    // The job starts from the ad's callback, so it runs only once the reward ad
                    // flow reports back.
                    AdManager.getInstance().showRewardAd(VideoJobActivity.this, () -> runJob());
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

    protected void videoPause() {
        // Pausing a player that is not playing is skipped, so showPlaying(false) fires only on a
        // real change; onPause and runJob call this in any state.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            showPlaying(false);
        }
    }

    private void videoStart() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            showPlaying(true);
        }
    }

    /**
     * Called after the preview started or paused: sets the play button's icon.
     */
    protected void showPlaying(boolean playing) {
        ((ImageView) findViewById(R.id.iv_play)).setImageResource(playing ? R.mipmap.bb_pause : R.mipmap.bb_play);
    }

    /**
     * Whether the player loops the video itself.
     */
    protected boolean loops() {
        return true;
    }

    private void initMediaPlayer(SurfaceTexture surfaceTexture) {
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mVideoPath);
            Surface surface = new Surface(surfaceTexture);
            mMediaPlayer.setSurface(surface);
            surface.release();
            mMediaPlayer.setLooping(loops());
            // The listener is set before prepare so it is in place when the player reports it is
            // ready; the video's size then drives fitVideo.
            mMediaPlayer.setOnPreparedListener(mp -> fitVideo(mp.getVideoWidth(), mp.getVideoHeight()));
            mMediaPlayer.prepare();
            videoStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fits the preview inside its frame (the view holding it), keeping the video's aspect ratio.
     */
    private void fitVideo(int videoWidth, int videoHeight) {
        ViewGroup.LayoutParams params = videoView.getLayoutParams();
        View frame = (View) videoView.getParent();
        // The wider ratio decides which side fills. A 1920x1080 video (ratio 1.78) in a 1080x1920
        // frame (0.56) fills the width: 1080 by 1080/1.78 = 607. A 720x1280 video (0.5625) in a
        // 1080x1500 frame (0.72) fills the height: 843 by 1500.
        float videoProportion = (float) videoWidth / videoHeight;
        int screenWidth = frame.getWidth();
        int screenHeight = frame.getHeight();
        if (videoProportion > (float) screenWidth / screenHeight) {
            params.width = screenWidth;
            params.height = (int) (screenWidth / videoProportion);
        } else {
            params.width = (int) (videoProportion * screenHeight);
            params.height = screenHeight;
        }
        videoView.setLayoutParams(params);
    }

    private void runJob() {
        videoPause();
        // Progress is reset to 0 because the same dialog is reused across saves.
        builder.setProgress(0).setTitle(title);
        dialog.show();
        Observable.<String>create(emitter -> {
            String outPath = MediaFileUtil.getOrCreateDir(mContext, "dearxy") + File.separator
                    + VTBStringUtils.getSaveFileName(title) + VTBTimeUtils.currentDateParserLong() + ".mp4";
            String[] cmd = command(outPath);
            // A null command counts as a failure and ffmpeg is not started; progress arrives off
            // the main thread, hence runOnUiThread before touching the dialog.
            boolean ok = cmd != null && VTBStringUtils.runFFmpeg(cmd, progress -> runOnUiThread(() -> builder.setProgress(progress)));
            // An empty string is the failure signal the subscriber checks.
            emitter.onNext(ok ? outPath : "");
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Runs on the main thread; the dialog closes whether the job worked or not.
                    dialog.dismiss();
                    if (!StringUtils.isEmpty(s)) {
                        // On success the file goes to the album and the screen closes; on failure
                        // the screen stays open so the user can save again.
                        MediaFileUtil.saveVideoToAlbum2(mContext, s);
                        ToastUtils2.show("保存成功");
                        finish();
                    } else {
                        ToastUtils2.show(title + "处理失败，请重试");
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPause();
    }

    @Override
    protected void onDestroy() {
        if (mMediaPlayer != null) {
            // Nulled after release so the play helpers see no player from here on.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }
}
