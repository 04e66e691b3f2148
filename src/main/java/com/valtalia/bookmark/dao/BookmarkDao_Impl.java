/*
 * Implements BookmarkDao over the BookmarkData table with Room's statement adapters. The
 * constructor builds one insertion adapter and one deletion adapter, each binding a BookmarkData
 * to its SQL. insert and delete each run in a transaction of their own. Both queries turn their
 * cursor into objects through read. The type column passes through the one BookmarkTypeConverter
 * in both directions.
 */
package com.valtalia.bookmark.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valtalia.bookmark.BookmarkTypeConverter;
import com.valtalia.bookmark.data.BookmarkData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * BookmarkDao on the BookmarkData table, in the form Room's code generator gives a DAO.
 */
public final class BookmarkDao_Impl implements BookmarkDao {
  /**
   * The database every statement and transaction here runs on.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookmarkData> __insertionAdapterOfBookmarkData;

  private final EntityDeletionOrUpdateAdapter<BookmarkData> __deletionAdapterOfBookmarkData;

  /**
   * Maps the bookmark type to the text stored in the type column and back.
   */
  private final BookmarkTypeConverter __bookmarkTypeConverter = new BookmarkTypeConverter();

  public BookmarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarkData = new EntityInsertionAdapter<BookmarkData>(__db) {
      @Override
      public String createQuery() {
        // nullif binds a bookmark id of 0 as NULL, letting the table assign the new row's id. OR
        // ABORT makes a constraint failure throw and undo the statement.
        return "INSERT OR ABORT INTO `BookmarkData` (`id`,`type`,`issueId`,`refId`,`title`,`subTitle`,`date`,`pageNumber`,`thumbImageName`,`dateString`,`publicationName`,`issueName`,`issueURL`,`thumbPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkData value) {
        // Bind indexes start at 1 and follow the column list above. The value's id goes to refId
        // at index 4, not to the id column.
        stmt.bindLong(1, value.getBookmarkId());
        bindString(stmt, 2, __bookmarkTypeConverter.toName(value.getType()));
        bindString(stmt, 3, value.getIssueId());
        bindString(stmt, 4, value.getId());
        bindString(stmt, 5, value.getTitle());
        bindString(stmt, 6, value.getSubtitle());
        // A missing date is stored as NULL, and SQLite sorts NULL lowest, so in getAllFlow's
        // newest-first order such rows come last.
        if (value.getDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDate());
        }
        bindString(stmt, 8, value.getPageNumber());
        bindString(stmt, 9, value.getThumbnailName());
        bindString(stmt, 10, value.getDateString());
        bindString(stmt, 11, value.getPublicationName());
        bindString(stmt, 12, value.getIssueName());
        bindString(stmt, 13, value.getIssueUrl());
        bindString(stmt, 14, value.getThumbnailPath());
      }
    };
    this.__deletionAdapterOfBookmarkData = new EntityDeletionOrUpdateAdapter<BookmarkData>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so only the bookmark id has to be set for the delete to
        // find its row.
        return "DELETE FROM `BookmarkData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkData value) {
        stmt.bindLong(1, value.getBookmarkId());
      }
    };
  }

  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final BookmarkData data) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookmarkData.insert(data);
      // Reached only when the insert did not throw; otherwise endTransaction rolls the insert
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BookmarkData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A bookmark with no matching row deletes nothing and raises no error.
      __deletionAdapterOfBookmarkData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<BookmarkData>> getAllFlow() {
    final String _sql = "SELECT * FROM BookmarkData ORDER BY date DESC";
    // The flow reuses this statement on every run of the query, so it is released only when the
    // callable is finalized, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns the callable each time the BookmarkData table is reported as changed, outside a
    // transaction (the false argument).
    return CoroutinesRoom.Companion.createFlow(__db, false, new String[] {"BookmarkData"}, new Callable<List<BookmarkData>>() {
      @Override
      public List<BookmarkData> call() throws Exception {
        return read(DBUtil.query(__db, _statement, false, null));
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<BookmarkData> getById(final String id) {
    final String _sql = "SELECT * FROM BookmarkData WHERE refId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id is bound as NULL, and refId = NULL matches no row, so the result is empty.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    try {
      return read(DBUtil.query(__db, _statement, false, null));
    } finally {
      // Releasing in finally returns the statement even when the query throws.
      _statement.release();
    }
  }

  /**
   * Closes the cursor in every case, including when a column is missing.
   */
  private List<BookmarkData> read(final Cursor _cursor) {
    try {
      // Each index is looked up by column name once, so a missing column throws before any row is
      // read.
      final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNumber");
      final int _cursorIndexOfThumbnailName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbImageName");
      final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
      final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
      final int _cursorIndexOfIssueName = CursorUtil.getColumnIndexOrThrow(_cursor, "issueName");
      final int _cursorIndexOfIssueUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "issueURL");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbPath");
      final List<BookmarkData> _result = new ArrayList<BookmarkData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Null columns stay null, and the stored type name goes back through the converter.
        final BookmarkData _item = new BookmarkData(
            __bookmarkTypeConverter.fromName(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType)),
            _cursor.isNull(_cursorIndexOfIssueId) ? null : _cursor.getString(_cursorIndexOfIssueId),
            _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId),
            _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),
            _cursor.isNull(_cursorIndexOfSubtitle) ? null : _cursor.getString(_cursorIndexOfSubtitle),
            _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate),
            _cursor.isNull(_cursorIndexOfPageNumber) ? null : _cursor.getString(_cursorIndexOfPageNumber),
            _cursor.isNull(_cursorIndexOfThumbnailName) ? null : _cursor.getString(_cursorIndexOfThumbnailName),
            _cursor.isNull(_cursorIndexOfDateString) ? null : _cursor.getString(_cursorIndexOfDateString),
            _cursor.isNull(_cursorIndexOfPublicationName) ? null : _cursor.getString(_cursorIndexOfPublicationName),
            _cursor.isNull(_cursorIndexOfIssueName) ? null : _cursor.getString(_cursorIndexOfIssueName),
            _cursor.isNull(_cursorIndexOfIssueUrl) ? null : _cursor.getString(_cursorIndexOfIssueUrl),
            _cursor.isNull(_cursorIndexOfThumbnailPath) ? null : _cursor.getString(_cursorIndexOfThumbnailPath));
        // The row id is not a constructor argument, so it is set after construction.
        _item.setBookmarkId(_cursor.getInt(_cursorIndexOfBookmarkId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Empty, since the one converter used is created in __bookmarkTypeConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
