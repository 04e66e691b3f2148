/*
 * Implements KlzDatabase for Room by supplying the open delegate, the invalidation tracker and the
 * DAO instances. When a connection opens, Room runs createAllTables for a new file, or the migrate
 * hooks around migrations. It then runs onValidateSchema to compare each live table with the
 * expected columns, and onOpen to start change tracking. The four table names recur in
 * createAllTables, dropAllTables, onValidateSchema, clearAllTables and createInvalidationTracker,
 * and must stay aligned with the entity classes listed in KlzDatabase. Each DAO is built on the
 * first call to its accessor and reused after that.
 */
package com.selvivex.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.selvivex.data.dao.HoroscopeItemDao
import com.selvivex.data.dao.HoroscopeItemDao_Impl
import com.selvivex.data.dao.InterestItemDao
import com.selvivex.data.dao.InterestItemDao_Impl
import com.selvivex.data.dao.RegionDao
import com.selvivex.data.dao.RegionDao_Impl
import com.selvivex.data.dao.WeatherLocationDao
import com.selvivex.data.dao.WeatherLocationDao_Impl
import kotlin.reflect.KClass

internal class KlzDatabase_Impl : KlzDatabase() {
  /**
   * Each DAO is created once, on the first call to its accessor. Kotlin's lazy is synchronized by
   * default, so concurrent first calls still share one instance.
   */
  private val _horoscopeItemDao: Lazy<HoroscopeItemDao> = lazy {
    HoroscopeItemDao_Impl(this)
  }

  private val _weatherLocationDao: Lazy<WeatherLocationDao> = lazy {
    WeatherLocationDao_Impl(this)
  }

  private val _regionDao: Lazy<RegionDao> = lazy {
    RegionDao_Impl(this)
  }

  private val _interestItemDao: Lazy<InterestItemDao> = lazy {
    InterestItemDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The 4 here must equal the @Database version. The first hash is the same value
    // createAllTables writes into room_master_table, and Room compares the stored value on open to
    // detect a schema change made without a version bump.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(4,
        "49d3e09c03bf94c725a640c0c4c6325d", "3592108fe4ffc3540958665859a84556") {
      // IF NOT EXISTS makes a repeated call harmless. The column types and NOT NULL flags here
      // must match the maps in onValidateSchema, or the next open fails validation.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `horoscopeitem` (`id` TEXT NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // position is the only nullable column in this table, matching the false notNull flag in
        // the validation map below.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `weatherlocation` (`id` INTEGER NOT NULL, `zip` TEXT NOT NULL, `name` TEXT NOT NULL, `position` INTEGER, PRIMARY KEY(`id`))")
        // The primary key is name, not regionId, so two rows with the same name cannot coexist.
        // ressort holds the id string produced by Converters.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Region` (`name` TEXT NOT NULL, `pushChannel` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `ressort` TEXT NOT NULL, `eventLink` TEXT NOT NULL, `kinoLink` TEXT NOT NULL, `regionId` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `weatherId` INTEGER NOT NULL, PRIMARY KEY(`name`))")
        // Here position and section are nullable, and id is a TEXT primary key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `interestitem` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `color` INTEGER NOT NULL, `position` INTEGER, `section` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE overwrites the row with this id instead of adding a second one, so the
        // table keeps a single identity hash.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49d3e09c03bf94c725a640c0c4c6325d')")
      }

