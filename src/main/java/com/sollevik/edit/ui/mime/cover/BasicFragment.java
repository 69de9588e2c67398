/*
 * Shows the metadata of one audio entry from the device's media store and lets the user pick a new
 * cover image, an output format, a sample rate and a bit rate. initView reads the row whose id the
 * hosting CoverActivity supplies, fills the text views and the cover, then calls initFormat.
 * initFormat probes the file at the activity's audio path to set the current choices and builds
 * the fixed choice lists. Clicks open the image picker, after a storage permission request, or a
 * shared popup with one list, and each pick replaces the matching current item. The getters hand
 * these values and the edited texts back to the activity; getFormat, getRate and getBit need
 * initFormat to have set their items.
 */
package com.sollevik.edit.ui.mime.cover;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbaFraBasicBinding;
import com.sollevik.edit.utils.GlideEngine;
import com.sollevik.edit.utils.VTBStringUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseViewModel;

import listener.OnPickResultListener;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;

import model.SeTypeItem;

import app.permission.LogUtils;
import app.permission.PermissionHelper;

import provider.SeTypeProvider;

import com.bumptech.glide.request.RequestOptions;

import picker.PictureConfigs;

import popup.AudioPopupWindow;

import listener.ItemClickListener;

/**
 * Must be hosted by CoverActivity, because initView and initFormat cast mContext to it to read the
 * audio id and path.
 */
public class BasicFragment extends BaseFragment<VbaFraBasicBinding, BaseViewModel> {
    /**
     * Real path of the picked cover image; it stays null until the user picks one, and
     * CoverActivity refuses to save while it is empty.
     */
    private String imgPath;

    /**
     * Album id of the audio row, -1 until initView finds the row; it loads the current art here
     * and tells CoverActivity which art entry to delete.
     */
    private int mAlbumId = -1;
    private AudioPopupWindow pop;
    /**
     * Fixed choice lists filled by initFormat; keys are bare numbers in Hz or kbps, and names add
     * the unit shown in the popup.
     */
    private List<SeTypeItem> rateL = new ArrayList<>();
    private List<SeTypeItem> bitL = new ArrayList<>();
    /**
     * Current choices whose keys feed the ffmpeg command; each stays null if initFormat throws
     * before assigning it.
     */
    private SeTypeItem rateEn;
    private SeTypeItem bitEn;
    private SeTypeItem formatEn;

