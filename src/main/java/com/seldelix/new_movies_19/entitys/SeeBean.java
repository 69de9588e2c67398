package com.seldelix.new_movies_19.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One entry of the home tab's history: a played song (type 1), a shown video (2) or photo (3),
 * with the minute it was opened.
 */
@Entity
public class SeeBean {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private String path;
    private String time;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
