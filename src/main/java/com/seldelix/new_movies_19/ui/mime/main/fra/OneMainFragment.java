/*
 * Starts media features behind a storage permission request and lists previously viewed items read
 * from the local database. Four icons call start with a destination code; once permission is
 * granted it either opens the music list or opens a single-item gallery picker and forwards the
 * chosen file to a viewer or compressor screen. onResume reloads the viewed-item rows into
 * seeList, whose observer switches between the list and the con1 view, and rebuilds the
 * RecyclerView adapter so a tap reopens an item according to its type.
 */
package com.seldelix.new_movies_19.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.PageType;
import app.permission.PermissionHelper;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldelix.new_movies_19.dao.DataBaseManager;
import com.seldelix.new_movies_19.databinding.FraMainOneBinding;
import com.seldelix.new_movies_19.entitys.MusicBean;
import com.seldelix.new_movies_19.entitys.SeeBean;
import com.seldelix.new_movies_19.ui.mime.adapter.SeeAdapter;
import com.seldelix.new_movies_19.ui.mime.main.one.CompressVideoActivity;
import com.seldelix.new_movies_19.ui.mime.main.one.MusicListActivity;
import com.seldelix.new_movies_19.ui.mime.main.one.MusicPlayActivity;
import com.seldelix.new_movies_19.ui.mime.main.one.PhotoShowActivity;
import com.seldelix.new_movies_19.ui.mime.main.one.VideoShowActivity;
import com.seldelix.new_movies_19.utils.GlideEngine2;
import com.seldelix.new_movies_19.utils.VTBStringUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BaseViewModel;

import listener.OnPickResultListener;

import java.util.ArrayList;
import java.util.List;

import sheng.honmy.videolgj.R;

