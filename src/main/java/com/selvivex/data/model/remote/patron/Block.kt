/*
 * Holds one decoded remote content block, with its display flags, layout, title style, an optional
 * weather list and its mutable content items.
 */
package com.selvivex.data.model.remote.patron

import com.selvivex.data.model.remote.weather.RemoteWeather
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the input decode as null or an empty list,
 * and weather needs a contextual serializer registered in the format's module.
 */
@Serializable
data class Block(
    var id: String? = null,
    var type: String? = null,
    var title: String? = null,
    var showTitle: Boolean? = null,
    var showLink: Boolean? = null,
    var layout: String? = null,
    var showAsList: Boolean? = null,
    var showAsThema: Boolean? = null,
    var link: String? = null,
    val sectionTitleStyle: SectionTitleStyle? = null,
    @Contextual
    val weather: List<RemoteWeather>? = null,
    var items: MutableList<ContentItemDto> = mutableListOf()
)
