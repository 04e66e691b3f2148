/*
 * A click on a horoscope cell, carrying the tapped HoroscopeItem.
 */
package com.selvivex.ui.sections.manager

import com.selvivex.data.local.section.HoroscopeItem

sealed class HoroscopeItemAction : SectionItemAction() {
    data class OnClick(val horoscopeItem: HoroscopeItem) : HoroscopeItemAction()
}
