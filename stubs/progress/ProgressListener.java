// Stand-in for the video compressor library's progress listener.
package progress;

public interface ProgressListener {
    /**
     * @param percent done so far, 0..100
     */
    void onProgress(float percent);
}
