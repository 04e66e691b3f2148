/*
 * Article element serialized as "interview", holding an id and a mutable list of interview items.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("interview")
data class ArticleElementInterviewDto(
    override val id: String,
    var content: MutableList<ArticleElementInterviewItem>
) : ArticleElementDto()
