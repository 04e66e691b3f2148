/*
 * Stores and reads story rows for widgets in a SQLite database through Room, along with a seen
 * time and a presentation time per story. Three insertion adapters, built once in the constructor,
 * each issue INSERT OR REPLACE and bind entity fields by position. The read methods bind widgetId,
 * internalTags and contentType into a pooled query and map each cursor row back into a
 * StoryEntity, which getStories pairs with its seen and presentation dates. Each method suspends
 * while its work runs through CoroutinesRoom.execute or RoomDatabaseKt.withTransaction, and every
 * write runs inside a transaction. The shared converters turn tag lists and dates into column
 * values and back, and story types are stored by their enum constant names.
 */
package com.calbedex.android_sdk.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calbedex.android_sdk.db.converter.DateConverter;
import com.calbedex.android_sdk.db.converter.StringListConverter;
import com.calbedex.android_sdk.db.entity.PresentationEntity;
import com.calbedex.android_sdk.db.entity.SeenEntity;
import com.calbedex.android_sdk.db.entity.StoryEntity;
import com.calbedex.android_sdk.db.relation.StoryWithSeen;
import com.calbedex.android_sdk.shared.CalbedexMeWidgetContentType;
import com.calbedex.android_sdk.shared.StoryType;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements the StoriesDao queries and wraps its two inherited multi-step methods in
 * transactions; all of its fields are final and are set at construction.
 */
public final class StoriesDao_Impl extends StoriesDao {
  /**
   * The database that every statement compiles against and every transaction opens on; the
   * insertion adapters and the delete statement are tied to it in the constructor.
   */
  public final RoomDatabase __db;

  /**
   * Used by the story insert binder and by both readers. Tags are written through toString and
   * read back through fromString, so the two must stay inverse or tags change on a round trip.
   */
  public final StringListConverter __stringListConverter = new StringListConverter();

  /**
   * Used by all three insertion adapters and by both readers for publishedAt, updatedAt, seenAt
   * and presentationDate. Dates go out through dateToTimestamp as a Long and come back through
   * fromTimestamp.
   */
  public final DateConverter __dateConverter = new DateConverter();

  /**
   * Built once in the constructor and reused for each insert(List) call; its query text and its
   * bind indices must agree column for column.
   */
  public final EntityInsertionAdapter<StoryEntity> __insertionAdapterOfStoryEntity;

  /**
   * Adapter for the seen table, reused for every insert(SeenEntity) call.
   */
  public final EntityInsertionAdapter<SeenEntity> __insertionAdapterOfSeenEntity;

  /**
   * Adapter for the presentation table, reused for every insert(PresentationEntity) call.
   */
  public final EntityInsertionAdapter<PresentationEntity> __insertionAdapterOfPresentationEntity;

  /**
   * Reusable statement that deleteAllStories borrows and returns on each call.
   */
  public final DeleteAllStoriesStatement __preparedStmtOfDeleteAllStories;

