/*
 * View model for the onboarding start screen. It forwards the region-follow click to the view and,
 * after onboarding succeeds, swaps in MySiteFragment via the navigator.
 */
package com.selvivex.ui.onboarding

import com.selvivex.R
import com.selvivex.injection.scope.PerFragment
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.BaseViewModel
import com.selvivex.ui.mysite.MySiteFragment

import javax.inject.Inject

@PerFragment
class OnboardingStartViewModel @Inject constructor(
    private val navigator: Navigator
) : BaseViewModel<OnboardingStartMvvm.View>(), OnboardingStartMvvm.ViewModel {
    override fun onFollowRegionClick() {
        view?.startOnboarding()
    }

    override fun onAppIconClicked() {
    }

    override fun replaceFragment() {
        navigator.replaceFragmentAndAddToBackStack(R.id.container, MySiteFragment(), null, null)
    }
}
