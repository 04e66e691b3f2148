package io.didomi.sdk

import io.didomi.sdk.view.ctv.DidomiTVSwitch

/**
 * Binds one bulk toggle row; callback receives the new checked state.
 */
internal class BulkToggleViewHolder(private val binding: BulkToggleBinding) : BindingViewHolder(binding) {

    fun bind(bulk: ListItem2.Bulk, callback: (Boolean) -> Unit) {
        binding.title.text = bulk.title
        binding.status.text = bulk.status
        binding.toggle.apply {
            // First, to be able to apply the toggle state without triggering a
            // callback, we set the callback to null
            this.callback = null
            // Temporarily disable animations
            animate = false
            // Set switch state
            isChecked = bulk.isChecked
            // Define callback
            this.callback = SwitchListener(callback)
            // Posted so animations return only after the switch has taken the bound state, and a
            // recycled row shows it without animating.
            post {
                // Re-enable animations
                animate = true
            }
        }

        // A click anywhere on the row goes to the switch, which fires the same listener.
        binding.root.setOnClickListener {
            binding.toggle.callOnClick()
        }
    }

    class SwitchListener(private val callback: (Boolean) -> Unit) : DidomiTVSwitch.ToggleListener {
        override fun onCheckedChanged(switch: DidomiTVSwitch, isChecked: Boolean) {
            callback.invoke(isChecked)
        }
    }
}
