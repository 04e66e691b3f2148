/*
 * A playlist entry: a title, text once loaded, and readiness flag.
 */
package com.valtalia.enews.readoutloud

data class ReadableText(
    val title: String,
    var content: String? = null,
    var isReadyToRead: Boolean = false
)
