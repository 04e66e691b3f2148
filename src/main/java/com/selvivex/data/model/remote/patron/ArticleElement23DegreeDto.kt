/*
 * Article element whose serial name "23_degree" identifies it among ArticleElementDto subtypes.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("23_degree")
data class ArticleElement23DegreeDto(
  override val id: String,
  var relation: RelationDto? = null
) : ArticleElementDto()
