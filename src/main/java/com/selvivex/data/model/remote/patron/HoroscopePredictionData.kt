/*
 * Serializable pair of strings holding one horoscope prediction's title and text.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

@Serializable
data class HoroscopePredictionData(
    val title: String,
    val text: String
)
