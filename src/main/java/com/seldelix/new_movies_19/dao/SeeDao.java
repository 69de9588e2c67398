/*
 * Room data-access interface for the SeeBean table: it lists every row, and inserts one row,
 * replacing any conflicting row and returning the new row id.
 */
package com.seldelix.new_movies_19.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seldelix.new_movies_19.entitys.SeeBean;

import java.util.List;

@Dao
public interface  SeeDao {
    @Query("SELECT * FROM SeeBean")
    List<SeeBean> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(SeeBean usersModel);
}
