/*
 * Sends the user through a storage permission request into a track or video picker and then to the
 * matching audio edit screen. Four entries call start, which stores a type string in funType and
 * launches AudioListActivity for a result; launcherS reads the returned AudioInfo and uses funType
 * to choose the editor and its extras. funType is saved and restored across recreation so that
 * result can still be routed. The con4 entry goes straight to a video picker and hands the file to
 * VideoToAudioActivity, and con6 opens MyWorkActivity.
 */
package com.seldelix.new_movies_19.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import app.ads.AdManager;
import app.ads.PageType;
import app.permission.LogUtils;
import app.permission.PermissionHelper;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldelix.new_movies_19.databinding.FraMainThreeBinding;
import com.seldelix.new_movies_19.ui.mime.main.three.MyWorkActivity;
import com.seldelix.new_movies_19.utils.GlideEngine2;
import com.seldelix.new_movies_19.utils.VTBStringUtils;
import com.sollevik.edit.ui.mime.audioList.AudioListActivity;
import com.sollevik.edit.ui.mime.banzou.TransformationActivity;
import com.sollevik.edit.ui.mime.cropping.CroppingActivity;
import com.sollevik.edit.ui.mime.edit.AudioEditActivity;
import com.sollevik.edit.ui.mime.extract.AudioExtract2Activity;
import com.sollevik.edit.ui.mime.extract.VideoToAudioActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseViewModel;

import listener.OnPickResultListener;

import java.io.File;
import java.util.ArrayList;

import uri.UriUtils;

import audioinfo.AudioInfo;

import sheng.honmy.videolgj.R;

import picker.PictureConfigs;
import picker.PictureUtils;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BaseViewModel> {

    public static ThreeMainFragment newInstance() {
        ThreeMainFragment fragment = new ThreeMainFragment();
        return fragment;
    }

    @Override
    public void initView() {
        // The banner goes into container5 once, when the view is set up, while the numbered ad in
        // onResume is requested on every return.
        AdManager.getInstance().showBannerAd(getActivity(),binding.container5);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // con1 cropping, con2 splicing, con3 human voice and con5 transformation each go through
        // start with that type; con4 and con6 are handled here without touching funType.
        switch (view.getId()) {
            case R.id.con1:
                start("type_cropping");
                break;
            case R.id.con2:
                start("type_splicing");
                break;
            case R.id.con3:
                start("type_human_voice");
                break;
            case R.id.con5:
                start("type_transformation");

                break;
            case R.id.con4:
                // This branch bypasses funType and launcherS: the picked video is passed on
                // directly once storage permission is granted.
                PermissionHelper.requestWithDialogFromFragment(ThreeMainFragment.this, true, true, "", "当前功能需要使用部分权限,点击确定获取", true,
                        VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionResultCallback() {
                            @Override
                            public void onResult(boolean allGranted) {
                                if (allGranted) {
                                    PictureSelector.create(mContext)
                                            .openGallery(PictureConfigs.ofVideo())
                                            .setImageEngine(GlideEngine2.createGlideEngine())
                                            .setMaxSelectNum(1)
                                            .isDisplayCamera(false)
                                            .h(60 * 60)
                                            .i(3)
                                            .forResult(new OnPickResultListener<LocalMedia>() {
                                                @Override
                                                public void onResult(ArrayList<LocalMedia> data) {
                                                    // The first item is taken only when at least one
                                                    // item came back; the picker allows at most one.
                                                    if (data.size()>=1){
                                                        // content:// paths are resolved to a file path first
                                                        File file;
                                                        if (PictureUtils.isContent(data.get(0).getPath())) {
                                                            file = new File(UriUtils.getPath(mContext,Uri.parse(data.get(0).getPath())));
                                                        } else {
                                                            file = new File(data.get(0).getPath());
                                                        }
                                                        // The resolved file's absolute path, the
                                                        // picker-reported duration and true are handed to
                                                        // the static starter.
                                                        VideoToAudioActivity.startActivity(mContext, file.getAbsolutePath(), data.get(0).getDuration(), true);

                                                    }

                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                }
                            }

                        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");

                break;
            case R.id.con6:
                skipAct(MyWorkActivity.class);
                break;
        }
    }

    /**
     * Holds the type from the latest start call; launcherS reads it when the result arrives, so it
     * has to be set before the launch, which start does on its first line.
     */
    private String funType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen takes back the type, so launcherS can still route the returned track.
        if (savedInstanceState != null) {
            funType = savedInstanceState.getString("funType");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("funType", funType);
    }

    private void start(String type) {
        // Stored before the permission request, because both that request and the list screen
        // finish later and the result callback has no other record of the type.
        funType = type;
        PermissionHelper.requestWithDialogFromFragment(ThreeMainFragment.this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true,
                VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionResultCallback() {
                    @Override
                    public void onResult(boolean allGranted) {
                        if (allGranted) {
                            Intent intent = new Intent(mContext, AudioListActivity.class);
                            intent.putExtra("type", type);
                            // Launching through launcherS rather than startActivity is what brings
                            // the chosen track back to the callback below.
                            launcherS.launch(intent);
                        } else {
                            // A denied request only shows the fraone34 toast; funType keeps the
                            // value set above.
                            Toast.makeText(mContext, getString(R.string.fraone34), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Registered in a field initializer, so registration happens at construction, before the
     * fragment is created, which registerForActivityResult requires.
     */
    private ActivityResultLauncher launcherS = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Only an OK result that carries data and a non-null audio extra continues; a cancel
            // or missing data does nothing.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Intent intent = result.getData();
                AudioInfo audioInfo = (AudioInfo) intent.getSerializableExtra("audio");
                if (audioInfo != null) {
                    LogUtils.log("----------------", audioInfo.getPath());
                    Bundle bundle = new Bundle();
                    // Every editor gets path, duration and artist; duration travels as a String
                    // and artist as a long, matching the putString and putLong calls.
                    bundle.putString("path", audioInfo.getPath());
                    bundle.putString("duration", audioInfo.getDuration());
                    bundle.putLong("artist", audioInfo.getArtist());
                    // Cropping and splicing both open CroppingActivity and are told apart by index
                    // 1 or 2; human voice adds type 1 for AudioExtract2Activity; transformation
                    // sends only the shared extras; a funType matching no case opens nothing.
                    switch (funType) {
                        case "type_cropping":
                            bundle.putInt("index", 1);
                            skipAct(CroppingActivity.class, bundle);
                            break;
                        case "type_splicing":
                            bundle.putInt("index", 2);
                            skipAct(CroppingActivity.class, bundle);
                            break;
                        case "type_transformation":
                            skipAct(TransformationActivity.class, bundle);
                            break;
                        case "type_human_voice":
                            bundle.putInt("type", 1);
                            skipAct(AudioExtract2Activity.class, bundle);
                            break;
                        case "type_audio_edit":
                            skipAct(AudioEditActivity.class, bundle);
                            break;
                    }
                }
            }
        }
    });
    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume, with THREE_MAIN identifying this page to the ad manager.
        AdManager.getInstance().showNumberedAd(getActivity(), PageType.THREE_MAIN);
    }
}
