/*
 * Gson request body keyed term_id, data and check_validity; only data is required, and
 * checkValidity defaults to true.
 */
package com.selvivex.pianoabohublibandroid.model.abohub

import com.google.gson.annotations.SerializedName

data class AboRequest(
    @SerializedName("term_id") val termId: String = "",
    @SerializedName("data") val data: String,
    @SerializedName("check_validity") val checkValidity: Boolean = true
)
