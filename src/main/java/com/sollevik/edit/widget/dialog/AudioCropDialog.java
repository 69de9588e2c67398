/*
 * A full-screen dialog, built through its nested builder, plays an audio file, lets the user mark
 * a start and end on its waveform, and saves either the marked span or everything around it as a
 * new .wav made with FFmpeg. create() makes the views, the player and the FFmpeg handler, so it
 * has to run before setAudioPath, which uses them. Playback position flows from a one-second timer
 * into the seek bar, and from the seek bar into the waveform thumb. Saving turns the marks into
 * spans for cropAndSave, and closing stops the timer and releases the player.
 */
package com.sollevik.edit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.lhd.audiowave.AudioWaveView;
import com.sollevik.edit.R;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.MediaPlayerUtil;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;

import listener.ItemClickListener;
import app.permission.LogUtils;
import app.permission.ToastUtils2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The dialog adds nothing to Dialog beyond taking a theme; all setup lives in
 * AudioCropDialogBuilder.create().
 */
public class AudioCropDialog extends Dialog {

    public AudioCropDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the views and playback state of one dialog; each create() call replaces the views,
     * player and FFmpeg handler, so the builder works on the dialog it last created.
     */
    public static class AudioCropDialogBuilder {

        private Context context;
        private ItemClickListener callback;

        private AudioWaveView audioWaveView;

        private SeekBar seekBar;
        private View backgroundView;
        private ImageView playButton;
        private TextView durationText;
        private String audioPath;
        /**
         * Tracks whether playback should be running; togglePlay flips it, while the completion
         * listener and setAudioPath put it back to false.
         */
        private boolean playing;


        /**
         * Made in create(); togglePlay and setAudioPath call it without a null check, so they
         * depend on create() having run.
         */
        private MediaPlayerUtil mediaPlayer;
        /**
         * Set in create() and used by setAudioPath for the mp3 conversion and by cropAndSave for
         * cutting and joining.
         */
        private FFmpegHandler ffmpegHandler = null;

        /**
         * 定时器的工作状态
         */
        Disposable progressSubscription = null;

        public AudioCropDialogBuilder(Context context) {
            this.context = context;

        }

