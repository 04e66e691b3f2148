/*
 * Exposes the region fragment's layout resource id as a top-level constant.
 */
package com.selvivex.ui.region

import androidx.annotation.LayoutRes
import com.selvivex.R

@LayoutRes
const val layout = R.layout.fragment_region
