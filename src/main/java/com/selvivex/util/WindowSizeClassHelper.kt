/*
 * Measures the activity's window in dp and sorts its width and height into COMPACT, MEDIUM or
 * EXPANDED. Device-shape checks and grid span counts are then derived from those two classes plus
 * the resource orientation. The constructor computes the classes once and registers a
 * configuration listener that recomputes them along with isSmartphoneLandscape. Queries therefore
 * see the latest window. No predicate caches anything; each rereads the fields on every call.
 */
package com.selvivex.util

import android.content.res.Configuration
import androidx.fragment.app.FragmentActivity
import androidx.window.layout.WindowMetricsCalculator

class WindowSizeClassHelper(val activity: FragmentActivity) {
    lateinit var widthWindowSizeClass: WindowSizeClass
    lateinit var heightWindowSizeClass: WindowSizeClass

    /**
     * Set in init and updated by the configuration listener together with the size classes.
     */
    var isSmartphoneLandscape: Boolean
        private set

    init {
        // Registered before the first computation. On each later configuration change it
        // recomputes the size classes first, then derives the landscape flag from them.
        activity.addOnConfigurationChangedListener {
            computeWindowSizeClasses()
            isSmartphoneLandscape = heightWindowSizeClass == WindowSizeClass.COMPACT
        }

        computeWindowSizeClasses()

        // True whenever the height is COMPACT (under 480dp), whatever the orientation.
        isSmartphoneLandscape = heightWindowSizeClass == WindowSizeClass.COMPACT
    }

    // Classifies the current window bounds (in dp) into width and height size classes
    private fun computeWindowSizeClasses() {
        val metrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity)

        // Converts pixels to dp. A 1080px-wide window at density 2.625 gives about 411dp, which is
        // COMPACT. Exactly 600dp is already MEDIUM, because each bound is exclusive.
        val widthDp = metrics.bounds.width() / activity.resources.displayMetrics.density

        widthWindowSizeClass = when {
            widthDp < 600f -> WindowSizeClass.COMPACT
            widthDp < 840f -> WindowSizeClass.MEDIUM
            else -> WindowSizeClass.EXPANDED
        }

        val heightDp = metrics.bounds.height() / activity.resources.displayMetrics.density

        heightWindowSizeClass = when {
            heightDp < 480f -> WindowSizeClass.COMPACT
            heightDp < 900f -> WindowSizeClass.MEDIUM
            else -> WindowSizeClass.EXPANDED
        }
    }

    /**
     * The first match wins. A 900x700dp landscape window is width EXPANDED and height MEDIUM, so
     * it counts as tablet landscape and gets 5 columns. A 411x800dp portrait window matches
     * nothing and gets 2.
     */
    fun discoverSpanSize(): Int {
        return when {
            isTabletLandscape() -> 5
            isSmartphoneLandscape -> 4
            isTabletPortrait() -> 4
            else -> 2
        }
    }

    /**
     * Requires width and height to share the same non-compact class. For example, 700x700dp makes
     * both MEDIUM.
     */
    fun isFoldableLandscape(): Boolean {
        return (widthWindowSizeClass == WindowSizeClass.MEDIUM || widthWindowSizeClass == WindowSizeClass.EXPANDED) &&
                activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
                heightWindowSizeClass == widthWindowSizeClass
    }

    fun isFoldablePortrait(): Boolean {
        return (widthWindowSizeClass == WindowSizeClass.MEDIUM || widthWindowSizeClass == WindowSizeClass.EXPANDED) &&
                activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT &&
                heightWindowSizeClass == widthWindowSizeClass
    }

    fun isTablet() = isTabletPortrait() || isTabletLandscape() || isFoldablePortrait() || isFoldableLandscape()

    fun isTabletLandscape(): Boolean {
        // Because && binds tighter than ||, the orientation check guards only the size test. A
        // foldable landscape match is a separate alternative.
        return ((widthWindowSizeClass == WindowSizeClass.EXPANDED && heightWindowSizeClass == WindowSizeClass.MEDIUM) ||
                heightWindowSizeClass == WindowSizeClass.EXPANDED) && activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                || isFoldableLandscape()
    }

    fun isTabletPortrait(): Boolean {
        // Needs height EXPANDED (900dp or more) and width at least MEDIUM while in portrait, or
        // else a foldable portrait match.
        return ((widthWindowSizeClass == WindowSizeClass.MEDIUM || widthWindowSizeClass == WindowSizeClass.EXPANDED) &&
                heightWindowSizeClass == WindowSizeClass.EXPANDED) &&
                activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                || isFoldablePortrait()
    }

    fun singleRessortSpanSize(): Int {
        return when {
            isTabletPortrait() -> 2
            isTabletLandscape() -> 2
            else -> 2
        }
    }

}
