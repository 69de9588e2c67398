/*
 * Main tab offering six video tools; clicking a tile asks for storage permission, opens a
 * video-only gallery capped at one pick, and passes the chosen file's path to that tool's screen
 * with a type tag. Five tiles go through start(String, int), whose result callback maps the tag to
 * an activity. The speed tile uses start(int, listener) and supplies its own callback. A banner
 * fills container5 during initView, and an ad for PageType.MAIN_TWO is requested on every resume.
 */
package com.seldelix.new_movies_19.ui.mime.main.fra;

import android.Manifest;
import android.view.View;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldelix.new_movies_19.databinding.FraMainTwoBinding;
import com.seldelix.new_movies_19.ui.mime.main.two.CropDurationActivity;
import com.seldelix.new_movies_19.ui.mime.main.two.DoodleActivity;
import com.seldelix.new_movies_19.ui.mime.main.two.FilterActivity;
import com.seldelix.new_movies_19.ui.mime.main.two.SubtitleActivity;
import com.seldelix.new_movies_19.ui.mime.main.two.VideoAudioSynthesisActivity;
import com.seldelix.new_movies_19.ui.mime.main.two.VideoSpeedActivity;
import com.seldelix.new_movies_19.utils.GlideEngine2;
import com.seldelix.new_movies_19.utils.VTBStringUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseViewModel;

import app.ads.AdManager;
import app.ads.PageType;

import app.permission.PermissionHelper;

import listener.OnPickResultListener;

import java.util.ArrayList;

import sheng.honmy.videolgj.R;

import picker.PictureConfigs;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BaseViewModel> {

    /**
     * Takes no arguments, so the fragment needs no state before it is attached.
     */
    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void initView() {
        AdManager.getInstance().showBannerAd(getActivity(), binding.container5);
    }

    @Override
    public void bindEvent() {
        // Clicks on the data-bound tiles all arrive in onClickCallback, which dispatches on the
        // view id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void onClickCallback(View view) {
        // Each tag passed to start must match a case label in start's result switch, or the pick
        // finishes and no screen opens.
        int id = view.getId();
        switch (id) {
            case R.id.con1:
                start("cropping_time", 1);
                break;
            case R.id.con2:
                start("videoAudioSynthesis", 1);
                break;
            case R.id.con3:
                start("subtitle", 1);
                break;
            case R.id.con4:
                // The speed tile skips the tag switch; its own listener opens VideoSpeedActivity
                // with the tag "shifting".
                start(1, new OnPickResultListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Reads only the first item; with a max select count of 1, the list holds
                        // the single picked video.
                        String outPath = VTBStringUtils.getPictureSelectorPath(mContext, result.get(0));
                        VideoSpeedActivity.startActivity(mContext, outPath, "shifting");
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                break;
            case R.id.con5:
                start("filter", 1);
                break;
            case R.id.con6:
                start("doodle", 1);
                break;
        }
    }

    /**
     * type picks the destination screen after the pick, and fType is the maximum number of
     * selectable items (1 at every call site); when permission is refused the gallery never opens.
     */
    private void start(String type, int fType) {
        // Requests both read and write external storage; the prompt shown before asking comes from
        // VTBStringUtils.getPersmissionsPrompt.
        PermissionHelper.requestWithDialogFromFragment(this, true,true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), (granted) -> {
            if (granted) {
                // Gallery is video-only, has no camera entry and loads thumbnails through
                // GlideEngine2; the result listener runs only when the user confirms a pick.
                PictureSelector.create(mContext)
                    .openGallery(PictureConfigs.ofVideo())
                    .setImageEngine(GlideEngine2.createGlideEngine())
                    .setMaxSelectNum(fType)
                    .isDisplayCamera(false)
                    .h(60*60)
                    .i(3)
                    .forResult(new OnPickResultListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // Every tool receives the same resolved path plus its own tag, so the
                            // destination screen can tell which feature opened it.
                            String outPath = VTBStringUtils.getPictureSelectorPath(mContext, result.get(0));
                            // A tag with no matching case, such as an unlisted string, falls
                            // through and nothing opens.
                            switch (type) {
                                case "videoAudioSynthesis":
                                    VideoAudioSynthesisActivity.startActivity(mContext, outPath, type);
                                    break;
                                case "cropping_time":
                                    CropDurationActivity.startActivity(mContext, outPath, type);
                                    break;
                                case "filter":
                                    FilterActivity.startActivity(mContext, outPath, type);
                                    break;
                                case "subtitle":
                                    SubtitleActivity.startActivity(mContext, outPath, type);
                                    break;
                                case "doodle":
                                    DoodleActivity.startActivity(mContext, outPath, type);
                                    break;
                            }
                        }

                        // Cancelling the picker leaves the user on this tab with no further
                        // action.
                        @Override
                        public void onCancel() {

                        }
                    });
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Same permission flow as the tag-based overload, but the caller's listener decides what
     * happens with the picked video.
     */
    private void start(int fType, OnPickResultListener<LocalMedia> resultListener) {
        PermissionHelper.requestWithDialogFromFragment(this, true,true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), (granted) -> {
            if (granted) {
                PictureSelector.create(mContext)
                    .openGallery(PictureConfigs.ofVideo())
                    .c(60*60)
                    .d(3)
                    .setMaxSelectNum(fType)
                    .isDisplayCamera(false)
                    .setImageEngine(GlideEngine2.createGlideEngine())
                    .forResult(resultListener);
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from any tool screen requests the ad again.
        AdManager.getInstance().showNumberedAd(getActivity(), PageType.MAIN_TWO);
    }

}
