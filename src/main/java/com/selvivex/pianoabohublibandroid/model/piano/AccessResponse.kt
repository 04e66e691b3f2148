/*
 * Wraps exactly one Access read from the JSON key access.
 */
package com.selvivex.pianoabohublibandroid.model.piano

data class AccessResponse(

		val access: Access
)
