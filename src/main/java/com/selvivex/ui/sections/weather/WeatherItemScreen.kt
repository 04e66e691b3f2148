/*
 * View type codes WeatherListAdapter uses to tell forecast cards apart from the add entry.
 */
package com.selvivex.ui.sections.weather

internal const val VIEW_TYPE_WEATHER = 1
internal const val VIEW_TYPE_ADD = 2
