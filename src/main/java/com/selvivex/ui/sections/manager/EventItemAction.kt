/*
 * A click on an event, carrying its content item.
 */
package com.selvivex.ui.sections.manager

import com.selvivex.data.model.remote.patron.ContentItemDto

sealed class EventItemAction : SectionItemAction() {
    data class OnClick(val event: ContentItemDto) : EventItemAction()
}
