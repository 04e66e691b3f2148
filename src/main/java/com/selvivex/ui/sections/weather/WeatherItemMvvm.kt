/*
 * Declares the contract for a weather card: the view model exposes location, current temperature,
 * forecasts and drawable resource ids and can request the weather chooser, while the view lets the
 * view model set its width.
 */
package com.selvivex.ui.sections.weather

import androidx.annotation.DrawableRes

import com.selvivex.data.model.local.weather.ForecastWeather
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.sections.SectionViewModel

interface WeatherItemMvvm {
    interface ViewModel : MvvmViewModel<View>, SectionViewModel {
        val forecasts: List<ForecastWeather>
        var isTopNews: Boolean
        val location: String
        @get:DrawableRes
        val headerImage: Int
        @get:DrawableRes
        val iconWhite: Int
        val currentTemp: String

        fun addWeather()
    }

    interface View : MvvmView {
        fun setWidth(width: Int)
    }
}