  public StoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapters read the converter fields, which their field initializers have
    // already set before this constructor body runs.
    this.__insertionAdapterOfStoryEntity = new EntityInsertionAdapter<StoryEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that collides with an existing one on a uniqueness constraint
        // deletes the old row and inserts the new one. Re-inserting a colliding story therefore
        // overwrites every column, including columns the caller left null.
        return "INSERT OR REPLACE INTO `stories` (`id`,`widgetId`,`internalTags`,`tags`,`contentType`,`handle`,`name`,`url`,`live`,`originalPoster`,`resizedPoster`,`thumbnail`,`posterPortrait`,`posterLandscape`,`posterSquare`,`content`,`deeplink`,`published`,`publishedAt`,`updatedAt`,`storyType`,`position`,`totalDuration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StoryEntity entity) {
        // Placeholders are 1-based and follow the column list above in order, so id goes to 1 and
        // totalDuration to 23. Adding or moving a column means updating both the list and every
        // index here.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getWidgetId());
        // A nullable string is bound as SQL NULL instead of being passed to bindString, which
        // rejects null.
        if (entity.getInternalTags$klzrelaunch_v10_6_3_vc714_liveRelease() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getInternalTags$klzrelaunch_v10_6_3_vc714_liveRelease());
        }
        // The tag list is turned into one string first; whatever the converter returns, including
        // null, decides whether column 4 holds NULL or text.
        final String _tmp = __stringListConverter.toString(entity.getTags());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getContentType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getContentType());
        }
        if (entity.getHandle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getHandle());
        }
        if (entity.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUrl());
        }
        final Integer _tmp_1;
        final Boolean _tmp_2 = entity.getLive();
        // A nullable Boolean becomes a three-state integer: null stays NULL, true becomes 1 and
        // false becomes 0. The readers map any non-zero integer back to true.
        _tmp_1 = _tmp_2 == null ? null : ((_tmp_2) ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        if (entity.getOriginalPoster() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getOriginalPoster());
        }
        if (entity.getResizedPoster() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getResizedPoster());
        }
        if (entity.getThumbnail() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getThumbnail());
        }
        if (entity.getPosterPortrait() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getPosterPortrait());
        }
        if (entity.getPosterLandscape() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getPosterLandscape());
        }
        if (entity.getPosterSquare() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getPosterSquare());
        }
        if (entity.getContent$klzrelaunch_v10_6_3_vc714_liveRelease() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getContent$klzrelaunch_v10_6_3_vc714_liveRelease());
        }
        if (entity.getDeeplink() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getDeeplink());
        }
        // Published uses the same null/1/0 encoding as live, in column 18.
        final Integer _tmp_3;
        final Boolean _tmp_4 = entity.getPublished();
        _tmp_3 = _tmp_4 == null ? null : ((_tmp_4) ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_3);
        }
        // Dates are stored as the Long the converter returns, and a null result stores NULL in
        // column 19.
        final Long _tmp_5 = __dateConverter.dateToTimestamp(entity.getPublishedAt());
        if (_tmp_5 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_5);
        }
        final Long _tmp_6 = __dateConverter.dateToTimestamp(entity.getUpdatedAt());
        if (_tmp_6 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_6);
        }
        // Story types are stored by constant name, and __stringToStoryType maps the same three
        // names back. Both switches must change together whenever StoryType gains or renames a
        // constant.
        final StoryType _tmp_7 = entity.getStoryType();
        if (_tmp_7 == null) {
          statement.bindNull(21);
        } else {
          final String _tmp_8;
          switch (_tmp_7) {
            case DEFAULT:
              _tmp_8 = "DEFAULT";
              break;
            case AD:
              _tmp_8 = "AD";
              break;
            case CUSTOM_AD:
              _tmp_8 = "CUSTOM_AD";
              break;
            default:
              // An unknown constant throws from inside bind and aborts the insert. Because
              // insert(List) runs in a transaction, the stories already written in that batch roll
              // back too.
              throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _tmp_7);
          }
          statement.bindString(21, _tmp_8);
        }
        // The Integer position is widened to long for binding.
        if (entity.getPosition() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getPosition());
        }
        // A null duration stores NULL; any other value is bound as a double.
        if (entity.getTotalDuration() == null) {
          statement.bindNull(23);
        } else {
          statement.bindDouble(23, entity.getTotalDuration());
        }
      }
    };
    // Writes one seen row per call: the story id plus the time the story was seen, stored as a
    // timestamp.
    this.__insertionAdapterOfSeenEntity = new EntityInsertionAdapter<SeenEntity>(__db) {
      @Override
      public String createQuery() {
        // Replacing on conflict lets a later seen time overwrite an earlier one when the rows
        // collide on a uniqueness constraint.
        return "INSERT OR REPLACE INTO `seen` (`storyId`,`seenAt`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SeenEntity entity) {
        // The story id comes back as a primitive long, so column 1 is never NULL.
        statement.bindLong(1, entity.getStoryId());
        // A null seenAt stores NULL. getStories then treats the story as unseen, because its join
        // compares updatedAt against this column and a NULL comparison never matches.
        final Long _tmp = __dateConverter.dateToTimestamp(entity.getSeenAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }
    };
    // Same shape as the seen adapter, but it stores presentationDate for a story id.
    this.__insertionAdapterOfPresentationEntity = new EntityInsertionAdapter<PresentationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `presentation` (`storyId`,`presentationDate`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PresentationEntity entity) {
        statement.bindLong(1, entity.getStoryId());
        final Long _tmp = __dateConverter.dateToTimestamp(entity.getPresentationDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }
    };
    // Holder for the delete-all SQL, created once here and borrowed by deleteAllStories on each
    // call.
    this.__preparedStmtOfDeleteAllStories = new DeleteAllStoriesStatement(__db);
  }

  /**
   * Reports that no converter instances have to be supplied from outside this class; the
   * converters used here are constructed as fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Suspends until the batch is written. The true flag makes CoroutinesRoom.execute run the
   * callable in the database's transaction context.
   */
  @Override
  public Object insert(final List<StoryEntity> stories, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If any bind or insert throws, setTransactionSuccessful is skipped and endTransaction
        // rolls back the whole batch. Either every story in the list is stored or none is.
        __db.beginTransaction();
        try {
          __insertionAdapterOfStoryEntity.insert(stories);
          // Marking success has to happen after the insert and before endTransaction; it is what
          // makes endTransaction commit instead of roll back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Stores one seen record in its own transaction and resumes the caller with Unit once it
   * commits.
   */
  @Override
  public Object insert(final SeenEntity seen, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSeenEntity.insert(seen);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Stores one presentation record in its own transaction, in the same way as the seen insert
   * above.
   */
  @Override
  public Object insert(final PresentationEntity presentationEntity,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPresentationEntity.insert(presentationEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object appendStories(final List<StoryEntity> stories,
      final Continuation<? super Unit> arg1) {
    // Runs the inherited appendStories body inside withTransaction, so every DAO call it makes
    // joins one transaction that commits or rolls back as a unit. The lambda passes its
    // continuation through so that the body can suspend inside the transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> StoriesDao_Impl.super.appendStories(stories, __cont), arg1);
  }

  @Override
  public Object insertStories(final long widgetId, final List<StoryEntity> stories,
      final String contentType, final CalbedexMeWidgetContentType widgetType,
      final Continuation<? super Unit> arg1) {
    // Wraps insertStories the same way: the inherited body receives all four arguments and runs as
    // one transaction, so a failure partway through commits none of its writes.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> StoriesDao_Impl.super.insertStories(widgetId, stories, contentType, widgetType, __cont), arg1);
  }

  /**
   * Runs the borrowed statement's SQL, which DeleteAllStoriesStatement holds, in a single
   * transaction.
   */
  @Override
  public Object deleteAllStories(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is borrowed before the transaction opens and handed back in the finally
        // block after the transaction ends, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStories.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of affected rows, which this method discards.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release follows endTransaction in the same finally block, so the statement goes back
          // for reuse on both the success path and the failure path.
          __preparedStmtOfDeleteAllStories.release(_stmt);
        }
      }
    }, arg0);
  }

  /**
   * Deletes the stories whose ids appear in the list. The SQL text is built on each call because
   * the number of placeholders depends on the list size.
   */
  @Override
  public Object deleteUnpublishedStories(final List<Long> storiesId,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM stories WHERE stories.id IN (");
        final int _inputSize = storiesId.size();
        // Appends one comma-separated ? per id; for three ids the statement reads DELETE FROM
        // stories WHERE stories.id IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call instead of being taken from a pool, because the text changes
        // with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binding walks the list in order starting at index 1, so the third id lands on the third
        // placeholder. A null element binds NULL, which an IN test never matches.
        for (Long _item : storiesId) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // All binding is done before the transaction begins; only the delete itself runs inside
        // it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Reads plain story rows for one widget, without seen or presentation data.
   */
  @Override
  public Object getStoriesSimple(final long widgetId, final String internalTags,
      final String contentType, final Continuation<? super List<StoryEntity>> arg3) {
    // All three values are matched by equality. Because = NULL is never true in SQL, passing null
    // for internalTags or contentType returns an empty list.
    final String _sql = "SELECT * FROM stories WHERE widgetId=? AND internalTags=? AND contentType=?";
    // Takes a pooled query sized for three arguments. It is released in the finally block after
    // the cursor closes, which returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    _argIndex = 2;
    if (internalTags == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, internalTags);
    }
    _argIndex = 3;
    if (contentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentType);
    }
    // Handed to execute, which can cancel it if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read outside a transaction, unlike getStories.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StoryEntity>>() {
      @Override
      public List<StoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the column order of
          // SELECT * does not matter. A missing column throws instead of filling the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
          final int _cursorIndexOfInternalTags = CursorUtil.getColumnIndexOrThrow(_cursor, "internalTags");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, "live");
          final int _cursorIndexOfOriginalPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPoster");
          final int _cursorIndexOfResizedPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "resizedPoster");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfPosterPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "posterPortrait");
          final int _cursorIndexOfPosterLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "posterLandscape");
          final int _cursorIndexOfPosterSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "posterSquare");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfDeeplink = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplink");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfStoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "storyType");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
          // Sized from the cursor's row count so the list never has to grow. When no rows match,
          // the result is an empty list, not null.
          final List<StoryEntity> _result = new ArrayList<StoryEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, beginning
          // with the first.
          while (_cursor.moveToNext()) {
            final StoryEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpWidgetId;
            _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId);
            final String _tmpInternalTags;
            if (_cursor.isNull(_cursorIndexOfInternalTags)) {
              _tmpInternalTags = null;
            } else {
              _tmpInternalTags = _cursor.getString(_cursorIndexOfInternalTags);
            }
            final List<String> _tmpTags;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTags);
            }
            // The tag string, or null for a NULL column, goes through the converter, so the
            // resulting list is whatever fromString returns for that input.
            _tmpTags = __stringListConverter.fromString(_tmp);
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final String _tmpHandle;
            if (_cursor.isNull(_cursorIndexOfHandle)) {
              _tmpHandle = null;
            } else {
              _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final Boolean _tmpLive;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLive)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfLive);
            }
            // A stored integer maps back with zero as false and any other value as true; both 1
            // and 2 read as true, and NULL stays null.
            _tmpLive = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpOriginalPoster;
            if (_cursor.isNull(_cursorIndexOfOriginalPoster)) {
              _tmpOriginalPoster = null;
            } else {
              _tmpOriginalPoster = _cursor.getString(_cursorIndexOfOriginalPoster);
            }
            final String _tmpResizedPoster;
            if (_cursor.isNull(_cursorIndexOfResizedPoster)) {
              _tmpResizedPoster = null;
            } else {
              _tmpResizedPoster = _cursor.getString(_cursorIndexOfResizedPoster);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final String _tmpPosterPortrait;
            if (_cursor.isNull(_cursorIndexOfPosterPortrait)) {
              _tmpPosterPortrait = null;
            } else {
              _tmpPosterPortrait = _cursor.getString(_cursorIndexOfPosterPortrait);
            }
            final String _tmpPosterLandscape;
            if (_cursor.isNull(_cursorIndexOfPosterLandscape)) {
              _tmpPosterLandscape = null;
            } else {
              _tmpPosterLandscape = _cursor.getString(_cursorIndexOfPosterLandscape);
            }
            final String _tmpPosterSquare;
            if (_cursor.isNull(_cursorIndexOfPosterSquare)) {
              _tmpPosterSquare = null;
            } else {
              _tmpPosterSquare = _cursor.getString(_cursorIndexOfPosterSquare);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpDeeplink;
            if (_cursor.isNull(_cursorIndexOfDeeplink)) {
              _tmpDeeplink = null;
            } else {
              _tmpDeeplink = _cursor.getString(_cursorIndexOfDeeplink);
            }
            final Boolean _tmpPublished;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPublished)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPublished);
            }
            _tmpPublished = _tmp_2 == null ? null : _tmp_2 != 0;
            final Date _tmpPublishedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPublishedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfPublishedAt);
            }
            // A NULL column passes null to the converter instead of a zero timestamp.
            _tmpPublishedAt = __dateConverter.fromTimestamp(_tmp_3);
            final Date _tmpUpdatedAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_4);
            final StoryType _tmpStoryType;
            final String _tmp_5;
            // storyType is read without an isNull check and relies on __stringToStoryType
            // returning null for a null string. A name it does not know throws and ends the whole
            // read.
            _tmp_5 = _cursor.getString(_cursorIndexOfStoryType);
            _tmpStoryType = __stringToStoryType(_tmp_5);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Double _tmpTotalDuration;
            if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
              _tmpTotalDuration = null;
            } else {
              _tmpTotalDuration = _cursor.getDouble(_cursorIndexOfTotalDuration);
            }
            // The constructor arguments follow the table's column order, id first and
            // totalDuration last.
            _item = new StoryEntity(_tmpId,_tmpWidgetId,_tmpInternalTags,_tmpTags,_tmpContentType,_tmpHandle,_tmpName,_tmpUrl,_tmpLive,_tmpOriginalPoster,_tmpResizedPoster,_tmpThumbnail,_tmpPosterPortrait,_tmpPosterLandscape,_tmpPosterSquare,_tmpContent,_tmpDeeplink,_tmpPublished,_tmpPublishedAt,_tmpUpdatedAt,_tmpStoryType,_tmpPosition,_tmpTotalDuration);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both cleanups run even when mapping throws, so neither the cursor nor the pooled query
          // is left open.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg3);
  }

  /**
   * Returns each matching story paired with the time it was seen after its last update and the
   * time it was presented.
   */
  @Override
  public Object getStories(final long widgetId, final String internalTags, final String contentType,
      final Continuation<? super List<StoryWithSeen>> arg3) {
    // The seen join matches only when updatedAt is earlier than seenAt, so a story updated after
    // it was last seen reads as unseen. With updatedAt 2000 and seenAt 1500 the row gets a null
    // seenAt; with seenAt 2500 it keeps 2500. A NULL on either side also fails the comparison.
    // Both joins are LEFT joins, so a story with no seen or presentation row still appears, with
    // null dates.
    final String _sql = "SELECT stories.*, seen.seenAt, presentation.presentationDate FROM STORIES LEFT JOIN seen ON stories.id = seen.storyId AND stories.updatedAt < seen.seenAt LEFT JOIN presentation ON stories.id = presentation.storyId WHERE stories.widgetId = ? AND stories.internalTags = ? AND stories.contentType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    _argIndex = 2;
    if (internalTags == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, internalTags);
    }
    _argIndex = 3;
    if (contentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentType);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag, together with the explicit begin and end below, runs this read inside a
    // transaction, so every row comes from one state of the three tables.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<StoryWithSeen>>() {
      @Override
      public List<StoryWithSeen> call() throws Exception {
        // Begun inside the callable, after execute has switched to the transaction context.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
            final int _cursorIndexOfInternalTags = CursorUtil.getColumnIndexOrThrow(_cursor, "internalTags");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, "live");
            final int _cursorIndexOfOriginalPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPoster");
            final int _cursorIndexOfResizedPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "resizedPoster");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfPosterPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "posterPortrait");
            final int _cursorIndexOfPosterLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "posterLandscape");
            final int _cursorIndexOfPosterSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "posterSquare");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfDeeplink = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplink");
            final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
            final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfStoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "storyType");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
            // The two joined columns are located by name, in the same way as the story columns.
            final int _cursorIndexOfSeenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "seenAt");
            final int _cursorIndexOfPresentationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "presentationDate");
            final List<StoryWithSeen> _result = new ArrayList<StoryWithSeen>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final StoryWithSeen _item;
              final StoryEntity _tmpStory;
              // A row whose story columns are all null carries no story entity
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfWidgetId) && _cursor.isNull(_cursorIndexOfInternalTags) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHandle) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfLive) && _cursor.isNull(_cursorIndexOfOriginalPoster) && _cursor.isNull(_cursorIndexOfResizedPoster) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfPosterPortrait) && _cursor.isNull(_cursorIndexOfPosterLandscape) && _cursor.isNull(_cursorIndexOfPosterSquare) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfDeeplink) && _cursor.isNull(_cursorIndexOfPublished) && _cursor.isNull(_cursorIndexOfPublishedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfStoryType) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfTotalDuration)) {
                // Leaves the story null in the pair instead of building an entity out of a row of
                // nulls.
                _tmpStory = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpWidgetId;
                _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId);
                final String _tmpInternalTags;
                if (_cursor.isNull(_cursorIndexOfInternalTags)) {
                  _tmpInternalTags = null;
                } else {
                  _tmpInternalTags = _cursor.getString(_cursorIndexOfInternalTags);
                }
                final List<String> _tmpTags;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfTags);
                }
                _tmpTags = __stringListConverter.fromString(_tmp);
                final String _tmpContentType;
                if (_cursor.isNull(_cursorIndexOfContentType)) {
                  _tmpContentType = null;
                } else {
                  _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                }
                final String _tmpHandle;
                if (_cursor.isNull(_cursorIndexOfHandle)) {
                  _tmpHandle = null;
                } else {
                  _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                  _tmpUrl = null;
                } else {
                  _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final Boolean _tmpLive;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLive)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getInt(_cursorIndexOfLive);
                }
                _tmpLive = _tmp_1 == null ? null : _tmp_1 != 0;
                final String _tmpOriginalPoster;
                if (_cursor.isNull(_cursorIndexOfOriginalPoster)) {
                  _tmpOriginalPoster = null;
                } else {
                  _tmpOriginalPoster = _cursor.getString(_cursorIndexOfOriginalPoster);
                }
                final String _tmpResizedPoster;
                if (_cursor.isNull(_cursorIndexOfResizedPoster)) {
                  _tmpResizedPoster = null;
                } else {
                  _tmpResizedPoster = _cursor.getString(_cursorIndexOfResizedPoster);
                }
                final String _tmpThumbnail;
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                  _tmpThumbnail = null;
                } else {
                  _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                }
                final String _tmpPosterPortrait;
                if (_cursor.isNull(_cursorIndexOfPosterPortrait)) {
                  _tmpPosterPortrait = null;
                } else {
                  _tmpPosterPortrait = _cursor.getString(_cursorIndexOfPosterPortrait);
                }
                final String _tmpPosterLandscape;
                if (_cursor.isNull(_cursorIndexOfPosterLandscape)) {
                  _tmpPosterLandscape = null;
                } else {
                  _tmpPosterLandscape = _cursor.getString(_cursorIndexOfPosterLandscape);
                }
                final String _tmpPosterSquare;
                if (_cursor.isNull(_cursorIndexOfPosterSquare)) {
                  _tmpPosterSquare = null;
                } else {
                  _tmpPosterSquare = _cursor.getString(_cursorIndexOfPosterSquare);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                  _tmpContent = null;
                } else {
                  _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpDeeplink;
                if (_cursor.isNull(_cursorIndexOfDeeplink)) {
                  _tmpDeeplink = null;
                } else {
                  _tmpDeeplink = _cursor.getString(_cursorIndexOfDeeplink);
                }
                final Boolean _tmpPublished;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfPublished)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getInt(_cursorIndexOfPublished);
                }
                _tmpPublished = _tmp_2 == null ? null : _tmp_2 != 0;
                final Date _tmpPublishedAt;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfPublishedAt)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getLong(_cursorIndexOfPublishedAt);
                }
                _tmpPublishedAt = __dateConverter.fromTimestamp(_tmp_3);
                final Date _tmpUpdatedAt;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_4);
                final StoryType _tmpStoryType;
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfStoryType);
                _tmpStoryType = __stringToStoryType(_tmp_5);
                final Integer _tmpPosition;
                if (_cursor.isNull(_cursorIndexOfPosition)) {
                  _tmpPosition = null;
                } else {
                  _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                }
                final Double _tmpTotalDuration;
                if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
                  _tmpTotalDuration = null;
                } else {
                  _tmpTotalDuration = _cursor.getDouble(_cursorIndexOfTotalDuration);
                }
                _tmpStory = new StoryEntity(_tmpId,_tmpWidgetId,_tmpInternalTags,_tmpTags,_tmpContentType,_tmpHandle,_tmpName,_tmpUrl,_tmpLive,_tmpOriginalPoster,_tmpResizedPoster,_tmpThumbnail,_tmpPosterPortrait,_tmpPosterLandscape,_tmpPosterSquare,_tmpContent,_tmpDeeplink,_tmpPublished,_tmpPublishedAt,_tmpUpdatedAt,_tmpStoryType,_tmpPosition,_tmpTotalDuration);
              }
              // seenAt and presentationDate are read for every row, whether or not a story entity
              // was built.
              final Date _tmpSeenAt;
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfSeenAt)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfSeenAt);
              }
              // A NULL seenAt means either that no seen row exists or that the story was updated
              // after it was seen, because the join condition filters out both cases.
              _tmpSeenAt = __dateConverter.fromTimestamp(_tmp_6);
              final Date _tmpPresentationDate;
              final Long _tmp_7;
              if (_cursor.isNull(_cursorIndexOfPresentationDate)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getLong(_cursorIndexOfPresentationDate);
              }
              _tmpPresentationDate = __dateConverter.fromTimestamp(_tmp_7);
              // Each cursor row yields one pair, so a story that joins to more than one seen or
              // presentation row appears once for each combination.
              _item = new StoryWithSeen(_tmpStory,_tmpSeenAt,_tmpPresentationDate);
              _result.add(_item);
            }
            // Marked successful even though nothing was written, so endTransaction commits instead
            // of rolling back. An exception while mapping skips this line and the transaction
            // rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Runs only after the inner finally block has closed the cursor and released the query.
          __db.endTransaction();
        }
      }
    }, arg3);
  }

  // Maps a stored story type name back to its enum; null stays null
  public static StoryType __stringToStoryType(final String value) {
    // Null passes through, so a NULL storyType column reads as a null type.
    if (value == null) {
      return null;
    }
    // These names must match the ones the insert binder writes. A stored name that matches no
    // constant throws below and fails whichever read reached it.
    switch (value) {
      case "DEFAULT":
        return StoryType.DEFAULT;
      case "AD":
        return StoryType.AD;
      case "CUSTOM_AD":
        return StoryType.CUSTOM_AD;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
    }
  }
}
