/*
 * Binds an ad section to its view holder. A banner reaches the view only when the section is an
 * AdsSectionItem whose wrapper is non-null and available, and any other case leaves the view
 * unchanged.
 */
package com.selvivex.ui.sections.ads

import com.selvivex.data.model.local.section.AdsSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.base.viewmodel.BaseViewModel

@PerViewHolder
open class AdsViewModel : BaseViewModel<AdsMvvm.View>(), AdsMvvm.ViewModel {

    override fun update(section: SectionItem, position: Int) {
        (section as? AdsSectionItem)?.let {
            it.adViewWrapper?.also {wrapper ->
                if (wrapper.isAvailable) {
                    view?.setBannerViewHolder(wrapper)
                }
            }
        }
    }

}
