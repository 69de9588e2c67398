// Stand-in for the sound-file decoder of the waveform library: Debian's ffmpeg decodes the audio
// to 16-bit mono samples at 44100 Hz, and each frame of 1024 samples gets one level (its RMS).
package soundfile;

import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * create() runs ffmpeg synchronously into a temporary PCM file, which it always deletes, and reads
 * the file back as little-endian 16-bit samples. frameGains holds one RMS level per 1024-sample
 * frame, and the last frame may be shorter: 2500 samples give 3 frames, the last of 452 samples.
 */
public class SoundFile {
    private static final int SAMPLE_RATE = 44100;
    private static final int SAMPLES_PER_FRAME = 1024;

    public interface ProgressListener {
        /**
         * @param fractionComplete decoded so far, 0..1
         */
        void reportProgress(double fractionComplete);
    }

    private final int[] frameGains;

    private SoundFile(int[] frameGains) {
        this.frameGains = frameGains;
    }

    /**
     * Decodes the file on this thread; throws when ffmpeg cannot decode it.
     */
    public static SoundFile create(String fileName, ProgressListener progressListener) throws IOException {
        File pcm = File.createTempFile("soundfile", ".pcm");
        try {
            int[] result = new int[1];
            new FFmpegHandler(null).executeSync(new String[]{"-y", "-i", fileName, "-vn", "-ac", "1",
                    "-ar", String.valueOf(SAMPLE_RATE), "-f", "s16le", pcm.getPath()}, new OnHandleListener() {
                @Override
                public void onBegin() {
                }

                @Override
                public void onMsg(String msg) {
                }

                @Override
                public void onProgress(int progress, int duration) {
                    if (progressListener != null) {
                        progressListener.reportProgress(progress / 100.0);
                    }
                }

                @Override
                public void onEnd(int resultCode, String resultMsg) {
                    result[0] = resultCode;
                }
            });
            if (result[0] != 0) {
                throw new IOException("ffmpeg cannot decode " + fileName);
            }
            long samples = pcm.length() / 2;
            int[] gains = new int[(int) ((samples + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME)];
            try (InputStream in = new BufferedInputStream(new FileInputStream(pcm))) {
                for (int frame = 0; frame < gains.length; frame++) {
                    double sum = 0;
                    int n = 0;
                    for (; n < SAMPLES_PER_FRAME && frame * (long) SAMPLES_PER_FRAME + n < samples; n++) {
                        int sample = (short) (in.read() | in.read() << 8);
                        sum += (double) sample * sample;
                    }
                    gains[frame] = (int) Math.sqrt(sum / n);
                }
            }
            return new SoundFile(gains);
        } finally {
            pcm.delete();
        }
    }

    public int getNumFrames() {
        return frameGains.length;
    }

    /**
     * The level of each frame, 0..32767.
     */
    public int[] getFrameGains() {
        return frameGains;
    }

    public int getSampleRate() {
        return SAMPLE_RATE;
    }

    public int getSamplesPerFrame() {
        return SAMPLES_PER_FRAME;
    }
}
