/*
 * Holds a download link, its size as text from the "content-length" key, and the "binary" links
 * object.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DownloadContent(
    var href: String,
    @SerialName("content-length")
    var fileSize: String,
    @SerialName("binary")
    var hrefs: HrefBinary
)
