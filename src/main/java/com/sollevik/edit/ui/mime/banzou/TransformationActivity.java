/*
 * Converts the audio file from the "path" extra to the format whose radio button is checked,
 * running ffmpeg on an IO thread while a wave dialog shows its progress. The output goes to the
 * save folder. On success it is recorded with type "type_transformation", transAudioPath is set,
 * and the dialog gets result 1, whose button opens AudioShowActivity on the new file. Failure sets
 * result 2 and leaves transAudioPath null. Choosing the format the path already ends with is
 * refused.
 */
package com.sollevik.edit.ui.mime.banzou;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbaActivityTransformationBinding;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.sollevik.edit.widget.dialog.WaveLoadingDialog;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseViewModel;

import java.io.File;

import app.permission.ToastUtils2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Converts the file in "path" to the chosen format (wav, mp3, aac, m4a or flac) with the same
 * ffmpeg commands as AudioListActivity's conversion, records the result and offers to play it.
 * The file's own format is refused.
 */
public class TransformationActivity extends BaseActivity<VbaActivityTransformationBinding, BaseViewModel> {
    private String audioPath;
    /**
     * Output of the last successful run, or null; the dialog's callback opens it only when it is
     * set.
     */
    private String transAudioPath;
    private WaveLoadingDialog waveLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_transformation);
    }

    @Override
    public void initView() {
        audioPath = getIntent().getStringExtra("path");
        binding.tvName.setText(new File(audioPath).getName());
        // Acts only on which 1 with a path set; the success branch below sets result 1 and the
        // path together.
        waveLoadingDialog = new WaveLoadingDialog(this, (dialog, which) -> {
            if (which == 1 && transAudioPath != null) {
                AudioShowActivity.start(this, transAudioPath, true);
            }
        });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ic_back) {
            finish();
        } else if (v.getId() == R.id.tv_save) {
            // Expects a checked button in rgFormat; its label text serves as both the format and
            // the file extension.
            RadioButton checked = findViewById(binding.rgFormat.getCheckedRadioButtonId());
            startTransformation(checked.getText().toString());
        }
    }

    private void startTransformation(String format) {
        // Compares the raw end of the path and is case-sensitive, so song.mp3 with mp3 is refused
        // while song.MP3 with mp3 goes on.
        if (audioPath.endsWith(format)) {
            ToastUtils2.show(getString(R.string.vba_toast_warn_error_08));
            return;
        }
        // m4a and any other label fall to the plain command, where ffmpeg picks the output format
        // from the extension.
        String cmd;
        if (format.equals("wav")) {
            cmd = "ffmpeg -i %s -f wav %s";
        } else if (format.equals("mp3")) {
            cmd = "ffmpeg -i %s -f mp3 -acodec libmp3lame %s";
        } else if (format.equals("aac")) {
            cmd = "ffmpeg -i %s -acodec aac -strict experimental -y %s";
        } else if (format.equals("flac")) {
            cmd = "ffmpeg -i %s -acodec flac -compression_level 12 %s";
        } else {
            cmd = "ffmpeg -i %s %s";
        }
        // Cleared first so a failed run never leaves the dialog able to open an older file.
        transAudioPath = null;
        waveLoadingDialog.show();
        Observable.fromCallable(() -> {
            // The name is the localized label, followed directly by the value of
            // currentDateParserLong and then the chosen format as extension.
            String out = FileUtils.getSavePath(mContext) + File.separator + VTBStringUtils.getSaveFileName(getString(R.string.vba_text_format_conversion))
                    + VTBTimeUtils.currentDateParserLong() + "." + format;
            VTBStringUtils.runFFmpeg(VTBStringUtils.getFFmpegCmd(cmd, audioPath, out),
                    progress -> runOnUiThread(() -> waveLoadingDialog.setProgress(progress)));
            return out;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(out -> {
            if (new File(out).exists()) {
                ToastUtils2.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_text_format_conversion)));
                waveLoadingDialog.setProgress(100);
                waveLoadingDialog.setResult(1);
                VTBStringUtils.insert(mContext, out, "type_transformation");
                transAudioPath = out;
            } else {
                ToastUtils2.show(String.format(getString(R.string.vba_toast_warn_error_04), getString(R.string.vba_text_format_conversion)));
                waveLoadingDialog.setResult(2);
            }
        });
    }
}
