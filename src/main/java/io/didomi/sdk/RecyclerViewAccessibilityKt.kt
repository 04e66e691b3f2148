package io.didomi.sdk

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Apply row view accessibility to a [RecyclerView].
 *
 * @param rowCount row count reported in the collection info
 */
internal fun RecyclerView.applyRowAccessibility(rowCount: Int) {
    // Apply accessibility delegate
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {

            // Remembers whether the last focused row was selected or enabled. It is shared by
            // every event this delegate handles.
            private var isSelected: Boolean = false

            // Rows whose holder is neither ThemedViewHolder nor ThemedViewHolder2 count as not
            // selected. The scroll below requires a LinearLayoutManager.
            override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
                // Only handle accessibility focus events
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    // Check if the previous state is also selected
                    val previousSelectedState = isSelected

                    // Find the new item in focus
                    isSelected = findContainingViewHolder(child)?.let { holder ->
                        when (holder) {
                            is ThemedViewHolder -> holder.isSelected
                            is ThemedViewHolder2 -> holder.isEnabled()
                            else -> null
                        }
                    } ?: false

                    // If the state changed, send the focus event again from the host
                    if (isSelected != previousSelectedState) {
                        // The host's node info depends on isSelected, so focus is re-sent from the
                        // host only when that value changes.
                        host.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                    }

                    // Scroll to make the item visible if it is out of viewport
                    (layoutManager as LinearLayoutManager).scrollToPosition(getChildAdapterPosition(child))
                }
                return super.onRequestSendAccessibilityEvent(host, child, event)
            }

            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)

                // If focused item is selected remove collection info
                if (isSelected) {
                    // A selected row hides the collection info. Otherwise the list reports
                    // rowCount rows in a single column.
                    info.setCollectionInfo(null)
                } else {
                    // If it is not, add accessible collection count
                    info.setCollectionInfo(AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                        /* rowCount = */ rowCount,
                        /* columnCount = */ 1,
                        /* hierarchical = */ true
                    ))
                }
            }
        }
    )
}

/**
 * Apply header view accessibility to a [RecyclerView].
 *
 * @param headerView view above the provided [RecyclerView]
 */
internal fun RecyclerView.applyHeaderAccessibility(headerView: View) {
    // Apply accessibility delegate on header view
    ViewCompat.setAccessibilityDelegate(
        headerView,
        object : AccessibilityDelegateCompat() {
            // Focusing the header scrolls the list back to its first item. With a layout manager
            // that is not linear, no scroll happens.
            override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
                // Only handle accessibility focus events
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    // Scroll to first child item
                    (layoutManager as? LinearLayoutManager)?.scrollToPosition(0)
                }
                return super.onRequestSendAccessibilityEvent(host, child, event)
            }
        }
    )
}
