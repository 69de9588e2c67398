/*
 * Thin wrappers over android.util.Log: log and debug both write at debug level, and info writes at
 * info level.
 */
package app.permission;

import android.util.Log;

public final class LogUtils {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    private LogUtils() {
    }
}
