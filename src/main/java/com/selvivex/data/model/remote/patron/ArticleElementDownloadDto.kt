/*
 * Describes a downloadable article element, picked during polymorphic decoding by the serial name
 * "download".
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only content has no default, so decoding fails when the input lacks it; the var fields can be
 * changed after decoding.
 */
@Serializable
@SerialName("download")
data class ArticleElementDownloadDto(override val id: String,
                                     var title: String? = null,
                                     var description: String? = null,
                                     var source: String? = null,
                                     var content: DownloadContent) : ArticleElementDto()
