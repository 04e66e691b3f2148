/*
 * Nested ressort object of a region, holding only a mutable id.
 */
package com.selvivex.data.model.remote.region

data class RemoteRegionRessort(
    var id: String = ""
)
