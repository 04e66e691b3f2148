/*
 * Holds a private reference to the fragment_screen layout resource.
 */
package com.selvivex.ui.sections.ads

import com.selvivex.R

private val layout = R.layout.fragment_screen
