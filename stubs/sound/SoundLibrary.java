// Stand-in for the remote sound-effect library, a server that can't be had: a folder plays the server.
// The system property "sound.library" names it (unset: no sounds); each file in it is a sound, named by
// its file name, at its file: URI. Start the program with sounds:
//   mvn -B test -Dtest=LauncherRun -Dsound.library=/path/to/sounds
package sound;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import audioinfo.AudioInfo;

public final class SoundLibrary {

    /** The library's sounds (name, address in path), by name. */
    public static List<AudioInfo> list() {
        List<AudioInfo> sounds = new ArrayList<>();
        String dir = System.getProperty("sound.library");
        File[] files = dir == null ? null : new File(dir).listFiles(File::isFile);
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                AudioInfo info = AudioInfo.of(f.getPath(), f.getName().substring(f.getName().lastIndexOf('.') + 1));
                info.setPath(f.toURI().toString());
                sounds.add(info);
            }
        }
        return sounds;
    }

    /** Saves the sound at address into file; fails for a sound that isn't there. */
    public static void download(String address, File file) throws IOException {
        Files.copy(Paths.get(URI.create(address)), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private SoundLibrary() {
    }
}
