package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Picked by discriminator "list_numbered"; like the bulleted list, the whole list arrives as one
 * HTML string.
 */
@Serializable
@SerialName("list_numbered")
data class ArticleElementListNumberedDto(
    override val id: String,
    var content: String
) : ArticleElementDto()
