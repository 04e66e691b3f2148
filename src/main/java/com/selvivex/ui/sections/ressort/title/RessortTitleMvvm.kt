/*
 * Defines the view model and view contract for a ressort title row: bindable title, color and
 * clickability, plus a click handler.
 */
package com.selvivex.ui.sections.ressort.title

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.sections.SectionViewModel

interface RessortTitleMvvm {
    interface ViewModel : MvvmViewModel<View>, SectionViewModel {
        val isClickableSection: Boolean
        val color: String
        val title: String

        fun onClick()
    }

    interface View : MvvmView
}
