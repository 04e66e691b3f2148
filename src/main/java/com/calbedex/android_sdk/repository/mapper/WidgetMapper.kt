/*
 * Flattens a remote widget into a WidgetEntity for the cache, copying fields one to one;
 * StoriesRepository then sets tags and contentType on the result itself.
 */
package com.calbedex.android_sdk.repository.mapper

import com.calbedex.android_sdk.db.entity.WidgetEntity
import com.calbedex.android_sdk.network.model.Widget

/**
 * Holds no state; StoriesRepository creates a fresh instance for each response it maps.
 */
internal class WidgetMapper : Mapper<Widget, WidgetEntity> {
    override fun fromRemote(r: Widget): WidgetEntity {
        // tags is always empty here and never read from the remote widget.
        // additionalProps is joined with commas, so [a, b] becomes "a,b", and an empty list gives
        // "".
        return WidgetEntity(
            id = r.id,
            accountId = r.accountId,
            arrowStyle = r.arrowStyle,
            autoplay = r.autoplay,
            autoplayDelay = r.autoplayDelay,
            backgroundColor = r.backgroundColor,
            itemEffect = r.itemEffect,
            name = r.name,
            openLinksInModal = r.openLinksInModal,
            openLinksInModalDesktop = r.openLinksInModalDesktop,
            planName = r.planName,
            published = r.published,
            showTitle = r.showTitle,
            skipBookend = r.skipBookend,
            tags = "",
            defaultDirection = r.defaultDirection,
            type = r.type,
            experienceType = r.experienceType,
            widgetTitle = r.widgetTitle,
            updatedAt = r.updatedAt,
            additionalProps = r.additionalProps.joinToString(","),
            altCdnUrls = r.altCdnUrls,
            gridColumnsCount = r.gridColumnsCount,
            additionalPropsMobile = r.additionalPropsMobile
        )
    }

}
