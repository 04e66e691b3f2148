/*
 * Chooses the start path: onboarding when requested, otherwise show the bottom navigation and then
 * call the activity's onStartApp.
 */
package com.selvivex.ui.main

import android.view.View

internal class AppStartHandler(private val activity: MainActivity) {
    fun handle(onboarding: Boolean) {
        if (onboarding) activity.startOnboarding()
        else {
            activity.binding.bottomNavigation.visibility = View.VISIBLE
            activity.onStartApp()
        }
    }
}
