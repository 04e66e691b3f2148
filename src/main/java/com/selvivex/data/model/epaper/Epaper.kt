/*
 * A Gson-mapped wrapper whose only field is a nullable list of issues.
 */
package com.selvivex.data.model.epaper

import com.google.gson.annotations.SerializedName

data class Epaper (
    @SerializedName("issues")
    val issues: List<Issue>?
)
