package app.permission;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times of the permission records, kept as "yyyy-MM-dd HH:mm:ss" strings.
 */
public final class PermissionTimeUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static String getNowString() {
        return format(System.currentTimeMillis(), PATTERN);
    }

    /**
     * The time this many days from now.
     */
    public static String getTimeAfter(int days) {
        return format(System.currentTimeMillis() + days * DAY_MILLIS, PATTERN);
    }

    /**
     * time1 minus time2 in milliseconds, both written as getNowString writes them.
     */
    public static long getTimeSpan(String time1, String time2) {
        return parse(time1) - parse(time2);
    }

    /**
     * A list date: "yyyy-MM-dd HH:mm" of a time in milliseconds.
     */
    public static String formatTime(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    private static long parse(String time) {
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(time, new ParsePosition(0)).getTime();
    }

    private PermissionTimeUtils() {
    }
}
