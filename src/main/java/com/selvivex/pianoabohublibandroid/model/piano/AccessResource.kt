/*
 * Names the resource an access applies to by its rid and name, both defaulting to empty.
 */
package com.selvivex.pianoabohublibandroid.model.piano

data class AccessResource(

		val rid: String = "",

		val name: String = ""
)
