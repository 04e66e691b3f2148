package com.selvivex.ui.article

// Returns the last numeric path segment of the url, or 0 if there is none.
fun getContentId(url: String): Int {
    var contentId = 0
    // For example, "/a/12/b/34" gives 34, and "/a/b" gives 0.
    url.split("/").forEach {
        if (it.toIntOrNull() != null) {
            contentId = it.toInt()
        }
    }
    return contentId
}
