package videoutil;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * Reads a video's length and frames through MediaMetadataRetriever.
 */
public class ExtractVideoInfoUtil {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public ExtractVideoInfoUtil(String path) {
        retriever.setDataSource(path);
    }

    /** Length in milliseconds, as the retriever gives it. */
    public String getVideoLength() {
        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    /** The key frame nearest to timeMs, or null. */
    public Bitmap extractFrame(long timeMs) {
        return retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
