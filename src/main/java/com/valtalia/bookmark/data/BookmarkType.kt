/*
 * Declares the two kinds a bookmark can be, serializable across components.
 */
package com.valtalia.bookmark.data

import java.io.Serializable

enum class BookmarkType: Serializable{
    PAGE,
    ARTICLE
}
