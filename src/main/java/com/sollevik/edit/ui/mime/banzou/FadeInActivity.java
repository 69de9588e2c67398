/*
 * Applies an audio fade-in and fade-out to one file chosen by the caller and saves the result as a
 * new file. initView reads the "path" extra, sets the step limit max, and prepares the player. The
 * plus and minus buttons move intTime and outTime within 0..max. Saving opens SaveFileDialog,
 * whose callback runs startFfmpeg: it builds an afade filter chain, runs ffmpeg on an io thread,
 * and hands the output path, or an empty string on failure, back to the main thread for a toast
 * and a record insert. onDestroy releases the player and disposes the job subscription.
 */
package com.sollevik.edit.ui.mime.banzou;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbaActivityFadeInBinding;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.sollevik.edit.widget.dialog.FilenameInputDialog;
import com.sollevik.edit.widget.dialog.SaveFileDialog;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseViewModel;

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
import java.text.SimpleDateFormat;

import listener.ItemClickListener;

import model.SeTypeItem;

import popup.AudioPopupWindow;

import provider.SeTypeProvider;

import presenter.AudioPlayerPresenter;

public class FadeInActivity extends BaseActivity<VbaActivityFadeInBinding, BaseViewModel> {
    private FFmpegHandler ffmpegHandler = null;
    private FilenameInputDialog.FilenameInputDialogBuilder nameBuilder;
    private FilenameInputDialog nameDialog;
    private AudioPopupWindow popwindow;
    /**
     * Fade lengths in whole seconds, both starting at 1; a value of 0 leaves that fade out of the
     * filter chain.
     */
    private int intTime = 1;
    private int outTime = 1;
    /**
     * Shared upper bound for both fade lengths, set in initView to the clip length in seconds,
     * capped at 60.
     */
    private int max;
    private AudioPlayerPresenter playerPresenter;
    private String audioPath;
    /**
     * Each save overwrites this, so onDestroy can dispose only the most recent run.
     */
    private Disposable job;

    private void startFfmpeg(String fileName, String extension, String path) {
        showLoadingDialog();
        job = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                try {
                    // An empty fileName falls back to a current-time string; otherwise the name is
                    // passed through getSaveFileName before the chosen extension is appended.
                    String name = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(fileName) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(fileName)) + "." + extension;
                    if (FileUtils.isPathExist(name)) {
                        // If the target already exists, a second timestamp is appended before the
                        // extension so the existing file is not overwritten.
                        name = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(fileName) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(fileName)) + VTBTimeUtils.currentDateParserLong() + "." + extension;
                    }
                    // Integer division truncates to whole seconds, e.g. 12,800 ms becomes 12.
                    int duration = VTBStringUtils.getLocalVideoDuration(path) / 1000;//音频总时长
                    float centSpeed = intTime;// 前置
                    float reduceCentSpeed = outTime;// 后置
                    String speedStr = "";
                    // Float concatenation prints decimals: with intTime 2, outTime 3 and duration
                    // 12, the chain is "afade=t=in:st=0:d=2.0,afade=t=out:st=9.0:d=3.0".
                    if (centSpeed != 0) {
                        speedStr = "afade=t=in:st=0:d=" + centSpeed;
                    }
                    if (reduceCentSpeed != 0) {
                        // A comma is added only when the fade-in part exists, so a fade-out-only
                        // chain does not start with a separator.
                        if (!StringUtils.isEmpty(speedStr)) {
                            speedStr += ",";
                        }
                        speedStr += "afade=t=out:st=" + (duration - reduceCentSpeed) + ":d=" + reduceCentSpeed;
                    }
                    // The two %s slots line up with the input path and the output name passed to
                    // getFFmpegCmd below.
                    String cmd = "ffmpeg -i %s -filter_complex " + speedStr + " %s";
                    // A one-element array lets the anonymous listener's onEnd record the outcome,
                    // because it cannot assign to a plain local.
                    boolean[] ok = new boolean[1];
                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(cmd, path, name), new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onProgress(int progress, int progressTotal) {
                            LogUtils.log("--------------------", progress + "onProgress" + progressTotal);

                        }

                        @Override
                        public void onMsg(@NonNull String msg) {

                        }

