/*
 * Registration reply fields; timeStamp maps to the JSON key timestamp and is the only mutable
 * property.
 */
package com.selvivex.data.model.remote.user

import com.google.gson.annotations.SerializedName

open class UserRegisterResponse(
    @field:SerializedName("timestamp")
    var timeStamp: Long,
    val status: Int,
    val error: String,
    val exception: String,
    val message: String,
    val path: String
)
