package com.viterbi.common.baseUi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import audioinfo.AudioInfo;

@RunWith(RobolectricTestRunner.class)
public class AudioListBaseActivityTest {

    /** The device's audio rows (host data). */
    public static class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"/sdcard/Music/long.mp3", "long.mp3", 20_000L, 1_700_000_000L});
            cursor.addRow(new Object[]{"/sdcard/Music/short.m4a", "short.m4a", 4_000L, 1_700_000_500L});
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void listsAudioUpToMaxTimeAndReturnsThePick() {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        Activity activity = Robolectric.buildActivity(AudioListBaseActivity.class,
                new Intent().putExtra("maxtime", 12_000)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        assertEquals(1, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AudioInfo audio = (AudioInfo) shadowOf(activity).getResultIntent().getSerializableExtra("audio");
        assertEquals("/sdcard/Music/short.m4a", audio.getPath());
        assertEquals("00:04", audio.getDuration());
        assertEquals(1_700_000_500_000L, audio.getArtist());
    }
}
