/*
 * Shows the text typed into the subtitle field live on the preview's subtitle layer. On save, it
 * snapshots that layer as a PNG and has ffmpeg overlay the PNG on the video's frames. The base
 * class runs the confirm, ad, progress and album steps, and this class supplies only the layout,
 * the title and the command.
 */
package com.seldelix.new_movies_19.ui.mime.main.two;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.seldelix.new_movies_19.databinding.ActivitySubtitleBinding;
import com.seldelix.new_movies_19.utils.VTBStringUtils;

import java.io.File;

import app.permission.MediaFileUtil;

import sheng.honmy.videolgj.R;

/**
 * Plays the chosen video under the typed subtitle and, on save, burns the subtitle layer into the
 * video with ffmpeg.
 */
public class SubtitleActivity extends VideoJobActivity<ActivitySubtitleBinding> {

    public SubtitleActivity() {
        super(R.layout.activity_subtitle, "添加字幕");
    }

    public static void startActivity(Context context, String videoPath, String key) {
        start(context, SubtitleActivity.class, videoPath, key);
    }

    @Override
    public void bindEvent() {
        // Clicks go to the base class's onClickCallback, which handles back, play and save for
        // this screen.
        binding.setOnClickListener(this::onClickCallback);
        binding.etSubtitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies each edit straight to the overlay text, so the snapshot taken on save
                // holds whatever the field shows at that moment.
                binding.tvSubtitle.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected String[] command(String outPath) {
        try {
            String pngPath = MediaFileUtil.getOrCreateDir(mContext, "dearxy") + File.separator + System.currentTimeMillis() + ".png";
            // The subtitle layer covers the preview exactly, so scaled to the video's size it
            // lands where it was shown.
            ImageUtils.save(ConvertUtils.view2Bitmap(binding.rlSubtitle), pngPath, Bitmap.CompressFormat.PNG);
            // The video ([0:v]) is the size reference for the PNG ([1:v]); overlay at 0:0 then
            // lays the resized layer from the top-left corner.
            String cmd = "ffmpeg -y -i %s -i %s -filter_complex [1:v][0:v]scale2ref[s][v];[v][s]overlay=0:0 -preset superfast %s";
            return VTBStringUtils.getFFmpegCmd(cmd, mVideoPath, pngPath, outPath);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while drawing or saving the PNG gives null, which the base class counts as
            // a failed job and reports with its failure toast.
            return null;
        }
    }
}
