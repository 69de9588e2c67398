/*
 * Room DAO for RecordEntity: lists all rows newest first, inserts returning the new row id and
 * deletes the row with the entity's id.
 */
package com.sollevik.edit.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.sollevik.edit.entitys.RecordEntity;

import java.util.List;

@Dao
public interface RecordDao {
    /**
     * Every saved work, newest first.
     */
    @Query("SELECT * FROM RecordEntity ORDER BY createTime DESC")
    List<RecordEntity> queryAll();

    @Insert
    long insert(RecordEntity entity);

    @Delete
    void delete(RecordEntity entity);
}
