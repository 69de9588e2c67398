/*
 * Lists the device's songs from MediaStore's external audio table as MusicBean items, through one
 * shared instance.
 */
package com.seldelix.new_movies_19.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.seldelix.new_movies_19.entitys.MusicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's media from MediaStore.
 */
public class FileManager {
    private static FileManager instance;
    private final Context context;

    private FileManager(Context context) {
        // Keeps the application context, so the shared instance holds no reference to the screen
        // that first asked for it.
        this.context = context.getApplicationContext();
    }

    public static FileManager getInstance(Context context) {
        if (instance == null) {
            instance = new FileManager(context);
        }
        return instance;
    }

    /**
     * The device's songs (MediaStore audio): title, file path, artist and duration in ms. An empty
     * list when there are none.
     */
    public List<MusicBean> getMusics() {
        List<MusicBean> list = new ArrayList<>();
        // try-with-resources closes the cursor even if a read fails; the column indexes 0 to 3
        // below follow the order of this projection.
        try (Cursor c = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION},
                null, null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER)) {
            // A null cursor from the resolver skips the loop, and the empty list is returned.
            while (c != null && c.moveToNext()) {
                MusicBean bean = new MusicBean();
                bean.setName(c.getString(0));
                bean.setPath(c.getString(1));
                bean.setArtist(c.getString(2));
                bean.setDuration(c.getLong(3));
                list.add(bean);
            }
        }
        return list;
    }
}
