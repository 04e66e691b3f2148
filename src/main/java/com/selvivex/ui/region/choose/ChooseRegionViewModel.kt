/*
 * Loads the remote regions when the view attaches, then shows the maps and marks any current
 * selection. Map taps and located regions both go through selectRegion, which maps the given name
 * to a Region, stores it as selected, subscribes to its push topic and updates the view. The
 * automatic-location flag lives in PrefRepo; each change calls notifyChange so the bound
 * locationIcon is read again.
 */
package com.selvivex.ui.region.choose

import android.os.Bundle
import com.google.android.gms.common.ConnectionResult
import com.selvivex.BR
import com.selvivex.R
import com.selvivex.data.local.PrefRepo
import com.selvivex.data.model.local.region.Region
import com.selvivex.data.provider.RegionProvider
import com.selvivex.injection.scope.PerActivity
import com.selvivex.ui.base.viewmodel.RxBaseViewModel
import com.selvivex.ui.push.pushchannelmanager.PushChannelManager
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

@PerActivity
class ChooseRegionViewModel(private val regionProvider: RegionProvider,
                            private val pushChannelManager: PushChannelManager,
                            private val prefRepo: PrefRepo) : RxBaseViewModel<ChooseRegionMvvm.View>(), ChooseRegionMvvm.ViewModel {

    // 36 is the id of the property reported on change
    override var loading: Boolean by NotifyPropertyChangedDelegate(false, BR.loading)
        internal set
    /**
     * Has no backing field; it is recomputed from PrefRepo on every read, which is why each flag
     * change must call notifyChange.
     */
    override val locationIcon: Int
        get() {
            return when {
                prefRepo.automaticLocationUpdatesEnabled() -> R.drawable.ic_location_active
                else -> R.drawable.ic_location_inactive
            }
        }

    override fun attachView(mvvmView: ChooseRegionMvvm.View, savedInstanceState: Bundle?) {
        super.attachView(mvvmView, savedInstanceState)
        // Only a successful load shows the maps. On error, loading is cleared without them.
        loading = true
        // Results are moved to the main thread because both callbacks touch the view and the bound
        // loading property.
        compositeDisposable.add(regionProvider.getAllRemoteRegions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRemoteRegionsLoaded, this::onRemoteRegionLoadError))
    }

    private fun onRemoteRegionsLoaded(regions: List<Region>) {
        loading = false
        view?.showMaps()
        regionProvider.selectedRegion?.run {
            view?.onSelectedRegion(this)
        }
    }

    private fun onRemoteRegionLoadError(error: Throwable) {
        Timber.e(error)
        loading = false
    }

    /**
     * The argument may be an SVG variable name from a tap or a plain region name from
     * onRegionChanged; each mapping falls back to the argument itself, so a plain name gives the
     * same prod and dev lookup.
     */
    private fun selectRegion(region: String) {
        val prodRegion = Region.getRegionNameBySvgVariable(region)
                ?: region
        val devRegion = Region.getRegionNameBySvgDevVariable(region)
                ?: region
        val prodRegionObj = regionProvider.getRegionByName(prodRegion)
        val devRegionObj = regionProvider.getRegionByName(devRegion)
        // falls back to the dev region when the prod region is missing
        try {
            regionProvider.setRegionSelect(prodRegionObj.name, true)
        } catch (ex: Exception) {
            regionProvider.setRegionSelect(devRegionObj.name, true)
        }

        // Subscribes to and highlights the prod region, or the dev region when the prod lookup
        // gave null.
        pushChannelManager.selectAndSubscribeToRegionTopic(prodRegionObj ?: devRegionObj)
        view?.onSelectedRegion(prodRegionObj ?: devRegionObj)
    }

    private fun setAutomaticLocationUpdates(value: Boolean) {
        prefRepo.setAutomaticLocationUpdates(value)
        this.notifyChange()
    }

    override fun failedToLocate(result: ConnectionResult) {
        setAutomaticLocationUpdates(false)
    }

    override fun locationPermissionDenied() {
        setAutomaticLocationUpdates(false)
    }

    /**
     * Toggles the flag; only switching it on asks the view to register for location again.
     */
    override fun onLocationIconClicked() {
        val newValue = !prefRepo.automaticLocationUpdatesEnabled()
        setAutomaticLocationUpdates(newValue)
        if(newValue) view?.enableLocationServices()
    }

    override fun onRegionChanged(region: Region) {
        selectRegion(region.name)
    }

    /**
     * A tap on a region turns automatic updates off before selecting it; a null tap unsubscribes
     * from the current region's topic and clears the selection. The screen finishes in both cases.
     */
    override fun onRegionClicked(region: String?) {
        region?.run {
            setAutomaticLocationUpdates(false)
            selectRegion(this)
        } ?: let {
            val selectedRegion = regionProvider.selectedRegion
            pushChannelManager.deselectAndUnsubscribeFromRegionTopic(selectedRegion)
            regionProvider.setRegionSelect("", false)
        }
        view?.finishWithResult()
    }
}