import picker.PictureConfigs;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BaseViewModel> {
    public static OneMainFragment newInstance() {
        OneMainFragment fragment = new OneMainFragment();
        return fragment;
    }

    /**
     * Starts as an empty list rather than null, so getValue has a list before the first database
     * load; onResume replaces it with the DAO result.
     */
    private MutableLiveData<List<SeeBean>> seeList = new MutableLiveData<>(new ArrayList<>());
    /**
     * Rebuilt on each resume; only the latest instance is attached to kgRec.
     */
    private SeeAdapter seeAdapter;

    @Override
    public void initView() {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // With the fragment as lifecycle owner, changes are delivered only while it is at least
        // started, and the observer is removed when the fragment is destroyed.
        seeList.observe(this, new Observer<List<SeeBean>>() {
            @Override
            public void onChanged(List<SeeBean> seeBeans) {
                // A non-empty list shows kgRec and hides con1; a null or empty list only makes
                // con1 visible and leaves kgRec's visibility as it was.
                if (seeBeans != null && seeBeans.size() > 0) {
                    binding.kgRec.setVisibility(View.VISIBLE);
                    binding.con1.setVisibility(View.GONE);
                } else {
                    binding.con1.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        // Icon-to-code mapping: ic_tyy 1, ic_bsp 2, ic_ktp 3, ic_ys 4; code 4 has no branch of its
        // own in start and lands in its final else.
        switch (view.getId()) {
            case R.id.ic_tyy:
                start(1);
                break;
            case R.id.ic_bsp:
                start(2);
                break;
            case R.id.ic_ys:
                start(4);
                break;
            case R.id.ic_ktp:
                start(3);
                break;
        }
    }

    /**
     * destination picks where to go once permissions are granted. 1 opens the music list, 2 picks a
     * video for VideoShowActivity, and 3 picks an image for PhotoShowActivity. Any other value
     * picks a video for CompressVideoActivity.
     */
    private void start(int destination) {
        // Asks for read and write external storage with a prompt dialog; the callback gets one
        // allGranted flag, and when it is false nothing further happens.
        PermissionHelper.requestWithDialogFromFragment(OneMainFragment.this, true, true, "", "当前功能需要使用部分权限,点击确定获取", true,
                VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionResultCallback() {
                    @Override
                    public void onResult(boolean allGranted) {
                        if (allGranted) {
                            if (destination==1){
                                skipAct(MusicListActivity.class);
                            }else if (destination==2){
                                // Opens the gallery limited to videos, one selectable item and no
                                // camera entry; the picked item's real path and file name go to
                                // VideoShowActivity.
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
                                                // Only null is checked here; the first element is
                                                // read because setMaxSelectNum(1) limits the pick to
                                                // one item.
                                                if (data != null) {
                                                    Intent intent = new Intent(mContext, VideoShowActivity.class);
                                                    intent.putExtra("path", data.get(0).getRealPath());
                                                    intent.putExtra("name", data.get(0).getFileName());
                                                    startActivity(intent);
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            } else if (destination==3) {
                                // The same single-pick setup for images, without the h and i calls
                                // used by the two video pickers.
                                PictureSelector.create(mContext)
                                        .openGallery(PictureConfigs.ofImage())
                                        .setImageEngine(GlideEngine2.createGlideEngine())
                                        .setMaxSelectNum(1)
                                        .isDisplayCamera(false)
                                        .forResult(new OnPickResultListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> data) {
                                                if (data != null) {
                                                    Intent intent=new Intent(mContext, PhotoShowActivity.class);
                                                    intent.putExtra("path",data.get(0).getRealPath());
                                                    intent.putExtra("name",data.get(0).getFileName());
                                                    startActivity(intent);
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            } else {
                                // Reached for code 4 and for any code other than 1, 2 or 3.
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
                                                if (data != null) {
                                                    Intent intent=new Intent(mContext, CompressVideoActivity.class);
                                                    // The compressor gets the path under videoPath plus
                                                    // the picker-reported duration, while the two
                                                    // viewers get path and name instead.
                                                    intent.putExtra("videoPath",data.get(0).getRealPath());
                                                    intent.putExtra("duration",data.get(0).getDuration());
                                                    startActivity(intent);
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }
                        }
                    }

                }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }


    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
            }
        }
    });

    @Override
    public void onResume() {
        super.onResume();
        // The DAO read runs synchronously on the main thread in onResume, so the list is read
        // again each time the page becomes visible.
        List<SeeBean> list = DataBaseManager.getLearningDatabase(mContext).getSeeDao().getAll();
        // setValue suits the main thread that onResume runs on, and it fires the observer
        // registered in bindEvent with the new list.
        seeList.setValue(list);

        // A new adapter and layout manager are built on each resume over the list instance now
        // held in seeList.
        seeAdapter = new SeeAdapter(mContext, seeList.getValue(), R.layout.rec_item_see);
        // Reverse layout together with stack-from-end puts the last list element at the top, e.g.
        // rows [A, B, C] display C, B, A from the top down.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        layoutManager.setStackFromEnd(true);//列表再底部开始展示，反转后由上面开始展示
        layoutManager.setReverseLayout(true);//列表翻转
        binding.kgRec.setLayoutManager(layoutManager);
        binding.kgRec.setAdapter(seeAdapter);
        seeAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object o) {
                // Type 1 is looked up in the audio table to recover path, duration, name and
                // artist; type 2 opens the video viewer; every other type opens the photo viewer
                // with the stored path and title.
                SeeBean bean = (SeeBean) o;
                if (bean.getType() == 1) {
                    // findByName uses the row's title as its key, so a type 1 row's title has to
                    // match an audio row's name for musicBean to be found.
                    MusicBean musicBean = DataBaseManager.getLearningDatabase(mContext).getAudioDao().findByName(bean.getTitle());
                    Intent intent = new Intent(mContext, MusicPlayActivity.class);
                    intent.putExtra("path", musicBean.getPath());
                    intent.putExtra("duration", musicBean.getDuration());
                    intent.putExtra("music_name", musicBean.getName());
                    intent.putExtra("music_gname", musicBean.getArtist());
                    startActivity(intent);
                } else if (bean.getType() == 2) {
                    Intent intent = new Intent(mContext, VideoShowActivity.class);
                    intent.putExtra("path", bean.getPath());
                    intent.putExtra("name", bean.getTitle());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, PhotoShowActivity.class);
                    intent.putExtra("path", bean.getPath());
                    intent.putExtra("name", bean.getTitle());
                    startActivity(intent);
                }
            }
        });
        // Requested on every resume, with ONE_MAIN identifying this page to the ad manager.
        AdManager.getInstance().showNumberedAd(getActivity(), PageType.ONE_MAIN);
    }
}
