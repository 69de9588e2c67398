package com.seldelix.new_movies_19.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.Locale;

/**
 * The app's string and media helpers; getFFmpegCmd, getSaveFileName, getLocalVideoDuration,
 * durationToString(int) and getPersmissionsPrompt are the audio module's.
 */
public class VTBStringUtils extends com.sollevik.edit.utils.VTBStringUtils {

    /**
     * File path of an item the picker returned.
     */
    public static String getPictureSelectorPath(Context context, LocalMedia media) {
        return media.getRealPath();
    }

    /**
     * A file size for display: 512 gives "512B", 1536 gives "1.50KB", 5767168 gives "5.50MB".
     */
    public static String formetFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024.0);
        }
        return String.format(Locale.US, "%.2fGB", size / 1024.0 / 1024.0 / 1024.0);
    }

    /**
     * A player position in ms as "mm:ss" ("h:mm:ss" from an hour on).
     */
    public static String durationToString(long duration) {
        return durationToString((int) duration);
    }

    /**
     * The bitmap scaled by scaleWidth across and scaleHeight down.
     */
    public static Bitmap small(Bitmap bitmap, float scaleHeight, float scaleWidth) {
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
