/*
 * Reads the sample rate, bit rate and file extension of the audio file chosen in the hosting
 * CoverActivity, shows them, and keeps them as the current selections. Tapping one of the three
 * rows opens a single shared popup with a fixed list of options, and a pick replaces that
 * selection and its label. The host activity reads the final choices through the three getters,
 * which return option keys: the rate in Hz, the bit rate in kbps, and the format as an extension.
 */
package com.sollevik.edit.ui.mime.cover;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbaFraQualityBinding;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;
import model.SeTypeItem;

import popup.AudioPopupWindow;

import provider.SeTypeProvider;

public class QualityFragment extends BaseFragment<VbaFraQualityBinding, BaseViewModel> {
    /**
     * Current choices for the three settings, each compared by the popup against its option list
     * and replaced when the user picks.
     */
    private SeTypeItem rateEn;
    private SeTypeItem bitEn;
    private SeTypeItem formatEn;
    private List<SeTypeItem> rateL = new ArrayList<>();
    private List<SeTypeItem> bitL = new ArrayList<>();


    private AudioPopupWindow pop;



    @Override
    public void initView() {
        // One popup instance serves all three selectors; each click passes it a different list and
        // current item.
        pop = new AudioPopupWindow(mContext);
        // The cast requires the fragment to be hosted by CoverActivity, which supplies the file
        // path.
        String audioPath =((CoverActivity)mContext).getAudioPath() ;
        try {
            MediaExtractor extractor = new MediaExtractor();
            extractor.setDataSource(audioPath);
            // Track 0 is assumed to be the audio track of the file.
            MediaFormat mediaFormat = extractor.getTrackFormat(0);
            extractor.release();
            // Despite its name, this holds the sample rate in Hz, e.g. 44100; 44100 when the track
            // gives none.
            int bitRate = mediaFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE) ? mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE) : 44100;
            binding.tvRate.setText(bitRate + "");
            // Key and name are both the bare number (e.g. "44100"), so the label reads "44100" at
            // first but "44100Hz" after a pick from rateL.
            rateEn = new SeTypeItem(bitRate + "", bitRate + "");
            String colorFormat = mediaFormat.getString(MediaFormat.KEY_COLOR_FORMAT);
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            r.setDataSource(audioPath);
            // A missing bit rate is taken as 128 kbps. An exception at any step skips the rest of
            // the block, leaving the fields assigned after it null.
            String bitRateKey = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            r.release();
            // The metadata is in bits per second; e.g. "192000" gives 192, shown as "192kbs" with
            // key "192". Integer division drops the remainder, so 128500 also gives 128.
            int bt = bitRateKey == null ? 128000 : Integer.valueOf(bitRateKey);
            binding.tvBit.setText(bt / 1000 + "kbs");
            bitEn = new SeTypeItem(bt / 1000 + "", bt / 1000 + "");
            // Takes the text after the last dot, e.g. "/music/song.mp3" gives "mp3"; a path with
            // no dot yields the whole path because lastIndexOf returns -1.
            binding.tvFormat.setText(audioPath.substring(audioPath.lastIndexOf(".") + 1));
            formatEn = new SeTypeItem(binding.tvFormat.getText().toString(), binding.tvFormat.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rate options use the plain Hz number as key, matching the form of rateEn's key, and a
        // suffixed label for display.
        rateL.add(new SeTypeItem("8000", "8000Hz"));
        rateL.add(new SeTypeItem("11025", "11025Hz"));
        rateL.add(new SeTypeItem("16000", "16000Hz"));
        rateL.add(new SeTypeItem("22050", "22050Hz"));

        rateL.add(new SeTypeItem("24000", "24000Hz"));
        rateL.add(new SeTypeItem("44100", "44100Hz"));
        rateL.add(new SeTypeItem("48000", "48000Hz"));

        // Bit options are keyed in kbps, the same unit bitEn is built with above.
        bitL.add(new SeTypeItem("32", "32Kps"));
        bitL.add(new SeTypeItem("64", "64Kps"));
        bitL.add(new SeTypeItem("96", "96Kps"));
        bitL.add(new SeTypeItem("128", "128Kps"));
        bitL.add(new SeTypeItem("192", "192Kps"));

        bitL.add(new SeTypeItem("256", "256Kps"));
        bitL.add(new SeTypeItem("320", "320Kps"));
    }

    @Override
    public void onClickCallback(View v) {
        // Each branch opens the popup with its list and current item; the callback stores the
        // picked item and refreshes the row label.
        if (v.getId() == R.id.con_format) {
            pop.show(v, SeTypeProvider.getFormatList(mContext), formatEn, new ItemClickListener() {
                @Override
                public void baseOnClick(View view, int pos, Object item) {
                    formatEn = (SeTypeItem) item;
                    // The format label shows the key, while the bit and rate labels below show the
                    // suffixed name.
                    binding.tvFormat.setText(formatEn.getKey());
                }
            });
        } else if (v.getId() == R.id.con_bit) {
            pop.show(v, bitL, bitEn, new ItemClickListener() {
                @Override
                public void baseOnClick(View view, int pos, Object item) {
                    bitEn = (SeTypeItem) item;
                    binding.tvBit.setText(bitEn.getName());
                }
            });
        } else if (v.getId() == R.id.con_rate) {
            pop.show(v, rateL, rateEn, new ItemClickListener() {
                @Override
                public void baseOnClick(View view, int pos, Object item) {
                    rateEn = (SeTypeItem) item;
                    binding.tvRate.setText(rateEn.getName());
                }
            });
        }
    }

    public static QualityFragment newInstance() {
        return new QualityFragment();
    }

    @Override
    public void bindEvent() {
        // Routes clicks from the layout's bound views (format, bit, rate rows) to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.vba_fra_quality;
    }

    /**
     * Returns a kbps value as text, e.g. "128".
     */
    public String getBit() {
        return bitEn.getKey();
    }

    public String getFormat() {
        return formatEn.getKey();
    }

    public String getRate() {
        return rateEn.getKey();
    }



}
