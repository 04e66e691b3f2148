/*
 * Defines the contract between the weather fragment and its view model. The view only has to be
 * able to scroll to the top. The view model exposes the list adapter, bindable state flags that
 * the layout observes, and actions for loading and opening current-weather pages. It also takes on
 * no-internet error handling.
 */
package com.selvivex.ui.weather

import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView

import com.selvivex.ui.base.ScrollToTopView
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.error.NoInternetErrorHandler

interface WeatherMvvm {

    interface View : MvvmView, ScrollToTopView

    interface ViewModel : MvvmViewModel<View>,
            NoInternetErrorHandler {

        override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
        override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)

        val adapter: RecyclerView.Adapter<*>

        @get:Bindable val selectedRegionName: String
        @get:Bindable val loadingWeather: Boolean
        @get:Bindable val errorLoadingWeather: Boolean
        @get:Bindable val showSelectedWeather: Boolean
        @get:Bindable val showEmptyView: Boolean

        /**
         * reload defaults to false; in the implementation, a call without reload is skipped when
         * the adapter already holds items.
         */
        fun load(reload: Boolean = false)
        fun onAppIconClicked()

        /**
         * These open a web page for current weather, either for the whole country or for the
         * selected region.
         */
        fun onAustriaCurrentWeatherClick()
        fun onSelectedRegionCurrentWeatherClick()
    }
}
