/*
 * Picks an audio file from the device's media store. onCreate loads the matching files into
 * audios, shows the empty note if none match, then lists them. Tapping a row sets RESULT_OK with
 * that file and closes the page. Without the maxtime extra, every file qualifies.
 */
package com.viterbi.common.baseUi;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import audioinfo.AudioInfo;

/**
 * Lists the device's audio files no longer than the "maxtime" extra (ms); a tap returns the file
 * as an AudioInfo under "audio".
 */
public class AudioListBaseActivity extends AppCompatActivity {
    /**
     * Filled once in onCreate and shared by reference with the adapter as its mDatas.
     */
    private final List<AudioInfo> audios = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_list_base);
        findViewById(R.id.iv_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.audio_list_base_title);
        loadAudios(getIntent().getIntExtra("maxtime", Integer.MAX_VALUE));
        // Decided once after loading; the list is not reloaded while the page is open.
        findViewById(R.id.tv_empty).setVisibility(audios.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        BaseRecylerAdapter<AudioInfo> adapter = new BaseRecylerAdapter<AudioInfo>(this, audios, R.layout.item_audio_list_base) {
            @Override
            public void convert(MyRecylerViewHolder holder, int position) {
                holder.setText(R.id.tv_name, mDatas.get(position).getName());
                holder.setText(R.id.tv_duration, mDatas.get(position).getDuration());
            }
        };
        adapter.setOnItemClickLitener((view, position, data) -> {
            setResult(RESULT_OK, new Intent().putExtra("audio", (AudioInfo) data));
            finish();
        });
        recycler.setAdapter(adapter);
    }

    private void loadAudios(int maxTime) {
        String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATE_MODIFIED};
        try (Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Audio.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow projection: 0 path, 1 display name, 2 duration in ms, 3
                // modification time.
                long duration = cursor.getLong(2);
                if (duration > maxTime) {
                    continue;
                }
                String path = cursor.getString(0);
                AudioInfo info = new AudioInfo();
                info.setPath(path);
                info.setName(cursor.getString(1));
                // Minutes are not wrapped at 60. For example, 125000 ms gives 2 and 5, shown as
                // 02:05.
                info.setDuration(String.format(Locale.US, "%02d:%02d", duration / 60000, duration / 1000 % 60));
                // Takes the text after the last dot, lowercased, so song.MP3 gives mp3. With no
                // dot, lastIndexOf gives -1 and the whole path is used.
                info.setFormat(path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.US));
                // The media store keeps this time in seconds, and times 1000 turns it into
                // milliseconds.
                info.setLastModified(cursor.getLong(3) * 1000);
                audios.add(info);
            }
        }
    }
}
