/*
 * Toolbar title and home-button handling shared by onboarding view models.
 */
package com.selvivex.ui.onboarding

interface OnboardingToolbarViewModel {
    val toolbarTitle: String
    fun onHomeButtonClick()
}
