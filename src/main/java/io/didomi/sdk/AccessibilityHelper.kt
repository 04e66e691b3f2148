/*
 * Configures how TalkBack and other accessibility services see Android views: labels, state
 * descriptions, custom action labels, roles and list positions are set by installing an
 * AccessibilityDelegateCompat, and state changes can be spoken as announcement events.
 * setAccessibilityProperties is the core, and applyAccessibility and updateAccessibility feed it
 * from an AccessibilityInfo. Announcements are posted to run later and flow through forceAnnounce
 * to sendAnnounceEvent. Each helper that installs a delegate replaces whatever delegate the view
 * had, so calling two of them on one view keeps only the behaviour of the last call.
 */
package io.didomi.sdk

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageButton
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import io.didomi.sdk.view.mobile.DidomiToggle
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import android.widget.LinearLayout

/**
 * Forwards every field of the AccessibilityInfo to setAccessibilityProperties; viewRole and
 * announceStateLabel keep their null defaults, so no role override or fallback announcement label
 * applies.
 */
internal fun View.applyAccessibility(
    accessibility: AccessibilityInfo
) {
    setAccessibilityProperties(
        label = accessibility.label,
        description = accessibility.actionDescription,
        stateDescription = accessibility.stateDescription,
        announceState = accessibility.announceState,
        actionId = accessibility.actionId,
        collectionItemPosition = accessibility.collectionItemPosition
    )
}

internal fun View.updateAccessibility(
    accessibility: AccessibilityInfo
) {
    // From Android R the framework state description is set directly, so the built-in announcement
    // is switched off and replaced by a posted announcement of the state description alone. Below
    // R, setAccessibilityProperties announces the state with the label, but only when the label or
    // action description is non-blank and the state description is non-blank.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        applyAccessibility(accessibility.copy(announceState = false))
        // Posting defers the announcement until after the current layout pass, so it follows the
        // property change.
        post {
            announceAfterLayout(accessibility)
        }
    } else {
        applyAccessibility(accessibility.copy(announceState = true))
    }
}

/**
 * Leaves the node exposed but strips its click action and marks it neither clickable nor
 * focusable, so services do not offer it as an interactive element.
 */
internal fun View.hideFromAccessibility() {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
            info.isClickable = false
            info.isFocusable = false
        }
    })
}

/**
 * Sends nothing immediately. It installs a delegate that emits a TYPE_VIEW_ACCESSIBILITY_FOCUSED
 * event whenever a service performs ACTION_ACCESSIBILITY_FOCUS on the view, then lets the default
 * handling run and return its result.
 */
internal fun View.sendFocusEvent() {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
            if (action == AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
                host.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
            }
            return super.performAccessibilityAction(host, action, args)
        }
    })
}

