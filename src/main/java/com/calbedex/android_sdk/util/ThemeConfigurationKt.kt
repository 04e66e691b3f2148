/*
 * Applies a ThemeConfiguration to a Window, and reads the translucency and fullscreen flags back
 * from an Activity's window. The setter only ever adds flags and never clears them, so the query
 * functions also report flags left by any earlier call.
 */
@file:JvmName("ThemeConfigurationKt")

package com.calbedex.android_sdk.util

import android.app.Activity
import android.view.Window
import android.view.WindowManager

fun ThemeConfiguration?.setThemeSettings(window: Window) {
    if (this != null) {
        // Colors are written only when present, so an unset color leaves the window's current
        // color in place.
        navigationBarColor?.let { window.navigationBarColor = it }
        statusBarColor?.let { window.statusBarColor = it }
        if (isNavigationBarTranslucent) window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        if (isStatusBarTranslucent) window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (isWindowFullScreen) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    } else {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}

fun Activity.isNavigationBarTranslucent(): Boolean {
    return (window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0
}

fun Activity.isStatusBarTranslucent(): Boolean {
    return (window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0
}

fun Activity.isWindowFullScreen(): Boolean {
    return (window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0
}
