package com.sollevik.edit.entitys;

/** One span of audio kept for splicing: its length in milliseconds and its file. */
public class AudioFragmentEntity {
    private int time;
    private String str;

    public AudioFragmentEntity(int time, String str) {
        this.time = time;
        this.str = str;
    }

    public int getTime() {
        return time;
    }

    public String getStr() {
        return str;
    }
}
