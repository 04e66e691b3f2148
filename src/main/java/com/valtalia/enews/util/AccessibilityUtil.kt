package com.valtalia.enews.util

import android.content.Context
import android.view.accessibility.AccessibilityManager

/**
 * A utility class to handle accessibility issues like screen readers
 */
object AccessibilityUtil {
    /**
     * Indicates whether an accessibility service is enabled (like screen reader) or not.
     *
     * @param context: Current activity context.
     * @return true if an accessibility service is enabled (like screen reader), false otherwise.
     */
    fun isAccessibilityEnabled(context: Context): Boolean {
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE)
        // The type check covers both a null service and an unexpected object; either case reports
        // accessibility as disabled.
        return (am != null) &&
            (am is AccessibilityManager) &&
            am.isEnabled
    }
}
