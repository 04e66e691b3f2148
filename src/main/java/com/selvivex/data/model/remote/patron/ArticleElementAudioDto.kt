/*
 * Audio article element with serial name "audio"; its fields are mutable, and only source may be
 * null.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("audio")
data class ArticleElementAudioDto(
  override val id: String,
  var title: String,
  var description: String,
  var source: String?,
  var content: AudioContent
) : ArticleElementDto()
