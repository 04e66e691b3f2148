/*
 * Maps each status bar style to a color resource, an icon shade and a translucency flag.
 */
package com.selvivex.ui.main

import androidx.annotation.ColorRes
import com.selvivex.R

enum class StatusBarStyle(
    @ColorRes val statusBarColor: Int,
    val useDarkIcons: Boolean,
    val translucentBar: Boolean
) {
    Blue(R.color.klz_blue, useDarkIcons = false, translucentBar = false),
    /**
     * Default pairs a white bar with dark icons.
     */
    Default(R.color.white, useDarkIcons = true, translucentBar = false)
}
