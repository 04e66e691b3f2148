/*
 * Copies a remote ads configuration field by field into an AdsConfigEntity, with no value
 * converted.
 */
package com.calbedex.android_sdk.repository.mapper

import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.network.model.AdsConfig
import com.calbedex.android_sdk.network.model.Widget

/**
 * widgetId comes from the constructor's widget, not from the ads payload.
 */
internal class AdsConfigMapper(private val widget: Widget): Mapper<AdsConfig, AdsConfigEntity> {
    override fun fromRemote(r: AdsConfig): AdsConfigEntity {
        return AdsConfigEntity(
            widgetId = widget.id,
            provider = r.provider,
            startAdsAt = r.startAdsAt,
            frequency = r.frequency,
            maxCount = r.maxCount,
            enabled = r.enabled,
            adLabel = r.adLabel,
            adLabelBackground = r.adLabelBackground,
            adLabelColor = r.adLabelColor,
            allowAdSkip = r.allowAdSkip,
            minAutoAdvance = r.minAutoAdvance,
            adLabelFontSize = r.adLabelFontSize,
            adUnitPath = r.adUnitPath
        )
    }

}
