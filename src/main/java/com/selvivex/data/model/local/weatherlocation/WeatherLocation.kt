/*
 * Realm-stored location with id, zip, name, optional favorite flag and sort position, defaulting
 * to -1 and empty strings.
 */
package com.selvivex.data.model.local.weatherlocation

import io.realm.RealmObject

open class WeatherLocation(id: Int, zip: String, name: String) : RealmObject() {

    var id = id
    var zip = zip
    var name: String = name
    var favorite: Boolean? = false
    var sort: Int? = -1

    constructor() : this(-1, "", "")
}
