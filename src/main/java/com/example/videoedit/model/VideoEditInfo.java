package com.example.videoedit.model;

/**
 * One extracted thumbnail: the image file and the video time (ms) it shows.
 */
public class VideoEditInfo {
    public String path;
    public long time;
}
