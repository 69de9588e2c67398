/*
 * Drives the device-song list and its player screen under Robolectric. Two short sine clips made
 * with ffmpeg are put into a content provider registered under the media-store authority. The list
 * screen is then opened twice, and the test checks that the audio table still holds two songs and
 * that the list shows two rows. Tapping the first row starts the player from the captured intent.
 * The player must play, write one history entry, toggle on its play button, seek from the seek bar
 * and release its player when destroyed.
 */
package com.seldelix.new_movies_19.ui.mime.main.one;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldelix.new_movies_19.TestMedia;
import com.seldelix.new_movies_19.dao.DataBaseManager;
import com.seldelix.new_movies_19.entitys.SeeBean;
import com.seldelix.new_movies_19.utils.SPutils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.List;

import devicemedia.DeviceMediaProvider;
import sheng.honmy.videolgj.R;

@RunWith(RobolectricTestRunner.class)
public class MusicListActivityTest {
    /**
     * Reads the text of the view with the given id under parent; that view must be a TextView or
     * the cast throws.
     */
    private static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheDeviceSongsStoredOnceAndPlaysOneIntoHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestMedia.freshDatabase();
        SPutils.init(app, "spname"); // as the launcher does at start
        Robolectric.setupContentProvider(DeviceMediaProvider.class, MediaStore.AUTHORITY);
        // Counts down, so 歌1 with artist "<unknown>" goes in first and 歌0 with artist 歌手 second.
        // The assertions below still expect 歌0 at row 0 and 歌1 at row 1.
        for (int i = 1; i >= 0; i--) {
            File song = TestMedia.ffmpeg(new File(app.getCacheDir(), i + ".m4a"), "-f", "lavfi", "-i", "sine=duration=1");
            // Given the same 1000 as the DURATION column written below.
            TestMedia.register(song.getPath(), 1000);
            ContentValues row = new ContentValues();
            row.put(MediaStore.Audio.Media.DATA, song.getPath());
            row.put(MediaStore.Audio.Media.TITLE, "歌" + i);
            row.put(MediaStore.Audio.Media.ARTIST, i == 0 ? "歌手" : "<unknown>");
            row.put(MediaStore.Audio.Media.DURATION, 1000L);
            app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        }

        // The first launch is thrown away. Opening the screen a second time and still finding two
        // rows in the audio table is what checks that the songs are stored once.
        Robolectric.setupActivity(MusicListActivity.class);
        MusicListActivity list = Robolectric.setupActivity(MusicListActivity.class);
        assertEquals(2, DataBaseManager.getLearningDatabase(app).getAudioDao().getAll().size());
        RecyclerView rec = list.findViewById(R.id.music_rec);
        // Runs posted main-looper work so the adapter's rows are attached before they are counted.
        shadowOf(getMainLooper()).idle();
        assertEquals(2, rec.getChildCount());
        // Row 1 holds 歌1, whose "<unknown>" artist is expected to show as 暂无歌手.
        assertEquals("暂无歌手", text(rec.getChildAt(1), R.id.music_gname));

        rec.getChildAt(0).performClick();
        // The click only records the intent. Building the player from it with setup runs it
        // through create, start and resume.
        ActivityController<MusicPlayActivity> screen = Robolectric.buildActivity(MusicPlayActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        MusicPlayActivity play = screen.get();
        assertEquals("歌0", text(play.getWindow().getDecorView(), R.id.name));
        assertEquals("歌手", text(play.getWindow().getDecorView(), R.id.gname));
        assertTrue(play.isPlaying());
        List<SeeBean> history = DataBaseManager.getLearningDatabase(app).getSeeDao().getAll();
        assertEquals(1, history.size());
        assertEquals(1, history.get(0).getType());
        assertEquals("歌0", history.get(0).getTitle());

        play.findViewById(R.id.iv_play).performClick();
        assertFalse(play.isPlaying());
        play.findViewById(R.id.iv_play).performClick();
        assertTrue(play.isPlaying());
        SeekBar seek = play.findViewById(R.id.seekBar);
        assertEquals(1000, seek.getMax());
        // Setting progress alone does not seek; the listener's stop-tracking call is what the
        // screen acts on. With a max of 1000 matching the 1000 ms track, progress 600 should land
        // at 600 ms.
        seek.setProgress(600);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        shadowOf(getMainLooper()).idle();
        assertEquals(600, play.mediaPlayer.getCurrentPosition());

        screen.destroy();
        // A MediaPlayer reaches END only after release, so destroying the screen must release it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(play.mediaPlayer).getState());
    }
}
