/*
 * Serializable wrapper whose "daily" key holds a list of HoroscopePredictionData entries.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

@Serializable
data class HoroscopePredictionsDto(
    val daily: List<HoroscopePredictionData>
)
