package io.didomi.sdk

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

internal fun LinearLayout.setListItemCollectionInfo() {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Reports one row per child in a single column. childCount is read each time node info
            // is built, so it tracks added or removed children.
            val collectionInfo = AccessibilityNodeInfoCompat.CollectionInfoCompat
                .obtain(childCount, 1, false)
            info.setCollectionInfo(collectionInfo)
        }
    })
}