                        @Override
                        public void onEnd(int resultCode, @NonNull String resultMsg) {
                            // Only exit code 0 counts as success; any other code leaves ok[0]
                            // false, so an empty string is emitted.
                            ok[0] = resultCode == 0;
                        }
                    });

                    // executeSync blocks this io thread, so the path is only emitted after the
                    // ffmpeg run returns, and only when it ended with code 0.
                    emitter.onNext(ok[0] ? name : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Emitting an empty string on any exception still reaches the subscriber,
                    // which hides the loading dialog and shows the save error.
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String name) throws Exception {
                hideLoadingDialog();
                // On success the new file is recorded through VTBStringUtils.insert with the
                // "type_fadein" tag.
                if (!StringUtils.isEmpty(name)) {
                    ToastUtils2.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_toast_10)));
                    LogUtils.log("------------------", name);
                    VTBStringUtils.insert(mContext, name, "type_fadein");

                } else {
                    ToastUtils2.show(getString(R.string.vba_toast_warn_error_save_02));
                }
            }
        });
    }

    @Override
    public void initView() {
        nameBuilder = new FilenameInputDialog.FilenameInputDialogBuilder(mContext);
        nameDialog = nameBuilder.create();
        popwindow = new AudioPopupWindow(mContext);
        ffmpegHandler = new FFmpegHandler(null);
        audioPath = getIntent().getStringExtra("path");
        // The extra named "duration" is passed to the player as its title.
        String title = getIntent().getStringExtra("duration");
        binding.tvName02.setText(new File(audioPath).getName());
        // For example, a 45,000 ms clip gives 45, and a 150 s clip is capped to 60. A clip under
        // one second gives 0, so the plus buttons cannot raise either fade, although the initial
        // value of 1 stays.
        max = VTBStringUtils.getLocalVideoDuration(audioPath) / 1000;//设置区间选择最大值
        if (max > 60) {
            max = 60;
        }

        playerPresenter = new AudioPlayerPresenter(this, binding.layoutPlayer);
        playerPresenter.setData(audioPath, title);
        playerPresenter.prepare();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_name) {
            // The dialog is pre-filled with the current name and format labels, and its callback
            // writes the chosen name back into tvSaveName.
            nameBuilder.setNameAndExtension(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString()).
                    setCallback(new ItemClickListener() {
                        @Override
                        public void baseOnClick(View view, int position, Object data) {
                            binding.tvSaveName.setText(data.toString());
                            ToastUtils2.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_hint_12)));
                        }
                    });
            nameDialog.show();

        } else if (id == R.id.con_se_type) {
            popwindow.show(v, SeTypeProvider.getFormatList(mContext), null, new ItemClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object data) {
                    SeTypeItem item = (SeTypeItem) data;
                    binding.tvSeType.setText(item.getName());
                }
            });
        } else if (id == R.id.tv_save || id == R.id.btn_save) {
            // Saving needs at least one non-zero fade; when both are 0, a warning toast is shown
            // instead.
            if (intTime != 0 || outTime != 0) {
                // The suggested name is the screen title plus a yyMMddHHmmss timestamp, e.g. one
                // ending in 240315093012.
                String defaultName = VTBStringUtils.getSaveFileName(getString(R.string.vba_title_11)) + TimeUtils.getNowString(new SimpleDateFormat("yyMMddHHmmss"));
                new SaveFileDialog(mContext, defaultName, (fileName, exType) -> {
                    startFfmpeg(fileName, exType, audioPath);
                }).show();
            } else {
                ToastUtils2.show(getString(R.string.vba_toast_09));
            }
        } else if (id == R.id.iv_start_reduce) {
            // Decrements stop at 0. The label is refreshed even when the value did not change.
            if (intTime > 0) {
                intTime = intTime - 1;
            }
            binding.tvSize.setText(intTime + getString(R.string.vba_hint_123));
        } else if (id == R.id.iv_start_add) {
            // Increments stop at max. The two fades are not checked against each other, so
            // together they may exceed the clip length.
            if (intTime < max) {
                intTime = intTime + 1;
            }
            binding.tvSize.setText(intTime + getString(R.string.vba_hint_123));
        } else if (id == R.id.iv_end_reduce) {
            if (outTime > 0) {
                outTime = outTime - 1;
            }
            binding.tvOut.setText(outTime + getString(R.string.vba_hint_123));
        } else if (id == R.id.iv_end_add) {
            if (outTime < max) {
                outTime = outTime + 1;
            }
            binding.tvOut.setText(outTime + getString(R.string.vba_hint_123));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_fade_in);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is reported as handled, so the hardware back button does nothing and only
        // iv_back closes the screen; other keys return false.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released and the pending ffmpeg subscription disposed, so no result is
        // delivered to a destroyed activity's views.
        if (playerPresenter != null){
            playerPresenter.release();
        }
        if (job != null) {
            job.dispose();
        }
    }

    @Override
    public void bindEvent() {
        // Every click wired through the binding goes to onClickCallback, which dispatches by view
        // id.
        binding.setOnClickListener(this::onClickCallback);
    }
}
