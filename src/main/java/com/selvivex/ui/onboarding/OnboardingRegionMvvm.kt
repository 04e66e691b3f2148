/*
 * Defines the contract between the region fragment and its view model. View lists the UI
 * operations that the view model calls on the fragment: showing the wheel, the interest chips, the
 * selected region, and starting location services. ViewModel exposes two bindable flags, loading
 * and regionSelected, plus the actions the fragment forwards. Examples are location results, chip
 * changes and wheel picks. It also inherits the toolbar behaviour from OnboardingToolbarViewModel.
 */
package com.selvivex.ui.onboarding

import androidx.databinding.Observable
import com.google.android.gms.common.ConnectionResult
import com.selvivex.data.model.local.interests.InterestItem
import com.selvivex.data.model.local.region.Region
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel

interface OnboardingRegionMvvm {

    interface View: MvvmView {
        fun displayInterests(interests: List<InterestItem>)
        fun enableLocationServices()
        fun showWheelView(regionNames: List<String>)
        fun setupPersonalizationView()
        fun setSelectedRegion(regionName: String)
        fun setupButtonNext()
        fun onRegionSelected()
        fun setupButtonLocation()
        fun onBackClick()
        fun onNextClick()
    }

    interface ViewModel: MvvmViewModel<View>, OnboardingToolbarViewModel {
        val loading: Boolean
        val regionSelected: Boolean
        fun setRegionSelected(regionSelected: Boolean)
        fun onButtonClick()
        fun onError(error: Throwable)
        fun setInterests(interestItems: List<InterestItem>)
        fun onRegionChanged(region: Region)
        fun loadInterests()
        fun onFindLocationClick()
        fun locationPermissionDenied()
        fun failedToLocate(connectionResult: ConnectionResult?)
        fun onRegionsLoaded(regions: List<Region>)
        fun showWheelView()
        fun loadRegions()
        fun selectRegion(regionName: String)
        fun onInterestItemSelectChanged(itemId: String, checked: Boolean)
        /**
         * These are redeclared from the data binding Observable so that bound layouts can listen
         * to loading and regionSelected.
         */
        override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
        override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
    }

}
