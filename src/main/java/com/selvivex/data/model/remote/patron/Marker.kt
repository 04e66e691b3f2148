/*
 * Serializable map marker: latitude and longitude coordinates with an optional title.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

@Serializable
data class Marker(
    var latitude: Double,
    var longitude: Double,
    var title: String?
)
