/*
 * Serializable optional styling for a section title; each field defaults to null when absent.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

@Serializable
data class SectionTitleStyle(
    val iconUrl: String? = null,
    val rightIconUrl: String? = null,
    val textColor: String? = null,
    val backgroundUrl: String? = null
)
