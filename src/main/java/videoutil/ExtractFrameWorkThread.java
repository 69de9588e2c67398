/*
 * run opens the video once, works out an even step between frame times, and for each index takes
 * the key frame nearest that time. It scales the frame, saves it as JPEG and posts its path and
 * time to the handler. stopExtract can be called from another thread and ends the loop before the
 * next frame. The retriever is released after the loop, also after a stop.
 */
package videoutil;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.ImageUtils;
import com.example.videoedit.model.VideoEditInfo;

import java.io.File;

/**
 * Extracts thumbnailsCount frames spread evenly from startTime to endTime (ms), scales them to
 * extractW x extractH, saves them as JPEG under outPutFileDirPath and sends each one to the
 * handler as a what == 0 message holding a VideoEditInfo.
 */
public class ExtractFrameWorkThread extends Thread {
    public static final int MSG_SAVE_SUCCESS = 0;
    private final int extractW, extractH;
    private final Handler handler;
    private final String videoPath, outPutFileDirPath;
    private final long startTime, endTime;
    private final int thumbnailsCount;
    /**
     * volatile so a stop written by the caller's thread is seen by the worker thread.
     */
    private volatile boolean stop;

    public ExtractFrameWorkThread(int extractW, int extractH, Handler handler, String videoPath, String outPutFileDirPath,
                                  long startTime, long endTime, int thumbnailsCount) {
        this.extractW = extractW;
        this.extractH = extractH;
        this.handler = handler;
        this.videoPath = videoPath;
        this.outPutFileDirPath = outPutFileDirPath;
        this.startTime = startTime;
        this.endTime = endTime;
        this.thumbnailsCount = thumbnailsCount;
    }

    @Override
    public void run() {
        ExtractVideoInfoUtil util = new ExtractVideoInfoUtil(videoPath);
        // Integer division: start 0, end 10000 and 10 thumbnails give a step of 1000 and times 0,
        // 1000, ..., 9000, so endTime itself is never sampled. max(1, ...) avoids dividing by zero
        // when the count is 0, and the loop then runs zero times.
        long interval = (endTime - startTime) / Math.max(1, thumbnailsCount);
        for (int i = 0; i < thumbnailsCount && !stop; i++) {
            // A span shorter than the count, e.g. 5ms for 10 thumbnails, gives a step of 0, so
            // every frame has the same time and the saves reuse one file name.
            long time = startTime + i * interval;
            Bitmap frame = util.extractFrame(time);
            if (frame == null) {
                // A frame the retriever can't give is skipped, so fewer than thumbnailsCount
                // messages may arrive.
                continue;
            }
            Bitmap thumb = Bitmap.createScaledBitmap(frame, extractW, extractH, true);
            String path = outPutFileDirPath + File.separator + "thumb_" + time + ".jpg";
            // stop is checked again so no message is sent after stopExtract once this frame's work
            // is done.
            if (!stop && ImageUtils.save(thumb, path, Bitmap.CompressFormat.JPEG)) {
                VideoEditInfo info = new VideoEditInfo();
                info.path = path;
                info.time = time;
                // The message is handled on the handler's own thread, with the VideoEditInfo as
                // obj.
                handler.sendMessage(handler.obtainMessage(MSG_SAVE_SUCCESS, info));
            }
        }
        util.release();
    }

    public void stopExtract() {
        stop = true;
    }
}
