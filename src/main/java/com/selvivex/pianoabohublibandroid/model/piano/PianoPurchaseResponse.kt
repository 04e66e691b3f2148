/*
 * Holds an optional numeric code and message, with each defaulting to null.
 */
package com.selvivex.pianoabohublibandroid.model.piano

data class PianoPurchaseResponse(
		val code: Int? = null,
		val message: String? = null
)
