/*
 * Saves and reads the widget base template row through Room, with both calls suspending and run by
 * CoroutinesRoom on the shared RoomDatabase. insert binds a WidgetBaseTemplateEntity, id included,
 * inside its own transaction. get maps the first row into a WidgetBaseTemplate, which has no id,
 * so reads and writes use different types. hasNext is stored as an integer and turned back into a
 * boolean on read. An empty table makes get return null.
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

import com.calbedex.android_sdk.db.entity.WidgetBaseTemplateEntity;
import com.calbedex.android_sdk.network.model.WidgetBaseTemplate;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over the widget_base_template table, written the way Room generates it for
 * WidgetBaseTemplateDao: rows go in as WidgetBaseTemplateEntity and come out as WidgetBaseTemplate.
 */
public final class WidgetBaseTemplateDao_Impl extends WidgetBaseTemplateDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<WidgetBaseTemplateEntity> __insertionAdapterOfWidgetBaseTemplateEntity;

  public WidgetBaseTemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWidgetBaseTemplateEntity = new EntityInsertionAdapter<WidgetBaseTemplateEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row with the same id instead of failing. The five placeholders
        // follow this column order, and bind fills them in that order.
        return "INSERT OR REPLACE INTO `widget_base_template` (`id`,`mode`,`baseWidgetJsUrl`,`baseTemplateLastHash`,`hasNext`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WidgetBaseTemplateEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getMode());
        statement.bindString(3, entity.getBaseWidgetJsUrl());
        statement.bindString(4, entity.getBaseTemplateLastHash());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. get reverses this
        // with != 0, so any nonzero value reads back as true.
        statement.bindLong(5, entity.getHasNext() ? 1 : 0);
      }
    };
  }

  /**
   * No type converters are needed, because every column is a long or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final WidgetBaseTemplateEntity baseTemplate,
      final Continuation<? super Unit> arg1) {
    // The true flag makes Room treat the block as a transactional write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWidgetBaseTemplateEntity.insert(baseTemplate);
          // If insert throws, this line is skipped, so endTransaction in finally rolls the write
          // back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object get(final Continuation<? super WidgetBaseTemplate> arg0) {
    final String _sql = "SELECT * FROM widget_base_template";
    // The query has no placeholders, so zero arguments are bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WidgetBaseTemplate>() {
      @Override
      public WidgetBaseTemplate call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The id column is not looked up because the WidgetBaseTemplate constructor does not
          // take it. getColumnIndexOrThrow fails if any of the four columns is missing from the
          // result.
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfBaseWidgetJsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseWidgetJsUrl");
          final int _cursorIndexOfBaseTemplateLastHash = CursorUtil.getColumnIndexOrThrow(_cursor, "baseTemplateLastHash");
          final int _cursorIndexOfHasNext = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNext");
          final WidgetBaseTemplate _result;
          if (_cursor.moveToFirst()) {
            // Only the first row is read. For example, a stored hasNext of 1 gives true and 0
            // gives false. An empty table gives null.
            _result = new WidgetBaseTemplate(_cursor.getString(_cursorIndexOfMode),
                _cursor.getString(_cursorIndexOfBaseWidgetJsUrl),
                _cursor.getString(_cursorIndexOfBaseTemplateLastHash),
                _cursor.getInt(_cursorIndexOfHasNext) != 0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released in finally, so both are
          // returned even when a column lookup or mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }
}
