package com.calbedex.android_sdk.db.relation

import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.db.entity.ConfigurationEntity
import com.calbedex.android_sdk.db.entity.Font
import com.calbedex.android_sdk.db.entity.WidgetEntity

/**
 * A widget row with its configuration, ads configuration and fonts, all keyed by the widget id.
 */
data class WidgetWithConfig(
    val widget: WidgetEntity,
    val configuration: ConfigurationEntity,
    val adsConfig: AdsConfigEntity?,
    val fonts: List<Font>
)
