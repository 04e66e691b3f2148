/*
 * Request body of device traits plus optional advertising ID and hashed email.
 */
package com.selvivex.data.model.remote.firstid

data class FirstIDRequestData(
    val maid: String?,
    val email: String?,
    val deviceType: String,
    val deviceManufacturer: String,
    val osVersion: String,
    val buildId: String,
    val deviceModel: String,
    val deviceResolution: String,
    val deviceRam: String
)
