/*
 * Declares the next and back click hooks that onboarding pager pages can call on their host.
 */
package com.selvivex.ui.onboarding

interface OnboardingViewPagerCallback {
    fun onNextClick()

    fun onBackClick()
}
