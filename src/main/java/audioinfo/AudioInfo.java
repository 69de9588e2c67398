package audioinfo;

import com.sollevik.edit.utils.VTBStringUtils;

import java.io.File;
import java.io.Serializable;

import app.permission.DurationUtils;

/**
 * An audio file as the pickers hand it on under "audio": path, name, duration text, extension
 * format, when it was added and last modified (milliseconds). The "artist" value of the callers is
 * the last-modified time.
 */
public class AudioInfo implements Serializable {
    private String name;
    private String path;
    private String duration;
    private String format;
    private long addedTime;
    private long lastModified;

    /**
     * A file on the device, with the given format and the duration read from it.
     */
    public static AudioInfo of(String path, String format) {
        File file = new File(path);
        AudioInfo audioInfo = new AudioInfo();
        audioInfo.setPath(path);
        audioInfo.setName(file.getName());
        audioInfo.setDuration(DurationUtils.format(VTBStringUtils.getLocalVideoDuration(path)));
        audioInfo.setFormat(format);
        audioInfo.setLastModified(file.lastModified());
        return audioInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public long getAddedTime() {
        return addedTime;
    }

    public void setAddedTime(long addedTime) {
        this.addedTime = addedTime;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * The last-modified time, under the name the audio tab reads it by.
     */
    public long getArtist() {
        return lastModified;
    }
}
