/*
 * Creates and checks the SQLite schema for a local store of stories, seen and presentation
 * records, widgets with their configuration, ad and font settings, and base templates, and hands
 * out the DAO objects that read and write those tables. createOpenHelper wraps a RoomOpenHelper
 * delegate whose callbacks create, drop, open and validate the nine tables, and the configured
 * open helper factory runs those callbacks when the database file is first created, opened or
 * upgraded. createInvalidationTracker registers the same nine table names so observers are told
 * about writes, and clearAllTables empties all of them in one transaction. Each DAO is built
 * lazily, at most once per database instance, and then shared by every caller.
 */
package com.calbedex.android_sdk.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.calbedex.android_sdk.db.dao.BaseTemplateDao;
import com.calbedex.android_sdk.db.dao.BaseTemplateDao_Impl;
import com.calbedex.android_sdk.db.dao.StoriesDao;
import com.calbedex.android_sdk.db.dao.StoriesDao_Impl;
import com.calbedex.android_sdk.db.dao.WidgetBaseTemplateDao;
import com.calbedex.android_sdk.db.dao.WidgetBaseTemplateDao_Impl;
import com.calbedex.android_sdk.db.dao.WidgetDao;
import com.calbedex.android_sdk.db.dao.WidgetDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for this schema. The table list is repeated in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, so adding,
 * renaming or removing a table means editing every one of those places or opening and validation
 * will disagree.
 */
@SuppressWarnings("unchecked")
public final class StorifymeDatabase_Impl extends StorifymeDatabase {
  /**
   * Cached DAO instance, null until storiesDao() first runs. It is volatile so the unsynchronized
   * null check in the getter sees a fully constructed object that another thread published inside
   * the lock.
   */
  public volatile StoriesDao_Impl _storiesDao;

  /**
   * Lazily created DAO returned by widgetBaseTemplateDao(); it follows the same volatile,
   * lock-on-first-use rule as the other cached DAO fields.
   */
  public volatile WidgetBaseTemplateDao_Impl _widgetBaseTemplateDao;

  /**
   * Lazily created DAO returned by widgetsDao(); it stays null until the first call and is then
   * reused for the life of this database object.
   */
  public volatile WidgetDao_Impl _widgetDao;

  /**
   * Lazily created DAO returned by baseTemplateDao(); it is written only inside the synchronized
   * block of that getter.
   */
  public volatile BaseTemplateDao_Impl _baseTemplateDao;

