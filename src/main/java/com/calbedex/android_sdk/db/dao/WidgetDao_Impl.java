/*
 * Stores widget rows and their configuration, ad settings and font rows in Room's SQLite database,
 * and reads them back as one combined WidgetWithConfig. Each write wraps a single INSERT OR
 * REPLACE adapter call in its own transaction, run through CoroutinesRoom.execute.
 * getWidgetWithConfig selects matching widget rows and collects their ids into three sparse maps.
 * The __fetchRelationship helpers fill those maps with IN-queries, and the result is then built
 * from the first row only. Shared converter instances and the enum switch helpers translate
 * between column text or integers and entity field types, in both directions.
 */
package com.calbedex.android_sdk.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calbedex.android_sdk.db.converter.DateConverter;
import com.calbedex.android_sdk.db.converter.LiveLabelPositionConverter;
import com.calbedex.android_sdk.db.converter.StoryTextPositionConverter;
import com.calbedex.android_sdk.db.converter.StringListConverter;
import com.calbedex.android_sdk.db.converter.StringMapConverter;
import com.calbedex.android_sdk.db.converter.TextAlignConverter;
import com.calbedex.android_sdk.db.converter.TitleAlignConverter;
import com.calbedex.android_sdk.db.converter.WidgetTypeOrientationConverter;
import com.calbedex.android_sdk.db.entity.AdsConfigEntity;
import com.calbedex.android_sdk.db.entity.ConfigurationEntity;
import com.calbedex.android_sdk.db.entity.Font;
import com.calbedex.android_sdk.db.entity.WidgetEntity;
import com.calbedex.android_sdk.db.relation.WidgetWithConfig;
import com.calbedex.android_sdk.shared.AdsConfigProvider;
import com.calbedex.android_sdk.shared.LabelPosition;
import com.calbedex.android_sdk.shared.StoryTextPosition;
import com.calbedex.android_sdk.shared.TextAlign;
import com.calbedex.android_sdk.shared.WidgetExperienceType;
import com.calbedex.android_sdk.shared.WidgetType;
import com.calbedex.android_sdk.ui.theme.TitleAlign;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each overriding method returns Object and takes a trailing Continuation, which is how a Kotlin
 * suspend function looks from Java. The value of CoroutinesRoom.execute is either the finished
 * result or the coroutine suspension marker, and in the second case the continuation is resumed
 * later.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WidgetDao_Impl extends WidgetDao {
  // The one database handle used by all four adapters and every query below. The transactions
  // begun and ended in each method are opened on it, so the adapters built in the constructor must
  // share this same instance.
  public final RoomDatabase __db;

  // Built once in the constructor and reused for every widget insert. Its statement has 25
  // placeholders, which bind fills in the exact column order of createQuery.
  public final EntityInsertionAdapter<WidgetEntity> __insertionAdapterOfWidgetEntity;

  // Its statement has 51 placeholders. Binding is by position only, so a column added to or moved
  // in createQuery needs the same change in bind.
  public final EntityInsertionAdapter<ConfigurationEntity> __insertionAdapterOfConfigurationEntity;

  // Writes the 13 adConfigs columns. The provider enum is turned into text through
  // __AdsConfigProvider_enumToString.
  public final EntityInsertionAdapter<AdsConfigEntity> __insertionAdapterOfAdsConfigEntity;

  // The standalone font adapter, built in the constructor and used by the list overload of insert.
  public final FontInsertionAdapter __fontInsertionAdapter;

  // Converts WidgetType to the integer stored in the widgets type column and back. The widget
  // adapter's bind and the widget read in getWidgetWithConfig share this instance.
  public final WidgetTypeOrientationConverter __widgetTypeOrientationConverter = new WidgetTypeOrientationConverter();

  // Turns updatedAt into a nullable Long timestamp for writing, and turns the stored Long back
  // into a Date when reading.
  public final DateConverter __dateConverter = new DateConverter();

  // Flattens the altCdnUrls map into a single text column, and rebuilds the map from that text
  // when reading.
  public final StringMapConverter __stringMapConverter = new StringMapConverter();

  // Flattens the additionalPropsMobile list into one string. Its toString and fromString methods
  // must round-trip, or a list changes shape after it is stored.
  public final StringListConverter __stringListConverter = new StringListConverter();

  // Writes itemTextAlign as text and reads it back. A null result is bound as NULL.
  public final TextAlignConverter __textAlignConverter = new TextAlignConverter();

  // Used for two columns, itemLiveLabelPosition and itemNewLabelPosition, so both are stored in
  // the same text form.
  public final LiveLabelPositionConverter __liveLabelPositionConverter = new LiveLabelPositionConverter();

  // Stores storyTextPosition as text and restores it on read.
  public final StoryTextPositionConverter __storyTextPositionConverter = new StoryTextPositionConverter();

  // Maps the headerAlign value of the configuration to and from text.
  public final TitleAlignConverter __titleAlignConverter = new TitleAlignConverter();

  // The anonymous adapters created here read the converter fields from inside bind. Field
  // initializers run before the constructor body, so those converters already exist when any
  // adapter is built.
  public WidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWidgetEntity = new EntityInsertionAdapter<WidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // Under INSERT OR REPLACE, a row that clashes with an existing row on the table's primary
        // or unique key replaces that row instead of raising a conflict error. Saving the same
        // widget again therefore overwrites it.
        return "INSERT OR REPLACE INTO `widgets` (`id`,`accountId`,`arrowStyle`,`autoplay`,`autoplayDelay`,`backgroundColor`,`itemEffect`,`name`,`openLinksInModal`,`openLinksInModalDesktop`,`planName`,`published`,`showTitle`,`skipBookend`,`tags`,`contentType`,`defaultDirection`,`type`,`experienceType`,`widgetTitle`,`updatedAt`,`additionalProps`,`altCdnUrls`,`gridColumnsCount`,`additionalPropsMobile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WidgetEntity entity) {
        // Placeholders are numbered from 1 and follow the column list in createQuery: 1 is id and
        // 25 is additionalPropsMobile. Reference-typed fields bind NULL when absent, while
        // primitive fields are bound directly.
        statement.bindLong(1, entity.getId());
        if (entity.getAccountId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountId());
        }
        if (entity.getArrowStyle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getArrowStyle());
        }
        // Booleans are stored as 1 or 0. When reading, the code turns any non-zero value back into
        // true.
        final int _tmp = entity.getAutoplay() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getAutoplayDelay());
        if (entity.getBackgroundColor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getBackgroundColor());
        }
        if (entity.getItemEffect() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getItemEffect());
        }
        if (entity.getName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getName());
        }
        final int _tmp_1 = entity.getOpenLinksInModal() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2 = entity.getOpenLinksInModalDesktop() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        if (entity.getPlanName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPlanName());
        }
        final int _tmp_3 = entity.getPublished() ? 1 : 0;
        statement.bindLong(12, _tmp_3);
        final int _tmp_4 = entity.getShowTitle() ? 1 : 0;
        statement.bindLong(13, _tmp_4);
        final int _tmp_5 = entity.getSkipBookend() ? 1 : 0;
        statement.bindLong(14, _tmp_5);
        if (entity.getTags() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getTags());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getContentType());
        }
        if (entity.getDefaultDirection() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getDefaultDirection());
        }
        // toOrientation returns a primitive int, so this column is never bound as NULL. On read,
        // getInt followed by fromOrientation reverses the mapping.
        final int _tmp_6 = __widgetTypeOrientationConverter.toOrientation(entity.getType());
        statement.bindLong(18, _tmp_6);
        if (entity.getExperienceType() == null) {
          statement.bindNull(19);
        } else {
          // The enum is stored under its constant name. For example, SHORTS is written as the text
          // SHORTS, which __WidgetExperienceType_stringToEnum accepts when reading.
          statement.bindString(19, __WidgetExperienceType_enumToString(entity.getExperienceType()));
        }
        if (entity.getWidgetTitle() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getWidgetTitle());
        }
        // A null Long from the converter leads to a NULL column rather than a timestamp of 0.
        final Long _tmp_7 = __dateConverter.dateToTimestamp(entity.getUpdatedAt());
        if (_tmp_7 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_7);
        }
        if (entity.getAdditionalProps() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getAdditionalProps());
        }
        // The converter's output may be null, and in that case the column is stored as NULL.
        final String _tmp_8 = __stringMapConverter.fromMap(entity.getAltCdnUrls());
        if (_tmp_8 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_8);
        }
        // The field is an Integer, so a missing column count is stored as NULL instead of 0, and
        // the reader keeps it null.
        if (entity.getGridColumnsCount() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getGridColumnsCount());
        }
        // The list becomes one string, or NULL when the converter returns null.
        final String _tmp_9 = __stringListConverter.toString(entity.getAdditionalPropsMobile());
        if (_tmp_9 == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, _tmp_9);
        }
      }
    };
    // Writes one configurations row per ConfigurationEntity, again using INSERT OR REPLACE.
    this.__insertionAdapterOfConfigurationEntity = new EntityInsertionAdapter<ConfigurationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `configurations` (`widgetId`,`background`,`itemImgHeight`,`itemImgWidth`,`itemRadius`,`itemRadiusUnit`,`itemFontSize`,`itemColor`,`itemTextAlign`,`itemTitleShow`,`itemBorderWidth`,`itemBorderColor`,`itemBorderPadding`,`itemOverlayColor`,`itemOverlayOpacity`,`itemSeenOpacity`,`itemSeenBorderColor`,`itemSeenBorderWidth`,`itemMarkAsSeen`,`itemLiveLabel`,`itemLiveBackground`,`itemLiveColor`,`itemLiveLabelSize`,`itemLiveBorderWidth`,`itemLiveBorderColor`,`itemLiveLabelPosition`,`itemNewLabelShow`,`itemNewLabel`,`itemNewBackground`,`itemNewColor`,`itemNewLabelPosition`,`itemNewLabelSize`,`borderRadius`,`borderWidth`,`borderColor`,`title`,`showTitle`,`titleSize`,`titleColor`,`storyTextPosition`,`verticalSpacing`,`horizontalSpacing`,`itemsGap`,`headerBorderSize`,`headerBorderColor`,`headerAlign`,`modalBackground`,`modalBtnWidth`,`modalBtnHeight`,`modalBtnBackground`,`modalBtnFill`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ConfigurationEntity entity) {
        // widgetId goes first. It is the key that __fetchRelationshipConfigurationEntity later
        // matches against the widget ids it was asked for.
        statement.bindLong(1, entity.getWidgetId());
        if (entity.getBackground() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBackground());
        }
        statement.bindLong(3, entity.getItemImgHeight());
        statement.bindLong(4, entity.getItemImgWidth());
        statement.bindLong(5, entity.getItemRadius());
        if (entity.getItemRadiusUnit() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getItemRadiusUnit());
        }
        statement.bindLong(7, entity.getItemFontSize());
        if (entity.getItemColor() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getItemColor());
        }
        // The text-align converter may return null, and then column 9 is bound as NULL.
        final String _tmp = __textAlignConverter.fromTextAlign(entity.getItemTextAlign());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        final int _tmp_1 = entity.getItemTitleShow() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        statement.bindLong(11, entity.getItemBorderWidth());
        if (entity.getItemBorderColor() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getItemBorderColor());
        }
        statement.bindLong(13, entity.getItemBorderPadding());
        if (entity.getItemOverlayColor() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getItemOverlayColor());
        }
        statement.bindLong(15, entity.getItemOverlayOpacity());
        statement.bindLong(16, entity.getItemSeenOpacity());
        if (entity.getItemSeenBorderColor() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getItemSeenBorderColor());
        }
        statement.bindLong(18, entity.getItemSeenBorderWidth());
        final int _tmp_2 = entity.getItemMarkAsSeen() ? 1 : 0;
        statement.bindLong(19, _tmp_2);
        if (entity.getItemLiveLabel() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getItemLiveLabel());
        }
        if (entity.getItemLiveBackground() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getItemLiveBackground());
        }
        if (entity.getItemLiveColor() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getItemLiveColor());
        }
        statement.bindLong(23, entity.getItemLiveLabelSize());
        statement.bindLong(24, entity.getItemLiveBorderWidth());
        if (entity.getItemLiveBorderColor() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getItemLiveBorderColor());
        }
        // The live label position goes through the same converter as the new label position at
        // column 31.
        final String _tmp_3 = __liveLabelPositionConverter.fromLiveLabelPosition(entity.getItemLiveLabelPosition());
        if (_tmp_3 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_3);
        }
        final int _tmp_4 = entity.getItemNewLabelShow() ? 1 : 0;
        statement.bindLong(27, _tmp_4);
        if (entity.getItemNewLabel() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getItemNewLabel());
        }
        if (entity.getItemNewBackground() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getItemNewBackground());
        }
        if (entity.getItemNewColor() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getItemNewColor());
        }
        // The same converter instance as for column 26, so both label positions share one stored
        // form.
        final String _tmp_5 = __liveLabelPositionConverter.fromLiveLabelPosition(entity.getItemNewLabelPosition());
        if (_tmp_5 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_5);
        }
        statement.bindLong(32, entity.getItemNewLabelSize());
        statement.bindLong(33, entity.getBorderRadius());
        statement.bindLong(34, entity.getBorderWidth());
        if (entity.getBorderColor() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getBorderColor());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getTitle());
        }
        final int _tmp_6 = entity.getShowTitle() ? 1 : 0;
        statement.bindLong(37, _tmp_6);
        statement.bindLong(38, entity.getTitleSize());
        if (entity.getTitleColor() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getTitleColor());
        }
        final String _tmp_7 = __storyTextPositionConverter.fromStoryTextPosition(entity.getStoryTextPosition());
        if (_tmp_7 == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, _tmp_7);
        }
        statement.bindLong(41, entity.getVerticalSpacing());
        statement.bindLong(42, entity.getHorizontalSpacing());
        statement.bindLong(43, entity.getItemsGap());
        statement.bindLong(44, entity.getHeaderBorderSize());
        if (entity.getHeaderBorderColor() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.getHeaderBorderColor());
        }
        // headerAlign is stored through the title-align converter, and toTitleAlign restores it in
        // the configuration loader.
        final String _tmp_8 = __titleAlignConverter.fromTitleAlign(entity.getHeaderAlign());
        if (_tmp_8 == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, _tmp_8);
        }
        if (entity.getModalBackground() == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.getModalBackground());
        }
        statement.bindLong(48, entity.getModalBtnWidth());
        statement.bindLong(49, entity.getModalBtnHeight());
        if (entity.getModalBtnBackground() == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, entity.getModalBtnBackground());
        }
        if (entity.getModalBtnFill() == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, entity.getModalBtnFill());
        }
      }
    };
    // Writes one adConfigs row per AdsConfigEntity.
    this.__insertionAdapterOfAdsConfigEntity = new EntityInsertionAdapter<AdsConfigEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `adConfigs` (`widgetId`,`provider`,`startAdsAt`,`frequency`,`maxCount`,`enabled`,`adLabel`,`adLabelBackground`,`adLabelColor`,`allowAdSkip`,`minAutoAdvance`,`adLabelFontSize`,`adUnitPath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AdsConfigEntity entity) {
        statement.bindLong(1, entity.getWidgetId());
        if (entity.getProvider() == null) {
          statement.bindNull(2);
        } else {
          // The provider is stored as its constant name, for example CUSTOM, matching the switch
          // in __AdsConfigProvider_stringToEnum.
          statement.bindString(2, __AdsConfigProvider_enumToString(entity.getProvider()));
        }
        statement.bindLong(3, entity.getStartAdsAt());
        statement.bindLong(4, entity.getFrequency());
        statement.bindLong(5, entity.getMaxCount());
        final int _tmp = entity.getEnabled() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (entity.getAdLabel() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAdLabel());
        }
        if (entity.getAdLabelBackground() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAdLabelBackground());
        }
        if (entity.getAdLabelColor() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAdLabelColor());
        }
        final int _tmp_1 = entity.getAllowAdSkip() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        statement.bindLong(11, entity.getMinAutoAdvance());
        statement.bindLong(12, entity.getAdLabelFontSize());
        if (entity.getAdUnitPath() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getAdUnitPath());
        }
      }
    };
    // This adapter binds the value of getStoryId into the fonts widgetId column. That is the
    // column __fetchRelationshipFont groups on.
    this.__fontInsertionAdapter = new FontInsertionAdapter(__db);
  }

  // Runs on Room's coroutine executor with inTransaction set to true. The commit happens only if
  // the adapter's insert returns normally. An exception skips setTransactionSuccessful, so
  // endTransaction rolls the write back before the exception reaches the caller.
  @Override
  public Object insert(final WidgetEntity entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWidgetEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Follows the same transaction pattern as the widget insert. A configuration row is written
  // independently of its widget row, and nothing in this method checks that the widget exists.
  @Override
  public Object insert(final ConfigurationEntity entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfConfigurationEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Uses the same single-row transactional pattern for the ad settings of a widget.
  @Override
  public Object insert(final AdsConfigEntity entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAdsConfigEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // All fonts in the list go in under one transaction. If any row fails, none of them are
  // committed, and an empty list commits no rows.
  @Override
  public Object insert(final List<Font> fonts, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __fontInsertionAdapter.insert(fonts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resumes the continuation with a WidgetWithConfig built from the first widget row that matches
  // all four filters, together with its configuration, ad config and fonts. It returns null when
  // no row matches.
  @Override
  public Object getWidgetWithConfig(final long id, final String tags, final String contentType,
      final String accountId, final Continuation<? super WidgetWithConfig> continuation) {
    // Every filter uses =. Binding NULL for tags, contentType or accountId makes that comparison
    // unknown in SQL, so no row can match and the method yields null.
    final String _sql = "SELECT * FROM widgets WHERE id=? AND tags=? AND contentType=? AND accountId=?";
    // The count given to acquire, 4 here, must equal the number of placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (tags == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tags);
    }
    _argIndex = 3;
    if (contentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentType);
    }
    _argIndex = 4;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<WidgetWithConfig>() {
      @Override
      public WidgetWithConfig call() throws Exception {
        // The widget query and the three relation queries run inside one transaction, so they see
        // the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Positions are looked up by name because the column order of SELECT * comes from the
            // table definition. A column that is not in the cursor makes getColumnIndexOrThrow
            // throw.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
            final int _cursorIndexOfArrowStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "arrowStyle");
            final int _cursorIndexOfAutoplay = CursorUtil.getColumnIndexOrThrow(_cursor, "autoplay");
            final int _cursorIndexOfAutoplayDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "autoplayDelay");
            final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
            final int _cursorIndexOfItemEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "itemEffect");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfOpenLinksInModal = CursorUtil.getColumnIndexOrThrow(_cursor, "openLinksInModal");
            final int _cursorIndexOfOpenLinksInModalDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "openLinksInModalDesktop");
            final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
            final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
            final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "showTitle");
            final int _cursorIndexOfSkipBookend = CursorUtil.getColumnIndexOrThrow(_cursor, "skipBookend");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfDefaultDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultDirection");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfExperienceType = CursorUtil.getColumnIndexOrThrow(_cursor, "experienceType");
            final int _cursorIndexOfWidgetTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetTitle");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfAdditionalProps = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalProps");
            final int _cursorIndexOfAltCdnUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "altCdnUrls");
            final int _cursorIndexOfGridColumnsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gridColumnsCount");
            final int _cursorIndexOfAdditionalPropsMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalPropsMobile");
            // There is one map per relation, keyed by widget id. The configuration and ad maps
            // start with null values that the fetch step replaces. The font map starts with empty
            // lists that the fetch step appends to.
            final LongSparseArray<ConfigurationEntity> _collectionConfiguration = new LongSparseArray<ConfigurationEntity>();
            final LongSparseArray<AdsConfigEntity> _collectionAdsConfig = new LongSparseArray<AdsConfigEntity>();
            final LongSparseArray<ArrayList<Font>> _collectionFont = new LongSparseArray<ArrayList<Font>>();
            // This first pass only gathers the id of every row. Each relation can then be loaded
            // with one IN-query, or a few chunked ones, instead of one query per row. Ids that
            // repeat collapse into one key.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionConfiguration.put(_tmpKey, null);
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _collectionAdsConfig.put(_tmpKey_1, null);
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              // Calling get before put keeps a single list per id even when several rows share
              // that id.
              ArrayList<Font> _tmpFontCollection = _collectionFont.get(_tmpKey_2);
              if (_tmpFontCollection == null) {
                _tmpFontCollection = new ArrayList<Font>();
                _collectionFont.put(_tmpKey_2, _tmpFontCollection);
              }
            }
            // Rewinds the cursor after the gathering pass. The result below is built from
            // moveToFirst, so only the first matching row is returned even when several rows
            // match.
            _cursor.moveToPosition(-1);
            // Each fetch fills its map in place. Ids that have no related row keep their seeded
            // value: null for the configuration and ad maps, an empty list for fonts.
            __fetchRelationshipConfigurationEntity(_collectionConfiguration);
            __fetchRelationshipAdsConfigEntity(_collectionAdsConfig);
            __fetchRelationshipFont(_collectionFont);
            final WidgetWithConfig _result;
            // With no matching row, moveToFirst is false and the result is null.
            if (_cursor.moveToFirst()) {
              final WidgetEntity _tmpWidget;
              // A row with every widget column null yields no widget entity
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAccountId) && _cursor.isNull(_cursorIndexOfArrowStyle) && _cursor.isNull(_cursorIndexOfAutoplay) && _cursor.isNull(_cursorIndexOfAutoplayDelay) && _cursor.isNull(_cursorIndexOfBackgroundColor) && _cursor.isNull(_cursorIndexOfItemEffect) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOpenLinksInModal) && _cursor.isNull(_cursorIndexOfOpenLinksInModalDesktop) && _cursor.isNull(_cursorIndexOfPlanName) && _cursor.isNull(_cursorIndexOfPublished) && _cursor.isNull(_cursorIndexOfShowTitle) && _cursor.isNull(_cursorIndexOfSkipBookend) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfDefaultDirection) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfExperienceType) && _cursor.isNull(_cursorIndexOfWidgetTitle) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfAdditionalProps) && _cursor.isNull(_cursorIndexOfAltCdnUrls) && _cursor.isNull(_cursorIndexOfGridColumnsCount) && _cursor.isNull(_cursorIndexOfAdditionalPropsMobile)) {
                _tmpWidget = null;
              } else {
                final long _tmpId;
                // id is read as a primitive long.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpAccountId;
                if (_cursor.isNull(_cursorIndexOfAccountId)) {
                  _tmpAccountId = null;
                } else {
                  _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                }
                final String _tmpArrowStyle;
                if (_cursor.isNull(_cursorIndexOfArrowStyle)) {
                  _tmpArrowStyle = null;
                } else {
                  _tmpArrowStyle = _cursor.getString(_cursorIndexOfArrowStyle);
                }
                final boolean _tmpAutoplay;
                final int _tmp;
                // A stored 1 reads back as true and a stored 0 as false.
                _tmp = _cursor.getInt(_cursorIndexOfAutoplay);
                _tmpAutoplay = _tmp != 0;
                final int _tmpAutoplayDelay;
                _tmpAutoplayDelay = _cursor.getInt(_cursorIndexOfAutoplayDelay);
                final String _tmpBackgroundColor;
                if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
                  _tmpBackgroundColor = null;
                } else {
                  _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
                }
                final String _tmpItemEffect;
                if (_cursor.isNull(_cursorIndexOfItemEffect)) {
                  _tmpItemEffect = null;
                } else {
                  _tmpItemEffect = _cursor.getString(_cursorIndexOfItemEffect);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final boolean _tmpOpenLinksInModal;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfOpenLinksInModal);
                _tmpOpenLinksInModal = _tmp_1 != 0;
                final boolean _tmpOpenLinksInModalDesktop;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfOpenLinksInModalDesktop);
                _tmpOpenLinksInModalDesktop = _tmp_2 != 0;
                final String _tmpPlanName;
                if (_cursor.isNull(_cursorIndexOfPlanName)) {
                  _tmpPlanName = null;
                } else {
                  _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
                }
                final boolean _tmpPublished;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfPublished);
                _tmpPublished = _tmp_3 != 0;
                final boolean _tmpShowTitle;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfShowTitle);
                _tmpShowTitle = _tmp_4 != 0;
                final boolean _tmpSkipBookend;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfSkipBookend);
                _tmpSkipBookend = _tmp_5 != 0;
                final String _tmpTags;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                  _tmpTags = null;
                } else {
                  _tmpTags = _cursor.getString(_cursorIndexOfTags);
                }
                final String _tmpContentType;
                if (_cursor.isNull(_cursorIndexOfContentType)) {
                  _tmpContentType = null;
                } else {
                  _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                }
                final String _tmpDefaultDirection;
                if (_cursor.isNull(_cursorIndexOfDefaultDirection)) {
                  _tmpDefaultDirection = null;
                } else {
                  _tmpDefaultDirection = _cursor.getString(_cursorIndexOfDefaultDirection);
                }
                final WidgetType _tmpType;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfType);
                // The stored integer goes back through the same converter that wrote it.
                _tmpType = __widgetTypeOrientationConverter.fromOrientation(_tmp_6);
                final WidgetExperienceType _tmpExperienceType;
                // There is no isNull check here. getString returns null for a NULL column, and the
                // helper maps that null to null. Any text other than STORY or SHORTS throws
                // IllegalArgumentException, which ends the whole read with that exception.
                _tmpExperienceType = __WidgetExperienceType_stringToEnum(_cursor.getString(_cursorIndexOfExperienceType));
                final String _tmpWidgetTitle;
                if (_cursor.isNull(_cursorIndexOfWidgetTitle)) {
                  _tmpWidgetTitle = null;
                } else {
                  _tmpWidgetTitle = _cursor.getString(_cursorIndexOfWidgetTitle);
                }
                final Long _tmp_7;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmp_7 = null;
                } else {
                  // The timestamp is read as a Long only when present, so a NULL column reaches
                  // fromTimestamp as null.
                  _tmp_7 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                final Date _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_7);
                final String _tmpAdditionalProps;
                if (_cursor.isNull(_cursorIndexOfAdditionalProps)) {
                  _tmpAdditionalProps = null;
                } else {
                  _tmpAdditionalProps = _cursor.getString(_cursorIndexOfAdditionalProps);
                }
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfAltCdnUrls)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = _cursor.getString(_cursorIndexOfAltCdnUrls);
                }
                // toMap receives null when the column is NULL, and whatever it returns becomes
                // altCdnUrls.
                final Map<String, String> _tmpAltCdnUrls = __stringMapConverter.toMap(_tmp_8);
                final Integer _tmpGridColumnsCount;
                if (_cursor.isNull(_cursorIndexOfGridColumnsCount)) {
                  _tmpGridColumnsCount = null;
                } else {
                  // A NULL column count stays null instead of becoming 0.
                  _tmpGridColumnsCount = _cursor.getInt(_cursorIndexOfGridColumnsCount);
                }
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfAdditionalPropsMobile)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = _cursor.getString(_cursorIndexOfAdditionalPropsMobile);
                }
                // fromString receives null for a NULL column.
                final List<String> _tmpAdditionalPropsMobile = __stringListConverter.fromString(_tmp_9);
                // The arguments must follow the constructor parameter order of WidgetEntity. Many
                // of them share a type, so a swap would still compile.
                _tmpWidget = new WidgetEntity(_tmpId,_tmpAccountId,_tmpArrowStyle,_tmpAutoplay,_tmpAutoplayDelay,_tmpBackgroundColor,_tmpItemEffect,_tmpName,_tmpOpenLinksInModal,_tmpOpenLinksInModalDesktop,_tmpPlanName,_tmpPublished,_tmpShowTitle,_tmpSkipBookend,_tmpTags,_tmpContentType,_tmpDefaultDirection,_tmpType,_tmpExperienceType,_tmpWidgetTitle,_tmpUpdatedAt,_tmpAdditionalProps,_tmpAltCdnUrls,_tmpGridColumnsCount,_tmpAdditionalPropsMobile);
              }
              final ConfigurationEntity _tmpConfiguration;
              // The relations are looked up by this row's id. A widget with no configurations or
              // adConfigs row gets null for that part.
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              _tmpConfiguration = _collectionConfiguration.get(_tmpKey_3);
              final AdsConfigEntity _tmpAdConfig;
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
              _tmpAdConfig = _collectionAdsConfig.get(_tmpKey_4);
              final ArrayList<Font> _tmpFontsCollection;
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              _tmpFontsCollection = _collectionFont.get(_tmpKey_5);
              final ArrayList<Font> _tmpFonts;
              // The first pass seeded a list for this id, so a list is found here. The empty-list
              // fallback keeps the fonts value non-null in any case.
              if (_tmpFontsCollection == null) {
                _tmpFonts = new ArrayList<Font>();
              } else {
                _tmpFonts = _tmpFontsCollection;
              }
              // The widget part may be null when every widget column of the row was NULL, while
              // the relation parts still come from that row's id.
              _result = new WidgetWithConfig(_tmpWidget,_tmpConfiguration,_tmpAdConfig,_tmpFonts);
            } else {
              _result = null;
            }
            // The transaction is marked successful even for a read, so endTransaction ends it
            // normally. The method writes nothing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the pooled statement released on both success and
            // exception. The statement must not be used after release.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Runs after the cursor cleanup, on both the normal and the exceptional path.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resumes with the first adConfigs row for widgetId, or null when there is none. If several rows
  // share the id, only the first one the cursor yields is used.
  @Override
  public Object getAdsConfig(final long widgetId,
      final Continuation<? super AdsConfigEntity> continuation) {
    final String _sql = "SELECT * FROM adConfigs WHERE widgetId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only placeholder is bound to the widget id.
    _statement.bindLong(_argIndex, widgetId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<AdsConfigEntity>() {
      @Override
      public AdsConfigEntity call() throws Exception {
        // Opens a transaction on the handle for the duration of this one query.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
            final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
            final int _cursorIndexOfStartAdsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAdsAt");
            final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
            final int _cursorIndexOfMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCount");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
            final int _cursorIndexOfAdLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "adLabel");
            final int _cursorIndexOfAdLabelBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "adLabelBackground");
            final int _cursorIndexOfAdLabelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "adLabelColor");
            final int _cursorIndexOfAllowAdSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "allowAdSkip");
            final int _cursorIndexOfMinAutoAdvance = CursorUtil.getColumnIndexOrThrow(_cursor, "minAutoAdvance");
            final int _cursorIndexOfAdLabelFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "adLabelFontSize");
            final int _cursorIndexOfAdUnitPath = CursorUtil.getColumnIndexOrThrow(_cursor, "adUnitPath");
            final AdsConfigEntity _result;
            if (_cursor.moveToFirst()) {
              final long _tmpWidgetId;
              _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId);
              final AdsConfigProvider _tmpProvider;
              // A NULL provider reads as null. Text that is not one of the four constant names
              // throws IllegalArgumentException.
              _tmpProvider = __AdsConfigProvider_stringToEnum(_cursor.getString(_cursorIndexOfProvider));
              final int _tmpStartAdsAt;
              _tmpStartAdsAt = _cursor.getInt(_cursorIndexOfStartAdsAt);
              final int _tmpFrequency;
              _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
              final int _tmpMaxCount;
              _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
              final boolean _tmpEnabled;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfEnabled);
              // Any non-zero stored value means enabled.
              _tmpEnabled = _tmp != 0;
              final String _tmpAdLabel;
              if (_cursor.isNull(_cursorIndexOfAdLabel)) {
                _tmpAdLabel = null;
              } else {
                _tmpAdLabel = _cursor.getString(_cursorIndexOfAdLabel);
              }
              final String _tmpAdLabelBackground;
              if (_cursor.isNull(_cursorIndexOfAdLabelBackground)) {
                _tmpAdLabelBackground = null;
              } else {
                _tmpAdLabelBackground = _cursor.getString(_cursorIndexOfAdLabelBackground);
              }
              final String _tmpAdLabelColor;
              if (_cursor.isNull(_cursorIndexOfAdLabelColor)) {
                _tmpAdLabelColor = null;
              } else {
                _tmpAdLabelColor = _cursor.getString(_cursorIndexOfAdLabelColor);
              }
              final boolean _tmpAllowAdSkip;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfAllowAdSkip);
              _tmpAllowAdSkip = _tmp_1 != 0;
              final int _tmpMinAutoAdvance;
              _tmpMinAutoAdvance = _cursor.getInt(_cursorIndexOfMinAutoAdvance);
              final int _tmpAdLabelFontSize;
              _tmpAdLabelFontSize = _cursor.getInt(_cursorIndexOfAdLabelFontSize);
              final String _tmpAdUnitPath;
              if (_cursor.isNull(_cursorIndexOfAdUnitPath)) {
                _tmpAdUnitPath = null;
              } else {
                _tmpAdUnitPath = _cursor.getString(_cursorIndexOfAdUnitPath);
              }
              // The arguments follow the constructor order of AdsConfigEntity, which is the same
              // order as the adapter's column list.
              _result = new AdsConfigEntity(_tmpWidgetId,_tmpProvider,_tmpStartAdsAt,_tmpFrequency,_tmpMaxCount,_tmpEnabled,_tmpAdLabel,_tmpAdLabelBackground,_tmpAdLabelColor,_tmpAllowAdSkip,_tmpMinAutoAdvance,_tmpAdLabelFontSize,_tmpAdUnitPath);
            } else {
              _result = null;
            }
            // The transaction is marked successful so endTransaction ends it normally, the same
            // way the combined read does.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Fills _map in place. Each key is a widget id, and on return its value is the matching
  // configurations row, or still null when there is none. Keys outside the map are never added, so
  // callers seed every id they want first.
  public final void __fetchRelationshipConfigurationEntity(
      final LongSparseArray<ConfigurationEntity> _map) {
    // With no keys there is nothing to look up, and no query is built.
    if (_map.isEmpty()) {
      return;
    }
    // Each IN list is kept at 999 keys or fewer, SQLite's classic default cap on bound parameters.
    // For example, 2,500 keys run as chunks of 999, 999 and 502. Each chunk recurses into the
    // single-query path below.
    if (_map.size() > 999) {
      // Too many keys for one query: load them in chunks of 999
      LongSparseArray<ConfigurationEntity> _tmpInnerMap = new LongSparseArray<ConfigurationEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Only the key is copied, with a null value. The recursive call fills in that chunk's
        // entities.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipConfigurationEntity(_tmpInnerMap);
          // Copies the entities found for the chunk back into the outer map. All of these keys
          // already exist there, so only their values change.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ConfigurationEntity>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the last partial chunk, which has 502 keys in the example above.
      if (_tmpIndex > 0) {
        __fetchRelationshipConfigurationEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order in this SELECT fixes the cursor positions hard-coded below.
    _stringBuilder.append("SELECT `widgetId`,`background`,`itemImgHeight`,`itemImgWidth`,`itemRadius`,`itemRadiusUnit`,`itemFontSize`,`itemColor`,`itemTextAlign`,`itemTitleShow`,`itemBorderWidth`,`itemBorderColor`,`itemBorderPadding`,`itemOverlayColor`,`itemOverlayOpacity`,`itemSeenOpacity`,`itemSeenBorderColor`,`itemSeenBorderWidth`,`itemMarkAsSeen`,`itemLiveLabel`,`itemLiveBackground`,`itemLiveColor`,`itemLiveLabelSize`,`itemLiveBorderWidth`,`itemLiveBorderColor`,`itemLiveLabelPosition`,`itemNewLabelShow`,`itemNewLabel`,`itemNewBackground`,`itemNewColor`,`itemNewLabelPosition`,`itemNewLabelSize`,`borderRadius`,`borderWidth`,`borderColor`,`title`,`showTitle`,`titleSize`,`titleColor`,`storyTextPosition`,`verticalSpacing`,`horizontalSpacing`,`itemsGap`,`headerBorderSize`,`headerBorderColor`,`headerAlign`,`modalBackground`,`modalBtnWidth`,`modalBtnHeight`,`modalBtnBackground`,`modalBtnFill` FROM `configurations` WHERE `widgetId` IN (");
    final int _inputSize = _map.size();
    // Appends one question mark per key, separated by commas. For example, 3 keys give ?,?,?
    // inside the parentheses.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key, with none besides them.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in index order, so key i goes to placeholder i plus 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // This query is not wrapped in its own transaction. getWidgetWithConfig calls this method from
    // inside its transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing when the column is absent. The method then
      // returns, every value stays null, and the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "widgetId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions are fixed rather than looked up because the SELECT above names its columns
      // explicitly. Adding or reordering a column there requires changing these numbers too.
      final int _cursorIndexOfWidgetId = 0;
      final int _cursorIndexOfBackground = 1;
      final int _cursorIndexOfItemImgHeight = 2;
      final int _cursorIndexOfItemImgWidth = 3;
      final int _cursorIndexOfItemRadius = 4;
      final int _cursorIndexOfItemRadiusUnit = 5;
      final int _cursorIndexOfItemFontSize = 6;
      final int _cursorIndexOfItemColor = 7;
      final int _cursorIndexOfItemTextAlign = 8;
      final int _cursorIndexOfItemTitleShow = 9;
      final int _cursorIndexOfItemBorderWidth = 10;
      final int _cursorIndexOfItemBorderColor = 11;
      final int _cursorIndexOfItemBorderPadding = 12;
      final int _cursorIndexOfItemOverlayColor = 13;
      final int _cursorIndexOfItemOverlayOpacity = 14;
      final int _cursorIndexOfItemSeenOpacity = 15;
      final int _cursorIndexOfItemSeenBorderColor = 16;
      final int _cursorIndexOfItemSeenBorderWidth = 17;
      final int _cursorIndexOfItemMarkAsSeen = 18;
      final int _cursorIndexOfItemLiveLabel = 19;
      final int _cursorIndexOfItemLiveBackground = 20;
      final int _cursorIndexOfItemLiveColor = 21;
      final int _cursorIndexOfItemLiveLabelSize = 22;
      final int _cursorIndexOfItemLiveBorderWidth = 23;
      final int _cursorIndexOfItemLiveBorderColor = 24;
      final int _cursorIndexOfItemLiveLabelPosition = 25;
      final int _cursorIndexOfItemNewLabelShow = 26;
      final int _cursorIndexOfItemNewLabel = 27;
      final int _cursorIndexOfItemNewBackground = 28;
      final int _cursorIndexOfItemNewColor = 29;
      final int _cursorIndexOfItemNewLabelPosition = 30;
      final int _cursorIndexOfItemNewLabelSize = 31;
      final int _cursorIndexOfBorderRadius = 32;
      final int _cursorIndexOfBorderWidth = 33;
      final int _cursorIndexOfBorderColor = 34;
      final int _cursorIndexOfTitle = 35;
      final int _cursorIndexOfShowTitle = 36;
      final int _cursorIndexOfTitleSize = 37;
      final int _cursorIndexOfTitleColor = 38;
      final int _cursorIndexOfStoryTextPosition = 39;
      final int _cursorIndexOfVerticalSpacing = 40;
      final int _cursorIndexOfHorizontalSpacing = 41;
      final int _cursorIndexOfItemsGap = 42;
      final int _cursorIndexOfHeaderBorderSize = 43;
      final int _cursorIndexOfHeaderBorderColor = 44;
      final int _cursorIndexOfHeaderAlign = 45;
      final int _cursorIndexOfModalBackground = 46;
      final int _cursorIndexOfModalBtnWidth = 47;
      final int _cursorIndexOfModalBtnHeight = 48;
      final int _cursorIndexOfModalBtnBackground = 49;
      final int _cursorIndexOfModalBtnFill = 50;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose widgetId is among the requested keys are kept. When several rows share
        // an id, the last one read overwrites the earlier ones.
        if (_map.containsKey(_tmpKey)) {
          final ConfigurationEntity _item_1;
          final long _tmpWidgetId;
          _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId);
          final String _tmpBackground;
          if (_cursor.isNull(_cursorIndexOfBackground)) {
            _tmpBackground = null;
          } else {
            _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
          }
          final int _tmpItemImgHeight;
          _tmpItemImgHeight = _cursor.getInt(_cursorIndexOfItemImgHeight);
          final int _tmpItemImgWidth;
          _tmpItemImgWidth = _cursor.getInt(_cursorIndexOfItemImgWidth);
          final int _tmpItemRadius;
          _tmpItemRadius = _cursor.getInt(_cursorIndexOfItemRadius);
          final String _tmpItemRadiusUnit;
          if (_cursor.isNull(_cursorIndexOfItemRadiusUnit)) {
            _tmpItemRadiusUnit = null;
          } else {
            _tmpItemRadiusUnit = _cursor.getString(_cursorIndexOfItemRadiusUnit);
          }
          final int _tmpItemFontSize;
          _tmpItemFontSize = _cursor.getInt(_cursorIndexOfItemFontSize);
          final String _tmpItemColor;
          if (_cursor.isNull(_cursorIndexOfItemColor)) {
            _tmpItemColor = null;
          } else {
            _tmpItemColor = _cursor.getString(_cursorIndexOfItemColor);
          }
          final TextAlign _tmpItemTextAlign;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfItemTextAlign)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfItemTextAlign);
          }
          // A NULL column is passed to toTextAlign as null.
          _tmpItemTextAlign = __textAlignConverter.toTextAlign(_tmp);
          final boolean _tmpItemTitleShow;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfItemTitleShow);
          _tmpItemTitleShow = _tmp_1 != 0;
          final int _tmpItemBorderWidth;
          _tmpItemBorderWidth = _cursor.getInt(_cursorIndexOfItemBorderWidth);
          final String _tmpItemBorderColor;
          if (_cursor.isNull(_cursorIndexOfItemBorderColor)) {
            _tmpItemBorderColor = null;
          } else {
            _tmpItemBorderColor = _cursor.getString(_cursorIndexOfItemBorderColor);
          }
          final int _tmpItemBorderPadding;
          _tmpItemBorderPadding = _cursor.getInt(_cursorIndexOfItemBorderPadding);
          final String _tmpItemOverlayColor;
          if (_cursor.isNull(_cursorIndexOfItemOverlayColor)) {
            _tmpItemOverlayColor = null;
          } else {
            _tmpItemOverlayColor = _cursor.getString(_cursorIndexOfItemOverlayColor);
          }
          final int _tmpItemOverlayOpacity;
          _tmpItemOverlayOpacity = _cursor.getInt(_cursorIndexOfItemOverlayOpacity);
          final int _tmpItemSeenOpacity;
          _tmpItemSeenOpacity = _cursor.getInt(_cursorIndexOfItemSeenOpacity);
          final String _tmpItemSeenBorderColor;
          if (_cursor.isNull(_cursorIndexOfItemSeenBorderColor)) {
            _tmpItemSeenBorderColor = null;
          } else {
            _tmpItemSeenBorderColor = _cursor.getString(_cursorIndexOfItemSeenBorderColor);
          }
          final int _tmpItemSeenBorderWidth;
          _tmpItemSeenBorderWidth = _cursor.getInt(_cursorIndexOfItemSeenBorderWidth);
          final boolean _tmpItemMarkAsSeen;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfItemMarkAsSeen);
          _tmpItemMarkAsSeen = _tmp_2 != 0;
          final String _tmpItemLiveLabel;
          if (_cursor.isNull(_cursorIndexOfItemLiveLabel)) {
            _tmpItemLiveLabel = null;
          } else {
            _tmpItemLiveLabel = _cursor.getString(_cursorIndexOfItemLiveLabel);
          }
          final String _tmpItemLiveBackground;
          if (_cursor.isNull(_cursorIndexOfItemLiveBackground)) {
            _tmpItemLiveBackground = null;
          } else {
            _tmpItemLiveBackground = _cursor.getString(_cursorIndexOfItemLiveBackground);
          }
          final String _tmpItemLiveColor;
          if (_cursor.isNull(_cursorIndexOfItemLiveColor)) {
            _tmpItemLiveColor = null;
          } else {
            _tmpItemLiveColor = _cursor.getString(_cursorIndexOfItemLiveColor);
          }
          final int _tmpItemLiveLabelSize;
          _tmpItemLiveLabelSize = _cursor.getInt(_cursorIndexOfItemLiveLabelSize);
          final int _tmpItemLiveBorderWidth;
          _tmpItemLiveBorderWidth = _cursor.getInt(_cursorIndexOfItemLiveBorderWidth);
          final String _tmpItemLiveBorderColor;
          if (_cursor.isNull(_cursorIndexOfItemLiveBorderColor)) {
            _tmpItemLiveBorderColor = null;
          } else {
            _tmpItemLiveBorderColor = _cursor.getString(_cursorIndexOfItemLiveBorderColor);
          }
          final LabelPosition _tmpItemLiveLabelPosition;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfItemLiveLabelPosition)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfItemLiveLabelPosition);
          }
          // Both label positions use the same converter method, the one called again for the new
          // label.
          _tmpItemLiveLabelPosition = __liveLabelPositionConverter.toLiveLabelPosition(_tmp_3);
          final boolean _tmpItemNewLabelShow;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfItemNewLabelShow);
          _tmpItemNewLabelShow = _tmp_4 != 0;
          final String _tmpItemNewLabel;
          if (_cursor.isNull(_cursorIndexOfItemNewLabel)) {
            _tmpItemNewLabel = null;
          } else {
            _tmpItemNewLabel = _cursor.getString(_cursorIndexOfItemNewLabel);
          }
          final String _tmpItemNewBackground;
          if (_cursor.isNull(_cursorIndexOfItemNewBackground)) {
            _tmpItemNewBackground = null;
          } else {
            _tmpItemNewBackground = _cursor.getString(_cursorIndexOfItemNewBackground);
          }
          final String _tmpItemNewColor;
          if (_cursor.isNull(_cursorIndexOfItemNewColor)) {
            _tmpItemNewColor = null;
          } else {
            _tmpItemNewColor = _cursor.getString(_cursorIndexOfItemNewColor);
          }
          final LabelPosition _tmpItemNewLabelPosition;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfItemNewLabelPosition)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfItemNewLabelPosition);
          }
          // Reads through the same converter as the live label position.
          _tmpItemNewLabelPosition = __liveLabelPositionConverter.toLiveLabelPosition(_tmp_5);
          final int _tmpItemNewLabelSize;
          _tmpItemNewLabelSize = _cursor.getInt(_cursorIndexOfItemNewLabelSize);
          final int _tmpBorderRadius;
          _tmpBorderRadius = _cursor.getInt(_cursorIndexOfBorderRadius);
          final int _tmpBorderWidth;
          _tmpBorderWidth = _cursor.getInt(_cursorIndexOfBorderWidth);
          final String _tmpBorderColor;
          if (_cursor.isNull(_cursorIndexOfBorderColor)) {
            _tmpBorderColor = null;
          } else {
            _tmpBorderColor = _cursor.getString(_cursorIndexOfBorderColor);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final boolean _tmpShowTitle;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfShowTitle);
          _tmpShowTitle = _tmp_6 != 0;
          final int _tmpTitleSize;
          _tmpTitleSize = _cursor.getInt(_cursorIndexOfTitleSize);
          final String _tmpTitleColor;
          if (_cursor.isNull(_cursorIndexOfTitleColor)) {
            _tmpTitleColor = null;
          } else {
            _tmpTitleColor = _cursor.getString(_cursorIndexOfTitleColor);
          }
          final StoryTextPosition _tmpStoryTextPosition;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfStoryTextPosition)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfStoryTextPosition);
          }
          // A NULL column reaches toStoryTextPosition as null.
          _tmpStoryTextPosition = __storyTextPositionConverter.toStoryTextPosition(_tmp_7);
          final int _tmpVerticalSpacing;
          _tmpVerticalSpacing = _cursor.getInt(_cursorIndexOfVerticalSpacing);
          final int _tmpHorizontalSpacing;
          _tmpHorizontalSpacing = _cursor.getInt(_cursorIndexOfHorizontalSpacing);
          final int _tmpItemsGap;
          _tmpItemsGap = _cursor.getInt(_cursorIndexOfItemsGap);
          final int _tmpHeaderBorderSize;
          _tmpHeaderBorderSize = _cursor.getInt(_cursorIndexOfHeaderBorderSize);
          final String _tmpHeaderBorderColor;
          if (_cursor.isNull(_cursorIndexOfHeaderBorderColor)) {
            _tmpHeaderBorderColor = null;
          } else {
            _tmpHeaderBorderColor = _cursor.getString(_cursorIndexOfHeaderBorderColor);
          }
          final TitleAlign _tmpHeaderAlign;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfHeaderAlign)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfHeaderAlign);
          }
          // Restores headerAlign with the title-align converter that wrote it.
          _tmpHeaderAlign = __titleAlignConverter.toTitleAlign(_tmp_8);
          final String _tmpModalBackground;
          if (_cursor.isNull(_cursorIndexOfModalBackground)) {
            _tmpModalBackground = null;
          } else {
            _tmpModalBackground = _cursor.getString(_cursorIndexOfModalBackground);
          }
          final int _tmpModalBtnWidth;
          _tmpModalBtnWidth = _cursor.getInt(_cursorIndexOfModalBtnWidth);
          final int _tmpModalBtnHeight;
          _tmpModalBtnHeight = _cursor.getInt(_cursorIndexOfModalBtnHeight);
          final String _tmpModalBtnBackground;
          if (_cursor.isNull(_cursorIndexOfModalBtnBackground)) {
            _tmpModalBtnBackground = null;
          } else {
            _tmpModalBtnBackground = _cursor.getString(_cursorIndexOfModalBtnBackground);
          }
          final String _tmpModalBtnFill;
          if (_cursor.isNull(_cursorIndexOfModalBtnFill)) {
            _tmpModalBtnFill = null;
          } else {
            _tmpModalBtnFill = _cursor.getString(_cursorIndexOfModalBtnFill);
          }
          // The arguments must follow the ConfigurationEntity constructor order, which also
          // matches the order of the SELECT columns.
          _item_1 = new ConfigurationEntity(_tmpWidgetId,_tmpBackground,_tmpItemImgHeight,_tmpItemImgWidth,_tmpItemRadius,_tmpItemRadiusUnit,_tmpItemFontSize,_tmpItemColor,_tmpItemTextAlign,_tmpItemTitleShow,_tmpItemBorderWidth,_tmpItemBorderColor,_tmpItemBorderPadding,_tmpItemOverlayColor,_tmpItemOverlayOpacity,_tmpItemSeenOpacity,_tmpItemSeenBorderColor,_tmpItemSeenBorderWidth,_tmpItemMarkAsSeen,_tmpItemLiveLabel,_tmpItemLiveBackground,_tmpItemLiveColor,_tmpItemLiveLabelSize,_tmpItemLiveBorderWidth,_tmpItemLiveBorderColor,_tmpItemLiveLabelPosition,_tmpItemNewLabelShow,_tmpItemNewLabel,_tmpItemNewBackground,_tmpItemNewColor,_tmpItemNewLabelPosition,_tmpItemNewLabelSize,_tmpBorderRadius,_tmpBorderWidth,_tmpBorderColor,_tmpTitle,_tmpShowTitle,_tmpTitleSize,_tmpTitleColor,_tmpStoryTextPosition,_tmpVerticalSpacing,_tmpHorizontalSpacing,_tmpItemsGap,_tmpHeaderBorderSize,_tmpHeaderBorderColor,_tmpHeaderAlign,_tmpModalBackground,_tmpModalBtnWidth,_tmpModalBtnHeight,_tmpModalBtnBackground,_tmpModalBtnFill);
          // Stored under the key read from the cursor, which replaces the null placeholder the
          // caller seeded.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return when widgetId is not found.
      _cursor.close();
    }
  }

  // Follows the same contract as the configuration loader: values start as null, become the
  // matching adConfigs entity, and stay null for ids with no row.
  public final void __fetchRelationshipAdsConfigEntity(
      final LongSparseArray<AdsConfigEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Splits large key sets into chunks of 999 at most, the same way the configuration loader
    // does.
    if (_map.size() > 999) {
      // Too many keys for one query: load them in chunks of 999
      LongSparseArray<AdsConfigEntity> _tmpInnerMap = new LongSparseArray<AdsConfigEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipAdsConfigEntity(_tmpInnerMap);
          // Copies the chunk's results back into the outer map.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<AdsConfigEntity>(999);
          _tmpIndex = 0;
        }
      }
      // Loads whatever keys remain after the last full chunk.
      if (_tmpIndex > 0) {
        __fetchRelationshipAdsConfigEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `widgetId`,`provider`,`startAdsAt`,`frequency`,`maxCount`,`enabled`,`adLabel`,`adLabelBackground`,`adLabelColor`,`allowAdSkip`,`minAutoAdvance`,`adLabelFontSize`,`adUnitPath` FROM `adConfigs` WHERE `widgetId` IN (");
    final int _inputSize = _map.size();
    // Writes one placeholder per requested widget id.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "widgetId");
      // Without a widgetId column, no row can be matched, and every value stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions follow the column order of the SELECT built above.
      final int _cursorIndexOfWidgetId = 0;
      final int _cursorIndexOfProvider = 1;
      final int _cursorIndexOfStartAdsAt = 2;
      final int _cursorIndexOfFrequency = 3;
      final int _cursorIndexOfMaxCount = 4;
      final int _cursorIndexOfEnabled = 5;
      final int _cursorIndexOfAdLabel = 6;
      final int _cursorIndexOfAdLabelBackground = 7;
      final int _cursorIndexOfAdLabelColor = 8;
      final int _cursorIndexOfAllowAdSkip = 9;
      final int _cursorIndexOfMinAutoAdvance = 10;
      final int _cursorIndexOfAdLabelFontSize = 11;
      final int _cursorIndexOfAdUnitPath = 12;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows for requested ids are kept, and the last row read for an id wins.
        if (_map.containsKey(_tmpKey)) {
          final AdsConfigEntity _item_1;
          final long _tmpWidgetId;
          _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId);
          final AdsConfigProvider _tmpProvider;
          // Uses the same conversion as getAdsConfig, so an unknown provider text throws here too.
          _tmpProvider = __AdsConfigProvider_stringToEnum(_cursor.getString(_cursorIndexOfProvider));
          final int _tmpStartAdsAt;
          _tmpStartAdsAt = _cursor.getInt(_cursorIndexOfStartAdsAt);
          final int _tmpFrequency;
          _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
          final int _tmpMaxCount;
          _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
          final boolean _tmpEnabled;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          _tmpEnabled = _tmp != 0;
          final String _tmpAdLabel;
          if (_cursor.isNull(_cursorIndexOfAdLabel)) {
            _tmpAdLabel = null;
          } else {
            _tmpAdLabel = _cursor.getString(_cursorIndexOfAdLabel);
          }
          final String _tmpAdLabelBackground;
          if (_cursor.isNull(_cursorIndexOfAdLabelBackground)) {
            _tmpAdLabelBackground = null;
          } else {
            _tmpAdLabelBackground = _cursor.getString(_cursorIndexOfAdLabelBackground);
          }
          final String _tmpAdLabelColor;
          if (_cursor.isNull(_cursorIndexOfAdLabelColor)) {
            _tmpAdLabelColor = null;
          } else {
            _tmpAdLabelColor = _cursor.getString(_cursorIndexOfAdLabelColor);
          }
          final boolean _tmpAllowAdSkip;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfAllowAdSkip);
          _tmpAllowAdSkip = _tmp_1 != 0;
          final int _tmpMinAutoAdvance;
          _tmpMinAutoAdvance = _cursor.getInt(_cursorIndexOfMinAutoAdvance);
          final int _tmpAdLabelFontSize;
          _tmpAdLabelFontSize = _cursor.getInt(_cursorIndexOfAdLabelFontSize);
          final String _tmpAdUnitPath;
          if (_cursor.isNull(_cursorIndexOfAdUnitPath)) {
            _tmpAdUnitPath = null;
          } else {
            _tmpAdUnitPath = _cursor.getString(_cursorIndexOfAdUnitPath);
          }
          _item_1 = new AdsConfigEntity(_tmpWidgetId,_tmpProvider,_tmpStartAdsAt,_tmpFrequency,_tmpMaxCount,_tmpEnabled,_tmpAdLabel,_tmpAdLabelBackground,_tmpAdLabelColor,_tmpAllowAdSkip,_tmpMinAutoAdvance,_tmpAdLabelFontSize,_tmpAdUnitPath);
          // Replaces the placeholder under this widget id.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends every fonts row to the list stored under its widgetId. Unlike the other two loaders,
  // it never replaces map values. A key seeded with a null list has its rows skipped, so callers
  // must seed each key with a non-null list.
  public final void __fetchRelationshipFont(
      final LongSparseArray<ArrayList<Font>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // Too many keys for one query: load them in chunks of 999
      LongSparseArray<ArrayList<Font>> _tmpInnerMap = new LongSparseArray<ArrayList<Font>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunks hold the same list objects as the outer map. Filling the chunk lists
        // therefore fills the outer lists directly, and no putAll is needed afterwards.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipFont(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Font>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        // Loads the last partial chunk. Its lists are also shared with the outer map.
        __fetchRelationshipFont(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `widgetId`,`configProperty`,`type`,`family`,`fontId` FROM `fonts` WHERE `widgetId` IN (");
    final int _inputSize = _map.size();
    // Writes one placeholder per widget id in this chunk.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "widgetId");
      // Without the key column, no list is filled, and every list stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions follow the five columns named in the SELECT above.
      final int _cursorIndexOfWidgetId = 0;
      final int _cursorIndexOfConfigProperty = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfFamily = 3;
      final int _cursorIndexOfFontId = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A null list means the id was not requested, and that row is skipped. Any number of rows
        // per id are kept, in the order the cursor returns them.
        final ArrayList<Font> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Font _item_1;
          final long _tmpWidgetId;
          _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId);
          final String _tmpConfigProperty;
          if (_cursor.isNull(_cursorIndexOfConfigProperty)) {
            _tmpConfigProperty = null;
          } else {
            _tmpConfigProperty = _cursor.getString(_cursorIndexOfConfigProperty);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpFamily;
          if (_cursor.isNull(_cursorIndexOfFamily)) {
            _tmpFamily = null;
          } else {
            _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
          }
          final String _tmpFontId;
          if (_cursor.isNull(_cursorIndexOfFontId)) {
            _tmpFontId = null;
          } else {
            _tmpFontId = _cursor.getString(_cursorIndexOfFontId);
          }
          // The arguments follow the Font constructor order, which is the order of the SELECT
          // columns.
          _item_1 = new Font(_tmpWidgetId,_tmpConfigProperty,_tmpType,_tmpFamily,_tmpFontId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Matches the exact, case-sensitive constant name: ADSENSE, ADMANAGER, CUSTOM or STORIFYME. Null
  // passes through as null. Any other text, for example lower-case adsense, throws
  // IllegalArgumentException.
  public static AdsConfigProvider __AdsConfigProvider_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "ADSENSE": return AdsConfigProvider.ADSENSE;
      case "ADMANAGER": return AdsConfigProvider.ADMANAGER;
      case "CUSTOM": return AdsConfigProvider.CUSTOM;
      case "STORIFYME": return AdsConfigProvider.STORIFYME;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // The inverse of __AdsConfigProvider_stringToEnum. Every constant maps to its own name, so a
  // stored value always reads back as the same constant.
  private static String __AdsConfigProvider_enumToString(AdsConfigProvider _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case ADSENSE: return "ADSENSE";
      case ADMANAGER: return "ADMANAGER";
      case CUSTOM: return "CUSTOM";
      case STORIFYME: return "STORIFYME";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Accepts only STORY or SHORTS. Null gives null, and any other text throws
  // IllegalArgumentException.
  private static WidgetExperienceType __WidgetExperienceType_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "STORY": return WidgetExperienceType.STORY;
      case "SHORTS": return WidgetExperienceType.SHORTS;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Writes the constant name, which __WidgetExperienceType_stringToEnum turns back into the same
  // constant.
  private static String __WidgetExperienceType_enumToString(WidgetExperienceType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case STORY: return "STORY";
      case SHORTS: return "SHORTS";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // An empty list, so this DAO needs no converter instances supplied from outside. It builds each
  // converter it uses in the field initializers above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
