/*
 * Serializable ArticleElementDto subtype under serial name "unknown" that carries only the element
 * id.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "unknown")
internal data class ArticleElementUnknown(
  override val id: String
) : ArticleElementDto()
