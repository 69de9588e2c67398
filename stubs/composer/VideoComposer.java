// Stand-in for the video-effect library's composer. The library would re-encode through GL; here
// Debian's ffmpeg re-encodes the video with the filter's plain ffmpeg video filter.
package composer;

import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fillmode.FillMode;
import magicfilter.MagicFilterType;

public class VideoComposer {

    /**
     * Called on the composer's worker thread.
     */
    public interface Listener {
        /**
         * @param progress done so far, 0..1
         */
        void onProgress(double progress);

        void onCompleted();

        void onFailed(Exception exception);
    }

    private final String srcPath;
    private final String destPath;
    private final FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
    private MagicFilterType filter = MagicFilterType.NONE;
    private boolean includeAudio = true;
    private boolean flipHorizontal;
    private boolean mute;
    private Listener listener;
    private volatile boolean cancelled;

    public VideoComposer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    /**
     * The output keeps the input's size, which every fill mode fits as it is.
     */
    public VideoComposer setFillMode(FillMode fillMode) {
        // This stub ignores the fill mode and keeps the input's size, unlike the library's
        // composer, which uses the fill mode to fit the picture to the output size.
        return this;
    }

    public VideoComposer setFilter(MagicFilterType filter) {
        this.filter = filter;
        return this;
    }

    public VideoComposer setIncludeAudio(boolean includeAudio) {
        this.includeAudio = includeAudio;
        return this;
    }

    public VideoComposer setFlipHorizontal(boolean flipHorizontal) {
        this.flipHorizontal = flipHorizontal;
        return this;
    }

    public VideoComposer setMute(boolean mute) {
        this.mute = mute;
        return this;
    }

    public VideoComposer setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Re-encodes srcPath into destPath on a background thread.
     */
    public VideoComposer start() {
        List<String> videoFilters = new ArrayList<>();
        if (filter.ffmpegFilter != null) {
            videoFilters.add(filter.ffmpegFilter);
        }
        if (flipHorizontal) {
            videoFilters.add("hflip");
        }
        List<String> command = new ArrayList<>(Arrays.asList("-y", "-i", srcPath));
        if (!videoFilters.isEmpty()) {
            command.addAll(Arrays.asList("-vf", String.join(",", videoFilters)));
        }
        command.addAll(Arrays.asList("-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p"));
        command.addAll(includeAudio && !mute ? Arrays.asList("-c:a", "aac") : Arrays.asList("-an"));
        command.add(destPath);
        new Thread(() -> ffmpegHandler.executeSync(command.toArray(new String[0]), new OnHandleListener() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onMsg(String msg) {
            }

            @Override
            public void onProgress(int progress, int duration) {
                report(() -> listener.onProgress(progress / 100.0));
            }

            @Override
            public void onEnd(int resultCode, String resultMsg) {
                if (resultCode == 0) {
                    report(() -> listener.onCompleted());
                } else {
                    report(() -> listener.onFailed(new IOException("ffmpeg exited with " + resultCode + ": " + resultMsg)));
                }
            }
        }), "VideoComposer").start();
        return this;
    }

    /**
     * Stops the encoding; the listener hears nothing more.
     */
    public void cancel() {
        cancelled = true;
        ffmpegHandler.cancel();
    }

    private void report(Runnable call) {
        if (!cancelled && listener != null) {
            call.run();
        }
    }
}
