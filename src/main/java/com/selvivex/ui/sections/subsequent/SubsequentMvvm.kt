/*
 * Declares the contract for a subsequent-article row: its view model combines section updates,
 * content-item data and a click handler, and its view adds nothing.
 */
package com.selvivex.ui.sections.subsequent

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.sections.SectionViewModel
import com.selvivex.ui.sections.base.ContentItemViewModel

interface SubsequentMvvm {
    interface ViewModel : MvvmViewModel<View>, SectionViewModel, ContentItemViewModel {
        fun onClick()
    }

    interface View: MvvmView
}
