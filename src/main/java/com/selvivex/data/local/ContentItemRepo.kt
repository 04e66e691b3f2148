package com.selvivex.data.local

import com.selvivex.data.model.local.RedContent
import com.selvivex.data.model.local.article.ContentItem

/**
 * Repo that keeps track of which contents have been marked as "red".
 */
interface ContentItemRepo {

    /**
     * Store a content that should be marked as red.
     */
    fun setContentItemAsRed(contentItem: ContentItem?)

    /**
     * Information if a content is marked as red.
     */
    fun isContentItemMarkedAsRed(contentItem: ContentItem?): RedContent?
}
