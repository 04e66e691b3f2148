/*
 * Holds one serializable name and href pair, decoded with kotlinx.serialization.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

@Serializable
data class BreadCrumbDto(
    val name: String,
    val href: String,
)
