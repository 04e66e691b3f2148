/*
 * Layout resource for the horoscope section row.
 */
package com.selvivex.ui.sections.horoscope

import androidx.annotation.LayoutRes
import com.selvivex.R

@LayoutRes
private const val layout = R.layout.section_horoscope
