package com.calbedex.android_sdk.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The shared statement behind StoriesDao.deleteAllStories: empties the stories table.
 */
public final class DeleteAllStoriesStatement extends SharedSQLiteStatement {
  public DeleteAllStoriesStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM stories";
  }
}
