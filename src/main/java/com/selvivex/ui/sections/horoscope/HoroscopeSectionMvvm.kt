/*
 * Contract for the horoscope section row: a title (interest), a color and the adapter for the
 * tiles, updated through SectionViewModel.
 */
package com.selvivex.ui.sections.horoscope

import androidx.annotation.ColorInt
import androidx.databinding.Observable
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.sections.SectionViewModel

interface HoroscopeSectionMvvm {

    interface View : MvvmView

    interface ViewModel : MvvmViewModel<View>, SectionViewModel {
        val interest: String

        /**
         * This is a parsed color value; HoroscopeSectionViewModel parses it from the section's
         * color string.
         */
        @get:ColorInt
        val color: Int

        /**
         * Holds the tiles, which HoroscopeSectionViewModel reorders whenever favorites change.
         */
        val adapter: HoroscopeAdapter

        override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)

        override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
    }
}
