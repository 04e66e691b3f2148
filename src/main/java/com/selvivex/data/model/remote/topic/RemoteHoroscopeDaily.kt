/*
 * Holds the daily horoscope entries as a list, empty when none are supplied.
 */
package com.selvivex.data.model.remote.topic

class RemoteHoroscopeDaily(
    var daily: List<RemoteHoroscopeDailyItem> = emptyList()
)
