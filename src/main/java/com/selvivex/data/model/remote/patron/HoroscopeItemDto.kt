/*
 * Decodes a horoscope item and converts it into the local HoroscopeItem model, keeping id and
 * title as they are.
 */
package com.selvivex.data.model.remote.patron

import com.selvivex.data.local.section.HoroscopeDaily
import com.selvivex.data.local.section.HoroscopeItem
import com.selvivex.data.local.section.HoroscopePredictions
import kotlinx.serialization.Serializable

@Serializable
data class HoroscopeItemDto(
    val id: String,
    val title: String,
    val predictions: HoroscopePredictionsDto
) {
    companion object {
        /**
         * Declared in the companion, so callers must import it from there; daily predictions map
         * one-to-one, in order, by title and text.
         */
        fun HoroscopeItemDto.toHoroscopeItem() = HoroscopeItem(
            id = id,
            title = title,
            predictions = HoroscopePredictions(
                daily = predictions.daily.map { HoroscopeDaily(it.title, it.text) }
            )
        )
    }
}
