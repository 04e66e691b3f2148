/*
 * Models an article's pull quote; the serial name "pull_quote" selects this subtype, and only
 * quoteeAttribute may be null.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("pull_quote")
@Serializable
data class ArticleElementQuoteDto(
    override val id: String,
    var quote: String,
    var quotee: String,
    var quoteeAttribute: String?
): ArticleElementDto()
