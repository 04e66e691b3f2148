/*
 * Saves and reads the single base HTML template row through Room, with both calls suspending and
 * run by CoroutinesRoom on the shared RoomDatabase. insert writes inside its own transaction
 * through an insertion adapter built once in the constructor. get reads the whole table, maps only
 * the first row and gives null when the table is empty.
 */
package com.calbedex.android_sdk.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calbedex.android_sdk.db.entity.BaseTemplate;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over the base_templates table, written the way Room generates it for BaseTemplateDao.
 */
public final class BaseTemplateDao_Impl extends BaseTemplateDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<BaseTemplate> __insertionAdapterOfBaseTemplate;

  public BaseTemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaseTemplate = new EntityInsertionAdapter<BaseTemplate>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting an id that is already stored overwrites that row instead of
        // failing. Because BaseTemplate ids default to 1, repeated saves keep the table at one
        // row.
        return "INSERT OR REPLACE INTO `base_templates` (`id`,`html`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BaseTemplate entity) {
        // Placeholders are 1-based and follow the column list above: 1 is id and 2 is html.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getHtml());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final BaseTemplate baseTemplate, final Continuation<? super Unit> arg1) {
    // The true flag makes Room treat the block as a transactional write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBaseTemplate.insert(baseTemplate);
          // If insert throws, this line is skipped, so endTransaction rolls the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object get(final Continuation<? super BaseTemplate> arg0) {
    final String _sql = "SELECT * FROM base_templates";
    // The query has no placeholders, so zero arguments are bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BaseTemplate>() {
      @Override
      public BaseTemplate call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
          final BaseTemplate _result;
          // Only the first row is read; an empty table gives null.
          if (_cursor.moveToFirst()) {
            _result = new BaseTemplate(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfHtml));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released in finally, so both are
          // returned even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }
}
