/*
 * Declares the view and view-model contracts for the placeholder section; the view model supplies
 * title, subtitle and button text through getters and handles clicks, and it re-declares the
 * data-binding callback methods.
 */
package com.selvivex.ui.sections.placeholder

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.sections.SectionViewModel

import androidx.databinding.Observable

interface PlaceholderMvvm {

    interface View : MvvmView

    interface ViewModel : MvvmViewModel<View>, SectionViewModel {
        fun onClick()

        fun getTitle(): String

        fun getSubtitle(): String

        fun getButtonText(): String

        override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)

        override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
    }
}
