/*
 * Gson maps epaper_key to ePaperKey, which stays null when absent.
 */
package com.selvivex.pianoabohublibandroid.model.abohub

import com.google.gson.annotations.SerializedName

data class EPaperKeyResponse(
    @SerializedName("epaper_key") val ePaperKey: String? = null
)
