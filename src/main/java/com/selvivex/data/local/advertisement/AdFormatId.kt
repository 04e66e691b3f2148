/*
 * Maps each ad format to its integer id, with NONE mapped to -1.
 */
package com.selvivex.data.local.advertisement

enum class AdFormatId(var value: Int) {
    MMA1(23060),
    MMA2(24013),
    MMA3(24291),
    INTERSTITIAL(24016),
    INTERSTITIAL_TABLET(24626),
    NONE(-1)
}
