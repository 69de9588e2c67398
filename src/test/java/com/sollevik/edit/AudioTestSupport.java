package com.sollevik.edit;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;
import android.provider.MediaStore;

import com.sollevik.edit.dao.DatabaseManager;
import com.sollevik.edit.entitys.RecordEntity;

import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import devicemedia.DeviceMediaProvider;

/** Media for the audio module's tests: clips made with ffmpeg, measured with ffprobe. */
public final class AudioTestSupport {

    /** Runs "ffmpeg -y ARGS out" (lavfi sources and filters in args) and returns out. */
    public static File ffmpeg(File out, String... args) throws Exception {
        String[] cmd = new String[args.length + 5];
        cmd[0] = "ffmpeg";
        cmd[1] = "-v";
        cmd[2] = "error";
        cmd[3] = "-y";
        System.arraycopy(args, 0, cmd, 4, args.length);
        cmd[cmd.length - 1] = out.getPath();
        if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) {
            throw new IllegalStateException("ffmpeg failed for " + out);
        }
        return out;
    }

    /** One ffprobe entry of the file, e.g. "format=duration" or "stream=codec_type". */
    public static String probe(File file, String entries) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", file.getPath()).start();
        try (Scanner s = new Scanner(p.getInputStream()).useDelimiter("\\A")) {
            return s.hasNext() ? s.next().trim() : "";
        }
    }

    public static double duration(File file) throws Exception {
        return Double.parseDouble(probe(file, "format=duration"));
    }

    /** Mean volume in dB of the span [from, from + length) seconds. */
    public static double meanVolume(File file, double from, double length) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-ss", "" + from, "-t", "" + length, "-i", file.getPath(),
                "-af", "volumedetect", "-f", "null", "-").redirectErrorStream(true).start();
        try (Scanner s = new Scanner(p.getInputStream()).useDelimiter("\\A")) {
            String log = s.next();
            return Double.parseDouble(log.replaceAll("(?s).*mean_volume: (-?[0-9.]+) dB.*", "$1"));
        }
    }

    /** Runs the main looper, its clock going with the real one, until the condition holds (20 s at most). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        }
    }

    /** Puts the file into the device's media store as an audio row. */
    public static void addAudioRow(Context context, File file, String mime, long durationMs) {
        Robolectric.setupContentProvider(DeviceMediaProvider.class, "media");
        ContentValues row = new ContentValues();
        row.put(MediaStore.Audio.Media.DATA, file.getPath());
        row.put(MediaStore.Audio.Media.MIME_TYPE, mime);
        row.put(MediaStore.Audio.Media.DURATION, durationMs);
        row.put(MediaStore.Audio.Media.DATE_ADDED, file.lastModified() / 1000);
        context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
    }

    /** The works the module recorded, newest first. */
    public static List<RecordEntity> records(Context context) {
        return DatabaseManager.getInstance(context).getRecordDao().queryAll();
    }

    public interface Action {
        void run() throws Exception;
    }

    /** Runs the action and waits for the work of this type it records. */
    public static RecordEntity awaitRecord(Context context, String type, Action action) throws Exception {
        int before = records(context).stream().mapToInt(RecordEntity::getId).max().orElse(0);
        action.run();
        RecordEntity[] found = new RecordEntity[1];
        waitUntil(() -> {
            records(context).stream().filter(r -> r.getId() > before && type.equals(r.getType())).findFirst().ifPresent(r -> found[0] = r);
            return found[0] != null;
        });
        return found[0];
    }

    private AudioTestSupport() {
    }
}
