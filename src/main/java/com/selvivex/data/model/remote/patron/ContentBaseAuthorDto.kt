/*
 * Holds author display data decoded from JSON by kotlinx.serialization; every field may be null.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

@Serializable
data class ContentBaseAuthorDto(
    val showAuthor: Boolean?,
    val name: String?,
    val image: String?,
    val description: String?,
    val ressort: String?
)
