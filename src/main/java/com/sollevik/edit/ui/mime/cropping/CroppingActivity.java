/*
 * Lets the user cut the audio file passed in the intent, or join several cut pieces into one file.
 * Both modes open the same AudioCropDialog from the add button, and its callback lands in
 * onCropped. There a crop is recorded and played at once, or a piece is inserted into the parts
 * list the adapter shows. In splice mode the save button needs at least two pieces. splice then
 * runs one ffmpeg concat command on an io thread and records and opens the result on the main
 * thread.
 */
package com.sollevik.edit.ui.mime.cropping;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbaActivityCroppingBinding;
import com.sollevik.edit.entitys.AudioFragmentEntity;
import com.sollevik.edit.ui.adapter.AudioFragmentAdapter;
import com.sollevik.edit.ui.mime.banzou.AudioShowActivity;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.sollevik.edit.widget.dialog.AudioCropDialog;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.permission.ToastUtils2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Crop ("index" 1) or splice ("index" 2) of the file in "path", through AudioCropDialog. Crop
 * keeps the dialog's result as a work and plays it. Splice collects the dialog's results as
 * spans (at the end, the start or the middle of the list, as the dialog's position option says)
 * and joins them in list order.
 */
public class CroppingActivity extends BaseActivity<VbaActivityCroppingBinding, BaseViewModel> {
    private String audioPath;
    /**
     * 1 means crop, and is the default when the extra is missing; 2 means splice. initView and
     * onCropped both branch on it.
     */
    private int index;
    /**
     * Pieces in the order they will be joined. The adapter shares this list and only shows changes
     * after notifyDataSetChanged.
     */
    private final List<AudioFragmentEntity> parts = new ArrayList<>();
    private AudioFragmentAdapter adapter;
    /**
     * Kept so each add click can set the audio path on the builder the dialog was created from.
     */
    private AudioCropDialog.AudioCropDialogBuilder cropBuilder;
    private AudioCropDialog cropDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_cropping);
    }

    @Override
    public void initView() {
        audioPath = getIntent().getStringExtra("path");
        index = getIntent().getIntExtra("index", 1);
        binding.tvName.setText(new File(audioPath).getName());
        binding.tvDuration.setText(getIntent().getStringExtra("duration"));
        cropBuilder = new AudioCropDialog.AudioCropDialogBuilder(mContext)
                .setCallback((view, overlayType, data) -> onCropped(overlayType, (String) data));
        cropDialog = cropBuilder.create();
        if (index == 2) {
            binding.tvTitle.setText(R.string.vba_title_splice);
            // Deleting a row removes that position from parts and then redraws the whole list.
            adapter = new AudioFragmentAdapter(mContext, parts, R.layout.vba_item_audio_fragment, (view, position, data) -> {
                parts.remove(position);
                adapter.notifyDataSetChanged();
            });
            binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
            binding.recycler.setAdapter(adapter);
        } else {
            // In crop mode no adapter is made. onCropped returns before it touches the adapter
            // whenever index is not 2.
            binding.recycler.setVisibility(View.GONE);
            binding.tvSave.setVisibility(View.GONE);
        }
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
        } else if (id == R.id.tv_add) {
            cropBuilder.setAudioPath(audioPath);
            cropDialog.show();
        } else if (id == R.id.tv_save) {
            // A concat of a single input is refused with a toast.
            if (parts.size() < 2) {
                ToastUtils2.show(getString(R.string.vba_toast_splice_two));
                return;
            }
            splice();
        }
    }

    private void onCropped(int overlayType, String path) {
        if (index != 2) {
            VTBStringUtils.insert(mContext, path, "type_cropping");
            AudioShowActivity.start(this, path, true);
            return;
        }
        // The duration is in milliseconds, or 0 when it cannot be read.
        AudioFragmentEntity entity = new AudioFragmentEntity(VTBStringUtils.getLocalVideoDuration(path), path);
        // With 4 parts, type 2 inserts at 0 and type 3 at 4 / 2 = 2; any other type appends at 4.
        // With an empty list every type inserts at 0.
        parts.add(overlayType == 2 ? 0 : overlayType == 3 ? parts.size() / 2 : parts.size(), entity);
        adapter.notifyDataSetChanged();
    }

    private void splice() {
        showLoadingDialog();
        // The ffmpeg run blocks, so it runs on Schedulers.io and the result is handled on the main
        // thread.
        Observable.fromCallable(() -> {
            StringBuilder inputs = new StringBuilder();
            StringBuilder streams = new StringBuilder();
            for (int i = 0; i < parts.size(); i++) {
                if (i > 0) {
                    // The separator that getFFmpegCmd splits on makes "-i" its own argument. Three
                    // parts a, b, c give "a", "-i", "b", "-i", "c" after the template's first -i,
                    // and streams "[0:a][1:a][2:a]".
                    inputs.append("-789-456--i-789-456-");
                }
                inputs.append(parts.get(i).getStr());
                streams.append('[').append(i).append(":a]");
            }
            // The output is always a .wav in the save folder, named from the splice title, "_" and
            // the current milliseconds.
            String out = FileUtils.getSavePath(mContext) + File.separator + VTBStringUtils.getSaveFileName(getString(R.string.vba_title_splice))
                    + "_" + VTBTimeUtils.currentDateParserLong() + ".wav";
            // The %s slots take inputs, streams, the part count and the output path in that order.
            // For three parts the filter reads [0:a][1:a][2:a]concat=n=3:v=0:a=1[out].
            VTBStringUtils.runFFmpeg(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -filter_complex %sconcat=n=%s:v=0:a=1[out] -map [out] %s",
                    inputs.toString(), streams.toString(), String.valueOf(parts.size()), out), null);
            return out;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(out -> {
            hideLoadingDialog();
            // Success is judged by the output file existing, not by the value runFFmpeg returns.
            if (new File(out).exists()) {
                ToastUtils2.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_title_splice)));
                VTBStringUtils.insert(mContext, out, "type_splicing");
                AudioShowActivity.start(this, out, true);
            } else {
                ToastUtils2.show(String.format(getString(R.string.vba_toast_warn_error_05), getString(R.string.vba_title_splice)));
            }
        });
    }
}
