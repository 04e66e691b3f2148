/*
 * Models an article's podcast element; the serial name "podcast" selects this ArticleElementDto
 * subtype during polymorphic decoding.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("podcast")
@Serializable
data class ArticleElementPodcastDto(
    override val id: String,
    var title: String,
    var display: String,
    var embedCode: String
): ArticleElementDto()
