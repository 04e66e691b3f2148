/*
 * Declares a single top-level constant annotated as a layout resource id.
 */
package com.selvivex.ui.authorization.overview

import androidx.annotation.LayoutRes

@LayoutRes const val layout = 2131558505
