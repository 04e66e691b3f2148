/*
 * Wraps one tag and reports the same TAGS type as TagListSectionItem.
 */
package com.selvivex.data.model.local.section

import com.selvivex.data.model.remote.tags.TagItem

class TagSectionItem(
    val tag: TagItem,
    override val placement: String?
) : SectionItem {

    override val type: Int = SectionItem.TAGS
}
