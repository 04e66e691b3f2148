/*
 * Wraps exactly one User read from the JSON key user.
 */
package com.selvivex.pianoabohublibandroid.model.piano

data class UserResponse(
		val user: User
)
