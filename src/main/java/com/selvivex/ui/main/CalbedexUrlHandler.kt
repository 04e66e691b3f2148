/*
 * Opens a URL through the activity's nav controller, then tells the view model that the URL was
 * handled.
 */
package com.selvivex.ui.main

import com.selvivex.ui.main.MainScreenViewModel.Action
import com.selvivex.util.UrlHandler

internal class CalbedexUrlHandler(private val activity: MainActivity) {
    fun handle(url: String) {
        UrlHandler(activity.navController).openUrl(url)
        activity.viewModel.dispatch(Action.OnCalbedexUrlHandled)
    }
}
