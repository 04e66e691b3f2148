/*
 * Declares a layout resource id as a top-level constant named layout.
 */
package com.selvivex.ui.authorization.deeplink

import androidx.annotation.LayoutRes

@LayoutRes
const val layout = 2131558504
