/*
 * Serializable, all-nullable holder for an image's full link, size and source coordinates.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

/**
 * Property names, including href_full, are used unchanged as the serialized keys.
 */
@Serializable
data class ContentBaseImageDetailsDto(
	val href_full: String?,
	val width: Int?,
	val height: Int?,
	val sourceX: Int?,
	val sourceY: Int?,
	val sourceWidth: Int?,
	val sourceHeight: Int?
)
