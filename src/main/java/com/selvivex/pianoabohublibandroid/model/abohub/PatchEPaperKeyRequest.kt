/*
 * Gson body carrying a required, non-null ePaperKey under key epaper_key.
 */
package com.selvivex.pianoabohublibandroid.model.abohub

import com.google.gson.annotations.SerializedName

data class PatchEPaperKeyRequest(
    @SerializedName("epaper_key") val ePaperKey: String
)
