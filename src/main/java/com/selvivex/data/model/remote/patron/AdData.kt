/*
 * Serializable ad placement whose path-derived getters fall back to "home".
 */
package com.selvivex.data.model.remote.patron

import com.selvivex.data.local.advertisement.AdFormatId
import com.selvivex.data.local.advertisement.AdType
import kotlinx.serialization.Serializable

@Serializable
data class AdData(
    val path: String?,
    val articleId: Int?,
    var isMaster: Boolean,
    val type: AdType,
    val formatId: AdFormatId,
) {
    /**
     * No-argument default with no path and NONE type and format.
     */
    constructor() : this(null, null, false, AdType.NONE, AdFormatId.NONE)

    /**
     * Takes the last non-blank slash segment, e.g. "/news/sport/" gives "sport"; a null or
     * all-slash path gives "home".
     */
    val currentLevel: String get() = path?.split(Regex("/"))?.lastOrNull { it.isNotBlank() } ?: "home"
    /**
     * First non-blank segment, so "/news/sport/" gives "news".
     */
    val level0: String get() = path?.split(Regex("/"))?.firstOrNull { it.isNotBlank() } ?: "home"
    val pageName: String get() = path ?: "home"

    companion object {
        const val MIN_CONTENT_TO_FORWARD_AD = 5
    }
}
