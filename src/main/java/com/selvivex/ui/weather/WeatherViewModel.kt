/*
 * Loads the user's saved weather locations, fetches weather for all of them in one request, and
 * exposes the outcome through observable flags. The chain runs in two steps:
 * myWeatherLocationsObservable yields locations, and onFavoritesLoaded joins their ids for
 * getWeatherList, whose results become section items in the adapter. The selected region, read in
 * attachView, chooses the regional text and link. Every subscription goes into
 * compositeDisposable, and each successful weather load reports to the refresh manager under the
 * same key whose emissions trigger reloads.
 */
package com.selvivex.ui.weather

import android.content.res.Resources
import android.os.Bundle

import com.selvivex.BR
import com.selvivex.R
import com.selvivex.data.model.local.region.Region
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.local.section.WeatherSectionItem
import com.selvivex.data.model.local.weatherlocation.WeatherLocation
import com.selvivex.data.provider.RegionProvider
import com.selvivex.data.provider.WeatherProvider
import com.selvivex.injection.scope.PerFragment
import com.selvivex.refresh.RefreshManager
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.RxBaseViewModel
import com.selvivex.ui.sections.SectionAdapter
import com.selvivex.ui.tracking.Page
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import timber.log.Timber

@PerFragment
open class WeatherViewModel(override val adapter: SectionAdapter,
                            private val weatherProvider: WeatherProvider,
                            private val navigator: Navigator,
                            private val res: Resources,
                            private val regionProvider: RegionProvider,
                            private val refreshManager: RefreshManager) : RxBaseViewModel<WeatherMvvm.View>(), WeatherMvvm.ViewModel {

    /**
     * Each flag notifies data binding with its BR id when it changes; the internal setters keep
     * writes inside this module.
     */
    override var loadingWeather: Boolean by NotifyPropertyChangedDelegate(false, BR.loadingWeather)
        internal set
    override var errorLoadingWeather: Boolean by NotifyPropertyChangedDelegate(false, BR.errorLoadingWeather)
        internal set
    override var showEmptyView: Boolean by NotifyPropertyChangedDelegate(false, BR.showEmptyView)
        internal set
    override var showSelectedWeather: Boolean by NotifyPropertyChangedDelegate(false, BR.showSelectedWeather)
        internal set

    /**
     * Read in attachView; a null value leads to the Steiermark text and link.
     */
    private var selectedRegion: Region? = null

    override fun attachView(mvvmView: WeatherMvvm.View, savedInstanceState: Bundle?) {
        super.attachView(mvvmView, savedInstanceState)
        selectedRegion = regionProvider.selectedRegion
        tracker.trackView(Page.WETTER)
        // Each emission for this key forces a reload; errors are only logged.
        refreshManager.refreshObservableFor(REFRESH_KEY)
                .subscribe({
                    load(true)
                }, Timber::e)
                .addTo(compositeDisposable)
    }

    override fun load(reload: Boolean) {
        // Skips the call unless it is forced or the adapter is empty. For example, load() with
        // items already shown does nothing, while load(true) always proceeds.
        if (!(reload || adapter.isEmpty)) return
        loadingWeather = true
        showEmptyView = false
        errorLoadingWeather = false
        // Every result flag is cleared first, so only the outcome of this load sets one.
        showSelectedWeather = false
        // Results are observed on the main thread because the callbacks change bound properties
        // and the adapter.
        compositeDisposable.add(
                weatherProvider.myWeatherLocationsObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ onFavoritesLoaded(it) }, { onLoadError(it) }))
    }

    private fun onFavoritesLoaded(locations: List<WeatherLocation>) {
        if (locations.isNotEmpty()) {
            compositeDisposable.add(
                    weatherProvider.getWeatherList(locations.toIdList())
                            .flatMapIterable { it }
                            .map { WeatherSectionItem(it) }
                            .toList()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ onWeatherLoaded(it) }, { onLoadError(it) }))
        } else {
            // With no saved locations, no weather request is made and the empty view is shown
            // instead.
            loadingWeather = false
            errorLoadingWeather = false
            showEmptyView = true
        }
    }

    override fun onAppIconClicked() {
        view?.scrollToTop()
    }

    override val selectedRegionName: String
        get() = if (selectedRegion?.ressortName == "kaernten") {
            String.format(res.getString(R.string.weather_ressort_current), res.getString(R.string.text_kaernten))
        } else {
            String.format(res.getString(R.string.weather_ressort_current), res.getString(R.string.text_steiermark))
        }


    override fun onReloadClick() {
        load(true)
    }

    private fun onLoadError(it: Throwable) {
        // Only the loading and error flags change here; the other flags keep the values cleared at
        // the start of load.
        loadingWeather = false
        errorLoadingWeather = true
        Timber.e(it)
    }

    private fun onWeatherLoaded(it: List<SectionItem>) {
        loadingWeather = false
        if (it.isNotEmpty()) {
            // Replaces the adapter's sections, so a later load(false) is skipped because the
            // adapter is no longer empty.
            adapter.setSections(it)
            showSelectedWeather = true
        } else {
            showEmptyView = true
        }
        // Reported for both non-empty and empty results, but not on errors.
        refreshManager.onRefresh(REFRESH_KEY)
    }

    //region weather links
    override fun onAustriaCurrentWeatherClick() {
        navigator.launchChromeCustomTabOrWebView(res.getString(R.string.weather_austria_current_url))
    }

    override fun onSelectedRegionCurrentWeatherClick() {
        // Uses the same "kaernten" check as selectedRegionName, so the link matches the displayed
        // region name.
        if (selectedRegion?.ressortName == "kaernten") {
            navigator.launchChromeCustomTabOrWebView(res.getString(R.string.weather_kaernten_current_url))
        } else {
            navigator.launchChromeCustomTabOrWebView(res.getString(R.string.weather_steiermark_current_url))
        }
    }
    //endregion

    private fun List<WeatherLocation>.toIdList(): String = joinToString(",") { it.id.toString() }

    companion object {
        /**
         * The same key is used both to subscribe to refresh requests and to report a finished
         * refresh.
         */
        private const val REFRESH_KEY = "weather_refresh_key"
    }
}
