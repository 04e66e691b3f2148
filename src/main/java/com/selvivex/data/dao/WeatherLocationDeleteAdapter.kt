package com.selvivex.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.selvivex.data.local.weatherlocation.WeatherLocation
import javax.`annotation`.processing.Generated

@Suppress("ktlint")
@Generated(value = ["androidx.room.RoomProcessor"])
public class WeatherLocationDeleteAdapter : EntityDeleteOrUpdateAdapter<WeatherLocation>() {
  protected override fun createQuery(): String = "DELETE FROM `weatherlocation` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: WeatherLocation) {
    statement.bindLong(1, entity.id.toLong())
  }
}
