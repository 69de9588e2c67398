package com.sollevik.edit.entitys;

/** A saved video or audio file shown in a history list. */
public class VideoHistoryEntity {
    private String video_name;
    private String path;

    public VideoHistoryEntity(String video_name, String path) {
        this.video_name = video_name;
        this.path = path;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getPath() {
        return path;
    }
}
