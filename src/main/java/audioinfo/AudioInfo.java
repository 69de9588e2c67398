package audioinfo;

import java.io.Serializable;

/**
 * One audio file handed between screens under "audio". Its "artist" slot carries the file's
 * last-modified time (ms), which the lists also show as the time it was added.
 */
public class AudioInfo implements Serializable {
    private String name;
    private String path;
    private String duration;
    private String format;
    private long lastModified;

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

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public long getArtist() {
        return lastModified;
    }

    public long getAddedTime() {
        return lastModified;
    }
}
