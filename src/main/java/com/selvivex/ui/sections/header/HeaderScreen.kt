/*
 * Layout resource that HeaderDelegate inflates for header rows.
 */
package com.selvivex.ui.sections.header

import androidx.annotation.LayoutRes
import com.selvivex.R

@LayoutRes
const val layout = R.layout.section_header