        /**
         * @des 切换播放状态
         * 
         * @param audioPath Audio path
         */
        private void togglePlay(String audioPath) {
            // The flag flips first, so the icon and the branch below follow the new state: a press
            // while stopped makes playing true and shows the stop icon.
            playing = !playing;
            if (playButton != null) {
                playButton.setImageResource(!playing ? R.mipmap.vba_ic_play : R.mipmap.vba_ic_stop);
            }
            if (playing) {
                //播放
                if (mediaPlayer.meaIsNull()){
                    // With no track loaded yet, startMusic prepares audioPath and playback starts
                    // only in onPrepared; a track that was paused instead resumes through
                    // rePlayMusic in the else branch.
                    mediaPlayer.startMusic(audioPath, new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mediaPlayer.rePlayMusic();
                                    // The total duration is read from the player once it is
                                    // prepared, so the duration text is only filled in by the
                                    // first play.
                                    int audioDuring = mediaPlayer.getDuring();
                                    durationText.setText(VTBStringUtils.durationToString(audioDuring));
                                    if (playButton != null) {
                                        playButton.setImageResource( R.mipmap.vba_ic_stop);
                                    }
                                }
                            }
                            ,
                            new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    // At the end of the track the icon, the playing flag and the
                                    // seek bar reset, so the next press plays again.
                                    playing = false;
                                    if (playButton != null) {
                                        playButton.setImageResource(R.mipmap.vba_ic_play);
                                    }
                                    if (seekBar != null) {
                                        seekBar.setProgress(0);
                                    }
                                }
                            });
                }else {
                    mediaPlayer.rePlayMusic();
                }
            } else {
                //暂停
                mediaPlayer.pauseMusic();
            }
            //启动定时器
            startProgressTimer();
        }

        /**
         * @des Start timing
         *
         */
        private void startProgressTimer() {
            // The null check keeps a single timer however often play is pressed; pausing does not
            // stop it, it just finds the player idle on each tick.
            if (progressSubscription == null) {
                progressSubscription = Observable.interval(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Throwable {
                                // Ticks arrive every second on the main thread but move the seek
                                // bar only while the player runs, so a paused track keeps its bar
                                // position; setting the progress also moves the waveform thumb
                                // through the seek bar listener.
                                if (mediaPlayer.isPlaying()) {
                                    if (seekBar != null) {
                                        LogUtils.log("-------------------","定时器"+mediaPlayer.getcurrentduring());
                                        seekBar.setProgress(mediaPlayer.getcurrentduring());
                                    }
                                }
                            }
                        });
            }
        }

        /**
         * parts maps start to end in milliseconds and is read in insertion order. All FFmpeg work
         * runs on an io thread, and each executeSync call finishes before the next line runs. One
         * path is emitted on success, or "" on any exception or any ffmpeg run that did not end
         * with code 0.
         */
        private void cropAndSave(Map<Long,Long> parts ,String srcPath,int overlayType,ItemClickListener callback,AudioCropDialog dialog){
            // The cutting and joining run on an io thread, and the result is handled on the main
            // thread, where views and toasts can be touched.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    try {
                        // Each save gets its own temp folder under the save path, named from the
                        // current time and ending in a separator so part file names can be
                        // appended directly.
                        String tempFolder = FileUtils.getSavePath(context) + File.separator + VTBTimeUtils.currentDateParserLong()+File.separator;
                        // The trailing separator is cut off before creating the folder; mkdir
                        // makes a single level, so the save path itself has to exist already.
                        File file = new File(tempFolder.substring(0,tempFolder.length()-1));
                        if (!file.exists()){
                            file.mkdir();
                        }
                        // The output .wav sits beside the temp folder and is named from a second
                        // read of the current time.
                        String destPath = FileUtils.getSavePath(context) + File.separator + VTBTimeUtils.currentDateParserLong() +".wav";
                        // A one-element array lets the anonymous listeners change the flag; with
                        // &= it stays false once any run has reported a nonzero code.
                        boolean[] ok = {true};
                        // A single part needs no joining, so it is cut straight into destPath.
                        if (parts.size() == 1) {
                            for (Long start : parts.keySet()) {
                                String[] ffmpegCmd = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -ss %s -to %s %s", srcPath,VTBStringUtils.millisecondsConvertToHMSS(start),VTBStringUtils.millisecondsConvertToHMSS(parts.get(start)),destPath);
                                if (ffmpegHandler != null) {
                                    ffmpegHandler.executeSync(ffmpegCmd, new OnHandleListener() {
                                        @Override
                                        public void onBegin() {

                                        }

                                        @Override
                                        public void onProgress(int progress, int duration) {
                                            LogUtils.log("--------------------",progress+"onProgress"+duration);
                                        }

                                        @Override
                                        public void onMsg(@NonNull String message) {

                                        }

                                        @Override
                                        public void onEnd(int resultCode, @NonNull String resultMsg) {
                                            LogUtils.log("--------------------","onEnd");
                                            ok[0] &= resultCode == 0;
                                        }
                                    });
                                }
                            }
                        } else {
                            // Each part is cut into its own numbered file, 0.wav, 1.wav and so on
                            // in map order, and inputs collects those paths with an -i token
                            // between each pair, joined by a marker string instead of spaces.
                            // Example: two parts give the first path, marker, -i, marker, second
                            // path.
                            StringBuffer inputs = new StringBuffer();
                            int j = 0;
                            for (Long start : parts.keySet()) {
                                String tempPath = tempFolder +j++ + ".wav";
                                if(inputs.length() ==0){
                                    inputs.append(tempPath);
                                }else {
                                    inputs.append("-789-456-");
                                    inputs.append("-i");
                                    inputs.append("-789-456-");
                                    inputs.append(tempPath);
                                }
                                // Start and end are turned into time strings for -ss and -to, so
                                // each temp file holds that span of the source.
                                String[] ffmpegCmd = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -ss %s -to %s %s", srcPath,VTBStringUtils.millisecondsConvertToHMSS(start),VTBStringUtils.millisecondsConvertToHMSS(parts.get(start)),tempPath);
                                if (ffmpegHandler != null) {
                                    ffmpegHandler.executeSync(ffmpegCmd, new OnHandleListener() {
                                        @Override
                                        public void onBegin() {

                                        }

                                        @Override
                                        public void onProgress(int progress, int duration) {
                                            LogUtils.log("--------------------",progress+"onProgress"+duration);
                                        }

                                        @Override
                                        public void onMsg(@NonNull String message) {

                                        }

                                        @Override
                                        public void onEnd(int resultCode, @NonNull String resultMsg) {
                                            LogUtils.log("--------------------","onEnd");
                                            ok[0] &= resultCode == 0;
                                        }
                                    });
                                }
                            }
                            // The collected input list fills the slot after the leading -i, and n
                            // is set to the number of parts, so the cut files feed one concat into
                            // destPath.
                            String[] exportCMD = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -filter_complex [0:0][1:0]concat=n=%s:v=0:a=1[out] -map [out] %s",inputs.toString(), parts.size()+"",destPath);
                            if (ffmpegHandler != null) {
                                ffmpegHandler.executeSync(exportCMD, new OnHandleListener() {
                                    @Override
                                    public void onBegin() {

                                    }

                                    @Override
                                    public void onProgress(int progress, int duration) {
                                        LogUtils.log("--------------------",progress+"onProgress"+duration);
                                    }

                                    @Override
                                    public void onMsg(@NonNull String message) {

                                    }

                                    @Override
                                    public void onEnd(int resultCode, @NonNull String resultMsg) {
                                        LogUtils.log("--------------------","onEnd");
                                        ok[0] &= resultCode == 0;
                                    }
                                });
                            }
                        }
                        // The temp folder is removed after the runs whatever their codes; an
                        // exception thrown earlier skips this line and goes to the catch block.
                        FileUtils.delete(tempFolder);
                        emitter.onNext(ok[0] ? destPath : "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onNext("");
                    }


                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            // An empty result means the catch block ran or ffmpeg failed. The
                            // dialog then stays open so the user can retry.
                            if (!StringUtils.isEmpty(s)){
                                // The success toast is a formatted message with the saved path
                                // appended to it.
                                ToastUtils2.show(String.format(context.getString(R.string.vba_alert_title_success),context.getString(R.string.vba_title_18))+s);
                                LogUtils.log("------------------",s);
                                if (callback != null){
                                    // The callback gets no view, the placement picked by the
                                    // position radio buttons as its int, and the saved path.
                                    callback.baseOnClick(null,overlayType,s);
                                }
                                dialog.dismiss();
                            }else {
                                ToastUtils2.show(String.format(context.getString(R.string.vba_toast_warn_error_05),context.getString(R.string.vba_title_18)));
                            }
                        }
                    });


        }

        /**
         * @des 创建弹窗
         */
        public AudioCropDialog create() {

            LayoutInflater inflater = LayoutInflater.from(context);

            // The window fills the screen (MATCH_PARENT both ways, no decor padding) and the
            // status bar is made transparent, so the dialog's own background shows behind it.
            final AudioCropDialog dialog = new AudioCropDialog(context, R.style.ActionSheetDialogStyle);
            View layout = inflater.inflate(R.layout.vba_dialog_cropping, null);
            dialog.setContentView(layout);

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dialog.getWindow().setAttributes(lp);
            dialog.setCancelable(true);
            //设置虚拟导航栏和状态栏透明
            int version = Build.VERSION.SDK_INT;
            // 5.0以上修改状态栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            if (version >= Build.VERSION_CODES.N) {
                //获取系统字段直接设置状态栏颜色
                try {
                    // On API 24 and up the DecorView's semi-transparent status bar color is
                    // overwritten through reflection; any failure, such as the class or field not
                    // being found, is swallowed and the default tint stays.
                    Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                    Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                    field.setAccessible(true);
                    field.setInt(dialog.getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
                } catch (Exception e) {
                }
            }
            // A new player and FFmpeg handler are made on each create() call, replacing any left
            // from an earlier dialog of this builder.
            mediaPlayer = new MediaPlayerUtil(null);
            ffmpegHandler = new FFmpegHandler(null);
            backgroundView = layout.findViewById(R.id.view_bg);
            audioWaveView = layout.findViewById(R.id.audioView);
            TextView setStart = layout.findViewById(R.id.tv_set_start);

            TextView setEnd = layout.findViewById(R.id.tv_set_end);
            playButton = layout.findViewById(R.id.iv_play);
            TextView timeText = layout.findViewById(R.id.tv_current);
            durationText = layout.findViewById(R.id.tv_duration);
            seekBar = layout.findViewById(R.id.seekBar);
            RadioButton rb_01 = layout.findViewById(R.id.rb_01);
            RadioButton rb_02 = layout.findViewById(R.id.rb_02);

            RadioButton rb_position_01 = layout.findViewById(R.id.rb_position_01);
            RadioButton rb_position_02 = layout.findViewById(R.id.rb_position_02);
            RadioButton rb_position_03 = layout.findViewById(R.id.rb_position_03);

            // Seek bar progress, whether set by the user or by the timer, is copied to the
            // waveform thumb.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    audioWaveView.setProgress(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            // The start mark moves to the thumb only when the thumb lies before the end mark, so
            // this button cannot put the start at or past the end; the end button mirrors this
            // check.
            setStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (audioWaveView.getProgress() < audioWaveView.getMaxProgress()){
                        audioWaveView.setMinProgress(audioWaveView.getProgress());
                    }
                }
            });

            setEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (audioWaveView.getProgress() > audioWaveView.getMinProgress()){
                        audioWaveView.setMaxProgress(audioWaveView.getProgress());
                    }
                }
            });

            // audioPath is read when the button is pressed, so it has to have been set through
            // setAudioPath beforehand.
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePlay(audioPath);
                }
            });

            audioWaveView.setAudioListener(new AudioWaveView.AudioListener() {
                @Override
                public void onLoaded() {
                    LogUtils.log("---------------------",audioWaveView.getMinProgress() + "getMaxProgress" + audioWaveView.getMaxProgress());
                    // The seek bar range becomes the rounded waveform duration once loading ends;
                    // until then it keeps its default maximum.
                    seekBar.setMax(Math.round(audioWaveView.getDuration()));
                }

                @Override
                public void onError(Exception e) {
                    LogUtils.log("---------------------","exceptionError"+e.getMessage());
                }

                @Override
                public void onLoading(int i, boolean b) {
                    LogUtils.log("---------------------","onLoadingAudio"+i );
                }
            });
            audioWaveView.setInteractedListener(new AudioWaveView.InteractedListener() {
                @Override
                public void onProgressChanged(float v, boolean b) {
                    // Drags on the waveform move its thumb and the seek bar only in FLEXIBLE thumb
                    // mode; the seek bar listener then writes the rounded value back to the
                    // waveform.
                    if(audioWaveView.getThumbProgressMode() == AudioWaveView.ThumbProgressMode.FLEXIBLE){
                        audioWaveView.setProgress(v,true);
                        seekBar.setProgress(Math.round(v));
                    }
                }

                @Override
                public void b(float v, float v1, AudioWaveView.ScreenPoint point) {
                }

                @Override
                public void c(float v, boolean b) {
                }

                @Override
                public void d(float v, boolean b) {
                }

                @Override
                public void e() {
                }

                @Override
                public void f(float v, AudioWaveView.SeekPosition position) {
                }

                @Override
                public void onStopFling(boolean b) {
                    LogUtils.log("-------------------------","Stop Fling - ByForce: " + b);
                }

                @Override
                public void onStartFling() {

                    LogUtils.log("-------------------------","OnStart Fling");
                }
            });

            TextView tvCancle = layout.findViewById(R.id.tv_cancle);
            tvCancle.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            TextView tvSave = layout.findViewById(R.id.tv_save);
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A LinkedHashMap keeps the parts in the order they are put, head before tail,
                    // which cropAndSave uses when numbering and joining the cut files.
                    Map<Long,Long> parts = new LinkedHashMap<>();
                    // Keep mode needs a marked span of at least 500: start 2000 and end 2400 give
                    // 400 and are refused, while start 2000 and end 7000 give one part from 2000
                    // to 7000.
                    if (rb_01.isChecked()){
                        if (audioWaveView.getMaxProgress() - audioWaveView.getMinProgress() < 500){
                            ToastUtils2.show(context.getString(R.string.vba_toast_39));
                            return;
                        }
                        parts.put((long) audioWaveView.getMinProgress(), (long) audioWaveView.getMaxProgress());
                    }else if(rb_02.isChecked()){
                        if (audioWaveView.getMinProgress() != 0){
                            if (audioWaveView.getMinProgress() > 500){
                                parts.put((long) 0, (long) audioWaveView.getMinProgress());
                            }
                        }
                        if (audioWaveView.getDuration() - audioWaveView.getMaxProgress() > 500){
                            parts.put((long) audioWaveView.getMaxProgress(), (long) audioWaveView.getDuration());
                        }
                    }
                    // An empty map means neither mode button was checked or every remaining piece
                    // was too short.
                    if (parts.size() == 0){
                        ToastUtils2.show(context.getString(R.string.vba_toast_40));
                        return;
                    }
                    // Placement falls back to 1 when no position button is checked and is passed
                    // on unchanged to the callback.
                    int overlayType = 1;
                    if (rb_position_01.isChecked()){
                        overlayType = 1;
                    }else if(rb_position_02.isChecked()){
                        overlayType = 2;
                    }else if(rb_position_03.isChecked()){
                        overlayType = 3;
                    }
                    cropAndSave(parts,audioPath,overlayType,callback,dialog);
                }
            });

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    LogUtils.log("------------------------","关闭");
                    // The timer is disposed and cleared, so a reopened dialog can start a new one.
                    // The player is released; the play button of a reopened dialog starts a new
                    // one.
                    if (progressSubscription != null){
                        progressSubscription.dispose();
                        progressSubscription = null;
                    }
                    if (mediaPlayer != null ){
                        mediaPlayer.release();
                    }
                }
            });

            return dialog;
        }

        /**
         * audioPath keeps the original file for playback and cropping. The waveform is given a
         * .wav: an .mp3 is first converted into a timestamp-named .wav in the save path on an io
         * thread, and the waveform is loaded once that has succeeded. The match on ".mp3" is
         * case-sensitive.
         */
        public AudioCropDialogBuilder setAudioPath(String path) {
            this.audioPath = path;

            // Needs create() to have run: the conversion uses ffmpegHandler, and both branches and
            // the lines below use the waveform view and the play button.
            if (path.endsWith(".mp3") ){
                // The converted file is written to the save path and only the waveform reads it.
                String savePathFile = FileUtils.getSavePath(context) + File.separator+ VTBTimeUtils.currentDateParserLong() +".wav";
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        // Starts as false, so the waveform is loaded only if onEnd reported code
                        // 0.
                        boolean[] ok = new boolean[1];
                        ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -f wav %s", path, savePathFile), new OnHandleListener() {
                            @Override
                            public void onBegin() {

                            }

                            @Override
                            public void onProgress(int progress, int duration) {
                                LogUtils.log("--------------------",progress+"onProgress"+duration);
                            }

                            @Override
                            public void onMsg(@NonNull String message) {

                            }

                            @Override
                            public void onEnd(int resultCode, @NonNull String resultMsg) {
                                ok[0] = resultCode == 0;
                            }
                        });
                        // executeSync has returned by this point, so ok holds the outcome of the
                        // finished run.
                        emitter.onNext(ok[0]);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean ok) throws Exception {
                                if (ok) {
                                    audioWaveView.setAudioPath(savePathFile);
                                } else {
                                    ToastUtils2.show(context.getString(R.string.vba_toast_warn_error_save_03));
                                }
                            }
                        });
            }else {
                audioWaveView.setAudioPath(path);
            }

            // A new file resets the toggle and icon; if a track is already loaded, next switches
            // the player to the new path and the timer is started again if it had been cleared.
            this.playing = false;
            playButton.setImageResource(R.mipmap.vba_ic_play);
            if(mediaPlayer != null && !mediaPlayer.meaIsNull()){
                mediaPlayer.next(audioPath);
                startProgressTimer();
            }
            return this;
        }

        public AudioCropDialogBuilder setCallback(ItemClickListener callback) {
            this.callback = callback;
            return this;
        }
    }
}
