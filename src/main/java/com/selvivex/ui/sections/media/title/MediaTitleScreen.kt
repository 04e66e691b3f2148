/*
 * Layout resource that MediaTitleDelegate inflates for each media title row.
 */
package com.selvivex.ui.sections.media.title

import androidx.annotation.LayoutRes
import com.selvivex.R

@LayoutRes
const val layout = R.layout.section_media_title
