/*
 * Maps a remote region DTO onto the local Region model field by field.
 */
package com.selvivex.util.converter

import com.selvivex.data.local.region.Region
import com.selvivex.data.local.region.RegionRessort
import com.selvivex.data.model.remote.region.RemoteRegion

/**
 * New regions always start unselected, and the ressort is rebuilt from its id only.
 */
fun RemoteRegion.toRegion(): Region {
    return Region(
            name = name,
            pushChannel = pushChannel,
            latitude = latitude,
            longitude = longitude,
            ressort = RegionRessort(ressort.id),
            eventLink = eventLink,
            kinoLink = kinoLink,
            regionId = regionId,
            selected = false,
            weatherId = weatherId
    )
}
