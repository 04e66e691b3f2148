/*
 * Writes a FavoriteHoroscope into horoscopeitem, replacing any row that clashes on a unique key;
 * HoroscopeItemDao_Impl uses it for both insertOrUpdate overloads.
 */
package com.selvivex.data.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selvivex.data.local.mysite.FavoriteHoroscope

public class FavoriteHoroscopeInsertAdapter : EntityInsertAdapter<FavoriteHoroscope>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `horoscopeitem` (`id`,`favorite`) VALUES (?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: FavoriteHoroscope) {
    statement.bindText(1, entity.id)
    // Stored as 1 or 0 because SQLite has no boolean column type.
    val _tmp: Int = if (entity.favorite) 1 else 0
    statement.bindLong(2, _tmp.toLong())
  }
}
