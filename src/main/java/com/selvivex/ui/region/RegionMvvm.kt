/*
 * Declares the contract between the region fragment and its view model. The view model exposes the
 * SectionAdapter and the loading entry points. The view answers loadAds by building banners and
 * passing them back through onAdsLoadedRefreshView, and it provides scrollToTop.
 */
package com.selvivex.ui.region

import androidx.databinding.Observable
import com.selvivex.data.model.remote.section.GenericSection
import com.selvivex.ui.base.ScrollToTopView
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.StateMvvmViewModel
import com.selvivex.ui.error.NoInternetErrorHandler
import com.selvivex.ui.sections.SectionAdapter
import com.selvivex.ui.sections.ads.AdViewWrapper

interface RegionMvvm {
    interface ViewModel : StateMvvmViewModel<View, RegionViewModel.State>, NoInternetErrorHandler {
        val adapter: SectionAdapter

        fun onRegionLoaded(sectionList: List<GenericSection>)
        /**
         * A forced call fetches even when sections are already held.
         */
        fun loadSelectedRegion(force: Boolean = false)
        fun onAppIconClicked()
        fun onAdsLoadedRefreshView(bannerWrappers: ArrayList<AdViewWrapper>)
        override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
        override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
    }

    interface View : MvvmView, ScrollToTopView {
        fun loadAds(path: String)
    }
}
