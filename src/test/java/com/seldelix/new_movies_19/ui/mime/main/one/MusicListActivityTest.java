package com.seldelix.new_movies_19.ui.mime.main.one;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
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

import java.io.File;
import java.util.List;

import sheng.honmy.videolgj.R;

@RunWith(RobolectricTestRunner.class)
public class MusicListActivityTest {
    private static final Object[][] SONGS = new Object[2][];

    /** The phone's MediaStore audio table: title, data, artist, duration of SONGS. */
    public static class AudioStore extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION});
            for (Object[] song : SONGS) {
                cursor.addRow(song);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheDeviceSongsStoredOnceAndPlaysOneIntoHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestMedia.freshDatabase();
        SPutils.init(app, "spname"); // as the launcher does at start
        for (int i = 0; i < 2; i++) {
            File song = TestMedia.ffmpeg(new File(app.getCacheDir(), i + ".m4a"), "-f", "lavfi", "-i", "sine=duration=1");
            TestMedia.register(song.getPath(), 1000);
            SONGS[i] = new Object[]{"歌" + i, song.getPath(), i == 0 ? "歌手" : "<unknown>", 1000L};
        }
        Robolectric.setupContentProvider(AudioStore.class, MediaStore.AUTHORITY);

        Robolectric.setupActivity(MusicListActivity.class);
        MusicListActivity list = Robolectric.setupActivity(MusicListActivity.class);
        assertEquals(2, DataBaseManager.getLearningDatabase(app).getAudioDao().getAll().size());
        RecyclerView rec = list.findViewById(R.id.music_rec);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, rec.getChildCount());
        assertEquals("暂无歌手", text(rec.getChildAt(1), R.id.music_gname));

        rec.getChildAt(0).performClick();
        MusicPlayActivity play = Robolectric.buildActivity(MusicPlayActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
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
        seek.setProgress(600);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        shadowOf(getMainLooper()).idle();
        assertEquals(600, play.mediaPlayer.getCurrentPosition());
    }
}
