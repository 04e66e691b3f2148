/*
 * Action for the weather list's add click, carrying an Intent to handle.
 */
package com.selvivex.ui.sections.manager

import android.content.Intent

sealed class WeatherListAdapterAction : SectionItemAction() {
    data class AddClick(val intent: Intent) : WeatherListAdapterAction()
}
