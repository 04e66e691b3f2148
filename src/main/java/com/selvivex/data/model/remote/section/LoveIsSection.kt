/*
 * Section with id, resourceUri, color, date and imageUrl; all parameters default, so it can be
 * built with no arguments.
 */
package com.selvivex.data.model.remote.section

class LoveIsSection(
    var id: String = "",
    type: String = "",
    title: String = "",
    var resourceUri: String = "",
    var color: String = "",
    var date: String = "",
    var imageUrl: String = "") : GenericSection(type, title)
