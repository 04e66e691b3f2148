/*
 * Declares the contract between the main screen and its view model: the view checks bottom-menu
 * items, clears the container and switches to my-site screens, while the view model handles
 * navigation, back presses, fragment tags, tracking-area reset and the onboarding decision.
 */
package com.selvivex.ui.main

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel

import androidx.databinding.Observable

interface MainMvvm {

    interface View : MvvmView {
        fun setCheckedBottomMenuItem(menuItem: Int)
        fun clearContainer()
        fun replaceMySiteInterestsChooser()
        fun goToMySite()
    }

    interface ViewModel : MvvmViewModel<View> {

        fun goToMySite()
        fun isInTopNewsFragment(): Boolean
        fun resetCurrentTrackingArea()
        fun onBackPressed()
        fun getTag(v: Int): String
        fun onNavigationItemSelected(itemId: Int): Boolean
        fun goToLandingPage()
        fun goToMore()
        fun shouldReplaceMyFeedWithOnboardingStart(): Boolean

        /**
         * Re-declared from MvvmViewModel so data-binding callbacks can be added and removed.
         */
        override fun addOnPropertyChangedCallback(onPropertyChangedCallback: Observable.OnPropertyChangedCallback)
        override fun removeOnPropertyChangedCallback(onPropertyChangedCallback: Observable.OnPropertyChangedCallback)
    }
}
