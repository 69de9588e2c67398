package com.seldelix.new_movies_19.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A song found on the device (MediaStore audio); duration in milliseconds, artist as MediaStore
 * gives it ("<unknown>" when it has none).
 */
@Entity
public class MusicBean {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String path;
    private String artist;
    private long duration;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
