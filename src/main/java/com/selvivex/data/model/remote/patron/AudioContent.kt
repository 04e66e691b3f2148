/*
 * Serializable audio entry; hrefs uses the serialized key "binary", and since no field has a
 * default, all must be present.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AudioContent(
  var href: String,
  var id: Int,
  var title: String,
  @SerialName("binary")
  var hrefs: HrefBinary
)
