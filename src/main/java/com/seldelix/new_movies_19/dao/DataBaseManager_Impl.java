/*
 * Supplies the concrete database behind DataBaseManager and creates its SeeBean and MusicBean
 * tables on first open. It tells Room's invalidation tracker which tables to watch and lazily
 * builds one DAO of each kind per database instance. Room calls createOpenHelper and
 * createInvalidationTracker while building the database. The open callback records the opened
 * connection and starts tracking, and clearAllTables empties both tables in one transaction.
 */
package com.seldelix.new_movies_19.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * Room implementation of DataBaseManager: creates the SeeBean and MusicBean tables and hands out
 * their DAOs.
 */
public final class DataBaseManager_Impl extends DataBaseManager {
  /**
   * volatile so the unlocked null check in getSeeDao sees a fully built DAO set by another thread.
   */
  private volatile SeeDao _seeDao;

  private volatile MusicDao _musicDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) matches the schema version 1 declared on DataBaseManager.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT ids: together with the DAO's nullif(?, 0), an entity inserted with id 0
        // receives a fresh id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SeeBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `path` TEXT, `time` TEXT, `type` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MusicBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `path` TEXT, `artist` TEXT, `duration` INTEGER NOT NULL)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SeeBean`");
        _db.execSQL("DROP TABLE IF EXISTS `MusicBean`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened database for the base class and starts the invalidation tracker on it,
        // so table changes can be observed.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, "learning_1", "learning_1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps are empty and only the two entity tables are
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SeeBean", "MusicBean");
  }

  @Override
  public void clearAllTables() {
    // Rejects main-thread calls unless the builder allowed main-thread queries, as DataBaseManager
    // does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SeeBean`");
      _db.execSQL("DELETE FROM `MusicBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file;
      // VACUUM then shrinks it, but only outside a transaction, since SQLite refuses VACUUM inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SeeDao getSeeDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock, and the
    // synchronized block re-checks so only one SeeDao_Impl is created.
    if (_seeDao != null) {
      return _seeDao;
    } else {
      synchronized(this) {
        if(_seeDao == null) {
          _seeDao = new SeeDao_Impl(this);
        }
        return _seeDao;
      }
    }
  }

  @Override
  public MusicDao getAudioDao() {
    if (_musicDao != null) {
      return _musicDao;
    } else {
      synchronized(this) {
        if(_musicDao == null) {
          _musicDao = new MusicDao_Impl(this);
        }
        return _musicDao;
      }
    }
  }
}
