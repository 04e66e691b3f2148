/*
 * Models a "hubspot-form" article element whose html and settings both arrive as required plain
 * strings.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("hubspot-form")
data class ArticleElementHubspotDto(override val id: String, var html: String, var settings: String) : ArticleElementDto()
