/*
 * Models one image from remote content data: its metadata fields plus five optional crop variants
 * (landscape, wide, portrait, square, cinemascope), each decoded as ContentBaseImageDetailsDto.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and has no default, so a null value decodes fine, but a missing key
 * fails unless the Json decoder is configured to allow it.
 */
@Serializable
data class ContentBaseImageDto(
    val id: String?,
    val type: String?,
    val alt: String?,
    val caption: String?,
    val webUrl: String?,
    val title: String?,
    val byline: String?,
    val credit: String?,
    val graphic: Boolean?,
    val landscape: ContentBaseImageDetailsDto?,
    val wide: ContentBaseImageDetailsDto?,
    val portrait: ContentBaseImageDetailsDto?,
    val square: ContentBaseImageDetailsDto?,
    val cinemascope: ContentBaseImageDetailsDto?
)
