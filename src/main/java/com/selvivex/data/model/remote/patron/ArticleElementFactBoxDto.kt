/*
 * Describes a titled fact box element whose content nests further article elements.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "factbox" identifies this subclass when article elements are serialized
 * polymorphically.
 */
@Serializable
@SerialName("factbox")
data class ArticleElementFactBoxDto(
    override val id: String,
    var title: String,
    var layout: String,
    var content: List<ArticleElementDto>
) : ArticleElementDto()
