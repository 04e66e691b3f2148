/*
 * Section carrying size, clickUrl, showUrl and consent strings; it is constructed with an empty
 * title.
 */
package com.selvivex.data.model.remote.section

class FreeHtmlSection(
    type: String = "",
    val size: String = "",
    val clickUrl: String = "",
    val showUrl: String = "",
    val consent: String = ""
) : GenericSection(type = type, title = "")
