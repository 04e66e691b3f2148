/*
 * Implements HoroscopeItemDao on a RoomDatabase. Writes go through two shared insert adapters
 * inside performSuspending with write-transaction flags. Reads prepare a statement, step through
 * its rows and map each row's id text and favorite integer into FavoriteHoroscope. getAllSorted
 * wraps its query in createFlow, which watches horoscopeitem so that each change reruns the query.
 * Every prepared statement is closed in finally, even when mapping throws.
 */
package com.selvivex.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.selvivex.data.local.mysite.FavoriteHoroscope

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

public class HoroscopeItemDao_Impl(
  private val db: RoomDatabase,
) : HoroscopeItemDao {
  private val insertAdapterOfFavoriteHoroscope: EntityInsertAdapter<FavoriteHoroscope> =
      FavoriteHoroscopeInsertAdapter()

  private val insertOrIgnoreAdapterOfFavoriteHoroscope: EntityInsertAdapter<FavoriteHoroscope> =
      FavoriteHoroscopeInsertOrIgnoreAdapter()

  /**
   * The flags false and true mean not read-only and in a transaction, so the insert runs as a
   * write transaction.
   */
  public override suspend fun insertOrUpdate(horoscopeItem: FavoriteHoroscope): Unit = performSuspending(db,
      false, true) { _connection ->
    insertAdapterOfFavoriteHoroscope.insert(_connection, horoscopeItem)
  }

  /**
   * The whole list is inserted inside one transaction, so an exception partway through rolls back
   * every row.
   */
  public override suspend fun insertOrUpdate(horoscopeItems: List<FavoriteHoroscope>): Unit =
      performSuspending(db, false, true) { _connection ->
    insertAdapterOfFavoriteHoroscope.insert(_connection, horoscopeItems)
  }

  public override fun getAllSorted(): Flow<List<FavoriteHoroscope>> {
    val _sql: String = "SELECT * FROM horoscopeitem ORDER BY favorite"
    // The table-name array decides what invalidation tracks, so any write to horoscopeitem reruns
    // this block and emits a fresh list.
    return createFlow(db, false, arrayOf("horoscopeitem")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name, so the column order of SELECT * doesn't matter; a missing
        // column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _result: MutableList<FavoriteHoroscope> = mutableListOf()
        while (_stmt.step()) {
          val _item: FavoriteHoroscope
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfFavorite).toInt()
          // Any nonzero value reads as true, so a stored 2 becomes true.
          _tmpFavorite = _tmp != 0
          _item = FavoriteHoroscope(_tmpId, _tmpFavorite)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getHoroscopeItem(id: String): FavoriteHoroscope? {
    val _sql: String = "SELECT * FROM horoscopeitem where id LIKE ?"
    // The read runs read-only and outside a transaction.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _result: FavoriteHoroscope?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfFavorite).toInt()
          _tmpFavorite = _tmp != 0
          _result = FavoriteHoroscope(_tmpId, _tmpFavorite)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insertOrIgnore(horoscopeItems: List<FavoriteHoroscope>): Unit =
      performSuspending(db, false, true) { _connection ->
    insertOrIgnoreAdapterOfFavoriteHoroscope.insert(_connection, horoscopeItems)
  }

  public companion object {
    /**
     * An empty list because both columns map directly to SQL text and integer types.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
