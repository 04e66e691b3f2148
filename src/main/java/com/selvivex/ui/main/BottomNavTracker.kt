/*
 * Keeps one app-wide record of which bottom navigation screen is selected, set either from a
 * navigation menu ID or from a tracking name. ID lookup throws on an unrecognized ID, while an
 * unrecognized tracking name leaves the previous selection in place.
 */
package com.selvivex.ui.main

import javax.inject.Singleton
import androidx.annotation.IdRes
import com.selvivex.R

@Singleton
class BottomNavTracker {

    /**
     * Stays null until a first known ID or recognized tracking name arrives, so readers must
     * handle null.
     */
    var selectedItem: Item? = null

    enum class Item {
        News,
        MySite,
        Ticker,
        Club,
        Epaper
    }

    @Throws(java.lang.IllegalArgumentException::class)
    fun getItemByItemId(@IdRes itemId: Int): Item =
        when (itemId) {
            R.id.newsFragment -> Item.News
            R.id.myAppFragment -> Item.MySite
            R.id.tickerFragment -> Item.Ticker
            R.id.clubFragment -> Item.Club
            R.id.currentIssueFragment -> Item.Epaper
            else -> throw IllegalArgumentException("Did you add or modify a bottom nav screen?")
        }

    /**
     * Assignment runs only after the lookup succeeds, so an unknown ID throws and leaves
     * selectedItem unchanged; the item found is also returned to the caller.
     */
    @Throws(java.lang.IllegalArgumentException::class)
    fun setSelectedItemByItemId(@IdRes itemId: Int) = getItemByItemId(itemId).also { selectedItem = it }

    /**
     * Records the bottom nav screen reached, by its tracking name; a destination outside the
     * bottom nav ("") keeps the previous item.
     */
    fun trackDestination(destination: String) {
        selectedItem = when (destination) {
            "meine-seite" -> Item.News
            "meine-app" -> Item.MySite
            "ticker" -> Item.Ticker
            "club" -> Item.Club
            "epaper" -> Item.Epaper
            else -> selectedItem
        }
    }
}
