/*
 * Turns a remote section tree into local Ressort objects, recursing into nested sections.
 */
package com.selvivex.util.converter

import com.selvivex.data.model.local.ressort.Ressort
import com.selvivex.data.model.local.ressort.ScrollDirection
import com.selvivex.data.model.remote.patron.SectionListDto
import com.selvivex.data.model.remote.patron.SectionListItemDto

object RemoteSectionToLocalRessortConverter {

    /**
     * Spaces are stripped from the id, so "local news" becomes "localnews". The scroll direction
     * must equal a lowercased enum name, otherwise it is null. Missing sub-sections become an
     * empty list.
     */
    fun convert(section: SectionListItemDto): Ressort = Ressort(
        id = section.sectionPath.replace(" ", ""),
        name = section.name,
        resourceUri = "",
        imageUrl = section.imageUrl,
        scrollDirection = ScrollDirection.values().firstOrNull { it.name.lowercase() == section.scrollDirection },
        subRessorts = section.sections?.map { convert(it) } ?: listOf()
    )

    fun convert(sections: SectionListDto): List<Ressort> = sections.sections
        .map(::convert)
}
