/*
 * Holds download and view links, with JSON keys href_download and href_view mapped through
 * SerialName.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HrefBinary(
    @SerialName("href_download")
    var hrefDownload: String,
    @SerialName("href_view")
    var hrefView: String
)
