// Stand-in for the media picker library's picked item: what the system picker returned, resolved to a file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String uri;
    private final String path;
    private final String name;
    private final int duration;

    public LocalMedia(String uri, String path, String name, int duration) {
        this.uri = uri;
        this.path = path;
        this.name = name;
        this.duration = duration;
    }

    /** The item as the picker gave it: a content:// Uri string, or a file path. */
    public String getPath() {
        return uri;
    }

    /** File path of the item (a content Uri resolved through MediaStore's DATA column or copied to the cache). */
    public String getRealPath() {
        return path;
    }

    /** Display name. */
    public String getFileName() {
        return name;
    }

    /** Duration in ms (0 for images). */
    public int getDuration() {
        return duration;
    }
}
