/*
 * Declares the view and view-model contracts for a lead section, whose view model adds a click
 * handler to its section and content-item roles.
 */
package com.selvivex.ui.sections.lead

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.sections.SectionViewModel
import com.selvivex.ui.sections.base.ContentItemViewModel

interface LeadMvvm {

    interface View : MvvmView {
    }

    interface ViewModel : MvvmViewModel<LeadMvvm.View>, SectionViewModel, ContentItemViewModel {

        fun onClick()
    }
}
