/*
 * Exposes the media section's layout id as a top-level constant.
 */
package com.selvivex.ui.sections.media.item

import androidx.annotation.LayoutRes
import com.selvivex.R

@LayoutRes
const val layout: Int = R.layout.section_media
