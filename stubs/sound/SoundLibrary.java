// Stand-in for the remote sound-effect library, a server that can't be had: it lists no sounds and
// every download fails, as an unreachable server would.
package sound;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import audioinfo.AudioInfo;

public final class SoundLibrary {

    /** The library's sounds (name, address in path); none without the server. */
    public static List<AudioInfo> list() {
        return new ArrayList<>();
    }

    /** Saves the sound at address into file. */
    public static void download(String address, File file) throws IOException {
        throw new IOException("sound library unreachable: " + address);
    }

    private SoundLibrary() {
    }
}
