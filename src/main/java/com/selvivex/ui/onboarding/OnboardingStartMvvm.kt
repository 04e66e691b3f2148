/*
 * Contract for the onboarding start screen: the view model handles clicks and navigation, the view
 * launches onboarding.
 */
package com.selvivex.ui.onboarding

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel

interface OnboardingStartMvvm {

    interface ViewModel : MvvmViewModel<View> {
        fun onFollowRegionClick()
        fun replaceFragment()
        fun onAppIconClicked()
    }

    interface View : MvvmView {
        fun startOnboarding()
    }
}
