/*
 * Holds the current content item in a replaceable holder whose item may be null.
 */
package com.selvivex.ui.article

import com.selvivex.data.model.remote.patron.ContentItemDto

class ContentItemManager {
    var contentItemHolder = ContentItemHolder()
        set(value) {
            field = value
        }

    data class ContentItemHolder(val contentItem: ContentItemDto? = null)
}
