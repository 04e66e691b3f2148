package com.selvivex.data.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.selvivex.data.local.weatherlocation.WeatherLocation
import javax.`annotation`.processing.Generated

@Suppress("ktlint")
@Generated(value = ["androidx.room.RoomProcessor"])
public class WeatherLocationInsertAdapter : EntityInsertAdapter<WeatherLocation>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `weatherlocation` (`id`,`zip`,`name`,`position`) VALUES (?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: WeatherLocation) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.zip)
    statement.bindText(3, entity.name)
    val _tmpPosition: Int? = entity.position
    if (_tmpPosition == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpPosition.toLong())
    }
  }
}
