/*
 * Persists and reads banner tracking event rows in the SQLite table elronex_tracked_events through
 * a Room database. Writes use an insertion adapter, an update adapter keyed on id, and four
 * reusable shared statements that bump a counter or delete rows; reads build a pooled query per
 * call and copy all fourteen columns of each row into a new TableBannerTrackEvent. Every write
 * runs in its own transaction on the one RoomDatabase, and every method first asserts it is not
 * inside a suspending transaction. Statements, queries and cursors are released or closed in
 * finally blocks, so they are returned even when SQLite throws. Null string arguments bind SQL
 * NULL, and an equality test against NULL is never true, so such a filter matches no rows.
 */
package com.elronex.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unchecked and deprecation warnings are silenced for the whole class, so new code added here will
 * not surface those warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TableBannerTrackEventDao_Impl implements TableBannerTrackEventDao {
  // The database that every adapter, shared statement, query and transaction in this class runs
  // against; set once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Writes one entity as a new row; its SQL and parameter binding are defined in the constructor
  // and it is used only by insert.
  private final EntityInsertionAdapter<TableBannerTrackEvent> __insertionAdapterOfTableBannerTrackEvent;

  // Rewrites every column of the row whose id equals the entity's id; used only by update.
  private final EntityDeletionOrUpdateAdapter<TableBannerTrackEvent> __updateAdapterOfTableBannerTrackEvent;

  // Reusable statement that adds one to count for all rows with a given eventId; used by the
  // two-argument increaseCount.
  private final SharedSQLiteStatement __preparedStmtOfIncreaseCount;

  // Reusable statement that adds one to count only where eventId, eventProperty and
  // eventPropertyValue all match; used by the four-argument increaseCount.
  private final SharedSQLiteStatement __preparedStmtOfIncreaseCount_1;

  // Reusable statement that empties the table; used by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement that removes rows older than a number of days; used by
  // deleteDataBasedOnRetentionDays.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDataBasedOnRetentionDays;

  // Only builds the adapters and statement holders; each createQuery supplies the SQL text that is
  // used when the adapter or statement is first put to work, so a typo in that SQL shows up on
  // first use rather than here.
  public TableBannerTrackEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTableBannerTrackEvent = new EntityInsertionAdapter<TableBannerTrackEvent>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id was never set is written
        // with NULL in id and the table decides the key, while any non-zero id is written as
        // given. INSERT OR ABORT makes a constraint clash abort the statement and throw, which
        // then rolls back insert's transaction.
        return "INSERT OR ABORT INTO `elronex_tracked_events` (`id`,`bannerId`,`eventId`,`relation`,`property`,`value`,`fromValue`,`toValue`,`count`,`createdDateTime`,`updatedDateTime`,`eventPropertyRelation`,`eventProperty`,`eventPropertyValue`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableBannerTrackEvent value) {
        // Parameters are bound by position in the same order as the column list above: 1 id, 2
        // bannerId, 3 eventId, 4 relation, 5 property, 6 value, 7 fromValue, 8 toValue, 9 count,
        // 10 createdDateTime, 11 updatedDateTime, 12 eventPropertyRelation, 13 eventProperty, 14
        // eventPropertyValue. Reordering either list without the other silently stores values in
        // the wrong columns.
        stmt.bindLong(1, value.getId());
        // Each nullable string is checked first so a null field is stored as SQL NULL rather than
        // passed to bindString.
        if (value.getBannerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBannerId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventId());
        }
        if (value.getRelation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRelation());
        }
        if (value.getProperty() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProperty());
        }
        if (value.getValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getValue());
        }
        if (value.getFromValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFromValue());
        }
        if (value.getToValue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getToValue());
        }
        // count is a primitive and is bound directly with no null branch.
        stmt.bindLong(9, value.getCount());
        if (value.getCreatedDateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedDateTime());
        }
        if (value.getUpdatedDateTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdatedDateTime());
        }
        if (value.getEventPropertyRelation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEventPropertyRelation());
        }
        if (value.getEventProperty() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEventProperty());
        }
        if (value.getEventPropertyValue() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEventPropertyValue());
        }
      }
    };
    this.__updateAdapterOfTableBannerTrackEvent = new EntityDeletionOrUpdateAdapter<TableBannerTrackEvent>(__db) {
      @Override
      public String createQuery() {
        // Sets all fourteen columns, id included, then selects the row with the fifteenth
        // parameter. An entity whose id matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `elronex_tracked_events` SET `id` = ?,`bannerId` = ?,`eventId` = ?,`relation` = ?,`property` = ?,`value` = ?,`fromValue` = ?,`toValue` = ?,`count` = ?,`createdDateTime` = ?,`updatedDateTime` = ?,`eventPropertyRelation` = ?,`eventProperty` = ?,`eventPropertyValue` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableBannerTrackEvent value) {
        // Parameters 1 to 14 follow the same column order as the insert binding, so the two bind
        // methods must be changed together.
        stmt.bindLong(1, value.getId());
        if (value.getBannerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBannerId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventId());
        }
        if (value.getRelation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRelation());
        }
        if (value.getProperty() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProperty());
        }
        if (value.getValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getValue());
        }
        if (value.getFromValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFromValue());
        }
        if (value.getToValue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getToValue());
        }
        // As in the insert binding, count is written straight from the entity with no null
        // handling.
        stmt.bindLong(9, value.getCount());
        if (value.getCreatedDateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedDateTime());
        }
        if (value.getUpdatedDateTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdatedDateTime());
        }
        if (value.getEventPropertyRelation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEventPropertyRelation());
        }
        if (value.getEventProperty() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEventProperty());
        }
        if (value.getEventPropertyValue() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEventPropertyValue());
        }
        // Parameter 15 is the WHERE id and gets the same value as parameter 1, so the id column is
        // rewritten with its own value and the row keeps its key.
        stmt.bindLong(15, value.getId());
      }
    };
    // Parameter order is the opposite of the method signature: ?1 is the new updatedDateTime and
    // ?2 is eventId, so the binding in increaseCount must follow the SQL, not the argument list.
    this.__preparedStmtOfIncreaseCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds one to count on every row with this eventId, not just one, and stamps each with the
        // same updatedDateTime; for example two rows with counts 3 and 5 become 4 and 6.
        final String _query = "UPDATE elronex_tracked_events SET count = count + 1, updatedDateTime = ? WHERE eventId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncreaseCount_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same increment as the two-argument form, but a row must also match eventProperty and
        // eventPropertyValue; ?1 is again updatedDateTime and the filters follow as ?2 to ?4.
        final String _query = "UPDATE elronex_tracked_events SET count = count + 1, updatedDateTime = ? WHERE eventId = ? AND eventProperty = ? AND eventPropertyValue = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed regardless of bannerId or age.
        final String _query = "DELETE FROM elronex_tracked_events";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDataBasedOnRetentionDays = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The day count is joined into a date modifier inside SQL: retentionDays 30 gives '-30
        // days', datetime('now', '-30 days') is the current UTC time minus 30 days, and strftime
        // renders it as YYYY-MM-DD HH:MM:SS. Rows whose createdDateTime text sorts at or before
        // that string are deleted, so the comparison only follows time order when createdDateTime
        // is stored in that same zero-padded UTC format. With 0 the cut-off is now, so every row
        // created up to this moment goes.
        final String _query = "DELETE FROM elronex_tracked_events WHERE createdDateTime <= strftime('%Y-%m-%d %H:%M:%S', datetime('now', '-' || ? || ' days'))";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TableBannerTrackEvent trackEvent) {
    // Room's guard that this blocking call is not made while a suspending transaction is open; it
    // runs before any work so a misuse fails before anything is written.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction: if the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction in the finally block rolls the row back.
    __db.beginTransaction();
    try {
      // The adapter binds the entity into its statement and executes it; the new row id it can
      // produce is not returned to the caller here.
      __insertionAdapterOfTableBannerTrackEvent.insert(trackEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Takes the same begin, mark successful, end sequence as insert, so a failure inside the adapter
  // leaves the row as it was.
  @Override
  public void update(final TableBannerTrackEvent trackEvent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were changed; that count is dropped, so callers cannot tell
      // an update that matched nothing from one that succeeded.
      __updateAdapterOfTableBannerTrackEvent.handle(trackEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void increaseCount(final String eventId, final String updatedDateTime) {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared between callers and borrowed here; it must be handed back
    // with release, which the finally block does even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncreaseCount.acquire();
    // Binding goes by the placeholder order in the SQL: updatedDateTime is ?1 and eventId is ?2,
    // the reverse of the parameter list.
    int _argIndex = 1;
    if (updatedDateTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, updatedDateTime);
    }
    _argIndex = 2;
    if (eventId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eventId);
    }
    // The transaction opens only after binding, so a binding failure leaves no transaction open;
    // the borrowed statement is still only released in the finally block below, which a binding
    // failure would skip.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed and that number is ignored; zero
      // matching rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released, so the shared statement is
      // never returned while still inside this call's transaction.
      __db.endTransaction();
      __preparedStmtOfIncreaseCount.release(_stmt);
    }
  }

  // Narrower counter bump that touches only rows whose eventProperty and eventPropertyValue also
  // match; a null for either binds NULL and then no row matches.
  @Override
  public void increaseCount(final String eventId, final String updatedDateTime,
      final String eventProperty, final String eventPropertyValue) {
    __db.assertNotSuspendingTransaction();
    // Uses its own shared statement, separate from the two-argument form, so both overloads can
    // each hold their compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncreaseCount_1.acquire();
    // Placeholders are bound as ?1 updatedDateTime, ?2 eventId, ?3 eventProperty, ?4
    // eventPropertyValue, matching the SQL rather than the parameter order.
    int _argIndex = 1;
    if (updatedDateTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, updatedDateTime);
    }
    _argIndex = 2;
    if (eventId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eventId);
    }
    _argIndex = 3;
    if (eventProperty == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eventProperty);
    }
    _argIndex = 4;
    if (eventPropertyValue == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eventPropertyValue);
    }
    __db.beginTransaction();
    try {
      // As in the other overload, the affected-row count is discarded, so a call that matches
      // nothing finishes quietly.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIncreaseCount_1.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // If the delete throws, the transaction rolls back and no rows are lost.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteDataBasedOnRetentionDays(final int retentionDays) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataBasedOnRetentionDays.acquire();
    int _argIndex = 1;
    // The int is bound as a long, and SQLite turns it into text when the SQL joins it into the '-N
    // days' modifier.
    _stmt.bindLong(_argIndex, retentionDays);
    __db.beginTransaction();
    try {
      // The number of rows removed is not reported back to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDataBasedOnRetentionDays.release(_stmt);
    }
  }

  @Override
  public List<TableBannerTrackEvent> getAll() {
    // SQLite column names are case-insensitive, so Id here orders by the id column, giving rows in
    // ascending id order.
    final String _sql = "SELECT * FROM elronex_tracked_events ORDER BY Id ASC";
    // A pooled query object sized for zero arguments; it is returned to the pool by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal, so the cursor
    // stays tied to the database until it is closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // if any of the fourteen names is missing, so renaming a column requires matching changes
      // here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerId");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfFromValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fromValue");
      final int _cursorIndexOfToValue = CursorUtil.getColumnIndexOrThrow(_cursor, "toValue");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
      final int _cursorIndexOfUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateTime");
      final int _cursorIndexOfEventPropertyRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "eventPropertyRelation");
      final int _cursorIndexOfEventProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "eventProperty");
      final int _cursorIndexOfEventPropertyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "eventPropertyValue");
      // The list is presized to the cursor's row count; an empty table yields an empty list, never
      // null.
      final List<TableBannerTrackEvent> _result = new ArrayList<TableBannerTrackEvent>(_cursor.getCount());
      // Each row becomes a fresh entity filled through its setters, so entities in the list share
      // no state with each other.
      while(_cursor.moveToNext()) {
        final TableBannerTrackEvent _item;
        _item = new TableBannerTrackEvent();
        final int _tmpId;
        // id is read as a plain int with no null check, matching the primitive the binding writes.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBannerId;
        // Each text column is checked for NULL first so a NULL cell becomes a null field instead
        // of depending on what getString returns for it.
        if (_cursor.isNull(_cursorIndexOfBannerId)) {
          _tmpBannerId = null;
        } else {
          _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId);
        }
        _item.setBannerId(_tmpBannerId);
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        _item.setEventId(_tmpEventId);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(_tmpRelation);
        final String _tmpProperty;
        if (_cursor.isNull(_cursorIndexOfProperty)) {
          _tmpProperty = null;
        } else {
          _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
        }
        _item.setProperty(_tmpProperty);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpFromValue;
        if (_cursor.isNull(_cursorIndexOfFromValue)) {
          _tmpFromValue = null;
        } else {
          _tmpFromValue = _cursor.getString(_cursorIndexOfFromValue);
        }
        _item.setFromValue(_tmpFromValue);
        final String _tmpToValue;
        if (_cursor.isNull(_cursorIndexOfToValue)) {
          _tmpToValue = null;
        } else {
          _tmpToValue = _cursor.getString(_cursorIndexOfToValue);
        }
        _item.setToValue(_tmpToValue);
        final int _tmpCount;
        // count, like id, is read as an int and set directly.
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final String _tmpCreatedDateTime;
        if (_cursor.isNull(_cursorIndexOfCreatedDateTime)) {
          _tmpCreatedDateTime = null;
        } else {
          _tmpCreatedDateTime = _cursor.getString(_cursorIndexOfCreatedDateTime);
        }
        _item.setCreatedDateTime(_tmpCreatedDateTime);
        final String _tmpUpdatedDateTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedDateTime)) {
          _tmpUpdatedDateTime = null;
        } else {
          _tmpUpdatedDateTime = _cursor.getString(_cursorIndexOfUpdatedDateTime);
        }
        _item.setUpdatedDateTime(_tmpUpdatedDateTime);
        final String _tmpEventPropertyRelation;
        if (_cursor.isNull(_cursorIndexOfEventPropertyRelation)) {
          _tmpEventPropertyRelation = null;
        } else {
          _tmpEventPropertyRelation = _cursor.getString(_cursorIndexOfEventPropertyRelation);
        }
        _item.setEventPropertyRelation(_tmpEventPropertyRelation);
        final String _tmpEventProperty;
        if (_cursor.isNull(_cursorIndexOfEventProperty)) {
          _tmpEventProperty = null;
        } else {
          _tmpEventProperty = _cursor.getString(_cursorIndexOfEventProperty);
        }
        _item.setEventProperty(_tmpEventProperty);
        final String _tmpEventPropertyValue;
        if (_cursor.isNull(_cursorIndexOfEventPropertyValue)) {
          _tmpEventPropertyValue = null;
        } else {
          _tmpEventPropertyValue = _cursor.getString(_cursorIndexOfEventPropertyValue);
        }
        _item.setEventPropertyValue(_tmpEventPropertyValue);
        _result.add(_item);
      }
      // The list is returned while still inside try, and the finally block then closes the cursor
      // and releases the query.
      return _result;
    } finally {
      // Closing the cursor before releasing the query keeps the pooled query from being reused
      // while its cursor is still open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TableBannerTrackEvent> getBannerTrackEvent(final String eventId) {
    // The trailing space in the SQL has no effect on the query.
    final String _sql = "SELECT * FROM elronex_tracked_events WHERE eventId = ? ";
    // Pooled query sized for exactly one argument, matching the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null eventId binds NULL, and eventId = NULL is never true, so the result is then an empty
    // list.
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    __db.assertNotSuspendingTransaction();
    // Executed only after binding and after the transaction guard, in the same order as the other
    // readers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same by-name column lookup as getAll; the row mapping below is identical across all four
      // readers, so a schema change must be repeated in each.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerId");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfFromValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fromValue");
      final int _cursorIndexOfToValue = CursorUtil.getColumnIndexOrThrow(_cursor, "toValue");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
      final int _cursorIndexOfUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateTime");
      final int _cursorIndexOfEventPropertyRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "eventPropertyRelation");
      final int _cursorIndexOfEventProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "eventProperty");
      final int _cursorIndexOfEventPropertyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "eventPropertyValue");
      // Presized to the number of matched rows; no match gives an empty list.
      final List<TableBannerTrackEvent> _result = new ArrayList<TableBannerTrackEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableBannerTrackEvent _item;
        _item = new TableBannerTrackEvent();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBannerId;
        if (_cursor.isNull(_cursorIndexOfBannerId)) {
          _tmpBannerId = null;
        } else {
          _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId);
        }
        _item.setBannerId(_tmpBannerId);
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        _item.setEventId(_tmpEventId);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(_tmpRelation);
        final String _tmpProperty;
        if (_cursor.isNull(_cursorIndexOfProperty)) {
          _tmpProperty = null;
        } else {
          _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
        }
        _item.setProperty(_tmpProperty);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpFromValue;
        if (_cursor.isNull(_cursorIndexOfFromValue)) {
          _tmpFromValue = null;
        } else {
          _tmpFromValue = _cursor.getString(_cursorIndexOfFromValue);
        }
        _item.setFromValue(_tmpFromValue);
        final String _tmpToValue;
        if (_cursor.isNull(_cursorIndexOfToValue)) {
          _tmpToValue = null;
        } else {
          _tmpToValue = _cursor.getString(_cursorIndexOfToValue);
        }
        _item.setToValue(_tmpToValue);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final String _tmpCreatedDateTime;
        if (_cursor.isNull(_cursorIndexOfCreatedDateTime)) {
          _tmpCreatedDateTime = null;
        } else {
          _tmpCreatedDateTime = _cursor.getString(_cursorIndexOfCreatedDateTime);
        }
        _item.setCreatedDateTime(_tmpCreatedDateTime);
        final String _tmpUpdatedDateTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedDateTime)) {
          _tmpUpdatedDateTime = null;
        } else {
          _tmpUpdatedDateTime = _cursor.getString(_cursorIndexOfUpdatedDateTime);
        }
        _item.setUpdatedDateTime(_tmpUpdatedDateTime);
        final String _tmpEventPropertyRelation;
        if (_cursor.isNull(_cursorIndexOfEventPropertyRelation)) {
          _tmpEventPropertyRelation = null;
        } else {
          _tmpEventPropertyRelation = _cursor.getString(_cursorIndexOfEventPropertyRelation);
        }
        _item.setEventPropertyRelation(_tmpEventPropertyRelation);
        final String _tmpEventProperty;
        if (_cursor.isNull(_cursorIndexOfEventProperty)) {
          _tmpEventProperty = null;
        } else {
          _tmpEventProperty = _cursor.getString(_cursorIndexOfEventProperty);
        }
        _item.setEventProperty(_tmpEventProperty);
        final String _tmpEventPropertyValue;
        if (_cursor.isNull(_cursorIndexOfEventPropertyValue)) {
          _tmpEventPropertyValue = null;
        } else {
          _tmpEventPropertyValue = _cursor.getString(_cursorIndexOfEventPropertyValue);
        }
        _item.setEventPropertyValue(_tmpEventPropertyValue);
        _result.add(_item);
      }
      // Rows come back unsorted; callers needing an order must sort the list themselves.
      return _result;
    } finally {
      // Cursor and pooled query are freed even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TableBannerTrackEvent> getBannerTrackEvent(final String eventId,
      final String eventProperty, final String eventPropertyValue) {
    final String _sql = "SELECT * FROM elronex_tracked_events WHERE eventId = ? AND eventProperty = ? AND eventPropertyValue = ?";
    // Sized for three arguments, bound below as ?1 eventId, ?2 eventProperty, ?3
    // eventPropertyValue.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    _argIndex = 2;
    // If eventProperty or eventPropertyValue is null the equality fails for every row, so this
    // overload cannot find rows that store NULL in those columns.
    if (eventProperty == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventProperty);
    }
    _argIndex = 3;
    if (eventPropertyValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventPropertyValue);
    }
    __db.assertNotSuspendingTransaction();
    // Same non-copying query with no cancellation signal as the other readers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerId");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfFromValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fromValue");
      final int _cursorIndexOfToValue = CursorUtil.getColumnIndexOrThrow(_cursor, "toValue");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
      final int _cursorIndexOfUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateTime");
      final int _cursorIndexOfEventPropertyRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "eventPropertyRelation");
      final int _cursorIndexOfEventProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "eventProperty");
      final int _cursorIndexOfEventPropertyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "eventPropertyValue");
      // Presized to the matched row count before filling.
      final List<TableBannerTrackEvent> _result = new ArrayList<TableBannerTrackEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableBannerTrackEvent _item;
        _item = new TableBannerTrackEvent();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBannerId;
        if (_cursor.isNull(_cursorIndexOfBannerId)) {
          _tmpBannerId = null;
        } else {
          _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId);
        }
        _item.setBannerId(_tmpBannerId);
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        _item.setEventId(_tmpEventId);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(_tmpRelation);
        final String _tmpProperty;
        if (_cursor.isNull(_cursorIndexOfProperty)) {
          _tmpProperty = null;
        } else {
          _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
        }
        _item.setProperty(_tmpProperty);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpFromValue;
        if (_cursor.isNull(_cursorIndexOfFromValue)) {
          _tmpFromValue = null;
        } else {
          _tmpFromValue = _cursor.getString(_cursorIndexOfFromValue);
        }
        _item.setFromValue(_tmpFromValue);
        final String _tmpToValue;
        if (_cursor.isNull(_cursorIndexOfToValue)) {
          _tmpToValue = null;
        } else {
          _tmpToValue = _cursor.getString(_cursorIndexOfToValue);
        }
        _item.setToValue(_tmpToValue);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final String _tmpCreatedDateTime;
        if (_cursor.isNull(_cursorIndexOfCreatedDateTime)) {
          _tmpCreatedDateTime = null;
        } else {
          _tmpCreatedDateTime = _cursor.getString(_cursorIndexOfCreatedDateTime);
        }
        _item.setCreatedDateTime(_tmpCreatedDateTime);
        final String _tmpUpdatedDateTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedDateTime)) {
          _tmpUpdatedDateTime = null;
        } else {
          _tmpUpdatedDateTime = _cursor.getString(_cursorIndexOfUpdatedDateTime);
        }
        _item.setUpdatedDateTime(_tmpUpdatedDateTime);
        final String _tmpEventPropertyRelation;
        if (_cursor.isNull(_cursorIndexOfEventPropertyRelation)) {
          _tmpEventPropertyRelation = null;
        } else {
          _tmpEventPropertyRelation = _cursor.getString(_cursorIndexOfEventPropertyRelation);
        }
        _item.setEventPropertyRelation(_tmpEventPropertyRelation);
        final String _tmpEventProperty;
        if (_cursor.isNull(_cursorIndexOfEventProperty)) {
          _tmpEventProperty = null;
        } else {
          _tmpEventProperty = _cursor.getString(_cursorIndexOfEventProperty);
        }
        _item.setEventProperty(_tmpEventProperty);
        final String _tmpEventPropertyValue;
        if (_cursor.isNull(_cursorIndexOfEventPropertyValue)) {
          _tmpEventPropertyValue = null;
        } else {
          _tmpEventPropertyValue = _cursor.getString(_cursorIndexOfEventPropertyValue);
        }
        _item.setEventPropertyValue(_tmpEventPropertyValue);
        _result.add(_item);
      }
      // An empty list means no row matched all three values.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TableBannerTrackEvent> getBannerTrackEvent(final String bannerId,
      final String eventId, final String property, final String value, final String relation,
      final String fromValue, final String toValue) {
    // Placeholder order is bannerId, eventId, property, value, relation, fromValue, toValue, which
    // is not the table's column order, so bindings must follow this SQL.
    final String _sql = "SELECT * FROM elronex_tracked_events WHERE bannerId = ? AND eventId = ? AND property = ? AND value = ? AND relation = ? AND fromValue = ? AND toValue = ?";
    // Sized for seven arguments, one per placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (bannerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bannerId);
    }
    _argIndex = 2;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    _argIndex = 3;
    if (property == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, property);
    }
    _argIndex = 4;
    // Any null argument binds NULL and then no row can match, so all seven values must be non-null
    // to find a row.
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    _argIndex = 5;
    if (relation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, relation);
    }
    _argIndex = 6;
    if (fromValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromValue);
    }
    _argIndex = 7;
    if (toValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toValue);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is consumed and closed within this call; the returned list does not depend on it
    // afterwards.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerId");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfFromValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fromValue");
      final int _cursorIndexOfToValue = CursorUtil.getColumnIndexOrThrow(_cursor, "toValue");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
      final int _cursorIndexOfUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateTime");
      final int _cursorIndexOfEventPropertyRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "eventPropertyRelation");
      final int _cursorIndexOfEventProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "eventProperty");
      final int _cursorIndexOfEventPropertyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "eventPropertyValue");
      // Presized from the cursor's row count.
      final List<TableBannerTrackEvent> _result = new ArrayList<TableBannerTrackEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableBannerTrackEvent _item;
        _item = new TableBannerTrackEvent();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBannerId;
        if (_cursor.isNull(_cursorIndexOfBannerId)) {
          _tmpBannerId = null;
        } else {
          _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId);
        }
        _item.setBannerId(_tmpBannerId);
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        _item.setEventId(_tmpEventId);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(_tmpRelation);
        final String _tmpProperty;
        if (_cursor.isNull(_cursorIndexOfProperty)) {
          _tmpProperty = null;
        } else {
          _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
        }
        _item.setProperty(_tmpProperty);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpFromValue;
        if (_cursor.isNull(_cursorIndexOfFromValue)) {
          _tmpFromValue = null;
        } else {
          _tmpFromValue = _cursor.getString(_cursorIndexOfFromValue);
        }
        _item.setFromValue(_tmpFromValue);
        final String _tmpToValue;
        if (_cursor.isNull(_cursorIndexOfToValue)) {
          _tmpToValue = null;
        } else {
          _tmpToValue = _cursor.getString(_cursorIndexOfToValue);
        }
        _item.setToValue(_tmpToValue);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final String _tmpCreatedDateTime;
        if (_cursor.isNull(_cursorIndexOfCreatedDateTime)) {
          _tmpCreatedDateTime = null;
        } else {
          _tmpCreatedDateTime = _cursor.getString(_cursorIndexOfCreatedDateTime);
        }
        _item.setCreatedDateTime(_tmpCreatedDateTime);
        final String _tmpUpdatedDateTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedDateTime)) {
          _tmpUpdatedDateTime = null;
        } else {
          _tmpUpdatedDateTime = _cursor.getString(_cursorIndexOfUpdatedDateTime);
        }
        _item.setUpdatedDateTime(_tmpUpdatedDateTime);
        final String _tmpEventPropertyRelation;
        if (_cursor.isNull(_cursorIndexOfEventPropertyRelation)) {
          _tmpEventPropertyRelation = null;
        } else {
          _tmpEventPropertyRelation = _cursor.getString(_cursorIndexOfEventPropertyRelation);
        }
        _item.setEventPropertyRelation(_tmpEventPropertyRelation);
        final String _tmpEventProperty;
        if (_cursor.isNull(_cursorIndexOfEventProperty)) {
          _tmpEventProperty = null;
        } else {
          _tmpEventProperty = _cursor.getString(_cursorIndexOfEventProperty);
        }
        _item.setEventProperty(_tmpEventProperty);
        final String _tmpEventPropertyValue;
        if (_cursor.isNull(_cursorIndexOfEventPropertyValue)) {
          _tmpEventPropertyValue = null;
        } else {
          _tmpEventPropertyValue = _cursor.getString(_cursorIndexOfEventPropertyValue);
        }
        _item.setEventPropertyValue(_tmpEventPropertyValue);
        _result.add(_item);
      }
      // Several rows can match the same seven values, so the result is a list rather than a single
      // entity.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TableBannerTrackEvent> getBannerTrackEvent(final String bannerId,
      final String eventId, final String property, final String value, final String relation,
      final String fromValue, final String toValue, final String eventPropertyRelation,
      final String eventProperty, final String eventPropertyValue) {
    // Placeholders run as the seven columns of the shorter overload followed by
    // eventPropertyRelation, eventProperty and eventPropertyValue as ?8 to ?10.
    final String _sql = "SELECT * FROM elronex_tracked_events WHERE bannerId = ? AND eventId = ? AND property = ? AND value = ? AND relation = ? AND fromValue = ? AND toValue = ? AND eventPropertyRelation = ? AND eventProperty = ? AND eventPropertyValue = ?";
    // Sized for ten arguments, matching the ten placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    if (bannerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bannerId);
    }
    _argIndex = 2;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    _argIndex = 3;
    if (property == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, property);
    }
    _argIndex = 4;
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    _argIndex = 5;
    if (relation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, relation);
    }
    _argIndex = 6;
    if (fromValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromValue);
    }
    _argIndex = 7;
    if (toValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toValue);
    }
    _argIndex = 8;
    if (eventPropertyRelation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventPropertyRelation);
    }
    _argIndex = 9;
    if (eventProperty == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventProperty);
    }
    _argIndex = 10;
    // As in the other readers, a null in any of the ten arguments yields no rows.
    if (eventPropertyValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventPropertyValue);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerId");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfFromValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fromValue");
      final int _cursorIndexOfToValue = CursorUtil.getColumnIndexOrThrow(_cursor, "toValue");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
      final int _cursorIndexOfUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateTime");
      final int _cursorIndexOfEventPropertyRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "eventPropertyRelation");
      final int _cursorIndexOfEventProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "eventProperty");
      final int _cursorIndexOfEventPropertyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "eventPropertyValue");
      // Presized to the matched row count.
      final List<TableBannerTrackEvent> _result = new ArrayList<TableBannerTrackEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableBannerTrackEvent _item;
        _item = new TableBannerTrackEvent();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBannerId;
        if (_cursor.isNull(_cursorIndexOfBannerId)) {
          _tmpBannerId = null;
        } else {
          _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId);
        }
        _item.setBannerId(_tmpBannerId);
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        _item.setEventId(_tmpEventId);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(_tmpRelation);
        final String _tmpProperty;
        if (_cursor.isNull(_cursorIndexOfProperty)) {
          _tmpProperty = null;
        } else {
          _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
        }
        _item.setProperty(_tmpProperty);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpFromValue;
        if (_cursor.isNull(_cursorIndexOfFromValue)) {
          _tmpFromValue = null;
        } else {
          _tmpFromValue = _cursor.getString(_cursorIndexOfFromValue);
        }
        _item.setFromValue(_tmpFromValue);
        final String _tmpToValue;
        if (_cursor.isNull(_cursorIndexOfToValue)) {
          _tmpToValue = null;
        } else {
          _tmpToValue = _cursor.getString(_cursorIndexOfToValue);
        }
        _item.setToValue(_tmpToValue);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final String _tmpCreatedDateTime;
        if (_cursor.isNull(_cursorIndexOfCreatedDateTime)) {
          _tmpCreatedDateTime = null;
        } else {
          _tmpCreatedDateTime = _cursor.getString(_cursorIndexOfCreatedDateTime);
        }
        _item.setCreatedDateTime(_tmpCreatedDateTime);
        final String _tmpUpdatedDateTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedDateTime)) {
          _tmpUpdatedDateTime = null;
        } else {
          _tmpUpdatedDateTime = _cursor.getString(_cursorIndexOfUpdatedDateTime);
        }
        _item.setUpdatedDateTime(_tmpUpdatedDateTime);
        final String _tmpEventPropertyRelation;
        if (_cursor.isNull(_cursorIndexOfEventPropertyRelation)) {
          _tmpEventPropertyRelation = null;
        } else {
          _tmpEventPropertyRelation = _cursor.getString(_cursorIndexOfEventPropertyRelation);
        }
        _item.setEventPropertyRelation(_tmpEventPropertyRelation);
        final String _tmpEventProperty;
        if (_cursor.isNull(_cursorIndexOfEventProperty)) {
          _tmpEventProperty = null;
        } else {
          _tmpEventProperty = _cursor.getString(_cursorIndexOfEventProperty);
        }
        _item.setEventProperty(_tmpEventProperty);
        final String _tmpEventPropertyValue;
        if (_cursor.isNull(_cursorIndexOfEventPropertyValue)) {
          _tmpEventPropertyValue = null;
        } else {
          _tmpEventPropertyValue = _cursor.getString(_cursorIndexOfEventPropertyValue);
        }
        _item.setEventPropertyValue(_tmpEventPropertyValue);
        _result.add(_item);
      }
      // Returns the filled list; rows differing only in columns outside the ten, such as count or
      // dates, all appear.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column here maps to a String or int that needs no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
