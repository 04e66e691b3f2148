/*
 * Section grouping HoroscopeItem entries under an id, resourceUri and color; no parameter has a
 * default.
 */
package com.selvivex.data.model.remote.section

class HoroscopeListSection(val id: String,
                           type: String, title: String,
                           val resourceUri: String,
                           val color: String,
                           val horoscopes: List<HoroscopeItem>
) : GenericSection(type = type, title = title)
