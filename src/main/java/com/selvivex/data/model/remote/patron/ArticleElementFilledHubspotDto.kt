/*
 * Serializable article element carrying HTML, settings and a person's name, address, email and
 * IDs; none has a default, so every field must be present when decoded.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

@Serializable
data class ArticleElementFilledHubspotDto(
    override val id: String,
    var html: String,
    var settings: String,
    var firstName: String,
    var lastName: String,
    var vtcNumber: String,
    var street: String,
    var houseNumber: String,
    var district: String,
    var city: String,
    var email: String,
    var pianoId: String
) : ArticleElementDto()
