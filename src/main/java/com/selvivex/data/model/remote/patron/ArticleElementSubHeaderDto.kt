/*
 * Holds an article sub-heading element, serialized under the name sub_head, whose content must
 * always be present.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("sub_head")
data class ArticleElementSubHeaderDto(
    override val id: String,
    var content: String
) : ArticleElementDto()
