/*
 * Contract between the interest-sorting onboarding screen and its view model: the view model
 * exposes bindable sorting state and handles the button, while the view sets up drag-and-drop,
 * button state and navigation.
 */
package com.selvivex.ui.onboarding

import androidx.databinding.Bindable
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.AdapterMvvmViewModel
import com.selvivex.ui.mysite.interests.my.adapter.MyInterestsAdapter

interface OnboardingSortMvvm {

    interface ViewModel : AdapterMvvmViewModel<View>, OnboardingToolbarViewModel {
        /**
         * Becomes true on the first button press, after which the button advances instead.
         */
        @get:Bindable
        val finishedSorting: Boolean
        @get:Bindable
        val noInterestsSelected: Boolean

        fun onButtonClick()
    }

    interface View : MvvmView {
        fun setDragDrop(adapter: MyInterestsAdapter)
        fun onNextClick()
        fun onBackClick()
        fun setupPersonalizationView()
        fun enableButton(enabled: Boolean)
        fun setButtonText(finishedSorting: Boolean)
    }
}
