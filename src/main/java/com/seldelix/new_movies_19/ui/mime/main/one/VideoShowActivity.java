/*
 * Plays one video through the JZVideoPlayer view, taking its path and title from the launching
 * intent and loading the first frame as the cover image. Opening the screen inserts a SeeBean row
 * of type 2 and shows a page ad. Back presses go to the player first, and pausing the activity
 * calls the library's release for all videos.
 */
package com.seldelix.new_movies_19.ui.mime.main.one;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.ads.AdManager;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.seldelix.new_movies_19.dao.DataBaseManager;
import com.seldelix.new_movies_19.databinding.ActivityVideoShowBinding;
import com.seldelix.new_movies_19.entitys.SeeBean;
import com.seldelix.new_movies_19.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseViewModel;

import sheng.honmy.videolgj.R;

import com.bumptech.glide.request.RequestOptions;

public class VideoShowActivity extends BaseActivity<ActivityVideoShowBinding, BaseViewModel> {
    // 视频的地址
    private String videourl;
    // 视频名称,或者加个要显示在播放器上的文本
    private String videoname;


    @Override
    public void initView() {
        Intent intent = getIntent();
        // 视频的地址
        videourl = intent.getStringExtra("path");
        videoname = intent.getStringExtra("name");
        // Passes the path and title to the player view before the cover frame is loaded into its
        // c0 image.
        binding.mJC.setUp(videourl, 0, videoname);
        //视频封面图
        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().frame(0L)).load(videourl).into(binding.mJC.c0);


        // The row gets type 2, the path and the title; the music screen writes type 1 and the
        // photo screen type 3 into the same table.
        SeeBean bean = new SeeBean();
        String time = VTBTimeUtils.formatDateTime(VTBTimeUtils.gainCurrentDate(), "yyyy-MM-dd HH:mm");
        bean.setTime(time);
        bean.setPath(videourl);
        bean.setTitle(videoname);
        bean.setType(2);

        DataBaseManager.getLearningDatabase(mContext).getSeeDao().insert(bean);

        AdManager.getInstance().showPageAd(this);
    }

    @Override
    public void onBackPressed() {
        // Back is consumed whenever JZVideoPlayer.backPress() returns true. The activity closes only
        // when it returns false.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_show);

        //透明状态栏，内容延伸到状态栏下方
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Called on every pause rather than only in onDestroy, so the library's release runs
        // whenever this screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void bindEvent() {

    }
}
