/*
 * Section entry wrapping one HoroscopeTopic, or a fresh default one if none is passed, with its
 * type fixed to SectionItem.HOROSCOPE.
 */
package com.selvivex.data.model.local.section

import com.selvivex.data.model.local.mysite.HoroscopeTopic

class HoroscopeSectionItem(val horoscopeTopic: HoroscopeTopic = HoroscopeTopic()) : SectionItem {
    override val type: Int = SectionItem.HOROSCOPE
}
