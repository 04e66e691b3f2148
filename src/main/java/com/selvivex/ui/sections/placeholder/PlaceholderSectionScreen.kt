/*
 * Declares a file-private title constant for the interest-selection placeholder.
 */
package com.selvivex.ui.sections.placeholder

private const val INTEREST_PLACEHOLDER_TITLE = "Interessenauswahl"
