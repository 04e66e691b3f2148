package com.calbedex.android_sdk.db.entity

import com.calbedex.android_sdk.shared.AdsConfigProvider

/**
 * Row of the `adConfigs` table: where and how often ads go between a widget's stories.
 */
data class AdsConfigEntity(
    val widgetId: Long,
    val provider: AdsConfigProvider,
    val startAdsAt: Int,
    val frequency: Int,
    val maxCount: Int,
    val enabled: Boolean,
    val adLabel: String,
    val adLabelBackground: String,
    val adLabelColor: String,
    val allowAdSkip: Boolean,
    val minAutoAdvance: Int,
    val adLabelFontSize: Int,
    val adUnitPath: String
)
