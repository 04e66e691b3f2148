/*
 * Contract between the deep-link fragment and its view model: the view model exposes bindable
 * headline and button text, and takes the URL and button clicks.
 */
package com.selvivex.ui.authorization.deeplink

import android.text.Spannable

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel

interface AuthDeeplinkMvvm {
    interface ViewModel : MvvmViewModel<View> {
        val headlineText: Spannable?
        val startButtonText: String

        fun update(url: String)
        fun onButtonClick()
    }

    interface View : MvvmView
}
