/*
 * Builds the Room plumbing for a single-table bookmark store. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, validates and opens the BookmarkData table, then
 * hands it to the SQLite open-helper factory from config. createInvalidationTracker watches that
 * same table, clearAllTables empties and compacts it, and bookmarkDao lazily builds one DAO bound
 * to this database. The CREATE TABLE text and the column map in onValidateSchema describe the same
 * table and must change together, along with the identity string.
 */
package com.valtalia.bookmark;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valtalia.bookmark.dao.BookmarkDao;
import com.valtalia.bookmark.dao.BookmarkDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BookmarkDatabase_Impl extends BookmarkDatabase {
  /**
   * Volatile so that the unlocked read in bookmarkDao sees a fully built instance published by
   * another thread.
   */
  public volatile BookmarkDao _bookmarkDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate carries schema version 2, and RoomOpenHelper calls back into these methods when
    // the file is created, opened, migrated or validated.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Columns and types must match the TableInfo built in onValidateSchema, or validation
        // fails. Only id is NOT NULL, and AUTOINCREMENT stops SQLite from reusing ids of deleted
        // rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `issueId` TEXT, `refId` TEXT, `title` TEXT, `subTitle` TEXT, `date` INTEGER, `pageNumber` TEXT, `thumbImageName` TEXT, `dateString` TEXT, `publicationName` TEXT, `issueName` TEXT, `issueURL` TEXT, `thumbPath` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity string that is passed to RoomOpenHelper below, so the stored
        // value can be checked against it when the database is opened.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4f68361d23518979ba1ca01840a862ec')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // On destructive migration the table is dropped first, then each registered callback is
        // told in list order; a null list is skipped.
        db.execSQL("DROP TABLE IF EXISTS `BookmarkData`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker is initialised on this connection and before user
        // callbacks run, so both see the opened database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each Column gives name, type, NOT NULL flag and primary-key position (1 for id, 0
        // elsewhere), with no default value.
        final HashMap<String, TableInfo.Column> _columnsBookmarkData = new HashMap<String, TableInfo.Column>(14);
        _columnsBookmarkData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBookmarkData.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsBookmarkData.put("issueId", new TableInfo.Column("issueId", "TEXT", false, 0, null, 1));
        _columnsBookmarkData.put("refId", new TableInfo.Column("refId", "TEXT", false, 0, null, 1));
        _columnsBookmarkData.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsBookmarkData.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, 1));
        _columnsBookmarkData.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
        _columnsBookmarkData.put("pageNumber", new TableInfo.Column("pageNumber", "TEXT", false, 0, null, 1));
        _columnsBookmarkData.put("thumbImageName", new TableInfo.Column("thumbImageName", "TEXT", false, 0, null, 1));
        _columnsBookmarkData.put("dateString", new TableInfo.Column("dateString", "TEXT", false, 0, null, 1));
        _columnsBookmarkData.put("publicationName", new TableInfo.Column("publicationName", "TEXT", false, 0, null, 1));
        _columnsBookmarkData.put("issueName", new TableInfo.Column("issueName", "TEXT", false, 0, null, 1));
        _columnsBookmarkData.put("issueURL", new TableInfo.Column("issueURL", "TEXT", false, 0, null, 1));
        _columnsBookmarkData.put("thumbPath", new TableInfo.Column("thumbPath", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarkData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarkData = new TableInfo("BookmarkData", _columnsBookmarkData, _foreignKeysBookmarkData, _indicesBookmarkData);
        // Any difference from the live table's columns, foreign keys or indices makes equals
        // false, and the returned message shows both the expected and the found shapes.
        final TableInfo _existingBookmarkData = TableInfo.read(db, "BookmarkData");
        if (!_infoBookmarkData.equals(_existingBookmarkData)) {
          return new RoomOpenHelper.ValidationResult(false, "BookmarkData(com.valtalia.bookmark.data.BookmarkData).\n"
                  + " Expected:\n" + _infoBookmarkData + "\n"
                  + " Found:\n" + _existingBookmarkData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4f68361d23518979ba1ca01840a862ec", "4aa96dfd6b68702e0fc6af9aec65ef4a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The concrete SQLite helper comes from the factory in config; this method only installs the
    // callback and the name.
    final SupportSQLiteOpenHelper _connection = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _connection;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are mapped, so the tracker watches BookmarkData alone.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "BookmarkData");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete, the checkpoint and VACUUM below all do
    // blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If execSQL throws, setTransactionSuccessful is skipped, and endTransaction then rolls the
      // delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BookmarkData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps run even after a failure: the query forces a full WAL checkpoint and its
      // cursor is closed at once. VACUUM then runs only when no outer transaction is open, since
      // SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookmarkDao.class, BookmarkDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // There are no auto-migrations, so both the spec set and the migration list below are empty.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public BookmarkDao bookmarkDao() {
    // Double-checked locking: the fast path skips the lock, and the second null check inside it
    // stops two racing first callers from each creating a DAO.
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDao_Impl(this);
        }
        return _bookmarkDao;
      }
    }
  }
}
