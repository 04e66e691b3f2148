/*
 * Layout resource that MoreDelegate inflates for each "more" row.
 */
package com.selvivex.ui.sections.more.item

import androidx.annotation.LayoutRes
import com.selvivex.R

@LayoutRes
const val layout = R.layout.section_more
