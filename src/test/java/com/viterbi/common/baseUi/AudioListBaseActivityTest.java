/*
 * Fills a DeviceMediaProvider, registered under the MediaStore authority, with two audio rows of
 * 20 s and 4 s. It then opens AudioListBaseActivity with maxtime 12000. Only the 4 s row is
 * listed, and tapping it sets RESULT_OK with an AudioInfo for that file.
 */
package com.viterbi.common.baseUi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import audioinfo.AudioInfo;
import devicemedia.DeviceMediaProvider;

@RunWith(RobolectricTestRunner.class)
public class AudioListBaseActivityTest {

    @Test
    public void listsAudioUpToMaxTimeAndReturnsThePick() {
        // Registering the provider under MediaStore.AUTHORITY sends the inserts below, and the
        // screen's queries, to it.
        Robolectric.setupContentProvider(DeviceMediaProvider.class, MediaStore.AUTHORITY);
        String[] names = {"long.mp3", "short.m4a"};
        for (int i = 0; i < 2; i++) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Audio.Media.DATA, "/sdcard/Music/" + names[i]);
            row.put(MediaStore.Audio.Media.DISPLAY_NAME, names[i]);
            row.put(MediaStore.Audio.Media.DURATION, i == 0 ? 20_000L : 4_000L);
            // Row 1 gets 1_700_000_000 + 500 = 1_700_000_500 as its modified value.
            row.put(MediaStore.Audio.Media.DATE_MODIFIED, 1_700_000_000L + 500 * i);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        }
        Activity activity = Robolectric.buildActivity(AudioListBaseActivity.class,
                new Intent().putExtra("maxtime", 12_000)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // 20000 ms is over maxtime 12000, so only short.m4a is listed.
        assertEquals(1, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AudioInfo audio = (AudioInfo) shadowOf(activity).getResultIntent().getSerializableExtra("audio");
        assertEquals("/sdcard/Music/short.m4a", audio.getPath());
        // 4000 ms is shown as 00:04.
        assertEquals("00:04", audio.getDuration());
        // getArtist holds row 1's modified value times 1000: 1_700_000_500 × 1000 =
        // 1_700_000_500_000.
        assertEquals(1_700_000_500_000L, audio.getArtist());
    }
}
