/*
 * Room entity for one produced file, keeping its name, path, duration as text, creation time and a
 * type string. It implements Serializable, so a row can be put into an Intent or Bundle as an
 * extra.
 */
package com.sollevik.edit.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A file the audio module produced (crop, splice, conversion, reverse, fade, cover...), as "my works"
 * lists it. type is the producing function, e.g. "type_inverted".
 */
@Entity
public class RecordEntity implements Serializable {
    /**
     * With autoGenerate, Room assigns the key on insert while id is still 0, the int default, so
     * new rows should leave it unset.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String path;
    private String duration;
    private long createTime;
    private String type;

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

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
