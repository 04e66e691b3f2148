/*
 * Wraps a list of RemoteRessort entries alongside a configSource string.
 */
package com.selvivex.data.model.remote.ressort

class RemoteRessorts(
    var configSource: String,
    var items: List<RemoteRessort>
)
