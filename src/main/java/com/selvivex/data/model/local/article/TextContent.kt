package com.selvivex.data.model.local.article

/**
 * A text block of an article body; text is HTML.
 */
class TextContent : Content() {
    var text: String? = null
}