      // Drops only the four entity tables and leaves room_master_table in place; Room calls this
      // when it rebuilds the schema destructively.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `horoscopeitem`")
        connection.execSQL("DROP TABLE IF EXISTS `weatherlocation`")
        connection.execSQL("DROP TABLE IF EXISTS `Region`")
        connection.execSQL("DROP TABLE IF EXISTS `interestitem`")
      }

      // No seed rows or extra statements run after the tables are created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every open so the invalidation tracker is set up on this connection before
      // observers read the tables.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Clears any FTS sync triggers before migrations run; none of the four tables declared here
      // is an FTS table.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Checks the four tables in a fixed order and returns at the first mismatch, so a failure
      // report names only one table and Room refuses to open the database. Each check builds the
      // expected TableInfo from a column map, reads the live table with TableInfo.read, and
      // compares the two with equals.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsFavoriteHoroscope: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        // The arguments are name, type, notNull, primary-key position (1 for the single key
        // column, 0 otherwise), default value (none) and a final flag. For example, favorite is a
        // non-null INTEGER outside the key.
        _columnsFavoriteHoroscope.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsFavoriteHoroscope.put("favorite", TableInfo.Column("favorite", "INTEGER", true, 0, null, 1))
        // Foreign keys and indices take part in the equality check, so these empty sets require
        // the live table to have none either.
        val _foreignKeysFavoriteHoroscope: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesFavoriteHoroscope: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoFavoriteHoroscope: TableInfo = TableInfo("horoscopeitem", _columnsFavoriteHoroscope, _foreignKeysFavoriteHoroscope, _indicesFavoriteHoroscope)
        val _existingFavoriteHoroscope: TableInfo = TableInfo.read(connection, "horoscopeitem")
        // The message prints both the expected and the found TableInfo so the differing column can
        // be spotted.
        if (!_infoFavoriteHoroscope.equals(_existingFavoriteHoroscope)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |horoscopeitem(com.selvivex.data.local.mysite.FavoriteHoroscope).
              | Expected:
              |${_infoFavoriteHoroscope}
              | Found:
              |${_existingFavoriteHoroscope}
              """.trimMargin())
        }
        val _columnsWeatherLocation: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        _columnsWeatherLocation.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsWeatherLocation.put("zip", TableInfo.Column("zip", "TEXT", true, 0, null, 1))
        _columnsWeatherLocation.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        // Because position is expected to be nullable, a live position column declared NOT NULL
        // would fail this check.
        _columnsWeatherLocation.put("position", TableInfo.Column("position", "INTEGER", false, 0, null, 1))
        val _foreignKeysWeatherLocation: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesWeatherLocation: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoWeatherLocation: TableInfo = TableInfo("weatherlocation", _columnsWeatherLocation, _foreignKeysWeatherLocation, _indicesWeatherLocation)
        val _existingWeatherLocation: TableInfo = TableInfo.read(connection, "weatherlocation")
        if (!_infoWeatherLocation.equals(_existingWeatherLocation)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |weatherlocation(com.selvivex.data.local.weatherlocation.WeatherLocation).
              | Expected:
              |${_infoWeatherLocation}
              | Found:
              |${_existingWeatherLocation}
              """.trimMargin())
        }
        // The columns are listed in the same order as in createAllTables. The LinkedHashMap keeps
        // that order only for the message, since map equality ignores order.
        val _columnsRegion: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        _columnsRegion.put("name", TableInfo.Column("name", "TEXT", true, 1, null, 1))
        _columnsRegion.put("pushChannel", TableInfo.Column("pushChannel", "TEXT", true, 0, null, 1))
        _columnsRegion.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, 1))
        _columnsRegion.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, 1))
        // ressort is TEXT because Converters stores RegionRessort as its id string.
        _columnsRegion.put("ressort", TableInfo.Column("ressort", "TEXT", true, 0, null, 1))
        _columnsRegion.put("eventLink", TableInfo.Column("eventLink", "TEXT", true, 0, null, 1))
        _columnsRegion.put("kinoLink", TableInfo.Column("kinoLink", "TEXT", true, 0, null, 1))
        _columnsRegion.put("regionId", TableInfo.Column("regionId", "INTEGER", true, 0, null, 1))
        _columnsRegion.put("selected", TableInfo.Column("selected", "INTEGER", true, 0, null, 1))
        _columnsRegion.put("weatherId", TableInfo.Column("weatherId", "INTEGER", true, 0, null, 1))
        val _foreignKeysRegion: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesRegion: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoRegion: TableInfo = TableInfo("Region", _columnsRegion, _foreignKeysRegion, _indicesRegion)
        val _existingRegion: TableInfo = TableInfo.read(connection, "Region")
        if (!_infoRegion.equals(_existingRegion)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Region(com.selvivex.data.local.region.Region).
              | Expected:
              |${_infoRegion}
              | Found:
              |${_existingRegion}
              """.trimMargin())
        }
        val _columnsInterestItem: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        _columnsInterestItem.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsInterestItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsInterestItem.put("color", TableInfo.Column("color", "INTEGER", true, 0, null, 1))
        // position and section are the nullable columns here, matching createAllTables.
        _columnsInterestItem.put("position", TableInfo.Column("position", "INTEGER", false, 0, null, 1))
        _columnsInterestItem.put("section", TableInfo.Column("section", "TEXT", false, 0, null, 1))
        val _foreignKeysInterestItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesInterestItem: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoInterestItem: TableInfo = TableInfo("interestitem", _columnsInterestItem, _foreignKeysInterestItem, _indicesInterestItem)
        val _existingInterestItem: TableInfo = TableInfo.read(connection, "interestitem")
        if (!_infoInterestItem.equals(_existingInterestItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |interestitem(com.selvivex.data.local.interests.InterestItem).
              | Expected:
              |${_infoInterestItem}
              | Found:
              |${_existingInterestItem}
              """.trimMargin())
        }
        // Reached only when all four tables match their expected definitions.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Deletes the rows of all four tables without dropping them. The false argument reflects that no
   * table declares foreign keys, so their enforcement does not need to be toggled during the
   * clear.
   */
  public override fun clearAllTables() {
    super.performClear(false, "horoscopeitem", "weatherlocation", "Region", "interestitem")
  }

  /**
   * Observers are notified for changes to these four table names. The empty maps mean there are no
   * FTS shadow tables or views to map onto base tables.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf<String, MutableSet<String>>()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "horoscopeitem",
        "weatherlocation", "Region", "interestitem")
  }

  /**
   * Lists the converter classes each DAO interface needs, so Room can check that converters
   * supplied to the builder cover them.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(HoroscopeItemDao::class, HoroscopeItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WeatherLocationDao::class, WeatherLocationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RegionDao::class, RegionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InterestItemDao::class, InterestItemDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set because no auto-migration specs are declared.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations exist, so any move between schema versions has to come from migrations
   * given to the builder.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
    return _autoMigrations
  }

  /**
   * Each accessor returns the lazily built instance, so repeated calls get the same DAO.
   */
  public override fun horoscopeItemDao(): HoroscopeItemDao = _horoscopeItemDao.value

  public override fun weatherLocationDao(): WeatherLocationDao = _weatherLocationDao.value

  public override fun regionDao(): RegionDao = _regionDao.value

  public override fun interestItemDao(): InterestItemDao = _interestItemDao.value
}
