/*
 * Binds FavoriteHoroscope the same way as the replace adapter, but an insert whose key already
 * exists is skipped and the stored row stays; insertOrIgnore uses it.
 */
package com.selvivex.data.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selvivex.data.local.mysite.FavoriteHoroscope

public class FavoriteHoroscopeInsertOrIgnoreAdapter : EntityInsertAdapter<FavoriteHoroscope>() {
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `horoscopeitem` (`id`,`favorite`) VALUES (?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: FavoriteHoroscope) {
    statement.bindText(1, entity.id)
    // true binds 1 and false binds 0; reads map any nonzero value back to true.
    val _tmp: Int = if (entity.favorite) 1 else 0
    statement.bindLong(2, _tmp.toLong())
  }
}
