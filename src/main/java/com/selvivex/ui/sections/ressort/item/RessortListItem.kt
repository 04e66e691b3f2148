/*
 * Lets list items report whether they show an advertisement.
 */
package com.selvivex.ui.sections.ressort.item

interface RessortListItem {
    fun isAdvert(): Boolean
}
