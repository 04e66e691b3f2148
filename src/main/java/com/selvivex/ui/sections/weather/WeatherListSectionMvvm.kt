/*
 * Declares the contract for a weather list section, whose view model exposes the adapter holding
 * its weather cards; the view adds nothing.
 */
package com.selvivex.ui.sections.weather

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.sections.SectionViewModel

interface WeatherListSectionMvvm {
    interface ViewModel : MvvmViewModel<View>, SectionViewModel {
        val adapter: WeatherListAdapter
    }

    interface View : MvvmView
}
