/*
 * Contract for the section view model: it exposes the card adapter, the header colour and interest
 * text, and the title tap.
 */
package com.selvivex.ui.sections.mysiteressort

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.sections.SectionViewModel

interface MySiteRessortSectionMvvm {

    interface View : MvvmView

    interface ViewModel : MvvmViewModel<View>, SectionViewModel {

        fun getAdapter(): MySiteRessortAdapter
        fun getColor(): Int
        fun getInterest(): String?

        fun onTitleClick()
    }
}
