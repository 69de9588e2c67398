// Stand-in for the video compressor library. The library would re-encode with MediaCodec; here
// Debian's ffmpeg re-encodes the video (H.264 at a compressing quality, AAC sound) at the given
// size, with at most the given frame rate.
package compressor;

import android.content.Context;

import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.IOException;

import progress.ProgressListener;

public class VideoCompressor {
    private String input;
    private String output;
    private ProgressListener progressListener;
    private int frameRate;
    private int outWidth;
    private int outHeight;
    private int resultCode;
    private String resultMsg;

    private VideoCompressor() {
    }

    public static VideoCompressor with(Context context) {
        return new VideoCompressor();
    }

    public VideoCompressor input(String input) {
        this.input = input;
        return this;
    }

    public VideoCompressor output(String output) {
        this.output = output;
        return this;
    }

    public VideoCompressor progressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    /**
     * The highest frame rate of the output: a faster source is reduced to it, a slower one kept.
     */
    public VideoCompressor frameRate(int frameRate) {
        this.frameRate = frameRate;
        return this;
    }

    public VideoCompressor outWidth(int outWidth) {
        this.outWidth = outWidth;
        return this;
    }

    public VideoCompressor outHeight(int outHeight) {
        this.outHeight = outHeight;
        return this;
    }

    /**
     * Compresses input into output on this thread; throws when ffmpeg fails.
     */
    public void process() throws IOException {
        // H.264 wants even sizes
        String[] command = {"-y", "-i", input,
                "-vf", "scale=" + (outWidth / 2 * 2) + ":" + (outHeight / 2 * 2), "-fpsmax", String.valueOf(frameRate),
                "-c:v", "libx264", "-preset", "veryfast", "-crf", "28", "-pix_fmt", "yuv420p",
                "-c:a", "aac", "-b:a", "64k", output};
        new FFmpegHandler(null).executeSync(command, new OnHandleListener() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onMsg(String msg) {
            }

            @Override
            public void onProgress(int progress, int duration) {
                if (progressListener != null) {
                    progressListener.onProgress(progress);
                }
            }

            @Override
            public void onEnd(int code, String msg) {
                resultCode = code;
                resultMsg = msg;
            }
        });
        if (resultCode != 0) {
            throw new IOException("ffmpeg exited with " + resultCode + ": " + resultMsg);
        }
        if (progressListener != null) {
            progressListener.onProgress(100);
        }
    }
}
