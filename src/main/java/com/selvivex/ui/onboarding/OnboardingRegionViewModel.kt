/*
 * Coordinates the region step. It loads the remote regions, and if a region is already persisted
 * it shows that region and loads the interests. Choosing a region, by wheel or by location, stores
 * it in RegionProvider, subscribes its push topic and reloads the interests. The interests are
 * then filtered so that only the selected region's ressort interest stays visible. The regions
 * list is shared state: it is null until loading finishes, and most handlers do nothing before
 * then.
 */
package com.selvivex.ui.onboarding

import com.selvivex.BR
import android.content.res.Resources

import com.google.android.gms.common.ConnectionResult
import com.selvivex.R
import com.selvivex.data.local.PrefRepo
import com.selvivex.data.model.local.interests.InterestItem
import com.selvivex.data.model.local.region.Region
import com.selvivex.data.provider.InterestProvider
import com.selvivex.data.provider.RegionProvider
import com.selvivex.injection.scope.PerFragment
import com.selvivex.ui.base.viewmodel.RxBaseViewModel
import com.selvivex.ui.push.pushchannelmanager.PushChannelManager
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate

import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

@PerFragment
open class OnboardingRegionViewModel @Inject constructor(
    private val prefRepo: PrefRepo,
    private val regionProvider: RegionProvider,
    private val interestProvider: InterestProvider,
    private var pushChannelManager: PushChannelManager,
    private val res: Resources
) : RxBaseViewModel<OnboardingRegionMvvm.View>(), OnboardingRegionMvvm.ViewModel {

    // second argument is the property id used for change notifications
    override var loading: Boolean by NotifyPropertyChangedDelegate(false, BR.loading)
        internal set

    /**
     * The elvis operator yields Unit when no view is attached, so the expression body still
     * returns Unit.
     */
    override fun onHomeButtonClick() = view?.onBackClick() ?: Unit
    override val toolbarTitle: String
        get() = res.getString(R.string.onboarding_region)

    override var regionSelected: Boolean by NotifyPropertyChangedDelegate(false, BR.regionSelected)
        internal set

    override fun setRegionSelected(regionSelected: Boolean) {
        this.regionSelected = regionSelected
    }

    private var regions: List<Region>? = null

    override fun onButtonClick() {
        when {
            // The same button first toggles the location lookup, and it only advances the pager
            // once regionSelected is true.
            regionSelected -> view?.onNextClick() ?: Unit
            else -> onFindLocationClick()
        }
    }

    /**
     * Clears loading so a failed request does not leave the progress state on.
     */
    override fun onError(throwable: Throwable) {
        Timber.e(throwable)
        if (loading) loading = false
    }

    /**
     * Does nothing until onRegionsLoaded has stored the list.
     */
    override fun showWheelView() {
        regions?.let { regionsNotNull ->
            view?.showWheelView(
                regionsNotNull.map {
                    it.name
                }
            )
        }
    }

    /**
     * Results are handled on the main thread, and the subscription is tracked in
     * compositeDisposable.
     */
    override fun loadRegions() {
        regionProvider.allRemoteRegions
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::onRegionsLoaded,
                ::onError
            ).also(compositeDisposable::add)
    }

    override fun loadInterests() {
        // Set here and cleared again by setInterests or onError.
        loading = true
        interestProvider.fetchRemoteAndGetAllInterestItemObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::setInterests,
                ::onError
            ).also(compositeDisposable::add)
    }

    override fun onInterestItemSelectChanged(itemId: String, checked: Boolean) {
        // An unknown id is ignored.
        interestProvider.getById(itemId)?.let { item ->
            // Pass item to update selected interests
            interestProvider.updateCheckedState(item, checked)
        }
    }

    /**
     * Hides interests whose id is some region's ressort id, except the selected region's id. For
     * example, ressort ids [a, b, c] with b selected hide interests a and c. remove drops
     * only the first match. Before regions load, nothing is displayed, but loading is still
     * cleared.
     */
    override fun setInterests(interests: List<InterestItem>) {
        regions?.let {
            val notSelectableItemIds = it
                .map { region ->
                    region.ressort.id
                }.toMutableList()
                .apply {
                    remove(regionProvider.selectedRegion.ressort.id)
            }

            view?.displayInterests(
                interests.filter { item ->
                    item.id !in notSelectableItemIds
                }
            )
        }

        if (loading) loading = false
    }

    /**
     * Toggles the stored preference. For example, if it was false, enable is true, the preference
     * is stored as true and location services start. If it was true, it is stored as false and
     * nothing else happens.
     */
    override fun onFindLocationClick() {
        val enable = !prefRepo.automaticLocationUpdatesEnabled()
        setAutomaticLocationUpdates(enable)
        if (enable) view?.enableLocationServices()
    }

    /**
     * Ignored before regions load. A located region whose name is in the list is selected and
     * stops further automatic updates. Otherwise the previous region's topic is unsubscribed and
     * the selection is cleared.
     */
    override fun onRegionChanged(selectedRegion: Region) {
        regions?.let { regionsNotNull ->
            view?.setSelectedRegion(selectedRegion.name)
            if (regionsNotNull.map { it.name }.contains(selectedRegion.name)) {
                setAutomaticLocationUpdates(false)
                selectRegion(selectedRegion.name)
            } else {
                pushChannelManager.deselectAndUnsubscribeFromRegionTopic(regionProvider.selectedRegion)
                regionProvider.setRegionSelect("", false)
            }
        }
    }

    /**
     * A denial turns automatic location updates back off.
     */
    override fun locationPermissionDenied() {
        setAutomaticLocationUpdates(false)
    }

    /**
     * A location failure also turns automatic location updates back off.
     */
    override fun failedToLocate(connectionResult: ConnectionResult?){
        setAutomaticLocationUpdates(false)
    }

    override fun onRegionsLoaded(regions: List<Region>) {
        // Stored first, because setInterests, showWheelView and onRegionChanged all read this
        // list.
        this.regions = regions
        // With no persisted region nothing more happens until the user picks one.
        if (regionProvider.selectedRegion != null) {
            view?.setSelectedRegion(regionProvider.selectedRegion.name)
            loadInterests()
        }
    }

    override fun selectRegion(regionName: String) {
        val region = regionProvider.getRegionByName(regionName)
        // The selection is persisted before loadInterests, because setInterests reads
        // regionProvider.selectedRegion to decide which ressort interest stays visible.
        regionProvider.setRegionSelect(region.name, true)
        pushChannelManager.selectAndSubscribeToRegionTopic(region)
        loadInterests()
    }

    /**
     * notifyChange asks every bound property to refresh after the preference is written.
     */
    private fun setAutomaticLocationUpdates(enabled: Boolean) = prefRepo.setAutomaticLocationUpdates(enabled).also {
        notifyChange()
    }

}
