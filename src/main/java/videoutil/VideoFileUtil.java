package videoutil;

import android.content.Context;

import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.File;
import java.io.IOException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The editor's working files under the app's cache directory, and the trim step.
 */
public class VideoFileUtil {

    /** A new, not yet existing file name under cache/dirName, starting with prefix. */
    public static String getTempFilePath(Context context, String dirName, String prefix) {
        File dir = cacheDir(context, dirName);
        dir.mkdirs();
        return new File(dir, prefix + UniqueNameUtil.generate() + ".mp4").getPath();
    }

    /** The thumbnails' directory, created. */
    public static String getCacheDirPath(Context context) {
        File dir = cacheDir(context, "small_video/thumbs");
        dir.mkdirs();
        return dir.getPath();
    }

    /** cache/dirName if it exists, else null. */
    public static String getExistingDirPath(Context context, String dirName) {
        File dir = cacheDir(context, dirName);
        return dir.exists() ? dir.getPath() : null;
    }

    private static File cacheDir(Context context, String dirName) {
        File cache = context.getExternalCacheDir();
        return new File(cache != null ? cache : context.getCacheDir(), dirName);
    }

    /** Deletes the file, or the directory with all it holds. */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * Cuts startSecond..endSecond of src into dst with ffmpeg, off the main thread; emits dst on
     * the main thread, or fails when ffmpeg does.
     */
    public static Observable<String> trimVideo(String src, String dst, long startSecond, long endSecond) {
        return Observable.<String>create(emitter -> new FFmpegHandler(null).executeSync(FormatUtil.format(
                "ffmpeg -y -ss " + startSecond + " -i %s -t " + (endSecond - startSecond) + " -preset superfast %s", src, dst),
                new OnHandleListener() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onMsg(String msg) {
                    }

                    @Override
                    public void onProgress(int progress, int duration) {
                    }

                    @Override
                    public void onEnd(int resultCode, String resultMsg) {
                        if (resultCode == 0) {
                            emitter.onNext(dst);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new IOException("trim failed: " + resultMsg));
                        }
                    }
                })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
