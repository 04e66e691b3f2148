/*
 * Feeds the provider's saved weather locations to the attached view and sets whether items are
 * visible. Deletes and reorders from the view are written back through the provider in
 * viewModelScope coroutines. Lists reach the view only once attachView has run.
 */
package com.selvivex.ui.weather.weatherlocation.my

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import at.florianschuster.control.bind
import com.selvivex.data.local.weatherlocation.WeatherLocation
import com.selvivex.data.provider.WeatherProvider
import com.selvivex.ui.base.viewmodel.BaseViewModel
import com.selvivex.ui.weather.weatherlocation.my.recyclerview.MyWeatherLocationsAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn

class MyWeatherLocationsViewModel(
    private val dataProvider: WeatherProvider
) : BaseViewModel<MyWeatherLocationsMvvm.View>(), MyWeatherLocationsMvvm.ViewModel {

    override val itemsVisible: ObservableBoolean = ObservableBoolean(false)

    val adapter: MyWeatherLocationsAdapter = MyWeatherLocationsAdapter()

    private var locationsJob: Job? = null

    override fun attachView(mvvmView: MyWeatherLocationsMvvm.View, savedInstanceState: Bundle?) {
        super.attachView(mvvmView, savedInstanceState)
        // Cancelling the previous collection keeps a re-attached view from being fed by two
        // collectors at once.
        locationsJob?.cancel()
        locationsJob = dataProvider.getMyWeatherLocationsObservable()
            .bind(::refreshView)
            .launchIn(viewModelScope)
    }

    private fun refreshView(weatherLocations: List<WeatherLocation>?) {
        // A null list and an empty list both hide the items, and a null list does not refresh the
        // view; only a non-empty list makes the items visible.
        weatherLocations
            ?.let {
                view?.refreshView(it)
                itemsVisible.set(it.isNotEmpty())
            }
            ?: itemsVisible.set(false)
    }

    override fun deleteItem(weatherLocation: WeatherLocation) {
        viewModelScope.launch {
            dataProvider.removeItemFromFavorites(weatherLocation)
            // Runs after the removal call returns, inside the same coroutine, with the location
            // name lowercased in the event label.
            tracker.trackClick("features::wetter::${weatherLocation.name.lowercase()}::löschen")
        }
    }

    override fun saveSwap(oldPosition: Int, newPosition: Int) {
        viewModelScope.launch {
            dataProvider.swapItems(oldPosition,
                newPosition)
        }
    }
}
