/*
 * Records from the microphone into a new file in the save folder. The MediaRecorder field doubles
 * as the recording flag. The record button asks for the microphone permission and starts, or stops
 * when a recording is running. startRecord and stopRecord also drive a one-second elapsed-time
 * tick. Confirming stops any recording and returns the last started file to the caller.
 */
package com.sollevik.edit.ui.mime.recorder;

import android.Manifest;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbaActivityRecorderBinding;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseViewModel;

import java.io.File;
import java.util.Collections;

import app.permission.DurationUtils;
import app.permission.PermissionHelper;
import app.permission.ToastUtils2;
import audioinfo.AudioInfo;

/**
 * Records from the microphone (AAC in .m4a). The record button starts and stops; confirming
 * returns the recording under "audio".
 */
public class RecorderActivity extends BaseActivity<VbaActivityRecorderBinding, BaseViewModel> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This is non-null exactly while recording. The record button and stopRecord both test it.
     */
    private MediaRecorder recorder;
    /**
     * The last started recording's path. It stays null until a start succeeds, and it is reset
     * when a start fails.
     */
    private String path;
    private long startTime;

    /**
     * Every second this shows the time elapsed since startTime.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            binding.tvTime.setText(DurationUtils.format(System.currentTimeMillis() - startTime));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_recorder);
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.iv_record) {
            if (recorder != null) {
                stopRecord();
            } else {
                // The permission is requested on every start, and recording begins only when all
                // permissions are granted.
                PermissionHelper.requestWithDialog(this, true, true, "", getString(R.string.vba_permission_record), true,
                        Collections.singletonMap(Manifest.permission.RECORD_AUDIO, getString(R.string.vba_permission_record)),
                        allGranted -> {
                            if (allGranted) {
                                startRecord();
                            }
                        }, Manifest.permission.RECORD_AUDIO);
            }
        } else if (id == R.id.tv_save) {
            // Any running recording is stopped first, so the file is complete before it is handed
            // back.
            stopRecord();
            if (path == null) {
                ToastUtils2.show(getString(R.string.vba_toast_record_first));
                return;
            }
            // The caller gets the path with the m4a format under "audio".
            setResult(RESULT_OK, new Intent().putExtra("audio", AudioInfo.of(path, "m4a")));
            finish();
        }
    }

    private void startRecord() {
        // Each start writes a new file: the record label made file-safe, "_", the current
        // milliseconds and ".m4a".
        path = FileUtils.getSavePath(mContext) + File.separator + VTBStringUtils.getSaveFileName(getString(R.string.vba_text_record))
                + "_" + VTBTimeUtils.currentDateParserLong() + ".m4a";
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, output format, encoder, output file,
            // prepare, then start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // On failure the recorder is released and recorder and path are cleared, so the screen
            // is back to not recording and saving shows the record-first toast.
            e.printStackTrace();
            recorder.release();
            recorder = null;
            path = null;
            return;
        }
        startTime = System.currentTimeMillis();
        binding.ivRecord.setImageResource(R.mipmap.vba_ic_stop);
        handler.post(tick);
    }

    private void stopRecord() {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(tick);
        try {
            // stop throws a RuntimeException when no valid data was recorded, for example right
            // after start. It is caught so release still runs.
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        recorder.release();
        recorder = null;
        binding.ivRecord.setImageResource(R.mipmap.vba_ic_play);
    }

    @Override
    protected void onDestroy() {
        // The microphone is released when the screen closes. This does nothing when not recording.
        stopRecord();
        super.onDestroy();
    }
}
