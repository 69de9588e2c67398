// Stand-in for the ffmpeg wrapper library's handler. The library would run ffmpeg from native
// code; here Debian's ffmpeg is run through ProcessBuilder with the same arguments.
package com.frank.ffmpeg.handler;

import android.os.Handler;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegHandler {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private volatile Process process;

    /**
     * Every caller passes null: executeSync reports on the thread that calls it.
     */
    public FFmpegHandler(Handler handler) {
    }

    /**
     * Runs ffmpeg with these arguments (a leading "ffmpeg" element is the program itself) and
     * returns when it has ended; the listener is called on this thread.
     */
    public void executeSync(String[] commandLine, OnHandleListener listener) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-nostdin");
        for (int i = 0; i < commandLine.length; i++) {
            if (i > 0 || !"ffmpeg".equals(commandLine[0])) {
                command.add(commandLine[i]);
            }
        }
        listener.onBegin();
        int resultCode;
        String lastLine = "";
        Process p = null;
        try {
            p = new ProcessBuilder(command).redirectErrorStream(true).start();
            process = p;
            BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
            StringBuilder line = new StringBuilder();
            long durationMs = 0;
            int c;
            do {
                c = reader.read();
                // ffmpeg ends its progress lines with '\r', its other lines with '\n'
                if (c != -1 && c != '\r' && c != '\n') {
                    line.append((char) c);
                } else if (line.length() > 0) {
                    lastLine = line.toString();
                    line.setLength(0);
                    listener.onMsg(lastLine);
                    Matcher duration = DURATION.matcher(lastLine);
                    Matcher time = TIME.matcher(lastLine);
                    if (durationMs == 0 && duration.find()) {
                        durationMs = millis(duration);
                    } else if (durationMs > 0 && time.find()) {
                        listener.onProgress((int) Math.min(100, millis(time) * 100 / durationMs), (int) durationMs);
                    }
                }
            } while (c != -1);
            resultCode = p.waitFor();
        } catch (IOException | InterruptedException e) {
            if (p != null) {
                p.destroy();
            }
            resultCode = -1;
            lastLine = String.valueOf(e.getMessage());
        }
        process = null;
        listener.onEnd(resultCode, lastLine);
    }

    /**
     * Stops the run in progress, if any; executeSync then ends with ffmpeg's exit code.
     */
    public void cancel() {
        Process p = process;
        if (p != null) {
            p.destroy();
        }
    }

    private static long millis(Matcher m) {
        return (Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60) * 1000
                + Math.round(Double.parseDouble(m.group(3)) * 1000);
    }
}
