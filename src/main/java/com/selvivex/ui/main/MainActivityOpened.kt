/*
 * Routes an opened push URL inside MainActivity. Six fixed paths map to bottom navigation menu
 * items, and every other URL goes to UrlHandler, built on the activity's navController.
 */
package com.selvivex.ui.main

import androidx.navigation.ui.onNavDestinationSelected
import com.selvivex.R
import com.selvivex.ui.ElroNexManager
import com.selvivex.util.UrlHandler

// Selects the bottom navigation tab that matches the opened push URL, otherwise hands the URL to the UrlHandler.
internal suspend fun MainActivity.handleOpened(opened: ElroNexManager.ElroNexEvent.OnOpened) {
    // Matching is exact string equality, so a path such as "/start/" or "/start?x=1" falls to the
    // else branch.
    val menuItem = when (opened.url) {
        "/epaper" -> binding.bottomNavigation.menu.findItem(R.id.currentIssueFragment)

        "/start" -> binding.bottomNavigation.menu.findItem(R.id.newsFragment)

        "/myApp" -> binding.bottomNavigation.menu.findItem(R.id.myAppFragment)

        "/club" -> binding.bottomNavigation.menu.findItem(R.id.clubFragment)

        "/settings" -> binding.bottomNavigation.menu.findItem(R.id.moreFragment)

        "/ticker" -> binding.bottomNavigation.menu.findItem(R.id.tickerFragment)

        else -> null
    }

    // findItem can also return null when the menu lacks that id, and then the URL goes to
    // UrlHandler as well.
    if (menuItem != null) {
        // Navigation uses the menu item's id as the destination; checking the item afterwards
        // makes the bottom bar show the chosen tab.
        menuItem.onNavDestinationSelected(navController)
        menuItem.isChecked = true
    } else UrlHandler(navController).openUrl(opened.url)
}
