/*
 * Opens the gallery for one video as soon as the view is ready, then extracts its audio track with
 * ffmpeg on an IO thread into a WAV file in the save folder. The WAV is returned as an AudioInfo
 * under "audio" with RESULT_OK. Success is judged only by the output file existing afterwards;
 * otherwise a toast shows and the screen closes without setting a result. Cancelling the picker
 * closes the screen at once.
 */
package com.sollevik.edit.ui.mime.audioList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbaActivityVideoBinding;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.GlideEngine;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseViewModel;

import java.io.File;
import java.util.ArrayList;

import app.permission.ToastUtils2;
import audioinfo.AudioInfo;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import picker.PictureConfigs;
import listener.OnPickResultListener;

/**
 * Picks a video of the device, extracts its audio to WAV and returns it under "audio".
 * Cancelling the pick closes the screen.
 */
public class VideoActivity extends BaseActivity<VbaActivityVideoBinding, BaseViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_video);
    }

    @Override
    public void initView() {
        PictureSelector.create(mContext)
                .openGallery(PictureConfigs.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnPickResultListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first picked item is used; its name is shown while extraction
                        // runs.
                        binding.tvName.setText(result.get(0).getFileName());
                        extract(result.get(0).getRealPath());
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
    }

    private void extract(String videoPath) {
        showLoadingDialog();
        Observable.fromCallable(() -> {
            // The name is the localized extract label, an underscore and the value of
            // currentDateParserLong, ending in .wav.
            String out = FileUtils.getSavePath(mContext) + File.separator + VTBStringUtils.getSaveFileName(getString(R.string.vba_text_audio_extract))
                    + "_" + VTBTimeUtils.currentDateParserLong() + ".wav";
            // -vn drops the video stream, and pcm_s16le writes 16-bit little-endian PCM into the
            // WAV. null means no progress callback is given.
            VTBStringUtils.runFFmpeg(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -vn -acodec pcm_s16le -f wav %s", videoPath, out), null);
            return out;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(out -> {
            hideLoadingDialog();
            // runFFmpeg's return is not read, so the file's existence is the only sign of success.
            if (!new File(out).exists()) {
                ToastUtils2.show(getString(R.string.vba_toast_warn_error_save_03));
                finish();
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("audio", AudioInfo.of(out, "wav")));
            finish();
        });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the back icon is handled; other clicks do nothing.
        if (v.getId() == R.id.ic_back) {
            finish();
        }
    }
}
