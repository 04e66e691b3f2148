/*
 * Describes one weather place by POI id, name and postcode, each defaulting to -1 or empty.
 */
package com.selvivex.data.model.remote.weatherlocation

class RemoteWeatherPlace(
        var poiId : Int = -1,
        var name : String = "",
        var postCode : Int = -1
)
