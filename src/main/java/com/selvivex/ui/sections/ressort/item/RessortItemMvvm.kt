/*
 * Declares the view and view-model contracts for an article row in a ressort section; it combines
 * section updates with content-item display, adds a click handler, and re-declares the
 * data-binding callback methods.
 */
package com.selvivex.ui.sections.ressort.item

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.sections.SectionViewModel
import com.selvivex.ui.sections.base.ContentItemViewModel

import androidx.databinding.Observable

interface RessortItemMvvm {

    interface View : MvvmView

    interface ViewModel : MvvmViewModel<View>, SectionViewModel, ContentItemViewModel {
        fun onClick()

        override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)

        override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
    }
}
