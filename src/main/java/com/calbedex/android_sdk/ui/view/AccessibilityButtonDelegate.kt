/*
 * Gives a view an accessibility click action and content description that both use the given
 * label, and routes that click to the supplied callback.
 */
package com.calbedex.android_sdk.ui.view

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class AccessibilityButtonDelegate(
    private val label: String,
    private val action: () -> Unit
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, label))
        info.contentDescription = label
    }

    /**
     * Only ACTION_CLICK runs the callback and reports the action as handled; any other action id
     * goes to the default delegate.
     */
    override fun performAccessibilityAction(host: View, actionId: Int, args: Bundle?): Boolean =
        if (actionId == AccessibilityNodeInfo.ACTION_CLICK) {
            action.invoke()
            true
        } else super.performAccessibilityAction(host, actionId, args)
}
