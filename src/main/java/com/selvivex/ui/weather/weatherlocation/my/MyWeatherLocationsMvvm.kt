/*
 * Defines the contract between this screen and its view model. The view model exposes list
 * visibility and handles reorder and delete requests, and the view receives each new list to
 * display.
 */
package com.selvivex.ui.weather.weatherlocation.my

import androidx.databinding.ObservableBoolean
import com.selvivex.data.local.weatherlocation.WeatherLocation
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel

interface MyWeatherLocationsMvvm {

    interface ViewModel : MvvmViewModel<View> {

        val itemsVisible: ObservableBoolean

        fun saveSwap(oldPosition: Int, newPosition: Int)

        fun deleteItem(weatherLocation: WeatherLocation)
    }

    interface View : MvvmView {

        fun refreshView(weatherLocations: List<WeatherLocation>)
    }
}
