/*
 * Binds Font entities into a five-column INSERT OR REPLACE on the fonts table. Room's
 * EntityInsertionAdapter compiles createQuery once and then calls bind for each entity it is
 * given. WidgetDao_Impl uses this adapter for its font list insert.
 */
package com.calbedex.android_sdk.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calbedex.android_sdk.db.entity.Font;

public final class FontInsertionAdapter extends EntityInsertionAdapter<Font> {
  public FontInsertionAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `fonts` (`widgetId`,`configProperty`,`type`,`family`,`fontId`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Font entity) {
    // Position 1 is the widgetId column and takes the value of getStoryId. Positions 2 to 5 take
    // the property name, font type, family and font name, and each binds NULL when its getter
    // returns null.
    statement.bindLong(1, entity.getStoryId());
    if (entity.getPropertyName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getPropertyName());
    }
    if (entity.getFontType() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getFontType());
    }
    if (entity.getFontFamily() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getFontFamily());
    }
    if (entity.getFontName() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getFontName());
    }
  }
}
