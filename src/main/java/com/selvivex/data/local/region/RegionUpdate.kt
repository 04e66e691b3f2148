/*
 * Parcelable copy of region data without the selected flag, which can be built directly from a
 * Region.
 */
package com.selvivex.data.local.region

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegionUpdate(
    var name: String,
    var pushChannel: String,
    var latitude: Double,
    var longitude: Double,
    var ressort: RegionRessort,
    var eventLink: String,
    var kinoLink: String,
    var regionId: Int = 0,
    var weatherId: Int
) : Parcelable {
    /**
     * Copies every Region field except selected, so an update never carries selection state;
     * regionId is taken from the region instead of falling back to the default 0.
     */
    constructor(region: Region) : this(
        name = region.name,
        pushChannel = region.pushChannel,
        latitude = region.latitude,
        longitude = region.longitude,
        ressort = region.ressort,
        eventLink = region.eventLink,
        kinoLink = region.kinoLink,
        regionId = region.regionId,
        weatherId = region.weatherId
    )
}
