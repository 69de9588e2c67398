/*
 * Lets the user pick an audio file, either from two tabs (local audio and a sound-effect library)
 * or from video-list and recorder screens, and then returns it to the caller or processes it with
 * ffmpeg. setPath records the current selection, and the save button sends it to start().
 * Non-audio files first go through getAudio, which extracts a WAV file. start() then either
 * confirms and runs startInverted for the "type_inverted" mode, or confirms and returns an
 * AudioInfo through setResult. Results coming back from the sub-screens arrive in launcherS, which
 * forwards the chosen audio to an editing screen picked by the same type extra. Background ffmpeg
 * jobs report progress and results to a shared, lazily created WaveLoadingDialog, and the dialog's
 * button reads the result paths they leave behind.
 */
package com.sollevik.edit.ui.mime.audioList;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbaActivityAudioListBinding;
import com.sollevik.edit.ui.mime.banzou.AudioShowActivity;
import com.sollevik.edit.ui.mime.banzou.TransformationActivity;
import com.sollevik.edit.ui.mime.bitmap.Bitmap2VideoActivity;
import com.sollevik.edit.ui.mime.cropping.CroppingActivity;
import com.sollevik.edit.ui.mime.edit.AudioEditActivity;
import com.sollevik.edit.ui.mime.recorder.RecorderActivity;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.sollevik.edit.widget.dialog.WaveLoadingDialog;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import audioinfo.AudioInfo;

import popup.AudioPopupWindow;

import app.permission.DurationUtils;
import app.permission.LogUtils;
import app.permission.ToastUtils2;

/**
 * 音频列表
 */
public class AudioListActivity extends WrapperBaseActivity<VbaActivityAudioListBinding, AudioListPresenter> implements AudioListView {
    /**
     * Kept as a field so downMusicSuccess can hand a downloaded file to the sound-effect page. The
     * other page is created anonymously.
     */
    private SoundEffectFragment fraTwo;
    private ViewPager2Adapter v2Adapter;
    private TabLayoutMediator mMediator;

    private AudioPopupWindow pop;


    /**
     * Limits in milliseconds: 2 * 1000 = 2000 ms (2 s) and 3600 * 1000 = 3,600,000 ms (1 h).
     * initView overwrites both from the "mintime"/"maxtime" extras, using the same defaults. They
     * are only exposed through the getters below.
     */
    private long minTime = 2 * 1000;//选取范围
    private long maxTime = 3600 * 1000;

