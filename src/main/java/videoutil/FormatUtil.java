package videoutil;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns an ffmpeg command template ("ffmpeg -i %s ... %s") into its argument array: the template
 * is split at spaces and each "%s" word takes the next value whole, so paths may hold spaces.
 */
public class FormatUtil {

    public static String[] format(String cmd, String... values) {
        List<String> args = new ArrayList<>();
        int next = 0;
        for (String word : cmd.trim().split(" +")) {
            args.add(word.contains("%s") && next < values.length ? word.replace("%s", values[next++]) : word);
        }
        return args.toArray(new String[0]);
    }
}
