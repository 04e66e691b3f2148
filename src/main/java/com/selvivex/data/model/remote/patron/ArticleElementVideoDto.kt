/*
 * ArticleElementDto subtype under serial name "element_video"; every field but id defaults to
 * null, so input missing them still decodes.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "element_video")
internal data class ArticleElementVideoDto(
  override val id: String,
  var key: String? = null,
  var playerType: Int? = null,
  var androidUrl: String? = null,
  var iosUrl: String? = null
) : ArticleElementDto()
