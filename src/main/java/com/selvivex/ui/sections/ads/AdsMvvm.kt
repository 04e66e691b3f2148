/*
 * Contract for an ad view holder. Its view model receives a section and its position and may push
 * a banner wrapper to the view.
 */
package com.selvivex.ui.sections.ads

import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel

interface AdsMvvm {
    interface View : MvvmView{
        fun setBannerViewHolder(adViewWrapper: AdViewWrapper)
    }

    interface ViewModel : MvvmViewModel<View> {
        fun update(section: SectionItem, position: Int)
    }
}