/* Give some help to TalkBack via Accessibility properties. */
@SuppressLint("NewApi") // False positive, check against SDK_INT is being done
internal fun View.setAccessibilityProperties(
    label: String? = null,
    description: String? = null,
    stateDescription: String? = null,
    announceState: Boolean = false,
    announceStateLabel: String? = null,
    actionId: Int = AccessibilityNodeInfo.ACTION_CLICK,
    collectionItemPosition: Int? = null,
    viewRole: ViewRole? = null
) {
    // Only apply when a label or an action description is not blank
    if (!label.isNullOrBlank() || !description.isNullOrBlank()) {
        // A state description that is not blank is announced after layout when requested
        val isStateDescriptionBlank = stateDescription.isNullOrBlank()
        // This text is later written into the view's accessibility events. From R it is the label,
        // with the state description set natively. Below R it is the combined text, or null when
        // the view is not an image button and has neither a state nor an action description, in
        // which case event text is left untouched.
        val accessibilityText: String? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                stateDescription?.let { setStateDescription(it) }
                label?.let { contentDescription = it }
                label
            } else {
                // Combine label and state description in the content description for image buttons,
                // views with a state description and views with an action description
                if (this is ImageButton || !isStateDescriptionBlank || !description.isNullOrBlank()) {
                    // Example below R: label "Analytics" and state "On" give "Analytics, On"; a
                    // null label gives "On"; a null state gives "Analytics".
                    val contentDescriptionWithStateDescription: String? =
                        if (label != null && stateDescription != null) {
                            "$label, $stateDescription"
                        } else if (label == null) {
                            stateDescription
                        } else {
                            label
                        }
                    // Even when the content description is not written, the combined text is still
                    // returned and used as event text.
                    contentDescriptionWithStateDescription?.also {
                        // Toggles and switches keep their own content description
                        if (this !is DidomiToggle && viewRole != ViewRole.SWITCH) {
                            contentDescription = it
                        }
                    }
                } else {
                    null
                }
            }

        // This delegate replaces any earlier one on the view; the role, custom action and
        // collection info are reapplied each time node info is built.
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Overriding the node's class name makes services describe the view by the role's
                // class, whatever its real widget type.
                viewRole?.let {
                    info.className = it.className
                }
                // Adding an action with the id of a standard action (ACTION_CLICK by default)
                // gives that action the description as its spoken label.
                if (!description.isNullOrBlank()) {
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(actionId, description))
                }
                // A position marks the view as the row at that index in a one-column list, not a
                // heading.
                collectionItemPosition?.let {
                    info.setCollectionItemInfo(
                        AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                            /* rowIndex = */ it,
                            /* rowSpan = */ 1,
                            /* columnIndex = */ 0,
                            /* columnSpan = */ 1,
                            /* heading = */ false
                        )
                    )
                } ?: info.setCollectionItemInfo(null)
            }

            override fun onInitializeAccessibilityEvent(
                host: View,
                event: AccessibilityEvent
            ) {
                super.onInitializeAccessibilityEvent(host, event)
                // Event text is replaced, leaving exactly one entry, only for views that are not
                // image buttons and only when the text is non-blank.
                accessibilityText?.run {
                    // Replace the event text with the accessibility text
                    if (this.isNotBlank() && this@setAccessibilityProperties !is ImageButton) {
                        val text: MutableList<CharSequence?> = event.text
                        text.clear()
                        text.add(this)
                    }
                }
            }
        })

        // Both a non-blank state description and an explicit request are needed, and this is
        // reached only when the label or action description was non-blank.
        if (!isStateDescriptionBlank && announceState) {
            post {
                announceLabelAfterLayout(label, announceStateLabel, stateDescription)
            }
        }
    }
}

private fun View.announceLabelAfterLayout(
    label: String?,
    announceStateLabel: String?,
    stateDescription: String?
) {
    // The label falls back to announceStateLabel only when it is null, not when it is blank.
    val text = label ?: announceStateLabel
    forceAnnounce(text, stateDescription)
}

private fun View.announceAfterLayout(
    accessibility: AccessibilityInfo
) {
    // Announces only the state description, with no label.
    forceAnnounce(null, accessibility.stateDescription)
}

internal fun View.clearContentInfo() {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.setCollectionItemInfo(null)
        }
    })
}

/**
 * Nothing is queued when the accessibility manager is disabled. Earlier than S, both label and
 * description are sent. The send is posted to the main looper rather than run inline.
 */
internal fun View.forceAnnounce(
    label: String?,
    description: String?
) {
    val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // From Android S, only the description is announced
        null
    } else {
        label
    }
    val accessibilityManager: AccessibilityManager = context.accessibilityManager
    if (accessibilityManager.isEnabled) {
        Handler(Looper.getMainLooper()).post {
            sendAnnounceEvent(accessibilityManager, text, description)
        }
    }
}

/**
 * Builds a TYPE_ANNOUNCEMENT event attributed to this view's class and the app package. Its text
 * holds the label, then the description, each added only when non-null. For example, label
 * "Analytics" and description "On" yield two entries, while a null label leaves only "On".
 */
private fun View.sendAnnounceEvent(
    accessibilityManager: AccessibilityManager,
    label: String?,
    description: String?
) {
    val event: AccessibilityEvent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        AccessibilityEventFactory.obtain()
    } else {
        @Suppress("DEPRECATION")
        AccessibilityEvent.obtain()
    }.apply {
        eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
        className = this@sendAnnounceEvent.javaClass.name
        packageName = context.packageName
        // This is the event's own text list, reached through apply, not anything on the view.
        val eventText: MutableList<CharSequence?> = text
        label?.let { eventText.add(it) }
        description?.let { eventText.add(it) }
    }
    accessibilityManager.sendAccessibilityEvent(event)
}

/**
 * Declares this layout a non-hierarchical collection with one row per child and one column; for
 * example, 4 children report 4 rows. childCount is read each time node info is built, so children
 * added later are counted.
 */
internal fun LinearLayout.setListItemCollectionInfo() {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val collectionInfo = AccessibilityNodeInfoCompat.CollectionInfoCompat
                .obtain(childCount, 1, false)
            info.setCollectionInfo(collectionInfo)
        }
    })
}
