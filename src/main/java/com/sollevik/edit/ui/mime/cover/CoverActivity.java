/*
 * Converts one audio file with ffmpeg into the format, sample rate and bit rate chosen in
 * BasicFragment, then points its media-store row at the new file and rewrites its cover and tags.
 * initView reads the path and duration from the intent, finds the row's id by matching the DATA
 * column, builds the single tab and starts the player. Saving needs a picked cover and a
 * confirmation; startSplicingWav then runs ffmpeg on an io thread and, back on the main thread,
 * calls updateMediaStore, records the file and finishes. The fragment reads audioId and audioPath
 * through getId and getAudioPath, so both are set before the tabs are built.
 */
package com.sollevik.edit.ui.mime.cover;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbaActivityCoverBinding;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.permission.LogUtils;
import app.permission.ToastUtils2;

import presenter.AudioPlayerPresenter;

public class CoverActivity extends WrapperBaseActivity<VbaActivityCoverBinding, BaseViewModel> {

    private AudioPlayerPresenter playerPresenter;
    private ViewPager2Adapter v2Adapter;
    private TabLayoutMediator mMediator;
    /**
     * The only page added to the pager; every save reads its choices and texts.
     */
    private BasicFragment fraOne;
    private QualityFragment fraTwo;
    /**
     * Created in initView; startSplicingWav runs its executeSync on the io thread.
     */
    private FFmpegHandler ffmpegHandler = null;
    private String audioPath;
    /**
     * Media-store _ID of audioPath as a string; it stays null when no row has that exact path.
     */
    private String audioId;


    @Override
    public void initView() {
        ffmpegHandler = new FFmpegHandler(null);
        initToolBar(getString(R.string.vba_title_16));
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vba_ic_back_two);
        getTopicTitle().setTextColor(Color.WHITE);

        // Both extras are strings; duration is passed to the player as given.
        audioPath = getIntent().getStringExtra("path");
        String duration = getIntent().getStringExtra("duration");

        // Scans every audio row and compares DATA with audioPath exactly, stopping at the first
        // match.
        Cursor c = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
        while (c.moveToNext()) {
            String path = c.getString(c.getColumnIndex(MediaStore.Audio.Media.DATA));//路径
            if (path.equals(audioPath)) {
                long id = c.getLong(c.getColumnIndex(MediaStore.Audio.Media._ID));
                audioId = String.valueOf(id);
                break;
            }
        }
        c.close();
        // audioPath must be non-null here, since new File(null) throws.
        binding.tvName.setText(new File(audioPath).getName());

        // Tabs are built after audioId is set because BasicFragment reads it through getId when
        // its view is created.
        initTabs();

