/*
 * Holds the welcome layout resource that WelcomeActivity binds in onCreate.
 */
package com.selvivex.ui.welcome

import androidx.annotation.LayoutRes
import com.selvivex.R

@LayoutRes
const val layout = R.layout.activity_welcome
