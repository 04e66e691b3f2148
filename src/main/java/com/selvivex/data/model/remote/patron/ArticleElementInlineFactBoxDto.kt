/*
 * Describes an inline fact box article element whose list of nested fact boxes may be null.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Chosen when the element's discriminator is "inline_factbox".
 */
@Serializable
@SerialName("inline_factbox")
data class ArticleElementInlineFactBoxDto(
    override val id: String,
    var content: List<NestedFactBox>?
) : ArticleElementDto()
