/*
 * Groups horoscopes under an id and title as a type-8 item that is always placed full; the empty
 * constructor leaves every field blank.
 */
package com.selvivex.data.model.local.section

import com.selvivex.data.local.section.HoroscopeItem

class HoroscopeListSectionItem(
    var id: String,
    var title: String,
    var horoscopes: List<HoroscopeItem>
) : SectionItem {
    override val type = 8
    override val placement = "full"
    constructor() : this("", "", emptyList())
}
