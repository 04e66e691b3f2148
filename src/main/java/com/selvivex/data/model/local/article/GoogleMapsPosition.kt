package com.selvivex.data.model.local.article

/**
 * A map position; the no-arg form (0.0, 0.0) lets Gson build it.
 */
data class GoogleMapsPosition(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
)
