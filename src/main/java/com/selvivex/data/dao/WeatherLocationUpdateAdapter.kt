package com.selvivex.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.selvivex.data.local.weatherlocation.WeatherLocationPartialUpdate
import javax.`annotation`.processing.Generated

@Suppress("ktlint")
@Generated(value = ["androidx.room.RoomProcessor"])
public class WeatherLocationUpdateAdapter : EntityDeleteOrUpdateAdapter<WeatherLocationPartialUpdate>() {
  protected override fun createQuery(): String = "UPDATE OR ABORT `weatherlocation` SET `id` = ?,`name` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement,
      entity: WeatherLocationPartialUpdate) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.name)
    statement.bindLong(3, entity.id.toLong())
  }
}
