/*
 * Titled fact box holding a layout string and its article elements as content.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

@Serializable
data class NestedFactBox(
    var title: String,
    var layout: String,
    var content: List<ArticleElementDto>,
)
