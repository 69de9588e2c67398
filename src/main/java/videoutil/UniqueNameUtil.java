package videoutil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * File names that don't repeat within a run: the time to the millisecond plus a counter.
 */
public class UniqueNameUtil {
    private static final AtomicInteger COUNTER = new AtomicInteger();

    public static String generate() {
        return new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date()) + "_" + COUNTER.incrementAndGet();
    }
}
