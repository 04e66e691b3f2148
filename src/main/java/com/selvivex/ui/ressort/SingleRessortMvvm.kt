/*
 * Contract between the single-ressort screen and its view model. The view starts loading with
 * update, passing either a Ressort or an id. The view model asks the view for ads through
 * prepareAds, and the view answers with adsPreparedShowContent.
 */
package com.selvivex.ui.ressort

import com.selvivex.data.model.local.ressort.Ressort
import com.selvivex.data.model.remote.section.GenericSection
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.sections.SectionAdapter
import com.selvivex.ui.sections.ads.AdViewWrapper

interface SingleRessortMvvm {

    interface ViewModel : MvvmViewModel<View> {
        fun getAdapter(): SectionAdapter

        val isLoading: Boolean
        val isError: Boolean
        val title: String

        fun update(ressort: Ressort)
        fun update(id: String)
        fun reload()
        fun trackGeneralNavigation()
        fun removeTrackingPathElement()
        /**
         * Called by the view at the end of prepareAds with the wrappers it built.
         */
        fun adsPreparedShowContent(bannerWrappers: List<AdViewWrapper>)
        fun onDataLoaded(sections: List<GenericSection>)
    }

    interface View : MvvmView {
        /**
         * Called by the view model, and the path is passed into each ad's AdData.
         */
        fun prepareAds(path: String)
    }

}