        playerPresenter = new AudioPlayerPresenter(this, binding.layoutPlayer);
        playerPresenter.setAudio(audioPath, duration);
    }

    private void initTabs() {
        // Adapter, listener and pager setup happen once; later calls only rebuild the fragments
        // and the mediator.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // Keeps up to three pages on each side alive so fragments hold their views and choices
            // while off screen.
            binding.viewpager.setOffscreenPageLimit(3);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The mediator strategy sets a TextView as each tab's custom view, so the cast
                    // holds for tabs it created.
                    TextView tv = (TextView) tab.getCustomView();
                    tv.setTextColor(getResources().getColor(R.color.base_text_color, null));
                    tv.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tv = (TextView) tab.getCustomView();
                    tv.setTextColor(getResources().getColor(R.color.colorGreyA0A, null));
                    tv.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewpager.setAdapter(v2Adapter);
        }
        // Old fragments are dropped before new ones are added, so repeated calls do not stack
        // pages.
        v2Adapter.clearAllFragment();
        List<String> titles = new ArrayList<>();
        // One title for one page; onConfigureTab indexes titles by position, so each added page
        // needs a title here too.
        titles.add(getString(R.string.vba_title_17));

        fraOne = BasicFragment.newInstance();
        fraTwo = QualityFragment.newInstance();

        v2Adapter.addFragment(fraOne);
        if (mMediator != null) {
            // The previous mediator is detached before a new one attaches to the same TabLayout
            // and pager.
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String title = titles.get(position);
                TextView textView = new TextView(mContext);
                textView.setText(title);
                // Tabs start grey; the selection listener recolours them on select and unselect.
                textView.setTextColor(getResources().getColor(R.color.colorGrey999, null));
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
            }
        });
        mMediator.attach();

        v2Adapter.notifyDataSetChanged();
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickCallback(View view) {
        int vId = view.getId();
        // Two views start the same save.
        if (vId == R.id.tv_save || vId == R.id.btn_save) {

            // A cover image must be picked first; without one nothing is converted.
            if (StringUtils.isEmpty(fraOne.getImgPath())) {
                ToastUtils2.show(getString(R.string.vba_toast_16));
                return;
            }

            DialogHelper.show(mContext
                    , ""
                    , getString(R.string.vba_hint_21)
                    , new ConfirmDialog.DialogListener() {
                        @Override
                        public void onConfirm() {
                            // audioPath is the ffmpeg input, and the result replaces it in the
                            // media-store row.
                            startSplicingWav(audioPath);
                        }

                        @Override
                        public void cancel() {

                        }
                    });

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_cover);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerPresenter != null)
            playerPresenter.release();
    }

    /**
     * Shows a loading dialog, builds and runs the ffmpeg command off the main thread, and emits
     * the output path, or "" on any failure, to a main-thread consumer that hides the dialog and
     * either saves or reports an error.
     */
    private void startSplicingWav(String sfilePa) {
        showLoadingDialog();
        io.reactivex.rxjava3.core.Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                        try {
                            String filePath = FileUtils.getSavePath(mContext);
                            String format = fraOne.getFormat();

                            String rate = fraOne.getRate();
                            String bit = fraOne.getBit();

                            // The output name joins the save folder, a name built from the title
                            // string, the current time as a long and the chosen format as the
                            // extension.
                            String ss = filePath + File.separator + VTBStringUtils.getSaveFileName(getString(R.string.vba_title_16)) + VTBTimeUtils.currentDateParserLong() + "." + format;
                            String cmd = "";
                            // Each format has its own template with rate and bit inserted, e.g.
                            // 44100 and 128 give "-ar 44100 -b:a 128k"; the %s slots go with
                            // sfilePa and ss to getFFmpegCmd.
                            if (format.equals("wav")) {
                                // Only the wav template adds -ac 1, which makes ffmpeg write a
                                // single channel.
                                cmd = "ffmpeg -i %s -ac 1 -ar " + rate + " -b:a " + bit + "k -f wav %s";
                            } else if (format.equals("mp3")) {
                                cmd = "ffmpeg -i %s -f mp3 -acodec libmp3lame -ar " + rate + " -b:a " + bit + "k %s";
                            } else if (format.equals("aac")) {
                                // Only the aac template adds -y, which lets ffmpeg overwrite an
                                // existing output file.
                                cmd = "ffmpeg -i %s -acodec aac -strict experimental -ar " + rate + " -b:a " + bit + "k -y %s";
                            } else if (format.equals("m4a")) {
                                cmd = "ffmpeg -i %s -ar " + rate + " -b:a " + bit + "k %s";
                            } else if (format.equals("flac")) {
                                cmd = "ffmpeg -i %s -acodec flac -compression_level 12 -ar " + rate + " -b:a " + bit + "k %s";
                            }
                            // Any other format leaves cmd empty and emits "", which the consumer
                            // reports as a failure.
                            if (StringUtils.isEmpty(cmd)) {
                                emitter.onNext("");
                            } else {
                                String[] cmds = VTBStringUtils.getFFmpegCmd(cmd, sfilePa, ss);
                                // A one-element array lets the anonymous listener record the
                                // result for the code after executeSync.
                                boolean[] ok = new boolean[1];
                                // executeSync blocks this io thread, so ss is emitted only after
                                // it returns, and only when ffmpeg ended with code 0.
                                ffmpegHandler.executeSync(cmds, new OnHandleListener() {
                                    @Override
                                    public void onBegin() {

                                    }

                                    @Override
                                    public void onEnd(int resultCode, @NonNull String resultMsg) {
                                        ok[0] = resultCode == 0;
                                    }

                                    @Override
                                    public void onProgress(int progress, int duration) {
                                        LogUtils.log("--------------------", progress + "onProgress" + duration);

                                    }

                                    @Override
                                    public void onMsg(@NonNull String message) {

                                    }
                                });
                                emitter.onNext(ok[0] ? ss : "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onNext("");
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The dialog is hidden before either branch runs.
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(s)) {
                            LogUtils.log("------------------", s);
                            // The media store is updated before the file is recorded and the
                            // activity finishes.
                            updateMediaStore(s);
                            VTBStringUtils.insert(mContext, s, "type_cover");
                            ToastUtils2.show(getString(R.string.vba_toast_warn_success_save)
                                    + getString(R.string.vba_hint_22)
                                    + s);
                            finish();
                        } else {
                            ToastUtils2.show(String.format(getString(R.string.vba_toast_warn_error_05), getString(R.string.vba_title_16)));
                        }
                    }
                });

    }

    /**
     * Points the original row at the new file. With a picked cover it also deletes the art entry
     * for the old album id, inserts one for the picked image under a new album id, and writes the
     * edited tags and that id; without a cover only DATA would change.
     */
    private void updateMediaStore(String fileName) {
        ContentValues values = new ContentValues();
        String albumArt = fraOne.getImgPath();
        int albumId = fraOne.getmAlbumId();
        if (!StringUtils.isEmpty(albumArt)) {
            //1.删除原封面
            String mUriAlbums = "content://media/external/audio/albumart";
            Uri uri = Uri.parse(mUriAlbums);
            try {
                // A failed delete is only logged, and the insert below still runs.
                int del = getContentResolver().delete(ContentUris.withAppendedId(uri, albumId), null, null);
                LogUtils.log("------------------", "deleted" + del);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The new album id is the current time as a long; the same value goes into the art
            // entry and the audio row so they stay linked.
            long newAlbumId = VTBTimeUtils.currentDateParserLong();
            //2.存入新封面
            ContentValues sValues = new ContentValues();
            sValues.put("album_id", newAlbumId);
            sValues.put("_data", albumArt);
            // A null result is only logged; the row still gets the new album id.
            Uri result = getContentResolver().insert(uri, sValues);
            if (result == null) {
                LogUtils.log("------------------", "存储封面失败");
            }

            values.put(MediaStore.Audio.Media.TITLE, fraOne.getEtTitle());
            // The placeholder text means the singer was unknown, so ARTIST is left unchanged.
            if (!getString(R.string.vba_hint_20).equals(fraOne.getEtSinger())) {
                values.put(MediaStore.Audio.Media.ARTIST, fraOne.getEtSinger());
            }
            values.put(MediaStore.Audio.Media.ALBUM, fraOne.getEtAlbum());
            // The placeholder text means no year was known, so YEAR is left unchanged.
            if (!getString(R.string.vba_hint_20).equals(fraOne.getEtTime())) {
                values.put(MediaStore.Audio.Media.YEAR, fraOne.getEtTime());
            }
            values.put(MediaStore.Audio.Media.ALBUM_ID, newAlbumId);

        }


        values.put(MediaStore.Audio.Media.DATA, fileName);
        // Matches by audioId; when it is null the argument becomes "null", which matches no row
        // and returns 0.
        int rowId = mContext.getContentResolver().update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values, MediaStore.Audio.Media._ID + "=?", new String[]{String.valueOf(audioId)});

        LogUtils.log("------------------", "刷新数据库返回" + rowId);
    }

    /**
     * Read by BasicFragment to query its row; null when initView found no match.
     */
    public String getId() {
        return audioId;
    }

    public String getAudioPath() {
        return audioPath;
    }
}
