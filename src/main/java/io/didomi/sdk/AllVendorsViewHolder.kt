package io.didomi.sdk

import androidx.core.view.isVisible
import io.didomi.sdk.view.mobile.DidomiToggle

/**
 * The vendor list's "all vendors" row: its title and the bulk toggle.
 */
internal class AllVendorsViewHolder(
    themeProvider: ThemeProvider,
    private val binding: VendorsBulkActionBinding
) : ThemedViewHolder(themeProvider, binding) {

    fun bind(item: PreferencesItem.Bulk, listener: DidomiToggle.ToggleCallback) {
        super.bind(item)
        binding.text.text = item.text ?: item.title
        binding.toggle.run {
            setCallback(null)
            isVisible = item.hasToggle
            state = item.state
            setCallback(listener)
        }
        updateBulk(item, item.state)
    }

    /** Keeps the row's item and its accessibility text in step with the toggle's new state. */
    fun updateBulk(item: PreferencesItem.Bulk, state: DidomiToggle.State) {
        item.state = state
        binding.toggle.contentDescription = listOfNotNull(
            item.accessibleTitle ?: item.title,
            item.stateLabels.getOrNull(state.ordinal)
        ).joinToString(", ")
    }

    fun currentState(): DidomiToggle.State = binding.toggle.state
}