    /**
     * Set by setPath and read by the save button. An empty value makes saving show a warning
     * instead of proceeding.
     */
    private String filePath;
    /**
     * Mode string from the "type" intent extra. It picks the title, hides or shows the video and
     * record buttons, chooses the target screen in launcherS and chooses the branch taken in
     * start().
     */
    private String type;
    @Override
    public void onClickCallback(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_save) {
            if (StringUtils.isEmpty(filePath)) {
                ToastUtils2.show(getString(R.string.vba_toast_warn_file));
                return;
            }
            // Files already flagged as audio go straight to the confirmation in start(). Anything
            // else is converted to WAV by getAudio first, and getAudio calls start() with the new
            // file on success.
            if (isAudio) {
                start(filePath);
            } else getAudio(filePath);

        } else if (vId == R.id.ic_back) {
            finish();
        } else if (vId == R.id.video_list) {
            // The video list and the recorder are both launched through launcherS, so whatever
            // they pick comes back to the same callback.
            Intent intent = new Intent(mContext, VideoActivity.class);
            launcherS.launch(intent);
        } else if (vId == R.id.record) {
            Intent intent = new Intent(mContext, RecorderActivity.class);
            launcherS.launch(intent);
        }
    }

    /**
     * Registered in a field initializer so registration happens while the activity is being
     * created, before it is started, as the Activity Result API requires. The callback only acts
     * on RESULT_OK with a non-null "audio" extra. It copies the path, duration and last-modified
     * time into a bundle; note the time goes under the key "artist".
     */
    private ActivityResultLauncher launcherS = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult activityResult) {
                    int resultCode = activityResult.getResultCode();
                    if (resultCode == RESULT_OK && activityResult.getData() != null) {
                        AudioInfo audioInfo = (AudioInfo) activityResult.getData().getSerializableExtra("audio");
                        if (audioInfo != null) {
                            LogUtils.log("----------------", audioInfo.getPath());
                            Bundle bundle = new Bundle();
                            bundle.putString("path", audioInfo.getPath());
                            bundle.putString("duration", audioInfo.getDuration());
                            bundle.putLong("artist", audioInfo.getLastModified());
                            // Cropping and splicing both open CroppingActivity and differ only by
                            // "index" 1 or 2. Any type not listed here, including "type_inverted",
                            // falls to Bitmap2VideoActivity.
                            switch (type){
                                case "type_cropping":
                                    bundle.putInt("index", 1);
                                    skipAct(CroppingActivity.class, bundle);
                                    break;
                                case "type_splicing":
                                    bundle.putInt("index", 2);
                                    skipAct(CroppingActivity.class, bundle);
                                    break;
                                case "type_transformation":
                                    skipAct(TransformationActivity.class, bundle);
                                    break;
                                case "type_audio_edit":
                                    skipAct(AudioEditActivity.class, bundle);
                                    break;
                                default:
                                    skipAct(Bitmap2VideoActivity.class, bundle);
                                    break;
                            }
                        }
                    }
                }
            }
    );


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound here. The binding fields used in initView and bindEvent come from
        // this layout.
        setDataBindingLayout(R.layout.vba_activity_audio_list);
    }

    @Override
    public void initView() {
        pop = new AudioPopupWindow(mContext);
        minTime = getIntent().getIntExtra("mintime", 2000);
        maxTime = getIntent().getIntExtra("maxtime", 3600000);
        type = getIntent().getStringExtra("type");
        // Only "type_inverted" gets the invert title. Every other value, including null or empty,
        // gets the generic title.
        if (!StringUtils.isEmpty(type)) {
            if ("type_inverted".equals(type)) {
                binding.textview1.setText(getString(R.string.vba_text_invert));
            } else {
                binding.textview1.setText(getString(R.string.vba_title_01));
            }
        } else {
            binding.textview1.setText(getString(R.string.vba_title_01));
        }
        // The external-source buttons are hidden for the audio-message and human-voice modes and
        // when no type was passed. In those cases selection happens only through the two tabs.
        if ("type_audio_message".equals(type) || "type_human_voice".equals(type) || type == null) {
            binding.videoList.setVisibility(View.GONE);
            binding.record.setVisibility(View.GONE);
        }
        // Two pages: the device's audio and the sound-effect library.
        v2Adapter = new ViewPager2Adapter(this);
        // Page order matters: position 0 is local audio and position 1 is the sound-effect
        // fragment. The mediator below labels each tab by indexing titles with the page position,
        // so both arrays must stay in the same order.
        v2Adapter.addFragment(new AudioListFragment());
        fraTwo = SoundEffectFragment.newInstance();
        v2Adapter.addFragment(fraTwo);
        binding.viewpager.setAdapter(v2Adapter);
        String[] titles = {getString(R.string.vba_text_local_audio), getString(R.string.vba_text_sound_effect)};
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, (tab, position) -> tab.setText(titles[position]));
        mMediator.attach();
        // The presenter is created last, so downMusic (which dereferences presenter) can only work
        // after initView has run.
        createPresenter(new AudioListPresenterImpl(this));

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * Defaults to false, so a selection stored without the audio flag set to true goes through WAV
     * extraction before confirmation.
     */
    private boolean isAudio = false;

    public void setPath(String filePath, boolean isAudio) {
        this.isAudio = isAudio;
        this.filePath = filePath;
    }

    /**
     * Delegates to the presenter with this activity's context. The int type here is a separate
     * value from the String type field and is passed through unchanged.
     */
    public void downMusic(String out, String title, int type) {
        presenter.downMusic(mContext, out, title, type);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void downMusicSuccess(String path, int type) {
        // An empty path means the download failed and only a toast is shown. Otherwise the file
        // and its int type go to the sound-effect page.
        if (StringUtils.isEmpty(path)) {
            ToastUtils2.show(getString(R.string.vba_toast_warn_error_save));
        } else {
            fraTwo.setDownload(path, type);
        }
    }

    /**
     * Runs on an io thread under the plain loading dialog. executeSync blocks until ffmpeg
     * finishes, and the listener records nothing. Success is therefore judged on the main thread
     * by whether the output file exists. The output is named <save dir>/<extraction
     * label>_<timestamp>.wav.
     */
    public void getAudio(String string) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String saveVideoPath =
                        FileUtils.getSavePath(mContext) + File.separator + VTBStringUtils.getSaveFileName(getString(R.string.vba_text_audio_extract)) + "_"
                                + VTBTimeUtils.currentDateParserLong() + ".wav";
                FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                // Re-encodes the input as mono, 16 kHz, 16-bit little-endian PCM written to a WAV
                // file.
                ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -acodec pcm_s16le -f s16le -ac 1 -ar 16000 -f wav %s", string, saveVideoPath),
                        new OnHandleListener() {
                            @Override
                            public void onBegin() {

                            }

                            @Override
                            public void onProgress(int progress, int progressTime) {
                                LogUtils.log("--------------------", progress + "onProgress" + progressTime);
                            }

                            @Override
                            public void onMsg(@NonNull String msg) {

                            }

                            @Override
                            public void onEnd(int resultCode, @NonNull String resultMsg) {

                            }

                        });
                // Emitted only after executeSync has returned, so the consumer never sees a path
                // for a job still running.
                emitter.onNext(saveVideoPath);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                hideLoadingDialog();
                //保存到媒体库 并且通知刷新
                if (!StringUtils.isEmpty(s) && new File(s).exists()) {
                    VTBStringUtils.updateGallery(mContext, s);
                    start(s);

                } else {
                    ToastUtils2.show(getString(R.string.vba_toast_warn_error_save_03));
                }
            }
        });
    }

    /**
     * Created once on first use and reused by every job. Its button callback reads type and the
     * result paths at click time, not at creation time.
     */
    WaveLoadingDialog mWaveLoadingDialog;
    /**
     * Each job clears its path before starting and sets it only on success. Pressing the dialog
     * button after a failed job therefore does nothing.
     */
    private String invertedAudioPath;
    private String transAudioPath;
    public void showWaveLoadingDialog() {
        if (mWaveLoadingDialog == null) {
            mWaveLoadingDialog = new WaveLoadingDialog(this, new WaveLoadingDialog.OnDialogButtonClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Button 1 opens the player for the finished file of the current mode and then
                    // closes this screen.
                    if (which == 1) {
                        if ("type_inverted".equals(type) && !TextUtils.isEmpty(invertedAudioPath)) {
                            skipAudioShowAct(invertedAudioPath);//跳转到播放页面
                        } else if ("type_transformation".equals(type) && !TextUtils.isEmpty(transAudioPath)) {
                            skipAudioShowAct(transAudioPath);//跳转到播放页面
                        }

                    }
                }

            }
            );

        }
        mWaveLoadingDialog.show();
    }

    private void dismissWaveLoadingDialog() {
        // Checks isShowing so calling this with no dialog, or an already hidden one, is harmless.
        if (mWaveLoadingDialog != null && mWaveLoadingDialog.isShowing()) {
            mWaveLoadingDialog.dismiss();
        }

    }

    private void setWaveLoadingDialogProgress(int progress) {
        // Null-guarded, so progress reported before the dialog exists is ignored instead of
        // failing.
        if (mWaveLoadingDialog != null) {
            mWaveLoadingDialog.setProgress(progress);
        }
    }

    private void setWaveLoadingDialogResult(int result) {
        // 1 marks success and 2 marks failure, matching the values set by the job consumers below.
        if (mWaveLoadingDialog != null) {
            mWaveLoadingDialog.setResult(result);
        }
    }
    private void skipAudioShowAct(String audioPath) {
        // The player is started first and this activity finishes afterwards, so the back stack
        // does not return to the picker.
        AudioShowActivity.start(this,audioPath,true);
        //关闭当前界面
        finish();
    }

    public void start(String path) {
        // For "type_inverted" the confirmation starts the reverse job and nothing is returned to
        // the caller. Every other mode falls through to the dialog that builds an AudioInfo and
        // finishes with RESULT_OK.
        if (!StringUtils.isEmpty(type)) {
            if ("type_inverted".equals(type)) {
                DialogHelper.show(mContext, "", getString(R.string.vba_hint_99), new ConfirmDialog.DialogListener() {
                    @Override
                    public void onConfirm() {

                        if ("type_inverted".equals(type)) {
                            startInverted(path);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                return;
            }

        }
        File file = new File(path);
        // The prompt shows only the file name, e.g. "song.mp3" for "/x/song.mp3".
        DialogHelper.show(mContext, "", String.format(getString(R.string.vba_hint_11), file.getName()), new ConfirmDialog.DialogListener() {
            @Override
            public void onConfirm() {

                AudioInfo audioInfo = new AudioInfo();
                audioInfo.setLastModified(file.lastModified());
                audioInfo.setPath(path);
                audioInfo.setName(file.getName());
                // Duration is read from the media file and formatted by DurationUtils before being
                // stored as a string.
                audioInfo.setDuration(DurationUtils.format(VTBStringUtils.getLocalVideoDuration(path)));
                // The format starts as "0" and changes only on an exact, case-sensitive suffix
                // match. For example, "a.flac" gives "flac", while "a.MP3" or "a.opus" keep "0".
                String format = "0".trim();
                if (path.endsWith(".mp3")) {
                    format = "mp3";
                } else if (path.endsWith(".wav")) {
                    format = "wav";
                } else if (path.endsWith(".m4a")) {
                    format = "m4a";
                } else if (path.endsWith(".ogg")) {
                    format = "ogg";
                } else if (path.endsWith(".aac")) {
                    format = "aac";
                } else if (path.endsWith(".flac")) {
                    format = "flac";
                }
                audioInfo.setFormat(format);
                Intent intent = new Intent();
                intent.putExtra("audio", audioInfo);
                // The result is set before finish() so the caller receives it. It uses the "audio"
                // key, the same key launcherS reads from sub-screens.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void cancel() {

            }
        });


    }

    public long getMinTime() {
        return minTime;
    }

    public long getMaxTime() {
        return maxTime;
    }
    /**
     * Stores the path and flag exactly like the two-argument setPath.
     */
    public void setPath(String filePath, boolean isAudio, String type) {
        this.isAudio = isAudio;
        this.filePath = filePath;
    }

    //反转开始
    public void startInverted(String string) {
        // The dialog is shown before the work begins. Clearing the previous result keeps the
        // dialog button from opening an older file.
        showWaveLoadingDialog();
        invertedAudioPath = null;
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // The name is the invert label, "_", a timestamp and the suffix that
                    // VTBStringUtils.getFormat derives from the input path.
                    String saveVideoPath = FileUtils.getSavePath(mContext) + File.separator + VTBStringUtils.getSaveFileName(getString(R.string.vba_text_invert)) + "_"
                            + VTBTimeUtils.currentDateParserLong() + VTBStringUtils.getFormat(string);
                    FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                    // A one-element array lets the anonymous listener write a flag the enclosing
                    // method can read. Because executeSync is synchronous, onEnd has run before
                    // ok[0] is checked.
                    boolean[] ok = new boolean[1];
                    // Reverses both the video frames and the audio, so the same command works for
                    // video inputs.
                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -vf reverse -af areverse -preset superfast %s", string, saveVideoPath),
                            new OnHandleListener() {
                                @Override
                                public void onBegin() {

                                }

                                @Override
                                public void onProgress(int progress, int progressTime) {
                                    LogUtils.log("--------------------", progress + "onProgress" + progressTime);
                                    // ffmpeg reports progress on the worker thread, so dialog
                                    // updates are posted to the UI thread.
                                    runOnUiThread(() -> setWaveLoadingDialogProgress(progress));
                                }

                                @Override
                                public void onMsg(@NonNull String msg) {

                                }

                                @Override
                                public void onEnd(int resultCode, @NonNull String resultMsg) {
                                    ok[0] = resultCode == 0;
                                }
                            });
                    // An empty string signals failure, both here and in the catch block. The
                    // consumer therefore always receives exactly one value, and it is a path only
                    // when ffmpeg returned code 0.
                    emitter.onNext(ok[0] ? saveVideoPath : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // A path is produced only when ffmpeg ended with code 0.
                if (!StringUtils.isEmpty(s)) {
                    ToastUtils2.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_text_invert)));
                    LogUtils.log("------------------", s);
                    // The progress bar is forced to 100 in case the last report was lower. The
                    // output is then filed under the inverted category, and its path is kept for
                    // the dialog button.
                    setWaveLoadingDialogProgress(100);
                    setWaveLoadingDialogResult(1);
                    //保存到音乐库
                    VTBStringUtils.insert(mContext, s, "type_inverted");
                    invertedAudioPath = s;
                } else {
                    ToastUtils2.show(String.format(getString(R.string.vba_toast_warn_error_04), getString(R.string.vba_text_invert)));
                    setWaveLoadingDialogResult(2);
                }
            }
        });
    }

    //格式转换
    private void startTransformation(String path, String format) {
        // Converting to the same extension is refused before any dialog appears. For example,
        // "a.mp3" with "mp3" only shows a toast.
        if (path.endsWith(format)) {
            ToastUtils2.show(getString(R.string.vba_toast_warn_error_08));
            return;
        }
        showWaveLoadingDialog();
        transAudioPath = null;
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // Unlike the other outputs, there is no "_" between the label and the
                    // timestamp, giving <label><timestamp>.<format>.
                    String saveVideoPath = FileUtils.getSavePath(mContext) + File.separator + VTBStringUtils.getSaveFileName(getString(R.string.vba_text_format_conversion)) + VTBTimeUtils.currentDateParserLong() + "." + format;
                    String cmd = "";
                    // Each target format gets its own encoder options. Any format not listed, such
                    // as "ogg", leaves cmd empty and is reported as a failure without running
                    // ffmpeg.
                    if (format.equals("wav")) {
                        cmd = "ffmpeg -i %s -f wav %s";
                    } else if (format.equals("mp3")) {
                        cmd = "ffmpeg -i %s -f mp3 -acodec libmp3lame %s";
                    } else if (format.equals("aac")) {
                        // -y lets ffmpeg overwrite an existing output file without prompting.
                        cmd = "ffmpeg -i %s -acodec aac -strict experimental -y %s";
                    } else if (format.equals("m4a")) {
                        // No codec is given, so ffmpeg chooses the container and encoders from the
                        // .m4a extension.
                        cmd = "ffmpeg -i %s %s";
                    } else if (format.equals("flac")) {
                        cmd = "ffmpeg -i %s -acodec flac -compression_level 12 %s";
                    }
                    if (StringUtils.isEmpty(cmd)) {
                        emitter.onNext("");
                        return;
                    }
                    FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                    // Same synchronous success flag as in startInverted: onEnd sets it before the
                    // emit below reads it.
                    boolean[] ok = new boolean[1];
                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(cmd, path, saveVideoPath),
                            new OnHandleListener() {
                                @Override
                                public void onBegin() {

                                }

                                @Override
                                public void onProgress(int progress, int progressTime) {
                                    LogUtils.log("--------------------", progress + "onProgress" + progressTime);
                                    runOnUiThread(() -> setWaveLoadingDialogProgress(progress));
                                }

                                @Override
                                public void onMsg(@NonNull String msg) {

                                }

                                @Override
                                public void onEnd(int resultCode, @NonNull String resultMsg) {
                                    ok[0] = resultCode == 0;

                                }
                            });
                    emitter.onNext(ok[0] ? saveVideoPath : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Mirrors the invert consumer but files the output under the transformation
                // category and stores it in transAudioPath for the dialog button.
                if (!StringUtils.isEmpty(s)) {
                    ToastUtils2.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_text_format_conversion)));
                    LogUtils.log("------------------", s);
                    setWaveLoadingDialogProgress(100);
                    setWaveLoadingDialogResult(1);
                    //保存到音乐库
                    VTBStringUtils.insert(mContext, s, "type_transformation");
                    transAudioPath = s;
                } else {
                    ToastUtils2.show(String.format(getString(R.string.vba_toast_warn_error_04), getString(R.string.vba_text_format_conversion)));
                    setWaveLoadingDialogResult(2);
                }
            }
        });
    }
}
