/*
 * Declares the view and view-model contracts for the notification section; the view model exposes
 * the title, lead and button text the layout shows, plus a click handler, and re-declares the
 * data-binding callback methods so bindings can observe its changes.
 */
package com.selvivex.ui.sections.notification

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.sections.SectionViewModel

import androidx.databinding.Observable

interface NotificationSectionMvvm {

    interface View : MvvmView

    interface ViewModel : MvvmViewModel<View>, SectionViewModel {
        fun onClick()

        val title: String

        val lead: String

        val buttonText: String

        override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)

        override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
    }
}
