/*
 * Builds an MP4 video from one still image the user picks and the audio file in the "path" extra.
 * Picking shows the image with Glide and keeps its path; saving without an image only shows a
 * toast. save runs ffmpeg on an IO thread, looping the image while the audio lasts, then checks on
 * the main thread whether the output exists. On success it calls updateGallery, records the file
 * as "type_bitmap_video" and closes; on failure it shows a toast and stays open.
 */
package com.sollevik.edit.ui.mime.bitmap;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbaActivityBitmap2videoBinding;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.GlideEngine;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseViewModel;

import java.io.File;
import java.util.ArrayList;

import app.permission.ToastUtils2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import picker.PictureConfigs;
import listener.OnPickResultListener;

/**
 * Makes a video of a still image the user picks with the audio in "path" as its sound; the video
 * lasts as long as the audio.
 */
public class Bitmap2VideoActivity extends BaseActivity<VbaActivityBitmap2videoBinding, BaseViewModel> {
    private String audioPath;
    /**
     * Null until an image is picked; a cancelled pick keeps the previous one.
     */
    private String imgPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_bitmap2video);
    }

    @Override
    public void initView() {
        // The extra is required: without it, new File throws NullPointerException.
        audioPath = getIntent().getStringExtra("path");
        binding.tvName.setText(new File(audioPath).getName());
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
        } else if (id == R.id.iv_image) {
            PictureSelector.create(mContext)
                    .openGallery(PictureConfigs.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnPickResultListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // Only the first picked image is used, and Glide shows it as a
                            // preview.
                            imgPath = result.get(0).getRealPath();
                            Glide.with(mContext).load(imgPath).into(binding.ivImage);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else if (id == R.id.tv_save) {
            // Saving needs an image; TextUtils.isEmpty also catches null.
            if (TextUtils.isEmpty(imgPath)) {
                ToastUtils2.show(getString(R.string.vba_toast_pick_image));
                return;
            }
            save();
        }
    }

    private void save() {
        showLoadingDialog();
        Observable.fromCallable(() -> {
            // The name is the localized label, an underscore, the value of currentDateParserLong,
            // then .mp4, placed in the save folder.
            String out = FileUtils.getSavePath(mContext) + File.separator + VTBStringUtils.getSaveFileName(getString(R.string.vba_text_bitmap_video))
                    + "_" + VTBTimeUtils.currentDateParserLong() + ".mp4";
            // Even width and height, as H.264 with yuv420p needs them; the still image is looped and the
            // video ends with the audio (the flags make -shortest cut without the encoder's backlog).
            VTBStringUtils.runFFmpeg(VTBStringUtils.getFFmpegCmd(
                    "ffmpeg -loop 1 -i %s -i %s -vf scale=trunc(iw/2)*2:trunc(ih/2)*2 -c:v libx264 -tune stillimage -pix_fmt yuv420p -c:a aac -shortest -fflags +shortest -max_interleave_delta 100M %s",
                    imgPath, audioPath, out), null);
            // Returned even when ffmpeg failed; the subscriber checks whether the file exists.
            return out;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(out -> {
            hideLoadingDialog();
            if (new File(out).exists()) {
                // Only an existing output reaches updateGallery and is recorded as
                // type_bitmap_video.
                VTBStringUtils.updateGallery(mContext, out);
                VTBStringUtils.insert(mContext, out, "type_bitmap_video");
                ToastUtils2.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_text_bitmap_video)));
                // The screen closes only on success; after a failure it stays open for another
                // try.
                finish();
            } else {
                ToastUtils2.show(String.format(getString(R.string.vba_toast_warn_error_04), getString(R.string.vba_text_bitmap_video)));
            }
        });
    }
}
