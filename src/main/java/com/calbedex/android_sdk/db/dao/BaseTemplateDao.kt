/*
 * Room DAO storing a BaseTemplate, replacing any conflicting row, and reading it back.
 */
package com.calbedex.android_sdk.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calbedex.android_sdk.db.entity.BaseTemplate

@Dao
internal abstract class BaseTemplateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(baseTemplate: BaseTemplate)

    /**
     * Unfiltered: Room returns the first row, or null if the table is empty.
     */
    @Query("SELECT * FROM base_template")
    abstract suspend fun get(): BaseTemplate?

}
