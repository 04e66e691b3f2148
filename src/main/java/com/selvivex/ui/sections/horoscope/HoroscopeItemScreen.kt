/*
 * Layout resource for a single horoscope tile.
 */
package com.selvivex.ui.sections.horoscope

import androidx.annotation.LayoutRes
import com.selvivex.R

@LayoutRes
private const val layout = R.layout.view_horoscope_item
