/*
 * Article element serialized as "list_bulleted", holding an id and its content as one string.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("list_bulleted")
data class ArticleElementListBulletedDto(
    override val id: String,
    var content: String
) : ArticleElementDto()
