/*
 * Lists the device's audio from the media store, newest first, keeping only entries whose duration
 * lies between the host activity's bounds. A tap marks the item selected in the adapter and hands
 * its path and an is-audio flag to the host. The item's button toggles a preview through one
 * MediaPlayerUtil. loadItems runs before the adapter is built, and subclasses override it and
 * onPick.
 */
package com.sollevik.edit.ui.mime.audioList;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbaFraAudioListBinding;
import com.sollevik.edit.ui.adapter.AudioListAdapder;
import com.sollevik.edit.utils.MediaPlayerUtil;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.permission.DurationUtils;
import audioinfo.AudioInfo;

/**
 * The page of AudioListActivity listing the device's audio whose length lies in the screen's
 * range. A tap selects the file; the item's button plays or pauses a preview.
 */
public class AudioListFragment extends BaseFragment<VbaFraAudioListBinding, BaseViewModel> {
    protected final List<AudioInfo> list = new ArrayList<>();
    /** Per item: whether it is audio (false for a video the media store lists as audio). */
    private final List<Boolean> audioFlags = new ArrayList<>();
    protected AudioListAdapder adapter;
    private MediaPlayerUtil player;
    /**
     * Adapter position under preview, or -1 for none; the completion callback resets it.
     */
    private int playing = -1;

    @Override
    public int onSetLayoutId() {
        return R.layout.vba_fra_audio_list;
    }

    @Override
    public void initView() {
        player = new MediaPlayerUtil(null);
        loadItems();
        adapter = new AudioListAdapder(mContext, list, R.layout.vba_item_audio_list);
        adapter.setOnItemClickLitener((view, position, data) -> {
            adapter.setSe(position);
            adapter.notifyDataSetChanged();
            onPick(position, (AudioInfo) data);
        });
        adapter.setButtonClickListener((view, position, data) -> preview(position, ((AudioInfo) data).getPath()));
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycler.setAdapter(adapter);
        binding.tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Holds only while attached to an AudioListActivity; any other host throws ClassCastException.
     */
    protected AudioListActivity host() {
        return (AudioListActivity) mContext;
    }

    /**
     * Fills list from the media store, newest first.
     */
    protected void loadItems() {
        try (Cursor c = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Audio.Media.DATE_ADDED + " DESC")) {
            // query may return null, in which case the loop ends at once. try-with-resources
            // closes the cursor even if a column lookup throws.
            while (c != null && c.moveToNext()) {
                long duration = c.getLong(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                // DURATION is in milliseconds and is compared raw with the host's bounds: with
                // bounds 1000 and 60000, a 90000 ms file is skipped.
                if (duration < host().getMinTime() || duration > host().getMaxTime()) {
                    continue;
                }
                String path = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                String mime = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE));
                AudioInfo info = new AudioInfo();
                info.setPath(path);
                info.setName(new File(path).getName());
                info.setDuration(DurationUtils.format(duration));
                // Takes the text after the last dot, so song.mp3 gives mp3. With no dot,
                // lastIndexOf returns -1 and the whole path is kept.
                info.setFormat(path.substring(path.lastIndexOf('.') + 1));
                // DATE_ADDED counts seconds; multiplying by 1000 gives milliseconds, like
                // lastModified.
                info.setAddedTime(c.getLong(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)) * 1000);
                info.setLastModified(new File(path).lastModified());
                list.add(info);
                // Appended with each list entry so both lists share indexes; a null MIME type
                // counts as not audio.
                audioFlags.add(mime != null && mime.startsWith("audio/"));
            }
        }
    }

    protected void onPick(int position, AudioInfo info) {
        host().setPath(info.getPath(), audioFlags.get(position));
    }

    private void preview(int position, String path) {
        // A second tap on the playing item pauses it. A tap on any other item, or on a paused one,
        // calls startMusic with that item's path.
        if (position == playing && player.isPlaying()) {
            player.pauseMusic();
            return;
        }
        playing = position;
        // Starts once prepared. On completion, playing returns to -1, so the next tap starts
        // playback instead of pausing.
        player.startMusic(path, mp -> mp.start(), mp -> playing = -1);
    }

    @Override
    public void onPause() {
        super.onPause();
        player.pauseMusic();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        player.release();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {
    }
}
