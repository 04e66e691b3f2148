/*
 * Mutable holder for a ressort's header fields and its ordered GenericSection subtypes; every
 * parameter has a default, so it can be built with no arguments.
 */
package com.selvivex.data.model.remote.ressort

import com.selvivex.data.model.remote.section.GenericSection

class RemoteRessortContent(
    var id: String = "",
    var type: String = "",
    var title: String = "",
    var color: String = "",
    var sections: List<GenericSection> = emptyList()
)
