/*
 * Implements RegionDao on a RoomDatabase, storing Region rows and reading them back. Writes go
 * through two adapters: full rows use INSERT OR REPLACE, and RegionUpdate values update the row
 * with the matching name while leaving selected unchanged. Reads look up every column by name and
 * rebuild a Region per result row, using one shared Converters for ressort. Suspend methods run on
 * a connection from __db via performSuspending: read-only without a transaction for queries,
 * writable inside a transaction for changes. getSelected instead returns a Flow that re-runs its
 * query whenever the region table changes.
 */
package com.selvivex.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selvivex.data.Converters
import com.selvivex.data.local.region.Region
import com.selvivex.data.local.region.RegionRessort
import com.selvivex.data.local.region.RegionUpdate
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("DEPRECATION", "UNCHECKED_CAST", "LocalVariableName")
public class RegionDao_Impl(
  private val __db: RoomDatabase,
) : RegionDao {
  /**
   * A single instance serves both write adapters and all three readers, so ressort is written and
   * read with the same text conversion.
   */
  private val __converters: Converters = Converters()

  /**
   * With OR REPLACE, a row that conflicts on a primary or unique key is deleted and written again
   * in full, so insertOrUpdate also overwrites that row's selected flag.
   */
  private val __insertAdapterOfRegion: EntityInsertAdapter<Region> = object : EntityInsertAdapter<Region>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Region` (`name`,`pushChannel`,`latitude`,`longitude`,`ressort`,`eventLink`,`kinoLink`,`regionId`,`selected`,`weatherId`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    // Indices are 1-based and follow the column list in createQuery, so reordering either side
    // silently stores values in the wrong columns.
    protected override fun bind(statement: SQLiteStatement, entity: Region) {
      statement.bindText(1, entity.name)
      statement.bindText(2, entity.pushChannel)
      statement.bindDouble(3, entity.latitude)
      statement.bindDouble(4, entity.longitude)
      statement.bindText(5, __converters.regionRessortToString(entity.ressort))
      statement.bindText(6, entity.eventLink)
      statement.bindText(7, entity.kinoLink)
      statement.bindLong(8, entity.regionId.toLong())
      // SQLite has no boolean type, so selected is stored as 1 or 0; the readers turn any nonzero
      // value back into true.
      val _tmp: Int = if (entity.selected) 1 else 0
      statement.bindLong(9, _tmp.toLong())
      statement.bindLong(10, entity.weatherId.toLong())
    }
  }

  /**
   * RegionUpdate has no selected field, so this statement never touches the selected column and a
   * region stays selected across updates; OR ABORT makes a constraint violation fail only this
   * statement.
   */
  private val __updateAdapterOfRegionUpdateAsRegion: EntityDeleteOrUpdateAdapter<RegionUpdate> =
      object : EntityDeleteOrUpdateAdapter<RegionUpdate>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `Region` SET `name` = ?,`pushChannel` = ?,`latitude` = ?,`longitude` = ?,`ressort` = ?,`eventLink` = ?,`kinoLink` = ?,`regionId` = ?,`weatherId` = ? WHERE `name` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: RegionUpdate) {
      statement.bindText(1, entity.name)
      statement.bindText(2, entity.pushChannel)
      statement.bindDouble(3, entity.latitude)
      statement.bindDouble(4, entity.longitude)
      statement.bindText(5, __converters.regionRessortToString(entity.ressort))
      statement.bindText(6, entity.eventLink)
      statement.bindText(7, entity.kinoLink)
      statement.bindLong(8, entity.regionId.toLong())
      statement.bindLong(9, entity.weatherId.toLong())
      // The WHERE key is the same name that is written in SET, so a row is found by its current
      // name and cannot be renamed this way; a name that matches no row changes nothing and counts
      // 0.
      statement.bindText(10, entity.name)
    }
  }

  /**
   * The flags are isReadOnly = false and inTransaction = true, so the insert runs on a writer
   * connection inside a transaction.
   */
  public override suspend fun insertOrUpdate(region: Region): Unit = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfRegion.insert(_connection, region)
  }

  /**
   * Returns the number of rows the single UPDATE changed, either 0 or the rows whose name matched.
   */
  public override suspend fun update(regionPartial: RegionUpdate): Int = performSuspending(__db, false, true) {
      _connection ->
    __updateAdapterOfRegionUpdateAsRegion.handle(_connection, regionPartial)
  }

  /**
   * Every row is inserted inside one transaction, so an exception partway through rolls back the
   * rows already written.
   */
  public override suspend fun insertOrUpdate(regions: List<Region>): Unit = performSuspending(__db, false, true)
      {
    _connection ->
    __insertAdapterOfRegion.insert(_connection, regions)
  }

  /**
   * handleMultiple runs the UPDATE once per element and returns the sum of changed rows, so an
   * empty list returns 0.
   */
  public override suspend fun update(regionPartials: List<RegionUpdate>): Int = performSuspending(__db, false,
      true) {
    _connection ->
    __updateAdapterOfRegionUpdateAsRegion.handleMultiple(_connection, regionPartials)
  }

  /**
   * Clears selected on every row of the table in one statement and reports no count.
   */
  public override suspend fun disableAll(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("UPDATE region SET selected = 0")
    // The finally block closes the prepared statement even when step throws.
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Uses a read-only connection without a transaction and sorts by name; an empty table gives an
   * empty list.
   */
  public override suspend fun getAll(): List<Region> = performSuspending(__db, true, false) {
      _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM region ORDER BY name")
    try {
      // Indices are resolved once by column name before the loop, so the column order of SELECT *
      // does not matter, and a missing column throws before any row is read.
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfPushChannel: Int = getColumnIndexOrThrow(_stmt, "pushChannel")
      val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
      val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
      val _columnIndexOfRessort: Int = getColumnIndexOrThrow(_stmt, "ressort")
      val _columnIndexOfEventLink: Int = getColumnIndexOrThrow(_stmt, "eventLink")
      val _columnIndexOfKinoLink: Int = getColumnIndexOrThrow(_stmt, "kinoLink")
      val _columnIndexOfRegionId: Int = getColumnIndexOrThrow(_stmt, "regionId")
      val _columnIndexOfSelected: Int = getColumnIndexOrThrow(_stmt, "selected")
      val _columnIndexOfWeatherId: Int = getColumnIndexOrThrow(_stmt, "weatherId")
      val _result: MutableList<Region> = mutableListOf()
      while (_stmt.step()) {
        val _item: Region
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpPushChannel: String
        _tmpPushChannel = _stmt.getText(_columnIndexOfPushChannel)
        val _tmpLatitude: Double
        _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
        val _tmpLongitude: Double
        _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
        val _tmpRessort: RegionRessort
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfRessort)
        _tmpRessort = __converters.stringToRegionRessort(_tmp)
        val _tmpEventLink: String
        _tmpEventLink = _stmt.getText(_columnIndexOfEventLink)
        val _tmpKinoLink: String
        _tmpKinoLink = _stmt.getText(_columnIndexOfKinoLink)
        val _tmpRegionId: Int
        // SQLite integers come back as Long and are narrowed with toInt to fit the Int property.
        _tmpRegionId = _stmt.getLong(_columnIndexOfRegionId).toInt()
        val _tmpSelected: Boolean
        _tmpSelected = _stmt.getLong(_columnIndexOfSelected).toInt() != 0
        val _tmpWeatherId: Int
        _tmpWeatherId = _stmt.getLong(_columnIndexOfWeatherId).toInt()
        _item =
            Region(_tmpName,_tmpPushChannel,_tmpLatitude,_tmpLongitude,_tmpRessort,_tmpEventLink,_tmpKinoLink,_tmpRegionId,_tmpSelected,_tmpWeatherId)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * LIKE matches case-insensitively for ASCII letters by SQLite default, and % or _ in name act as
   * wildcards. When several rows match, only the first returned row is used; when none match, the
   * result is null.
   */
  public override suspend fun getOne(name: String): Region? = performSuspending(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT * FROM region where name LIKE ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, name)
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfPushChannel: Int = getColumnIndexOrThrow(_stmt, "pushChannel")
      val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
      val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
      val _columnIndexOfRessort: Int = getColumnIndexOrThrow(_stmt, "ressort")
      val _columnIndexOfEventLink: Int = getColumnIndexOrThrow(_stmt, "eventLink")
      val _columnIndexOfKinoLink: Int = getColumnIndexOrThrow(_stmt, "kinoLink")
      val _columnIndexOfRegionId: Int = getColumnIndexOrThrow(_stmt, "regionId")
      val _columnIndexOfSelected: Int = getColumnIndexOrThrow(_stmt, "selected")
      val _columnIndexOfWeatherId: Int = getColumnIndexOrThrow(_stmt, "weatherId")
      val _result: Region?
      if (_stmt.step()) {
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpPushChannel: String
        _tmpPushChannel = _stmt.getText(_columnIndexOfPushChannel)
        val _tmpLatitude: Double
        _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
        val _tmpLongitude: Double
        _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
        val _tmpRessort: RegionRessort
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfRessort)
        _tmpRessort = __converters.stringToRegionRessort(_tmp)
        val _tmpEventLink: String
        _tmpEventLink = _stmt.getText(_columnIndexOfEventLink)
        val _tmpKinoLink: String
        _tmpKinoLink = _stmt.getText(_columnIndexOfKinoLink)
        val _tmpRegionId: Int
        _tmpRegionId = _stmt.getLong(_columnIndexOfRegionId).toInt()
        val _tmpSelected: Boolean
        _tmpSelected = _stmt.getLong(_columnIndexOfSelected).toInt() != 0
        val _tmpWeatherId: Int
        _tmpWeatherId = _stmt.getLong(_columnIndexOfWeatherId).toInt()
        _result =
            Region(_tmpName,_tmpPushChannel,_tmpLatitude,_tmpLongitude,_tmpRessort,_tmpEventLink,_tmpKinoLink,_tmpRegionId,_tmpSelected,_tmpWeatherId)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs the query outside a transaction each time the Flow is collected and again after every
   * change to the region table. Each run emits the first row with selected = 1, or null when none
   * is selected.
   */
  public override fun getSelected(): Flow<Region?> {
    // Names the tables whose changes re-trigger the query; a write to any other table emits
    // nothing.
    val _flow: Array<String> = arrayOf("region")
    val _createFlow: (SQLiteConnection) -> Region? = {
        _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM region where selected = 1")
      try {
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPushChannel: Int = getColumnIndexOrThrow(_stmt, "pushChannel")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfRessort: Int = getColumnIndexOrThrow(_stmt, "ressort")
        val _columnIndexOfEventLink: Int = getColumnIndexOrThrow(_stmt, "eventLink")
        val _columnIndexOfKinoLink: Int = getColumnIndexOrThrow(_stmt, "kinoLink")
        val _columnIndexOfRegionId: Int = getColumnIndexOrThrow(_stmt, "regionId")
        val _columnIndexOfSelected: Int = getColumnIndexOrThrow(_stmt, "selected")
        val _columnIndexOfWeatherId: Int = getColumnIndexOrThrow(_stmt, "weatherId")
        val _result: Region?
        if (_stmt.step()) {
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPushChannel: String
          _tmpPushChannel = _stmt.getText(_columnIndexOfPushChannel)
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpRessort: RegionRessort
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfRessort)
          _tmpRessort = __converters.stringToRegionRessort(_tmp)
          val _tmpEventLink: String
          _tmpEventLink = _stmt.getText(_columnIndexOfEventLink)
          val _tmpKinoLink: String
          _tmpKinoLink = _stmt.getText(_columnIndexOfKinoLink)
          val _tmpRegionId: Int
          _tmpRegionId = _stmt.getLong(_columnIndexOfRegionId).toInt()
          val _tmpSelected: Boolean
          _tmpSelected = _stmt.getLong(_columnIndexOfSelected).toInt() != 0
          val _tmpWeatherId: Int
          _tmpWeatherId = _stmt.getLong(_columnIndexOfWeatherId).toInt()
          _result =
              Region(_tmpName,_tmpPushChannel,_tmpLatitude,_tmpLongitude,_tmpRessort,_tmpEventLink,_tmpKinoLink,_tmpRegionId,_tmpSelected,_tmpWeatherId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // The false argument runs each query outside a transaction, and _createFlow is reused for
    // every emission.
    return createFlow(__db, false, _flow, _createFlow)
  }

  /**
   * Runs the interface's default body inside one transaction, so all of its DAO calls commit or
   * roll back together. Observers of getSelected see only the final state.
   */
  public override suspend fun setSelectedRegion(name: String, select: Boolean): Region? =
      performInTransactionSuspending(__db) {
    super@RegionDao_Impl.setSelectedRegion(name, select)
  }

  /**
   * Returns an empty list, so the database supplies no converter instances; __converters is
   * created inside this class instead.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
