/*
 * A map flex module with a mode, map type, zoom, centre position and marker items.
 */
package com.selvivex.data.model.local.article

class FlexModuleGoogleMaps(
    var mode: Int,
    var mapType: Int,
    var zoom: Int,
    var position: GoogleMapsPosition,
    var items: List<GoogleMapsItem>,
) : FlexModule() {

    /**
     * Supplies zeros, a default position and an empty item list.
     */
    constructor() : this(0, 0, 0, GoogleMapsPosition(), emptyList())

    init {
        type = Type.FLEX_MODULE
        flexModuleType =
            FlexModuleType.GOOGLE_MAP
    }
}
