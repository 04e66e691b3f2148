/*
 * Serializable record with four required strings; paywall, thema and breadcrumbs accept null, and
 * breadcrumbs reuses BreadCrumbDto.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

@Serializable
data class Channel(
    val id: String,
    val path: String,
    val uniqueName: String,
    val name: String,
    val paywall: String?,
    val thema: String?,
    val breadcrumbs: List<BreadCrumbDto>?,
)
