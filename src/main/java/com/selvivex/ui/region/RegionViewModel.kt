/*
 * Loads the sections of the region stored in RegionRepo from the API, tracks the screen view, and
 * turns the result plus the fragment's banners into adapter items. A load stores the sections,
 * asks the view for ads using the ressort id, and onAdsLoadedRefreshView then builds the item
 * list, so nothing appears until the ads call comes back. The State flags record loading, empty
 * and error status for binding. Subscriptions made in attachView force reloads on refresh requests
 * and rebind on consent changes.
 */
package com.selvivex.ui.region

import android.content.res.Resources
import android.os.Bundle
import com.selvivex.BR
import com.selvivex.R
import com.selvivex.data.local.RegionRepo
import com.selvivex.data.model.local.region.Region
import com.selvivex.data.model.local.section.SectionItemData
import com.selvivex.data.model.remote.section.GenericSection
import com.selvivex.data.remote.ShorelineApi
import com.selvivex.injection.scope.PerFragment
import com.selvivex.refresh.RefreshManager
import com.selvivex.ui.GDPRManager
import com.selvivex.ui.base.viewmodel.BaseState
import com.selvivex.ui.base.viewmodel.RxBaseStateViewModel
import com.selvivex.ui.sections.SectionAdapter
import com.selvivex.ui.sections.SectionItemManager
import com.selvivex.ui.sections.ads.AdViewWrapper
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import kotlinx.android.parcel.Parcelize
import timber.log.Timber

@PerFragment
class RegionViewModel(
        private val regionRepo: RegionRepo,
        override val adapter: SectionAdapter,
        private val api: ShorelineApi,
        private val resources: Resources,
        private val refreshManager: RefreshManager
) : RxBaseStateViewModel<RegionMvvm.View, RegionViewModel.State>(), RegionMvvm.ViewModel {
    private var selectedRegion: Region? = null
    /**
     * An empty list means nothing is loaded yet and lets an unforced loadSelectedRegion fetch.
     */
    private var sections: List<GenericSection> = listOf()

    /**
     * Reload requests always force a fetch, bypassing the loaded-sections check.
     */
    override fun onReloadClick() = loadSelectedRegion(true)

    override fun onRegionLoaded(sectionList: List<GenericSection>) {
        this.sections = sectionList
        notifyChange()
    }

    /**
     * The region is re-read and tracked on every call, even when the fetch is skipped; for
     * example, a second unforced call after a successful load returns right after tracking.
     */
    override fun loadSelectedRegion(force: Boolean) {
        selectedRegion = regionRepo.getSelectedRegion()
        tracker.trackView(selectedRegion)

        if (!force && sections.isNotEmpty()) return

        state.loadingRegionData = true
        state.errorLoadingRegionData = false
        state.emptyRegionData = false

        // With no selected region, loading ends at once, the data is flagged as empty and no
        // request is made.
        if (selectedRegion != null) {

            state.title = selectedRegion!!.name

            // Results are observed on the main thread, so the map and both callbacks run there.
            // The ads request comes after the sections are stored because onAdsLoadedRefreshView
            // reads them.
            compositeDisposable += api.getRessort(selectedRegion?.ressort?.id, regionRepo.getSelectedRegion()?.ressortName)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { it.sections }
                    .subscribe({ sectionList ->
                        onRegionLoaded(sectionList)
                        view?.loadAds(selectedRegion?.ressort?.id ?: "")
                    }, this::onError)
        } else {
            state.loadingRegionData = false
            state.emptyRegionData = true
        }
    }

    /**
     * Shared by the section fetch and item building: clears loading, flags the error and logs the
     * failure wrapped in an exception that names the requested ressort id.
     */
    private fun onError(e: Throwable) {
        state.loadingRegionData = false
        state.errorLoadingRegionData = true

        Timber.e(Exception("ENDPOINT: https://content.example/api/v2/ressorts/${selectedRegion?.ressort?.id}", e))
    }

    /**
     * Combines the stored sections, the given banners and the selected region into item data. Only
     * after the list is built does loading end, the adapter receive the list and the view scroll
     * to the top.
     */
    override fun onAdsLoadedRefreshView(bannerWrappers: ArrayList<AdViewWrapper>) {
        compositeDisposable += SectionItemManager().createSections(SectionItemData(resources, sections, bannerWrappers, selectedRegion?.ressort?.id
                ?: "", null, selectedRegion, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    state.loadingRegionData = false
                    adapter.setSections(list)
                    view?.scrollToTop()

                    // This is the same key attachView listens on for refresh requests.
                    refreshManager.onRefresh(REFRESH_KEY)
                }, this::onError)
    }

    override fun onAppIconClicked() {
        view?.scrollToTop()
    }


    override fun attachView(mvvmView: RegionMvvm.View, savedInstanceState: Bundle?) {
        super.attachView(mvvmView, savedInstanceState)

        // Before the first load selectedRegion is null, so the title falls back to the tb_region
        // string.
        state.title = selectedRegion?.name ?: resources.getString(R.string.tb_region)

        compositeDisposable += refreshManager.refreshObservableFor(REFRESH_KEY)
                .subscribe({
                    this.loadSelectedRegion(true)
                }, Timber::e)
        // A consent change re-stores the current sections and calls notifyChange; it does not
        // fetch again.
        compositeDisposable += GDPRManager.consentChangedObservable
                .subscribe({
                    onRegionLoaded(sections)
                }, Timber::e)
    }

    /**
     * Each property fires its BR id when set. emptyRegionData starts true, and only
     * loadSelectedRegion sets it false.
     */
    @Parcelize
    class State : BaseState() {
        @delegate:Transient
        var title by NotifyPropertyChangedDelegate("", BR.title)
        @delegate:Transient
        var emptyRegionData by NotifyPropertyChangedDelegate(true, BR.emptyRegionData)
        @delegate:Transient
        var loadingRegionData by NotifyPropertyChangedDelegate(false, BR.loadingRegionData)
        @delegate:Transient
        var errorLoadingRegionData by NotifyPropertyChangedDelegate(false, BR.errorLoadingRegionData)
    }

    companion object {
        const val REFRESH_KEY = "region_refresh_key"
    }
}
