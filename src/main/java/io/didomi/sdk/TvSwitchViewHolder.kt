/*
 * Binds one bulk row on the TV screen: its title, its status text and a switch whose changes go to
 * a caller-supplied lambda. Each bind first detaches the old listener and disables animation. It
 * then sets the switch from the item and attaches a new listener. Animation is turned back on in a
 * posted task, and tapping anywhere on the row acts as a click on the switch.
 */
package io.didomi.sdk

import io.didomi.sdk.view.ctv.DidomiTVSwitch

internal class TvSwitchViewHolder(private val binding: TvPurposeBulkBinding) : BindingViewHolder(binding) {

    fun bind(
        bulk: ListItem2.Bulk,
        callback: (switch: Boolean) -> Unit
    ) {
        binding.apply {
            textCtvPurposeBulkTitle.text = bulk.title
            textCtvPurposeBulkStatus.text = bulk.status

            switchCtvPurposeBulk.apply {
                // The previous bind's listener is removed before isChecked is set, and the new one
                // is attached only afterwards.
                setCallback(null)
                // Animation stays off while the recycled switch takes its new checked state.
                setAnimate(false)
                isChecked = bulk.isChecked
                setCallback(
                    SwitchCallbackListener(
                        callback
                    )
                )

                // post runs the call after the current main-thread work, so the next user toggle
                // animates.
                this.post { enableAnimation(this) }
            }

            // A row click is forwarded through callOnClick, so the switch handles it as its own
            // click.
            root.setOnClickListener { onRowClicked(this) }
        }
    }

    /**
     * Adapts the switch's listener interface to the lambda. Only isChecked is passed on, and the
     * switch argument is dropped.
     */
    private class SwitchCallbackListener(private val callback: (isChecked: Boolean) -> Unit) :
        DidomiTVSwitch.ToggleListener {
        override fun onCheckedChanged(switch: DidomiTVSwitch, isChecked: Boolean) {
            callback(isChecked)
        }
    }

    companion object {

        private fun enableAnimation(consentSwitch: DidomiTVSwitch) {
            consentSwitch.setAnimate(true)
        }

        private fun onRowClicked(binding: TvPurposeBulkBinding) {
            binding.switchCtvPurposeBulk.callOnClick()
        }
    }
}
