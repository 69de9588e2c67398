package com.seldelix.new_movies_19.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's time helpers; currentDateParserLong and formatDateTime(long, pattern) are the audio
 * module's.
 */
public class VTBTimeUtils extends com.sollevik.edit.utils.VTBTimeUtils {

    /**
     * The current time in milliseconds, for formatDateTime.
     */
    public static long gainCurrentDate() {
        return System.currentTimeMillis();
    }

    /**
     * The current time as "yyyyMMddHHmmss", used in output file names.
     */
    public static String getNowDate() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
    }
}
