/*
 * Serializable title wrapper; a missing title field takes the default value.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

@Serializable
data class SectionTitleDto(
    val title: String = ""
)
