/*
 * Extension functions that make a view report a different role to accessibility services. Each
 * helper installs a delegate that runs after the default node setup, so a later call on the same
 * view replaces the earlier one.
 */
package com.selvivex.util

import android.view.View
import android.widget.Button
import android.widget.Switch
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

fun View.setAccessibilityNode(callback: AccessibilityNodeInfoCompat.() -> Unit) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // The callback runs after the default node setup, so anything it sets overrides the
            // defaults.
            callback(info)
        }
    })
}

fun View.setAccessibilityNodeAsButton() {
    setAccessibilityNode {
        setClassName(Button::class.java.name)
    }
}

/**
 * The lambda is called each time the node is built, so the checked state stays current.
 */
fun View.setAccessibilityNodeBookmarkStateAsSwitch(bookmarked: () -> Boolean) {
    setAccessibilityNode {
        setClassName(Switch::class.java.name)
        setChecked(bookmarked())
    }
}