  /**
   * Builds the SupportSQLiteOpenHelper that Room uses for every connection. The RoomOpenHelper
   * callback decides whether to create, migrate or validate the schema, and the factory from the
   * configuration supplies the actual SQLite helper around it.
   */
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // The delegate is built with schema version 33, and the two hash strings after its closing
    // brace are handed to RoomOpenHelper. The first of them is the same text that createAllTables
    // writes into room_master_table, so a database created here will match it on the next open. If
    // the schema changes, the version, the stored hash and these strings must change together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(33) {
      // Runs only when the database file has no schema yet. Every statement uses IF NOT EXISTS, so
      // running it again on a database that already has some of the tables does not fail.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // The primary key is the four columns id, widgetId, internalTags and contentType. So one
        // story id can have several rows: story 5 shown in widget 1 and in widget 2 gives two
        // rows, because widgetId differs. The tags column is not part of the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stories` (`id` INTEGER NOT NULL, `widgetId` INTEGER NOT NULL, `internalTags` TEXT NOT NULL, `tags` TEXT NOT NULL, `contentType` TEXT NOT NULL, `handle` TEXT, `name` TEXT, `url` TEXT, `live` INTEGER, `originalPoster` TEXT, `resizedPoster` TEXT, `thumbnail` TEXT, `posterPortrait` TEXT, `posterLandscape` TEXT, `posterSquare` TEXT, `content` TEXT, `deeplink` TEXT, `published` INTEGER, `publishedAt` INTEGER, `updatedAt` INTEGER, `storyType` TEXT, `position` INTEGER, `totalDuration` REAL, PRIMARY KEY(`id`, `widgetId`, `internalTags`, `contentType`))");
        // Non-unique index on publishedAt. onValidateSchema expects exactly this index, named
        // index_stories_publishedAt, with one ascending column.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_stories_publishedAt` ON `stories` (`publishedAt`)");
        // The seen table is keyed by storyId alone, so a story has at most one seen row however
        // many widgets or stories rows it appears in.
        db.execSQL("CREATE TABLE IF NOT EXISTS `seen` (`storyId` INTEGER NOT NULL, `seenAt` INTEGER, PRIMARY KEY(`storyId`))");
        // Like seen, presentation holds at most one row per storyId, and presentationDate may be
        // null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `presentation` (`storyId` INTEGER NOT NULL, `presentationDate` INTEGER, PRIMARY KEY(`storyId`))");
        // Widgets are keyed by id, tags and contentType together, so the same widget id stored
        // with different tags or content types gives separate rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `widgets` (`id` INTEGER NOT NULL, `accountId` TEXT, `arrowStyle` TEXT, `autoplay` INTEGER NOT NULL, `autoplayDelay` INTEGER NOT NULL, `backgroundColor` TEXT, `itemEffect` TEXT, `name` TEXT NOT NULL, `openLinksInModal` INTEGER NOT NULL, `openLinksInModalDesktop` INTEGER NOT NULL, `planName` TEXT, `published` INTEGER NOT NULL, `showTitle` INTEGER NOT NULL, `skipBookend` INTEGER NOT NULL, `tags` TEXT NOT NULL, `contentType` TEXT NOT NULL, `defaultDirection` TEXT, `type` INTEGER, `experienceType` TEXT, `widgetTitle` TEXT, `updatedAt` INTEGER, `additionalProps` TEXT, `altCdnUrls` TEXT, `gridColumnsCount` INTEGER, `additionalPropsMobile` TEXT, PRIMARY KEY(`id`, `tags`, `contentType`))");
        // One configuration row per widgetId. Most numeric settings are NOT NULL, while colours,
        // labels and positions are nullable TEXT, and onValidateSchema checks that nullability
        // column by column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `configurations` (`widgetId` INTEGER NOT NULL, `background` TEXT, `itemImgHeight` INTEGER NOT NULL, `itemImgWidth` INTEGER NOT NULL, `itemRadius` INTEGER NOT NULL, `itemRadiusUnit` TEXT, `itemFontSize` INTEGER NOT NULL, `itemColor` TEXT, `itemTextAlign` TEXT, `itemTitleShow` INTEGER NOT NULL, `itemBorderWidth` INTEGER NOT NULL, `itemBorderColor` TEXT, `itemBorderPadding` INTEGER NOT NULL, `itemOverlayColor` TEXT, `itemOverlayOpacity` INTEGER NOT NULL, `itemSeenOpacity` INTEGER NOT NULL, `itemSeenBorderColor` TEXT, `itemSeenBorderWidth` INTEGER NOT NULL, `itemMarkAsSeen` INTEGER NOT NULL, `itemLiveLabel` TEXT, `itemLiveBackground` TEXT, `itemLiveColor` TEXT, `itemLiveLabelSize` INTEGER NOT NULL, `itemLiveBorderWidth` INTEGER NOT NULL, `itemLiveBorderColor` TEXT, `itemLiveLabelPosition` TEXT, `itemNewLabelShow` INTEGER NOT NULL, `itemNewLabel` TEXT, `itemNewBackground` TEXT, `itemNewColor` TEXT, `itemNewLabelPosition` TEXT, `itemNewLabelSize` INTEGER NOT NULL, `borderRadius` INTEGER NOT NULL, `borderWidth` INTEGER NOT NULL, `borderColor` TEXT, `title` TEXT, `showTitle` INTEGER NOT NULL, `titleSize` INTEGER NOT NULL, `titleColor` TEXT, `storyTextPosition` TEXT, `verticalSpacing` INTEGER NOT NULL, `horizontalSpacing` INTEGER NOT NULL, `itemsGap` INTEGER NOT NULL, `headerBorderSize` INTEGER NOT NULL, `headerBorderColor` TEXT, `headerAlign` TEXT, `modalBackground` TEXT, `modalBtnWidth` INTEGER NOT NULL, `modalBtnHeight` INTEGER NOT NULL, `modalBtnBackground` TEXT, `modalBtnFill` TEXT, PRIMARY KEY(`widgetId`))");
        // One ad configuration row per widgetId, and every column is NOT NULL, so an insert must
        // supply every value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `adConfigs` (`widgetId` INTEGER NOT NULL, `provider` TEXT NOT NULL, `startAdsAt` INTEGER NOT NULL, `frequency` INTEGER NOT NULL, `maxCount` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `adLabel` TEXT NOT NULL, `adLabelBackground` TEXT NOT NULL, `adLabelColor` TEXT NOT NULL, `allowAdSkip` INTEGER NOT NULL, `minAutoAdvance` INTEGER NOT NULL, `adLabelFontSize` INTEGER NOT NULL, `adUnitPath` TEXT NOT NULL, PRIMARY KEY(`widgetId`))");
        // Fonts are keyed by widgetId and configProperty, which allows one font entry per
        // configuration property of a widget. fontId is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fonts` (`widgetId` INTEGER NOT NULL, `configProperty` TEXT NOT NULL, `type` TEXT NOT NULL, `family` TEXT NOT NULL, `fontId` TEXT, PRIMARY KEY(`widgetId`, `configProperty`))");
        // Base template HTML keyed by id. The html column is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `base_templates` (`id` INTEGER NOT NULL, `html` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `widget_base_template` (`id` INTEGER NOT NULL, `mode` TEXT NOT NULL, `baseWidgetJsUrl` TEXT NOT NULL, `baseTemplateLastHash` TEXT NOT NULL, `hasNext` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Bookkeeping table read by RoomOpenHelper on later opens to compare the stored identity
        // hash with the one it expects.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, so running this again
        // overwrites the hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f87fd152a8dedb1a708088f106287486')");
      }

      // Called for a destructive migration. It drops every table, then tells each registered
      // callback via onDestructiveMigration, and after that Room recreates the tables through
      // createAllTables. room_master_table is not dropped here.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // IF EXISTS lets the drop succeed even when a table was never created, as with a partly
        // built older schema.
        db.execSQL("DROP TABLE IF EXISTS `stories`");
        db.execSQL("DROP TABLE IF EXISTS `seen`");
        db.execSQL("DROP TABLE IF EXISTS `presentation`");
        db.execSQL("DROP TABLE IF EXISTS `widgets`");
        db.execSQL("DROP TABLE IF EXISTS `configurations`");
        db.execSQL("DROP TABLE IF EXISTS `adConfigs`");
        db.execSQL("DROP TABLE IF EXISTS `fonts`");
        db.execSQL("DROP TABLE IF EXISTS `base_templates`");
        db.execSQL("DROP TABLE IF EXISTS `widget_base_template`");
        // mCallbacks may be null when no callbacks were added to the builder, so the loop is
        // guarded. An indexed loop walks the list in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new database and forwards onCreate to each
      // registered callback in order.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs each time a connection is opened, after any creation or migration has finished.
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // mDatabase is set first so that the invalidation tracker and the user callbacks below can
        // already run queries through this database object.
        mDatabase = db;
        // Sets up the invalidation tracker's own bookkeeping on this connection. It must come
        // before callbacks run, so that writes made in a callback are tracked.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before migrations. dropFtsSyncTriggers removes Room's full-text-search content sync
      // triggers so that migrations can alter tables freely.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing has to be restored after a migration, because the invalidation tracker declares no
      // shadow tables.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      // Compares the on-disk schema of each table with what the entity classes expect. The checks
      // run in a fixed order and stop at the first mismatch, so a failure names only one table
      // even if later ones differ too. A failed result carries an Expected/Found message, and
      // RoomOpenHelper uses it to reject the database.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // The capacity 23 equals the number of stories columns added below; it only sizes the map
        // and has no effect on the comparison.
        final HashMap<String, TableInfo.Column> _columnsStories = new HashMap<String, TableInfo.Column>(23);
        // The fourth argument is the column's position in the primary key, with 0 meaning not part
        // of it. Here id is 1, widgetId 2, internalTags 3 and contentType 4, which matches PRIMARY
        // KEY(id, widgetId, internalTags, contentType) in createAllTables.
        _columnsStories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStories.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 2, null, 1));
        _columnsStories.put("internalTags", new TableInfo.Column("internalTags", "TEXT", true, 3, null, 1));
        // tags is NOT NULL but has key position 0, because it is not in the stories primary key.
        // Giving it a position would make validation fail against tables created above.
        _columnsStories.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
        _columnsStories.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 4, null, 1));
        _columnsStories.put("handle", new TableInfo.Column("handle", "TEXT", false, 0, null, 1));
        _columnsStories.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsStories.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsStories.put("live", new TableInfo.Column("live", "INTEGER", false, 0, null, 1));
        _columnsStories.put("originalPoster", new TableInfo.Column("originalPoster", "TEXT", false, 0, null, 1));
        _columnsStories.put("resizedPoster", new TableInfo.Column("resizedPoster", "TEXT", false, 0, null, 1));
        _columnsStories.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
        _columnsStories.put("posterPortrait", new TableInfo.Column("posterPortrait", "TEXT", false, 0, null, 1));
        _columnsStories.put("posterLandscape", new TableInfo.Column("posterLandscape", "TEXT", false, 0, null, 1));
        _columnsStories.put("posterSquare", new TableInfo.Column("posterSquare", "TEXT", false, 0, null, 1));
        _columnsStories.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsStories.put("deeplink", new TableInfo.Column("deeplink", "TEXT", false, 0, null, 1));
        _columnsStories.put("published", new TableInfo.Column("published", "INTEGER", false, 0, null, 1));
        _columnsStories.put("publishedAt", new TableInfo.Column("publishedAt", "INTEGER", false, 0, null, 1));
        _columnsStories.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        _columnsStories.put("storyType", new TableInfo.Column("storyType", "TEXT", false, 0, null, 1));
        _columnsStories.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, 1));
        _columnsStories.put("totalDuration", new TableInfo.Column("totalDuration", "REAL", false, 0, null, 1));
        // No foreign keys are declared, so the expected set is empty. Any foreign key found on
        // disk would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStories = new HashSet<TableInfo.Index>(1);
        // Must match the CREATE INDEX statement: name, non-unique flag, the single column
        // publishedAt and ascending order. If either side changes alone, every open fails
        // validation.
        _indicesStories.add(new TableInfo.Index("index_stories_publishedAt", false, Arrays.asList("publishedAt"), Arrays.asList("ASC")));
        final TableInfo _infoStories = new TableInfo("stories", _columnsStories, _foreignKeysStories, _indicesStories);
        final TableInfo _existingStories = TableInfo.read(db, "stories");
        // TableInfo equality compares the table name, the columns (type, nullability and key
        // position), foreign keys and indices. A missing table is read as having no columns and so
        // also fails here.
        if (!_infoStories.equals(_existingStories)) {
          // The message names the table and its entity class and prints both descriptions, so the
          // exact column difference shows up in the resulting exception.
          return new RoomOpenHelper.ValidationResult(false, "stories(com.calbedex.android_sdk.db.entity.StoryEntity).\n"
                  + " Expected:\n" + _infoStories + "\n"
                  + " Found:\n" + _existingStories);
        }
        // seen has two columns. storyId is both NOT NULL and primary key position 1, and seenAt is
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsSeen = new HashMap<String, TableInfo.Column>(2);
        _columnsSeen.put("storyId", new TableInfo.Column("storyId", "INTEGER", true, 1, null, 1));
        _columnsSeen.put("seenAt", new TableInfo.Column("seenAt", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeen = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeen = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeen = new TableInfo("seen", _columnsSeen, _foreignKeysSeen, _indicesSeen);
        final TableInfo _existingSeen = TableInfo.read(db, "seen");
        if (!_infoSeen.equals(_existingSeen)) {
          return new RoomOpenHelper.ValidationResult(false, "seen(com.calbedex.android_sdk.db.entity.SeenEntity).\n"
                  + " Expected:\n" + _infoSeen + "\n"
                  + " Found:\n" + _existingSeen);
        }
        // Same shape as seen: a single-column key on storyId plus one nullable timestamp column.
        final HashMap<String, TableInfo.Column> _columnsPresentation = new HashMap<String, TableInfo.Column>(2);
        _columnsPresentation.put("storyId", new TableInfo.Column("storyId", "INTEGER", true, 1, null, 1));
        _columnsPresentation.put("presentationDate", new TableInfo.Column("presentationDate", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPresentation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPresentation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPresentation = new TableInfo("presentation", _columnsPresentation, _foreignKeysPresentation, _indicesPresentation);
        final TableInfo _existingPresentation = TableInfo.read(db, "presentation");
        if (!_infoPresentation.equals(_existingPresentation)) {
          return new RoomOpenHelper.ValidationResult(false, "presentation(com.calbedex.android_sdk.db.entity.PresentationEntity).\n"
                  + " Expected:\n" + _infoPresentation + "\n"
                  + " Found:\n" + _existingPresentation);
        }
        // widgets has 25 columns. Its key positions are id 1, tags 2 and contentType 3, in the
        // order of PRIMARY KEY(id, tags, contentType).
        final HashMap<String, TableInfo.Column> _columnsWidgets = new HashMap<String, TableInfo.Column>(25);
        _columnsWidgets.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWidgets.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0, null, 1));
        _columnsWidgets.put("arrowStyle", new TableInfo.Column("arrowStyle", "TEXT", false, 0, null, 1));
        _columnsWidgets.put("autoplay", new TableInfo.Column("autoplay", "INTEGER", true, 0, null, 1));
        _columnsWidgets.put("autoplayDelay", new TableInfo.Column("autoplayDelay", "INTEGER", true, 0, null, 1));
        _columnsWidgets.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", false, 0, null, 1));
        _columnsWidgets.put("itemEffect", new TableInfo.Column("itemEffect", "TEXT", false, 0, null, 1));
        _columnsWidgets.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsWidgets.put("openLinksInModal", new TableInfo.Column("openLinksInModal", "INTEGER", true, 0, null, 1));
        _columnsWidgets.put("openLinksInModalDesktop", new TableInfo.Column("openLinksInModalDesktop", "INTEGER", true, 0, null, 1));
        _columnsWidgets.put("planName", new TableInfo.Column("planName", "TEXT", false, 0, null, 1));
        _columnsWidgets.put("published", new TableInfo.Column("published", "INTEGER", true, 0, null, 1));
        _columnsWidgets.put("showTitle", new TableInfo.Column("showTitle", "INTEGER", true, 0, null, 1));
        _columnsWidgets.put("skipBookend", new TableInfo.Column("skipBookend", "INTEGER", true, 0, null, 1));
        // tags and contentType carry key positions 2 and 3, unlike in stories, where tags is
        // outside the key.
        _columnsWidgets.put("tags", new TableInfo.Column("tags", "TEXT", true, 2, null, 1));
        _columnsWidgets.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 3, null, 1));
        _columnsWidgets.put("defaultDirection", new TableInfo.Column("defaultDirection", "TEXT", false, 0, null, 1));
        _columnsWidgets.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        _columnsWidgets.put("experienceType", new TableInfo.Column("experienceType", "TEXT", false, 0, null, 1));
        _columnsWidgets.put("widgetTitle", new TableInfo.Column("widgetTitle", "TEXT", false, 0, null, 1));
        _columnsWidgets.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        _columnsWidgets.put("additionalProps", new TableInfo.Column("additionalProps", "TEXT", false, 0, null, 1));
        _columnsWidgets.put("altCdnUrls", new TableInfo.Column("altCdnUrls", "TEXT", false, 0, null, 1));
        _columnsWidgets.put("gridColumnsCount", new TableInfo.Column("gridColumnsCount", "INTEGER", false, 0, null, 1));
        _columnsWidgets.put("additionalPropsMobile", new TableInfo.Column("additionalPropsMobile", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWidgets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWidgets = new TableInfo("widgets", _columnsWidgets, _foreignKeysWidgets, _indicesWidgets);
        final TableInfo _existingWidgets = TableInfo.read(db, "widgets");
        if (!_infoWidgets.equals(_existingWidgets)) {
          return new RoomOpenHelper.ValidationResult(false, "widgets(com.calbedex.android_sdk.db.entity.WidgetEntity).\n"
                  + " Expected:\n" + _infoWidgets + "\n"
                  + " Found:\n" + _existingWidgets);
        }
        // configurations has 51 columns, and widgetId is the whole primary key. Every flag and
        // size column marked true here must stay NOT NULL in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsConfigurations = new HashMap<String, TableInfo.Column>(51);
        _columnsConfigurations.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 1, null, 1));
        _columnsConfigurations.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, 1));
        _columnsConfigurations.put("itemImgHeight", new TableInfo.Column("itemImgHeight", "INTEGER", true, 0, null, 1));
        _columnsConfigurations.put("itemImgWidth", new TableInfo.Column("itemImgWidth", "INTEGER", true, 0, null, 1));
        _columnsConfigurations.put("itemRadius", new TableInfo.Column("itemRadius", "INTEGER", true, 0, null, 1));
        _columnsConfigurations.put("itemRadiusUnit", new TableInfo.Column("itemRadiusUnit", "TEXT", false, 0, null, 1));
        _columnsConfigurations.put("itemFontSize", new TableInfo.Column("itemFontSize", "INTEGER", true, 0, null, 1));
        _columnsConfigurations.put("itemColor", new TableInfo.Column("itemColor", "TEXT", false, 0, null, 1));
        _columnsConfigurations.put("itemTextAlign", new TableInfo.Column("itemTextAlign", "TEXT", false, 0, null, 1));
        _columnsConfigurations.put("itemTitleShow", new TableInfo.Column("itemTitleShow", "INTEGER", true, 0, null, 1));
        _columnsConfigurations.put("itemBorderWidth", new TableInfo.Column("itemBorderWidth", "INTEGER", true, 0, null, 1));
        _columnsConfigurations.put("itemBorderColor", new TableInfo.Column("itemBorderColor", "TEXT", false, 0, null, 1));
        _columnsConfigurations.put("itemBorderPadding", new TableInfo.Column("itemBorderPadding", "INTEGER", true, 0, null, 1));
        _columnsConfigurations.put("itemOverlayColor", new TableInfo.Column("itemOverlayColor", "TEXT", false, 0, null, 1));
        _columnsConfigurations.put("itemOverlayOpacity", new TableInfo.Column("itemOverlayOpacity", "INTEGER", true, 0, null, 1));
        _columnsConfigurations.put("itemSeenOpacity", new TableInfo.Column("itemSeenOpacity", "INTEGER", true, 0, null, 1));
        _columnsConfigurations.put("itemSeenBorderColor", new TableInfo.Column("itemSeenBorderColor", "TEXT", false, 0, null, 1));
        _columnsConfigurations.put("itemSeenBorderWidth", new TableInfo.Column("itemSeenBorderWidth", "INTEGER", true, 0, null, 1));
        _columnsConfigurations.put("itemMarkAsSeen", new TableInfo.Column("itemMarkAsSeen", "INTEGER", true, 0, null, 1));
        _columnsConfigurations.put("itemLiveLabel", new TableInfo.Column("itemLiveLabel", "TEXT", false, 0, null, 1));
        _columnsConfigurations.put("itemLiveBackground", new TableInfo.Column("itemLiveBackground", "TEXT", false, 0, null, 1));
        _columnsConfigurations.put("itemLiveColor", new TableInfo.Column("itemLiveColor", "TEXT", false, 0, null, 1));
        _columnsConfigurations.put("itemLiveLabelSize", new TableInfo.Column("itemLiveLabelSize", "INTEGER", true, 0, null, 1));
        _columnsConfigurations.put("itemLiveBorderWidth", new TableInfo.Column("itemLiveBorderWidth", "INTEGER", true, 0, null, 1));
        _columnsConfigurations.put("itemLiveBorderColor", new TableInfo.Column("itemLiveBorderColor", "TEXT", false, 0, null, 1));
        _columnsConfigurations.put("itemLiveLabelPosition", new TableInfo.Column("itemLiveLabelPosition", "TEXT", false, 0, null, 1));
        _columnsConfigurations.put("itemNewLabelShow", new TableInfo.Column("itemNewLabelShow", "INTEGER", true, 0, null, 1));
        _columnsConfigurations.put("itemNewLabel", new TableInfo.Column("itemNewLabel", "TEXT", false, 0, null, 1));
        _columnsConfigurations.put("itemNewBackground", new TableInfo.Column("itemNewBackground", "TEXT", false, 0, null, 1));
        _columnsConfigurations.put("itemNewColor", new TableInfo.Column("itemNewColor", "TEXT", false, 0, null, 1));
        _columnsConfigurations.put("itemNewLabelPosition", new TableInfo.Column("itemNewLabelPosition", "TEXT", false, 0, null, 1));
        _columnsConfigurations.put("itemNewLabelSize", new TableInfo.Column("itemNewLabelSize", "INTEGER", true, 0, null, 1));
        _columnsConfigurations.put("borderRadius", new TableInfo.Column("borderRadius", "INTEGER", true, 0, null, 1));
        _columnsConfigurations.put("borderWidth", new TableInfo.Column("borderWidth", "INTEGER", true, 0, null, 1));
        _columnsConfigurations.put("borderColor", new TableInfo.Column("borderColor", "TEXT", false, 0, null, 1));
        _columnsConfigurations.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsConfigurations.put("showTitle", new TableInfo.Column("showTitle", "INTEGER", true, 0, null, 1));
        _columnsConfigurations.put("titleSize", new TableInfo.Column("titleSize", "INTEGER", true, 0, null, 1));
        _columnsConfigurations.put("titleColor", new TableInfo.Column("titleColor", "TEXT", false, 0, null, 1));
        _columnsConfigurations.put("storyTextPosition", new TableInfo.Column("storyTextPosition", "TEXT", false, 0, null, 1));
        _columnsConfigurations.put("verticalSpacing", new TableInfo.Column("verticalSpacing", "INTEGER", true, 0, null, 1));
        _columnsConfigurations.put("horizontalSpacing", new TableInfo.Column("horizontalSpacing", "INTEGER", true, 0, null, 1));
        _columnsConfigurations.put("itemsGap", new TableInfo.Column("itemsGap", "INTEGER", true, 0, null, 1));
        _columnsConfigurations.put("headerBorderSize", new TableInfo.Column("headerBorderSize", "INTEGER", true, 0, null, 1));
        _columnsConfigurations.put("headerBorderColor", new TableInfo.Column("headerBorderColor", "TEXT", false, 0, null, 1));
        _columnsConfigurations.put("headerAlign", new TableInfo.Column("headerAlign", "TEXT", false, 0, null, 1));
        _columnsConfigurations.put("modalBackground", new TableInfo.Column("modalBackground", "TEXT", false, 0, null, 1));
        _columnsConfigurations.put("modalBtnWidth", new TableInfo.Column("modalBtnWidth", "INTEGER", true, 0, null, 1));
        _columnsConfigurations.put("modalBtnHeight", new TableInfo.Column("modalBtnHeight", "INTEGER", true, 0, null, 1));
        _columnsConfigurations.put("modalBtnBackground", new TableInfo.Column("modalBtnBackground", "TEXT", false, 0, null, 1));
        _columnsConfigurations.put("modalBtnFill", new TableInfo.Column("modalBtnFill", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigurations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigurations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigurations = new TableInfo("configurations", _columnsConfigurations, _foreignKeysConfigurations, _indicesConfigurations);
        final TableInfo _existingConfigurations = TableInfo.read(db, "configurations");
        if (!_infoConfigurations.equals(_existingConfigurations)) {
          return new RoomOpenHelper.ValidationResult(false, "configurations(com.calbedex.android_sdk.db.entity.ConfigurationEntity).\n"
                  + " Expected:\n" + _infoConfigurations + "\n"
                  + " Found:\n" + _existingConfigurations);
        }
        // All 13 adConfigs columns are expected to be NOT NULL, including the text ones, which
        // matches the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsAdConfigs = new HashMap<String, TableInfo.Column>(13);
        _columnsAdConfigs.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 1, null, 1));
        _columnsAdConfigs.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, 1));
        _columnsAdConfigs.put("startAdsAt", new TableInfo.Column("startAdsAt", "INTEGER", true, 0, null, 1));
        _columnsAdConfigs.put("frequency", new TableInfo.Column("frequency", "INTEGER", true, 0, null, 1));
        _columnsAdConfigs.put("maxCount", new TableInfo.Column("maxCount", "INTEGER", true, 0, null, 1));
        _columnsAdConfigs.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
        _columnsAdConfigs.put("adLabel", new TableInfo.Column("adLabel", "TEXT", true, 0, null, 1));
        _columnsAdConfigs.put("adLabelBackground", new TableInfo.Column("adLabelBackground", "TEXT", true, 0, null, 1));
        _columnsAdConfigs.put("adLabelColor", new TableInfo.Column("adLabelColor", "TEXT", true, 0, null, 1));
        _columnsAdConfigs.put("allowAdSkip", new TableInfo.Column("allowAdSkip", "INTEGER", true, 0, null, 1));
        _columnsAdConfigs.put("minAutoAdvance", new TableInfo.Column("minAutoAdvance", "INTEGER", true, 0, null, 1));
        _columnsAdConfigs.put("adLabelFontSize", new TableInfo.Column("adLabelFontSize", "INTEGER", true, 0, null, 1));
        _columnsAdConfigs.put("adUnitPath", new TableInfo.Column("adUnitPath", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdConfigs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdConfigs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdConfigs = new TableInfo("adConfigs", _columnsAdConfigs, _foreignKeysAdConfigs, _indicesAdConfigs);
        final TableInfo _existingAdConfigs = TableInfo.read(db, "adConfigs");
        if (!_infoAdConfigs.equals(_existingAdConfigs)) {
          return new RoomOpenHelper.ValidationResult(false, "adConfigs(com.calbedex.android_sdk.db.entity.AdsConfigEntity).\n"
                  + " Expected:\n" + _infoAdConfigs + "\n"
                  + " Found:\n" + _existingAdConfigs);
        }
        // fonts uses a two-column key: widgetId at position 1 and configProperty at position 2.
        final HashMap<String, TableInfo.Column> _columnsFonts = new HashMap<String, TableInfo.Column>(5);
        _columnsFonts.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 1, null, 1));
        // configProperty is the second key column. Swapping the positions would not match PRIMARY
        // KEY(widgetId, configProperty).
        _columnsFonts.put("configProperty", new TableInfo.Column("configProperty", "TEXT", true, 2, null, 1));
        _columnsFonts.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsFonts.put("family", new TableInfo.Column("family", "TEXT", true, 0, null, 1));
        _columnsFonts.put("fontId", new TableInfo.Column("fontId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFonts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFonts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFonts = new TableInfo("fonts", _columnsFonts, _foreignKeysFonts, _indicesFonts);
        final TableInfo _existingFonts = TableInfo.read(db, "fonts");
        if (!_infoFonts.equals(_existingFonts)) {
          return new RoomOpenHelper.ValidationResult(false, "fonts(com.calbedex.android_sdk.db.entity.Font).\n"
                  + " Expected:\n" + _infoFonts + "\n"
                  + " Found:\n" + _existingFonts);
        }
        // base_templates holds only id as key and html as non-null text.
        final HashMap<String, TableInfo.Column> _columnsBaseTemplates = new HashMap<String, TableInfo.Column>(2);
        _columnsBaseTemplates.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBaseTemplates.put("html", new TableInfo.Column("html", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBaseTemplates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBaseTemplates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBaseTemplates = new TableInfo("base_templates", _columnsBaseTemplates, _foreignKeysBaseTemplates, _indicesBaseTemplates);
        final TableInfo _existingBaseTemplates = TableInfo.read(db, "base_templates");
        if (!_infoBaseTemplates.equals(_existingBaseTemplates)) {
          return new RoomOpenHelper.ValidationResult(false, "base_templates(com.calbedex.android_sdk.db.entity.BaseTemplate).\n"
                  + " Expected:\n" + _infoBaseTemplates + "\n"
                  + " Found:\n" + _existingBaseTemplates);
        }
        // widget_base_template has five non-null columns with id as the single key. hasNext is
        // stored as an INTEGER.
        final HashMap<String, TableInfo.Column> _columnsWidgetBaseTemplate = new HashMap<String, TableInfo.Column>(5);
        _columnsWidgetBaseTemplate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWidgetBaseTemplate.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, 1));
        _columnsWidgetBaseTemplate.put("baseWidgetJsUrl", new TableInfo.Column("baseWidgetJsUrl", "TEXT", true, 0, null, 1));
        _columnsWidgetBaseTemplate.put("baseTemplateLastHash", new TableInfo.Column("baseTemplateLastHash", "TEXT", true, 0, null, 1));
        _columnsWidgetBaseTemplate.put("hasNext", new TableInfo.Column("hasNext", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetBaseTemplate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWidgetBaseTemplate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWidgetBaseTemplate = new TableInfo("widget_base_template", _columnsWidgetBaseTemplate, _foreignKeysWidgetBaseTemplate, _indicesWidgetBaseTemplate);
        final TableInfo _existingWidgetBaseTemplate = TableInfo.read(db, "widget_base_template");
        if (!_infoWidgetBaseTemplate.equals(_existingWidgetBaseTemplate)) {
          return new RoomOpenHelper.ValidationResult(false, "widget_base_template(com.calbedex.android_sdk.db.entity.WidgetBaseTemplateEntity).\n"
                  + " Expected:\n" + _infoWidgetBaseTemplate + "\n"
                  + " Found:\n" + _existingWidgetBaseTemplate);
        }
        // Reached only when all nine tables match. A null message signals success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f87fd152a8dedb1a708088f106287486", "e4fabb2e11d2cec41b14b70c1324972e");
    // Binds the context, the database name and the RoomOpenHelper callback into the SQLite
    // configuration. A null name from the Room configuration gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the Room configuration, so the concrete SQLite helper depends on how
    // the database was built.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that records writes to the listed tables and notifies observers after
   * changes.
   */
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema has no full-text-search shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The nine names must match the tables created above. A table left out here would not notify
    // observers when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "stories","seen","presentation","widgets","configurations","adConfigs","fonts","base_templates","widget_base_template");
  }

  /**
   * Deletes every row from every table but keeps the schema. It must not run on the main thread.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Opening the writable database first means any creation or migration is done before the
    // deletes run.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes share one transaction, so on failure none of them take effect. No foreign
      // keys are declared, so the delete order does not matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `stories`");
      _db.execSQL("DELETE FROM `seen`");
      _db.execSQL("DELETE FROM `presentation`");
      _db.execSQL("DELETE FROM `widgets`");
      _db.execSQL("DELETE FROM `configurations`");
      _db.execSQL("DELETE FROM `adConfigs`");
      _db.execSQL("DELETE FROM `fonts`");
      _db.execSQL("DELETE FROM `base_templates`");
      _db.execSQL("DELETE FROM `widget_base_template`");
      // Without this mark, endTransaction rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is always closed before the cleanup
      // steps below.
      super.endTransaction();
      // A full checkpoint moves write-ahead-log pages into the main file before VACUUM shrinks it.
      // The returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so if the caller had an outer transaction
      // still open, space reclaiming is skipped while the rows stay deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation needs. Room uses this
   * map to check that every required converter has been supplied.
   */
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter lists come from each DAO implementation's static method, so adding a DAO means
    // adding its entry here.
    _typeConvertersMap.put(StoriesDao.class, StoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WidgetDao.class, WidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BaseTemplateDao.class, BaseTemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WidgetBaseTemplateDao.class, WidgetBaseTemplateDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are needed, so the set is empty.
   */
  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * There are no automatic migrations. Upgrades rely on migrations added to the builder or on
   * destructive recreation through dropAllTables.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList() with no arguments gives an empty fixed-size list.
    return Arrays.asList();
  }

  /**
   * Double-checked lazy creation. The first volatile read avoids locking once the DAO exists, and
   * the second check inside the lock stops two threads from each building an instance.
   */
  @Override
  public StoriesDao storiesDao() {
    if (_storiesDao != null) {
      return _storiesDao;
    } else {
      synchronized(this) {
        // The field is checked again under the lock because another thread may have created the
        // DAO between the outer check and entering synchronized.
        if(_storiesDao == null) {
          _storiesDao = new StoriesDao_Impl(this);
        }
        return _storiesDao;
      }
    }
  }

  /**
   * Same lazy, once-per-instance creation as storiesDao(), and it locks on this same object.
   */
  @Override
  public WidgetBaseTemplateDao widgetBaseTemplateDao() {
    if (_widgetBaseTemplateDao != null) {
      return _widgetBaseTemplateDao;
    } else {
      synchronized(this) {
        if(_widgetBaseTemplateDao == null) {
          _widgetBaseTemplateDao = new WidgetBaseTemplateDao_Impl(this);
        }
        return _widgetBaseTemplateDao;
      }
    }
  }

  /**
   * The method is named widgetsDao but fills the _widgetDao field. It uses the same double-checked
   * creation as the other getters.
   */
  @Override
  public WidgetDao widgetsDao() {
    if (_widgetDao != null) {
      return _widgetDao;
    } else {
      synchronized(this) {
        if(_widgetDao == null) {
          _widgetDao = new WidgetDao_Impl(this);
        }
        return _widgetDao;
      }
    }
  }

  /**
   * Lazily creates the base template DAO once and then returns the cached instance to every later
   * caller.
   */
  @Override
  public BaseTemplateDao baseTemplateDao() {
    if (_baseTemplateDao != null) {
      return _baseTemplateDao;
    } else {
      synchronized(this) {
        if(_baseTemplateDao == null) {
          _baseTemplateDao = new BaseTemplateDao_Impl(this);
        }
        return _baseTemplateDao;
      }
    }
  }
}
