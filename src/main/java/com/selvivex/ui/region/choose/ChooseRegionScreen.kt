/*
 * Exposes the choose-region layout resource id as a top-level constant.
 */
package com.selvivex.ui.region.choose

import androidx.annotation.LayoutRes
import com.selvivex.R

@LayoutRes
const val layout = R.layout.activity_choose_region
