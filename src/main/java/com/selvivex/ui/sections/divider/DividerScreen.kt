/*
 * Layout resource that DividerDelegate inflates for each divider row.
 */
package com.selvivex.ui.sections.divider

import androidx.annotation.LayoutRes
import com.selvivex.R

@LayoutRes
const val layout = R.layout.section_divider
