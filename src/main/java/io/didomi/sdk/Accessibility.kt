package io.didomi.sdk

import android.view.accessibility.AccessibilityNodeInfo

/**
 * Holder class for Accessibility Info
 *
 * @property label Text used for describing an accessibility label when interpreting content in a view.
 * @property actionDescription Describes what will happen when the user performs an action on a view. The action describes the behavior, not the result of the action.
 * @property stateDescription Sets a states description by an AccessibilityNodeInfo
 * @property announceState Whether the view state should be announced
 * @property actionId Id of the AccessibilityNodeInfo action performed on the view.
 * @property collectionItemPosition Position of the item within its collection.
 */
internal data class AccessibilityInfo(
    val label: String? = null,
    val actionDescription: String? = null,
    val stateDescription: String? = null,
    val announceState: Boolean = false,
    val actionId: Int = AccessibilityNodeInfo.ACTION_CLICK,
    val collectionItemPosition: Int? = null
)
