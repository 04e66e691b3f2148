package io.didomi.sdk.view.ctv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A [FrameLayout] that keeps the focus on the currently focused view when focus
 * moves up or down.
 */
class FocusContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    override fun focusSearch(focused: View?, direction: Int): View? {
        // For up or down, the focused view is returned as its own next target, so vertical moves
        // are swallowed. Other directions search normally.
        return if (focused != null && (direction == FOCUS_DOWN || direction == FOCUS_UP)) {
            focused
        } else super.focusSearch(focused, direction)
    }
}
