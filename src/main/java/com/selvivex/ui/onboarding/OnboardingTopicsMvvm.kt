/*
 * Contract for the onboarding topics step. The view model loads interests, tracks whether
 * follow-topics was pressed, records selection changes and reports whether any topic is chosen.
 * The view renders interests, styles the Next button and navigates.
 */
package com.selvivex.ui.onboarding

import androidx.databinding.Bindable
import com.selvivex.data.model.local.interests.InterestItem
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel

interface OnboardingTopicsMvvm {

    interface ViewModel : MvvmViewModel<View>, OnboardingToolbarViewModel {
        @get:Bindable
        val loading: Boolean
        /**
         * True after the first button press, or at once when the screen is shown as the
         * personalization view.
         */
        @get:Bindable
        val clickedFollowTopics: Boolean
        @get:Bindable
        val buttonEnabled: Boolean

        fun onButtonClick()
        fun setInterests(interests: List<InterestItem>)
        fun onError(throwable: Throwable)
        fun loadInterests()
        fun onInterestItemSelectChanged(itemId: String, isChecked: Boolean)
        fun areTopicsChecked(): Boolean
        fun setClickedFollowTopics()
    }

    interface View : MvvmView {
        fun displayInterests(interests: List<InterestItem>)
        fun onNextClick()
        fun onBackClick()
        fun setupPersonalizationView()
        fun setUpButtonNext()
    }
}
