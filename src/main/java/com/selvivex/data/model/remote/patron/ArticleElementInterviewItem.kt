/*
 * One interview entry: a type string plus text, reassignable after decoding.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

@Serializable
data class ArticleElementInterviewItem(
    val type: String,
    var text: String
)
