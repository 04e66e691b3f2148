/*
 * Declares the contract between the choose-region activity and its view model: the view model
 * loads regions and drives the view through showMaps, onSelectedRegion, finishWithResult and
 * enableLocationServices, while the view forwards taps and location results; loading and
 * locationIcon are observable for data binding.
 */
package com.selvivex.ui.region.choose

import com.google.android.gms.common.ConnectionResult
import com.selvivex.data.model.local.region.Region
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import androidx.databinding.Observable

interface ChooseRegionMvvm {

    interface View : MvvmView {
        fun showMaps()

        fun onSelectedRegion(region: Region)

        fun finishWithResult()

        fun enableLocationServices()
    }

    interface ViewModel : MvvmViewModel<View> {
        val loading: Boolean
        val locationIcon: Int

        fun failedToLocate(result: ConnectionResult)
        fun locationPermissionDenied()
        fun onLocationIconClicked()
        fun onRegionChanged(region: Region)
        fun onRegionClicked(region: String?)

        override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
        override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
    }

}
