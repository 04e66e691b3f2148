/*
 * Holds a titled type-17 placeholder; the empty constructor gives a blank title and a null
 * placement.
 */
package com.selvivex.data.model.local.section

class PlaceholderSectionItem(val title: String, override val placement: String?) : SectionItem {
    override val type: Int = 17
    constructor() : this("", null)
}
