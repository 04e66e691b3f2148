/*
 * Holds three lists of section items; sections is required, while ressorts and more fall back to
 * null when absent from input.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

@Serializable
data class SectionListDto(
    val sections: List<SectionListItemDto>,
    val ressorts: List<SectionListItemDto>? = null,
    val more: List<SectionListItemDto>? = null
)
