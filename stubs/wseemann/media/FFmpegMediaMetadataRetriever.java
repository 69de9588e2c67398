// Stand-in for the ffmpeg metadata retriever library: answers from Debian's ffprobe.
package wseemann.media;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FFmpegMediaMetadataRetriever {
    private final Map<String, String> metadata = new HashMap<>();

    /**
     * Reads the file's first video stream; throws IllegalArgumentException when ffprobe cannot.
     */
    public void setDataSource(String path) {
        metadata.clear();
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                    "-show_entries", "stream=width,height", "-of", "default=noprint_wrappers=1", path).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    metadata.put("video_" + line.substring(0, eq), line.substring(eq + 1));
                }
            }
            if (p.waitFor() != 0) {
                throw new IllegalArgumentException("ffprobe cannot read " + path);
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * "video_width" or "video_height", as a number in a string; null for anything unknown.
     */
    public String extractMetadata(String key) {
        return metadata.get(key);
    }
}
