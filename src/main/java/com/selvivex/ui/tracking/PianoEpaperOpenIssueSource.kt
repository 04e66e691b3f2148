/*
 * Four issue sources that carry no string value, unlike the sibling enums.
 */
package com.selvivex.ui.tracking

enum class PianoEpaperOpenIssueSource {
    MAIN, REGIONAL, SPECIAL, SUPPLEMENT
}
