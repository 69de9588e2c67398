package com.seldelix.new_movies_19.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.seldelix.new_movies_19.entitys.MusicBean;
import com.seldelix.new_movies_19.entitys.SeeBean;

/**
 * The app's database: the home tab's history and the device's songs. One instance per process;
 * queries run on the calling thread, as the screens call them.
 */
@Database(entities = {SeeBean.class, MusicBean.class}, version = 1, exportSchema = false)
public abstract class DataBaseManager extends RoomDatabase {
    private static volatile DataBaseManager instance;

    public static DataBaseManager getLearningDatabase(Context context) {
        if (instance == null) {
            synchronized (DataBaseManager.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), DataBaseManager.class, "learning.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract SeeDao getSeeDao();

    public abstract MusicDao getAudioDao();
}
