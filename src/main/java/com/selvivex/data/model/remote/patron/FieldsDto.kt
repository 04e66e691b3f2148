/*
 * Holds nullable content flags and metadata deserialized with kotlinx.serialization, plus two
 * derived display checks.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

@Serializable
data class FieldsDto(
    val isPremium: Boolean?,
    val label: String?,
    val isBonusclub: Boolean?,
    val isShowComments: Boolean?,
    val commentCount: Int?,
    val isShowAdverts: Boolean?,
    val source: String?,
    val policyAgency: String?,
    val appOnly: Boolean?,
    val webOnly: Boolean?,
    val appAsWeb: Boolean?,
    val canonicalUrl: String?,
    val notShownInLists: Boolean?,
    val contentLayout: String?,
    val isKLZEvent: Boolean?,
    val dynamicType: String?,
) {
    /**
     * True only when commentCount is non-null and above 3: 4 gives true, while 3 or null gives
     * false.
     */
    val showTeaserCommentCount: Boolean
        get() = commentCount != null && commentCount > 3

    /**
     * Null when label is null; otherwise a case-insensitive substring match, so "ANZEIGE" gives
     * true.
     */
    val isAdvertorialTeaser: Boolean?
        get() = label?.lowercase()?.contains("anzeige")
}
