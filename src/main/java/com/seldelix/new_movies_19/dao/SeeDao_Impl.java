/*
 * Implements SeeDao on a RoomDatabase. The constructor prepares insert, delete, update and
 * delete-all statements for that database; insert runs one statement inside a transaction, and
 * getAll turns each cursor row into a SeeBean. Both public methods first assert that no suspending
 * transaction is open on this thread. The column order id, title, path, time, type is shared by
 * the insert SQL, the update SQL and the cursor reads, so a schema change must touch all three.
 */
package com.seldelix.new_movies_19.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seldelix.new_movies_19.entitys.SeeBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SeeDao_Impl implements SeeDao {
  /**
   * Database every prepared statement and query in this class runs against; supplied once by the
   * constructor.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement used by insert.
   */
  private final EntityInsertionAdapter<SeeBean> __insertionAdapterOfSeeBean;

  /**
   * Prepared DELETE keyed on id; none of the DAO methods here call it.
   */
  private final EntityDeletionOrUpdateAdapter<SeeBean> __deletionAdapterOfSeeBean;

  private final EntityDeletionOrUpdateAdapter<SeeBean> __updateAdapterOfSeeBean;

  /**
   * Reusable statement that empties the whole SeeBean table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SeeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSeeBean = new EntityInsertionAdapter<SeeBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a bean whose id was never set is inserted without
        // an explicit key rather than as row 0.
        return "INSERT OR REPLACE INTO `SeeBean` (`id`,`title`,`path`,`time`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeeBean value) {
        // Parameters are 1-based and follow the column list above; null strings need bindNull
        // because bindString does not take null.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        stmt.bindLong(5, value.getType());
      }
    };
    this.__deletionAdapterOfSeeBean = new EntityDeletionOrUpdateAdapter<SeeBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SeeBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeeBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSeeBean = new EntityDeletionOrUpdateAdapter<SeeBean>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: once as a new value in SET and once, as parameter 6, in the WHERE
        // clause that selects the row to change.
        return "UPDATE OR ABORT `SeeBean` SET `id` = ?,`title` = ?,`path` = ?,`time` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeeBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SeeBean";
        return _query;
      }
    };
  }

  @Override
  public long insert(SeeBean usersModel) {
    // Runs the single insert inside a transaction and only marks it successful after the insert
    // returns, so an exception rolls it back in endTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row.
      long _result = __insertionAdapterOfSeeBean.insertAndReturnId(usersModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SeeBean> getAll() {
    final String _sql = "SELECT * FROM SeeBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name once, before the loop, and a missing column makes the query
      // throw instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The list is sized to the row count up front; an empty table yields an empty list, not
      // null.
      final List<SeeBean> _result = new ArrayList<SeeBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeeBean _item;
        _item = new SeeBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        // Nullable text columns are checked first, so SQL NULL comes back as a Java null rather
        // than a string.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to an int or a String.
    return Collections.emptyList();
  }
}
