/*
 * Wraps a media item click, with its ContentItemDto, position and thema, as a SectionItemAction.
 */
package com.selvivex.ui.sections.manager

import com.selvivex.data.model.remote.patron.ContentItemDto

sealed class MediaItemAction : SectionItemAction() {
    data class OnClick(val contentItem: ContentItemDto, val position: Int, val thema: String) : MediaItemAction()
}
