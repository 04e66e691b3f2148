/*
 * Action for a click on a special sub-item, carrying the clicked content item.
 */
package com.selvivex.ui.sections.manager

import com.selvivex.data.model.remote.patron.ContentItemDto

sealed class SpecialSubItemAction : SectionItemAction() {
    data class OnClick(val contentItem: ContentItemDto) : SpecialSubItemAction()
}
