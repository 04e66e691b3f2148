/*
 * Loads weather locations for the list screen and pushes them into the adapter that the fragment
 * shares. attachView raises loading, starts a backend refresh unless one is already running, and
 * subscribes again to the provider's stream of locations. Each non-empty emission clears loading
 * and replaces the adapter list. Checkbox toggles from the adapter go to the provider and are then
 * tracked. search replaces the list with filtered results, and a later emission from the stream
 * can overwrite them.
 */
package com.selvivex.ui.weather.weatherlocation.all

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.selvivex.BR
import at.florianschuster.control.bind
import com.selvivex.data.local.weatherlocation.WeatherLocation
import com.selvivex.data.provider.WeatherProvider
import com.selvivex.ui.base.viewmodel.BaseViewModel
import com.selvivex.ui.tracking.UserProperty
import com.selvivex.ui.weather.weatherlocation.all.recyclerview.AllWeatherLocationsAdapter
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class AllWeatherLocationsViewModel @Inject constructor(
        private val dataProvider: WeatherProvider,
        override val adapter: AllWeatherLocationsAdapter
) : BaseViewModel<AllWeatherLocationsMvvm.View>(), AllWeatherLocationsMvvm.ViewModel {

    /**
     * The delegate notifies BR.loading observers when the value changes; only this class can set
     * it.
     */
    override var loading: Boolean by NotifyPropertyChangedDelegate(false, BR.loading)
        private set

    /**
     * Kept so that repeated attachView calls do not start a second refresh while one is still
     * active.
     */
    private var refreshJob: Job? = null
    /**
     * Kept so the previous subscription can be cancelled, leaving exactly one collector.
     */
    private var observeJob: Job? = null

    /**
     * Always returns an empty query; text passed to search(text) is not stored.
     */
    override fun search() = ""

    init {
        // Adapter actions are collected in viewModelScope, so collection ends when the view model
        // is cleared.
        adapter.onAction.bind {
            when (it) {
                is AllWeatherLocationsAdapter.AllWeatherLocationsAdapterAction.UpdateCheckedState -> {
                    viewModelScope.launch {
                        // Tracking runs only after this call returns; if it throws, nothing is
                        // tracked.
                        dataProvider.updateCheckedState(it.weatherLocation, it.isChecked)
                        if (it.isChecked) {
                            tracker.trackClick("features::wetter::${it.weatherLocation.name.lowercase()}::speichern")
                            tracker.trackChangeWeatherRegion(it.weatherLocation.name)
                            tracker.trackPianoSelectedWeather(it.weatherLocation.name, true)
                            tracker.setUserProperty(UserProperty.WEATHER_REGION, it.weatherLocation.name)
                        } else {
                            tracker.trackClick("features::wetter::${it.weatherLocation.name.lowercase()}::löschen")
                            tracker.trackPianoSelectedWeather(it.weatherLocation.name, false)
                            // Unchecking clears the region property rather than switching it to
                            // another location.
                            tracker.setUserProperty(UserProperty.WEATHER_REGION, null)
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun onWeatherLocationsLoaded(weatherLocations: List<WeatherLocation>?) {
        // A null or empty emission is ignored, so loading stays true and the old list stays until
        // rows arrive or the refresh fails.
        if (weatherLocations != null && weatherLocations.isNotEmpty()) {
            loading = false
            adapter.setList(weatherLocations)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Only clears loading and logs; the adapter keeps whatever list it had.
     */
    private fun onWeatherLocationsLoadError(throwable: Throwable) {
        loading = false
        Timber.e(throwable)
    }

    override fun attachView(mvvmView: AllWeatherLocationsMvvm.View, savedInstanceState: Bundle?) {
        super.attachView(mvvmView, savedInstanceState)
        loading = true
        // `!= true` covers both a job that never started (null) and one that has finished, so in
        // either case a new refresh is launched.
        if (refreshJob?.isActive != true) refreshJob = viewModelScope.launch {
            try {
                dataProvider.updateFromBackend()
            } catch (e: Exception) {
                onWeatherLocationsLoadError(e)
            }
        }
        // Cancelling before resubscribing prevents duplicate emissions when the view is attached
        // again.
        observeJob?.cancel()
        observeJob = dataProvider.getAllWeatherLocationsObservable()
                .onEach { onWeatherLocationsLoaded(it) }
                .launchIn(viewModelScope)
    }

    override fun search(text: String) {
        // Loading is not changed here, and each call launches its own coroutine.
        viewModelScope.launch {
            val data = dataProvider.getFiltered(text)
            adapter.setList(data)
            adapter.notifyDataSetChanged()
        }
    }
}
