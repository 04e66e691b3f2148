/*
 * Layout resource constant for the free HTML section row.
 */
package com.selvivex.ui.sections.freehtml

import androidx.annotation.LayoutRes
import com.selvivex.R

@LayoutRes
const val layout = R.layout.section_free_html
