/*
 * One map marker with its own map settings, position, title, icon, country code and city.
 */
package com.selvivex.data.model.local.article

class GoogleMapsItem(
    var mode: Int,
    var mapType: Int,
    var zoom: Int,
    var position: GoogleMapsPosition,
    var title: String,
    var icon: String,
    var countryCode: String,
    var city: String
) {
    /**
     * Fills the numbers with zeros and the strings with empty values.
     */
    constructor() : this(0, 0, 0, GoogleMapsPosition(), "", "", "", "")
}
