package provider;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import model.SeTypeItem;

/**
 * The choices the audio screens list: the output formats the module's ffmpeg commands write.
 */
public class SeTypeProvider {

    /**
     * The output formats; the key is the extension the commands take (wav, mp3, aac, m4a, flac).
     */
    public static List<SeTypeItem> getFormatList(Context context) {
        List<SeTypeItem> list = new ArrayList<>();
        for (String format : new String[]{"mp3", "wav", "aac", "m4a", "flac"}) {
            list.add(new SeTypeItem(format, format));
        }
        return list;
    }
}
