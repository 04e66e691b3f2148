package com.selvivex.`data`.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.selvivex.`data`.local.weatherlocation.WeatherLocation
import com.selvivex.`data`.local.weatherlocation.WeatherLocationPartialUpdate
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class WeatherLocationDao_Impl(
  __db: RoomDatabase,
) : WeatherLocationDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfWeatherLocation: EntityInsertAdapter<WeatherLocation>

  private val __deleteAdapterOfWeatherLocation: EntityDeleteOrUpdateAdapter<WeatherLocation>

  private val __updateAdapterOfWeatherLocationPartialUpdateAsWeatherLocation: EntityDeleteOrUpdateAdapter<WeatherLocationPartialUpdate>
  init {
    this.__db = __db
    this.__insertAdapterOfWeatherLocation = WeatherLocationInsertAdapter()
    this.__deleteAdapterOfWeatherLocation = WeatherLocationDeleteAdapter()
    this.__updateAdapterOfWeatherLocationPartialUpdateAsWeatherLocation = WeatherLocationUpdateAdapter()
  }

  public override suspend fun insertOrUpdate(weatherLocation: WeatherLocation): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfWeatherLocation.insert(_connection, weatherLocation)
  }

  public override suspend fun insertOrUpdate(weatherLocation: List<WeatherLocation>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfWeatherLocation.insert(_connection, weatherLocation)
  }

  public override suspend fun remove(weatherLocation: WeatherLocation): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfWeatherLocation.handle(_connection, weatherLocation)
  }

  public override suspend fun update(weatherLocationPartialUpdate: WeatherLocationPartialUpdate): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfWeatherLocationPartialUpdateAsWeatherLocation.handle(_connection, weatherLocationPartialUpdate)
    _result
  }

  public override suspend fun update(weatherLocationPartialUpdate: List<WeatherLocationPartialUpdate>): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfWeatherLocationPartialUpdateAsWeatherLocation.handleMultiple(_connection, weatherLocationPartialUpdate)
    _result
  }

  private fun readList(_stmt: SQLiteStatement): List<WeatherLocation> {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
    val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
    val _result: MutableList<WeatherLocation> = mutableListOf()
    while (_stmt.step()) {
      val _tmpPosition: Int? = if (_stmt.isNull(_columnIndexOfPosition)) null else _stmt.getLong(_columnIndexOfPosition).toInt()
      _result.add(WeatherLocation(_stmt.getLong(_columnIndexOfId).toInt(), _stmt.getText(_columnIndexOfZip), _stmt.getText(_columnIndexOfName), _tmpPosition))
    }
    return _result
  }

  public override fun getAllSorted(): Flow<List<WeatherLocation>> {
    val _sql: String = "SELECT * FROM weatherlocation ORDER BY position ASC"
    return createFlow(__db, false, arrayOf("weatherlocation")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readList(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllSortedShot(): List<WeatherLocation> {
    val _sql: String = "SELECT * FROM weatherlocation ORDER BY position ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readList(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getFavoritesSorted(): Flow<List<WeatherLocation>> {
    val _sql: String = "SELECT * FROM weatherlocation WHERE position IS NOT NULL ORDER BY position ASC"
    return createFlow(__db, false, arrayOf("weatherlocation")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readList(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getOne(id: Int): WeatherLocation? {
    val _sql: String = "SELECT * FROM weatherlocation WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, id.toLong())
        readList(_stmt).firstOrNull()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getOneByPosition(position: Int): WeatherLocation? {
    val _sql: String = "SELECT * FROM weatherlocation WHERE position = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, position.toLong())
        readList(_stmt).firstOrNull()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getHighestPosition(): Int? {
    val _sql: String = "SELECT MAX(position) FROM weatherlocation"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun increasePositionsAbove(above: Int) {
    val _sql: String = "UPDATE weatherlocation SET position = position + 1 WHERE position > ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, above.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun decreasePositionsAbove(above: Int) {
    val _sql: String = "UPDATE weatherlocation SET position = position - 1 WHERE position > ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, above.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun search(text: String): List<WeatherLocation> {
    val _sql: String = "SELECT * FROM weatherlocation WHERE name LIKE ? OR zip LIKE ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, text)
        _stmt.bindText(2, text)
        readList(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun swap(oldPos: Int, newPos: Int): Unit = performInTransactionSuspending(__db) {
    super@WeatherLocationDao_Impl.swap(oldPos, newPos)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
