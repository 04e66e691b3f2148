/*
 * Models an article paragraph; the serial name "paragraph" selects this ArticleElementDto subtype
 * during polymorphic decoding.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("paragraph")
@Serializable
data class ArticleElementParagraphDto(
    override val id: String,
    var content: String
): ArticleElementDto()
