/*
 * Room data-access interface for the MusicBean table, with queries to read every row, bulk-insert
 * rows that replace conflicting ones, and look up one row by exact name.
 */
package com.seldelix.new_movies_19.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seldelix.new_movies_19.entitys.MusicBean;

import java.util.List;

@Dao
public interface MusicDao {
    @Query("SELECT * FROM MusicBean")
    List<MusicBean> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<MusicBean> usersModel);

    /**
     * If no row matches, Room returns null; if several share the name, the first row the cursor
     * yields is mapped.
     */
    @Query("select * from MusicBean where name ==:name ")
    MusicBean findByName(String name);
}
