/*
 * Holds a single nullable, reassignable link string for kotlinx.serialization decoding.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

@Serializable
data class RelationDto(
    var embedLink: String?
)
