package io.didomi.sdk

import androidx.core.view.isVisible
import io.didomi.sdk.view.mobile.DidomiToggle

/**
 * A row of the vendor list: the vendor's name and its consent toggle; a tap on the row reports the
 * vendor to the adapter's listener.
 */
internal class VendorsItemViewHolder(
    themeProvider: ThemeProvider,
    private val binding: VendorItemBinding
) : ThemedViewHolder(themeProvider, binding) {

    fun bind(
        item: PreferencesItem.Vendor,
        listener: DidomiToggle.ToggleCallback,
        stateOf: () -> PreferencesItem.Vendor.State?
    ) {
        super.bind(item)
        val state = stateOf() ?: item.state
        item.state = state
        binding.text.text = state?.name ?: item.vendor.name
        binding.toggle.run {
            setCallback(null)
            val toggleState = state?.toggleState
            isVisible = toggleState != null
            hasMiddleState = state?.hasMiddleState ?: true
            if (toggleState != null) {
                this.state = toggleState
            }
            setCallback(listener)
        }
    }

    /** Keeps the row's item in step with the toggle's new state. */
    fun updateVendor(item: PreferencesItem.Vendor, state: DidomiToggle.State) {
        item.state = item.state?.let {
            PreferencesItem.Vendor.State(it.name, it.label, state, it.hasMiddleState)
        }
    }

    fun bindDefault(item: PreferencesItem.Vendor, callback: VendorsAdapter.VendorsAdapterListener) {
        itemView.setOnClickListener { callback.onVendorClicked(item.vendor) }
    }

    fun bindAccessible(item: PreferencesItem.Vendor, callback: VendorsAdapter.VendorsAdapterListener) {
        itemView.contentDescription = listOfNotNull(item.state?.label, item.detailTitle).joinToString(", ")
        bindDefault(item, callback)
    }
}
