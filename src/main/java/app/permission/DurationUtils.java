package app.permission;

import java.util.Locale;

public final class DurationUtils {

    /**
     * A duration in milliseconds as "mm:ss", or "HH:mm:ss" from one hour on: 83000 gives "01:23".
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String format(long millis) {
        return formatDuration(millis);
    }

    private DurationUtils() {
    }
}
