/*
 * Pairs an integer code with the Access list read from the JSON key accesses, which may be null.
 */
package com.selvivex.pianoabohublibandroid.model.piano

import com.google.gson.annotations.SerializedName

data class AllAccesses(

		val code: Int,
		@SerializedName("accesses")
		val data: List<Access>?
)
