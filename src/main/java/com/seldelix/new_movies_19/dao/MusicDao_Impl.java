/*
 * Implements MusicDao over Room's low-level API. An insertion adapter binds MusicBean fields to an
 * INSERT OR REPLACE statement, and the queries read rows back through one cursor-to-entity
 * converter. Each method checks it is not inside a suspending transaction and acquires its
 * statement. It closes the cursor and releases the statement in finally, so a failing read still
 * returns them to Room's pool.
 */
package com.seldelix.new_movies_19.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seldelix.new_movies_19.entitys.MusicBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of MusicDao. Every call runs synchronously on the calling thread against the
 * given database.
 */
public final class MusicDao_Impl implements MusicDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MusicBean> __insertionAdapterOfMusicBean;

  public MusicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMusicBean = new EntityInsertionAdapter<MusicBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new AUTOINCREMENT id; any
        // other id replaces the existing row with that id, because of OR REPLACE.
        return "INSERT OR REPLACE INTO `MusicBean` (`id`,`name`,`path`,`artist`,`duration`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicBean value) {
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so null strings are bound with bindNull and stored as
        // SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getArtist() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArtist());
        }
        stmt.bindLong(5, value.getDuration());
      }
    };
  }

  /**
   * Inserts all rows in one transaction: either every row is stored or none.
   */
  @Override
  public void insert(List<MusicBean> usersModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the statement once per bean; an empty list stores nothing and still
      // commits.
      __insertionAdapterOfMusicBean.insert(usersModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MusicBean> getAll() {
    final String _sql = "SELECT * FROM MusicBean";
    // No arguments; the statement comes from Room's pool and is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<MusicBean> _result = new ArrayList<MusicBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MusicBean findByName(String name) {
    // Exact, case-sensitive match under SQLite's default collation; a null name binds NULL, and
    // since NULL == NULL is not true in SQL, that finds nothing and the method returns null.
    final String _sql = "select * from MusicBean where name ==? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The first matching row, or null when none matches.
      return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up each column by name, so column order does not matter and a missing column throws;
   * NULL text stays null, id is read with getInt and duration with getLong.
   */
  private MusicBean __entityCursorConverter(Cursor _cursor) {
    final MusicBean _item = new MusicBean();
    _item.setId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
    _item.setPath(_cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath));
    final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
    _item.setArtist(_cursor.isNull(_cursorIndexOfArtist) ? null : _cursor.getString(_cursorIndexOfArtist));
    _item.setDuration(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "duration")));
    return _item;
  }

  /**
   * Empty: these queries need no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
