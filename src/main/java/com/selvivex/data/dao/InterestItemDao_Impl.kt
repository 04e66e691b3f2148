/*
 * Implements InterestItemDao over a RoomDatabase by running fixed SQL against the interestitem
 * table, whose five columns map one to one onto InterestItem's constructor arguments. Writes go
 * either through the two statement adapters built once in init or through statements prepared per
 * call, and every one of them runs as a write inside a transaction. One-shot reads use a read-only
 * connection with no transaction, while the Flow methods re-run their query whenever interestitem
 * changes. A non-null position marks a favorite and orders the favorites list, so the shift, count
 * and delete queries all key on that column. Five methods run the interface's own bodies inside
 * one transaction.
 */
package com.selvivex.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.selvivex.data.local.interests.InterestItem
import com.selvivex.data.local.interests.InterestItemUpdate

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("ktlint")
internal class InterestItemDao_Impl(
  __db: RoomDatabase,
) : InterestItemDao {
  /**
   * Database handle shared by every query, adapter call and Flow in this class.
   */
  private val __db: RoomDatabase
  
  /**
   * Reused by both insertOrUpdate overloads, so the INSERT text and binding order live in one
   * place.
   */
  private val __insertAdapterOfInterestItem: EntityInsertAdapter<InterestItem>
  
  /**
   * Binds an InterestItemUpdate, not an InterestItem, so an update can change every column except
   * position.
   */
  private val __updateAdapterOfInterestItemUpdateAsInterestItem: EntityDeleteOrUpdateAdapter<InterestItemUpdate>
  init {
    this.__db = __db
    this.__insertAdapterOfInterestItem = object : EntityInsertAdapter<InterestItem>() {
      override fun createQuery(): String = "INSERT OR REPLACE INTO `interestitem` (`id`,`name`,`color`,`position`,`section`) VALUES (?,?,?,?,?)"

      // Bind indexes are 1-based and follow the column list in createQuery; position and section
      // are nullable, so each is bound as NULL or as a value. Changing the column order there
      // means changing these indexes too.
      override fun bind(statement: SQLiteStatement, entity: InterestItem) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.color.toLong())
        // Storing a null position here makes the row a non-favorite for every query below that
        // filters on position IS NOT NULL.
        val _tmpPosition: Int? = entity.position
        if (_tmpPosition == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpPosition.toLong())
        }
        val _tmpSection: String? = entity.section
        if (_tmpSection == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSection)
        }
      }
    }
    this.__updateAdapterOfInterestItemUpdateAsInterestItem = object : EntityDeleteOrUpdateAdapter<InterestItemUpdate>() {
      // position is left out of SET, so updating an item keeps its favorite state and order; OR
      // ABORT aborts the statement on a constraint conflict instead of replacing the row.
      override fun createQuery(): String = "UPDATE OR ABORT `interestitem` SET `id` = ?,`name` = ?,`color` = ?,`section` = ? WHERE `id` = ?"

      override fun bind(statement: SQLiteStatement, entity: InterestItemUpdate) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.color.toLong())
        val _tmpSection: String? = entity.section
        if (_tmpSection == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSection)
        }
        // The id is bound twice, once as a new value and once as the WHERE key, so the row that
        // matches always keeps its id.
        statement.bindText(5, entity.id)
      }
    }
  }

  /**
   * INSERT OR REPLACE deletes any row that conflicts on a unique key before inserting, so this
   * call both adds and overwrites; the rowid that the adapter returns is the result.
   */
  public override suspend fun insertOrUpdate(interestItem: InterestItem): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInterestItem.insertAndReturnId(_connection, interestItem)
  }

  /**
   * The affected-row count from handle is not returned; if no row has the id, the call changes
   * nothing and does not fail.
   */
  public override suspend fun update(interestItemUpdate: InterestItemUpdate,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfInterestItemUpdateAsInterestItem.handle(_connection, interestItemUpdate)
  }

  /**
   * Each list element is inserted in turn, and the boxed id array comes back in the same order as
   * the input.
   */
  public override suspend fun insertOrUpdate(interestItems: List<InterestItem>): Array<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInterestItem.insertAndReturnIdsArrayBox(_connection, interestItems) as Array<Long>
  }

  /**
   * Runs the same UPDATE once per element; ids that are not in the table are skipped without an
   * error.
   */
  public override suspend fun update(interestItemUpdates: List<InterestItemUpdate>,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfInterestItemUpdateAsInterestItem.handleMultiple(_connection, interestItemUpdates)
  }

  // Runs the interface's default implementation inside a transaction.
  public override suspend fun addToFavorite(interestItem: InterestItem): Unit = performInTransactionSuspending(__db) {
    super@InterestItemDao_Impl.addToFavorite(interestItem)
  }

  /**
   * Closes the gap left when a favorite leaves: with positions 1, 2, 3 and 4 and above = 2, rows 3
   * and 4 become 2 and 3, and the result is 2.
   */
  public override suspend fun decreasePositionsAbove(above: Int): Int {
    val _functionResult: Int = performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("UPDATE interestitem SET position = position - 1 WHERE position > ?")
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, above.toLong())
        _stmt.step()
        // Reads how many rows the UPDATE just changed on this connection. Rows whose position is
        // NULL never match position > ?, so they are not counted.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
    return _functionResult
  }

  /**
   * Deletes only rows whose id is listed and whose position is NULL; any listed favorites stay in
   * the table.
   */
  public override suspend fun deleteNonFavoritesByIds(ids: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM interestitem WHERE id IN (")
    val _inputSize: Int = ids.size
    // Adds one ? per id separated by commas, for example "?,?,?" for three ids; the binding loop
    // below has to fill them in the same order.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") and position IS NULL")
    val _sql: String = _stringBuilder.toString()
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // A single step runs the DELETE.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * SQLite sorts NULL before any other value, so items whose section is NULL come first, and
   * within each section the items follow name order.
   */
  public override suspend fun getAll(): List<InterestItem> {
    val _sql: String = "SELECT * FROM interestitem ORDER BY section, name"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each column index is looked up once by name before the loop, so the row mapping does not
        // depend on column order in the table. A missing column throws here instead of returning
        // bad data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfSection: Int = getColumnIndexOrThrow(_stmt, "section")
        val _result: MutableList<InterestItem> = mutableListOf()
        while (_stmt.step()) {
          val _item: InterestItem
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpColor: Int
          // color is read as a 64-bit integer and cut down to Int, the reverse of the toLong when
          // it was bound.
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpPosition: Int?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          }
          val _tmpSection: String?
          if (_stmt.isNull(_columnIndexOfSection)) {
            _tmpSection = null
          } else {
            _tmpSection = _stmt.getText(_columnIndexOfSection)
          }
          _item = InterestItem(_tmpId,_tmpName,_tmpColor,_tmpPosition,_tmpSection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same query and mapping as getAll, but the list is emitted again each time the interestitem
   * table is invalidated.
   */
  public override fun getAllFlow(): Flow<List<InterestItem>> {
    val _sql: String = "SELECT * FROM interestitem ORDER BY section, name "
    return createFlow(__db, false, arrayOf("interestitem")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfSection: Int = getColumnIndexOrThrow(_stmt, "section")
        val _result: MutableList<InterestItem> = mutableListOf()
        while (_stmt.step()) {
          val _item: InterestItem
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpColor: Int
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpPosition: Int?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          }
          val _tmpSection: String?
          if (_stmt.isNull(_columnIndexOfSection)) {
            _tmpSection = null
          } else {
            _tmpSection = _stmt.getText(_columnIndexOfSection)
          }
          _item = InterestItem(_tmpId,_tmpName,_tmpColor,_tmpPosition,_tmpSection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Steps at most once, so the result is the matching row or null when no row has that id.
   */
  public override suspend fun getById(id: String): InterestItem? {
    val _sql: String = "SELECT * FROM interestitem WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfSection: Int = getColumnIndexOrThrow(_stmt, "section")
        val _result: InterestItem?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpColor: Int
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpPosition: Int?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          }
          val _tmpSection: String?
          if (_stmt.isNull(_columnIndexOfSection)) {
            _tmpSection = null
          } else {
            _tmpSection = _stmt.getText(_columnIndexOfSection)
          }
          _result = InterestItem(_tmpId,_tmpName,_tmpColor,_tmpPosition,_tmpSection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * COUNT(*) always gives one row, so the 0 fallback applies only if step finds nothing; the count
   * is emitted again after every change to interestitem.
   */
  public override fun getFavoritesSize(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM interestitem WHERE position IS NOT NULL"
    return createFlow(__db, false, arrayOf("interestitem")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns only rows with a non-null position, in ascending position order. With positions 2, 0
   * and 5 the list comes out as 0, 2, 5.
   */
  public override suspend fun getFavoritesSorted(): List<InterestItem> {
    val _sql: String = "SELECT * FROM interestitem WHERE position IS NOT NULL ORDER BY position"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfSection: Int = getColumnIndexOrThrow(_stmt, "section")
        val _result: MutableList<InterestItem> = mutableListOf()
        while (_stmt.step()) {
          val _item: InterestItem
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpColor: Int
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpPosition: Int?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          }
          val _tmpSection: String?
          if (_stmt.isNull(_columnIndexOfSection)) {
            _tmpSection = null
          } else {
            _tmpSection = _stmt.getText(_columnIndexOfSection)
          }
          _item = InterestItem(_tmpId,_tmpName,_tmpColor,_tmpPosition,_tmpSection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getFavoritesSortedFlow(): Flow<List<InterestItem>> {
    val _sql: String = "SELECT * FROM interestitem WHERE position IS NOT NULL ORDER BY position"
    return createFlow(__db, false, arrayOf("interestitem")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfSection: Int = getColumnIndexOrThrow(_stmt, "section")
        val _result: MutableList<InterestItem> = mutableListOf()
        while (_stmt.step()) {
          val _item: InterestItem
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpColor: Int
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpPosition: Int?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          }
          val _tmpSection: String?
          if (_stmt.isNull(_columnIndexOfSection)) {
            _tmpSection = null
          } else {
            _tmpSection = _stmt.getText(_columnIndexOfSection)
          }
          _item = InterestItem(_tmpId,_tmpName,_tmpColor,_tmpPosition,_tmpSection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * MAX over an empty table, or a table where every position is NULL, still gives one row holding
   * NULL, and that reads back as null here. With positions 0, 3 and NULL the result is 3.
   */
  public override suspend fun getHighestPosition(): Int? {
    val _sql: String = "SELECT MAX(position) FROM interestitem"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * position = ? never matches NULL. If several rows share a position, only the first one returned
   * is mapped, and the query does not fix which one that is.
   */
  public override suspend fun getOneByPosition(position: Int): InterestItem? {
    val _sql: String = "SELECT * FROM interestitem WHERE position = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, position.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfSection: Int = getColumnIndexOrThrow(_stmt, "section")
        val _result: InterestItem?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpColor: Int
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpPosition: Int?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          }
          val _tmpSection: String?
          if (_stmt.isNull(_columnIndexOfSection)) {
            _tmpSection = null
          } else {
            _tmpSection = _stmt.getText(_columnIndexOfSection)
          }
          _result = InterestItem(_tmpId,_tmpName,_tmpColor,_tmpPosition,_tmpSection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Opens a slot after above: with positions 1, 2, 3 and above = 1, rows 2 and 3 become 3 and 4,
   * the row at 1 stays, and the result is 2.
   */
  public override suspend fun increasePositionsAbove(above: Int): Int {
    val _functionResult: Int = performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("UPDATE interestitem SET position = position + 1 WHERE position > ?")
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, above.toLong())
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
    return _functionResult
  }

  /**
   * Same transaction wrapping as addToFavorite, so any work the inherited body does through this
   * DAO commits or rolls back as one unit.
   */
  public override suspend fun removeFromFavorite(interestItem: InterestItem): Unit = performInTransactionSuspending(__db) {
    super@InterestItemDao_Impl.removeFromFavorite(interestItem)
  }

  public override suspend fun save(list: List<InterestItem>): Unit = performInTransactionSuspending(__db) {
    super@InterestItemDao_Impl.save(list)
  }

  /**
   * Wrapping in one transaction means the inherited swap's writes commit or roll back together,
   * and it runs on a single connection.
   */
  public override suspend fun swap(oldPos: Int, newPos: Int): Unit = performInTransactionSuspending(__db) {
    super@InterestItemDao_Impl.swap(oldPos, newPos)
  }

  public override suspend fun sync(list: List<InterestItem>): Unit = performInTransactionSuspending(__db) {
    super@InterestItemDao_Impl.sync(list)
  }

  public companion object {
    /**
     * No type converters are needed, because every column maps to a text or integer value.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
