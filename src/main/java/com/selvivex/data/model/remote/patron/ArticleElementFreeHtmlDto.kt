/*
 * Models an article element carrying raw HTML; its serial name "free_html" is the polymorphic tag
 * that selects this subclass.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("free_html")
data class ArticleElementFreeHtmlDto(override val id: String, var freeHtml: String) : ArticleElementDto()
