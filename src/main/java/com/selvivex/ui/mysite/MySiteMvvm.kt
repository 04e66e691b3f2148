/*
 * Declares the contract between the my-site screen and its view model. The view handles navigation
 * to the weather chooser and personalization screens, ad loading and scrolling to top. The view
 * model exposes the section adapter, loading and connectivity flags, refresh and click handlers.
 */
package com.selvivex.ui.mysite

import com.selvivex.ui.base.ScrollToTopView
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.error.NoInternetErrorHandler
import com.selvivex.ui.sections.SectionAdapter
import com.selvivex.ui.sections.ads.AdViewWrapper

import java.util.ArrayList

interface MySiteMvvm {

    interface View : MvvmView, ScrollToTopView {
        fun goToWeatherChooser()
        fun goToPersonalizationView(personalized: Boolean)
        fun loadAds()
    }

    interface ViewModel : MvvmViewModel<View>, NoInternetErrorHandler {
        val adapter: SectionAdapter
        val isLoading: Boolean
        val hasItems: Boolean
        val hasInternet: Boolean

        fun toolbarTitle(): String
        fun refresh(forced: Boolean = false)
        fun onEditClick()
        fun onAdsLoadedRefreshView(adViews: ArrayList<AdViewWrapper>)
        fun onAppIconClicked()
    }
}
