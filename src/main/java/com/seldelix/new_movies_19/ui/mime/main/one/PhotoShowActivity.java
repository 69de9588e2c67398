/*
 * Shows one image whose path comes from the launching intent, drawn edge to edge under a
 * transparent status bar. It also inserts a SeeBean row of type 3 with that path, the name extra
 * as title and a minute-precision timestamp.
 */
package com.seldelix.new_movies_19.ui.mime.main.one;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.seldelix.new_movies_19.dao.DataBaseManager;
import com.seldelix.new_movies_19.databinding.ActivityPhotoShowBinding;
import com.seldelix.new_movies_19.entitys.SeeBean;
import com.seldelix.new_movies_19.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseViewModel;

import sheng.honmy.videolgj.R;

public class PhotoShowActivity extends BaseActivity<ActivityPhotoShowBinding, BaseViewModel> {

    @Override
    public void initView() {
        Intent intent = getIntent();
        String path = intent.getStringExtra("path");
        String name = intent.getStringExtra("name");
        // Loaded at high request priority; DiskCacheStrategy.ALL keeps both the original data and
        // the decoded resource in Glide's disk cache.
        Glide.with(mContext).load(path).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imgPic);


        String time = VTBTimeUtils.formatDateTime(VTBTimeUtils.gainCurrentDate(), "yyyy-MM-dd HH:mm");
        SeeBean bean = new SeeBean();
        // The music screen writes type 1 and the video screen type 2 into the same table.
        bean.setType(3);
        bean.setPath(path);
        bean.setTitle(name);
        bean.setTime(time);
        DataBaseManager.getLearningDatabase(mContext).getSeeDao().insert(bean);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_photo_show);

        // Lets the layout extend under the status bar while keeping its insets stable; it is
        // paired with the transparent colour set on the next line.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

    }


    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void bindEvent() {

    }
}
