/*
 * Lets the user pick one audio file and shows its name. On save, ffmpeg mixes that file into the
 * video's sound. Clicks pass through onClickCallback here first. The music button opens the
 * picker, and save is refused until a track is chosen. Everything else, including an allowed save,
 * falls to the base class, which confirms, shows the ad and then calls command on a background
 * thread with the stored path.
 */
package com.seldelix.new_movies_19.ui.mime.main.two;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldelix.new_movies_19.databinding.ActivityVideoAudioSynthesisBinding;
import com.seldelix.new_movies_19.utils.GlideEngine2;
import com.seldelix.new_movies_19.utils.VTBStringUtils;

import java.util.ArrayList;

import app.permission.ToastUtils2;

import listener.OnPickResultListener;

import picker.PictureConfigs;

import sheng.honmy.videolgj.R;

/**
 * Plays the chosen video and, on save, mixes a picked audio file into its sound.
 */
public class VideoAudioSynthesisActivity extends VideoJobActivity<ActivityVideoAudioSynthesisBinding> {
    /**
     * File path of the picked audio; it stays null until the picker returns a result, and the save
     * guard checks it.
     */
    private String mMusicPath;

    public VideoAudioSynthesisActivity() {
        super(R.layout.activity_video_audio_synthesis, "视频配乐");
    }

    public static void startActivity(Context context, String videoPath, String key) {
        start(context, VideoAudioSynthesisActivity.class, videoPath, key);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tv_music) {
            PictureSelector.create(mContext)
                    .openGallery(PictureConfigs.ofAudio())
                    .setImageEngine(GlideEngine2.createGlideEngine())
                    .setMaxSelectNum(1)
                    .forResult(new OnPickResultListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // Only the first item is read, because the picker is limited to one
                            // selection.
                            mMusicPath = VTBStringUtils.getPictureSelectorPath(mContext, result.get(0));
                            binding.tvMusic.setText(result.get(0).getFileName());
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else if (id == R.id.ic_save && StringUtils.isEmpty(mMusicPath)) {
            // A save with no music stops here, so command never runs with a null music path.
            ToastUtils2.show("请先选择音乐");
        } else {
            // Back, play and a save with music already chosen are handled by the base class.
            super.onClickCallback(view);
        }
    }

    @Override
    protected String[] command(String outPath) {
        // amix mixes the video's sound with the music; -shortest ends the result with the
        // video when the music is longer.
        String cmd = "ffmpeg -y -i %s -i %s -filter_complex amix=inputs=2 -shortest -preset superfast %s";
        return VTBStringUtils.getFFmpegCmd(cmd, mVideoPath, mMusicPath, outPath);
    }
}
