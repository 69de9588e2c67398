/*
 * Splits one audio file, passed in the intent, into two outputs: an accompaniment track made by
 * cancelling centre-panned sound, and a voice track made by band filtering and denoising. The two
 * ffmpeg runs happen one after the other on an IO thread: getAccompaniment finishes, loads its
 * result into the first player, then starts getHumanVoice, which loads into the second. A single
 * progress dialog stays open across both runs, changing its tips between them, and closes only
 * after the second. The job field tracks the running subscription so onDestroy can stop it along
 * with the dialog and players.
 */
package com.sollevik.edit.ui.mime.extract;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbaActivityAudioExtract2Binding;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.widget.dialog.WaveLoadingDialog;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.BaseViewModel;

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
import presenter.PlayerPresenter;

public class AudioExtract2Activity extends WrapperBaseActivity<VbaActivityAudioExtract2Binding, BaseViewModel> {
    /**
     * Player panels: the first plays the accompaniment result, the second the voice result.
     */
    PlayerPresenter playerPresenter;
    PlayerPresenter playerPresenter2;
    private String audioPath;
    private FFmpegHandler ffmpegHandler = null; // 处理FFmpeg任务
    private int type;
    private int audioDu;
    private boolean isPlay;
    /**
     * Holds the subscription of the most recently started run; getHumanVoice overwrites the one
     * set by getAccompaniment.
     */
    private Disposable job;
    /**
     * Shows the dialog, then runs ffmpeg on an IO thread and delivers the output path to the main
     * thread. The output name joins the source's base name with a generated save name, and the
     * file goes to the temp directory as .wav.
     */
    private void getAccompaniment(String path) {
        showWaveLoadingDialog();
        setWaveLoadingDialogTips(getString(R.string.vba_toast_26));
        job = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe( ObservableEmitter<String> emitter) throws Exception {
                String audioPath = "";
                try {
                    audioPath =  FileUtils.getFileNameNoExtension(path)+ "_"+ VTBStringUtils.getSaveFileName(getString(R.string.vba_menu_25));
                    String outPath = com.sollevik.edit.utils.FileUtils.getTempFilePath(mContext) + File.separator + audioPath + ".wav";
                    FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                    // A one-element array lets the anonymous listener record the result, since it
                    // cannot assign a local variable.
                    boolean[] ok = new boolean[1];
                    // 右声道反相后混为单声道，抵消居中的人声，得到伴奏
                    String cmd = "ffmpeg -i %s -af pan='stereo|c0=c0|c1=-1*c1' -ac 1 %s";
                    // executeSync blocks this IO thread until ffmpeg ends, so ok[0] has been set
                    // by onEnd before the emit below runs.
                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(cmd, path,  outPath), new OnHandleListener() {
                        @Override
                        public void onBegin() {
                        }

                        @Override
                        public void onProgress(final int progress, int pts) {
                            LogUtils.info("--------------------", progress + "onProgress" + pts);
                            // 跳转至ui线程 更新UI组件
                            runOnUiThread(() -> updateProgress(progress));
                        }

                        private void updateProgress(final int progress) {
                            setWaveLoadingDialogProgress(progress);
                        }

                        @Override
                        public void onMsg(@NonNull String log) {
                        }

                        @Override
                        public void onEnd(int result, @NonNull String resultMsg) {
                            LogUtils.info("--------------------", "onEnd");
                            // An exit code of 0 counts as success; any other value leaves the path
                            // unreported.
                            ok[0] = result == 0;
                        }
                    });
                    // The path is emitted only when ffmpeg ended with code 0; a failure or an
                    // exception produces the empty string.
                    emitter.onNext(ok[0] ? outPath : "");


                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Whatever the outcome, the voice run starts next on the same source path,
                        // so a failed accompaniment still leads to a voice attempt.
                        if(!StringUtils.isEmpty(s)){
                            LogUtils.info("------------------", s);
                            playerPresenter.setAudio(s, VTBStringUtils.durationToString(VTBStringUtils.getLocalVideoDuration(s)));
                        }else{
                            ToastUtils2.show(getString(R.string.vba_toast_27));
                        }
                        getHumanVoice(path);
                    }
                });
    }
    /**
     * Relies on the dialog already shown by getAccompaniment and only changes its tips; the dialog
     * is closed when this run delivers.
     */
    private void getHumanVoice(String path){
        setWaveLoadingDialogTips(getString(R.string.vba_toast_28));

        job = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe( ObservableEmitter<String> emitter) throws Exception {
                String audioPath = "";
                try {


                    audioPath = FileUtils.getFileNameNoExtension(path) + "_" + VTBStringUtils.getSaveFileName(getString(R.string.vba_menu_27));
                    String outPath = com.sollevik.edit.utils.FileUtils.getTempFilePath(mContext) + File.separator + audioPath + ".wav";

                    FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                    boolean[] ok = new boolean[1];
                    // 高通、低通滤波保留人声频段，并做降噪
                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -af highpass=f=200,lowpass=f=3000,afftdn=nt=w:nf=-50 %s", path, outPath), new OnHandleListener() {
                        @Override
                        public void onBegin() {
                            LogUtils.debug("--------------------", "onBegin");
                        }

                        @Override
                        public void onProgress(final int progress, int pts) {
                            LogUtils.info("--------------------", progress + "onProgress" + pts);
                            // 跳转至ui线程 更新UI组件
                            runOnUiThread(() -> updateProgress(progress));
                        }

                        private void updateProgress(final int progress) {
                            setWaveLoadingDialogProgress(progress);
                        }

                        @Override
                        public void onMsg(@NonNull String log) {
                            LogUtils.debug("--------------------", "onMsg: " + log);
                        }

                        @Override
                        public void onEnd(int result, @NonNull String resultMsg) {
                            LogUtils.info("--------------------", "onEnd: " + resultMsg);
                            ok[0] = result == 0;
                        }
                    });
                    emitter.onNext(ok[0] ? outPath : "");

                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                    LogUtils.info("-------------", "Exception"+e.getMessage());
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Dismissed before the branch so the dialog closes on success and on
                        // failure alike.
                        dismissWaveLoadingDialog();
                        if(!StringUtils.isEmpty(s)){
                            LogUtils.info("------------------", s);
                            playerPresenter2.setAudio(s, VTBStringUtils.durationToString(VTBStringUtils.getLocalVideoDuration(s)));
                        }else{
                            ToastUtils2.show(getString(R.string.vba_toast_29));
                        }
                    }
                });
    }

    private void dismissWaveLoadingDialog(){
        // The dialog is created lazily in showWaveLoadingDialog, so these helpers check for null
        // and do nothing before then.
        if (mWaveLoadingDialog != null && mWaveLoadingDialog.isShowing()) {
            mWaveLoadingDialog.dismiss();
        }
    }
    private void setWaveLoadingDialogProgress(int progress) {
        if (mWaveLoadingDialog != null) {
            mWaveLoadingDialog.setProgress(progress);
        }
    }
    WaveLoadingDialog mWaveLoadingDialog;
    private void setWaveLoadingDialogResult(int result) {
        if (mWaveLoadingDialog != null) {
            mWaveLoadingDialog.setResult(result);
        }
    }
    private void setWaveLoadingDialogTips(String tips) {
        if (mWaveLoadingDialog != null) {
            mWaveLoadingDialog.setTips(tips);
        }
    }
    /**
     * Reuses one dialog instance across runs instead of creating a new one each time.
     */
    private void showWaveLoadingDialog() {
        if (mWaveLoadingDialog == null) {
            mWaveLoadingDialog = new WaveLoadingDialog(this);
        }
        mWaveLoadingDialog.show();
    }
    @Override
    public void initView() {
        // The path is the source audio; type defaults to 0 when absent and selects the title
        // below: 0 gives vba_title_06, anything else vba_title_26.
        audioPath = getIntent().getStringExtra("path");
        type = getIntent().getIntExtra("type", 0);
        ffmpegHandler = new FFmpegHandler(null);
        binding.tvSaveName.setText(getString(type == 0 ? R.string.vba_title_06 : R.string.vba_title_26));
        // The indexes 0 and 1 distinguish the two player panels; both callbacks are left empty.
        playerPresenter = new PlayerPresenter(this, binding.include2, 0, new PlayerPresenter.PlayerCallback() {
        });
        playerPresenter2 = new PlayerPresenter(this, binding.include3, 1, new PlayerPresenter.PlayerCallback() {
        });
        // Starts the two-step extraction as soon as the view is set up.
        getAccompaniment(audioPath);

    }



    @Override
    public void onClickCallback(View v) {
        // One tap saves both player panels.
        if (v.getId() == R.id.btn_save) {
           playerPresenter.save();
            playerPresenter2.save();
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_audio_extract2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isPlay = false;
        // Stopping the extraction, closing the dialog and releasing both players here keeps them
        // from outliving the activity.
        if (job != null) {
            job.dispose();
        }
        dismissWaveLoadingDialog();
        if (playerPresenter != null) {
            playerPresenter.release();
        }
        if (playerPresenter2 != null) {
            playerPresenter2.release();
        }
    }

    @Override
    public void bindEvent() {
        // Sends clicks from the layout's bound views (save, back) to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }
}
