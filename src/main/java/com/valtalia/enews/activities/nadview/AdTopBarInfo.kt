package com.valtalia.enews.activities.nadview

/**
 * Title bar of the ad screen: the page the ad is on and its section.
 */
data class AdTopBarInfo(val pageNumber: String, val groupName: String)
