/*
 * Holds a user profile, mapping the snake_case JSON keys to camelCase fields; every string
 * defaults to empty and createDate defaults to 0.
 */
package com.selvivex.pianoabohublibandroid.model.piano

import com.google.gson.annotations.SerializedName

data class User(
		val uid: String = "",
		val email: String = "",
		@SerializedName("first_name")
		val firstName: String = "",

		@SerializedName("last_name")
		val lastName: String = "",

		@SerializedName("personal_name")
		val personalName: String = "",

		@SerializedName("create_date")
		val createDate: Long = 0L
)
