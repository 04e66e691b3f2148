/*
 * Holds one access record parsed by Gson, with the JSON key access_id mapped to accessId.
 */
package com.selvivex.pianoabohublibandroid.model.piano

import com.google.gson.annotations.SerializedName

data class Access(

		@SerializedName("access_id")
		val accessId: String? = "",

		val granted: Boolean? = false,

		val resource: AccessResource?
)
