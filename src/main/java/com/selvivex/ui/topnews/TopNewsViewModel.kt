/*
 * Drives the top news screen: it fetches headline sections and weather, waits for the view to load
 * ad banners, then merges sections, banners and weather into the SectionAdapter. load starts a
 * headline and weather-list fetch only when needed, plus a header weather request on every call.
 * Headlines pass through onHeadlinesLoaded, which stores them and asks the view for ads; the view
 * answers through onAdsLoadedRefreshView, so that method must only run after sections is set. All
 * subscriptions go into compositeDisposable, and attachView routes refresh and consent signals
 * back into load and onHeadlinesLoaded.
 */
package com.selvivex.ui.topnews

import android.content.res.Resources
import android.os.Bundle

import com.selvivex.BR
import com.selvivex.R
import com.selvivex.data.model.local.ressort.Ressort
import com.selvivex.data.model.local.section.SectionItemData
import com.selvivex.data.model.local.weather.Weather
import com.selvivex.data.model.remote.section.GenericSection
import com.selvivex.data.provider.RegionProvider
import com.selvivex.data.provider.WeatherProvider
import com.selvivex.data.remote.ShorelineApi
import com.selvivex.injection.scope.PerFragment
import com.selvivex.refresh.RefreshManager
import com.selvivex.ui.GDPRManager
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.RxBaseViewModel
import com.selvivex.ui.ressort.SingleRessortActivity
import com.selvivex.ui.sections.SectionAdapter
import com.selvivex.ui.sections.SectionItemManager
import com.selvivex.ui.sections.ads.AdViewWrapper
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.ui.tracking.Page
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign

import java.util.ArrayList

import timber.log.Timber

