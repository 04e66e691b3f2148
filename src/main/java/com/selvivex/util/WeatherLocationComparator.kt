package com.selvivex.util

import com.selvivex.data.local.weatherlocation.WeatherLocation
import java.text.Collator
import java.util.Locale

/**
 * Orders weather locations alphabetically by name (German collation, so umlauts sort with their
 * base letters), then by zip.
 */
class WeatherLocationComparator private constructor() : Comparator<WeatherLocation> {
    private val collator: Collator = Collator.getInstance(Locale.GERMAN)

    override fun compare(a: WeatherLocation, b: WeatherLocation): Int =
        collator.compare(a.name, b.name).takeIf { it != 0 } ?: a.zip.compareTo(b.zip)

    companion object {
        val instance = WeatherLocationComparator()
    }
}
