package com.calbedex.android_sdk.db.entity

import com.calbedex.android_sdk.shared.WidgetExperienceType
import com.calbedex.android_sdk.shared.WidgetType
import java.util.Date

/**
 * Row of the `widgets` table. tags and contentType are set by the repository after mapping, since
 * they come from the request, not from the server.
 */
data class WidgetEntity(
    val id: Long,
    val accountId: String?,
    val arrowStyle: String?,
    val autoplay: Boolean,
    val autoplayDelay: Int,
    val backgroundColor: String?,
    val itemEffect: String?,
    val name: String,
    val openLinksInModal: Boolean,
    val openLinksInModalDesktop: Boolean,
    val planName: String?,
    val published: Boolean,
    val showTitle: Boolean,
    val skipBookend: Boolean,
    var tags: String,
    var contentType: String = "",
    val defaultDirection: String?,
    val type: WidgetType?,
    val experienceType: WidgetExperienceType?,
    val widgetTitle: String?,
    val updatedAt: Date?,
    val additionalProps: String?,
    val altCdnUrls: Map<String, String>?,
    val gridColumnsCount: Int?,
    val additionalPropsMobile: List<String>?
)
