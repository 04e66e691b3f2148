/*
 * Shows the bulk action row of the purposes list: a themed label and, unless the data asks to hide
 * it, a toggle whose changes go to the adapter's ItemCallbacks. The whole row acts as the control.
 * Tapping the row flips the toggle, and the row rather than the switch carries the accessibility
 * label, state and role. bindToggle can be called alone to refresh the toggle, and it does nothing
 * when the toggle is hidden.
 */
package io.didomi.sdk

import android.view.View
import io.didomi.sdk.view.mobile.DidomiToggle

/**
 * [ThemedViewHolder] that displays a bulk action toggle with a label.
 */
internal class ToggleItemViewHolder(
    private val binding: PurposeBulkActionBinding,
    private val callbacks: PurposesAdapter.ItemCallbacks,
    private val themeProvider: ThemeProvider
) : ThemedViewHolder2(binding, themeProvider) {

    fun bind(data: ToggleDisplayBulkAction) {
        super.bind(data)

        // Label text view
        binding.textHolderPurposeBulkLabel.run {
            applyTheme(themeProvider.viewHelper.labelStyle)
            text = data.label
        }

        if (data.shouldHideToggle) {
            // With the toggle hidden the row has no click action and is removed from
            // accessibility.
            binding.switchHolderPurposeBulk.visibility = View.GONE
            itemView.setOnClickListener(null)
            itemView.hideFromAccessibility()
        } else {
            // The switch is left out of accessibility because the row announces its state instead.
            binding.switchHolderPurposeBulk.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            itemView.setOnClickListener { onToggleClick(binding) }
            bindToggle(data)
        }
    }

    /**
     * Bind the data to the [binding] toggle
     * @param data toggle description
     */
    fun bindToggle(data: ToggleDisplayBulkAction) {
        if (!data.shouldHideToggle) {
            // Toggle
            binding.switchHolderPurposeBulk.run {
                // The callback is cleared before the state is set from data and attached again
                // afterwards, so anything the toggle fires during that change does not reach
                // onToggleStateChanged.
                setCallback(null)
                if (state != data.state) {
                    // Animation is off while the state jumps to the data value and is turned back
                    // on in a posted task, so only later changes animate.
                    animate = false
                    state = data.state
                    post { animateToggle(this) }
                }
                visibility = View.VISIBLE

                setCallback(object : DidomiToggle.ToggleCallback {
                    override fun onStateChanged(toggle: DidomiToggle, state: DidomiToggle.State) {
                        callbacks.onToggleStateChanged(state)
                    }
                })

                // Accessibility
                val stateOrdinal = data.state.ordinal
                // The accessibility lists are indexed by the state ordinal, so the first state
                // reads entry 0 and the second reads entry 1. Each list needs one entry per state.
                itemView.setAccessibilityProperties(
                    label = data.accessibilityLabel,
                    description = data.accessibilityStateActionDescription[stateOrdinal],
                    stateDescription = data.accessibilityStateDescription[stateOrdinal],
                    announceState = data.accessibilityAnnounceState,
                    announceStateLabel = data.accessibilityAnnounceStateLabel,
                    viewRole = ViewRole.SWITCH
                )
                // The announcement flag is cleared after one bind, so rebinding the same data does
                // not announce the state again.
                if (data.accessibilityAnnounceState) {
                    data.accessibilityAnnounceState = false
                }
            }
        }
    }

    private fun onToggleClick(binding: PurposeBulkActionBinding) {
        binding.switchHolderPurposeBulk.toggleState()
    }

    private fun animateToggle(toggle: DidomiToggle) {
        toggle.animate = true
    }

    companion object
}
