/*
 * Passes the weather id list unchanged to userRepo's local weather update.
 */
package com.selvivex.ui.mysite

internal suspend fun MySiteViewModel.updateLocalWeatherList(weatherId: List<Int>) {
    userRepo.updateLocalUserWeatherList(weatherId)
}
