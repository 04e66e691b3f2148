/*
 * Marker section item of type 10 that the weather list appends as its trailing add entry.
 */
package com.selvivex.ui.sections.weather

import com.selvivex.data.model.local.section.SectionItem

class AddWeatherItem(val title: String = "", override val placement: String? = null) : SectionItem {
	override val type: Int = 10
}
