/*
 * Copies files and publishes images and videos to the device gallery. copyFile is a standalone
 * byte copy, and saveBitmap writes a JPEG into a folder from getOrCreateDir, optionally inserting
 * it into the image MediaStore. saveVideoToAlbum2 picks its path by API level. Below Android Q it
 * copies the video into DCIM/<package name> on shared storage and asks MediaScannerConnection to
 * scan it. From Q on it inserts a video row built by buildVideoValues, streams the bytes in
 * through copyFileToUri, sets IS_PENDING to 0 and broadcasts a scan request. Failures are printed
 * and reported as false or an empty string rather than thrown.
 */
package app.permission;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class MediaFileUtil {
    private static final String TAG = "VtbFileUtil";

    /**
     * Returns true only when the source exists, is a regular readable file and the whole copy
     * finishes. Any exception, such as an unwritable destination, is printed and yields false. The
     * destination is opened without append, so an existing file at newPath is overwritten.
     */
    public static boolean copyFile(String oldPath, String newPath) {
        try {
            File oldFile = new File(oldPath);
            if (!oldFile.exists()) {
                Log.e(TAG, "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                Log.e(TAG, "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                Log.e(TAG, "copyFile:  oldFile cannot read.");
                return false;
            }

            try (FileInputStream fileInputStream = new FileInputStream(oldPath);    //读入原文件
                 FileOutputStream fileOutputStream = new FileOutputStream(newPath)) {
                byte[] buffer = new byte[1024];
                int byteRead;
                // read returns -1 at end of stream. Each pass writes only the byteRead bytes
                // actually filled, so a final partial 1024-byte chunk is not padded.
                while (-1 != (byteRead = fileInputStream.read(buffer))) {
                    fileOutputStream.write(buffer, 0, byteRead);
                }
                fileOutputStream.flush();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }


    private static void copyFileToUri(Context context, ContentResolver resolver,
                                      File from, Uri to) throws IOException {
        // The copy into the MediaStore row only happens on Android Q or later, whatever the
        // targetSdkVersion. Below Q the method returns at once and the inserted entry gets no
        // bytes from here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        // Files.copy streams every byte of the source into the row's output stream, and
        // try-with-resources closes that stream even when the copy throws.
        try (OutputStream output = resolver.openOutputStream(to)) {
            Files.copy(from.toPath(), output);
        }
    }


    /**
     * 根据指定的名称获取本地存储的文件的路径，如果指定的文件夹不存在，系统会自动创建文件夹
     */
    public static String getOrCreateDir(Context context, final String name) {
        // Above API 29 the folder goes under the app-specific external files directory, and up to
        // 29 under the shared external storage root. When storage is not mounted, it goes under
        // the app's internal files directory. mkdir creates only the last path segment and its
        // result is ignored, so the returned path may not exist.
        String dir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                dir = context.getExternalFilesDir(null).getAbsolutePath() + File.separator + name;
            } else {
                dir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + name;
            }

        } else {
            dir = context.getFilesDir().getAbsolutePath() + File.separator + name;
        }
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdir();
        }

        return dir;
    }

    /**
     * Describes a video for a MediaStore insert. The title and display name are the file name, the
     * MIME type comes from getVideoMimeType, and the size is the file length at call time. The
     * same timestamp fills the taken, modified and added dates. For example, clip.mov gets title
     * clip.mov and type video/mov.
     */
    public static ContentValues buildVideoValues(Context context, File videoFile, long timestamp) {
        ContentValues values = new ContentValues();
        // RELATIVE_PATH is a column only from Android Q on, so it is set only there, placing the
        // video under DCIM/<package name>.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        }

        values.put(MediaStore.Video.Media.TITLE, videoFile.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, videoFile.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, getVideoMimeType(videoFile.getName()));
        values.put(MediaStore.Video.Media.DATE_TAKEN, timestamp);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, timestamp);
        values.put(MediaStore.Video.Media.DATE_ADDED, timestamp);
        values.put(MediaStore.Video.Media.SIZE, videoFile.length());
        return values;
    }

    /**
     * Everything after the last dot in the file name becomes the subtype. For example, "clip.mov"
     * gives "video/mov". A name with no dot gives "video/mp4", and a null name lands in the catch
     * with the same default.
     */
    private static String getVideoMimeType(String path) {
        try {
            String mimeType = "video/";
            if(path.lastIndexOf(".") == -1) {
                mimeType = mimeType + "mp4";
            }else {
                String last = path.substring(path.lastIndexOf(".") + 1);
                mimeType = mimeType + last;
            }
            return mimeType;
        }catch (Exception e){
            e.printStackTrace();
        }
        return "video/mp4";
    }


    /**
     * Writes the bitmap as a JPEG at quality 60 into the folder that getOrCreateDir returns for
     * dir, and returns path + "/" + fileName. It returns an empty string when compress reports
     * failure or an IOException occurs. An existing file with the same name is overwritten.
     */
    public static String saveBitmap(Context context,Bitmap bitmap, String dir, String fileName,boolean insertMedia) {
        String path = getOrCreateDir(context,dir);
        File file_path = new File(path);
        // A second mkdir attempt after getOrCreateDir; like the first one, it creates only the
        // last folder level.
        if (!file_path.exists()) {
            file_path.mkdir();
        }
        File file = new File(file_path, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();

            // The gallery insert runs whenever insertMedia is set, before the compress result is
            // checked.
            if (insertMedia) {
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            }
            if (isSuccess) {
                return path + "/" + fileName;
            } else {
                return "";
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Logs the path, then routes by API level. The result is true when the chosen save path
     * finished without an exception.
     */
    public static boolean saveVideoToAlbum2(Context context, String videoFile) {

        Log.d(TAG, "saveVideoToAlbum() videoFile = [" + videoFile + "]");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return MediaFileUtil.saveVideoToPublicDir(context, videoFile);
        } else {
            return saveVideoToMediaStore(context,videoFile);
        }

    }

    /**
     * Reached only from saveVideoToAlbum2 on Android Q or later. Any exception from the insert,
     * copy, update or broadcast is printed and gives false.
     */
    private static boolean saveVideoToMediaStore(Context context, String videoFilePath) {


        try {
            ContentResolver resolver = context.getContentResolver();
            File videoFile = new File(videoFilePath);
            final long timestamp = System.currentTimeMillis();
            final ContentValues values = buildVideoValues(context, videoFile, timestamp);

            final Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    values);

            copyFileToUri(context, resolver, videoFile, uri);


            // Reusing values after clear makes the update touch only IS_PENDING, leaving the
            // columns written by the insert as they are.
            values.clear();
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            context.getContentResolver().update(uri, values, null, null);

            // trigger MediaScanner to scan the file
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            // The scan broadcast carries the content URI of the newly inserted row.
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Used below Android Q. The copy keeps the source file name, so saving a second file with the
     * same name overwrites the earlier copy.
     */
    private static boolean saveVideoToPublicDir(Context context, String videoFile) {
        //拷贝到相册
        File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The DCIM/<package name> folder is created here if it is missing.
        File targetFile = new File(dcimDir, context.getPackageName() + File.separator + new File(videoFile).getName());
        targetFile.getParentFile().mkdirs();
        FileInputStream fileInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            int len;
            byte[] buf = new byte[1024];
            fileInputStream = new FileInputStream(new File(videoFile));
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(targetFile));
            // read returns -1 at end of stream, which ends the loop. Each write passes only the
            // len bytes just read.
            while ((len = fileInputStream.read(buf)) > 0) {
                bufferedOutputStream.write(buf, 0, len);
            }

            //android 文件夹变化后通知更新相册
            MediaScannerConnection.scanFile(context,
                    new String[]{targetFile.getAbsolutePath()},
                    new String[]{"video/*"},
                    (path, uri) -> {
                        // The scan runs asynchronously and this callback only logs the scanned
                        // path and URI. The method does not wait for it before returning.
                        logScanResult(path, uri);
                    });

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Each stream is closed only if it was opened. Closing the buffered stream also
            // flushes its remaining bytes to the file.
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }



        // true means the copy loop finished; the scan result is not awaited.
        return true;
    }


    private static void logScanResult(String path, Uri uri) {
        Log.d(TAG, "saveVideoToAlbum: " + path + " " + uri);
    }


}
