/*
 * Defines the contract between the top news fragment and its view model. The view model owns the
 * section adapter and the loading, error and weather state that the layout binds to. It asks the
 * View to show the ressort dialog, load ads or reload. The view then returns the banner wrappers
 * through onAdsLoadedRefreshView.
 */
package com.selvivex.ui.topnews

import androidx.databinding.Observable
import com.selvivex.ui.base.ScrollToTopView
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.error.NoInternetErrorHandler
import com.selvivex.ui.sections.SectionAdapter
import com.selvivex.ui.sections.ads.AdViewWrapper

interface TopNewsMvvm {

    interface View : MvvmView, ScrollToTopView {
        fun showRessortDialog()
        fun loadAds()
        fun reload()
    }

    interface ViewModel : MvvmViewModel<View>, NoInternetErrorHandler, RessortChooserCallback {

        val adapter: SectionAdapter
        val loadingHeadlines: Boolean
        val errorLoadingHeadlines: Boolean
        val weatherText: String
        val weatherIcon: Int
        val weatherIconVisibility: Boolean

        fun onWeatherClick()

        /**
         * Passing true requests a forced load; the fragment does so once after reload.
         */
        fun load(force: Boolean = false)
        fun onAppIconClicked()
        fun testClick()
        fun showRessortDialog()
        /**
         * Receives the banner wrappers the view created in loadAds so they can be placed among the
         * sections.
         */
        fun onAdsLoadedRefreshView(bannerWrappers: ArrayList<AdViewWrapper>)
        override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
        override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
    }
}
