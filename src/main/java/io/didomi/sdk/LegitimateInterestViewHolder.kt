/*
 * Binds one legitimate-interest row. It shows the item's text and the status string that matches
 * isChecked, and sets the switch state while the switch listener is detached. It then attaches a
 * listener that updates the status text and reports the new value to the adapter callback. Clicks
 * on the row are forwarded to the switch, and releasing the right D-pad key reports a link click.
 */
package io.didomi.sdk

import android.view.KeyEvent
import android.view.View
import io.didomi.sdk.view.ctv.DidomiTVSwitch

internal class LegitimateInterestViewHolder(private val binding: HolderTvVendorDetailLegitimateInterestBinding) :
    BaseBindingViewHolder2(binding) {
    fun bind(data: ListItem4.LegitimateInterestItem, callback: VendorDetailAdapter.Callback) {
        binding.textCtvVendorDetailLegitimateInterestTitle.text = data.text
        binding.textCtvVendorDetailLegitimateInterestStatus.text = if (data.isChecked) data.statusOn else data.statusOff
        val switch = binding.switchCtvVendorDetailLegitimateInterest

        // Update the toggle status to the UI, no callback
        switch.callback = null
        switch.isChecked = data.isChecked

        // Now add the callback
        switch.callback = object : DidomiTVSwitch.ToggleListener {
            override fun onCheckedChanged(switch: DidomiTVSwitch, isOn: Boolean) {
                binding.textCtvVendorDetailLegitimateInterestStatus.text = if (isOn) data.statusOn else data.statusOff
                callback.onLegitimateInterestChanged(isOn)
            }
        }
        itemView.setOnClickListener {
            toggleOnClick(switch, it)
        }
        // Posted, so it runs on a later turn of the message queue, after the initial state above
        // has been set.
        switch.post {
            animateSwitch(switch)
        }
        itemView.setOnKeyListener { v, keyCode, event ->
            handleKey(callback, v, keyCode, event)
        }
    }

    private fun animateSwitch(switch: DidomiTVSwitch) {
        switch.setAnimate(true)
    }

    private fun toggleOnClick(switch: DidomiTVSwitch, view: View) {
        switch.callOnClick()
    }

    private fun handleKey(callback: VendorDetailAdapter.Callback, view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Acts only when the key is released; every other key returns false, so default handling
        // goes on.
        if (KeyEvent.KEYCODE_DPAD_RIGHT == keyCode && event.action == KeyEvent.ACTION_UP) {
            callback.onLinkClicked()
            return true
        }

        return false
    }
}
