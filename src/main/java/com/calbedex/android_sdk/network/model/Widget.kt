/*
 * Turns one widget JSON object into a Widget in a single pass through fromJson. Scalar fields get
 * fixed fallbacks, optional text goes through optStringOrNull, type names go to the enums' parse
 * functions, and nested configuration and adsConfig objects go to their own fromJson. The two
 * extension helpers in the companion are internal to the module.
 */
package com.calbedex.android_sdk.network.model

import com.calbedex.android_sdk.shared.WidgetExperienceType
import com.calbedex.android_sdk.shared.WidgetType
import java.util.Date
import org.json.JSONObject

/**
 * A widget as the server sends it, with its look (configuration) and ads settings.
 */
class Widget(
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
    val defaultDirection: String?,
    val type: WidgetType?,
    val experienceType: WidgetExperienceType?,
    val widgetTitle: String?,
    val textPosition: String?,
    val updatedAt: Date?,
    val additionalProps: List<String>,
    val altCdnUrls: Map<String, String>?,
    val gridColumnsCount: Int?,
    val additionalPropsMobile: List<String>?,
    val configuration: RemoteConfiguration?,
    val adsConfig: AdsConfig?
) {
    companion object {
        fun fromJson(json: JSONObject): Widget {
            // Copies every key of altCdnUrls with its string value into a map in key order; a
            // missing key or a non-object value gives null, and an empty object gives an empty
            // map.
            val altCdnUrls = json.optJSONObject("altCdnUrls")?.let { urls ->
                urls.keys().asSequence().associateWith { urls.getString(it) }
            }
            // A missing id gives 0. updatedAt is read as epoch milliseconds and becomes null when
            // getLong fails; gridColumnsCount has no such guard, so a value getInt cannot read
            // throws out of fromJson. A missing additionalProps becomes an empty list, while a
            // missing additionalPropsMobile stays null.
            return Widget(
                id = json.optLong("id", 0),
                accountId = json.optStringOrNull("accountId"),
                arrowStyle = json.optStringOrNull("arrowStyle"),
                autoplay = json.optBoolean("autoplay", false),
                autoplayDelay = json.optInt("autoplayDelay", 0),
                backgroundColor = json.optStringOrNull("backgroundColor"),
                itemEffect = json.optStringOrNull("itemEffect"),
                name = json.optString("name", ""),
                openLinksInModal = json.optBoolean("openLinksInModal", false),
                openLinksInModalDesktop = json.optBoolean("openLinksInModalDesktop", false),
                planName = json.optStringOrNull("planName"),
                published = json.optBoolean("published", false),
                showTitle = json.optBoolean("showTitle", false),
                skipBookend = json.optBoolean("skipBookend", false),
                defaultDirection = json.optStringOrNull("defaultDirection"),
                type = WidgetType.parse(json.optStringOrNull("type")),
                experienceType = WidgetExperienceType.parse(json.optStringOrNull("experienceType")),
                widgetTitle = json.optStringOrNull("widgetTitle"),
                textPosition = json.optStringOrNull("textPosition"),
                updatedAt = if (json.isNull("updatedAt")) null else runCatching { Date(json.getLong("updatedAt")) }.getOrNull(),
                additionalProps = json.optJSONArray("additionalProps").strings(),
                altCdnUrls = altCdnUrls,
                gridColumnsCount = if (json.isNull("gridColumnsCount")) null else json.getInt("gridColumnsCount"),
                additionalPropsMobile = json.optJSONArray("additionalPropsMobile")?.strings(),
                configuration = json.optJSONObject("configuration")?.let { RemoteConfiguration.fromJson(it) },
                adsConfig = json.optJSONObject("adsConfig")?.let { AdsConfig.fromJson(it) }
            )
        }

        /**
         * Null for an absent key or a JSON null, otherwise whatever getString returns.
         */
        internal fun JSONObject.optStringOrNull(key: String): String? =
            if (isNull(key)) null else getString(key)

        /**
         * A null array, which optJSONArray returns for a missing or non-array value, gives an
         * empty list; otherwise each index is read with getString, in order.
         */
        internal fun org.json.JSONArray?.strings(): List<String> =
            if (this == null) emptyList() else List(length()) { getString(it) }
    }
}
