/*
 * Room DAO that upserts a WidgetBaseTemplateEntity and reads the widget_base_template table back
 * as the WidgetBaseTemplate model.
 */
package com.calbedex.android_sdk.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calbedex.android_sdk.db.entity.WidgetBaseTemplateEntity
import com.calbedex.android_sdk.network.model.WidgetBaseTemplate

@Dao
abstract class WidgetBaseTemplateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(baseTemplate: WidgetBaseTemplateEntity)

    /**
     * No filter: Room maps the first row's columns onto WidgetBaseTemplate, or returns null when
     * the table is empty.
     */
    @Query("SELECT * FROM widget_base_template")
    abstract suspend fun get(): WidgetBaseTemplate?
}
