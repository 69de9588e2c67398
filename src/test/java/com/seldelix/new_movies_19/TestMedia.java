package com.seldelix.new_movies_19;

import static org.junit.Assert.assertEquals;

import android.media.MediaMetadataRetriever;

import com.seldelix.new_movies_19.dao.DataBaseManager;

import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The phone's part for the home tab's tests: real media made by ffmpeg, known to the media shadows. */
public final class TestMedia {

    /** Runs ffmpeg with args, writing out. */
    public static File ffmpeg(File out, String... args) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(out.getPath());
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        return out;
    }

    /** A 1 s 320x240 video with sound at the given frame rate, registered. */
    public static File video(File out, int rate) throws Exception {
        ffmpeg(out, "-f", "lavfi", "-i", "testsrc=duration=1:size=320x240:rate=" + rate,
                "-f", "lavfi", "-i", "sine=duration=1", "-pix_fmt", "yuv420p");
        register(out.getPath(), 1000);
        return out;
    }

    /** Tells MediaMetadataRetriever and MediaPlayer the file's length (and a video's size 320x240). */
    public static void register(String path, int durationMs) {
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + durationMs);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    /** Each test starts as a fresh install: the app keeps one database per process. */
    public static void freshDatabase() throws Exception {
        Field instance = DataBaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
