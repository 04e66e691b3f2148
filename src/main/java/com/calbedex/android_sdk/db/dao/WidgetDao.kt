/*
 * Room DAO that upserts a widget with its configuration, ads config and fonts, each replacing
 * conflicting rows, and reads a widget with its configuration back by id and filters, or its ads
 * config by widget id.
 */
package com.calbedex.android_sdk.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.db.entity.ConfigurationEntity
import com.calbedex.android_sdk.db.entity.Font
import com.calbedex.android_sdk.db.entity.WidgetEntity
import com.calbedex.android_sdk.db.relation.WidgetWithConfig

@Dao
internal abstract class WidgetDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(widgetEntity: WidgetEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(configurationEntity: ConfigurationEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(adsConfigEntity: AdsConfigEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(fonts: List<Font>)

    /**
     * Returns null unless the id matches and all three filters hold: tags as a substring of
     * content_tags, while contentType and accountId, the latter compared with account_name, follow
     * LIKE rules.
     */
    @Query("SELECT * FROM widgets WHERE id = :widgetId AND content_tags LIKE '%' || :tags || '%' AND content_type LIKE :contentType AND account_name LIKE :accountId")
    abstract suspend fun getWidgetWithConfig(
        widgetId: Long,
        tags: String,
        contentType: String,
        accountId: String
    ): WidgetWithConfig?

    @Query(value = "SELECT * FROM widget_ads_config WHERE widget_id = :widgetId ")
    abstract suspend fun getAdsConfig(widgetId: Long): AdsConfigEntity?
}
