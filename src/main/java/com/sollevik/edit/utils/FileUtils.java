package com.sollevik.edit.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Folders and files of the audio module: the save folder of its works and its scratch folder.
 */
public class FileUtils {

    /**
     * The folder the module saves its results in (created when missing).
     */
    public static String getSavePath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_MUSIC);
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Scratch folder for intermediate files (created when missing).
     */
    public static String getTempFilePath(Context context) {
        File dir = new File(context.getCacheDir(), "temp");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static boolean isPathExist(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean delete(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /**
     * "/a/b/song.mp3" gives "song".
     */
    public static String getFileNameNoExtension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
