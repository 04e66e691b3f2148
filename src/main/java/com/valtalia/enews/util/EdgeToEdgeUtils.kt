package com.valtalia.enews.util

import android.app.Activity
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding

/**
 * Whether the window is drawn behind the system bars: from Android 15 on, unless the theme opts
 * out of the edge-to-edge enforcement.
 */
fun shouldApplyEdgeToEdge(theme: Resources.Theme): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return false
    val attrs = theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowOptOutEdgeToEdgeEnforcement))
    val optedOut = attrs.getBoolean(0, false)
    attrs.recycle()
    return !optedOut
}

/** Height of the status bar as laid over rootView, 0 before insets are known. */
fun getStatusBarHeight(activity: Activity, rootView: View): Int =
    ViewCompat.getRootWindowInsets(rootView)?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0

/**
 * Lets the window draw behind the system bars and keeps the content clear of them: the root view
 * gets the side insets as padding, the status-bar background view (if any) the status bar's height
 * and the bottom navigation (if any) the navigation bar's height as bottom padding; without a
 * bottom navigation the root view takes that padding itself.
 */
fun applyEdgeToEdge(
    activity: Activity,
    theme: Resources.Theme,
    window: Window,
    rootView: View,
    statusBarBg: View?,
    bottomNavigation: View?,
    resources: Resources,
) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, windowInsets ->
        val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(
            left = bars.left,
            right = bars.right,
            top = if (statusBarBg == null) bars.top else 0,
            bottom = if (bottomNavigation == null) bars.bottom else 0,
        )
        statusBarBg?.updateLayoutParams { height = bars.top }
        bottomNavigation?.updatePadding(bottom = bars.bottom)
        windowInsets
    }
    ViewCompat.requestApplyInsets(rootView)
}
