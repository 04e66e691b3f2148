/*
 * Contract for a media section, whose view model adds to the shared section interface the adapter
 * for its horizontal list.
 */
package com.selvivex.ui.sections.media.item

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.sections.SectionViewModel

interface MediaItemSectionMvvm {
    interface View : MvvmView

    interface ViewModel : MvvmViewModel<View>, SectionViewModel {
        val adapter: MediaItemAdapter
    }
}
