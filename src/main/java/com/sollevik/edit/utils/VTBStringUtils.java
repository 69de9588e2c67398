package com.sollevik.edit.utils;

import android.Manifest;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.sollevik.edit.R;
import com.sollevik.edit.dao.DatabaseManager;
import com.sollevik.edit.entitys.RecordEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class VTBStringUtils {

    /**
     * Marks the places where one %s argument stands for several command arguments, e.g. the
     * inputs "a.wav" + SEPARATOR + "-i" + SEPARATOR + "b.wav".
     */
    private static final String SEPARATOR = "-789-456-";

    /**
     * Turns a command template into the argument array FFmpegHandler.executeSync takes. The
     * template is split at spaces, each %s takes the next argument whole (so a path with spaces
     * stays one argument), and an argument holding SEPARATOR becomes several arguments.
     */
    public static String[] getFFmpegCmd(String cmd, String... args) {
        List<String> result = new ArrayList<>();
        int next = 0;
        for (String part : cmd.trim().split(" +")) {
            StringBuilder sb = new StringBuilder();
            int from = 0;
            int at;
            while ((at = part.indexOf("%s", from)) >= 0) {
                sb.append(part, from, at).append(args[next++]);
                from = at + 2;
            }
            sb.append(part.substring(from));
            for (String arg : sb.toString().split(SEPARATOR)) {
                if (!arg.isEmpty()) {
                    result.add(arg);
                }
            }
        }
        return result.toArray(new String[0]);
    }

    /**
     * Runs ffmpeg on the calling thread; onProgress, when given, gets the percent done. True when
     * it ended with code 0.
     */
    public static boolean runFFmpeg(String[] cmd, @Nullable Consumer<Integer> onProgress) {
        boolean[] ok = new boolean[1];
        new FFmpegHandler(null).executeSync(cmd, new OnHandleListener() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onMsg(String msg) {
            }

            @Override
            public void onProgress(int progress, int duration) {
                if (onProgress != null) {
                    onProgress.accept(progress);
                }
            }

            @Override
            public void onEnd(int resultCode, String resultMsg) {
                ok[0] = resultCode == 0;
            }
        });
        return ok[0];
    }

    /**
     * The extension of a path with its dot, e.g. ".mp3"; "" when there is none.
     */
    public static String getFormat(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot) : "";
    }

    /**
     * Same as getFormat, for a file name: "a.wav" gives ".wav".
     */
    public static String lastName(String name) {
        return getFormat(name);
    }

    /**
     * A file name made from a label: characters a file name cannot hold become "_".
     */
    public static String getSaveFileName(String name) {
        return name.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
    }

    /**
     * Length of a local audio or video file in milliseconds, 0 when unknown.
     */
    public static int getLocalVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 65000 ms gives "01:05"; an hour or more gives "1:01:05".
     */
    public static String durationToString(int duration) {
        int seconds = duration / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 3723000 ms gives "01:02:03".
     */
    public static String millisecondsConvertToHMS(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * A time for ffmpeg's -ss/-to with milliseconds: 3723450 ms gives "01:02:03.450".
     */
    public static String millisecondsConvertToHMSS(long ms) {
        return millisecondsConvertToHMS(ms) + String.format(Locale.US, ".%03d", ms % 1000);
    }

    /**
     * Asks the media scanner to add the file, so other apps see it.
     */
    public static void updateGallery(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * Records a produced file among the module's works; type names the function that made it.
     */
    public static void insert(Context context, String path, String type) {
        RecordEntity entity = new RecordEntity();
        entity.setName(new File(path).getName());
        entity.setPath(path);
        entity.setDuration(durationToString(getLocalVideoDuration(path)));
        entity.setCreateTime(System.currentTimeMillis());
        entity.setType(type);
        DatabaseManager.getInstance(context).getRecordDao().insert(entity);
    }

    /**
     * Why the storage permissions are asked for, as the permission dialog shows it.
     */
    public static Map<String, String> getPersmissionsPrompt(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put(Manifest.permission.READ_EXTERNAL_STORAGE, context.getString(R.string.vba_permission_storage));
        map.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, context.getString(R.string.vba_permission_storage));
        return map;
    }
}
