package com.selvivex.data.model.remote.section

class RessortTitleSection(
    title: String,
    type: String,
    val color: String,
    val id: String,
    /**
     * Name of the ressort to which this title section belongs.
     */
    val parentRessort: String,
    val link: String? = null,
    val clickable: Boolean? = null
) : GenericSection(type, title) {

    /**
     * Passes null for link and clickable, the same as their declared defaults.
     */
    constructor(): this("", "", "", "", "", null, null)
}