    @Override
    public void initView() {
        // When CoverActivity found no row for its path, the id is null and the selection becomes
        // "_id = null", which matches no row, so the views keep their layout values.
        String id = ((CoverActivity) mContext).getId();
        Cursor c = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Audio.Media._ID + " = " + id, null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
        // The selection is by id, so at most one row is expected; any matched row overwrites the
        // views and mAlbumId.
        while (c.moveToNext()) {
            String path = c.getString(c.getColumnIndex(MediaStore.Audio.Media.DATA));//路径
            String singer = c.getString(c.getColumnIndex(MediaStore.Audio.Media.ARTIST));//作者
            String name = c.getString(c.getColumnIndex(MediaStore.Audio.Media.TITLE));//歌曲名字
            long allTime = c.getLong(c.getColumnIndex(MediaStore.Audio.Media.DURATION));//时长
            long size = c.getLong(c.getColumnIndex(MediaStore.Audio.Media.SIZE));//大小
            String albumName = c.getString(c.getColumnIndex(MediaStore.Audio.Media.ALBUM));
            String year = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.YEAR));
            String yKey = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE));
            mAlbumId = c.getInt(c.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
            LogUtils.log("---------------", mAlbumId + "");
            // getAlbumArt yields null when the album has no art or it cannot be read, and ivHead
            // then keeps its layout image.
            Bitmap bitmap = getAlbumArt(mAlbumId);
            if (bitmap != null) {
                Glide.with(this)
                        .load(bitmap)
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.vba_icon_ad))
                        .into(binding.ivHead);
            }

            binding.tvClass.setText(yKey);
            binding.tvTitle.setText(name);
            // MediaStore reports a missing artist as "<unknown>"; that and an empty value show the
            // vba_hint_20 text, which CoverActivity recognises and does not write back.
            binding.tvSinger.setText(StringUtils.isEmpty(singer) || "<unknown>".equals(singer) ? getString(R.string.vba_hint_20) : singer);
            binding.tvAlbum.setText(albumName);
            // An empty year also shows vba_hint_20, so CoverActivity skips the YEAR column for it.
            binding.tvTime.setText(StringUtils.isEmpty(year) ? getString(R.string.vba_hint_20) : year);
        }
        c.close();

        // initFormat appends to rateL and bitL, so running it twice on one instance would put each
        // entry in the lists twice.
        initFormat();
    }

    /**
     * Opens the album-art entry for album_id through the content resolver and decodes it; any
     * exception, such as a missing entry, is swallowed and yields null.
     */
    private Bitmap getAlbumArt(int album_id) {
        String mUriAlbums = "content://media/external/audio/albumart";
        Bitmap bm = null;
        try {
            Uri uri = ContentUris.withAppendedId(Uri.parse(mUriAlbums), album_id);
            ParcelFileDescriptor pfd = mContext.getContentResolver()
                    .openFileDescriptor(uri, "r");
            if (pfd != null) {
                FileDescriptor fd = pfd.getFileDescriptor();
                bm = BitmapFactory.decodeFileDescriptor(fd);
                // The descriptor is closed only after decoding, since decodeFileDescriptor reads
                // from it.
                pfd.close();
            }
        } catch (Exception e) {
        }
        return bm;
    }

    @Override
    public void bindEvent() {
        // Every clickable view in the layout routes through onClickCallback by way of the
        // data-binding listener.
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * Fills the current rate, bit rate and format items from the file itself. A sample rate or
     * bit rate the file does not give is taken as 44100 Hz or 128 kbps. If a step throws, the
     * items assigned after it stay null.
     */
    private void initFormat() {
        // The popup is created here, so the format, bit and rate clicks depend on initFormat
        // having run.
        pop = new AudioPopupWindow(mContext);
        String path = ((CoverActivity) mContext).getAudioPath();
        try {
            MediaExtractor extractor = new MediaExtractor();
            extractor.setDataSource(path);
            // Only track 0 is read, and the extractor is released at once because only its format
            // is needed.
            MediaFormat format = extractor.getTrackFormat(0);
            extractor.release();
            int sample_rate = format.containsKey(MediaFormat.KEY_SAMPLE_RATE) ? format.getInteger(MediaFormat.KEY_SAMPLE_RATE) : 44100;
            binding.tvRate.setText(sample_rate + "");

            // The rate is stored with the bare number as both key and name, e.g. 44100 gives
            // ("44100", "44100").
            rateEn = new SeTypeItem(String.valueOf(sample_rate), String.valueOf(sample_rate));

            String bString = format.getString(MediaFormat.KEY_COLOR_FORMAT);

            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(path);
            // The retriever reports bits per second, shown and stored in kbps. For example, 128000
            // becomes "128kbs" and key "128".
            String bitRate = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            mediaMetadataRetriever.release();
            // A missing bitrate falls back to 128000; a non-numeric string throws, which ends the
            // try and leaves bitEn and formatEn null.
            int bit = bitRate == null ? 128000 : Integer.valueOf(bitRate);

            binding.tvBit.setText(bit / 1000 + "kbs");


            bitEn = new SeTypeItem(String.valueOf(bit / 1000), String.valueOf(bit / 1000));

            // The format is the text after the last dot, e.g. "/music/a.mp3" gives "mp3"; with no
            // dot lastIndexOf is -1 and the whole path is used.
            String format_last = path.substring(path.lastIndexOf(".") + 1);
            binding.tvFormat.setText(format_last);
            // Read back from the view so formatEn holds exactly the displayed text.
            formatEn = new SeTypeItem(binding.tvFormat.getText().toString(), binding.tvFormat.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These lists are filled even when the probe above fails, so the popups still offer
        // choices.
        rateL.add(new SeTypeItem("8000", "8000Hz"));
        rateL.add(new SeTypeItem("11025", "11025Hz"));
        rateL.add(new SeTypeItem("16000", "16000Hz"));
        rateL.add(new SeTypeItem("22050", "22050Hz"));
        rateL.add(new SeTypeItem("24000", "24000Hz"));
        rateL.add(new SeTypeItem("44100", "44100Hz"));
        rateL.add(new SeTypeItem("48000", "48000Hz"));

        bitL.add(new SeTypeItem("32", "32Kps"));
        bitL.add(new SeTypeItem("64", "64Kps"));
        bitL.add(new SeTypeItem("96", "96Kps"));
        bitL.add(new SeTypeItem("128", "128Kps"));
        bitL.add(new SeTypeItem("192", "192Kps"));
        bitL.add(new SeTypeItem("256", "256Kps"));
        bitL.add(new SeTypeItem("320", "320Kps"));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickCallback(View view) {
        int vId = view.getId();
        // Both storage permissions must be granted before the gallery opens; a denial does nothing
        // further here.
        if (vId == R.id.constraintLayout2) {//点击封面
            //存储
            PermissionHelper.requestWithDialogFromFragment(this,
                    true,
                    true,
                    "",
                    "当前功能需要使用存储权限,点击确定获取",
                    true,
                    VTBStringUtils.getPersmissionsPrompt(mContext),
                    new PermissionHelper.PermissionResultCallback() {
                        @Override
                        public void onResult(boolean allGranted) {
                            if (allGranted) {
                                PictureSelector.create(mContext)
                                        .openGallery(PictureConfigs.ofImage())
                                        .setImageEngine(GlideEngine.createGlideEngine())
                                        .setMaxSelectNum(1)
                                        .forResult(new OnPickResultListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                // Selection is limited to one image, so index 0 is
                                                // the only result; its real path later becomes the
                                                // new album art's data.
                                                imgPath = result.get(0).getRealPath();
                                                LogUtils.log("---------------", imgPath);
                                                Glide.with(mContext)
                                                        .load(imgPath)
                                                        .into(binding.ivHead);
                                            }

                                            // Cancelling keeps any earlier imgPath and the cover
                                            // already shown.
                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);


        } else if (vId == R.id.con_format) {//点击格式
            // The format list comes from SeTypeProvider; the picked key decides which ffmpeg
            // branch CoverActivity uses.
            pop.show(view
                    , SeTypeProvider.getFormatList(mContext)
                    , formatEn
                    , new ItemClickListener() {
                        @Override
                        public void baseOnClick(View view, int position, Object type) {
                            formatEn = (SeTypeItem) type;
                            // The view shows the key, e.g. "mp3", so tvFormat matches what
                            // getFormat returns.
                            binding.tvFormat.setText(formatEn.getKey());
                        }
                    });


        } else if (vId == R.id.con_bit) {//比特率
            pop.show(view
                    , bitL
                    , bitEn
                    , new ItemClickListener() {
                        @Override
                        public void baseOnClick(View view, int position, Object type) {
                            bitEn = (SeTypeItem) type;
                            // The view shows the name with its unit, e.g. "192Kps", while getBit
                            // returns the key "192".
                            binding.tvBit.setText(bitEn.getName());
                        }
                    });
        } else if (vId == R.id.con_rate) {//采样率
            pop.show(view
                    , rateL
                    , rateEn
                    , new ItemClickListener() {
                        @Override
                        public void baseOnClick(View view, int position, Object type) {
                            rateEn = (SeTypeItem) type;
                            // The view shows e.g. "44100Hz", while getRate returns "44100".
                            binding.tvRate.setText(rateEn.getName());
                        }
                    });
        }
    }

    public static BasicFragment newInstance() {
        return new BasicFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.vba_fra_basic;
    }

    /**
     * Throws NullPointerException if initFormat could not set formatEn; getRate and getBit behave
     * the same for their items.
     */
    public String getFormat() {
        return formatEn.getKey();
    }

    public String getRate() {
        return rateEn.getKey();
    }

    public String getBit() {
        return bitEn.getKey();
    }

    /**
     * These getters return the trimmed view text, which for singer and year can be the vba_hint_20
     * placeholder.
     */
    public String getEtTitle() {
        return binding.tvTitle.getText().toString().trim();
    }

    public String getEtSinger() {
        return binding.tvSinger.getText().toString().trim();
    }

    public String getEtAlbum() {
        return binding.tvAlbum.getText().toString().trim();
    }

    public String getEtTime() {
        return binding.tvTime.getText().toString().trim();
    }

    public String getEtClass() {
        return binding.tvClass.getText().toString().trim();
    }

    public String getImgPath() {
        return imgPath;
    }

    /**
     * Returns -1 when initView found no row.
     */
    public int getmAlbumId() {
        return mAlbumId;
    }
}
