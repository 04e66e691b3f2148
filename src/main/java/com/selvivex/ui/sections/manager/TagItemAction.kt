/*
 * Actions a tag item emits: a click carrying the tag item, or region editing.
 */
package com.selvivex.ui.sections.manager

import com.selvivex.data.model.local.section.TagSectionItem

sealed class TagItemAction : SectionItemAction() {
    data class OnClick(val tagSectionItem: TagSectionItem) : TagItemAction()
    object EditRegions : TagItemAction()
}
