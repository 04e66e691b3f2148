/*
 * Contract between a header row and its view model. The view model exposes already resolved colors
 * and a title for data binding, and it is updated through SectionViewModel.
 */
package com.selvivex.ui.sections.header

import androidx.annotation.ColorInt
import androidx.databinding.Observable
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.sections.SectionViewModel

interface HeaderMvvm {

    interface View : MvvmView

    interface ViewModel : MvvmViewModel<View>, SectionViewModel {
        /**
         * These are color values ready to draw, not resource ids; HeaderViewModel resolves them
         * from the section's resource ids.
         */
        @get:ColorInt
        val textColor: Int

        @get:ColorInt
        val backgroundColor: Int

        /**
         * HeaderViewModel supplies this already in upper case.
         */
        val title: String

        override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
        override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)

    }
}
