/*
 * Action for a click on a special section item, carrying its content item.
 */
package com.selvivex.ui.sections.manager

import com.selvivex.data.model.remote.patron.ContentItemDto

sealed class SpecialItemAction : SectionItemAction() {
    data class OnClick(val contentItem: ContentItemDto) : SpecialItemAction()
}
