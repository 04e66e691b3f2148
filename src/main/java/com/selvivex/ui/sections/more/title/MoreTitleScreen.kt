/*
 * Layout resource that MoreTitleDelegate inflates for each "more" title row.
 */
package com.selvivex.ui.sections.more.title

import androidx.annotation.LayoutRes
import com.selvivex.R

@LayoutRes
const val layout = R.layout.section_more_title
