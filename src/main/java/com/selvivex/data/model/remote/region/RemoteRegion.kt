/*
 * Gson model of one region from a remote response; latitude, longitude and regionId are filled
 * from the JSON keys lat, long and regionID.
 */
package com.selvivex.data.model.remote.region

import com.google.gson.annotations.SerializedName

data class RemoteRegion(
    val name: String,
    val pushChannel: String,
    @SerializedName("lat")
    val latitude: Double,
    @SerializedName("long")
    val longitude: Double,
    val ressort: RemoteRegionRessort,
    val eventLink: String,
    val kinoLink: String,
    @SerializedName("regionID")
    val regionId: Int,
    val weatherId: Int
)
