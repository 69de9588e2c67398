/*
 * Implements the three RecordDao calls with Room's statement adapters. Each write opens a
 * transaction on the shared database, binds the entity's fields to a prepared statement and
 * commits, while queryAll maps cursor rows back to new RecordEntity objects by column name. Null
 * strings become SQL NULL on the way in and null on the way out.
 */
package com.sollevik.edit.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollevik.edit.entitys.RecordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of RecordDao. Every call runs synchronously on the calling thread.
 */
public final class RecordDao_Impl implements RecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecordEntity> __insertionAdapterOfRecordEntity;

  private final EntityDeletionOrUpdateAdapter<RecordEntity> __deletionAdapterOfRecordEntity;

  public RecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordEntity = new EntityInsertionAdapter<RecordEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh id; an entity with id
        // 0 gets the next row id, while id 5 is inserted as 5 and ABORT fails the insert if row 5
        // already exists.
        return "INSERT OR ABORT INTO `RecordEntity` (`id`,`name`,`path`,`duration`,`createTime`,`type`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordEntity value) {
        // Indexes follow the column list of the query: 1 id, 2 name, 3 path, 4 duration, 5
        // createTime, 6 type.
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, value.getName());
        bindString(stmt, 3, value.getPath());
        bindString(stmt, 4, value.getDuration());
        stmt.bindLong(5, value.getCreateTime());
        bindString(stmt, 6, value.getType());
      }
    };
    this.__deletionAdapterOfRecordEntity = new EntityDeletionOrUpdateAdapter<RecordEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RecordEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordEntity value) {
        // Only the id is bound, so the stored row is deleted even if its other fields differ from
        // the entity's; an id with no row deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    // Null is bound explicitly as SQL NULL, which the name, path, duration and type columns allow.
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public long insert(RecordEntity entity) {
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally block rolls the insert back if insertAndReturnId throws, since
    // setTransactionSuccessful is then never reached.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRecordEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(RecordEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecordEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecordEntity> queryAll() {
    final String _sql = "SELECT * FROM RecordEntity ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Sized from getCount; an empty table yields an empty list, never null.
      final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordEntity _item = new RecordEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setPath(_cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath));
        _item.setDuration(_cursor.isNull(_cursorIndexOfDuration) ? null : _cursor.getString(_cursorIndexOfDuration));
        // Read without a null check because the createTime column is NOT NULL.
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
