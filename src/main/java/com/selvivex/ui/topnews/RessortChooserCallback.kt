/*
 * Lets a ressort picker hand the chosen Ressort back to its owner.
 */
package com.selvivex.ui.topnews

import com.selvivex.data.model.local.ressort.Ressort

interface RessortChooserCallback {
    fun onRessortChosen(ressort: Ressort)
}
