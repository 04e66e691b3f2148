/*
 * Parcelable region record holding location, push channel, links and a selected flag, and deriving
 * short ressort codes from the ressort id path.
 */
package com.selvivex.data.local.region

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Region(
    var name: String,
    var pushChannel: String,
    var latitude: Double,
    var longitude: Double,
    var ressort: RegionRessort,
    var eventLink: String,
    var kinoLink: String,
    var regionId: Int = 0,
    var selected: Boolean = false,
    var weatherId: Int
) : Parcelable {
    // First segment of the ressort path, trailing empty segments ignored
    val ressortName get() = ressort.id.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
    /**
     * Only a first segment exactly equal to "kaernten" maps to "ktn"; every other value becomes
     * "stmk", e.g. "kaernten/news" gives "ktn", "wien/news" gives "stmk".
     */
    val ressortNameShort get() = if (ressortName == "kaernten") "ktn" else "stmk"
}
