// Stand-in for the ffmpeg wrapper library's listener: what FFmpegHandler reports about one run.
package com.frank.ffmpeg.listener;

public interface OnHandleListener {

    void onBegin();

    /**
     * One line of ffmpeg's log.
     */
    void onMsg(String msg);

    /**
     * @param progress percent done (0..100), from ffmpeg's time= against the input's duration
     * @param duration the input's duration in milliseconds
     */
    void onProgress(int progress, int duration);

    /**
     * @param resultCode ffmpeg's exit code (0 is success), -1 when it could not be run
     * @param resultMsg  the last line ffmpeg wrote
     */
    void onEnd(int resultCode, String resultMsg);
}
