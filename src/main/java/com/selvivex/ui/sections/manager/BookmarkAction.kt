/*
 * A bookmark click, sent with the content item, a bookmark flag and the list position.
 */
package com.selvivex.ui.sections.manager

import com.selvivex.data.model.remote.patron.ContentItemDto

sealed class BookmarkAction : SectionItemAction() {

    data class OnBookmarkClick(val contentItem: ContentItemDto, val isBookmarked: Boolean, val position: Int) : BookmarkAction()
}