@PerFragment
class TopNewsViewModel(
    override val adapter: SectionAdapter,
    private val api: ShorelineApi,
    private val navigator: Navigator,
    private val regionProvider: RegionProvider,
    private val res: Resources,
    private val weatherProvider: WeatherProvider,
    private val refreshManager: RefreshManager
) : RxBaseViewModel<TopNewsMvvm.View>(), TopNewsMvvm.ViewModel {

    companion object {
        /**
         * Key used both to listen for refresh requests in attachView and to report a finished
         * refresh after the adapter update.
         */
        const val REFRESH_KEY = "top_news_refresh_key"
    }

    /**
     * Assigned only in onHeadlinesLoaded; reading it before the first successful headline load
     * throws, hence the isInitialized check in the consent handler.
     */
    private lateinit var sections: List<GenericSection>
    /**
     * First entry of the weather list, fed into section building; null also tells load that the
     * full fetch has not yet succeeded.
     */
    private var currentWeather: Weather? = null

    // second argument is the data binding property id
    override var loadingHeadlines: Boolean by NotifyPropertyChangedDelegate(false, BR.loadingHeadlines)
        internal set
    override var errorLoadingHeadlines: Boolean by NotifyPropertyChangedDelegate(false, BR.errorLoadingHeadlines)
        internal set
    override var weatherIcon: Int by NotifyPropertyChangedDelegate(0, BR.weatherIcon)
        internal set
    override var weatherIconVisibility: Boolean by NotifyPropertyChangedDelegate(true, BR.weatherIconVisibility)
        internal set
    override var weatherText: String by NotifyPropertyChangedDelegate("", BR.weatherText)
        internal set

    /**
     * Passes the chosen Ressort as a parcelable extra under "EXTRA_RESSORT" when opening the
     * single-ressort screen.
     */
    override fun onRessortChosen(ressort: Ressort) {
        tracker.trackChooseTopic(ressort.name)
        val bundle = Bundle()
        bundle.putParcelable("EXTRA_RESSORT", ressort)
        navigator.startActivity(SingleRessortActivity::class.java, bundle)
    }

    override fun onAppIconClicked() {
        tracker.trackGeneralNavigationHeader(GeneralNavigationElement.LOGO)
        view?.scrollToTop()
    }

    override fun onReloadClick() {
        load(true)
    }

    override fun testClick() { /* don't implement here! */ }

    override fun onWeatherClick() {
        tracker.trackGeneralNavigationHeader(GeneralNavigationElement.WEATHER)
    }

    override fun showRessortDialog() {
        tracker.trackClick("features::top‐news::themen")
        tracker.trackGeneralNavigationHeader(GeneralNavigationElement.TOPICS)
        view?.showRessortDialog()
    }

    /**
     * Tracks a page view on every call, including reloads triggered by the refresh manager.
     */
    override fun load(fromUser: Boolean) {

        tracker.trackView(Page.TOP_NEWS)

        // A user reload always refetches; otherwise the fetch repeats until the weather list
        // arrives, e.g. a load(false) after a failed weather list request refetches headlines as
        // well.
        if (fromUser || currentWeather == null) {
            // only on first load or when a reload is requested
            loadingHeadlines = true
            // load weather and headlines!
            compositeDisposable.addAll(
                weatherProvider.getWeatherList(regionProvider.selectedRegion?.ressortName.let { region ->
                    when (region) {
                        "kaernten" -> 204
                        else -> 89
                    }
                }.toString()).subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onWeatherLoaded(it) }, { onWeatherLoadError(it) }),

                // only top news
                api.getHeadlines(regionProvider.selectedRegion?.ressortName).map { it.sections }.subscribeOn(AndroidSchedulers.mainThread()).subscribe(
                    { onHeadlinesLoaded(it) },
                    { onHeadlinesLoadError(it) }
                )
            )
        }
        // falls back to the region's default location if no own weather location is available
        compositeDisposable += weatherProvider.myWeatherLocationsObservable.take(1).map { it[0].id }.onErrorReturn {
            // Mapping from region name to location id, also used for the weather list: "kaernten"
            // picks one id, any other or missing region the other. An empty saved-location list
            // makes it[0] throw, and onErrorReturn turns that into this default.
            when (regionProvider.selectedRegion?.ressortName) {
                "kaernten" -> 204
                else -> 89
            }
        }.flatMapSingle {
            // Errors here reach the empty error handler, so the header keeps whatever weather text
            // it showed before.
            weatherProvider.getWeather(it)
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({ onWeatherLoaded(it) }, { })
    }

    /**
     * Overload chosen by the list type; keeps only the first entry for the section items, and
     * throws if the list is empty.
     */
    private fun onWeatherLoaded(list: List<Weather>) {
        currentWeather = list[0]
    }

    /**
     * Clears both flags before the ads round trip; the adapter changes only once the view calls
     * onAdsLoadedRefreshView.
     */
    private fun onHeadlinesLoaded(headlines: List<GenericSection>) {
        loadingHeadlines = false
        errorLoadingHeadlines = false

        sections = headlines
        view?.loadAds()
    }

    /**
     * Formats the temperature into the string resource, then appends the location name after a
     * space.
     */
    private fun onWeatherLoaded(weather: Weather) {
        weatherText = "${res.getString(R.string.weather_temperature_header, weather.current.currentTemp)} ${weather.location}"
        weatherIcon = weather.current.iconColored
        weatherIconVisibility = true
    }

    /**
     * Runs only for a failed weather list request; the header falls back to a fixed title and
     * hides the icon.
     */
    private fun onWeatherLoadError(throwable: Throwable) {
        weatherText = res.getString(R.string.bb_top_news)
        weatherIconVisibility = false
        Timber.e(throwable)
    }

    /**
     * Leaves sections untouched, so the adapter keeps any earlier headlines while the error flag
     * is shown.
     */
    private fun onHeadlinesLoadError(throwable: Throwable) {
        loadingHeadlines = false
        errorLoadingHeadlines = true
        Timber.e(
            Exception(
                "ENDPOINT: ${"https://api.newsroom.example/api/v2/headlines"}",
                throwable
            )
        )
    }

    /**
     * Called by the view once ads are ready; currentWeather may still be null if the weather list
     * has not arrived, and SectionItemData then receives null.
     */
    override fun onAdsLoadedRefreshView(bannerWrappers: ArrayList<AdViewWrapper>) {
        val sectionItemManager = SectionItemManager()
        sectionItemManager.createSections(SectionItemData(res, sections, bannerWrappers, "home", currentWeather))
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                adapter.setSections(it)
                view?.scrollToTop()
                refreshManager.onRefresh(REFRESH_KEY)
            }
            .apply { compositeDisposable += this }
    }

    override fun attachView(mvvmView: TopNewsMvvm.View, bundle: Bundle?) {
        super.attachView(mvvmView, bundle)

        // Any refresh request for this key forces a full reload, the same as the reload button.
        compositeDisposable += refreshManager.refreshObservableFor(REFRESH_KEY)
            .subscribe({
                load(true)
            }, Timber::e)

        compositeDisposable += GDPRManager.consentChangedObservable
            .subscribe({
                // Re-applies the cached headlines so ads are requested again after consent
                // changes. Skipped if no headlines have loaded yet.
                if (::sections.isInitialized) onHeadlinesLoaded(sections)
            }, Timber::e)
    }
}
