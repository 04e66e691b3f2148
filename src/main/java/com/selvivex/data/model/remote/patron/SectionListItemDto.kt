/*
 * Serializable remote section entry that can nest child entries and maps its raw scroll direction
 * string to a ScrollDirection.
 */
package com.selvivex.data.model.remote.patron

import com.selvivex.data.model.local.ressort.ScrollDirection
import kotlinx.serialization.Serializable

@Serializable
data class SectionListItemDto(
    val name: String,
    val sectionPath: String,
    val imageUrl: String?,
    val scrollDirection: String?,
    val sections: List<SectionListItemDto>? = null
) {
    /**
     * Matches only the lowercased enum name exactly, so null, uppercase or unknown strings give
     * null.
     */
    val scrollDirectionValue = ScrollDirection.values()
        .firstOrNull { it.name.lowercase() == scrollDirection }
}
