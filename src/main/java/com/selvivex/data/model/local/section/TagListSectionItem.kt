/*
 * Titled list of tags that expands into one TagSectionItem per tag.
 */
package com.selvivex.data.model.local.section

import com.selvivex.data.model.remote.tags.TagItem

class TagListSectionItem(
    val id: String,
    val title: String,
    val items: List<TagItem>,
    val showRegionEditor: Boolean = false,
    override val placement: String?
) : SectionItem {

    /**
     * Gives an empty id, title and list with a null placement.
     */
    constructor() : this("", "", listOf(), placement = null)

    override val type: Int = SectionItem.TAGS

    /**
     * Each result gets placement "full", whatever this list's own placement is.
     */
    fun toTagsItems() = items.map { item ->
        TagSectionItem(item, "full")
    }
}
