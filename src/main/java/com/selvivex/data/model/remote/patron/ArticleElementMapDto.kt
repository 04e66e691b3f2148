package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Picked by discriminator "map": a map centred on its markers at the given zoom level.
 */
@Serializable
@SerialName("map")
data class ArticleElementMapDto(
    override val id: String,
    var marker: List<Marker>,
    var zoom: Float
) : ArticleElementDto()
