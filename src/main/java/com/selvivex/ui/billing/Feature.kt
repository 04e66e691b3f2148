/*
 * A closed set of three features, each fixed to its list of access resource identifiers.
 */
package com.selvivex.ui.billing

sealed class Feature(val accessResources: List<String>) {
    object Premium : Feature(listOf("SMARTPHONEAPP"))
    object EPaper : Feature(listOf("EPAPER"))
    object POK : Feature(listOf("ADTRACKINGFREE"))
}
